package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.digitalmarketing.slideshowmaker.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.view.MyCardViewNew;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;
import java.util.Iterator;

// Editor screen for a design: sticker layers, undo/redo and toolbar actions.
public class EditorFragment2 extends BaseFragment implements View.OnClickListener, EditorActionListener, PlayerControls, EditorPanelListener {
    /**
     * This is static, so every instance of the editor shares one scale. The copy offset and
     * addSticker both use it.
     */
    public static float defaultScale;
    public Activity activity;
    public BusinessCardDao assetCache;
    public ImageView backgroundView;
    public Bitmap logoBitmap;
    public Bitmap exportBitmap;
    public MyCardViewNew cardView;
    public ImageView clickView;
    public ContentHelper dbCursorManager;
    public int displayMode;
    public FrameLayout frameContainer;
    public RecyclerView layerListView;
    public PresetAdapter colorAdapter;
    public SlideShowJson aspectSource;
    public AlertDialog alertDialog;
    public AlertDialog saveDialog;
    public ImageView waterMarkCloseButton;
    public StickerView stickerView;
    public int editMode = 1;
    public boolean positionLocked = false;
    public ImageView redoButton;
    public Sticker selectedSticker = null;
    public boolean stickerChanged = false;
    public ImageView sampleImageView;
    public int reEditId = -1;
    public LinearLayoutCompat opacityTool;
    public LinearLayoutCompat alignTool;
    public PrefsManager imageLoader;
    public DesignJson currentProject;
    public final EditorListener editorListener;
    /**
     * Both stacks hold DesignJson snapshots, and the newest entry is at the end.
     */
    public ArrayList redoStack;
    public int graphicsType;
    public int currentTab;
    public boolean isCropping;
    public boolean autoFinish;
    public DesignJson templateData;
    public StickerView textStickerView;
    public Bitmap frameBitmap;
    public Bitmap previewBitmap;
    public ImageView bgTransparentView;
    public ArrayList undoStack;
    public LinearLayoutCompat colorOptionsLayout;
    public Bitmap textBitmap;
    public LinearLayoutCompat artTool;
    public ImageView closeLayerButton;
    public TextView messageTextView;
    public ImageView frameImageView;
    public Bitmap stickerBitmap;
    public LinearLayoutCompat frameTool;
    public StickerView imageStickerView;
    public LinearLayoutCompat addTextButton;
    public ImageView layerButton;
    public LinearLayoutCompat backgroundButton;
    public LinearLayoutCompat colorTool;
    public ImageView copyButton;
    public int dialogType = 1;
    public Bitmap backgroundBitmap;
    public int fontMode = ApiUrls.defaultFontMode;
    public LinearLayout bottomToolbar;
    public LinearLayoutCompat backgroundImageButton;
    public LinearLayoutCompat backgroundTool;
    public LinearLayout bottomPanel;
    public ImageView overlayView;
    public int customDesign = -1;
    public ImageView undoButton;
    public LinearLayoutCompat addImageButton;
    public ImageView alignLeftButton;
    public int permissionAction = 1;
    /**
     * This is the last sticker id handed out, and it is raised before each new sticker gets its
     * id.
     */
    public int lastStickerId;
    public int selectedJsonId;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = this.baseActivity;
    }

    /**
     * The back key closes the open layer panel first; only when it is closed does the key pop a
     * fragment, ask to confirm leaving, or finish the activity.
     */
    public final void onBackPress() {
        // isCropping is the flag the layer panel toggles (see btnLayer and btnCloseLayer), so true
        // here means the panel is showing.
        boolean layerPanelOpen = this.isCropping;
        if (layerPanelOpen) {
            this.slideLayerPanel(!layerPanelOpen);
            return;
        }
        try {
            PremiumFlow.sourceTag = "";
            FragmentManager fragmentManager = this.getFragmentManager();
            // A pushed tool fragment is popped before the editor itself is left. currentTab goes
            // to -1 so no toolbar tab stays marked as active.
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
                this.currentTab = -1;
                return;
            }
            this.getChildFragmentManager().getBackStackEntryCount();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            DesignJson design = this.templateData;
            // A design that has an original preview asks for confirmation before leaving. Any
            // other design finishes the activity at once, but only while it is active and this
            // fragment is still added.
            if (design != null && design.getPreviewOriginal() != null) {
                this.showExitConfirmDialog(null);
            } else if (ActivityUtils.isActive(this.activity) && this.isAdded()) {
                this.activity.finish();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        String emptyColor = "";
        Drawable noDrawable = null;
        switch (id) {
            case R.id.btnAddImage:
                this.permissionAction = 2;
                this.editMode = 1;
                this.requestMediaPermissions();
                break;
            case R.id.btnAddText:
                this.showIpTextDialog("", false);
                break;
            case R.id.btnBackground:
                this.showToolFragment(5, null);
                break;
            case R.id.btnBackgroundImage:
                this.showToolFragment(7, null);
                break;
            case R.id.btnCamera:
                this.showToolFragment(2, null);
                break;
            case R.id.btnClose:
                this.onBackPress();
                break;
            case R.id.btnCloseLayer:
                {
                    boolean layerPanelOpen = this.isCropping;
                    if (layerPanelOpen) {
                        this.slideLayerPanel(!layerPanelOpen);
                    }
                    break;
                }
            case R.id.btnCopy:
                {
                    // Copies are shifted by ten scaled units on both axes. For example, a
                    // defaultScale of 1.5 moves the copy 15 px right and 15 px down from its
                    // source.
                    float offset = defaultScale * 10.0F;
                    Sticker selected = this.selectedSticker;
                    // Copying needs a selected sticker that is visible. The text, logo and image
                    // views are then tried in that order, and the first one with a current sticker
                    // is the only one copied.
                    if (selected != null && selected.isVisible) {
                        this.stickerChanged = true;
                        StickerView textView = this.textStickerView;
                        if (textView != null && textView.getCurrentSticker() != null
                                && this.textStickerView.getCurrentSticker() instanceof TextSticker) {
                            // The id counter is raised before it is used, so every copy gets an id
                            // no earlier sticker in this session has had.
                            this.lastStickerId++;
                            TextData textData = ((TextSticker) this.textStickerView.getCurrentSticker()).getTextData();
                            Sticker copy = this.buildTextSticker(textData);
                            Matrix matrix = new Matrix();
                            // The copy starts from the source text's stored matrix values and is
                            // then moved by the offset.
                            matrix.setValues(textData.getValues());
                            matrix.postTranslate(offset, offset);
                            copy.setMatrix(matrix);
                            StickerView target = this.textStickerView;
                            int stickerId = this.lastStickerId;
                            target.activeSticker = copy;
                            copy.id = stickerId;
                            copy.stickerType = target.stickerType;
                            target.applyColor(copy.color, copy);
                            target.stickers.add(copy);
                            StickerListener listener = target.stickerListener;
                            if (listener != null) {
                                listener.onStickerAdded(copy);
                            }
                            target.invalidate();
                            // This break leaves the switch, so a text copy never also copies a
                            // logo or image.
                            break;
                        }
                        StickerView logoView = this.stickerView;
                        double defaultAngle = 0.0;
                        float defaultOpacity = 100.0F;
                        if (logoView != null && logoView.getCurrentSticker() != null) {
                            StickerView source = this.stickerView;
                            Sticker current = source.getCurrentSticker();
                            LogoData logoData = new LogoData();
                            logoData.setId(current.id);
                            // Position and size are divided by the view's scale to get unscaled
                            // design units. addSticker is then given defaultScale to map them back
                            // onto the screen.
                            logoData.setXPos(current.getPosition()[0] / source.getScaleX());
                            logoData.setYPos(current.getPosition()[1] / source.getScaleY());
                            logoData.setWidth(current.getWidth() / source.getScaleX());
                            logoData.setHeight(current.getHeight() / source.getScaleY());
                            Drawable sourceDrawable = current.getDrawable();
                            // newDrawable().mutate() gives the copy its own drawable state, so
                            // later opacity or color changes on the copy do not change the
                            // original. When there is no constant state, the drawable stays null
                            // and nothing is added.
                            logoData.setDrawable(sourceDrawable.getConstantState() != null
                                    ? sourceDrawable.getConstantState().newDrawable().mutate() : noDrawable);
                            logoData.setStickerVisible(current.isVisible);
                            logoData.setStickerLock(current.isLocked);
                            logoData.setStickerImage(current.stickerImage);
                            int color = current.color;
                            // The color is stored as six hex digits with alpha dropped. For
                            // example, 0xFF12AB34 becomes "#12AB34". A color equal to -9714276 is
                            // stored as "", which skips the recolor step below.
                            logoData.setColor(color != -9714276
                                    ? String.format("#%06X", Integer.valueOf(color & 0xffffff)) : emptyColor);
                            logoData.setStickerColorChange(current.isColorChange);
                            // Stickers that are not DrawableSticker are copied at the default
                            // opacity of 100.
                            logoData.setOpacity((int) (current instanceof DrawableSticker
                                    ? ((DrawableSticker) current).opacity : defaultOpacity));
                            double angle = current.getMatrixAngle(current.matrix);
                            // A NaN angle read from the matrix is replaced by 0 so the copy is not
                            // placed with an undefined rotation.
                            logoData.setAngle(!Double.isNaN(angle) ? angle : defaultAngle);
                            logoData.setReEdited(Boolean.TRUE);
                            float[] values = new float[9];
                            ((DrawableSticker) current).matrix.getValues(values);
                            logoData.toString();
                            try {
                                if (logoData.getDrawable() != null) {
                                    DrawableSticker sticker = new DrawableSticker(logoData.getDrawable(),
                                            logoData.getWidth().floatValue(), logoData.getHeight().floatValue());
                                    this.lastStickerId++;
                                    sticker.stickerImage = logoData.getStickerImage();
                                    sticker.setOpacity(logoData.getOpacity());
                                    sticker.isColorChange = logoData.getStickerColorChange();
                                    sticker.isVisible = logoData.getStickerVisible();
                                    sticker.isLocked = logoData.getStickerLock();
                                    this.stickerView.addSticker(sticker, this.lastStickerId, logoData.getXPos() + offset,
                                            logoData.getYPos() + offset, this.templateData.getWidth(),
                                            this.templateData.getHeight(), defaultScale, logoData.getAngle(), false);
                                    if (logoData.getColor() != null && !logoData.getColor().isEmpty()) {
                                        this.stickerView.applyColor(Color.parseColor(logoData.getColor()), sticker);
                                    }
                                }
                                // The logo branch ends the case whether or not a sticker was
                                // added. The image branch below runs only when the logo view has
                                // no current sticker.
                                break;
                            } catch (Throwable e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                        StickerView imageView = this.imageStickerView;
                        if (imageView != null && imageView.getCurrentSticker() != null
                                && this.imageStickerView.getCurrentSticker().stickerType == 2) {
                            StickerView source = this.imageStickerView;
                            Sticker current = source.getCurrentSticker();
                            ImageStickerData imageData = new ImageStickerData();
                            imageData.setId(current.id);
                            imageData.setXPos(current.getPosition()[0] / source.getScaleX());
                            imageData.setYPos(current.getPosition()[1] / source.getScaleY());
                            imageData.setWidth(current.getWidth() / source.getScaleX());
                            imageData.setHeight(current.getHeight() / source.getScaleY());
                            imageData.setOpacity((int) (current instanceof DrawableSticker
                                    ? ((DrawableSticker) current).opacity : defaultOpacity));
                            Drawable sourceDrawable = current.getDrawable();
                            imageData.setDrawable(sourceDrawable.getConstantState() != null
                                    ? sourceDrawable.getConstantState().newDrawable().mutate() : noDrawable);
                            imageData.setImageStickerImage(current.stickerImage);
                            double angle = current.getMatrixAngle(current.matrix);
                            imageData.setAngle(!Double.isNaN(angle) ? angle : defaultAngle);
                            imageData.setReEdited(Boolean.TRUE);
                            float[] values = new float[9];
                            ((DrawableSticker) current).matrix.getValues(values);
                            try {
                                if (imageData.getDrawable() != null) {
                                    DrawableSticker sticker = new DrawableSticker(imageData.getDrawable(),
                                            imageData.getWidth().floatValue(), imageData.getHeight().floatValue());
                                    this.lastStickerId++;
                                    sticker.stickerImage = imageData.getImageStickerImage();
                                    sticker.setOpacity(imageData.getOpacity());
                                    this.imageStickerView.addSticker(sticker, this.lastStickerId,
                                            imageData.getXPos() + offset, imageData.getYPos() + offset,
                                            this.templateData.getWidth(), this.templateData.getHeight(), defaultScale,
                                            imageData.getAngle(), false);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                }
            case R.id.btnGraphics:
                this.dialogType = 2;
                this.graphicsType = 1;
                this.showToolFragment(4, null);
                break;
            case R.id.btnLayer:
                this.slideLayerPanel(!this.isCropping);
                break;
            case R.id.btnLock:
                {
                    // One flag locks or unlocks all three sticker views together, and the lock
                    // icon shows the new state.
                    boolean locked = !this.positionLocked;
                    this.positionLocked = locked;
                    this.textStickerView.setLocked(locked);
                    this.imageStickerView.setLocked(locked);
                    this.stickerView.setLocked(locked);
                    this.alignLeftButton.setImageResource(locked ? R.drawable.ic_editor_lock
                            : R.drawable.ic_editor_unlock_select);
                    // Only the logo view's stickers get their own isLocked set. The layer list is
                    // refreshed after this so it shows the change.
                    StickerView logoView = this.stickerView;
                    if (logoView != null) {
                        Iterator<Sticker> iterator = logoView.getAllSticker().iterator();
                        while (iterator.hasNext()) {
                            iterator.next().isLocked = locked;
                        }
                    }
                    this.refreshLayerList();
                    break;
                }
            case R.id.btnMyArt:
                this.dialogType = 2;
                this.showToolFragment(9, null);
                break;
            case R.id.btnRedo:
                {
                    try {
                        ArrayList redo = this.redoStack;
                        // Redo applies the newest redo entry, pushes that same entry onto the undo
                        // stack, and then removes it from the redo stack. The buttons are updated
                        // after the stacks have changed.
                        if (redo != null && redo.size() > 0) {
                            // stickerChanged is cleared because the canvas now matches a stored
                            // state.
                            this.stickerChanged = false;
                            ArrayList redoList = this.redoStack;
                            this.applyChanges((DesignJson) redoList.get(redoList.size() - 1));
                            ArrayList undoList = this.undoStack;
                            ArrayList source = this.redoStack;
                            undoList.add((DesignJson) source.get(source.size() - 1));
                            ArrayList remaining = this.redoStack;
                            remaining.remove(remaining.get(remaining.size() - 1));
                            this.updateUndoRedoButtons();
                            this.redoStack.size();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // After an undo or redo no sticker is selected, even if the stacks were empty
                    // or an error was caught. The copy button is therefore disabled and reset to
                    // its idle icon.
                    this.hideToolbar();
                    StickerView imageView = this.imageStickerView;
                    if (imageView != null) {
                        imageView.resetSelection(true);
                    }
                    StickerView logoView = this.stickerView;
                    if (logoView != null) {
                        logoView.resetSelection(true);
                    }
                    StickerView textView = this.textStickerView;
                    if (textView != null) {
                        textView.resetSelection(true);
                    }
                    View copyView = this.copyButton;
                    if (copyView != null) {
                        copyView.setEnabled(false);
                        this.copyButton.setImageResource(R.drawable.ic_editor_copy);
                    }
                    break;
                }
            case R.id.btnSave:
                {
                    // The save button stops taking clicks straight away so repeated taps do not
                    // start more than one save. EditorTask 15 runs on the main thread 500 ms
                    // later.
                    this.messageTextView.setClickable(false);
                    new Handler(Looper.getMainLooper()).postDelayed(new EditorTask(this, 15), 500L);
                    AppPreferences prefsManager = AppPreferences.getInstance();
                    ((SharedPreferences.Editor) prefsManager.editor).putBoolean("is_font_tip_show", true);
                    ((SharedPreferences.Editor) prefsManager.editor).apply();
                    // 1 marks the media-permission request as being for save. Add image uses 2.
                    this.permissionAction = 1;
                    // On API 33 and above the save options open directly, with no media-permission
                    // request.
                    if (Build.VERSION.SDK_INT >= 33) {
                        this.showSaveOptions();
                        break;
                    }
                    this.requestMediaPermissions();
                    break;
                }
            case R.id.btnShapes:
                this.dialogType = 2;
                this.graphicsType = 2;
                this.showToolFragment(4, null);
                break;
            case R.id.btnSticker:
                this.dialogType = 2;
                this.showToolFragment(4, null);
                break;
            case R.id.btnText:
                this.showToolFragment(3, null);
                break;
            case R.id.btnTextArt:
                this.dialogType = 2;
                this.graphicsType = 3;
                this.showToolFragment(4, null);
                break;
            case R.id.btnUndo:
                {
                    try {
                        ArrayList undo = this.undoStack;
                        // Undo needs at least two entries, so this button never empties the undo
                        // stack: the bottom entry is always kept.
                        if (undo != null && undo.size() > 1) {
                            this.stickerChanged = false;
                            ArrayList undoList = this.undoStack;
                            // The newest undo entry is loaded in the background by an AsyncRunner.
                            // ResultTask 13 receives the result, and there is no error callback.
                            DesignJson design = (DesignJson) undoList.get(undoList.size() - 1);
                            if (design != null) {
                                WorkTask work = new WorkTask(design, 14);
                                ResultTask result = new ResultTask(13, this, design);
                                AsyncRunner runner = new AsyncRunner();
                                runner.task = work;
                                runner.callback = result;
                                runner.errorCallback = null;
                                runner.execute();
                            }
                            // The entry just handled moves from the undo stack to the redo stack.
                            // This happens right away on this thread, before the background load
                            // has finished.
                            ArrayList redoList = this.redoStack;
                            ArrayList source = this.undoStack;
                            redoList.add((DesignJson) source.get(source.size() - 1));
                            ArrayList remaining = this.undoStack;
                            remaining.remove(remaining.get(remaining.size() - 1));
                            this.updateUndoRedoButtons();
                            this.undoStack.size();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    this.hideToolbar();
                    StickerView imageView = this.imageStickerView;
                    if (imageView != null) {
                        imageView.resetSelection(true);
                    }
                    StickerView logoView = this.stickerView;
                    if (logoView != null) {
                        logoView.resetSelection(true);
                    }
                    StickerView textView = this.textStickerView;
                    if (textView != null) {
                        textView.resetSelection(true);
                    }
                    View copyView = this.copyButton;
                    if (copyView != null) {
                        copyView.setEnabled(false);
                        this.copyButton.setImageResource(R.drawable.ic_editor_copy);
                    }
                    break;
                }
            case R.id.layWaterMark:
                {
                    // The premium screen is opened with the source "water_mark".
                    Bundle bundle = BundleHelper.of("come_from", "water_mark");
                    FragmentActivity hostActivity = this.getActivity();
                    PremiumLauncher.getInstance().open(hostActivity, bundle, new LaunchCallback(24));
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ActivityUtils.isActive(this.activity) && this.activity.getWindow() != null) {
            // 32 is SOFT_INPUT_ADJUST_RESIZE, so the layout shrinks to fit when the keyboard opens
            // instead of being covered by it.
            this.activity.getWindow().setSoftInputMode(32);
        }

        // These helpers use this.activity, which onAttach has already set from baseActivity.
        this.imageLoader = new PrefsManager(this.activity);
        this.assetCache = new BusinessCardDao(this.activity);
        this.dbCursorManager = new ContentHelper(this.activity);
        this.activity.getApplicationContext().getAssets();
        this.getGson();
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.aspectSource = (SlideShowJson) arguments.getSerializable("main_json");
            // A missing selected_json_id becomes -1, while missing re_edit_id and is_custom_design
            // become 0, the Bundle.getInt default.
            this.selectedJsonId = arguments.getInt("selected_json_id", -1);
            this.reEditId = arguments.getInt("re_edit_id");

            try {
                DesignJson design = this.findItemById(this.aspectSource, this.selectedJsonId);
                this.templateData = design;
                // A design that is not found ends the screen with a retry toast. A design that is
                // found is saved as the first editor state and also kept as currentProject.
                if (design != null) {
                    this.saveEditorState(design);
                    this.currentProject = this.templateData;
                } else {
                    Toast.makeText(this.activity, this.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
                    this.activity.finish();
                }
            } catch (Throwable e) {
                // If the lookup throws, the error is logged to Crashlytics and templateData may
                // stay null. The rest of onCreate and the editor actions then run without a
                // design.
                e.printStackTrace();
                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().log("NEWEditorFragmentmarketing Video maker: jsonListObject Is getting null from FindJson ID function.");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            this.customDesign = arguments.getInt("is_custom_design");
            arguments.getBoolean("is_fresh_card");
            int editId = this.reEditId;
            DesignJson design = this.templateData;
            if (design != null) {
                this.fontMode = ApiUrls.defaultFontMode;
                design.toString();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_editor_new, container, false);
        this.cardView = view.findViewById(R.id.layoutFHostFront);
        this.bottomToolbar = view.findViewById(R.id.layWaterMark);
        this.waterMarkCloseButton = view.findViewById(R.id.btnWaterMarkClose);
        this.stickerView = view.findViewById(R.id.logoContainer);
        this.imageStickerView = view.findViewById(R.id.stickerContainer);
        this.textStickerView = view.findViewById(R.id.textContainer);
        this.backgroundView = view.findViewById(R.id.bgImageView);
        this.bgTransparentView = view.findViewById(R.id.bgTransparentView);
        this.frameImageView = view.findViewById(R.id.frameImageView);
        // Several fields are named differently from their views. messageTextView is the save
        // button, alignLeftButton the lock button, bottomToolbar the watermark bar and overlayView
        // the close button.
        this.messageTextView = view.findViewById(R.id.btnSave);
        this.alignLeftButton = view.findViewById(R.id.btnLock);
        this.layerButton = view.findViewById(R.id.btnLayer);
        this.undoButton = view.findViewById(R.id.btnUndo);
        this.redoButton = view.findViewById(R.id.btnRedo);
        this.clickView = view.findViewById(R.id.btnShowSample);
        this.copyButton = view.findViewById(R.id.btnCopy);
        this.overlayView = view.findViewById(R.id.btnClose);
        this.sampleImageView = view.findViewById(R.id.imgSample);
        this.frameContainer = view.findViewById(R.id.layoutTextFragment);
        // 8 is View.GONE, so the text tool container is hidden and takes no space until it is
        // shown.
        this.frameContainer.setVisibility(8/*0x8*/);
        this.addTextButton = view.findViewById(R.id.btnAddText);
        this.addImageButton = view.findViewById(R.id.btnAddImage);
        this.colorTool = view.findViewById(R.id.btnText);
        this.opacityTool = view.findViewById(R.id.btnSticker);
        this.backgroundTool = view.findViewById(R.id.btnGraphics);
        this.colorOptionsLayout = view.findViewById(R.id.btnShapes);
        this.artTool = view.findViewById(R.id.btnTextArt);
        this.frameTool = view.findViewById(R.id.btnMyArt);
        this.backgroundButton = view.findViewById(R.id.btnBackground);
        this.backgroundImageButton = view.findViewById(R.id.btnBackgroundImage);
        this.alignTool = view.findViewById(R.id.btnCamera);
        this.layerListView = view.findViewById(R.id.layerListView);
        this.closeLayerButton = view.findViewById(R.id.btnCloseLayer);
        this.bottomPanel = view.findViewById(R.id.layLayers);
        // The sticker types are image 2, text 1 and logo 3. Copying checks type 2 to recognise
        // image stickers.
        this.imageStickerView.setStickerType(2);
        this.textStickerView.setStickerType(1);
        this.stickerView.setStickerType(3);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The cache is cleared, the progress bar hidden and resources released once this fragment
        // is destroyed.
        ActivityUtils.clearCache();
        this.hideDefaultProgressBar();
        this.releaseResources();
    }
}
