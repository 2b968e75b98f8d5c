/*
 * Implements the design editor for one slide: a fragment that takes a slideshow from its arguments
 * and picks one DesignJson from it. The frame and background are drawn in image views, and the
 * pictures, logos and texts go into three StickerView layers. Tool buttons open panel fragments or
 * picker activities, and their answers come back through the listener methods and onActivityResult
 * to change those layers. Each recorded change clones currentProject into an undo snapshot
 * (saveHistoryState), applies the change to a fresh clone that becomes currentProject
 * (applyChangeToSnapshot), and writes it through saveEditorState into the slideshow and its
 * database row. Undo and redo move snapshots between the two stacks and replay them. Setup runs in
 * order: onAttach supplies the activity, onCreate finds the design, onCreateView binds the views,
 * and onViewCreated sets the scale and calls applyTemplate.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.core.database.providers.BusinessCardContentProvider;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.digitalmarketing.slideshowmaker.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.ui.MarketingVideoMakerApplication;
import com.ui.eraser.EraserActivity;
import com.ui.imageeditor.background.BackgroundActivityLandscape;
import com.ui.imageeditor.background.BackgroundActivityPortrait;
import com.ui.imageeditor.my_art.MyArtActivityLandscape;
import com.ui.imageeditor.my_art.MyArtActivityPortrait;
import com.ui.imageeditor.sticker.StickerActivityLandscape;
import com.ui.imageeditor.sticker.StickerActivityPortrait;
import com.ui.view.MyCardViewNew;
import com.ui.view.sticker.StickerView;
import com.yalantis.ucrop.UCrop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * The design editor: one slide (design) of a slideshow shown on a card with a frame, a background
 * and three sticker layers (image stickers, logo/graphic stickers and text). Tool panels and picker
 * screens change the layers; every change is kept as a DesignJson snapshot for undo and redo, and
 * save returns the finished design to the calling activity. It is also the listener of its own
 * clicks, panel actions and sticker callbacks.
 */
public class EditorFragment2 extends BaseFragment implements View.OnClickListener, EditorActionListener, PlayerControls, EditorPanelListener, MyCardViewNew.CardListener {
    /**
     * Screen density, set from the display metrics in onViewCreated and shared by every instance
     * because it is static. createTextSticker multiplies stored text sizes by it and
     * buildTextSticker divides them by it again, and copy offsets and sticker placement pass it on
     * too. It is 0 until onViewCreated runs, so a text built before then would get a size of 0 and
     * a NaN dp value.
     */
    public static float defaultScale;
    public ImageView undoButton;
    public ImageView redoButton;
    public ImageView sampleImageView;
    /**
     * Bound to stickerContainer with layer type 2. It holds the picture stickers, which
     * saveHistoryState records with codes 0 to 3 and DesignJson keeps in its image sticker list.
     */
    public StickerView imageStickerView;
    /**
     * Bound to textContainer with layer type 1. It holds TextSticker items, which are recorded
     * with history codes 8 to 11 and kept in the design's text list.
     */
    public StickerView textStickerView;
    /**
     * Bound to logoContainer with layer type 3. It holds the logos and graphics, recorded with
     * codes 4 to 7 and kept in the design's sticker list. Only this layer fills the layer panel
     * (refreshLayerList), and it is the target of the routed actions when no other layer matches.
     */
    public StickerView stickerView;
    /**
     * The card (layoutFHostFront) that holds every layer. It takes the design's width-to-height
     * ratio when the slideshow has video aspect values, and setRestartActivity registers this
     * fragment as its listener.
     */
    public MyCardViewNew cardView;
    /**
     * The watermark bar (layWaterMark). A click on it opens the export sheet, and
     * updateToolbarVisibility decides whether it is shown.
     */
    public LinearLayout bottomToolbar;
    public LinearLayoutCompat addTextButton;
    public LinearLayoutCompat addImageButton;
    /**
     * Bound to btnGraphics, which opens the sticker screen with graphicsType 1.
     */
    public LinearLayoutCompat backgroundTool;
    /**
     * Bound to btnMyArt, which opens the MyArtActivity screens (tab 9).
     */
    public LinearLayoutCompat frameTool;
    /**
     * Bound to btnTextArt, which opens the sticker screen with graphicsType 3.
     */
    public LinearLayoutCompat artTool;
    /**
     * Bound to btnText, which opens the AccessibilityFragment text panel (tab 3).
     */
    public LinearLayoutCompat colorTool;
    /**
     * Bound to btnSticker, which opens the sticker screen without changing graphicsType.
     */
    public LinearLayoutCompat opacityTool;
    /**
     * Bound to btnCamera, which opens FilterFragment (tab 2).
     */
    public LinearLayoutCompat alignTool;
    /**
     * Bound to btnShapes, which opens the sticker screen with graphicsType 2.
     */
    public LinearLayoutCompat colorOptionsLayout;
    /**
     * Created in onCreate around the activity and cleared by releaseResources. Remote and file
     * images load through it, except large local files in loadImageInto, which go to Glide
     * directly with a smaller size.
     */
    public ImageLoader imageLoader;
    /**
     * Path of the picture about to be cropped. onImagePicked and reeditImageSticker set it, and
     * cropSelectedImage reads it. A request 4222 result that is neither OK nor cancelled retries
     * with it, and the crop helper takes it as its output path.
     */
    public String currentFilePath;
    /**
     * Built lazily by getGson. releaseResources clears it, so the next getGson call builds a new
     * one.
     */
    public Gson gson;
    public Activity activity;
    /**
     * Table access that saveEditorState uses to insert or update the slideshow's JSON row. After
     * releaseResources it is null, and saveEditorState then updates only the in-memory slideshow.
     */
    public BusinessCardDao assetCache;
    /**
     * The design found in the slideshow in onCreate. It is the same object as currentProject until
     * the first recorded change replaces currentProject with a clone. The save dialogs, sticker
     * copies and background screens read its width and height, so it must be non-null for them.
     */
    public DesignJson templateData;
    /**
     * The save-quality dialog built by showSaveOptions. resetEditorViews dismisses it if it is
     * still showing.
     */
    public AlertDialog saveDialog;
    /**
     * The exit confirmation. showExitConfirmDialog builds no second one while this one is showing.
     */
    public AlertDialog alertDialog;
    public ImageView copyButton;
    /**
     * Shows the background image or colour (bgImageView). loadImageInto clears its colour before
     * an image is loaded into it, so a transparent image does not show the old fill.
     */
    public ImageView backgroundView;
    /**
     * Holds the save button (btnSave). A save click makes it unclickable, and a crop error dialog
     * appears only while it still exists.
     */
    public TextView messageTextView;
    /**
     * The design as the editor currently holds it. applyChangeToSnapshot replaces it with an
     * updated clone after each recorded change, applyProject replaces it with a clone of the
     * applied snapshot, and saveHistoryState clones it for every undo entry. While it is null, no
     * history is recorded.
     */
    public DesignJson currentProject;
    /**
     * Hidden together with the sample image by save option type 3.
     */
    public ImageView bgTransparentView;
    /**
     * Opens the layer panel. updateLayerButton enables it only while the panel list has items.
     */
    public ImageView layerButton;
    /**
     * Chooses what a finished UCrop result (request 69) does: 1 adds a new logo to stickerView, 2
     * goes through applyPickedImage, and any other value (0 from reeditImageSticker) replaces the
     * selected logo while keeping its size.
     */
    public int displayMode = 1;
    /**
     * Picks the layer that a picked image goes to, in onImageSelected and applyPickedImage: 0
     * replaces the selected picture in imageStickerView, 1 replaces the selected sticker in
     * stickerView, and 2 adds a new sticker to stickerView.
     */
    public int editMode = 1;
    /**
     * Toggled by the lock button. While it is true, moves, flips, layer changes and resets are
     * refused, and the unlock tooltip is shown once.
     */
    public boolean positionLocked = false;
    /**
     * What showSaveOptions shows: 1 the save dialog, 2 the camera or gallery choice, and 3 hides
     * the sample view. requestMediaPermissions also asks for the camera unless it is 1 or 3.
     */
    public int dialogType = 1;
    public int orientation = ApiUrls.ORIENTATION_PORTRAIT;
    /**
     * Full path or URL of the frame image in use, resolved the same way it was loaded.
     * buildSampleTemplate writes it into the saved frame.
     */
    public String frameImagePath = "";
    /**
     * Full path or URL of the background image, or empty while a colour fill is shown.
     * buildSampleTemplate writes it into the saved background.
     */
    public String backgroundImagePath = "";
    /**
     * Database row id of the slideshow. It is -1 until saveEditorState inserts a row and stores
     * the new id, and the caller receives it back as re_edit_id.
     */
    public int reEditId = -1;
    /**
     * The is_custom_design argument. When it is 1, onViewCreated posts EditorRunnable 5 instead of
     * showing the lock tooltip.
     */
    public int customDesign = -1;
    /**
     * Set by most edits. Undo and redo clear it before they replay a snapshot.
     */
    public boolean stickerChanged = false;
    /**
     * The sticker that the routed position actions work on, paired with selectedStickerType.
     */
    public Sticker selectedSticker = null;
    public final int imageStickerType;
    public final int textStickerType;
    public final int modeThree;
    /**
     * Routes the move, flip, lock, reset and layer actions together with selectedSticker. The text
     * layer is used only for a TextSticker with type 1, the picture layer only for a
     * DrawableSticker with type 2, and stickerView in every other case.
     */
    public int selectedStickerType = 0;
    /**
     * Snapshots from oldest to newest. applyTemplate pushes the untouched design first; undo
     * requires more than one entry, so it never removes that base entry.
     */
    public ArrayList undoStack;
    /**
     * Snapshots taken off the undo stack, newest last. saveHistoryState clears it, so redo works
     * only until the next new change.
     */
    public ArrayList redoStack;
    public int historyIndex;
    /**
     * Colour and image of the last colour pick. onBackgroundColorChanged fills it before
     * saveHistoryState code 12 copies it into the snapshot, so that order must be kept.
     */
    public BackgroundJson backgroundSettings;
    /**
     * Read by saveHistoryState code 15, which copies its image and colour into a new changed frame
     * part.
     */
    public final FrameJson frameSettings;
    /**
     * The open tool: 2 FilterFragment, 3 AccessibilityFragment, 4 sticker screen, 5
     * ColorPickerFragment2, 6 LogoEditFragment, 7 and 8 background screens, 9 MyArtActivity
     * screens, and -1 none. Panel fragments are not rebuilt while their tab is current, and
     * applyPickedImage uses the tab to decide where a picked image goes.
     */
    public int currentTab;
    /**
     * Passed to the sticker and MyArtActivity screens as logo_sticker_type.
     */
    public int logoStickerType;
    /**
     * True while slideLayerPanel has slid the layer panel in. Back and the close-layer button
     * slide the panel out when it is set.
     */
    public boolean isCropping;
    /**
     * The layer panel adapter's own item list, filled with stickerView's stickers.
     * refreshLayerList clears and refills this same list object, which is how the adapter sees new
     * contents.
     */
    public ArrayList colorList;
    /**
     * finishWithTemplate returns the design only while this is set, and it clears the flag first,
     * so one request finishes the activity at most once.
     */
    public boolean isSaveRequested;
    /**
     * True between onResume and onPause. finishWithTemplate does nothing while it is false, so a
     * result that arrives while the editor is paused does not finish the activity.
     */
    public boolean autoFinish;
    public DesignJson defaultTemplate;
    /**
     * Set after the unlock tooltip is shown, so repeated locked actions show it once. The next
     * action done while unlocked clears it again.
     */
    public boolean tooltipShown = false;
    /**
     * releaseResources recycles and clears this bitmap and the others it lists. A recycled bitmap
     * can no longer be drawn, so none of them may still be shown by a view at that point.
     */
    public Bitmap backgroundBitmap;
    public Bitmap frameBitmap;
    public Bitmap stickerBitmap;
    public Bitmap textBitmap;
    public Bitmap artBitmap;
    public Bitmap overlayBitmap;
    public Bitmap maskBitmap;
    public Bitmap shadowBitmap;
    public Bitmap previewBitmap;
    public Bitmap thumbnailBitmap;
    public Bitmap croppedBitmap;
    public Bitmap sampleBitmap;
    /**
     * findItemById stores here the index of the edited design in the slideshow's imageSequence,
     * and saveEditorState writes the design back at that index. The value -1 means nothing has
     * been found yet.
     */
    public int canvasWidth;
    public int canvasHeight;
    public int zoomLevel;
    /**
     * Handed to a new AccessibilityFragment as isEditable. disableStickerEditing clears it.
     */
    public boolean canEditStickers;
    /**
     * Callback given to the crop and eraser result helpers (cropHelper and eraserHelper) as their
     * imagePickerCallback.
     */
    public final EditorListener editorListener;
    public ImageView frameImageView;
    /**
     * Adapter of the layer panel list, built in onViewCreated over colorList. refreshLayerList
     * notifies it after refilling that list.
     */
    public MultiListAdapter layerAdapter;
    public ImageView closeLayerButton;
    /**
     * Created on the first OK result for request 4222, with currentFilePath as its output path,
     * and reused for later results. It hands what it gets to editorListener.
     */
    public TextRequestTask cropHelper;
    /**
     * The layer panel (layLayers) that slideLayerPanel slides in and out.
     */
    public LinearLayout bottomPanel;
    public LinearLayoutCompat boldButton;
    public LinearLayoutCompat italicButton;
    public LinearLayoutCompat backgroundButton;
    public LinearLayoutCompat fontTool;
    /**
     * Cancelled with interruption by releaseResources, like secondaryLoadTask.
     */
    public AsyncTask primaryLoadTask;
    public AsyncTask secondaryLoadTask;
    /**
     * Created on the first OK result for request 3111 and reused after that. It hands results to
     * editorListener.
     */
    public ActivityRequestHandler eraserHelper;
    /**
     * Holds the close button (btnClose). It is also the anchor of the lock tooltips.
     */
    public ImageView overlayView;
    /**
     * The btnShowSample view, which gets OverlayTouchListener 2 in onViewCreated.
     */
    public ImageView clickView;
    /**
     * Checks whether the slideshow's row exists, so saveEditorState can choose between update and
     * insert.
     */
    public ContentHelper dbCursorManager;
    /**
     * Holds the lock button (btnLock). Its icon shows the lock state, and it starts disabled.
     */
    public ImageView alignLeftButton;
    public ImageView removeColorButton;
    public ArrayList frameList;
    public Bitmap imageBitmap;
    public Bitmap tempBitmap;
    public Bitmap outputBitmap;
    /**
     * The slideshow from the main_json argument. Its imageSequence holds the design being edited,
     * the whole slideshow is written to the database, and its video aspect values decide whether
     * the card takes the design's ratio. It must be non-null before a design is applied.
     */
    public SlideShowJson aspectSource;
    public Bitmap imageStickerBitmap;
    public ImageView imageView;
    public Bitmap restoredImageStickerBitmap;
    public Bitmap addedImageStickerBitmap;
    public Bitmap restoredStickerBitmap;
    public Bitmap editedStickerBitmap;
    public Bitmap addedStickerBitmap;
    public Bitmap editedImageStickerBitmap;
    /**
     * Host of the tool panel fragments (layoutTextFragment). openFragment shows it with an enter
     * animation, and hideToolbar hides it.
     */
    public FrameLayout frameContainer;
    public LinearLayoutCompat backgroundImageButton;
    public Bitmap bitmap;
    /**
     * The last layer move, filled from a replayed change in applyChanges and read by
     * saveHistoryState code 14.
     */
    public LayerJson layerPositionInfo;
    public ImageView waterMarkCloseButton;
    public int fontMode = ApiUrls.DEFAULT_FONT_MODE;
    public RecyclerView layerListView;
    /**
     * Set to 1, 2 or 3 by the graphics, shapes and text-art buttons before the sticker screen
     * opens.
     */
    public int graphicsType;
    /**
     * Set to 2 by the add-image button and to 1 by the save button.
     */
    public int permissionAction = 1;
    /**
     * Highest sticker id handed out so far. New texts, copies and template stickers take the next
     * value, so one counter serves all three layers.
     */
    public int lastStickerId;
    /**
     * The selected_json_id argument. findItemById searches the slideshow for the design with this
     * id.
     */
    public int selectedJsonId;
    /**
     * Drag support for the layer list, using SwipeDragCallback on layerAdapter.
     */
    public ItemTouchHelper itemTouchHelper;

    // FROM EditorFragment2.java
    public EditorFragment2() {
        // The names are swapped against the layers: 1 is the text layer's type and 2 the image layer's
        // (StickerView.setStickerType in onCreateView); selectedStickerType holds the type of the
        // selected sticker's layer.
        imageStickerType = 1;
        textStickerType = 2;
        modeThree = 3;
        // -1 matches neither layer type, so with nothing selected the routed actions use
        // stickerView.
        selectedStickerType = -1;
        // Both stacks start empty. applyTemplate adds the base entry, and saveHistoryState adds
        // one entry per recorded change.
        undoStack = new ArrayList<>();
        redoStack = new ArrayList<>();
        historyIndex = 0;
        backgroundSettings = new BackgroundJson();
        frameSettings = new FrameJson();
        currentTab = -1;
        logoStickerType = 1;
        frameList = new ArrayList<>();
        isCropping = false;
        layerPositionInfo = new LayerJson();
        colorList = new ArrayList<>();
        isSaveRequested = false;
        // Starts true. onPause and onResume switch it so that finishing happens only while the
        // editor is resumed.
        autoFinish = true;
        defaultTemplate = new DesignJson();
        tooltipShown = false;
        backgroundBitmap = null;
        frameBitmap = null;
        stickerBitmap = null;
        textBitmap = null;
        artBitmap = null;
        overlayBitmap = null;
        maskBitmap = null;
        shadowBitmap = null;
        previewBitmap = null;
        thumbnailBitmap = null;
        croppedBitmap = null;
        sampleBitmap = null;
        // canvasWidth stays -1 until findItemById finds the design, and saveEditorState writes
        // nothing back while it is -1.
        canvasWidth = -1;
        canvasHeight = -1;
        zoomLevel = 1;
        ProjectConfig config = ProjectConfig.instance;
        canEditStickers = true;
        // One listener shared by the crop and eraser helpers. onViewCreated and the dialogs build
        // their own EditorListener instances.
        editorListener = new EditorListener(this);
    }

    // FROM EditorFragment2.java
    public static void verifyCropPath(EditorFragment2 editor, String str) {
        editor.getClass();
        str.contains("U_Crop_Image_");
    }

    // FROM EditorFragment2.java
    public static void resetEditorViews(EditorFragment2 editor) {
        // A save dialog still showing is dismissed whatever state the views are in.
        Dialog dialog = editor.saveDialog;
        if (dialog != null && dialog.isShowing()) {
            editor.saveDialog.dismiss();
        }
        ImageView imageView = editor.sampleImageView;
        // The sample image and layer button are hidden, and EditorRunnable 4 is posted, only while
        // all five views still exist. They are null after onDestroyView or releaseResources.
        if (imageView != null && editor.layerButton != null && editor.textStickerView != null
                && editor.imageStickerView != null && editor.stickerView != null) {
            imageView.setVisibility(View.GONE);
            editor.layerButton.setVisibility(View.GONE);
            new Handler().post(new EditorRunnable(editor, 4));
        }
    }

    // FROM EditorFragment2.java
    public static void showPermissionDialog(EditorFragment2 editor) {
        // Shown only while the activity is valid and the fragment is attached, because the dialog
        // needs getString and a window.
        if (ActivityUtils.isActivityValid(editor.activity) && editor.isAdded()) {
            AlertDialogFragment dialogFragment = AlertDialogFragment.create(
                    editor.getString(com.digitalmarketing.slideshowmaker.R.string.need_permission_title),
                    editor.getString(com.digitalmarketing.slideshowmaker.R.string.need_permission_message),
                    editor.getString(com.digitalmarketing.slideshowmaker.R.string.goto_settings),
                    editor.getString(com.digitalmarketing.slideshowmaker.R.string.label_cancel)
            );

            // TextLayerListener receives the button answer. The dialog is shown only when
            // createDialog returns one.
            dialogFragment.listener = new TextLayerListener(editor);
            Dialog dialog = dialogFragment.createDialog(editor.activity);

            if (dialog != null) {
                dialog.show();
            }
        }
    }

    // FROM EditorFragment2.java
    public static TextData createTextSticker(String str) {
        // Default for a new text: its top-left at 20,20, black (format of 0 gives "#000000"),
        // alignment 2, Chivo Light and no rotation. The size is 20 times defaultScale, so at
        // density 2 it stores 40, and buildTextSticker divides that by the scale again to get 20
        // dp.
        TextData textData = new TextData();
        Float position = 20.0F;
        textData.setXPos(position);
        textData.setYPos(position);
        textData.setText(str);
        textData.setSize(Float.valueOf(defaultScale * 20.0f));
        textData.setColor(String.format("#%06X", 0));
        textData.setTextAlign(2);
        textData.setFontName("fonts/Chivo-Light.ttf");
        textData.setAngle(Double.valueOf(0.0d));
        return textData;
    }

    // FROM EditorFragment2.java
    public static boolean isEmptyMatrix(float [] matrix){
        // A missing array, or one without exactly nine values, counts as empty. applyTemplate then
        // places the sticker by position instead of by its matrix.
        if (matrix == null || matrix.length != 9 ) return true;
        // The matrix is empty only when all nine values are 0. The identity matrix has 1s on its
        // diagonal and is not empty, and a NaN value also compares unequal to 0 and makes it
        // non-empty.
        boolean flag = false;
        for (float v: matrix ) if (v != 0) flag = true;

        return !flag;
    }

    /**
     * Returns the bitmap from Bitmap.createBitmap(source), or null for null. Callers pass
     * decodeFile results, which are null when a file cannot be decoded, so the null check is the
     * only decode test they need.
     */
    private static Bitmap copyBitmap(Bitmap source) {
        return source != null ? Bitmap.createBitmap(source) : null;
    }

    // FROM EditorFragment2.java
    public static void finishWithTemplate(EditorFragment2 editor, DesignJson design) {
        if (!editor.autoFinish) {
            return;
        }

        // The flag is cleared before anything else, so a later call for the same request returns
        // early.
        if (editor.isSaveRequested) {
            editor.isSaveRequested = false;

            // A design without a sample image counts as a failed save and shows the retry alert
            // instead of finishing.
            if (design == null || design.getSampleImg() == null || design.getSampleImg().isEmpty()) {
                if (ActivityUtils.isActivityValid(editor.activity) && editor.isAdded()) {
                    editor.showErrorDialog(
                            editor.getString(com.digitalmarketing.slideshowmaker.R.string.please_try_again),
                            editor.getString(com.digitalmarketing.slideshowmaker.R.string.alert)
                    );
                }
            } else {
                try {
                    editor.hideDefaultProgressBar();
                    if (ActivityUtils.isActivityValid(editor.activity)) {
                        // The caller gets the design under selected_json_obj and the database row
                        // id under re_edit_id, with RESULT_OK, before the activity finishes.
                        Intent intent = new Intent();
                        intent.putExtra("selected_json_obj", design);
                        intent.putExtra("re_edit_id", editor.reEditId);
                        editor.activity.setResult(Activity.RESULT_OK, intent);
                        editor.activity.finish();
                    }
                } catch (Throwable th) {
                    // A failure while setting the result or finishing shows the same retry alert,
                    // but only while the fragment is still attached.
                    if (ActivityUtils.isActivityValid(editor.activity) && editor.isAdded()) {
                        editor.showErrorDialog(
                                editor.getString(com.digitalmarketing.slideshowmaker.R.string.please_try_again),
                                editor.getString(com.digitalmarketing.slideshowmaker.R.string.alert)
                        );
                    }
                    th.printStackTrace();
                }
            }
        }
    }

    // FROM EditorFragment2.java
    @Override
    public final void onTextMenuRequested() {
        // Picker type 2 opens the colour picker in pattern mode (see showPickerDialog).
        showPickerDialog(2);
    }

    // FROM EditorFragment2.java
    @Override
    public final void onFontDownloaded(int i, String str) {

    }

    // FROM EditorFragment2.java
    @Override
    public final void onProgressChanged(float shadowValue) {
        // The value is also stored in ArgChecks, where the text panels read it. The selected text
        // gets that shadow distance in opaque black (-16777216 is 0xFF000000) and is redrawn. No
        // history entry is made here; onStopTracking records one for the selected text.
        ArgChecks.shadow = shadowValue;
        stickerChanged = true;
        StickerView stickerView = textStickerView;
        if (stickerView != null) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker != null && sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setShadow(shadowValue, -16777216);
                textSticker.refresh();
                this.textStickerView.postInvalidate();
            }
        }
    }

    // FROM EditorFragment2.java
    @Override
    public final void onReplaceImageRequested() {
        // Both branches prepare the camera or gallery choice (dialogType 2) and a crop result
        // handled by applyPickedImage (displayMode 2). They differ only in editMode: with a frame
        // image in the template the picture replaces the selected picture in imageStickerView (0),
        // otherwise the selected sticker in stickerView (1).
        DesignJson templateData = this.templateData;
        if (templateData != null && templateData.getFrameJson() != null
                && this.templateData.getFrameJson().getFrameImage() != null
                && !this.templateData.getFrameJson().getFrameImage().isEmpty()) {
            dialogType = 2;
            displayMode = 2;
            editMode = 0;
            requestMediaPermissions();
        } else {
            dialogType = 2;
            displayMode = 2;
            editMode = 1;
            requestMediaPermissions();
        }
    }

    // FROM EditorFragment2.java
    @Override
    public final void onOpacityChanged(float opacity) {
        // The float is cast to int for TextSticker.setOpacity, so 55.7 becomes 55. This only
        // redraws the text; setTextOpacity is the path that also records history.
        ArgChecks.opacity = opacity;
        stickerChanged = true;
        StickerView stickerView = textStickerView;
        if (stickerView != null) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker != null && (sticker instanceof TextSticker)) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setOpacity((int) opacity);
                textSticker.refresh();
                this.textStickerView.postInvalidate();
            }
        }
    }

    // FROM EditorFragment2.java
    @Override
    public final void onEditTextRequested() {
        // With a selected text, the dialog opens in update mode with that text's words. With
        // another sticker type selected nothing opens, and with no selection an empty dialog opens
        // for a new text. onTextEntered receives the answer.
        if (textStickerView != null) {
            Sticker tsc = this.textStickerView.getCurrentSticker();
            if (tsc != null) {
                if (tsc instanceof TextSticker) {
                    showIpTextDialog(((TextSticker) tsc).getText(), true);
                }
                return;
            }
            showIpTextDialog("", false);
        }
    }

    // FROM EditorFragment2.java
    public final void loadStickerImage(String imagePath, StickerView targetView, boolean isImageSticker) {
        // Loads at immediate priority. TemplateLoadCallback receives the loaded image together
        // with the path, the flag and the target layer, and ErrorCallbackFactory 14 is used on
        // failure.
        imageLoader.load(
                imagePath,
                new TemplateLoadCallback(this, imagePath, isImageSticker, targetView),
                new ErrorCallbackFactory(14),
                RequestPriority.IMMEDIATE
        );
    }

    // FROM EditorFragment2.java
    @Override
    public final void toUpperCase() {
        // The text is rebuilt rather than changed in place: its TextData gets style 1, and
        // buildTextSticker makes a new sticker that replaces the selected one in the layer. No
        // history entry is recorded here.
        stickerChanged = true;
        if (this.textStickerView != null) {
            Sticker currentSticker = this.textStickerView.getCurrentSticker();
            if (currentSticker != null && currentSticker instanceof TextSticker) {
                TextData textData = ((TextSticker) currentSticker).toTextData();
                textData.setTextStyle(1);
                TextSticker textSticker = buildTextSticker(textData);
                this.textStickerView.replaceSticker(textSticker);
            }
        }
    }

    // FROM EditorFragment2.java
    public final TextSticker buildTextSticker(TextData textData) {
        // Builds a new TextSticker from stored TextData. getTextStyle is unboxed to int, so it
        // must not be null when this method is called.
        TextSticker textSticker = new TextSticker(this.activity);
        Paint textPaint = textSticker.paint;
        int textStyle = textData.getTextStyle();

        // Style 1 upper-cases the text, 2 lower-cases it, 3 title-cases it, and any other value
        // keeps it as stored. A null text becomes empty in every branch.
        if (textStyle != 1) {
            if (textStyle != 2) {
                if (textStyle != 3) {
                    textSticker.text = textData.getText() != null ? textData.getText() : "";
                } else {
                    // Title case: first letter of every word upper case, the rest lower case
                    String titleCaseText;
                    if (textData.getText() != null) {
                        String text = textData.getText();
                        if (text == null) {
                            titleCaseText = null;
                        } else {
                            // Example: "hELLO  wORLD" is first lowered to "hello  world". Then the
                            // first non-blank character after blanks is title-cased, giving "Hello
                            // World"; runs of spaces are kept as they are.
                            StringBuilder builder = new StringBuilder(text.toLowerCase());
                            int length = builder.length();
                            boolean capitalizeNext = true;
                            for (int index = 0; index < length; index++) {
                                char charAt = builder.charAt(index);
                                if (capitalizeNext) {
                                    if (!Character.isWhitespace(charAt)) {
                                        builder.setCharAt(index, Character.toTitleCase(charAt));
                                        capitalizeNext = false;
                                    }
                                } else if (Character.isWhitespace(charAt)) {
                                    capitalizeNext = true;
                                } else {
                                    builder.setCharAt(index, Character.toLowerCase(charAt));
                                }
                            }
                            titleCaseText = builder.toString();
                        }
                    } else {
                        titleCaseText = "";
                    }
                    textSticker.text = titleCaseText;
                }
            } else {
                textSticker.text = textData.getText() != null ? textData.getText().toLowerCase() : "";
            }
        } else {
            textSticker.text = textData.getText() != null ? textData.getText().toUpperCase() : "";
        }
        // Opacity, shadow, colour and both spacings share one try. A colour string that
        // Color.parseColor rejects stops the block there, and the settings after it keep
        // TextSticker's defaults.
        try {
            // Missing values fall back to opacity 100, no shadow, and black (-16777216) for both
            // the shadow and the text.
            textSticker.setOpacity(textData.getOpacity() != null ? textData.getOpacity() : 100);
            textSticker.setShadow(textData.getShadowDistance() != null ? textData.getShadowDistance() : 0.0f, textData.getShadowColor() != null ? Color.parseColor(ActivityUtils.normalizeColor(textData.getShadowColor())) : -16777216);
            textSticker.setTextColor(textData.getColor() != null ? Color.parseColor(ActivityUtils.normalizeColor(textData.getColor())) : -16777216);

            float latterSpacing = textData.getLatter_spacing() != null ? textData.getLatter_spacing() : 0.0f;
            // Letter spacing is stored in the panel's units and applied to the paint at 0.02 em
            // per unit, so a stored 10 gives 0.2 em. The sticker keeps the unscaled value.
            textPaint.setLetterSpacing(latterSpacing * 0.02f);
            textSticker.letterSpacing = latterSpacing;

            float lineSpacing = textData.getLine_spacing() != null ? textData.getLine_spacing() : 0.0f;
            // Line spacing uses a fixed multiplier of 1 and an extra of spacing plus 1, so a
            // stored 4 adds 5. The raw value is kept for the panels.
            textSticker.lineSpacingMultiplier = 1.0f;
            textSticker.lineSpacingExtra = lineSpacing * 1.0f + 1.0f;
            textSticker.lineSpacing = lineSpacing;

        } catch (Throwable e2) {
            textData.getColor();
            e2.printStackTrace();
        }
        // Alignment defaults to 2 and underline to off when the stored values are missing;
        // underline is set both on the paint and on the sticker.
        textSticker.setAlignment(textData.getTextAlign() != null ? textData.getTextAlign() : 2);
        boolean is_underline = textData.getUnderline() != null ? textData.getUnderline() : false;
        textPaint.setUnderlineText(is_underline);
        textSticker.underline = is_underline;

        // textStyle is copied only for 1, 2 and 3; other values leave the sticker's own default.
        int textStyle2 = textData.getTextStyle();
        if (textStyle2 != 1) {
            if (textStyle2 != 2) {
                if (textStyle2 == 3) {
                    textSticker.textStyle = 3;
                }
            } else {
                textSticker.textStyle = 2;
            }
        } else {
            textSticker.textStyle = 1;
        }

        // An empty or missing font name leaves the paint's default typeface and the sticker's
        // fontName untouched.
        if (textData.getFontName() != null && textData.getFontName().length() > 0) {
            try {
                String fontName = textData.getFontName();
                Activity activity = this.activity;
                String fontPath = textData.getFontName();
                SimpleDateFormat dateFormat = ActivityUtils.dateFormat;
                Typeface typeface;
                if (fontPath.startsWith("fonts/")) {
                    try {
                        typeface = Typeface.createFromAsset(activity.getAssets(), fontPath);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        typeface = Typeface.DEFAULT;
                    }
                } else {
                    typeface = Typeface.createFromFile(fontPath.replace("file://", ""));
                }
                textPaint.setTypeface(typeface);
                textSticker.fontName = fontName;
            } catch (Throwable e) {
                textData.getFontName();
                e.printStackTrace();
            }
        }

        Context context = this.activity;
        // The stored size is divided by defaultScale to get
        // dp, and that is then converted to pixels. With size 30, defaultScale 1.5 and density 2
        // this gives 20 dp and 40 px. defaultScale must be non-zero here, because float division
        // by zero gives infinity instead of throwing.
        float textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textData.getSize() / defaultScale, context.getResources().getDisplayMetrics());
        textData.getSize();
        textPaint.setTextSize(textSizePx);
        // textSize keeps the stored, scale-multiplied value, while the paint gets the converted
        // pixel size.
        textSticker.textSize = textData.getSize();
        textSticker.refresh();
        textSticker.getWidth();
        textSticker.getHeight();

        textData.getText();

        // A transparent rectangle of the measured text size becomes the sticker's background, and
        // both bounds rectangles are set to that size. The second refresh below runs with these in
        // place.
        ShapeDrawable mDrawable2 = new ShapeDrawable(new RectShape());
        mDrawable2.setIntrinsicWidth(textSticker.getWidth());
        mDrawable2.setIntrinsicHeight(textSticker.getHeight());
        mDrawable2.getPaint().setColor(Color.TRANSPARENT);
        textSticker.background = mDrawable2;
        textSticker.bounds.set(0, 0, textSticker.getWidth(), textSticker.getHeight());
        textSticker.drawBounds.set(0, 0, textSticker.getWidth(), textSticker.getHeight());

        textSticker.refresh();
        textSticker.getWidth();
        textSticker.getHeight();

        textData.getText();

        return textSticker;
    }

    // FROM EditorFragment2.java
    @Override
    public final void onItalicChanged(boolean italicAngle) {

    }

    // FROM EditorFragment2.java
    public final UCrop applyCropOptions(UCrop uCrop){
        // PNG output at quality 100, so the crop keeps transparency and is stored without lossy
        // compression. Free-style crop allows any ratio, the bottom controls stay visible, and the
        // toolbar, status bar and active controls use colorAccent.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarTitle(this.getString(com.digitalmarketing.slideshowmaker.R.string.u_crop_title));
        options.setToolbarColor(
                ContextCompat.getColor(
                        this.activity
                        , com.digitalmarketing.slideshowmaker.R.color.colorAccent)
        );
        options.setStatusBarColor(
                ContextCompat.getColor(
                        this.activity
                        , com.digitalmarketing.slideshowmaker.R.color.colorAccent)
        );
        options.setActiveControlsWidgetColor(
                ContextCompat.getColor(
                        this.activity
                        , com.digitalmarketing.slideshowmaker.R.color.colorAccent)
        );
        options.setToolbarWidgetColor(
                ContextCompat.getColor(
                        this.activity
                        , com.digitalmarketing.slideshowmaker.R.color.color_app_font_secondary)
        );

        return uCrop.withOptions(options);
    }

    // FROM EditorFragment2.java
    public final void applySampleImage(String sampleUrl) {
        // Works on a clone, so currentProject's own sample fields are not changed, and then hands
        // the clone to saveEditorState. That writes it into the slideshow and the database.
        try {
            if (this.currentProject != null) {
                DesignJson design = null;
                try {
                    design = this.currentProject.clone();
                } catch (Throwable e) {
                    e.toString();
                }
                if (design != null) {
                    design.setIsFree(1);
                    // An empty argument keeps the design's own sample: a relative online name gets
                    // ApiUrls.BASE_URL in front, so "s/1.jpg" becomes BASE_URL + "s/1.jpg", and
                    // previewOriginall is set to false. A non-empty argument becomes the sample
                    // and sets previewOriginall to true.
                    if (sampleUrl.isEmpty()) {
                        if (design.getSampleImg() != null && !design.getSampleImg().equals("")) {

                            String imagePath = design.getSampleImg();

                            // getIsOffline must be non-null here; a null throws into the outer
                            // catch, and then nothing is saved.
                            if (!imagePath.startsWith("http://") && !imagePath.startsWith("https://") && !imagePath.startsWith("file://") && design.getIsOffline().intValue() == 0) {
                                design.setSampleImg(ApiUrls.BASE_URL + imagePath);
                            } else {
                                design.setSampleImg(imagePath);
                            }
                        }
                        design.setPreviewOriginall(Boolean.FALSE);
                    } else {
                        design.setSampleImg(sampleUrl);
                        design.setPreviewOriginall(Boolean.TRUE);
                    }
                    saveEditorState(design);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    // FROM EditorFragment2.java
    @Override
    public final void onImageSelected(String imagePath) {
        // stickerChanged is set even for an empty path, which is otherwise ignored. A usable path
        // marks tab 6 (LogoEditFragment) as current before editMode picks the layer.
        stickerChanged = true;
        if (imagePath != null && imagePath.length() > 0) {
            currentTab = 6;

            // Modes 0 and 1 replace the selected sticker's image in imageStickerView or
            // stickerView, or add a sticker when none is selected. Mode 2 adds a new sticker to
            // stickerView.
            switch (editMode) {
                case 0:
                    replaceImageStickerSimple(imagePath, imageStickerView);
                    break;
                case 1:
                    replaceImageStickerSimple(imagePath, stickerView);
                    break;
                case 2:
                    stickerChanged = true;
                    loadStickerImage(imagePath, stickerView, true);
                    break;
                default:
                    break;
            }
        }
    }

    // FROM EditorFragment2.java
    public final void showToolFragment(int toolType, Bundle bundle) {
        // Tab numbers match currentTab. Fragment tools (2, 3, 5, 6) open only when they are not
        // already the current tab, and 3 and 6 instead pass the new bundle to the open fragment
        // found by its class-name tag. Activity tools (4, 7, 8, 9) start on every call, with
        // request codes 1712, 3112, 1522 and 1712.
        switch (toolType) {
            case 2:
                if (currentTab != 2) {
                    currentTab = 2;
                    FilterFragment filterFragment = new FilterFragment();
                    filterFragment.editor = this;
                    filterFragment.setArguments(bundle);
                    openFragment(filterFragment);
                }
                break;
            case 3:
                if (this.currentTab != 3) {
                    this.currentTab = 3;
                    AccessibilityFragment accessibilityFragment = new AccessibilityFragment();
                    accessibilityFragment.editor = this;
                    accessibilityFragment.isEditable = this.canEditStickers;
                    accessibilityFragment.setArguments(bundle);
                    openFragment(accessibilityFragment);
                    break;
                }
                // The open panel is found by the class-name tag that openFragment gave it when
                // adding it.
                if (ActivityUtils.isActivityValid(getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        AccessibilityFragment existingFragment =
                                (AccessibilityFragment) fragmentManager.findFragmentByTag(AccessibilityFragment.class.getName());
                        if (existingFragment != null) {
                            existingFragment.updateArguments(bundle);
                        }
                    }
                }
                break;
            case 4:
                currentTab = 4;
                if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                    // Portrait and landscape use separate screens with the same extras and request
                    // code 1712, whose image comes back through applyPickedImage.
                    if (orientation == ApiUrls.ORIENTATION_PORTRAIT) {
                        Intent intent = new Intent(this.activity, StickerActivityPortrait.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("orientation", orientation);
                        bundle2.putInt("logo_sticker_type", logoStickerType);
                        intent.putExtra("bundle", bundle2);
                        this.startActivityForResult(intent, 1712);
                        break;
                    }
                    Intent intentLandscape = new Intent(this.activity, StickerActivityLandscape.class);
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("orientation", orientation);
                    bundle3.putInt("logo_sticker_type", logoStickerType);
                    intentLandscape.putExtra("bundle", bundle3);
                    this.startActivityForResult(intentLandscape, 1712);
                }
                break;
            case 5:
                if (this.currentTab != 5) {
                    this.currentTab = 5;
                    ColorPickerFragment2 colorPickerFragment = new ColorPickerFragment2();
                    colorPickerFragment.listener = this;
                    colorPickerFragment.setArguments(bundle);
                    this.openFragment(colorPickerFragment);
                }
                break;
            case 6:
                if (this.currentTab != 6) {
                    this.currentTab = 6;
                    LogoEditFragment logoEditFragment = new LogoEditFragment();
                    logoEditFragment.editor = this;
                    logoEditFragment.setArguments(bundle);
                    openFragment(logoEditFragment);
                    break;
                }
                if (ActivityUtils.isActivityValid(getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        LogoEditFragment existingFragment =
                                (LogoEditFragment) fragmentManager.findFragmentByTag(LogoEditFragment.class.getName());
                        if (existingFragment != null) {
                            existingFragment.updateArguments(bundle);
                        }
                    }
                }
                break;
            case 7:
                currentTab = 7;
                if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                    if (orientation == ApiUrls.ORIENTATION_PORTRAIT) {
                        Intent activityPortrait =
                                new Intent(this.activity, BackgroundActivityPortrait.class);
                        Bundle bundle4 = new Bundle();
                        bundle4.putInt("orientation", orientation);
                        // templateData must be non-null here: its width and height go to the
                        // background screen as sample_width and sample_height.
                        bundle4.putFloat("sample_width", this.templateData.getWidth());
                        bundle4.putFloat("sample_height", this.templateData.getHeight());
                        activityPortrait.putExtra("bundle", bundle4);
                        this.startActivityForResult(activityPortrait, 3112);
                        break;
                    }
                    Intent activityLandscape = new Intent(this.activity, BackgroundActivityLandscape.class);
                    Bundle bundle5 = new Bundle();
                    bundle5.putInt("orientation", orientation);
                    bundle5.putFloat("sample_width", this.templateData.getWidth());
                    bundle5.putFloat("sample_height", this.templateData.getHeight());
                    activityLandscape.putExtra("bundle", bundle5);
                    this.startActivityForResult(activityLandscape, 3112);
                }
                break;
            case 8:
                currentTab = 8;
                // Tab 8 has only a portrait screen. In other orientations currentTab changes but
                // nothing opens, and its result (1522) sets the frame image.
                if (this.orientation == ApiUrls.ORIENTATION_PORTRAIT) {
                    Intent intent2 = new Intent(this.activity, BackgroundActivityPortrait.class);
                    Bundle bundle6 = new Bundle();
                    bundle6.putInt("orientation", this.orientation);
                    intent2.putExtra("bundle", bundle6);
                    this.startActivityForResult(intent2, 1522);
                }
                break;
            case 9:
                this.currentTab = 9;
                if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
                    if (this.orientation == ApiUrls.ORIENTATION_PORTRAIT) {
                        Intent intent3 = new Intent(this.activity, MyArtActivityPortrait.class);
                        Bundle bundle7 = new Bundle();
                        bundle7.putInt("orientation", this.orientation);
                        bundle7.putInt("logo_sticker_type", this.logoStickerType);
                        intent3.putExtra("bundle", bundle7);
                        this.startActivityForResult(intent3, 1712);
                        break;
                    }
                    Intent intent4 = new Intent(this.activity, MyArtActivityLandscape.class);
                    Bundle bundle8 = new Bundle();
                    bundle8.putInt("orientation", this.orientation);
                    bundle8.putInt("logo_sticker_type", this.logoStickerType);
                    intent4.putExtra("bundle", bundle8);
                    this.startActivityForResult(intent4, 1712);
                }
                break;
            default:
                break;
        }
    }

    // FROM EditorFragment2.java
    @Override
    public final void onStickerTouched(GradientInfo gradientInfo) {

    }

    /**
     * Turns a stored image name into one that the crop and eraser screens can open. Names with
     * http, https or file prefixes are returned unchanged. Online, a relative "img/a.png" becomes
     * UrlConstants.BASE_URL + "img/a.png". Offline, the asset with that name is copied into the
     * app folder and that file's URI is returned. templateData and its offline flag must be
     * non-null.
     */
    public final String getMediaPath(String str) {
        String outputFilePath = str;
        if (!outputFilePath.startsWith("file://") && !outputFilePath.startsWith("http://") && !outputFilePath.startsWith("https://")) {
            if (templateData.getIsOffline().intValue() == 1) {
                // Offline template: copy the bundled asset into local storage and use that file
                Context context = this.activity;
                File file = new File(MiscUtils.appendTwoStrings(new StringBuilder().append(FileUtils2.getDirectoryPath(context, MarketingVideoMakerApplication.appName)), File.separator, outputFilePath));
                if (file.exists()) {
                    file.exists();
                    file.delete();
                    file.exists();
                }
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    inputStream = context.getAssets().open(outputFilePath);
                    outputStream = new FileOutputStream(file.getAbsoluteFile());
                    byte[] buffer = new byte[1024];
                    // Copies in 1 KB chunks until read returns 0 or -1.
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    inputStream.close();
                    outputStream.close();
                } catch (Throwable th) {
                    th.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return FileUtils2.toFileUriString(file.getAbsolutePath());
            }
            outputFilePath = MiscUtils.appendTwoStrings(new StringBuilder(), UrlConstants.BASE_URL, outputFilePath);
        }
        return outputFilePath;
    }

    /**
     * Called from both onDestroy and onDetach, so it runs twice. Each step checks for null or only
     * assigns null, so the second run finds everything already cleared.
     */
    public final void releaseResources() {
        // Background loads are cancelled, with interruption, before their targets are cleared.
        AsyncTask loadTask = this.primaryLoadTask;
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        AsyncTask secondTask = this.secondaryLoadTask;
        if (secondTask != null) {
            secondTask.cancel(true);
        }
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.imageLoader != null) {
            this.imageLoader = null;
        }
        if (this.gson != null) {
            this.gson = null;
        }
        if (this.layerAdapter != null) {
            this.layerAdapter = null;
        }
        loadTask = this.primaryLoadTask;
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        secondTask = this.secondaryLoadTask;
        if (secondTask != null) {
            secondTask.cancel(true);
        }
        if (this.assetCache != null) {
            this.assetCache = null;
        }
        if (this.dbCursorManager != null) {
            this.dbCursorManager = null;
        }
        this.templateData = null;
        this.overlayView = null;
        this.copyButton = null;
        this.clickView = null;
        this.alignLeftButton = null;
        this.layerButton = null;
        this.undoButton = null;
        this.redoButton = null;
        this.removeColorButton = null;
        this.messageTextView = null;
        this.backgroundView = null;
        this.frameImageView = null;
        this.sampleImageView = null;
        this.closeLayerButton = null;
        this.imageStickerView = null;
        this.textStickerView = null;
        this.stickerView = null;
        this.cardView = null;
        this.bottomPanel = null;
        this.bottomToolbar = null;
        this.addTextButton = null;
        this.colorTool = null;
        this.addImageButton = null;
        this.alignTool = null;
        this.boldButton = null;
        this.italicButton = null;
        this.opacityTool = null;
        this.backgroundButton = null;
        this.fontTool = null;
        this.backgroundTool = null;
        this.artTool = null;
        this.eraserHelper = null;
        this.assetCache = null;
        this.dbCursorManager = null;
        this.selectedSticker = null;
        // From here on the stacks, lists and views are null, and methods that use them cannot run
        // on this instance any more.
        this.undoStack = null;
        this.redoStack = null;
        this.currentProject = null;
        this.colorList = null;
        this.cropHelper = null;
        this.layerPositionInfo = null;
        this.frameList = null;
        // Only the bitmaps in this list are recycled; the restored, edited and added sticker
        // bitmaps are only referenced by their fields.
        if (this.backgroundBitmap != null) {
            this.backgroundBitmap.recycle();
            this.backgroundBitmap = null;
        }
        if (this.frameBitmap != null) {
            this.frameBitmap.recycle();
            this.frameBitmap = null;
        }
        if (this.artBitmap != null) {
            this.artBitmap.recycle();
            this.artBitmap = null;
        }
        if (this.overlayBitmap != null) {
            this.overlayBitmap.recycle();
            this.overlayBitmap = null;
        }
        if (this.stickerBitmap != null) {
            this.stickerBitmap.recycle();
            this.stickerBitmap = null;
        }
        if (this.textBitmap != null) {
            this.textBitmap.recycle();
            this.textBitmap = null;
        }
        if (this.imageBitmap != null) {
            this.imageBitmap.recycle();
            this.imageBitmap = null;
        }
        if (this.previewBitmap != null) {
            this.previewBitmap.recycle();
            this.previewBitmap = null;
        }
        if (this.thumbnailBitmap != null) {
            this.thumbnailBitmap.recycle();
            this.thumbnailBitmap = null;
        }
        if (this.maskBitmap != null) {
            this.maskBitmap.recycle();
            this.maskBitmap = null;
        }
        if (this.tempBitmap != null) {
            this.tempBitmap.recycle();
            this.tempBitmap = null;
        }
        if (this.outputBitmap != null) {
            this.outputBitmap.recycle();
            this.outputBitmap = null;
        }
        ArrayList undoTemp = this.undoStack;
        if (undoTemp != null) {
            undoTemp.clear();
        }
        undoTemp = this.redoStack;
        if (undoTemp != null) {
            undoTemp.clear();
        }
        if (this.templateData != null) {
            this.templateData = null;
        }
        if (this.currentProject != null) {
            this.currentProject = null;
        }
        if (this.eraserHelper != null) {
            this.eraserHelper = null;
        }
        if (this.layerAdapter != null) {
            this.layerAdapter = null;
        }
        if (this.colorList != null) {
            this.colorList.clear();
            this.colorList = null;
        }
        if (this.cropHelper != null) {
            this.cropHelper = null;
        }
        if (this.layerPositionInfo != null) {
            this.layerPositionInfo = null;
        }
        if (this.frameList != null) {
            this.frameList = null;
        }
    }

    /**
     * Builds the exit confirmation from dialog_confirm_custom. It cannot be cancelled by back or
     * an outside touch, so one of its buttons must close it. The yes button gets
     * PayloadClickListener 13 with the given design (null from onBackPress), and the no button
     * gets EditorFragmentClickListener 3.
     */
    public final void showExitConfirmDialog(DesignJson designJson) {
        try {
            // A dialog already showing is kept, not replaced.
            if (this.alertDialog == null || !this.alertDialog.isShowing()) {
                View inflate = LayoutInflater.from(this.hostActivity).inflate(R.layout.dialog_confirm_custom, null);
                TextView textView = inflate.findViewById(R.id.dialogTitle);
                TextView textView2 = inflate.findViewById(R.id.dialogMessage);
                RelativeLayout positiveButtonLayout = inflate.findViewById(R.id.positive_button_layout);
                RelativeLayout negativeButtonLayout = inflate.findViewById(R.id.negative_button_layout);
                TextView positiveButton = inflate.findViewById(R.id.btnPositiveDisable);
                TextView negativeButton = inflate.findViewById(R.id.btnNegativeDisable);
                positiveButtonLayout.setVisibility(View.GONE);
                negativeButtonLayout.setVisibility(View.VISIBLE);
                textView.setText(getString(R.string.exit_editor));
                textView2.setText(getString(R.string.dialog_exit_msg));
                positiveButton.setText(getString(R.string.dialog_exit_yes_btn));
                negativeButton.setText(getString(R.string.dialog_exit_no_btn));
                positiveButton.setOnClickListener(new PayloadClickListener(13, this, designJson));
                negativeButton.setOnClickListener(new EditorFragmentClickListener(this, 3));
                AlertDialog.Builder builder = new AlertDialog.Builder(this.hostActivity, R.style.CustomAlertDialogStyle);
                builder.setView(inflate);
                builder.setCancelable(false);
                this.alertDialog = builder.create();
                this.alertDialog.setCanceledOnTouchOutside(false);
                this.alertDialog.show();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void toLowerCase() {
        // Same as toUpperCase with style 2: rebuilt through buildTextSticker and swapped into the
        // layer, with no history entry.
        this.stickerChanged = true;
        StickerView stickerView = this.textStickerView;
        if (stickerView != null) {
            Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker != null && (currentSticker instanceof TextSticker)) {
                TextData textData = ((TextSticker) currentSticker).toTextData();
                textData.setTextStyle(2);
                TextSticker textSticker = buildTextSticker(textData);
                this.textStickerView.replaceSticker(textSticker);
            }
        }
    }

    /**
     * Applies one DesignJson change set section by section: frame, background, image stickers,
     * stickers, text, then layer order. A section runs only when its changed json is non-null. A
     * null argument does nothing, not even refreshLayerList.
     */
    public final void applyChanges(DesignJson imageProcessingJson) {
        try {
            if (imageProcessingJson != null) {

                // --- Frame ---
                if (imageProcessingJson.getChangedFrameJson() != null) {
                    // A frame with an image path loads that image. An empty path clears the frame
                    // image and, when a colour is given, fills the view with it.
                    if (imageProcessingJson.getChangedFrameJson().getFrameImage() != null &&
                            imageProcessingJson.getChangedFrameJson().getFrameImage().length() > 0) {

                        // Absolute sources (http, https, file) are used unchanged. A relative name
                        // gets Urls.imageBaseUrl prepended only when getIsOffline() is 0 and is
                        // used as given for any other value. For example, "f/a.png" online becomes
                        // imageBaseUrl + "f/a.png". The same string goes to both frameImagePath and the
                        // loader.
                        if (imageProcessingJson.getChangedFrameJson().getFrameImage().startsWith("http://") ||
                                imageProcessingJson.getChangedFrameJson().getFrameImage().startsWith("https://") ||
                                imageProcessingJson.getChangedFrameJson().getFrameImage().startsWith("file://")) {

                            frameImagePath = imageProcessingJson.getChangedFrameJson().getFrameImage();
                            loadImageInto(
                                    frameImageView,
                                    imageProcessingJson.getChangedFrameJson().getFrameImage());
                        } else {
                            if (imageProcessingJson.getIsOffline() == 0) {
                                frameImagePath = Urls.imageBaseUrl + imageProcessingJson.getChangedFrameJson().getFrameImage();
                                loadImageInto(
                                        frameImageView, Urls.imageBaseUrl +
                                                imageProcessingJson.getChangedFrameJson().getFrameImage());
                            } else {
                                frameImagePath = imageProcessingJson.getChangedFrameJson().getFrameImage();
                                loadImageInto(frameImageView,
                                        imageProcessingJson.getChangedFrameJson().getFrameImage());
                            }
                        }

                    } else {
                        frameImageView.setImageBitmap(null);
                        if (imageProcessingJson.getChangedFrameJson() != null &&
                                imageProcessingJson.getChangedFrameJson().getFrameColor() != null &&
                                !imageProcessingJson.getChangedFrameJson().getFrameColor().isEmpty()) {
                            frameImageView.setBackgroundColor(
                                    Color.parseColor(imageProcessingJson.getChangedFrameJson()
                                            .getFrameColor()));
                        }
                    }
                    // Code 15 copies the changed frame into a new currentProject; every section
                    // below records its own code the same way.
                    applyChangeToSnapshot(15, imageProcessingJson);
                }

                // --- Background ---
                if (imageProcessingJson.getChangedBackgroundJson() != null) {
                    if (imageProcessingJson.getChangedBackgroundJson().getBackgroundImage() != null &&
                            imageProcessingJson.getChangedBackgroundJson().getBackgroundImage().length() > 0) {

                        if (imageProcessingJson.getChangedBackgroundJson().getBackgroundImage()
                                .startsWith("http://") ||
                                imageProcessingJson.getChangedBackgroundJson().getBackgroundImage()
                                        .startsWith("https://") ||
                                imageProcessingJson.getChangedBackgroundJson().getBackgroundImage()
                                        .startsWith("file://")) {

                            backgroundImagePath = imageProcessingJson.getChangedBackgroundJson()
                                    .getBackgroundImage();
                            loadImageInto(
                                    backgroundView,
                                    imageProcessingJson.getChangedBackgroundJson().getBackgroundImage());
                        } else {
                            if (imageProcessingJson.getIsOffline() == 0) {
                                backgroundImagePath = Urls.imageBaseUrl + imageProcessingJson
                                        .getChangedBackgroundJson().getBackgroundImage();
                                loadImageInto(
                                        backgroundView, Urls.imageBaseUrl + imageProcessingJson.getChangedBackgroundJson()
                                                .getBackgroundImage());
                            } else {
                                backgroundImagePath = imageProcessingJson.getChangedBackgroundJson()
                                        .getBackgroundImage();
                                loadImageInto(backgroundView, imageProcessingJson.getChangedBackgroundJson()
                                        .getBackgroundImage());
                            }
                        }

                    } else {
                        // With no background image the view falls back to a colour fill.
                        // Color.parseColor throws on a null or unknown string, and that ends the
                        // pass in the outer catch. ArgChecks.backgroundColor is static, so the
                        // parsed colour is visible beyond this fragment. backgroundImagePath is
                        // cleared so it no longer points at an earlier image.
                        backgroundView.setImageBitmap(null);
                        backgroundView.setBackgroundColor(Color.parseColor(
                                imageProcessingJson.getChangedBackgroundJson().getBackgroundColor()));
                        ArgChecks.backgroundColor =
                                Color.parseColor(imageProcessingJson.getChangedBackgroundJson().getBackgroundColor());
                        backgroundImagePath = "";
                    }
                    applyChangeToSnapshot(12, imageProcessingJson);
                }

                // A design without a width or height stops here. The frame and background are
                // already applied, but stickers, text, layer order and refreshLayerList are
                // skipped.
                float w = imageProcessingJson.getWidth(), h = imageProcessingJson.getHeight();

                if (w == 0f || h == 0f) {
                    if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                        showErrorDialog(getString(R.string.err_process_img), getString(R.string.error));
                    }
                    return;
                }

                // All three layers get the design size, so stored positions map onto the same
                // canvas.
                imageStickerView.setCanvasSize(w, h);
                stickerView.setCanvasSize(w, h);
                textStickerView.setCanvasSize(w, h);

                // Maintain aspect ratio if provided in SlideShowJson
                if (aspectSource.getVideoAspectX() != null && aspectSource.getVideoAspectY() != null) {
                    cardView.setAspectRatio(w / h, w, h);
                }

                // The card gets this fragment as its listener.
                cardView.setRestartActivity(this);

                // --- Image Stickers ---
                if (imageProcessingJson.getChangedImageStickerJson() != null) {
                    ImageStickerJson sticker = imageProcessingJson.getChangedImageStickerJson();

                    // Only a change with reEdited set and a non-null status is replayed. Any other
                    // change leaves both the layer and currentProject as they are.
                    if (sticker != null && sticker.getReEdited() && sticker.getStatus() != null) {
                        switch (sticker.getStatus()) {
                            case 1: // Add
                                // A remote image is loaded as given, and any other name through
                                // FileUtils2.resolvePath. Both loads report to
                                // ImageStickerCallback with the design size, so
                                // getImageStickerImage must not be null.
                                if (sticker.getImageStickerImage().startsWith("http://") ||
                                        sticker.getImageStickerImage().startsWith("https://")) {
                                    imageLoader.load(
                                            sticker.getImageStickerImage(),
                                            new ImageStickerCallback(this, sticker, w, h, 0),
                                            new ErrorCallbackFactory(27), RequestPriority.IMMEDIATE);
                                } else {
                                    imageLoader.load(
                                            FileUtils2.resolvePath(sticker.getImageStickerImage()),
                                            new ImageStickerCallback(this, sticker, w, h, 1),
                                            new ErrorCallbackFactory(28), RequestPriority.IMMEDIATE);
                                }

                                // The snapshot is updated at once, before the image has arrived.
                                applyChangeToSnapshot(0, imageProcessingJson);
                                break;

                            case 2: // Update
                                // An update is replayed only when the layer holds a sticker with
                                // that id; otherwise neither the layer nor the snapshot changes.
                                if (imageStickerView.findSticker(sticker.getId()) != null) {
                                    if (sticker.getImageStickerImage() != null &&
                                            sticker.getImageStickerImage().length() > 0) {
                                        float width = sticker.getWidth();
                                        float height = sticker.getHeight();
                                        float xPos = sticker.getXPos();
                                        float yPos = sticker.getYPos();
                                        double angle = sticker.getAngle();
                                        // Local files and assets replace the sticker here: the old
                                        // one is removed and a new one is added with the same id,
                                        // position and angle. Remote and online names are loaded
                                        // through ImageStickerLoadListener with those same values.
                                        if (sticker.getImageStickerImage().startsWith("file://")) {
                                            imageStickerBitmap = BitmapFactory.decodeFile(
                                                    sticker.getImageStickerImage().replace("file://", "")
                                            );
                                            imageStickerBitmap = BitmapUtils.scaleBitmap(imageStickerBitmap, width, height);
                                            if (imageStickerBitmap != null) {
                                                BitmapDrawable drawable = new BitmapDrawable(getResources(), imageStickerBitmap);
                                                imageStickerView.removeSticker(sticker.getId());
                                                DrawableSticker stickerDrawable = new DrawableSticker(drawable);
                                                stickerDrawable.setImagePath(sticker.getImageStickerImage());
                                                stickerDrawable.setOpacity(sticker.getOpacity());
                                                imageStickerView.addSticker(
                                                        stickerDrawable, sticker.getId(), xPos, yPos,
                                                        w, h, defaultScale, angle, false);
                                            }
                                        } else if (sticker.getImageStickerImage().startsWith("http://") ||
                                                sticker.getImageStickerImage().startsWith("https://")) {
                                            imageLoader.load(
                                                    sticker.getImageStickerImage(),
                                                    new ImageStickerLoadListener(this, sticker, width, height, xPos, yPos, w, h, angle, 6),
                                                    new ErrorCallbackFactory(29), RequestPriority.IMMEDIATE);
                                        } else {
                                            if (imageProcessingJson.getIsOffline() == 0) {
                                                imageLoader.load(
                                                        Urls.imageBaseUrl + sticker.getImageStickerImage(),
                                                        new ImageStickerLoadListener(this, sticker, width, height, xPos, yPos, w, h, angle, 7),
                                                        new ErrorCallbackFactory(0), RequestPriority.IMMEDIATE);
                                            } else {
                                                Drawable drawable = Drawable.createFromStream(
                                                        activity.getAssets().open(sticker.getImageStickerImage()), null);
                                                DrawableSticker stickerDrawable = new DrawableSticker(drawable, width, height);
                                                imageStickerView.removeSticker(sticker.getId());
                                                stickerDrawable.setImagePath(sticker.getImageStickerImage());
                                                stickerDrawable.setOpacity(sticker.getOpacity());
                                                imageStickerView.addSticker(stickerDrawable, sticker.getId(), xPos, yPos, w, h, defaultScale, angle, true);
                                            }
                                        }
                                    }
                                    applyChangeToSnapshot(3, imageProcessingJson);
                                }

                                break;

                            // Removal needs no image and is applied to the layer and the snapshot
                            // directly.
                            case 3: // Remove
                                imageStickerView.removeSticker(sticker.getId());
                                applyChangeToSnapshot(2, imageProcessingJson);
                                break;

                            // The sticker with that id is made current, so replaceStickerImage
                            // changes the image of that sticker.
                            case 4: // Replace
                                imageStickerView.setCurrentSticker(sticker.getId());
                                replaceStickerImage(sticker.getImageStickerImage(), imageStickerView);
                                applyChangeToSnapshot(1, imageProcessingJson);
                                break;
                        }
                    }
                }

                // --- Stickers ---
                if (imageProcessingJson.getChangedStickerJson() != null) {
                    StickerJson sJson = imageProcessingJson.getChangedStickerJson();

                    // Same rules as for pictures, on stickerView. File URLs load through
                    // resolvePath, relative online names get Urls.imageBaseUrl, and offline names
                    // are handed to the image loader as given.
                    if (sJson != null && sJson.getReEdited() && sJson.getStatus() != null) {
                        switch (sJson.getStatus()) {
                            case 1: // Add
                                if (sJson.getStickerImage().startsWith("http://") ||
                                        sJson.getStickerImage().startsWith("https://")) {
                                    imageLoader.load(
                                            sJson.getStickerImage(),
                                            new StickerCallback(this, sJson, w, h, 0),
                                            new ErrorCallbackFactory(1), RequestPriority.IMMEDIATE);

                                } else if (sJson.getStickerImage().startsWith("file://")) {
                                    imageLoader.load(
                                            FileUtils2.resolvePath(sJson.getStickerImage()),
                                            new StickerCallback(this, sJson, w, h, 1),
                                            new ErrorCallbackFactory(2), RequestPriority.IMMEDIATE);
                                } else {
                                    if (imageProcessingJson.getIsOffline() == 1) {
                                        imageLoader.load(sJson.getStickerImage(), new StickerCallback
                                                (this, sJson, w, h, 2), new ErrorCallbackFactory(3), RequestPriority.IMMEDIATE);
                                    } else {
                                        imageLoader.load(Urls.imageBaseUrl + sJson.getStickerImage(), new StickerCallback
                                                        (this, sJson, w, h, 3),
                                                new ErrorCallbackFactory(3), RequestPriority.IMMEDIATE);
                                    }
                                }
                                applyChangeToSnapshot(4, imageProcessingJson);
                                break;

                            case 2: // Update
                                if (stickerView.findSticker(sJson.getId()) != null) {
                                    if (sJson.getStickerImage() != null && sJson.getStickerImage().length() > 0) {
                                        float width = sJson.getWidth();
                                        float height = sJson.getHeight();
                                        float xPos = sJson.getXPos();
                                        float yPos = sJson.getYPos();
                                        double angle = sJson.getAngle();
                                        if (sJson.getStickerImage().startsWith("file://")) {
                                            stickerBitmap = BitmapFactory.decodeFile(
                                                    sJson.getStickerImage().replace("file://", "")
                                            );
                                            stickerBitmap = copyBitmap(stickerBitmap);
                                            if (stickerBitmap != null) {
                                                BitmapDrawable drawable = new BitmapDrawable(getResources(), stickerBitmap);
                                                stickerView.removeSticker(sJson.getId());
                                                DrawableSticker stickerDrawable = new DrawableSticker(drawable, width, height);
                                                stickerDrawable.setImagePath(sJson.getStickerImage());
                                                stickerDrawable.setOpacity(sJson.getOpacity());
                                                stickerDrawable.setColorChange(sJson.getStickerColorChange());
                                                stickerDrawable.setVisible(sJson.getStickerVisible());
                                                // A stored colour is applied only while colour
                                                // change is switched on, and it is normalised before
                                                // Color.parseColor.
                                                if(sJson.getStickerColorChange()) {
                                                    if (sJson.getColor() != null && !sJson.getColor().isEmpty()) {
                                                        ActivityUtils.normalizeColor(sJson.getColor());
                                                        stickerDrawable.setColor(
                                                                Color.parseColor(
                                                                        ActivityUtils.normalizeColor(sJson.getColor())));
                                                    }
                                                }
                                                stickerView.addSticker(
                                                        stickerDrawable,
                                                        sJson.getId(),
                                                        xPos,
                                                        yPos,
                                                        w,
                                                        h,
                                                        defaultScale,
                                                        angle,
                                                        false);
                                            }
                                        } else if (sJson.getStickerImage().startsWith("http://") ||
                                                sJson.getStickerImage().startsWith("https://")) {
                                            imageLoader.load(
                                                    sJson.getStickerImage(),
                                                    new StickerLoadListener(this, sJson, width, height, xPos,
                                                            yPos, w, h, angle, 0),
                                                    new ErrorCallbackFactory(4), RequestPriority.IMMEDIATE);
                                        } else {
                                            if (imageProcessingJson.getIsOffline() == 0) {
                                                imageLoader.load(
                                                        Urls.imageBaseUrl + sJson.getStickerImage(),
                                                        new StickerLoadListener(this, sJson, width, height, xPos,
                                                                yPos, w, h, angle, 1),
                                                        new ErrorCallbackFactory(5), RequestPriority.IMMEDIATE);
                                            } else {
                                                Drawable drawable = Drawable.createFromStream(
                                                        activity.getAssets().open(sJson.getStickerImage()), null);
                                                DrawableSticker stickerDrawable = new DrawableSticker(drawable, width, height);
                                                stickerView.removeSticker(sJson.getId());
                                                stickerDrawable.setImagePath(sJson.getStickerImage());
                                                stickerDrawable.setOpacity(sJson.getOpacity());
                                                stickerDrawable.setColorChange(sJson.getStickerColorChange());
                                                stickerDrawable.setVisible(sJson.getStickerVisible());
                                                if(sJson.getStickerColorChange()) {
                                                    if (sJson.getColor() != null && !sJson.getColor().isEmpty()) {
                                                        ActivityUtils.normalizeColor(sJson.getColor());
                                                        stickerDrawable.setColor(
                                                                Color.parseColor(
                                                                        ActivityUtils.normalizeColor(sJson.getColor())));
                                                    }
                                                }
                                                stickerView.addSticker(stickerDrawable, sJson.getId(), xPos, yPos, w, h, defaultScale, angle, true);
                                            }
                                        }
                                        // After an update, the logo panel is refreshed from the
                                        // change (applyStickerStyles with isFromAdapter true).
                                        applyStickerStyles(null, sJson, true);
                                    }
                                    applyChangeToSnapshot(7, imageProcessingJson);
                                }
                                break;

                            case 3: // Remove
                                stickerView.removeSticker(sJson.getId());
                                applyChangeToSnapshot(6, imageProcessingJson);
                                applyStickerStyles(null, sJson, true);
                                break;

                            case 4: // Replace
                                stickerView.setCurrentSticker(sJson.getId());
                                replaceStickerImage(sJson.getStickerImage(), stickerView);
                                applyStickerStyles(null, sJson, true);
                                applyChangeToSnapshot(5, imageProcessingJson);
                                break;
                        }
                    }
                }

                // --- Text stickers ---
                if (imageProcessingJson.getChangedTextJson() != null) {
                    TextData textJson = imageProcessingJson.getChangedTextJson();
                    // A text change needs non-empty words; a change with empty text is skipped,
                    // even when it is a removal.
                    if (textJson != null && textJson.getText() != null && textJson.getText().length() > 0 &&
                            textJson.getReEdited() && textJson.getStatus() != null) {
                        switch (textJson.getStatus()) {
                            case 1: // Add
                                // Added and updated texts are placed by their stored nine-value
                                // matrix, not by x and y, and keep the id stored in the change.
                                TextSticker textDrawable = buildTextSticker(textJson);
                                Matrix matrix = new Matrix();
                                matrix.setValues(textJson.getValues());
                                textDrawable.applyMatrix(matrix);
                                textStickerView.addTransformedSticker(textDrawable, textJson.getId());
                                matrix.toString();
                                applyChangeToSnapshot(8, imageProcessingJson);
                                applyStickerStyles(textJson, null, true);
                                break;

                            // An update removes the old text and adds the rebuilt one under the
                            // same id.
                            case 2: // Update
                                textStickerView.removeSticker(textJson.getId());
                                textDrawable = buildTextSticker(textJson);
                                matrix = new Matrix();
                                matrix.setValues(textJson.getValues());
                                textDrawable.applyMatrix(matrix);
                                textStickerView.addTransformedSticker(textDrawable, textJson.getId());
                                matrix.toString();
                                applyChangeToSnapshot(11, imageProcessingJson);
                                applyStickerStyles(textJson, null, true);
                                break;

                            case 3: // Remove
                                textStickerView.removeSticker(textJson.getId());
                                applyChangeToSnapshot(10, imageProcessingJson);
                                break;
                        }
                    }
                }


                // Layer moves are replayed in list order on stickerView; each entry moves the
                // layer at fromPosition to toPosition.
                if (imageProcessingJson.getChangedLayerJson() != null &&
                        imageProcessingJson.getChangedLayerJson().getLayerPositionList() != null &&
                        imageProcessingJson.getChangedLayerJson().getLayerPositionList().size() != 0) {

                    ArrayList<StickerJson> stickerJson = (ArrayList<StickerJson>) imageProcessingJson.getStickerJson().clone();
                    for (int i = 0; i < imageProcessingJson.getChangedLayerJson().getLayerPositionList().size(); i++) {
                        int pos1 = imageProcessingJson.getChangedLayerJson().getLayerPositionList().get(i).getFromPosition();
                        int pos2 = imageProcessingJson.getChangedLayerJson().getLayerPositionList().get(i).getToPosition();

                        if (stickerJson.size() > pos1 && stickerJson.size() > pos2) {
                            Collections.swap(stickerJson, pos1, pos2);
                        }

                        stickerView.moveLayer(imageProcessingJson.getChangedLayerJson().getLayerPositionList().get(i).getFromPosition(),
                                imageProcessingJson.getChangedLayerJson().getLayerPositionList().get(i).getToPosition());
                    }
                    // The move is kept in layerPositionInfo so that a later history code 14 can
                    // record it.
                    layerPositionInfo.setAllValues(imageProcessingJson.getChangedLayerJson());
                    // This snapshot call receives the change set, so the layer order is recorded.
                    applyChangeToSnapshot(14, imageProcessingJson);
                }

                // The layer panel is refilled after each applied change set, unless the size check
                // returned early.
                refreshLayerList();
            }

        } catch (Throwable t) {
            // Any failure, such as a colour string Color.parseColor rejects or a missing asset,
            // stops the remaining sections and shows the processing error.
            t.printStackTrace();
            if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                showErrorDialog(getString(R.string.err_process_img), getString(R.string.error));
            }
        }
    }

    /**
     * Tooltip in the dark style, anchored below the close button (overlayView). DismissCallback is
     * registered for its dismissal.
     */
    public final void showTooltip(String message) {
        try {
            if (ActivityUtils.isActivityValid(activity)) {
                PopupOwner.Builder builder = new PopupOwner.Builder(
                        overlayView, R.style.TooltipDarkBackground);
                // Outside touches do not dismiss it.
                builder.showOverlay = true;
                builder.gravity = Gravity.BOTTOM;
                builder.dismissListener = new DismissCallback(this);
                builder.text = message;
                builder.show();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    // Applies a saved project state to the editor: frame, background, canvas size and the changed layers.
    public final void applyProject(DesignJson project) {
        if (project != null) {
            try {
                // Frame image
                if (project.getFrameJson() != null) {
                    // Frame and background come from the full frame and background parts, not the
                    // changed parts. Relative online names get Urls.baseUrl in front.
                    if (project.getFrameJson().getFrameImage() != null && project.getFrameJson().getFrameImage().length() > 0) {
                        if (!project.getFrameJson().getFrameImage().startsWith("http://")
                                && !project.getFrameJson().getFrameImage().startsWith("https://")
                                && !project.getFrameJson().getFrameImage().startsWith("file://")) {
                            if (project.getIsOffline() == 0) {
                                frameImagePath = Urls.baseUrl + project.getFrameJson().getFrameImage();
                                loadImageInto(frameImageView, Urls.baseUrl + project.getFrameJson().getFrameImage());
                            } else {
                                frameImagePath = project.getFrameJson().getFrameImage();
                                loadImageInto(frameImageView, project.getFrameJson().getFrameImage());
                            }
                        } else {
                            frameImagePath = project.getFrameJson().getFrameImage();
                            loadImageInto(frameImageView, project.getFrameJson().getFrameImage());
                        }
                    } else {
                        frameImageView.setImageBitmap(null);
                        if (project.getFrameJson() != null && project.getFrameJson().getFrameColor() != null
                                && !project.getFrameJson().getFrameColor().isEmpty()) {
                            frameImageView.setBackgroundColor(Color.parseColor(project.getFrameJson().getFrameColor()));
                        }
                    }
                } else {
                    // A design without a frame part clears the frame image.
                    frameImageView.setImageResource(0);
                }
                // Background image
                if (project.getBackgroundJson() != null) {
                    if (project.getBackgroundJson().getBackgroundImage() != null && project.getBackgroundJson().getBackgroundImage().length() > 0) {
                        if (!project.getBackgroundJson().getBackgroundImage().startsWith("http://")
                                && !project.getBackgroundJson().getBackgroundImage().startsWith("https://")
                                && !project.getBackgroundJson().getBackgroundImage().startsWith("file://")) {
                            if (project.getIsOffline() == 0) {
                                backgroundImagePath = Urls.baseUrl + project.getBackgroundJson().getBackgroundImage();
                                loadImageInto(backgroundView, Urls.baseUrl + project.getBackgroundJson().getBackgroundImage());
                            } else {
                                backgroundImagePath = project.getBackgroundJson().getBackgroundImage();
                                loadImageInto(backgroundView, project.getBackgroundJson().getBackgroundImage());
                            }
                        } else {
                            backgroundImagePath = project.getBackgroundJson().getBackgroundImage();
                            loadImageInto(backgroundView, project.getBackgroundJson().getBackgroundImage());
                        }
                    } else {
                        // Without an image, the background path is cleared and the view shows the
                        // stored colour.
                        backgroundView.setImageBitmap(null);
                        backgroundImagePath = "";
                        if (project.getBackgroundJson().getBackgroundColor() != null
                                && !project.getBackgroundJson().getBackgroundColor().isEmpty()) {
                            backgroundView.setBackgroundColor(Color.parseColor(project.getBackgroundJson().getBackgroundColor()));
                            // ArgChecks.backgroundColor mirrors the view background, so code
                            // reading it sees the same color. An empty color string sets both to
                            // transparent (0).
                            ArgChecks.backgroundColor = Color.parseColor(project.getBackgroundJson().getBackgroundColor());
                        } else {
                            backgroundView.setBackgroundColor(Color.TRANSPARENT);
                            ArgChecks.backgroundColor = Color.TRANSPARENT;
                        }
                    }
                }
                // Canvas size
                float projectWidth = project.getWidth();
                float projectHeight = project.getHeight();
                // A zero size leaves the method here: currentProject is not replaced, nothing is
                // saved, and the layers keep their current content.
                if (projectWidth == 0.0f || projectHeight == 0.0f) {
                    if (ActivityUtils.isValid(activity) && isAdded()) {
                        showErrorDialog(getString(com.digitalmarketing.slideshowmaker.R.string.err_process_img),
                                getString(com.digitalmarketing.slideshowmaker.R.string.error));
                    }
                    return;
                }
                imageStickerView.setCanvasSize(projectWidth, projectHeight);
                stickerView.setCanvasSize(projectWidth, projectHeight);
                textStickerView.setCanvasSize(projectWidth, projectHeight);
                if (aspectSource.getVideoAspectX() != null && aspectSource.getVideoAspectY() != null) {
                    cardView.setAspectRatio(projectWidth / projectHeight, projectWidth, projectHeight);
                }
                cardView.setRestartActivity(this);

                // Image stickers
                if (project.getImageStickerJson() != null && project.getChangedImageStickerJson() != null) {
                    // Each change is reversed against the stored lists. Status 1 (added) removes
                    // the sticker, 2 (updated) puts back the stored entry with that id, 3
                    // (removed) adds it back from the changed part, and 4 reloads the stored image
                    // into the sticker.
                    ArrayList<ImageStickerJson> imageStickerList = project.getImageStickerJson();
                    ImageStickerJson recentImageSticker = project.getChangedImageStickerJson();
                    int status = recentImageSticker.getStatus();
                    if (status == 1) {
                        imageStickerView.removeSticker(recentImageSticker.getId());
                    } else if (status == 2) {
                        // binarySearch needs the stored list sorted by id. An id that is not found
                        // gives a negative index, get throws, and the outer catch shows the
                        // processing error.
                        ImageStickerJson currentImageSticker = imageStickerList.get(Collections.binarySearch(imageStickerList,
                                new ImageStickerJson(project.getChangedImageStickerJson().getId()),
                                new ItemComparator(17)));
                        // An entry not marked reEdited is removed and added again from its stored
                        // file, URL or asset. A reEdited entry is rebuilt the same way, but only
                        // while the layer still holds a sticker with that id.
                        if (!currentImageSticker.getReEdited()) {
                            imageStickerView.removeSticker(currentImageSticker.getId());
                            if (currentImageSticker.getImageStickerImage() != null
                                    && currentImageSticker.getImageStickerImage().length() > 0) {
                                float stickerWidth = currentImageSticker.getWidth();
                                float stickerHeight = currentImageSticker.getHeight();
                                float stickerXPos = currentImageSticker.getXPos();
                                float stickerYPos = currentImageSticker.getYPos();
                                double stickerAngle = currentImageSticker.getAngle();
                                if (currentImageSticker.getImageStickerImage().startsWith("file://")) {
                                    if ((restoredImageStickerBitmap = BitmapUtils.scaleBitmap(BitmapFactory.decodeFile(currentImageSticker.getImageStickerImage().replace("file://", "")),
                                            stickerWidth, stickerHeight)) != null) {
                                        BitmapDrawable drawable = new BitmapDrawable(getResources(), restoredImageStickerBitmap);
                                        DrawableSticker stickerDrawable = new DrawableSticker(drawable);
                                        imageStickerView.removeSticker(currentImageSticker.getId());
                                        stickerDrawable.setImagePath(currentImageSticker.getImageStickerImage());
                                        stickerDrawable.setOpacity(currentImageSticker.getOpacity());
                                        imageStickerView.addSticker(stickerDrawable, currentImageSticker.getId(),
                                                stickerXPos, stickerYPos, projectWidth, projectHeight,
                                                defaultScale, stickerAngle, false);
                                    }
                                } else if (currentImageSticker.getImageStickerImage().startsWith("http://")
                                        || currentImageSticker.getImageStickerImage().startsWith("https://")) {
                                    imageLoader.load(currentImageSticker.getImageStickerImage(),
                                            new ImageStickerLoadListener(this, currentImageSticker, stickerWidth, stickerHeight,
                                                    stickerXPos, stickerYPos, projectWidth, projectHeight, stickerAngle, 0),
                                            new ErrorCallbackFactory(15), RequestPriority.IMMEDIATE);
                                } else if (project.getIsOffline() == 0) {
                                    String prefix = Urls.prefix;
                                    currentImageSticker.getImageStickerImage();
                                    String url = Urls.baseUrl + currentImageSticker.getImageStickerImage();
                                    imageLoader.load(url,
                                            new ImageStickerLoadListener(this, currentImageSticker, stickerWidth, stickerHeight,
                                                    stickerXPos, stickerYPos, projectWidth, projectHeight, stickerAngle, 1),
                                            new ErrorCallbackFactory(16), RequestPriority.IMMEDIATE);
                                } else {
                                    DrawableSticker stickerDrawable = new DrawableSticker(Drawable.createFromStream(activity.getAssets()
                                            .open(currentImageSticker.getImageStickerImage()), null), stickerWidth, stickerHeight);
                                    stickerDrawable.setImagePath(currentImageSticker.getImageStickerImage());
                                    stickerDrawable.setOpacity(currentImageSticker.getOpacity());
                                    imageStickerView.removeSticker(currentImageSticker.getId());
                                    imageStickerView.addSticker(stickerDrawable, currentImageSticker.getId(),
                                            stickerXPos, stickerYPos, projectWidth, projectHeight,
                                            defaultScale, stickerAngle, true);
                                }
                            }
                        } else {
                            Sticker holder = imageStickerView.findSticker(currentImageSticker.getId());
                            if (holder != null && currentImageSticker.getImageStickerImage() != null && currentImageSticker.getImageStickerImage().length() > 0) {
                                float editedWidth = currentImageSticker.getWidth();
                                float editedHeight = currentImageSticker.getHeight();
                                float editedX = currentImageSticker.getXPos();
                                float editedY = currentImageSticker.getYPos();
                                double editedAngle = currentImageSticker.getAngle();
                                if (currentImageSticker.getImageStickerImage().startsWith("file://")) {
                                    if ((editedImageStickerBitmap = BitmapUtils.scaleBitmap(BitmapFactory.decodeFile(currentImageSticker.getImageStickerImage().replace("file://", "")),
                                            editedWidth, editedHeight)) != null) {
                                        BitmapDrawable drawable = new BitmapDrawable(getResources(), editedImageStickerBitmap);
                                        imageStickerView.removeSticker(currentImageSticker.getId());
                                        DrawableSticker stickerDrawable = new DrawableSticker(drawable);
                                        stickerDrawable.setImagePath(currentImageSticker.getImageStickerImage());
                                        stickerDrawable.setOpacity(currentImageSticker.getOpacity());
                                        imageStickerView.addSticker(stickerDrawable, currentImageSticker.getId(), editedX, editedY,
                                                projectWidth, projectHeight, defaultScale, editedAngle, false);
                                    }
                                } else if (currentImageSticker.getImageStickerImage().startsWith("http://")
                                        || currentImageSticker.getImageStickerImage().startsWith("https://")) {
                                    imageLoader.load(currentImageSticker.getImageStickerImage(),
                                            new ImageStickerLoadListener(this, currentImageSticker, editedWidth, editedHeight,
                                                    editedX, editedY, projectWidth, projectHeight, editedAngle, 2),
                                            new ErrorCallbackFactory(17), RequestPriority.IMMEDIATE);
                                } else if (project.getIsOffline() == 0) {
                                    String prefix = Urls.prefix;
                                    currentImageSticker.getImageStickerImage();
                                    imageLoader.load(Urls.baseUrl + currentImageSticker.getImageStickerImage(),
                                            new ImageStickerLoadListener(this, currentImageSticker, editedWidth, editedHeight,
                                                    editedX, editedY, projectWidth, projectHeight, editedAngle, 3),
                                            new ErrorCallbackFactory(18), RequestPriority.IMMEDIATE);
                                } else {
                                    Drawable createFromStream = Drawable.createFromStream(activity.getAssets().open(currentImageSticker.getImageStickerImage()), null);
                                    DrawableSticker stickerDrawable = new DrawableSticker(createFromStream, editedWidth, editedHeight);
                                    imageStickerView.removeSticker(currentImageSticker.getId());
                                    stickerDrawable.setImagePath(currentImageSticker.getImageStickerImage());
                                    stickerDrawable.setOpacity(currentImageSticker.getOpacity());
                                    imageStickerView.addSticker(stickerDrawable, currentImageSticker.getId(), editedX, editedY,
                                            projectWidth, projectHeight, defaultScale, editedAngle, true);
                                }
                            }
                        }
                    } else if (status == 3) {
                        // A removed picture is added back with its stored size, position and
                        // angle. An empty image name adds nothing.
                        if (recentImageSticker.getImageStickerImage() != null
                                && recentImageSticker.getImageStickerImage().length() > 0) {
                            float stickerWidth = recentImageSticker.getWidth();
                            float stickerHeight = recentImageSticker.getHeight();
                            float stickerX = recentImageSticker.getXPos();
                            float stickerY = recentImageSticker.getYPos();
                            double stickerAngle = recentImageSticker.getAngle();
                            if (recentImageSticker.getImageStickerImage().startsWith("file://")) {
                                if ((addedImageStickerBitmap = BitmapUtils.scaleBitmap(BitmapFactory.decodeFile(recentImageSticker.getImageStickerImage().replace("file://", "")),
                                        stickerWidth, stickerHeight)) != null) {
                                    BitmapDrawable bitmapOnLine = new BitmapDrawable(getResources(), addedImageStickerBitmap);
                                    DrawableSticker stickerDrawable = new DrawableSticker(bitmapOnLine);
                                    stickerDrawable.setImagePath(recentImageSticker.getImageStickerImage());
                                    stickerDrawable.setOpacity(recentImageSticker.getOpacity());
                                    imageStickerView.addSticker(stickerDrawable, recentImageSticker.getId(), stickerX,
                                            stickerY, projectWidth, projectHeight, defaultScale, stickerAngle, false);
                                }
                            } else if (recentImageSticker.getImageStickerImage().startsWith("http://")
                                    || recentImageSticker.getImageStickerImage().startsWith("https://")) {
                                imageLoader.load(recentImageSticker.getImageStickerImage(),
                                        new ImageStickerLoadListener(this, stickerWidth, stickerHeight, recentImageSticker,
                                                stickerX, stickerY, projectWidth, projectHeight, stickerAngle, 4),
                                        new ErrorCallbackFactory(19), RequestPriority.IMMEDIATE);
                            } else if (project.getIsOffline() != 0) {
                                DrawableSticker stickerDrawable = new DrawableSticker(Drawable.createFromStream(activity.getAssets()
                                        .open(recentImageSticker.getImageStickerImage()), null), stickerWidth, stickerHeight);
                                stickerDrawable.setImagePath(recentImageSticker.getImageStickerImage());
                                stickerDrawable.setOpacity(recentImageSticker.getOpacity());
                                imageStickerView.addSticker(stickerDrawable, recentImageSticker.getId(), stickerX,
                                        stickerY, projectWidth, projectHeight, defaultScale, stickerAngle, true);
                            } else {
                                String prefix = Urls.prefix;
                                recentImageSticker.getImageStickerImage();
                                imageLoader.load(Urls.baseUrl + recentImageSticker.getImageStickerImage(),
                                        new ImageStickerLoadListener(this, stickerWidth, stickerHeight, recentImageSticker,
                                                stickerX, stickerY, projectWidth, projectHeight, stickerAngle, 5),
                                        new ErrorCallbackFactory(20), RequestPriority.IMMEDIATE);
                            }
                        }
                    } else if (status == 4) {
                        ImageStickerJson currentImageSticker2 = imageStickerList.get(Collections.binarySearch(imageStickerList,
                                new ImageStickerJson(project.getChangedImageStickerJson().getId()),
                                new ItemComparator(16)));
                        imageStickerView.setCurrentSticker(currentImageSticker2.getId());
                        replaceStickerImage(currentImageSticker2.getImageStickerImage(), imageStickerView);
                    }
                }
                // Standard stickers
                if (project.getChangedStickerJson() != null && project.getChangedStickerJson() != null) {
                    ArrayList<StickerJson> stickerList = project.getStickerJson();
                    StickerJson recentSticker = project.getChangedStickerJson();
                    int status = recentSticker.getStatus();
                    // Logos follow the same four cases. After an update, a restored removal or a
                    // replace, the logo panel is refreshed with applyStickerStyles.
                    if (status == 1) {
                        stickerView.removeSticker(recentSticker.getId());
                    } else if (status == 2) {
                        StickerJson currentSticker = stickerList.get(Collections.binarySearch(stickerList,
                                new StickerJson(project.getChangedStickerJson().getId()),
                                new ItemComparator(19)));
                        if (!currentSticker.getReEdited()) {
                            stickerView.removeSticker(currentSticker.getId());
                            if (currentSticker.getStickerImage() != null
                                    && currentSticker.getStickerImage().length() > 0) {
                                float stickerWidth = currentSticker.getWidth();
                                float stickerHeight = currentSticker.getHeight();
                                float stickerX = currentSticker.getXPos();
                                float stickerY = currentSticker.getYPos();
                                double angle = currentSticker.getAngle();
                                if (currentSticker.getStickerImage().startsWith("file://")) {
                                    // Standard stickers keep the full decoded bitmap through
                                    // Bitmap.createBitmap and hand the saved size to
                                    // DrawableSticker. Image stickers above are resized instead.
                                    if ((restoredStickerBitmap = copyBitmap(BitmapFactory.decodeFile(currentSticker.getStickerImage().replace("file://", "")))) != null) {
                                        BitmapDrawable drawable = new BitmapDrawable(getResources(), restoredStickerBitmap);
                                        DrawableSticker stickerDrawable = new DrawableSticker(drawable, stickerWidth, stickerHeight);
                                        stickerView.removeSticker(currentSticker.getId());
                                        stickerDrawable.setImagePath(currentSticker.getStickerImage());
                                        stickerDrawable.setOpacity(currentSticker.getOpacity());
                                        stickerDrawable.setColorChange(currentSticker.getStickerColorChange());
                                        stickerDrawable.setVisible(currentSticker.getStickerVisible());
                                        if (currentSticker.getStickerColorChange() && currentSticker.getColor() != null && !currentSticker.getColor().isEmpty()) {
                                            ActivityUtils.normalizeColor(currentSticker.getColor());
                                            stickerDrawable.setColor(Color.parseColor(ActivityUtils.normalizeColor(currentSticker.getColor())));
                                        }
                                        stickerView.addSticker(stickerDrawable, currentSticker.getId(), stickerX, stickerY, projectWidth, projectHeight, defaultScale, angle, false);
                                    }
                                } else if (currentSticker.getStickerImage().startsWith("http://")
                                        || currentSticker.getStickerImage().startsWith("https://")) {
                                    imageLoader.load(currentSticker.getStickerImage(),
                                            new StickerLoadListener(this, currentSticker, stickerWidth, stickerHeight,
                                                    stickerX, stickerY, projectWidth, projectHeight, angle, 2),
                                            new ErrorCallbackFactory(21), RequestPriority.IMMEDIATE);
                                } else if (project.getIsOffline() == 0) {
                                    String prefix = Urls.prefix;
                                    currentSticker.getStickerImage();
                                    imageLoader.load(Urls.baseUrl + currentSticker.getStickerImage(),
                                            new StickerLoadListener(this, currentSticker, stickerWidth, stickerHeight,
                                                    stickerX, stickerY, projectWidth, projectHeight, angle, 3),
                                            new ErrorCallbackFactory(22), RequestPriority.IMMEDIATE);
                                } else {
                                    Drawable createFromStream = Drawable.
                                            createFromStream(activity.getAssets().open(currentSticker.getStickerImage()), null);
                                    DrawableSticker stickerDrawable = new DrawableSticker(createFromStream, stickerWidth, stickerHeight);
                                    stickerDrawable.setImagePath(currentSticker.getStickerImage());
                                    stickerDrawable.setOpacity(currentSticker.getOpacity());
                                    stickerDrawable.setColorChange(currentSticker.getStickerColorChange());
                                    stickerDrawable.setVisible(currentSticker.getStickerVisible());
                                    if (currentSticker.getStickerColorChange() && currentSticker.getColor() != null && !currentSticker.getColor().isEmpty()) {
                                        ActivityUtils.normalizeColor(currentSticker.getColor());
                                        stickerDrawable.setColor(Color.parseColor(ActivityUtils.normalizeColor(currentSticker.getColor())));
                                    }
                                    stickerView.removeSticker(currentSticker.getId());
                                    stickerView.addSticker(stickerDrawable, currentSticker.getId(), stickerX, stickerY, projectWidth, projectHeight, defaultScale, angle, true);
                                }
                            }
                        } else {
                            Sticker holder = stickerView.findSticker(currentSticker.getId());
                            if (holder != null && currentSticker.getStickerImage() != null
                                    && currentSticker.getStickerImage().length() > 0) {
                                float editedWidth = currentSticker.getWidth();
                                float editedHeight = currentSticker.getHeight();
                                float editedX = currentSticker.getXPos();
                                float editedY = currentSticker.getYPos();
                                double editedAngle = currentSticker.getAngle();
                                if (currentSticker.getStickerImage().startsWith("file://")) {
                                    String stickerImage = currentSticker.getStickerImage();
                                    if ((editedStickerBitmap = copyBitmap(BitmapFactory.decodeFile(stickerImage.replace("file://", "")))) != null) {
                                        BitmapDrawable drawable = new BitmapDrawable(getResources(), editedStickerBitmap);
                                        stickerView.removeSticker(currentSticker.getId());
                                        DrawableSticker stickerDrawable = new DrawableSticker(drawable, editedWidth, editedHeight);
                                        stickerDrawable.setImagePath(currentSticker.getStickerImage());
                                        stickerDrawable.setOpacity(currentSticker.getOpacity());
                                        stickerDrawable.setColorChange(currentSticker.getStickerColorChange());
                                        stickerDrawable.setVisible(currentSticker.getStickerVisible());
                                        if (currentSticker.getStickerColorChange() && currentSticker.getColor() != null && !currentSticker.getColor().isEmpty()) {
                                            ActivityUtils.normalizeColor(currentSticker.getColor());
                                            stickerDrawable.setColor(Color.parseColor(ActivityUtils.normalizeColor(currentSticker.getColor())));
                                        }
                                        stickerView.addSticker(stickerDrawable, currentSticker.getId(), editedX, editedY, projectWidth, projectHeight, defaultScale, editedAngle, false);
                                    }
                                } else if (currentSticker.getStickerImage().startsWith("http://")
                                        || currentSticker.getStickerImage().startsWith("https://")) {
                                    imageLoader.load(currentSticker.getStickerImage(),
                                            new StickerLoadListener(this, currentSticker, editedWidth, editedHeight,
                                                    editedX, editedY, projectWidth, projectHeight, editedAngle, 4),
                                            new ErrorCallbackFactory(23), RequestPriority.IMMEDIATE);
                                } else if (project.getIsOffline() != 0) {
                                    Drawable createFromStream = Drawable.
                                            createFromStream(activity.getAssets().open(currentSticker.getStickerImage()), null);
                                    DrawableSticker stickerDrawable = new DrawableSticker(createFromStream, editedWidth, editedHeight);
                                    stickerView.removeSticker(currentSticker.getId());
                                    stickerDrawable.setImagePath(currentSticker.getStickerImage());
                                    stickerDrawable.setOpacity(currentSticker.getOpacity());
                                    stickerDrawable.setColorChange(currentSticker.getStickerColorChange());
                                    stickerDrawable.setVisible(currentSticker.getStickerVisible());
                                    if (currentSticker.getStickerColorChange() && currentSticker.getColor() != null && !currentSticker.getColor().isEmpty()) {
                                        ActivityUtils.normalizeColor(currentSticker.getColor());
                                        stickerDrawable.setColor(Color.parseColor(ActivityUtils.normalizeColor(currentSticker.getColor())));
                                    }
                                    stickerView.addSticker(stickerDrawable, currentSticker.getId(), editedX, editedY, projectWidth, projectHeight, defaultScale, editedAngle, true);
                                } else {
                                    String prefix = Urls.prefix;
                                    currentSticker.getStickerImage();
                                    imageLoader.load(Urls.baseUrl + currentSticker.getStickerImage(),
                                            new StickerLoadListener(this, currentSticker, editedWidth, editedHeight,
                                                    editedX, editedY, projectWidth, projectHeight, editedAngle, 5),
                                            new ErrorCallbackFactory(24), RequestPriority.IMMEDIATE);
                                }
                            }
                        }
                        applyStickerStyles(null, currentSticker, true);
                    } else if (status == 3) {
                        if (recentSticker.getStickerImage() != null
                                && recentSticker.getStickerImage().length() > 0) {
                            float stickerWidth = recentSticker.getWidth();
                            float stickerHeight = recentSticker.getHeight();
                            float stickerX = recentSticker.getXPos();
                            float stickerY = recentSticker.getYPos();
                            double angle = recentSticker.getAngle();
                            if (recentSticker.getStickerImage().startsWith("file://")) {
                                if ((addedStickerBitmap = copyBitmap(BitmapFactory.decodeFile(recentSticker.getStickerImage().replace("file://", "")))) != null) {
                                    BitmapDrawable drawable = new BitmapDrawable(getResources(), addedStickerBitmap);
                                    DrawableSticker stickerDrawable = new DrawableSticker(drawable, stickerWidth, stickerHeight);
                                    stickerDrawable.setImagePath(recentSticker.getStickerImage());
                                    stickerDrawable.setOpacity(recentSticker.getOpacity());
                                    stickerDrawable.setColorChange(recentSticker.getStickerColorChange());
                                    stickerDrawable.setVisible(recentSticker.getStickerVisible());
                                    if (recentSticker.getStickerColorChange() && recentSticker.getColor() != null && !recentSticker.getColor().isEmpty()) {
                                        ActivityUtils.normalizeColor(recentSticker.getColor());
                                        stickerDrawable.setColor(Color.parseColor(ActivityUtils.normalizeColor(recentSticker.getColor())));
                                    }
                                    stickerView.addSticker(stickerDrawable, recentSticker.getId(), stickerX, stickerY, projectWidth, projectHeight, defaultScale, angle, false);
                                }
                            } else if (recentSticker.getStickerImage().startsWith("http://")
                                    || recentSticker.getStickerImage().startsWith("https://")) {
                                imageLoader.load(recentSticker.getStickerImage(),
                                        new StickerLoadListener(this, stickerWidth, stickerHeight, recentSticker,
                                                stickerX, stickerY, projectWidth, projectHeight, angle, 6),
                                        new ErrorCallbackFactory(25), RequestPriority.IMMEDIATE);
                            } else if (project.getIsOffline() == 0) {
                                String prefix = Urls.prefix;
                                recentSticker.getStickerImage();
                                imageLoader.load(Urls.baseUrl + recentSticker.getStickerImage(),
                                        new StickerLoadListener(this, stickerWidth, stickerHeight, recentSticker,
                                                stickerX, stickerY, projectWidth, projectHeight, angle, 7),
                                        new ErrorCallbackFactory(26), RequestPriority.IMMEDIATE);
                            } else {
                                Drawable createFromStream = Drawable.
                                        createFromStream(activity.getAssets().open(recentSticker.getStickerImage()), null);
                                DrawableSticker stickerDrawable = new DrawableSticker(createFromStream, stickerWidth, stickerHeight);
                                stickerDrawable.setImagePath(recentSticker.getStickerImage());
                                stickerDrawable.setOpacity(recentSticker.getOpacity());
                                stickerDrawable.setColorChange(recentSticker.getStickerColorChange());
                                stickerDrawable.setVisible(recentSticker.getStickerVisible());
                                if (recentSticker.getStickerColorChange() && recentSticker.getColor() != null && !recentSticker.getColor().isEmpty()) {
                                    ActivityUtils.normalizeColor(recentSticker.getColor());
                                    stickerDrawable.setColor(Color.parseColor(ActivityUtils.normalizeColor(recentSticker.getColor())));
                                }
                                stickerView.addSticker(stickerDrawable, recentSticker.getId(), stickerX, stickerY, projectWidth, projectHeight, defaultScale, angle, true);
                            }
                            applyStickerStyles(null, recentSticker, true);
                        }
                    } else if (status == 4) {
                        StickerJson currentSticker2 = stickerList.get(Collections.binarySearch(stickerList,
                                new StickerJson(project.getChangedStickerJson().getId()),
                                new ItemComparator(18)));
                        stickerView.setCurrentSticker(currentSticker2.getId());
                        replaceStickerImage(currentSticker2.getStickerImage(), stickerView);
                        applyStickerStyles(null, currentSticker2, true);
                    }
                }
                // Text stickers
                if (project.getTextJson() != null && project.getChangedTextJson() != null) {
                    // Texts: status 1 removes the added text; 2 rebuilds the stored text, by
                    // matrix when reEdited and otherwise by x, y and angle; 3 adds the removed
                    // text back by its matrix.
                    ArrayList<TextData> textList = project.getTextJson();
                    TextData textJson = project.getChangedTextJson();
                    int status = textJson.getStatus();
                    if (status == 1) {
                        textStickerView.removeSticker(textJson.getId());
                    } else if (status == 2) {
                        TextData currentText = textList.get(Collections.binarySearch(textList,
                                new TextData(project.getChangedTextJson().getId()),
                                new ItemComparator(20)));
                        textStickerView.removeSticker(currentText.getId());
                        if (currentText.getReEdited()) {
                            TextSticker drawable = buildTextSticker(currentText);
                            Matrix matrix = new Matrix();
                            matrix.setValues(currentText.getValues());
                            drawable.setMatrix(matrix);
                            textStickerView.addTransformedSticker(drawable, currentText.getId());
                            matrix.getValues(new float[9]);
                            matrix.toString();
                            matrix.isIdentity();
                        } else {
                            currentText.toString();
                            TextSticker styledText = buildTextSticker(currentText);
                            float x = currentText.getXPos();
                            float y = currentText.getYPos();
                            double angle = currentText.getAngle();
                            StickerView view = textStickerView;
                            int id = currentText.getId();
                            // The canvas size is set on the layer before placement, including the
                            // deferred placement posted below.
                            view.canvasWidth = projectWidth;
                            view.canvasHeight = projectHeight;
                            // Place the text now if the view has been laid out, otherwise after layout
                            if (view.isLaidOut()) {
                                view.addTextStickerAt(styledText, id, x, y, projectWidth, projectHeight, angle);
                            } else {
                                view.post(new AddTextStickerRunnable(view, styledText, id, x, y, projectWidth, projectHeight, angle));
                            }
                        }
                        applyStickerStyles(currentText, null, true);
                    } else if (status == 3) {
                        TextSticker empty = buildTextSticker(textJson);
                        Matrix matrix = new Matrix();
                        matrix.setValues(textJson.getValues());
                        empty.setMatrix(matrix);
                        textStickerView.addTransformedSticker(empty, textJson.getId());
                        matrix.toString();
                        applyStickerStyles(textJson, null, true);
                    }
                }
                // Layer positions
                if (project.getChangedLayerJson() != null && project.getChangedLayerJson().getLayerPositionList() != null) {
                    // Layer moves are replayed backwards: each entry moves the layer from
                    // toPosition to fromPosition, the opposite direction to applyChanges.
                    if (project.getChangedLayerJson().getLayerPositionList().size() != 0) {
                        ArrayList<StickerJson> positionList = (ArrayList<StickerJson>)
                                project.getStickerJson().clone();
                        for (int i2 = 0; i2 < project.getChangedLayerJson().getLayerPositionList().size(); i2++) {
                            int from = project.getChangedLayerJson().getLayerPositionList().get(i2).getFromPosition();
                            int to = project.getChangedLayerJson().getLayerPositionList().get(i2).getToPosition();
                            if (positionList.size() > from && positionList.size() > to) {
                                Collections.swap(positionList, from, to);
                            }
                            stickerView.moveLayer(project.getChangedLayerJson().getLayerPositionList().get(i2).getToPosition(),
                                    project.getChangedLayerJson().getLayerPositionList().get(i2).getFromPosition());
                        }
                        refreshLayerList();
                    }
                }
            } catch (Throwable exception) {
                // A failure anywhere above shows the processing error and then, unlike the
                // zero-size return, falls through to the steps below.
                exception.printStackTrace();
                if (ActivityUtils.isValid(activity) && isAdded()) {
                    showErrorDialog(getString(com.digitalmarketing.slideshowmaker.R.string.err_process_img),
                            getString(com.digitalmarketing.slideshowmaker.R.string.error));
                }
            }
            // A clone of the applied snapshot becomes currentProject. If cloning fails,
            // currentProject becomes null, and history calls return early until it is set again.
            try {
                currentProject = project.clone();
            } catch (Throwable exception) {
                exception.toString();
                currentProject = null;
            }
            refreshLayerList();
            // The restored design is written back to the slideshow and the database through
            // applySampleImage.
            applySampleImage("");
        }
    }

    @Override
    public final void toTitleCase() {
        // Style 3 in buildTextSticker, applied by rebuilding the text and replacing it in the
        // layer.
        stickerChanged = true;

        if (null != textStickerView) {
            Sticker currentSticker = textStickerView.getCurrentSticker();
            if (null != currentSticker && currentSticker instanceof TextSticker) {

                TextSticker textSticker = (TextSticker) currentSticker;
                TextData textData = textSticker.toTextData();
                textData.setTextStyle(3);
                TextSticker newSticker = buildTextSticker(textData);
                textStickerView.replaceSticker(newSticker);
            }
        }
    }

    /**
     * Returns the design whose id matches p, or null when the slideshow is null or empty, p is -1,
     * or no design matches. The list is sorted in place first, so the slideshow's design order
     * changes. The search relies on that sort leaving the list in the order the search comparator
     * expects, and the index it finds is kept in canvasWidth for saveEditorState.
     */
    public final DesignJson findItemById(SlideShowJson d, int p) {
        DesignJson data = null;
        try {
            if (null != d && null != d.getImageSequence() && d.getImageSequence().size() > 0 && p != -1) {
                Collections.sort(d.getImageSequence(), new ItemComparator(14));

                DesignJson key = new DesignJson(p, 0);
                canvasWidth = Collections.binarySearch(d.getImageSequence(), key, new ItemComparator(15));
                if (canvasWidth >= 0 && d.getImageSequence().size() > canvasWidth)
                    data = d.getImageSequence().get(canvasWidth);
            }
        } catch (Throwable th) {
            // Failures are logged to Crashlytics, and null is returned.
            th.printStackTrace();
            if (FirebaseCrashlytics.getInstance() != null) {
                FirebaseCrashlytics.getInstance().log("NEWEditorFragmentMarketing Video Maker: jsonListObject return null from FindJson ID function.");
                FirebaseCrashlytics.getInstance().recordException(th);
            }
        }
        return data;
    }

    @Override
    public final void onStopTracking() {
        // Records the selected text's current state as history code 11; the shadow and opacity
        // handlers above only redraw.
        stickerChanged = true;
        if (textStickerView != null) {
            Sticker currentSticker = textStickerView.getCurrentSticker();
            if (null != currentSticker && currentSticker instanceof TextSticker) {
                saveHistoryState(11, currentSticker);
            }
        }
    }

    /**
     * Handles the position slider change event
     *
     * @param progress slider progress
     */
    @Override
    public final void onPositionSliderChanged(float progress) {

        /**
         * Move the sticker when lock position is unchecked
         */
        if (!positionLocked) {
            tooltipShown = false;
            Sticker sticker = selectedSticker;
            // Routing uses the constructor's type values: a TextSticker with selectedStickerType 1
            // goes to textStickerView, a DrawableSticker with 2 to imageStickerView, and
            // everything else, including no selection, to stickerView.
            if (null != sticker && sticker instanceof TextSticker && selectedStickerType == imageStickerType) {
                textStickerView.moveSticker(progress);
            } else if (null != sticker && sticker instanceof DrawableSticker && selectedStickerType == textStickerType) {
                imageStickerView.moveSticker(progress);
            } else {
                stickerView.moveSticker(progress);
            }
        } else {
            /**
             * Show a tooltip to uncheck lock position when the position
             * slider is moved while lock position is checked
             */
            if (!tooltipShown) {
                if (ActivityUtils.isValid(activity) && isAdded()) {
                    showTooltip(
                            getString(com.digitalmarketing.slideshowmaker.R.string.tooltip_for_unlock_position));
                }
                tooltipShown = true;
            }
        }
    }

    public final Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .serializeSpecialFloatingPointValues()
                    .create();
        }
        return gson;
    }

    /**
     * Closes the tool panel area: it clears the chosen font URL and the current tab, then plays
     * the exit animation for the orientation and hides frameContainer. The fragment inside stays
     * on the back stack.
     */
    public final void hideToolbar() {

        PremiumFlow.selectedFontUrl = "";
        currentTab = -1;
        try {
            if (frameContainer.getVisibility() == View.VISIBLE) {

                Animation animation;
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // In portrait
                    animation = AnimationUtils.loadAnimation(activity,
                            com.digitalmarketing.slideshowmaker.R.anim.top_to_bottom_exit_anim);
                } else {
                    // In landscape
                    animation = AnimationUtils.loadAnimation(activity,
                            com.digitalmarketing.slideshowmaker.R.anim.left_to_right_exit_anim);
                }

                frameContainer.startAnimation(animation);
                frameContainer.setVisibility(View.GONE);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void disableStickerEditing() {
        // Only a text panel created after this call gets the false value.
        canEditStickers = false;
    }

    /**
     * Rebuilds the editor canvas from a project description. lastStickerId restarts at 0, so ids begin
     * at 1 and run across image stickers, then stickers, then text, in list order. Each id is also
     * written into currentProject at the same list index, so currentProject's lists must match
     * templateJson's in order and length.
     */
    public final void applyTemplate(DesignJson templateJson) {
        lastStickerId = 0;
        if (ActivityUtils.isActivityValid(activity) && isAdded()) {

            // Each layer gets its own three control icons (scale, remove, rotate) with zoom,
            // delete and rotate events; the drawables are loaded separately for each layer.
            StickerIcon sticker = new StickerIcon(ContextCompat.getDrawable(activity, R.drawable.sticker_ic_scale), 3);
            sticker.setIconEvent(new StickerIconEvent(StickerIconEvent.ZOOM));
            StickerIcon sticker1 = new StickerIcon(ContextCompat.getDrawable(activity, R.drawable.sticker_ic_remove), 0);
            sticker1.setIconEvent(new StickerIconEvent(StickerIconEvent.DELETE));
            StickerIcon sticker2 = new StickerIcon(ContextCompat.getDrawable(activity, R.drawable.sticker_ic_rotate), 2);
            sticker2.setIconEvent(new StickerIconEvent(StickerIconEvent.ROTATE));
            ArrayList imageStickerIcons = new ArrayList();
            imageStickerIcons.add(sticker);
            imageStickerIcons.add(sticker1);
            imageStickerIcons.add(sticker2);
            StickerIcon sticker3 = new StickerIcon(ContextCompat.getDrawable(activity, R.drawable.sticker_ic_scale), 3);
            sticker3.setIconEvent(new StickerIconEvent(StickerIconEvent.ZOOM));
            StickerIcon sticker4 = new StickerIcon(ContextCompat.getDrawable(activity, R.drawable.sticker_ic_remove), 0);
            StickerIcon sticker5 = new StickerIcon(ContextCompat.getDrawable(activity, R.drawable.sticker_ic_rotate), 2);
            sticker5.setIconEvent(new StickerIconEvent(StickerIconEvent.ROTATE));
            sticker4.setIconEvent(new StickerIconEvent(StickerIconEvent.DELETE));
            ArrayList stickerIcons = new ArrayList();
            stickerIcons.add(sticker3);
            stickerIcons.add(sticker4);
            stickerIcons.add(sticker5);
            stickerView.setIcons(stickerIcons);
            stickerView.setBackgroundColor(Color.TRANSPARENT);
            StickerView stickerview = stickerView;
            // constrained is set directly and the view is redrawn. setLocked(false) starts each
            // layer unlocked, matching positionLocked's starting value.
            stickerview.constrained = true;
            stickerview.postInvalidate();
            stickerView.setLocked(false);
            stickerView.refreshView();

            imageStickerView.setIcons(imageStickerIcons);
            imageStickerView.setBackgroundColor(Color.TRANSPARENT);
            StickerView stickerview1 = imageStickerView;
            stickerview1.constrained = true;
            stickerview1.postInvalidate();
            imageStickerView.setLocked(false);
            imageStickerView.refreshView();

            StickerIcon sticker6 = new StickerIcon(ContextCompat.getDrawable(activity, R.drawable.sticker_ic_scale), 3);
            sticker6.setIconEvent(new StickerIconEvent(StickerIconEvent.ZOOM));
            StickerIcon sticker7 = new StickerIcon(ContextCompat.getDrawable(activity, R.drawable.sticker_ic_remove), 0);
            sticker7.setIconEvent(new StickerIconEvent(StickerIconEvent.DELETE));
            StickerIcon sticker8 = new StickerIcon(ContextCompat.getDrawable(activity, R.drawable.sticker_ic_rotate), 2);
            sticker8.setIconEvent(new StickerIconEvent(StickerIconEvent.ROTATE));
            ArrayList textStickerIcons = new ArrayList();
            textStickerIcons.add(sticker6);
            textStickerIcons.add(sticker7);
            textStickerIcons.add(sticker8);
            textStickerView.setIcons(textStickerIcons);
            textStickerView.setBackgroundColor(Color.TRANSPARENT);
            StickerView stickerview2 = textStickerView;
            stickerview2.constrained = true;
            stickerview2.postInvalidate();
            textStickerView.setLocked(false);
            textStickerView.refreshView();

            // With a null template, the views are set up with icons but stay empty, and nothing is
            // pushed to undoStack.
            if (templateJson != null) {
                try {
                    // Frame and background are resolved as in applyChanges: http, https and file
                    // names are used as given, and relative names get Urls.imageBaseUrl when
                    // online and stay as given offline.
                    if (templateJson.getFrameJson() == null || templateJson.getFrameJson().getFrameImage() == null || templateJson.getFrameJson().getFrameImage().length() <= 0) {
                        frameImageView.setImageBitmap(null);
                        if (templateJson.getFrameJson() != null && templateJson.getFrameJson().getFrameColor() != null && !templateJson.getFrameJson().getFrameColor().isEmpty()) {
                            frameImageView.setBackgroundColor(Color.parseColor(templateJson.getFrameJson().getFrameColor()));
                        }
                    } else if (templateJson.getFrameJson().getFrameImage().startsWith("http://") || templateJson.getFrameJson().getFrameImage().startsWith("https://") || templateJson.getFrameJson().getFrameImage().startsWith("file://")) {
                        frameImagePath = templateJson.getFrameJson().getFrameImage();
                        loadImageInto(frameImageView, templateJson.getFrameJson().getFrameImage());
                    } else if (templateJson.getIsOffline().intValue() == 0) {
                        frameImagePath = Urls.imageBaseUrl + templateJson.getFrameJson().getFrameImage();
                        loadImageInto(frameImageView, Urls.imageBaseUrl + templateJson.getFrameJson().getFrameImage());
                    } else {
                        frameImagePath = templateJson.getFrameJson().getFrameImage();
                        loadImageInto(frameImageView, templateJson.getFrameJson().getFrameImage());
                    }
                    if (templateJson.getBackgroundJson() != null) {
                        // Without a background image, a colour is applied only when one is given;
                        // otherwise the view keeps its current colour.
                        if (templateJson.getBackgroundJson().getBackgroundImage() == null || templateJson.getBackgroundJson().getBackgroundImage().length() <= 0) {
                            backgroundView.setImageBitmap(null);
                            if (templateJson.getBackgroundJson().getBackgroundColor() != null && !templateJson.getBackgroundJson().getBackgroundColor().isEmpty()) {
                                backgroundView.setBackgroundColor(Color.parseColor(templateJson.getBackgroundJson().getBackgroundColor()));
                                ArgChecks.backgroundColor = Color.parseColor(templateJson.getBackgroundJson().getBackgroundColor());
                            }
                        } else if (templateJson.getBackgroundJson().getBackgroundImage().startsWith("http://") || templateJson.getBackgroundJson().getBackgroundImage().startsWith("https://") || templateJson.getBackgroundJson().getBackgroundImage().startsWith("file://")) {
                            backgroundImagePath = templateJson.getBackgroundJson().getBackgroundImage();
                            loadImageInto(backgroundView, templateJson.getBackgroundJson().getBackgroundImage());
                        } else if (templateJson.getIsOffline().intValue() == 0) {
                            backgroundImagePath = Urls.imageBaseUrl + templateJson.getBackgroundJson().getBackgroundImage();
                            loadImageInto(backgroundView, Urls.imageBaseUrl + templateJson.getBackgroundJson().getBackgroundImage());
                        } else {
                            backgroundImagePath = templateJson.getBackgroundJson().getBackgroundImage();
                            loadImageInto(backgroundView, templateJson.getBackgroundJson().getBackgroundImage());
                        }
                    }
                    // This reads templateData, not the argument. Only a relative sample name has
                    // an effect, and that effect is to hide sampleImageView.
                    if (templateData.getSampleImg() == null || templateData.getSampleImg().length() <= 0) {
                    } else if (templateData.getSampleImg().startsWith("http://") || templateData.getSampleImg().startsWith("https://") || templateData.getSampleImg().startsWith("file://")) {
                        templateData.getSampleImg();
                    } else {
                        if (templateData.getIsOffline().intValue() == 0) {
                            String baseUrl = Urls.baseUrl;
                            templateData.getSampleImg();
                        } else {
                            templateData.getSampleImg();
                        }
                        sampleImageView.setVisibility(View.GONE);
                    }
                    float projectWidth = templateJson.getWidth();
                    float projectHeight = templateJson.getHeight();
                    // A zero width or height stops here, before any sticker is added and before
                    // the base undo entry is pushed.
                    if (projectWidth == 0.0f || projectHeight == 0.0f) {
                        if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                            showErrorDialog(getString(R.string.err_process_img), getString(R.string.error));
                        }
                        return;
                    }
                    imageStickerView.setCanvasSize(projectWidth, projectHeight);
                    stickerView.setCanvasSize(projectWidth, projectHeight);
                    textStickerView.setCanvasSize(projectWidth, projectHeight);
                    if (aspectSource.getVideoAspectX() != null && aspectSource.getVideoAspectY() != null) {
                        cardView.setAspectRatio(projectWidth / projectHeight, projectWidth, projectHeight);
                    }
                    cardView.setRestartActivity(this);
                    if (templateJson.getImageStickerJson() != null) {
                        ArrayList<ImageStickerJson> imageStickerJson = templateJson.getImageStickerJson();
                        if (imageStickerJson != null && imageStickerJson.size() > 0) {
                            imageStickerJson.toString();
                            // Pictures are added in list order. Those decoded here or read from
                            // assets take the next id, and that id is also written to the same
                            // index in currentProject's list, which is the same list while
                            // currentProject and templateData are one object.
                            for (ImageStickerJson imageStickerItem : imageStickerJson) {
                                if (imageStickerItem != null && imageStickerItem.getImageStickerImage() != null && imageStickerItem.getImageStickerImage().length() > 0) {
                                    float width = imageStickerItem.getWidth();
                                    float height = imageStickerItem.getHeight();
                                    float xPos = imageStickerItem.getXPos();
                                    float yPos = imageStickerItem.getYPos();
                                    double angle = imageStickerItem.getAngle();
                                    if (imageStickerItem.getImageStickerImage().startsWith("file://")) {
                                        imageStickerBitmap = BitmapUtils.scaleBitmap(BitmapFactory.decodeFile(imageStickerItem.getImageStickerImage().replace("file://", "")), width, height);
                                        if (imageStickerBitmap != null) {
                                            DrawableSticker stickerDrawable = new DrawableSticker(new BitmapDrawable(getResources(), imageStickerBitmap));
                                            lastStickerId = lastStickerId + 1;
                                            currentProject.getImageStickerJson().get(imageStickerJson.indexOf(imageStickerItem)).setId(lastStickerId);
                                            stickerDrawable.setImagePath(imageStickerItem.getImageStickerImage());
                                            stickerDrawable.setOpacity(imageStickerItem.getOpacity());
                                            // Placement: in preference mode 1, a sticker with an
                                            // empty matrix is fitted and one with a matrix is
                                            // placed by position. In other modes, an empty matrix
                                            // is fitted only when the sticker is not reEdited; for
                                            // example mode 0, empty matrix and reEdited false
                                            // gives addStickerFitted.
                                            if (AppPreferences.getInstance().getMode() == 1) {
                                                if (isEmptyMatrix(imageStickerItem.getValues())) {
                                                    imageStickerView.addStickerFitted(stickerDrawable, lastStickerId, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, false);
                                                } else {
                                                    imageStickerView.addSticker(stickerDrawable, lastStickerId, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, false);
                                                }
                                            } else if (isEmptyMatrix(imageStickerItem.getValues())) {
                                                if (imageStickerItem.getReEdited()) {
                                                    imageStickerView.addSticker(stickerDrawable, lastStickerId, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, false);
                                                } else {
                                                    imageStickerView.addStickerFitted(stickerDrawable, lastStickerId, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, false);
                                                }
                                            } else {
                                                imageStickerView.addSticker(stickerDrawable, lastStickerId, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, false);
                                            }
                                        }
                                    } else if (imageStickerItem.getImageStickerImage().startsWith("http://") || imageStickerItem.getImageStickerImage().startsWith("https://") || imageStickerItem.getImageStickerImage().startsWith("file://")) {
                                        // Remote images go to ImageStickerCallback together with
                                        // the list and the item; no id is taken for them here.
                                        imageLoader.load(imageStickerItem.getImageStickerImage(), new ImageStickerCallback(this, width, height, imageStickerJson, imageStickerItem, xPos, yPos, projectWidth, projectHeight, angle, 0), new ErrorCallbackFactory(7), RequestPriority.IMMEDIATE);
                                    } else if (templateJson.getIsOffline().intValue() == 0) {
                                        String baseUrl = Urls.baseUrl;
                                        imageStickerItem.getImageStickerImage();
                                        imageLoader.load(Urls.imageBaseUrl + imageStickerItem.getImageStickerImage(), new ImageStickerCallback(this, width, height, imageStickerJson, imageStickerItem, xPos, yPos, projectWidth, projectHeight, angle, 1), new ErrorCallbackFactory(8), RequestPriority.IMMEDIATE);
                                    } else {
                                        DrawableSticker stickerDrawable = new DrawableSticker(Drawable.createFromStream(activity.getAssets().open(imageStickerItem.getImageStickerImage()), null), width, height);
                                        lastStickerId = lastStickerId + 1;
                                        currentProject.getImageStickerJson().get(imageStickerJson.indexOf(imageStickerItem)).setId(lastStickerId);
                                        stickerDrawable.setImagePath(imageStickerItem.getImageStickerImage());
                                        stickerDrawable.setOpacity(imageStickerItem.getOpacity());
                                        if (AppPreferences.getInstance().getMode() == 1) {
                                            if (isEmptyMatrix(imageStickerItem.getValues())) {
                                                imageStickerView.addStickerFitted(stickerDrawable, lastStickerId, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, true);
                                            } else {
                                                imageStickerView.addSticker(stickerDrawable, lastStickerId, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, true);
                                            }
                                        } else if (isEmptyMatrix(imageStickerItem.getValues())) {
                                            if (imageStickerItem.getReEdited()) {
                                                imageStickerView.addSticker(stickerDrawable, lastStickerId, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, true);
                                            } else {
                                                imageStickerView.addStickerFitted(stickerDrawable, lastStickerId, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, true);
                                            }
                                        } else {
                                            imageStickerView.addSticker(stickerDrawable, lastStickerId, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (templateJson.getStickerJson() != null) {
                        ArrayList<StickerJson> stickerJson = templateJson.getStickerJson();
                        if (stickerJson == null || stickerJson.size() <= 0) {
                        } else {
                            stickerJson.toString();
                            for (StickerJson stickerItem : stickerJson) {
                                if (stickerItem != null && stickerItem.getStickerImage() != null && stickerItem.getStickerImage().length() > 0) {
                                    float width = stickerItem.getWidth();
                                    float height = stickerItem.getHeight();
                                    float xPos = stickerItem.getXPos();
                                    float yPos = stickerItem.getYPos();
                                    double angle = stickerItem.getAngle();
                                    if (stickerItem.getStickerImage().startsWith("file://")) {
                                        // Logos from files are decoded without scaling and given
                                        // the stored width and height.
                                        stickerBitmap = BitmapUtils.decodeFile(stickerItem.getStickerImage().replace("file://", ""));
                                        if (stickerBitmap != null) {
                                            DrawableSticker stickerDrawable = new DrawableSticker(new BitmapDrawable(getResources(), stickerBitmap), width, height);
                                            lastStickerId = lastStickerId + 1;
                                            currentProject.getStickerJson().get(stickerJson.indexOf(stickerItem)).setId(lastStickerId);
                                            stickerDrawable.setImagePath(stickerItem.getStickerImage());
                                            stickerDrawable.setOpacity(stickerItem.getOpacity());
                                            // A logo with a non-empty colour gets colour change
                                            // switched on, both in the JSON item and on the
                                            // sticker, and that colour is applied.
                                            stickerItem.setStickerColorChange(stickerItem.getColor() != null && !stickerItem.getColor().isEmpty());
                                            stickerDrawable.setColorChange(stickerItem.getColor() != null && !stickerItem.getColor().isEmpty());
                                            stickerDrawable.setVisible(stickerItem.getStickerVisible());
                                            if (stickerItem.getColor() != null && !stickerItem.getColor().isEmpty()) {
                                                stickerItem.getColor();
                                                stickerDrawable.setColor(Color.parseColor(ActivityUtils.normalizeColor(stickerItem.getColor())));
                                            }
                                            if (AppPreferences.getInstance().getMode() == 1) {
                                                if (isEmptyMatrix(stickerItem.getValues())) {
                                                    stickerView.addStickerFitted(stickerDrawable, lastStickerId, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, false);
                                                } else {
                                                    stickerView.addSticker(stickerDrawable, lastStickerId, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, false);
                                                }
                                            } else if (isEmptyMatrix(stickerItem.getValues())) {
                                                if (stickerItem.getReEdited()) {
                                                    stickerView.addSticker(stickerDrawable, lastStickerId, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, false);
                                                } else {
                                                    stickerView.addStickerFitted(stickerDrawable, lastStickerId, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, false);
                                                }
                                            } else {
                                                stickerView.addSticker(stickerDrawable, lastStickerId, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, false);
                                            }
                                        }
                                    } else if (stickerItem.getStickerImage().startsWith("http://") || stickerItem.getStickerImage().startsWith("https://") || stickerItem.getStickerImage().startsWith("file://")) {
                                        imageLoader.load(stickerItem.getStickerImage(), new StickerCallback(this, width, height, stickerJson, stickerItem, xPos, yPos, projectWidth, projectHeight, angle, 0), new ErrorCallbackFactory(9), RequestPriority.IMMEDIATE);
                                    } else if (templateJson.getIsOffline().intValue() == 0) {
                                        String baseUrl = Urls.baseUrl;
                                        stickerItem.getStickerImage();
                                        imageLoader.load(Urls.imageBaseUrl + stickerItem.getStickerImage(), new StickerCallback(this, width, height, stickerJson, stickerItem, xPos, yPos, projectWidth, projectHeight, angle, 1), new ErrorCallbackFactory(10), RequestPriority.IMMEDIATE);
                                    } else {
                                        DrawableSticker stickerDrawable = new DrawableSticker(Drawable.createFromStream(activity.getAssets().open(stickerItem.getStickerImage()), null));
                                        lastStickerId = lastStickerId + 1;
                                        currentProject.getStickerJson().get(stickerJson.indexOf(stickerItem)).setId(lastStickerId);
                                        stickerDrawable.setImagePath(stickerItem.getStickerImage());
                                        stickerDrawable.setOpacity(stickerItem.getOpacity());
                                        stickerItem.setStickerColorChange(stickerItem.getColor() != null && !stickerItem.getColor().isEmpty());
                                        stickerDrawable.setColorChange(stickerItem.getColor() != null && !stickerItem.getColor().isEmpty());
                                        stickerDrawable.setVisible(stickerItem.getStickerVisible());
                                        if (stickerItem.getColor() != null && !stickerItem.getColor().isEmpty()) {
                                            stickerItem.getColor();
                                            stickerDrawable.setColor(Color.parseColor(ActivityUtils.normalizeColor(stickerItem.getColor())));
                                        }
                                        if (AppPreferences.getInstance().getMode() == 1) {
                                            if (isEmptyMatrix(stickerItem.getValues())) {
                                                stickerView.addStickerFitted(stickerDrawable, lastStickerId, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, true);
                                            } else {
                                                stickerView.addSticker(stickerDrawable, lastStickerId, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, true);
                                            }
                                        } else if (isEmptyMatrix(stickerItem.getValues())) {
                                            if (stickerItem.getReEdited()) {
                                                stickerView.addSticker(stickerDrawable, lastStickerId, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, true);
                                            } else {
                                                stickerView.addStickerFitted(stickerDrawable, lastStickerId, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, true);
                                            }
                                        } else {
                                            stickerView.addSticker(stickerDrawable, lastStickerId, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (templateJson.getTextJson() != null) {
                        ArrayList<TextData> textJson = templateJson.getTextJson();
                        for (TextData textItem : textJson) {
                            if (!(textItem == null || textItem.getText() == null || textItem.getText().length() <= 0)) {
                                // A text missing x or y is placed by its stored matrix instead of
                                // by position.
                                if (textItem.getXPos() == null || textItem.getYPos() == null) {
                                    TextSticker textDrawable = buildTextSticker(textItem);
                                    Matrix matrix = new Matrix();
                                    matrix.setValues(textItem.getValues());
                                    textDrawable.setMatrix(matrix);
                                    lastStickerId = lastStickerId + 1;
                                    currentProject.getTextJson().get(textJson.indexOf(textItem)).setId(lastStickerId);
                                    textStickerView.addTransformedSticker(textDrawable, lastStickerId);
                                    matrix.toString();
                                } else {
                                    textItem.toString();
                                    TextSticker textDrawable = buildTextSticker(textItem);
                                    float xPos = textItem.getXPos();
                                    float yPos = textItem.getYPos();
                                    double angle = textItem.getAngle();
                                    lastStickerId = lastStickerId + 1;
                                    currentProject.getTextJson().get(textJson.indexOf(textItem)).setId(lastStickerId);
                                    StickerView stickerview3 = textStickerView;
                                    int textId = lastStickerId;
                                    stickerview3.canvasWidth = projectWidth;
                                    stickerview3.canvasHeight = projectHeight;
                                    // Place the text directly once laid out, otherwise defer until layout
                                    if (stickerview3.isLaidOut()) {
                                        stickerview3.addTextStickerAt(textDrawable, textId, xPos, yPos, projectWidth, projectHeight, angle);
                                    } else {
                                        stickerview3.post(new AddTextStickerRunnable(stickerview3, textDrawable, textId, xPos, yPos, projectWidth, projectHeight, angle));
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                        showErrorDialog(getString(R.string.err_process_img), getString(R.string.error));
                    }
                }
                // Once the layers are filled, the text and logo layers shake briefly.
                playShakeAnimation();
                currentProject.toString();
                // currentProject is pushed as the base undo entry, also when the catch above ran.
                // Undo needs more than one entry, so this entry stays.
                undoStack.add(currentProject);
            }
        }
    }

    @Override
    public final void onImageStickerChanged() {
        // Records history code 7 for the selected logo; nothing is recorded unless the current
        // sticker is a DrawableSticker.
        stickerChanged = true;
        if (stickerView != null) {
            Sticker currentStickerV = stickerView.getCurrentSticker();
            if (currentStickerV != null) {
                if (currentStickerV instanceof DrawableSticker) {
                    saveHistoryState(7,currentStickerV);
                }
            }
        }
    }

    public final void showSaveOptions() {
        // Acts on dialogType; any other value does nothing.
        switch (dialogType) {
            case 1:
                if (templateData != null) {
                    // When either side is 2048 or more, a confirmation dialog (EditorActionHandler
                    // 0) is shown instead of the quality choices.
                    if (templateData.getWidth() >= 2048) {
                        try {
                            if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                                AlertDialogFragment confirmDialog = AlertDialogFragment.newInstance(getString(R.string.dialog_confirm), getString(R.string.save_dialog), getString(R.string.yes), getString(R.string.no));
                                confirmDialog.listener = new EditorActionHandler(this, 0);
                                Dialog dialog = confirmDialog.createDialog(activity);
                                if (dialog != null) {
                                    dialog.show();
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else if (templateData.getHeight() >= 2048) {
                        try {
                            if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                                AlertDialogFragment confirmDialog = AlertDialogFragment.newInstance(getString(R.string.dialog_confirm), getString(R.string.save_dialog), getString(R.string.yes), getString(R.string.no));
                                confirmDialog.listener = new EditorActionHandler(this, 0);
                                Dialog dialog = confirmDialog.createDialog(activity);
                                if (dialog != null) {
                                    dialog.show();
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            View dialogView = getLayoutInflater().inflate(R.layout.dialog_save, null);
                            LinearLayout linearLayImg = dialogView.findViewById(R.id.linearLayImage);
                            LinearLayout linearLayVideo = dialogView.findViewById(R.id.linearLayVideo);
                            linearLayImg.setVisibility(View.VISIBLE);
                            linearLayVideo.setVisibility(View.GONE);
                            ImageView btnClose = dialogView.findViewById(R.id.btnClose);
                            ImageView proLabelFullHD = (ImageView) dialogView.findViewById(R.id.proLabelFullHDImage);
                            // Non-premium users see the pro label on the HD choice.
                            if (!AppPreferences.getInstance().isPremium()) {
                                proLabelFullHD.setVisibility(View.VISIBLE);
                            }

                            CardView cardFullHD = dialogView.findViewById(R.id.cardFullHDImage);
                            CardView cardOriginal = (CardView) dialogView.findViewById(R.id.cardOriginImage);

                            TextView fullHD = (TextView) dialogView.findViewById(R.id.txtFullHDImage);
                            TextView original = (TextView) dialogView.findViewById(R.id.txtOriginImage);
                            // The labels show the output size: HD is twice the design size and
                            // original is the design size, so 1080 by 1920 reads 2160 × 3840 and
                            // 1080 × 1920.
                            fullHD.setText(getString(R.string.hd_quality) + " (" + ((int) (templateData.getWidth() * 2) + " × " + (int) (templateData.getHeight() * 2) + ")"));
                            original.setText(getString(R.string.original_quality) + " (" + ((int) (templateData.getWidth() * 1) + " × " + (int) (templateData.getHeight() * 1) + ")"));
                            // SaveOptionClickListener 0, 1 and 2 handle the close button, the HD
                            // card and the original card.
                            btnClose.setOnClickListener(new SaveOptionClickListener(this, 0));
                            cardFullHD.setOnClickListener(new SaveOptionClickListener(this, 1));
                            cardOriginal.setOnClickListener(new SaveOptionClickListener(this, 2));
                            AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity, R.style.CustomSaveAlertDialogStyle);
                            builder.setView(dialogView);
                            saveDialog = builder.create();
                            saveDialog.setCanceledOnTouchOutside(false);
                            saveDialog.show();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;

            case 2:
                if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                    // Two choices, capture and choose, are answered by EditorActionHandler 1.
                    ArrayList<String> optionList = new ArrayList<>();
                    optionList.add(getString(R.string.camera_capture_image));
                    optionList.add(getString(R.string.camera_choose_image));

                    OptionsDialogFragment optionsDialog = OptionsDialogFragment.newInstance(optionList, getString(R.string.camera_options_title));
                    optionsDialog.listener = new EditorActionHandler(this, 1);
                    Dialog dialog = optionsDialog.createDialog(activity);
                    if (dialog != null) {
                        dialog.show();
                    }
                }

                break;

            case 3:
                // Type 3 hides the sample image and its transparent backing, then posts
                // EditorRunnable 1 to the main looper.
                if (sampleImageView != null && bgTransparentView != null) {
                    sampleImageView.setVisibility(View.GONE);
                    if (bgTransparentView != null) {
                        bgTransparentView.setVisibility(View.GONE);
                    }
                }
                Handler handler = new Handler();
                handler.post(new EditorRunnable(this, 1));
                break;
        }
    }

    @Override
    public final void setUnderline(boolean isUnderline) {
        // Sets the underline on both the paint and the sticker's flag, redraws the text, and
        // records history code 11.
        stickerChanged = true;
        ArgChecks.isUnderline = isUnderline;
        if (textStickerView != null) {
            Sticker currentStickerV = textStickerView.getCurrentSticker();
            if (currentStickerV != null) {
                if (currentStickerV instanceof TextSticker) {
                    TextSticker currentTextSticker = ((TextSticker) currentStickerV);
                    currentTextSticker.paint.setUnderlineText(isUnderline);
                    currentTextSticker.underline = isUnderline;
                    currentTextSticker.refresh();
                    textStickerView.postInvalidate();
                   saveHistoryState(11, currentStickerV);
                }
            }
        }
    }

    @Override
    public final void setStickerOpacity(float opacity) {
        // Applies the opacity to the selected logo as alpha, with the float cast to int. No
        // history entry is recorded.
        ArgChecks.opacity = opacity;
        stickerChanged = true;
        if (stickerView != null) {
            Sticker currentStickerV = stickerView.getCurrentSticker();
            if (currentStickerV != null) {
                if (currentStickerV instanceof DrawableSticker) {
                    currentStickerV.setAlpha((int) opacity);
                    stickerView.postInvalidate();
                }
            }
        }
    }

    /**
     * Refills the list before sliding, so the panel shows the current layers. true slides
     * bottomPanel in from the left over 700 ms and false slides it out; SlideAnimationListener 0
     * or 1 receives the animation events.
     */
    public final void slideLayerPanel(final boolean cropping) {
        try {
            refreshLayerList();
            isCropping = cropping;
            if (cropping) {
                YoYo.with(Techniques.SlideInLeft).duration(700).repeat(0).withListener(new SlideAnimationListener(this, 0)).playOn(bottomPanel);
            } else {
                YoYo.with(Techniques.SlideOutLeft).duration(700).repeat(0).withListener(new SlideAnimationListener(this, 1)).playOn(bottomPanel);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Stores a copy of the current project, marked with the change of the given kind, on the undo stack.
    public final void saveHistoryState(int i, Sticker sticker) {
        // Codes 0 to 3 are pictures, 4 to 7 logos and 8 to 11 texts. Within each group the first
        // adds (status 1), the third removes (status 3) and the other two mark an update (status
        // 2). Code 12 is the background, 14 the layer order and 15 the frame.
        FrameJson frame = frameSettings;
        try {
            if (currentProject == null || !ActivityUtils.isActivityValid(activity)) {
                return;
            }
            // A new change discards the redo entries.
            redoStack.clear();
            DesignJson s = currentProject;
            DesignJson rbDuplicate;
            try {
                rbDuplicate = s.clone();
            } catch (Throwable e3) {
                e3.toString();
                rbDuplicate = null;
            }
            // Without a clone, nothing is recorded and the UI step at the end is skipped.
            if (rbDuplicate == null) {
                return;
            }
            // Each case sets the changed part for its layer, applies it to currentProject through
            // applyChangeToSnapshot, and clears the other changed parts, so the snapshot carries
            // one change.
            switch (i) {
                case 0:
                    if (rbDuplicate.getImageStickerJson() != null) {
                        // An add records the sticker's current state without searching the list.
                        ImageStickerJson imageStickerJson = imageStickerView.toImageStickerJson(sticker);
                        imageStickerJson.setStatus(1);
                        imageStickerJson.toString();
                        rbDuplicate.setChangedImageStickerJson(imageStickerJson);
                        applyChangeToSnapshot(0, rbDuplicate);

                    }
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 1:
                    if (rbDuplicate.getImageStickerJson() != null) {
                        Iterator<ImageStickerJson> it = rbDuplicate.getImageStickerJson().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            ImageStickerJson imageStickerJson2 = it.next();
                            // Entries are matched by comparing the boxed id's intValue with
                            // sticker.id, and null entries or null ids are skipped. If
                            // nothing matches, no changed part is set, but the snapshot is still
                            // pushed.
                            if (imageStickerJson2 == null || imageStickerJson2.getId() == null || imageStickerJson2.getId().intValue() !=  sticker.id) {
                            } else {
                                ImageStickerJson imageStickerJson3 = imageStickerView.toImageStickerJson(sticker);
                                imageStickerJson3.setStatus(2);
                                imageStickerJson3.toString();
                                rbDuplicate.setChangedImageStickerJson(imageStickerJson3);
                                applyChangeToSnapshot(1, rbDuplicate);
                                break;
                            }
                        }
                    }
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 2:
                    if (rbDuplicate.getImageStickerJson() != null) {
                        Iterator<ImageStickerJson> it2 = rbDuplicate.getImageStickerJson().iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            ImageStickerJson imageStickerJson4 = it2.next();
                            if (imageStickerJson4 == null || imageStickerJson4.getId() == null || imageStickerJson4.getId().intValue() !=  sticker.id) {
                            } else {
                                ImageStickerJson imageStickerJson5 = imageStickerView.toImageStickerJson(sticker);
                                imageStickerJson5.setStatus(3);
                                imageStickerJson5.toString();
                                rbDuplicate.setChangedImageStickerJson(imageStickerJson5);
                                applyChangeToSnapshot(2, rbDuplicate);
                                break;
                            }
                        }
                    }
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 3:
                    sticker.getClass();
                    if (rbDuplicate.getImageStickerJson() != null) {
                        Iterator<ImageStickerJson> it3 = rbDuplicate.getImageStickerJson().iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                break;
                            }
                            ImageStickerJson imageStickerJson6 = it3.next();
                            if (imageStickerJson6 == null || imageStickerJson6.getId() == null || imageStickerJson6.getId().intValue() !=  sticker.id) {
                            } else {
                                ImageStickerJson imageStickerJson7 = imageStickerView.toImageStickerJson(sticker);
                                imageStickerJson7.setStatus(2);
                                imageStickerJson7.toString();
                                rbDuplicate.setChangedImageStickerJson(imageStickerJson7);
                                applyChangeToSnapshot(3, rbDuplicate);
                                break;
                            }
                        }
                    }
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 4:
                    if (rbDuplicate.getStickerJson() != null) {
                        StickerJson stickerJson = stickerView.toStickerJson(sticker);
                        stickerJson.setStatus(1);
                        stickerJson.toString();
                        rbDuplicate.setChangedStickerJson(stickerJson);
                        // The logo and text cases also push the change into the open panel
                        // (applyStickerStyles with isFromAdapter false).
                        applyStickerStyles(null, stickerJson, false);
                        applyChangeToSnapshot(4, rbDuplicate);
                    }
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 5:
                    if (rbDuplicate.getStickerJson() != null) {
                        Iterator<StickerJson> it4 = rbDuplicate.getStickerJson().iterator();
                        while (true) {
                            if (!it4.hasNext()) {
                                break;
                            }
                            StickerJson stickerJson2 = it4.next();
                            if (stickerJson2 == null || stickerJson2.getId() == null || stickerJson2.getId().intValue() !=  sticker.id) {
                            } else {
                                StickerJson stickerJson3 = stickerView.toStickerJson(sticker);
                                stickerJson3.setStatus(2);
                                stickerJson3.toString();
                                rbDuplicate.setChangedStickerJson(stickerJson3);
                                applyStickerStyles(null, stickerJson3, false);
                                applyChangeToSnapshot(5, rbDuplicate);
                                break;
                            }
                        }
                    }
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 6:
                    if (rbDuplicate.getStickerJson() != null) {
                        Iterator<StickerJson> it5 = rbDuplicate.getStickerJson().iterator();
                        while (true) {
                            if (!it5.hasNext()) {
                                break;
                            }
                            StickerJson stickerJson4 = it5.next();
                            if (stickerJson4 == null || stickerJson4.getId() == null || stickerJson4.getId().intValue() !=  sticker.id) {
                            } else {
                                StickerJson stickerJson5 = stickerView.toStickerJson(sticker);
                                stickerJson5.setStatus(3);
                                stickerJson5.toString();
                                rbDuplicate.setChangedStickerJson(stickerJson5);
                                applyStickerStyles(null, stickerJson5, false);
                                applyChangeToSnapshot(6, rbDuplicate);
                                break;
                            }
                        }
                    }
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 7:
                    sticker.getClass();
                    if (rbDuplicate.getStickerJson() != null) {
                        Iterator<StickerJson> it6 = rbDuplicate.getStickerJson().iterator();
                        while (true) {
                            if (!it6.hasNext()) {
                                break;
                            }
                            StickerJson stickerJson6 = it6.next();
                            if (stickerJson6 == null || stickerJson6.getId() == null || stickerJson6.getId().intValue() !=  sticker.id) {
                            } else {
                                StickerJson stickerJson7 = stickerView.toStickerJson(sticker);
                                stickerJson7.setStatus(2);
                                stickerJson7.toString();
                                rbDuplicate.setChangedStickerJson(stickerJson7);
                                applyStickerStyles(null, stickerJson7, false);
                                applyChangeToSnapshot(7, rbDuplicate);
                                break;
                            }
                        }
                    }
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 8:
                    if (rbDuplicate.getTextJson() != null) {
                        // The text codes cast the sticker to TextSticker. Any other type or a null
                        // sticker throws, the catch prints it, and nothing is pushed.
                        TextData textJson = ((TextSticker) sticker).toTextData();
                        textJson.setStatus(1);
                        textJson.toString();
                        rbDuplicate.setChangedTextJson(textJson);
                        applyStickerStyles(textJson, null, false);
                        applyChangeToSnapshot(8, rbDuplicate);
                    }
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;

                case 9:
                    if (rbDuplicate.getTextJson() != null) {
                        Iterator<TextData> it7 = rbDuplicate.getTextJson().iterator();
                        while (true) {
                            if (!it7.hasNext()) {
                                break;
                            }
                            TextData textJson2 = it7.next();
                            if (textJson2 == null || textJson2.getId() == null || textJson2.getId().intValue() !=  ((TextSticker) sticker).id) {
                            } else {
                                TextData changedTextJson = ((TextSticker) sticker).toTextData();
                                changedTextJson.setStatus(2);
                                changedTextJson.toString();
                                rbDuplicate.setChangedTextJson(changedTextJson);
                                applyStickerStyles(changedTextJson, null, false);
                                applyChangeToSnapshot(9, rbDuplicate);
                                break;
                            }
                        }
                    }
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 10:
                    if (rbDuplicate.getTextJson() != null) {
                        Iterator<TextData> it8 = rbDuplicate.getTextJson().iterator();
                        while (true) {
                            if (!it8.hasNext()) {
                                break;
                            }
                            TextData textJson4 = it8.next();
                            if (textJson4 == null || textJson4.getId() == null || textJson4.getId().intValue() !=  ((TextSticker) sticker).id) {
                            } else {
                                TextData removedTextJson = ((TextSticker) sticker).toTextData();
                                removedTextJson.setStatus(3);
                                removedTextJson.toString();
                                rbDuplicate.setChangedTextJson(removedTextJson);
                                applyStickerStyles(removedTextJson, null, false);
                                applyChangeToSnapshot(10, rbDuplicate);
                                break;
                            }
                        }
                    }
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 11:
                    ((TextSticker) sticker).getClass();
                    if (rbDuplicate.getTextJson() != null) {
                        Iterator<TextData> it9 = rbDuplicate.getTextJson().iterator();
                        while (true) {
                            if (!it9.hasNext()) {
                                break;
                            }
                            TextData textJson5 = it9.next();
                            if (textJson5 == null || textJson5.getId() == null || textJson5.getId().intValue() !=  ((TextSticker) sticker).id) {
                            } else {
                                TextData textJson6 = ((TextSticker) sticker).toTextData();
                                textJson6.setStatus(2);
                                textJson6.toString();
                                rbDuplicate.setChangedTextJson(textJson6);
                                applyStickerStyles(textJson6, null, false);
                                applyChangeToSnapshot(11, rbDuplicate);
                                break;
                            }
                        }
                    }
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 12:
                    // Code 12 does not use the sticker argument, which may be null, and copies
                    // backgroundSettings instead.
                    String imagePath = backgroundSettings.getBackgroundImage();
                    String colorCode = backgroundSettings.getBackgroundColor();
                    BackgroundJson backGroundJson = new BackgroundJson();
                    backGroundJson.setBackgroundColor(colorCode);
                    backGroundJson.setBackgroundImage(imagePath);
                    backGroundJson.toString();
                    rbDuplicate.setChangedBackgroundJson(backGroundJson);
                    applyChangeToSnapshot(12, rbDuplicate);
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 14:
                    // Requires layerPositionInfo to have been filled before code 14 is passed. The
                    // position list is handed over as the same ArrayList reference.
                    Integer fromPosition = layerPositionInfo.getFromPosition();
                    Integer toPosition = layerPositionInfo.getToPosition();
                    ArrayList<LayerJson> layerList = layerPositionInfo.getLayerPositionList();
                    LayerJson layerJson = new LayerJson();
                    layerJson.setFromPosition(fromPosition);
                    layerJson.setToPosition(toPosition);
                    layerJson.setLayerPositionList(layerList);
                    layerJson.toString();
                    rbDuplicate.setChangedLayerJson(layerJson);
                    applyChangeToSnapshot(14, rbDuplicate);
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;


                case 15:
                    // Code 15 copies frameSettings the same way.
                    String framesImage = frame.getFrameImage();
                    String colorCode2 = frame.getFrameColor();
                    FrameJson frameJson = new FrameJson();
                    frameJson.setFrameColor(colorCode2);
                    frameJson.setFrameImage(framesImage);
                    rbDuplicate.setChangedFrameJson(frameJson);
                    applyChangeToSnapshot(15, rbDuplicate);
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    break;
            }
            new Gson().toJson(rbDuplicate);
            // The snapshot pushed is the clone taken before applyChangeToSnapshot replaced
            // currentProject, with its single changed part set.
            undoStack.add(rbDuplicate);
            undoStack.size();
        } catch (Throwable e4) {
            e4.printStackTrace();
            return;
        }
        try {
            if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                // EditorRunnable 0 runs on the UI thread after a push. The early returns and the
                // catch above skip it.
                activity.runOnUiThread(new EditorRunnable(this, 0));
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onPositionLockClicked() {
        // While the global lock is off, this toggles the selected sticker's own lock on the routed
        // layer. With the global lock on it shows the unlock tooltip once.
        if (!positionLocked) {
            tooltipShown = false;
            if (selectedSticker != null && selectedSticker instanceof  TextSticker && selectedStickerType == imageStickerType) {
                textStickerView.toggleCurrentStickerLock();
            }
            else if (selectedSticker  != null && selectedSticker instanceof  DrawableSticker && selectedStickerType == textStickerType) {
                imageStickerView.toggleCurrentStickerLock();
            } else  {
                stickerView.toggleCurrentStickerLock();
            }
        } else if (!tooltipShown) {
            if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                showTooltip(getString(R.string.tooltip_for_unlock_position));
            }
            tooltipShown = true;
        }
    }

    public final void refreshLayerList() {
        // Refills the adapter's own list from stickerView in reverse order; stickerView must be
        // non-null while colorList exists.
        if (colorList != null) {
            colorList.clear();
            colorList.addAll(stickerView.getAllSticker());
            Collections.reverse(colorList);
            colorList.size();
        }
        // The adapter and layer button are refreshed even when colorList is null.
        if (layerAdapter != null) {
            layerAdapter.notifyDataSetChanged();
        }
        updateLayerButton();
    }

    /**
     * Builds the finished design from the layers as they are now. It sets fixed flags (offline 1,
     * free 1, json id 0, original preview), copies the template's size and ids, the frame and
     * background paths in use, and adds one JSON entry per sticker and text. Picture and logo
     * images are written as PNG files to the sample folder, and their entries point at those
     * files. The result is passed to saveEditorState before it is returned.
     */
    public final DesignJson buildSampleTemplate(String samplePath) {
        DesignJson designJson = new DesignJson();

        // Without a template or a project, an empty design is returned and nothing is saved.
        if (this.templateData == null || this.currentProject == null) {
            return designJson;
        }

        FrameJson frameJson = new FrameJson();
        BackgroundJson backJson = new BackgroundJson();
        ArrayList<ImageStickerJson> imageStickers = new ArrayList<>();
        ArrayList<StickerJson> stickers = new ArrayList<>();
        ArrayList<TextData> textList = new ArrayList<>();

        if (this.currentProject != null) {
            // currentProject's sample path is set too, so later snapshots carry it.
            this.currentProject.setSampleImg(samplePath);
        }

        designJson.setSampleImg(samplePath);
        designJson.setPreviewOriginall(Boolean.TRUE);
        designJson.setIsFeatured(this.templateData.getIsFeatured());
        designJson.setIsOffline(1);
        designJson.setIsFree(1);
        designJson.setJsonId(0);
        designJson.setWidth(this.templateData.getWidth());
        designJson.setHeight(this.templateData.getHeight());
        designJson.setTemp_unique_Id(this.templateData.getTemp_unique_Id());

        frameJson.setFrameImage(this.frameImagePath);
        backJson.setBackgroundImage(this.backgroundImagePath);
        String bgColor = "";
        if (this.currentProject.getBackgroundJson() != null && this.currentProject.getBackgroundJson().getBackgroundColor() != null) {
            bgColor = this.currentProject.getBackgroundJson().getBackgroundColor();
        }
        backJson.setBackgroundColor(bgColor);

        if (this.imageStickerView != null) {
            this.imageStickerView.getStickerCount();
            ArrayList stickerList = new ArrayList<>(this.imageStickerView.getAllSticker());
            for (int i2 = 0; i2 < stickerList.size(); i2++) {
                StickerView stickerView = this.imageStickerView;
                if (stickerView != null) {
                    ImageStickerJson imageStickerJson = stickerView.toImageStickerJson((Sticker) stickerList.get(i2));
                    Drawable drawable = ((Sticker) stickerList.get(i2)).getDrawable();
                    String fileName = FileUtils2.createFileName("sample_image");
                    // Each picture's drawable must be a BitmapDrawable; any other type throws
                    // ClassCastException out of this method. The same holds for logos below.
                    imageStickerJson.setImageStickerImage(FileUtils2.toPath(FileUtils2.saveBitmap(this.activity, ((BitmapDrawable) drawable).getBitmap(),
                            MarketingVideoMakerApplication.templateSampleImageFolder, fileName, Bitmap.CompressFormat.PNG)));
                    imageStickers.add(imageStickerJson);
                }
            }
        }

        if (this.stickerView != null) {
            this.stickerView.getStickerCount();
            ArrayList stickerList2 = new ArrayList<>(this.stickerView.getAllSticker());
            for (int i3 = 0; i3 < stickerList2.size(); i3++) {
                StickerView stickerView2 = this.stickerView;
                if (stickerView2 != null) {
                    StickerJson stickerJson = stickerView2.toStickerJson((Sticker) stickerList2.get(i3));
                    Drawable drawable2 = ((Sticker) stickerList2.get(i3)).getDrawable();
                    String fileName2 = FileUtils2.createFileName("sample_image");
                    stickerJson.setStickerImage(FileUtils2.toPath(FileUtils2.saveBitmap(this.activity, ((BitmapDrawable) drawable2).getBitmap(),
                            MarketingVideoMakerApplication.templateSampleImageFolder, fileName2, Bitmap.CompressFormat.PNG)));
                    stickers.add(stickerJson);
                }
            }
        }

        if (this.textStickerView != null) {
            this.textStickerView.getStickerCount();
            ArrayList stickerList3 = new ArrayList<>(this.textStickerView.getAllSticker());
            for (int i4 = 0; i4 < stickerList3.size(); i4++) {
                // Texts are converted directly; no file is written for them.
                TextData textData = ((TextSticker) stickerList3.get(i4)).toTextData();
                textList.add(textData);
            }
        }

        designJson.setFrameJson(frameJson);
        designJson.setBackgroundJson(backJson);
        designJson.setImageStickerJson(imageStickers);
        designJson.setStickerJson(stickers);
        designJson.setTextJson(textList);
        saveEditorState(designJson);
        designJson.toString();
        return designJson;
    }

    @Override
    public final void requestDefaultPicker() {
        // Picker type 1, which is colour mode.
        showPickerDialog(1);
    }

    @Override
    public final void moveStickerUp() {
        // Routed like the other position actions; while locked, the tooltip is shown once.
        if (!this.positionLocked) {
            this.tooltipShown = false;
            if (this.selectedSticker != null && (this.selectedSticker instanceof TextSticker) && this.selectedStickerType == this.imageStickerType) {
                this.textStickerView.moveUp();
            } else if (this.selectedSticker == null || !(this.selectedSticker instanceof DrawableSticker) || this.selectedStickerType != this.textStickerType) {
                this.stickerView.moveUp();
            } else {
                this.imageStickerView.moveUp();
            }
        } else if (!this.tooltipShown && ActivityUtils.isValid(this.activity) && isAdded()) {
            showTooltip(getString(R.string.tooltip_for_unlock_position));
            this.tooltipShown = true;
        }
    }

    public final void replaceImageSticker(String path, StickerView stickerView, boolean recordHistory) {
        // With no current sticker, the image is added as a new sticker through loadFontAndApply.
        // If the current sticker is not an DrawableSticker, nothing is done.
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker == null) {
            loadStickerImage(path, stickerView, recordHistory);
        } else if (sticker instanceof DrawableSticker) {
            Objects.toString(sticker.id);
            sticker.getWidth();
            sticker.getHeight();
            // ReplaceImageCallback receives the sticker, path, flag and layer once the image has
            // loaded, and ErrorCallbackFactory 12 is used on failure.
            this.imageLoader.load(path, new ReplaceImageCallback(this, sticker, path, recordHistory, stickerView), new ErrorCallbackFactory(12), RequestPriority.IMMEDIATE);
            stickerView.getChildCount();
        }
    }

    @Override
    public final void onLetterSpacingChanged(float spacing) {
        // Same letter spacing rule as buildTextSticker (0.02 em per unit). It redraws with
        // invalidate and records no history.
        ArgChecks.letterSpacing = spacing;
        this.stickerChanged = true;
        if (this.textStickerView != null) {
            Sticker current = this.textStickerView.getCurrentSticker();
            if (current != null && (current instanceof TextSticker)) {
                TextSticker textSticker = (TextSticker) current;
                textSticker.paint.setLetterSpacing(spacing * 0.02f);
                textSticker.letterSpacing = spacing;
                textSticker.refresh();
                this.textStickerView.invalidate();
            }
        }
    }

    /**
     * Like replaceImageSticker with the flag fixed: with no selection, loadStickerImage adds a
     * sticker with true. A selected DrawableSticker goes to the shorter ReplaceImageCallback
     * constructor, and other types are ignored.
     */
    public final void replaceImageStickerSimple(String path, StickerView stickerView) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker == null) {
            loadStickerImage(path, stickerView, true);
        } else if (sticker instanceof DrawableSticker) {
            Objects.toString(sticker.id);
            sticker.getWidth();
            sticker.getHeight();
            this.imageLoader.load(path, new ReplaceImageCallback(this, sticker, path, stickerView), new ErrorCallbackFactory(13), RequestPriority.IMMEDIATE);
            stickerView.getChildCount();
        }
    }

    @Override
    public final void onLineSpacingChanged(float spacing) {
        // Same line spacing rule as buildTextSticker, extra = spacing + 1. No history is recorded.
        ArgChecks.lineSpacing = spacing;
        this.stickerChanged = true;
        if (this.textStickerView != null) {
            Sticker current = this.textStickerView.getCurrentSticker();
            if (current != null && (current instanceof TextSticker)) {
                TextSticker textSticker = (TextSticker) current;
                textSticker.lineSpacingMultiplier = 1.0f;
                textSticker.lineSpacingExtra = (spacing * 1.0f) + 1.0f;
                textSticker.lineSpacing = spacing;
                textSticker.refresh();
                this.textStickerView.postInvalidate();
            }
        }
    }

    /**
     * With no selection, a new sticker is added and the method returns. For a selected
     * DrawableSticker, its current width and height are passed, height first, with the path, flag
     * and layer to ReplaceStickerCallback.
     */
    public final void replaceStickerKeepingTransform(String path, StickerView stickerView, boolean animate) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker == null) {
            loadStickerImage(path, stickerView, animate);
            return;
        }
        if (sticker instanceof DrawableSticker) {
            float w = sticker.getWidth();
            float h = sticker.getHeight();
            Objects.toString(sticker.id);
            sticker.getWidth();
            sticker.getHeight();
            this.imageLoader.load(path, new ReplaceStickerCallback(this, sticker, h, w, path, animate, stickerView), new ErrorCallbackFactory(11), RequestPriority.IMMEDIATE);
            stickerView.getChildCount();
        }
    }

    /**
     * The image-sticker panel's "Crop": the crop options panel (StickerCropFragment) for the
     * selected picture: crop to a ratio (UCrop) or to a shape (the shape-crop screens).
     */
    public final void showCropOptions() {
        if (this.stickerView == null || !(this.stickerView.getCurrentSticker() instanceof DrawableSticker)) {
            return;
        }
        Sticker current = this.stickerView.getCurrentSticker();
        StickerCropFragment cropFragment = new StickerCropFragment();
        cropFragment.listener = this;
        Bundle arguments = new Bundle();
        // sticker_path is empty when the sticker has no image path; otherwise it is the name
        // resolved by getMediaPath.
        arguments.putString("sticker_path", current.imagePath == null ? "" : getMediaPath(current.imagePath));
        cropFragment.setArguments(arguments);
        openFragment(cropFragment);
    }

    @Override
    public final void openAspectCrop() {
        reeditImageSticker();
    }

    /** The shape-crop screens' answer: the cut picture replaces the selected image sticker. */
    @Override
    public final void onShapeCropped(String path) {
        // A null or empty path, or a missing layer, is ignored.
        if (path != null && !path.isEmpty() && this.stickerView != null) {
            replaceImageStickerSimple(path, this.stickerView);
        }
    }

    @Override
    public final void reeditImageSticker() {
        // Resolves the selected logo's image with getMediaPath and starts UCrop on it. displayMode
        // 0 makes the crop result replace that sticker while keeping its size.
        if (this.stickerView != null) {
            Sticker current = this.stickerView.getCurrentSticker();
            if (current instanceof DrawableSticker) {
                try {
                    if (current.imagePath != null && current.imagePath.length() > 0) {
                        this.currentFilePath = getMediaPath(current.imagePath);
                        this.displayMode = 0;
                        cropSelectedImage();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Changes the image of the selected DrawableSticker; with nothing selected or another type,
     * nothing happens. ImageLoadCallback2 receives the sticker, path and layer.
     */
    public final void replaceStickerImage(String path, StickerView stickerView) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker instanceof DrawableSticker) {
            Objects.toString(sticker.id);
            sticker.getWidth();
            sticker.getHeight();
            this.imageLoader.load(path, new ImageLoadCallback2((DrawableSticker) sticker, path, stickerView), new ErrorCallbackFactory(6), RequestPriority.IMMEDIATE);
            stickerView.getChildCount();
        }
    }

    @Override
    public final void eraseStickerImage() {
        if (this.stickerView != null) {
            Sticker current = this.stickerView.getCurrentSticker();
            if (current instanceof DrawableSticker) {
                try {
                    if (current.imagePath != null && current.imagePath.length() > 0) {
                        Intent intent = new Intent(this.activity, EraserActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("img_path", getMediaPath(current.imagePath));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1422);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Routes an image from a picker or a crop by the open tab. Tabs 2, 4, 6 and 9 use editMode: 0
     * replaces the selected picture in imageStickerView keeping its size, 1 replaces the selected
     * sticker in stickerView, and 2 adds a new one. Tab 5 makes it the background, and other tabs,
     * including -1, ignore it.
     */
    public final void applyPickedImage(String path, boolean animate) {
        int tab = this.currentTab;
        int type = this.editMode;
        if (tab == 2 || tab == 9 || tab == 4) {
            if (type == 0) {
                replaceStickerKeepingTransform(path, this.imageStickerView, animate);
            } else if (type != 1) {
                if (type == 2) {
                    this.stickerChanged = true;
                    loadStickerImage(path, this.stickerView, animate);
                }
            } else {
                replaceImageSticker(path, this.stickerView, animate);
            }
        } else if (tab == 5) {
            this.stickerChanged = true;
            this.backgroundImagePath = path;
            loadImageInto(this.backgroundView, path);
        } else if (tab == 6) {
            if (type == 0) {
                replaceStickerKeepingTransform(path, this.imageStickerView, animate);
            } else if (type != 1) {
                if (type == 2) {
                    this.stickerChanged = true;
                    loadStickerImage(path, this.stickerView, animate);
                }
            } else {
                replaceImageSticker(path, this.stickerView, animate);
            }
        }
    }

    @Override
    public final void flipSticker(boolean horizontal) {
        if (!this.positionLocked) {
            this.tooltipShown = false;
            if (this.selectedSticker != null && (this.selectedSticker instanceof TextSticker) && this.selectedStickerType == this.imageStickerType) {
                this.textStickerView.flip(horizontal);
            } else if (this.selectedSticker == null || !(this.selectedSticker instanceof DrawableSticker) || this.selectedStickerType != this.textStickerType) {
                this.stickerView.flip(horizontal);
            } else {
                this.imageStickerView.flip(horizontal);
            }
        } else if (!this.tooltipShown) {
            if (ActivityUtils.isValid(this.activity) && isAdded()) {
                showTooltip(getString(R.string.tooltip_for_unlock_position));
            }
            this.tooltipShown = true;
        }
    }

    public final void requestMediaPermissions() {
        if (ActivityUtils.isValid(this.activity)) {
            // Storage read is asked for on every call. The camera is added unless dialogType is 1
            // or 3.
            ArrayList permissionList = CacheManager.getPermissionList("android.permission.READ_EXTERNAL_STORAGE");
            if (!(this.dialogType == 1 || this.dialogType == 3)) {
                permissionList.add("android.permission.CAMERA");
            }
            // API 33 and above get READ_MEDIA_IMAGES, and only levels below 29 get
            // WRITE_EXTERNAL_STORAGE. Levels 29 to 32 add neither.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 33) {
                permissionList.add("android.permission.READ_MEDIA_IMAGES");
            } else if (sdkInt < 29) {
                permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            // Dexter checks the whole list with callbacks on the same thread.
            // PermissionResultDispatcher 14 receives the answer, and PermissionCallbacks 26 any
            // error.
            Dexter.withContext(this.activity).withPermissions(permissionList).withListener(new PermissionResultDispatcher(this, 14)).withErrorListener(new PermissionCallbacks(26)).onSameThread().check();
        }
    }

    @Override
    public final void onActionCancelled() {
    }

    /**
     * Shows an image in a frame or background view. Only http, https and file paths are handled,
     * and a bare name is ignored. Remote images go straight to the image loader with
     * FrameImageCallback mode 0.
     */
    public final void loadImageInto(ImageView targetView, String path) {
        try {
            if (path != null && path.length() != 0) {
                // backgroundView's colour is cleared only when it is the target, so another view
                // such as frameImageView leaves it as it is.
                if (targetView == this.backgroundView) {
                    this.backgroundView.setBackgroundColor(Color.TRANSPARENT);
                }
                new BitmapFactory.Options().inJustDecodeBounds = true;
                if (path.startsWith("http://") || path.startsWith("https://")) {
                    this.imageLoader.load(targetView, path, new FrameImageCallback(this, targetView, path, 0));
                } else if (path.startsWith("file://")) {
                    // Local files are decoded in full first, to learn their dimensions and choose
                    // how to show them.
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapUtils.decodeFile(path);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        return;
                    }
                    // A file that cannot be decoded shows the processing error.
                    if (bitmap == null) {
                        if (targetView != null && ActivityUtils.isValid(this.activity) && isAdded()) {
                            showErrorDialog(getString(R.string.err_process_img), getString(R.string.error));
                        }
                        return;
                    }
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    File sizeFile = FileUtils2.toFile(path);
                    // Size in KB, or 0 when the file does not exist: 6 MB gives 6144, which is
                    // over the 5120 limit.
                    long sizeKb = sizeFile.exists() ? sizeFile.length() / 1024L : 0L;
                    sizeFile.getParent();
                    // Zero dimensions go to the loader with mode 2.
                    if (height == 0 || width == 0) {
                        this.imageLoader.load(targetView, path, new FrameImageCallback(this, targetView, path, 2));
                    } else if (sizeKb > 5120L || width > 2048 || height > 2048) {
                        // Large images are loaded at a third of their size
                        showDefaultProgressBar();
                        // Example: 4000 by 3000 is drawn at 1333 by 1000. ImageLoadCallback3 14
                        // receives the Glide result, and the error drawable is shown on failure.
                        try {
                            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                                    .override(width / 3, height / 3).error(R.drawable.img_icon_error_list);
                            com.bumptech.glide.Glide.with(this.activity.getApplicationContext()).asDrawable().apply(options).load(path)
                                    .listener(new ImageLoadCallback3(this, 14)).into(targetView);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    } else {
                        // Other files use the loader with mode 1.
                        this.imageLoader.load(targetView, path, new FrameImageCallback(this, targetView, path, 1));
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * true puts the card on a software layer and false removes the layer type; onResume passes
     * true.
     */
    public final void setCardHardwareLayer(boolean enabled) {
        if (this.cardView != null) {
            if (enabled) {
                this.cardView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } else {
                this.cardView.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
    }

    @Override
    public final void onStickerAction() {
        // Hides the selection border and controls on the routed layer and records its state: 11
        // for a text, 3 for a picture, 7 for a logo. While locked, only the tooltip is shown,
        // once.
        if (!this.positionLocked) {
            this.tooltipShown = false;
            if (this.selectedSticker != null && (this.selectedSticker instanceof TextSticker) && this.selectedStickerType == this.imageStickerType) {
                if (this.textStickerView != null) {
                    this.textStickerView.borderVisible = false;
                    this.textStickerView.controlsVisible = false;
                    this.textStickerView.postInvalidate();
                    saveHistoryState(11, this.textStickerView.getCurrentSticker());
                }
            } else if (this.selectedSticker != null && (this.selectedSticker instanceof DrawableSticker) && this.selectedStickerType == this.textStickerType) {
                if (this.imageStickerView != null) {
                    this.imageStickerView.borderVisible = false;
                    this.imageStickerView.controlsVisible = false;
                    this.imageStickerView.postInvalidate();
                    saveHistoryState(3, this.imageStickerView.getCurrentSticker());
                }
            } else if (this.stickerView != null) {
                this.stickerView.borderVisible = false;
                this.stickerView.controlsVisible = false;
                this.stickerView.postInvalidate();
                saveHistoryState(7, this.stickerView.getCurrentSticker());
            }
        } else if (!this.tooltipShown) {
            if (ActivityUtils.isValid(this.activity) && isAdded()) {
                showTooltip(getString(R.string.tooltip_for_unlock_position));
            }
            this.tooltipShown = true;
        }
    }

    @Override
    public final void onActionCompleted() {
    }

    /**
     * Opens the colour picker dialog, which cannot be cancelled. 0 and 1 choose colour mode and 2
     * pattern mode, and MultiClickListener2 receives the index.
     */
    public final void showPickerDialog(int i) {
        try {
            if (ActivityUtils.isValid(this.activity) && isAdded()) {
                ColorPickerFragment create = ColorPickerFragment.create(this.activity, ColorPickerFragment.DEFAULT_TYPE);
                if (create != null) {
                    create.listener = new MultiClickListener2(i, 9, this);
                    create.setCancelable(false);
                    if (i != 0) {
                        if (i == 1) {
                            create.colorMode = ArgChecks.TYPE_COLOR;
                        } else if (i == 2) {
                            create.colorMode = ArgChecks.TYPE_PATTERN;
                        }
                    } else {
                        create.colorMode = ArgChecks.TYPE_COLOR;
                    }
                    create.show();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void openToolPanel() {
        // Opens the sticker screen (tab 4).
        showToolFragment(4, null);
    }

    /**
     * Full-screen text dialog tagged with its class name. ip_text is the starting text, and
     * is_update tells onTextEntered whether to change the selected text or add a new one.
     */
    public final void showIpTextDialog(String text, boolean flag) {
        if (ActivityUtils.isValid(getActivity()) && isAdded()) {
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            if (supportFragmentManager != null) {
                IpTextDialog ipTextDialog = new IpTextDialog();
                Bundle bundle = new Bundle();
                bundle.putString("ip_text", text);
                bundle.putBoolean("is_update", flag);
                ipTextDialog.setArguments(bundle);
                ipTextDialog.setStyle(0, R.style.FullScreenDialog);
                ipTextDialog.listener = this;
                ipTextDialog.show(supportFragmentManager, IpTextDialog.class.getName());
            }
        }
    }

    /**
     * Shows nothing unless both strings are non-empty and the fragment is attached to a valid
     * activity.
     */
    public final void showErrorDialog(String title, String message) {
        if (ActivityUtils.isValid(this.activity) && isAdded() && title != null && !title.isEmpty() && message != null && !message.isEmpty()) {
            ActivityUtils.showAlert(this.activity, title, message);
        }
    }

    @Override
    public final void setTextOpacity(int i) {
        // Sets the selected text's opacity, redraws it, and records history code 11.
        this.stickerChanged = true;
        if (this.textStickerView != null) {
            Sticker currentSticker = this.textStickerView.getCurrentSticker();
            if (currentSticker != null && (currentSticker instanceof TextSticker)) {
                TextSticker textSticker = (TextSticker) currentSticker;
                textSticker.setOpacity(i);
                textSticker.refresh();
                this.textStickerView.postInvalidate();
                saveHistoryState(11, currentSticker);
            }
        }
    }

    @Override
    public final void flipStickerVertical() {
        if (!this.positionLocked) {
            this.tooltipShown = false;
            if (this.selectedSticker != null && (this.selectedSticker instanceof TextSticker) && this.selectedStickerType == this.imageStickerType) {
                this.textStickerView.flipVertical();
            } else if (this.selectedSticker == null || !(this.selectedSticker instanceof DrawableSticker) || this.selectedStickerType != this.textStickerType) {
                this.stickerView.flipVertical();
            } else {
                this.imageStickerView.flipVertical();
            }
        } else if (!this.tooltipShown) {
            if (ActivityUtils.isValid(this.activity) && isAdded()) {
                showTooltip(getString(R.string.tooltip_for_unlock_position));
            }
            this.tooltipShown = true;
        }
    }

    public final void updateToolbarVisibility() {
        // Premium or offline use hides the toolbar. Otherwise the toolbar is shown only when
        // waterMarkCloseButton exists too.
        if (AppPreferences.getInstance().isPremium() || ApiUrls.IS_OFFLINE) {
            View view = this.bottomToolbar;
            if (view != null) {
                view.setVisibility(View.GONE);
                return;
            }
            return;
        }
        View view = this.bottomToolbar;
        if (view != null) {
            ImageView imageView = this.waterMarkCloseButton;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                this.bottomToolbar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onOptionSelected(int i) {
    }

    /**
     * Enables the layer button only while colorList holds at least one sticker, and switches to
     * the disabled icon otherwise.
     */
    public final void updateLayerButton() {
        if (this.layerButton != null) {
            ArrayList arrayList = this.colorList;
            if (arrayList != null && arrayList.size() > 0) {
                this.layerButton.setEnabled(true);
                this.layerButton.setImageResource(R.drawable.ic_editor_layer);
                return;
            }
            this.layerButton.setEnabled(false);
            this.layerButton.setImageResource(R.drawable.ic_editor_layer_disable);
        }
    }

    /**
     * Dispatches by request code: 69 is UCrop's crop request, 123 asks for permissions again, 1422
     * is the eraser, 1522 the tab 8 screen, 1712 the sticker and art screens, 3111 and 4222 the
     * result helpers, and 3112 the background screens. Other codes are ignored.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        String strPath;
        String path;
        super.onActivityResult(i, i2, intent);
        if (i == 69) {
            if (i2 == Activity.RESULT_OK) {
                Uri output = UCrop.getOutput(intent);
                Objects.toString(output);
                try {
                    if (output != null) {
                        if (output.toString().length() > 0) {
                            int i3 = this.displayMode;
                            if (i3 != 1) {
                                if (i3 != 2) {
                                    replaceStickerKeepingTransform(FileUtils2.toPath(output.toString()), this.stickerView, true);
                                } else {
                                    applyPickedImage(FileUtils2.toPath(output.toString()), false);
                                }
                            } else {
                                FileUtils2.toPath(output.toString());
                                loadStickerImage(FileUtils2.toPath(output.toString()), this.stickerView, false);
                            }
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            } else if (i2 == UCrop.RESULT_ERROR) {
                try {
                    // A crop error shows the connection error only while the save button view
                    // still exists and the fragment is attached.
                    Throwable error = UCrop.getError(intent);
                    if (error != null && error.getMessage() != null) {
                        if (!(this.messageTextView == null || !ActivityUtils.isValid(this.activity) || !isAdded())) {
                            showErrorDialog(getString(R.string.err_no_unable_to_connect), getString(R.string.error));
                        }
                        error.getMessage();
                    }
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
            }
        } else if (i != 123) {
            if (i == 1422) {
                if (i2 != Activity.RESULT_OK) {
                    return;
                }
                if (intent != null) {
                    String strPath2 = intent.getStringExtra("img_path");
                    if (strPath2 != null && !strPath2.isEmpty()) {
                        FileUtils2.toPath(strPath2);
                        replaceImageSticker(FileUtils2.toPath(strPath2), this.stickerView, true);
                    }
                }
            } else if (i != 1522) {
                if (i == 1712) {
                    // A non-empty img_path from the sticker or art screen goes to applyPickedImage
                    // with the flag true.
                    if (i2 == Activity.RESULT_OK && intent != null && (path = intent.getStringExtra("img_path")) != null && !path.isEmpty()) {
                        this.stickerChanged = true;
                        if (path.length() > 0) {
                            applyPickedImage(path, true);
                        }
                    }
                } else if (i != 3111) {
                    if (i != 3112) {
                        if (i != 4222) {
                            return;
                        }
                        try {
                            // Without an OK result and data: a cancel only hides the progress bar,
                            // and any other code retries with onImagePicked when currentFilePath
                            // is set.
                            if (i2 != Activity.RESULT_OK || intent == null) {
                                if (i2 != Activity.RESULT_CANCELED) {
                                    String str = this.currentFilePath;
                                    if (str != null && str.length() > 0) {
                                        onImagePicked(this.currentFilePath);
                                    } else {
                                        hideDefaultProgressBar();
                                    }
                                    return;
                                }
                                hideDefaultProgressBar();
                                return;
                            }
                            // The helper is created once, with currentFilePath as its output path,
                            // and handles this result and later ones.
                            if (this.cropHelper == null && ActivityUtils.isValid(this.activity) && isAdded()) {
                                this.cropHelper = new TextRequestTask(this.activity);
                                this.cropHelper.imagePickerCallback = this.editorListener;
                                this.cropHelper.outputPath = this.currentFilePath;
                            }
                            if (this.cropHelper != null) {
                                this.cropHelper.handleResult(intent);
                            }
                        } catch (Throwable e2) {
                            e2.printStackTrace();
                        }
                    } else if (i2 == Activity.RESULT_OK && intent != null) {
                        String stringExtra = intent.getStringExtra("img_path");
                        // -2207 is what getIntExtra returns when bg_color is absent, so it stands
                        // for no colour here. An image path takes precedence over a colour.
                        int intExtra = intent.getIntExtra("bg_color", -2207);
                        if (stringExtra != null && !stringExtra.isEmpty()) {
                            this.stickerChanged = true;
                            this.backgroundImagePath = stringExtra;
                            loadImageInto(this.backgroundView, stringExtra);
                        } else if (intExtra != -2207) {
                            onBackgroundColorChanged(intExtra);
                        }
                    }
                } else if (i2 != Activity.RESULT_OK || intent == null) {
                    // Request 3111 without an OK result and data only hides the progress bar.
                    hideDefaultProgressBar();
                } else {
                    // Like the crop helper, this one is created once and then reused.
                    if (this.eraserHelper == null && ActivityUtils.isValid(this.activity) && isAdded()) {
                        this.eraserHelper = new ActivityRequestHandler(this.activity);
                        this.eraserHelper.imagePickerCallback = this.editorListener;
                    }
                    if (this.eraserHelper != null) {
                        this.eraserHelper.handleResult(intent);
                    }
                }
            } else if (i2 == Activity.RESULT_OK && intent != null && (strPath = intent.getStringExtra("img_path")) != null && !strPath.isEmpty()) {
                // Request 1522: the returned image becomes the frame.
                this.stickerChanged = true;
                this.frameImagePath = strPath;
                loadImageInto(this.frameImageView, strPath);
            }
        } else {
            // Request 123 asks for the media permissions again.
            requestMediaPermissions();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // activity comes from BaseFragment's hostActivity once attached. onCreate and most methods
        // use this field, and releaseResources clears it.
        this.activity = this.hostActivity;
    }

    /**
     * Back closes things in order: the layer panel if it is open, else the top back-stack entry
     * (which also resets the tab), else the editor. The editor closes with the exit dialog when
     * the template has a previewOriginal value, and otherwise by finishing the activity at once.
     */
    public final void onBackPress() {
        boolean layerPanelOpen = this.isCropping;
        if (layerPanelOpen) {
            this.slideLayerPanel(!layerPanelOpen);
            return;
        }
        try {
            PremiumFlow.selectedFontUrl = "";
            FragmentManager fragmentManager = this.getFragmentManager();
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
        // One handler for every button bound in onViewCreated; the view id picks the action.
        int id = view.getId();
        String emptyColor = "";
        Drawable noDrawable = null;
        switch (id) {
            case R.id.btnAddImage:
                this.permissionAction = 2;
                // After the permission answer showSaveOptions opens the camera/gallery choice
                // (dialog type 2), whatever tool ran before.
                this.dialogType = 2;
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
            // Copy duplicates a selected, visible sticker with an offset of 10 times defaultScale
            // (20 at density 2). The text layer takes precedence, then stickerView, then a picture
            // of type 2 in imageStickerView.
            case R.id.btnCopy:
                {
                    float offset = defaultScale * 10.0F;
                    Sticker selected = this.selectedSticker;
                    if (selected != null && selected.isVisible) {
                        this.stickerChanged = true;
                        StickerView textView = this.textStickerView;
                        if (textView != null && textView.getCurrentSticker() != null
                                && this.textStickerView.getCurrentSticker() instanceof TextSticker) {
                            // The text copy takes the next id and is shifted by the offset through
                            // its matrix. It is added to the layer's list directly, with the layer
                            // type and colour, becomes the active sticker, and is reported to the
                            // layer's listener.
                            this.lastStickerId++;
                            TextData textData = ((TextSticker) this.textStickerView.getCurrentSticker()).toTextData();
                            Sticker copy = this.buildTextSticker(textData);
                            Matrix matrix = new Matrix();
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
                            StateListener listener = target.stickerListener;
                            if (listener != null) {
                                listener.onResumed(copy);
                            }
                            target.invalidate();
                            break;
                        }
                        StickerView logoView = this.stickerView;
                        double defaultAngle = 0.0;
                        float defaultOpacity = 100.0F;
                        if (logoView != null && logoView.getCurrentSticker() != null) {
                            StickerView source = this.stickerView;
                            Sticker current = source.getCurrentSticker();
                            StickerJson logoData = new StickerJson();
                            logoData.setId(current.id);
                            // Position and size are turned back into the design's coordinates by
                            // dividing by the layer's canvas scale; the copy is added at those
                            // values plus the offset.
                            logoData.setXPos(current.getPosition()[0] / source.getCanvasScaleX());
                            logoData.setYPos(current.getPosition()[1] / source.getCanvasScaleY());
                            logoData.setWidth(current.getWidth() / source.getCanvasScaleX());
                            logoData.setHeight(current.getHeight() / source.getCanvasScaleY());
                            Drawable sourceDrawable = current.getDrawable();
                            // The drawable is copied from its constant state and mutated, so
                            // changes to the copy do not touch the original. Without a constant
                            // state the copy gets no drawable and is not added.
                            logoData.setDrawable(sourceDrawable.getConstantState() != null
                                    ? sourceDrawable.getConstantState().newDrawable().mutate() : noDrawable);
                            logoData.setStickerVisible(current.isVisible);
                            logoData.setStickerLock(current.isLocked);
                            logoData.setStickerImage(current.imagePath);
                            int color = current.color;
                            // A colour other than -9714276 is stored as #RRGGBB without alpha.
                            // That value gives an empty colour, which skips applyColor below.
                            logoData.setColor(color != -9714276
                                    ? String.format("#%06X", Integer.valueOf(color & 0xffffff)) : emptyColor);
                            logoData.setStickerColorChange(current.isColorChange);
                            logoData.setOpacity((int) (current instanceof DrawableSticker
                                    ? ((DrawableSticker) current).opacity : defaultOpacity));
                            double angle = current.getMatrixAngle(current.matrix);
                            // A NaN angle is stored as 0.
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
                                    sticker.imagePath = logoData.getStickerImage();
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
                                break;
                            } catch (Throwable e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                        // A picture is copied only when its type is 2.
                        StickerView imageView = this.imageStickerView;
                        if (imageView != null && imageView.getCurrentSticker() != null
                                && this.imageStickerView.getCurrentSticker().stickerType == 2) {
                            StickerView source = this.imageStickerView;
                            Sticker current = source.getCurrentSticker();
                            ImageStickerJson imageData = new ImageStickerJson();
                            imageData.setId(current.id);
                            imageData.setXPos(current.getPosition()[0] / source.getCanvasScaleX());
                            imageData.setYPos(current.getPosition()[1] / source.getCanvasScaleY());
                            imageData.setWidth(current.getWidth() / source.getCanvasScaleX());
                            imageData.setHeight(current.getHeight() / source.getCanvasScaleY());
                            imageData.setOpacity((int) (current instanceof DrawableSticker
                                    ? ((DrawableSticker) current).opacity : defaultOpacity));
                            Drawable sourceDrawable = current.getDrawable();
                            imageData.setDrawable(sourceDrawable.getConstantState() != null
                                    ? sourceDrawable.getConstantState().newDrawable().mutate() : noDrawable);
                            imageData.setImageStickerImage(current.imagePath);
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
                                    sticker.imagePath = imageData.getImageStickerImage();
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
            // Lock toggles positionLocked, sets it on all three layers and on every logo, swaps
            // the icon, and refreshes the layer list.
            case R.id.btnLock:
                {
                    boolean locked = !this.positionLocked;
                    this.positionLocked = locked;
                    this.textStickerView.setLocked(locked);
                    this.imageStickerView.setLocked(locked);
                    this.stickerView.setLocked(locked);
                    this.alignLeftButton.setImageResource(locked ? R.drawable.ic_editor_lock
                            : R.drawable.ic_editor_unlock_select);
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
                    // Redo replays the newest redo entry forward with applyChanges, then moves it
                    // back onto undoStack.
                    try {
                        ArrayList redo = this.redoStack;
                        if (redo != null && redo.size() > 0) {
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
                    // After undo or redo, the tool panel is closed, every layer loses its
                    // selection, and copy is disabled.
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
                    // The save button is made unclickable, and EditorTask 15 runs half a second
                    // later on the main thread.
                    this.messageTextView.setClickable(false);
                    new Handler(Looper.getMainLooper()).postDelayed(new EditorTask(this, 15), 500L);
                    AppPreferences prefsManager = AppPreferences.getInstance();
                    prefsManager.editor.putBoolean("is_font_tip_show", true);
                    prefsManager.editor.apply();
                    this.permissionAction = 1;
                    // showSaveOptions shows the save dialog for dialog type 1 (the sticker and art
                    // tools leave type 2, the camera/gallery choice).
                    this.dialogType = 1;
                    // From API 33 the save options open without a permission check; older versions
                    // ask for storage first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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
                        // Undo needs at least two entries, so the base entry stays. The stacks are
                        // updated at once, before the background task has finished.
                        if (undo != null && undo.size() > 1) {
                            this.stickerChanged = false;
                            ArrayList undoList = this.undoStack;
                            // The newest undo entry is loaded in the background by an ExecutorTask.
                            // HistoryApplyCallback 13 receives the result, and there is no error callback.
                            DesignJson design = (DesignJson) undoList.get(undoList.size() - 1);
                            if (design != null) {
                                WorkTask work = new WorkTask(design, 14);
                                HistoryApplyCallback result = new HistoryApplyCallback(13, this, design);
                                ExecutorTask runner = new ExecutorTask();
                                runner.backgroundTask = work;
                                runner.resultCallback = result;
                                runner.errorCallback = null;
                                runner.execute();
                            }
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
                    // The watermark bar opens the export sheet with come_from set to water_mark,
                    // and PurchaseCallback 24 receives its answer.
                    Bundle bundle = StringUtils.newBundleWith("come_from", "water_mark");
                    FragmentActivity hostActivity = this.getActivity();
                    Navigator.getInstance().showBottomExportSheet(hostActivity, bundle, new PurchaseCallback(24));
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
            // The window pans when the keyboard opens, so the focused field is not covered by it.
            this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        // The loader, the table access and the provider helper all wrap the attached activity, so
        // onAttach must have run before this point.
        this.imageLoader = new GlideImageLoader(this.activity);
        this.assetCache = new BusinessCardDao(this.activity);
        this.dbCursorManager = new ContentHelper(this.activity);
        this.activity.getApplicationContext().getAssets();
        this.getGson();
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // main_json carries the whole slideshow, selected_json_id picks the design, and
            // re_edit_id its database row (0 when that argument is missing).
            this.aspectSource = (SlideShowJson) arguments.getSerializable("main_json");
            this.selectedJsonId = arguments.getInt("selected_json_id", -1);
            this.reEditId = arguments.getInt("re_edit_id");

            try {
                // The found design is saved at once through saveEditorState, which may insert a
                // new row, and becomes currentProject as the same object. A missing design shows a
                // retry toast and finishes the activity.
                DesignJson design = this.findItemById(this.aspectSource, this.selectedJsonId);
                this.templateData = design;
                if (design != null) {
                    this.saveEditorState(design);
                    this.currentProject = this.templateData;
                } else {
                    Toast.makeText(this.activity, this.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
                    this.activity.finish();
                }
            } catch (Throwable e) {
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
        // Binds the layout's views by id, for example messageTextView to btnSave, overlayView to
        // btnClose and alignLeftButton to btnLock.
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
        // The tool panel area stays hidden until openFragment shows it.
        this.frameContainer.setVisibility(View.GONE);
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
        this.imageStickerView.setStickerType(2);
        this.textStickerView.setStickerType(1);
        this.stickerView.setStickerType(3);
        return view;
    }

    @Override
    public final void onDestroy() {
        // Hides the progress bar and releases resources; onDetach calls releaseResources again.
        super.onDestroy();
        ActivityUtils.cleanUp();
        this.hideDefaultProgressBar();
        this.releaseResources();
    }

    @Override
    public final void onDestroyView() {
        // Removes the click listeners, releases the sticker layers, removes container children and
        // clears the view fields.
        super.onDestroyView();
        if (overlayView != null) {
            overlayView.setOnClickListener(null);
            overlayView = null;
        }
        if (copyButton != null) {
            copyButton.setOnClickListener(null);
            copyButton = null;
        }
        if (clickView != null) {
            clickView.setOnClickListener(null);
            clickView = null;
        }
        if (alignLeftButton != null) {
            alignLeftButton.setOnClickListener(null);
            alignLeftButton = null;
        }
        if (layerButton != null) {
            layerButton.setOnClickListener(null);
            layerButton = null;
        }
        if (undoButton != null) {
            undoButton.setOnClickListener(null);
            undoButton = null;
        }
        if (redoButton != null) {
            redoButton.setOnClickListener(null);
            redoButton = null;
        }
        if (waterMarkCloseButton != null) {
            waterMarkCloseButton.setOnClickListener(null);
            waterMarkCloseButton = null;
        }
        if (messageTextView != null) {
            messageTextView.setOnClickListener(null);
            messageTextView = null;
        }
        if (backgroundView != null) {
            backgroundView.setOnClickListener(null);
            backgroundView = null;
        }
        if (bgTransparentView != null) {
            bgTransparentView.setOnClickListener(null);
            bgTransparentView = null;
        }
        if (frameImageView != null) {
            frameImageView.setOnClickListener(null);
            frameImageView = null;
        }
        if (sampleImageView != null) {
            sampleImageView.setOnClickListener(null);
            sampleImageView = null;
        }
        if (closeLayerButton != null) {
            closeLayerButton.setOnClickListener(null);
            closeLayerButton = null;
        }
        if (imageStickerView != null) {
            imageStickerView.release();
            imageStickerView = null;
        }
        if (textStickerView != null) {
            textStickerView.release();
            textStickerView = null;
        }
        if (stickerView != null) {
            stickerView.release();
            stickerView = null;
        }
        if (cardView != null) {
            cardView.removeAllViews();
            cardView = null;
        }
        if (frameContainer != null) {
            frameContainer.removeAllViews();
            frameContainer = null;
        }
        if (layerListView != null) {
            layerListView.setAdapter(null);
            layerListView = null;
        }
        if (bottomPanel != null) {
            bottomPanel.removeAllViews();
            bottomPanel = null;
        }
        if (bottomToolbar != null) {
            bottomToolbar.removeAllViews();
            bottomToolbar = null;
        }
        if (addTextButton != null) {
            addTextButton.removeAllViews();
            addTextButton = null;
        }
        if (colorTool != null) {
            colorTool.removeAllViews();
            colorTool = null;
        }
        if (addImageButton != null) {
            addImageButton.removeAllViews();
            addImageButton = null;
        }
        if (alignTool != null) {
            alignTool.removeAllViews();
            alignTool = null;
        }
        if (opacityTool != null) {
            opacityTool.removeAllViews();
            opacityTool = null;
        }
        if (backgroundImageButton != null) {
            backgroundImageButton.removeAllViews();
            backgroundImageButton = null;
        }
        if (backgroundButton != null) {
            backgroundButton.removeAllViews();
            backgroundButton = null;
        }
        if (backgroundTool != null) {
            backgroundTool.removeAllViews();
            backgroundTool = null;
        }
        if (colorOptionsLayout != null) {
            colorOptionsLayout.removeAllViews();
            colorOptionsLayout = null;
        }
        if (artTool != null) {
            artTool.removeAllViews();
            artTool = null;
        }
        if (frameTool != null) {
            frameTool.removeAllViews();
            frameTool = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    @Override
    public final void onPause() {
        super.onPause();
        autoFinish = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Finishing is allowed again, the card goes onto a software layer, the watermark bar is
        // updated, and EditorRunnable 3 runs a quarter second later.
        autoFinish = true;
        setCardHardwareLayer(true);
        updateToolbarVisibility();
        new Handler().postDelayed(new EditorRunnable(this, 3), 250);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fresh install state is decided only while it is 0: 1 when is_first_time is still
        // true (its default), otherwise 2.
        int freshInstall = AppPreferences.getInstance().getFreshAppInstall();
        if (freshInstall == 0) {
            boolean firstApp = AppPreferences.getInstance().preferences.getBoolean("is_first_time", true);

            if (firstApp) {
                AppPreferences loader = AppPreferences.getInstance();
                loader.editor.putInt("is_fresh_app_install", 1);
                loader.editor.apply();
            } else {
                AppPreferences loader = AppPreferences.getInstance();
                loader.editor.putInt("is_fresh_app_install", 2);
                loader.editor.apply();
            }
        }
        if (ActivityUtils.isActivityValid(activity)) {

            DisplayMetrics displayMetrics = new DisplayMetrics();
            MiscUtils.getDisplayMetrics(activity, displayMetrics);
            // defaultScale must be set before applyTemplate below, because text sizes are divided
            // by it.
            defaultScale = displayMetrics.density;

        }

        updateToolbarVisibility();
        // Every button sends its clicks to onClick.
        copyButton.setOnClickListener(this);
        overlayView.setOnClickListener(this);
        messageTextView.setOnClickListener(this);
        alignLeftButton.setOnClickListener(this);
        layerButton.setOnClickListener(this);
        bottomToolbar.setOnClickListener(this);
        waterMarkCloseButton.setOnClickListener(this);
        closeLayerButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        addTextButton.setOnClickListener(this);
        addImageButton.setOnClickListener(this);
        colorTool.setOnClickListener(this);
        alignTool.setOnClickListener(this);
        opacityTool.setOnClickListener(this);
        backgroundTool.setOnClickListener(this);
        colorOptionsLayout.setOnClickListener(this);
        artTool.setOnClickListener(this);
        frameTool.setOnClickListener(this);
        backgroundImageButton.setOnClickListener(this);
        // The colour-background button (btnBackground) is shown or hidden below by
        // is_allow_add_bg_color and needs its listener too.
        backgroundButton.setOnClickListener(this);

        // Lock and copy start disabled.
        if (alignLeftButton != null)
            alignLeftButton.setEnabled(false);
        if (copyButton != null)
            copyButton.setEnabled(false);

        // The canvas gets a gesture listener built on CanvasTapListener, and the sample button
        // gets OverlayTouchListener 2.
        CanvasTapListener gestureTouchListener = new CanvasTapListener(this);
        view.findViewById(R.id.clickView)
                .setOnTouchListener(new GestureTouchListener(gestureTouchListener, 1));
        clickView.setOnTouchListener(new OverlayTouchListener(this, 2));

        // Builds the layers from the design found in onCreate; a null design leaves them empty.
        applyTemplate(templateData);

        // Each layer reports to its own listener object, each built on this fragment.
        textStickerView.stickerListener = new TextLayerListener(this);
        imageStickerView.stickerListener = new EditorActionHandler(this, 2);

        stickerView.stickerListener = new EditorListener(this);

        if (ActivityUtils.isActivityValid(activity) && isAdded()) {
            try {
                // The colour background button is shown only when the is_allow_add_bg_color string
                // resource reads true.
                if (Boolean.parseBoolean(getString(R.string.is_allow_add_bg_color))) {
                    backgroundButton.setVisibility(View.VISIBLE);
                } else {
                    backgroundButton.setVisibility(View.GONE);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // A custom design runs EditorRunnable 5 after half a second; otherwise the lock tooltip is
        // shown.
        if (customDesign == 1) {
            new Handler().postDelayed(new EditorRunnable(this, 5), 500);
        } else {
            if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                showTooltip(getString(R.string.tooltip_for_lock_position));
            }
        }

        // Layer list shows the stickers topmost first
        colorList.clear();
        colorList.addAll(stickerView.getAllSticker());
        Collections.reverse(colorList);
        colorList.size();
        // The adapter shares colorList, so refreshLayerList updates it by refilling that list.
        layerListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        layerAdapter = new MultiListAdapter(1);
        layerAdapter.items = colorList;
        layerAdapter.listener = new EditorListener(this);

        layerAdapter.filteredItems = new TextLayerListener(this);

        layerListView.setAdapter(layerAdapter);

        // SwipeDragCallback on the adapter enables dragging in the layer list.
        SwipeDragCallback callback = new SwipeDragCallback(layerAdapter, 1);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(layerListView);

        updateLayerButton();

        // Two colour JSON files are loaded from the assets, each with its own callback.
        if (ActivityUtils.isActivityValid(activity)) {
            MultiCallback.getInstance().loadAssetJson(activity,
                    "obColorPickerGradientColors.json",
                    new PermissionCallbacks(22));

            MultiCallback.getInstance().loadAssetJson(activity,
                    "colors.json",
                    new PermissionCallbacks(23));

        }
    }

    @Override
    public final void showErrorDialog() {
        // A generic error dialog with a single OK button; EditorListener receives the answer.
        if (ActivityUtils.isActivityValid(activity) && isAdded()) {
            try {
                AlertDialogFragment newFragment =
                        AlertDialogFragment.newInstance(
                                getString(R.string.oops_text),
                                getString(R.string.something_went_wrong_text),
                                getString(R.string.label_ok),
                                "");

                newFragment.listener = new EditorListener(this);

                Dialog dialog = newFragment.buildDialog(this.activity);
                if (dialog != null) {
                    dialog.show();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onControlTop() {
        // Calls reset on the routed layer. A failure is logged instead of being thrown.
        try {
            if (!positionLocked) {
                tooltipShown = false;
                if (selectedSticker != null && selectedSticker instanceof TextSticker && selectedStickerType == imageStickerType) {
                    textStickerView.reset();
                } else if (selectedSticker != null && selectedSticker instanceof DrawableSticker && selectedStickerType == textStickerType) {
                    imageStickerView.reset();
                } else {
                    stickerView.reset();
                }
            } else {
                if (!tooltipShown && ActivityUtils.isActivityValid(activity) && isAdded()) {
                    showTooltip(getString(R.string.tooltip_for_unlock_position));
                    tooltipShown = true;
                }
            }
        } catch (Throwable e) {
            ActivityUtils.logException(new Throwable("NEWEditorFragment: OnControlTop " + e));
        }
    }

    /**
     * Applies the changed part of changeItem to a fresh clone of currentProject, makes that clone
     * current and saves it. The clone's own changed parts are cleared first, so currentProject
     * holds plain lists.
     */
    public final void applyChangeToSnapshot(int actionType, DesignJson changeItem) {
        try {
            if (currentProject == null) {
                return;
            }

            DesignJson currentData = null;
            try {
                currentData = currentProject.clone();
            } catch (Throwable e) {
                e.toString();
            }

            if (currentData == null) {
                return;
            }


            currentData.setChangedImageStickerJson(null);
            currentData.setChangedStickerJson(null);
            currentData.setChangedTextJson(null);
            currentData.setChangedBackgroundJson(null);
            currentData.setChangedLayerJson(null);
            currentData.setChangedFrameJson(null);


            // 0-3: image stickers, 4-7: stickers, 8-11: texts, 12: background, 14: layer order, 15: frame
            switch (actionType) {
                // Adds append to the end of the list, updates copy the new values into the entry
                // with the same id, and removes drop that entry. An id that is not found leaves
                // the list unchanged.
                case 0:
                    if (currentData.getImageStickerJson() != null)
                        currentData.getImageStickerJson().add(changeItem.getChangedImageStickerJson());
                    break;
                case 1:
                case 3:
                    if (currentData.getImageStickerJson() != null && currentData.getImageStickerJson().size() > 0) {
                        for (ImageStickerJson sticker : currentData.getImageStickerJson()) {
                            if (sticker != null && sticker.getId() != null && changeItem.getChangedImageStickerJson() != null)
                                if (sticker.getId().equals(changeItem.getChangedImageStickerJson().getId())) {
                                    sticker.setAllValues(changeItem.getChangedImageStickerJson());
                                    break;
                                }
                        }
                    }
                    break;
                case 2:
                    if (currentData.getImageStickerJson() != null && currentData.getImageStickerJson().size() > 0) {
                        for (ImageStickerJson sticker : currentData.getImageStickerJson()) {
                            if (sticker != null && sticker.getId() != null && changeItem.getChangedImageStickerJson() != null)
                                if (sticker.getId().equals(changeItem.getChangedImageStickerJson().getId())) {
                                    // Removing inside the for-each is followed straight away by
                                    // break, so the iterator is not used again after the list has
                                    // changed.
                                    currentData.getImageStickerJson().remove(sticker);
                                    break;
                                }
                        }
                    }
                    break;
                case 4:
                    if (currentData.getStickerJson() != null)
                        currentData.getStickerJson().add(changeItem.getChangedStickerJson());
                    break;
                case 5:
                case 7:
                    if (currentData.getStickerJson() != null && currentData.getStickerJson().size() > 0) {
                        for (StickerJson sticker : currentData.getStickerJson()) {
                            if (sticker != null && sticker.getId() != null && changeItem.getChangedStickerJson() != null)
                                if (sticker.getId().equals(changeItem.getChangedStickerJson().getId())) {
                                    sticker.setAllValues(changeItem.getChangedStickerJson());
                                    break;
                                }
                        }
                    }
                    break;
                case 6:
                    if (currentData.getStickerJson() != null && currentData.getStickerJson().size() > 0) {
                        for (StickerJson sticker : currentData.getStickerJson()) {
                            if (sticker != null && sticker.getId() != null && changeItem.getChangedStickerJson() != null)
                                if (sticker.getId().equals(changeItem.getChangedStickerJson().getId())) {
                                    currentData.getStickerJson().remove(sticker);
                                    break;
                                }
                        }
                    }
                    break;
                case 8:
                    if (currentData.getTextJson() != null)
                        currentData.getTextJson().add(changeItem.getChangedTextJson());
                    break;
                case 9:
                case 11:
                    if (currentData.getTextJson() != null && currentData.getTextJson().size() > 0) {
                        for (TextData text : currentData.getTextJson()) {
                            if (text != null && text.getId() != null && changeItem.getChangedTextJson() != null)
                                if (text.getId().equals(changeItem.getChangedTextJson().getId())) {
                                    // Text updates pass a clone of the change to setAllValues.
                                    text.setAllValues(changeItem.getChangedTextJson().clone());
                                    break;
                                }
                        }
                    }
                    break;
                case 10:
                    if (currentData.getTextJson() != null && currentData.getTextJson().size() > 0) {
                        for (TextData text : currentData.getTextJson()) {
                            if (text != null && text.getId() != null && changeItem.getChangedTextJson() != null)
                                if (text.getId().equals(changeItem.getChangedTextJson().getId())) {
                                    currentData.getTextJson().remove(text);
                                    break;
                                }
                        }
                    }
                    break;

                case 12:
                    if (currentData.getBackgroundJson() != null) {
                        currentData.getBackgroundJson().setAllValues(changeItem.getChangedBackgroundJson());
                    }
                    break;

                // Layer order swaps two entries of the sticker list only. The non-empty position
                // list is just a gate; the swap uses fromPosition and toPosition. An index equal to
                // or past the list size skips the swap.
                case 14:
                    if (currentData.getStickerJson() != null && changeItem.getChangedLayerJson() != null
                            && changeItem.getChangedLayerJson().getLayerPositionList() != null
                            && changeItem.getChangedLayerJson().getLayerPositionList().size() != 0) {
                        ArrayList<StickerJson> stickers = currentData.getStickerJson();
                        int formPosition = changeItem.getChangedLayerJson().getFromPosition();
                        int toPosition = changeItem.getChangedLayerJson().getToPosition();

                        if (stickers.size() > formPosition && stickers.size() > toPosition)
                            Collections.swap(stickers, formPosition, toPosition);
                        currentData.setStickerJson(stickers);
                    }
                    break;

                case 15:
                    if (currentData.getFrameJson() != null) {
                        currentData.getFrameJson().setAllValues(changeItem.getChangedFrameJson());
                    }
                    break;
            }


            // The new clone replaces currentProject, and applySampleImage then saves it to the
            // slideshow and the database.
            currentProject = currentData;
            applySampleImage("");


        } catch (Throwable e) {
            // A failure leaves currentProject as it was.
            e.printStackTrace();
        }
    }

    /**
     * Writes the design into the slideshow at the index found by findItemById, then stores the
     * whole slideshow as JSON: an update when row reEditId exists, otherwise an insert that keeps
     * the new id. Example: with reEditId -1 and insert returning "7", reEditId and the slideshow's
     * reEdit_Id become 7, and later saves update row 7.
     */
    public final void saveEditorState(DesignJson keepInstance) {
        try {
            if (aspectSource != null) {
                if (aspectSource.getImageSequence() != null && !aspectSource.getImageSequence().isEmpty()) {
                    if (canvasWidth != -1) {
                        aspectSource.getImageSequence().get(canvasWidth).setAllValue(keepInstance);
                        int lastReEdit_id = reEditId;
                        // Without the helpers, after releaseResources, only the in-memory
                        // slideshow is updated.
                        if (dbCursorManager != null && assetCache != null) {
                            if (lastReEdit_id != -1) {
                                if (dbCursorManager.existsWithValue(BusinessCardContentProvider.CONTENT_URI,
                                        "id", (long) lastReEdit_id)) {
                                    if (keepInstance != null) {
                                        assetCache.update(reEditId, getGson().toJson(aspectSource));
                                    }
                                } else {
                                    // insert returns the id as text, so a non-numeric answer
                                    // throws NumberFormatException into the catch.
                                    reEditId = Integer.parseInt(assetCache.insert(getGson().toJson(aspectSource)));
                                    aspectSource.setReEdit_Id(reEditId);
                                }
                            } else {
                                reEditId = Integer.parseInt(assetCache.insert((getGson().toJson(aspectSource))));
                                aspectSource.setReEdit_Id(reEditId);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onTypefaceSelected(String font, Typeface typeface) {

        // Stores the font name for the panels, sets the typeface on the selected text, records
        // history code 11, and refreshes the layer list.
        ArgChecks.fontName = font;
        stickerChanged = true;

        try {
            if (textStickerView != null) {
                Sticker currentSticker = textStickerView.getCurrentSticker();
                if (currentSticker != null && currentSticker instanceof TextSticker) {
                    TextSticker textSticker = ((TextSticker) currentSticker);
                    textSticker.paint.setTypeface(typeface);
                    textSticker.fontName = font;
                    ((TextSticker) currentSticker).refresh();
                    textStickerView.postInvalidate();
                    saveHistoryState(11, currentSticker);
                    refreshLayerList();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks a picked file before cropping: only jpg, jpeg or png, as returned by
     * getFileExtension, of at most 15 MB, go on to the crop. Other files hide the progress bar and
     * show an alert.
     */
    public final void onImagePicked(String filePath) {
        String extension = FileUtils2.getFileExtension(filePath);
        if (extension.equals("jpg") || extension.equals("png") || extension.equals("jpeg")) {
            if (filePath != null) {
                // 15728640 bytes is 15 × 1024 × 1024, so a file of exactly 15 MB is accepted and
                // one byte more is rejected.
                if (new File(filePath).length() > 15728640L) {
                    hideDefaultProgressBar();
                    if (ActivityUtils.isActivityAvailable(activity) && isAdded()) {
                        showErrorDialog(getString(R.string.err_img_too_large), getString(R.string.alert));
                    }
                    FileUtils2.deleteFile(currentFilePath);
                    return;
                }

                // The path is kept for cropSelectedImage and for retries, and EditorRunnable 2
                // then runs on the UI thread.
                currentFilePath = filePath;
                stickerChanged = true;
                cropSelectedImage();
                if (ActivityUtils.isActivityAvailable(activity) && isAdded()) {
                    activity.runOnUiThread(new EditorRunnable(this, 2));
                }
            } else {
                hideDefaultProgressBar();
                if (ActivityUtils.isActivityAvailable(activity))
                    Toast.makeText(activity, R.string.err_failed_to_pick_img, Toast.LENGTH_SHORT).show();
            }
        } else {
            hideDefaultProgressBar();
            if (ActivityUtils.isActivityAvailable(activity) && isAdded()) {
                showErrorDialog(getString(R.string.plz_select_valid_file), getString(R.string.alert));
            }
        }

    }

    /**
     * Starts UCrop from the activity with currentFilePath as its source: remote paths are
     * URL-encoded and local ones become file URIs. The output is a PNG named U_Crop_Image_ plus
     * the current time, in the crop folder, at most 1024 by 1024. UCrop reports under its request
     * code 69, which onActivityResult handles.
     */
    public final void cropSelectedImage() {
        hideDefaultProgressBar();
        try {
            if (currentFilePath != null && !currentFilePath.isEmpty()) {
                Uri sourceUri;
                if (currentFilePath.startsWith("https://") || currentFilePath.startsWith("http://"))
                    sourceUri = Uri.parse(ActivityUtils.encodeUrl(currentFilePath));
                else
                    sourceUri = Uri.parse(FileUtils2.toFileUriString(currentFilePath));

                String targetDir = FileUtils2.getDirectoryPath(activity, MarketingVideoMakerApplication.imageCropFolder);
                String pathMaker = "U_Crop_Image_" + System.currentTimeMillis();
                Uri destinationUri = Uri.fromFile(new File(targetDir, pathMaker + ".png"));
                if (sourceUri != null && destinationUri != null) {
                    UCrop uCrop = UCrop.of(sourceUri, destinationUri)
                            .withMaxResultSize(1024, 1024);
                    uCrop = applyCropOptions(uCrop);
                    uCrop.start(activity);
                }
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Shows a tool panel. The top back-stack entry is popped at once, so the new panel takes the
     * last one's place. The fragment then replaces layoutTextFragment's content with a
     * bottom-to-top animation and is added to the back stack under its class name, the tag other
     * methods search for. frameContainer becomes visible with an orientation-dependent animation
     * when it was hidden.
     */
    public final void openFragment(androidx.fragment.app.Fragment fragment) {
        try {
            if (ActivityUtils.isActivityAvailable(getActivity()) && isAdded()) {
                try {
                    androidx.fragment.app.FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStackImmediate();
                    } else
                        getChildFragmentManager().getBackStackEntryCount();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.bottom_to_top_enter_anim, R.anim.bottom_to_top_exit_anim);
                    transaction.addToBackStack(fragment.getClass().getName());
                    transaction.replace(R.id.layoutTextFragment, fragment, fragment.getClass().getName());
                    transaction.commitAllowingStateLoss();
                    try {
                        if (frameContainer.getVisibility() != View.VISIBLE) {
                            Animation anim;
                            final int orientation = getResources().getConfiguration().orientation;
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                anim = AnimationUtils.loadAnimation(activity, R.anim.bottom_to_top_enter_anim);
                            } else {
                                anim = AnimationUtils.loadAnimation(activity, R.anim.right_to_left_enter_anim);
                            }
                            frameContainer.setVisibility(View.VISIBLE);
                            frameContainer.startAnimation(anim);
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFlipHorizontal() {
        if (!positionLocked) {
            tooltipShown = false;
            // Text sticker view is used only when the selection is a TextSticker and the type
            // matches textStickerType. The image view is used only for an DrawableSticker with
            // imageStickerType. Anything else, including no selection, goes to stickerView.
            if (selectedSticker != null && selectedSticker instanceof TextSticker && selectedStickerType == imageStickerType) {
                textStickerView.flipHorizontal();
            } else if (selectedSticker != null && selectedSticker instanceof DrawableSticker && selectedStickerType == textStickerType) {
                imageStickerView.flipHorizontal();
            } else {
                stickerView.flipHorizontal();
            }
        } else {
            if (!tooltipShown) {
                if (ActivityUtils.isActivityAvailable(activity) && isAdded()) {
                    showTooltip(getString(R.string.tooltip_for_unlock_position));
                }
                tooltipShown = true;
            }
        }
    }

    @Override
    public final void onFlipVertical() {
        if (!positionLocked) {
            tooltipShown = false;
            if (selectedSticker != null && selectedSticker instanceof TextSticker && selectedStickerType == imageStickerType) {
                textStickerView.flipVertical();
            } else if (selectedSticker != null && selectedSticker instanceof DrawableSticker && selectedStickerType == textStickerType) {
                imageStickerView.flipVertical();
            } else {
                stickerView.flipVertical();
            }
        } else {
            if (!tooltipShown) {
                if (ActivityUtils.isActivityAvailable(activity) && isAdded()) {
                    showTooltip(getString(R.string.tooltip_for_unlock_position));
                }
                tooltipShown = true;
            }
        }
    }

    @Override
    public final void onLayerDown() {
        if (!positionLocked) {
            tooltipShown = false;
            if (selectedSticker != null && selectedSticker instanceof TextSticker && selectedStickerType == imageStickerType) {
                textStickerView.layerDown();
            } else if (selectedSticker != null && selectedSticker instanceof DrawableSticker && selectedStickerType == textStickerType) {
                imageStickerView.layerDown();
            } else {
                stickerView.layerDown();
            }
        } else {
            if (!tooltipShown) {
                if (ActivityUtils.isActivityAvailable(activity) && isAdded()) {
                    showTooltip(getString(R.string.tooltip_for_unlock_position));
                }
                tooltipShown = true;
            }
        }
    }

    @Override
    public final void onLayerUp() {
        if (!positionLocked) {
            tooltipShown = false;
            if (selectedSticker != null && selectedSticker instanceof TextSticker && selectedStickerType == imageStickerType) {
                textStickerView.layerUp();
            } else if (selectedSticker != null && selectedSticker instanceof DrawableSticker && selectedStickerType == textStickerType) {
                imageStickerView.layerUp();
            } else {
                stickerView.layerUp();
            }
        } else {
            // Unlike the other locked actions, this sets the flag only when the tooltip could be
            // shown.
            if (!tooltipShown) {
                if (ActivityUtils.isActivityAvailable(activity) && isAdded()) {
                    showTooltip(getString(R.string.tooltip_for_unlock_position));
                    tooltipShown = true;
                }
            }
        }
    }

    @Override
    public final void onRemoveSelection() {
        // Opens the picker in colour mode (type 0).
        showPickerDialog(0);
    }

    @Override
    public final void onColorPanelClosed() {
        // Clearing the tab lets showToolFragment open the colour panel again.
        currentTab = -1;
    }

    @Override
    public final void onTextColorChanged(final int color) {
        // Colours the selected text and records history code 11. It then closes any
        // BackgroundColorFragment2 open in the text panel, looked up both by tag and as the
        // pager's current page. getActivity() must be non-null here.
        ArgChecks.textColor = color;
        stickerChanged = true;
        if (textStickerView != null) {
            Sticker sticker = textStickerView.getCurrentSticker();
            if (sticker != null && sticker instanceof TextSticker) {
                ((TextSticker) sticker).setTextColor(color);
                ((TextSticker) sticker).refresh();
                textStickerView.postInvalidate();
                saveHistoryState(11, sticker);
            }
        }

        androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager != null) {

            AccessibilityFragment textFragment = (AccessibilityFragment) fragmentManager.findFragmentByTag(AccessibilityFragment.class.getName());
            if (textFragment != null) {
                try {
                    if (ActivityUtils.isActivityAvailable(textFragment.getActivity())) {
                        final androidx.fragment.app.FragmentManager mFragmentManager = textFragment.getActivity().getSupportFragmentManager();
                        TabPagerAdapter4 adapter = textFragment.pagerAdapter;
                        final androidx.fragment.app.Fragment rootView = adapter != null ? adapter.currentFragment : null;

                        BackgroundColorFragment2 colorFragment = (BackgroundColorFragment2) mFragmentManager.findFragmentByTag(BackgroundColorFragment2.class.getName());
                        if (colorFragment != null) {
                            colorFragment.closeFragment();
                        }
                        if (textFragment.pagerAdapter != null && rootView != null && rootView instanceof BackgroundColorFragment2) {
                            ((BackgroundColorFragment2) rootView).closeFragment();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onBackgroundColorChanged(final int color) {
        // A colour pick replaces any background image: the path is cleared and the image removed.
        ArgChecks.backgroundColor = color;
        stickerChanged = true;


        backgroundSettings.setBackgroundImage("");
        backgroundImagePath = "";
        // The stored string drops the alpha: 0xFF3366CC gives "#3366CC". Only 0 is stored as the
        // transparent "#00000000".
        if (color == 0) {
            backgroundSettings.setBackgroundColor("#00000000");
        } else {
            backgroundSettings.setBackgroundColor(String.format("#%06X", 0xFFFFFF & color));
        }
        backgroundView.setImageBitmap(null);
        backgroundView.setBackgroundColor(color);
        // backgroundSettings is filled before this call because code 12 copies from it.
        saveHistoryState(12, null);


    }

    @Override
    public final void onStickerOpacityChanged(int opacity) {
        // The value is used as a colour: it goes to ArgChecks.stickerColor and to the sticker's
        // color field with hasColor set, and is applied with applyColor.
        ArgChecks.stickerColor = opacity;
        stickerChanged = true;
        if (stickerView != null) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker != null && sticker instanceof DrawableSticker) {
                ((DrawableSticker) sticker).hasColor = true;
                ((DrawableSticker) sticker).color = opacity;
                stickerView.applyColor(opacity, sticker);
                stickerView.postInvalidate();
                // History code 7 and the layer list refresh run only when the current sticker is
                // an DrawableSticker.
                saveHistoryState(7, sticker);
                refreshLayerList();
            }
        }

        // Then any BackgroundColorFragment open in the logo panel is closed, found by tag and as
        // the pager's current page.
        androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager != null) {
            LogoEditFragment logoFragment = (LogoEditFragment) fragmentManager.findFragmentByTag(LogoEditFragment.class.getName());
            if (logoFragment != null) {
                try {
                    if (ActivityUtils.isActivityAvailable(logoFragment.getActivity())) {
                        final androidx.fragment.app.FragmentManager mFragmentManager = logoFragment.getActivity().getSupportFragmentManager();
                        androidx.fragment.app.Fragment rootView = null;
                        if (logoFragment.pagerAdapter != null) {
                            rootView = logoFragment.pagerAdapter.currentFragment;
                        }
                        BackgroundColorFragment colorFragment = (BackgroundColorFragment) mFragmentManager.findFragmentByTag(BackgroundColorFragment.class.getName());
                        if (colorFragment != null) {
                            colorFragment.closeFragment();
                        }
                        if (logoFragment.pagerAdapter != null && rootView != null && rootView instanceof BackgroundColorFragment) {
                            ((BackgroundColorFragment) rootView).closeFragment();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Undo is enabled only with more than one entry, because the first is the base state; redo
     * needs at least one.
     */
    public final void updateUndoRedoButtons() {
        if (undoButton != null) {
            if (undoStack != null && undoStack.size() > 1) {
                undoButton.setEnabled(true);
                undoButton.setImageResource(R.drawable.ic_editor_undo_arrow);
            } else {
                undoButton.setEnabled(false);
                undoButton.setImageResource(R.drawable.ic_editor_undo_arrow_disable);
            }
        }
        if (redoButton != null) {
            if (redoStack != null && redoStack.size() > 0) {
                redoButton.setEnabled(true);
                redoButton.setImageResource(R.drawable.ic_editor_redo_arrow);
            } else {
                redoButton.setEnabled(false);
                redoButton.setImageResource(R.drawable.ic_editor_redo_arrow_disable);
            }
        }
    }

    /**
     * Copies a text's or a logo's settings into the static ArgChecks values the panels read, then
     * hands the data to the open panel. With isFromAdapter the panel's updateFromBundle runs;
     * otherwise only its textSticker or logoSticker field is set. Both arguments may be given, and
     * each is handled on its own.
     */
    public final void applyStickerStyles(TextData textStickerData, StickerJson logoStickerData, boolean isFromAdapter) {
        if (ActivityUtils.isActivityAvailable(getActivity()) && isAdded() && textStickerData != null) {

            ArgChecks.shadowDistance = textStickerData.getShadowDistance() != null ? textStickerData.getShadowDistance() : 0;
            ArgChecks.fontName = textStickerData.getFontName() != null ? textStickerData.getFontName() : "";
            // Stored colours are parsed without normalising and default to white; a string
            // Color.parseColor rejects throws to the caller.
            ArgChecks.textColor = textStickerData.getColor() != null ? Color.parseColor(textStickerData.getColor()) : Color.parseColor("#FFFFFF");
            ArgChecks.opacity = textStickerData.getOpacity() != null ? textStickerData.getOpacity() : 100.0f;
            ArgChecks.letterSpacing = textStickerData.getLatter_spacing() != null ? textStickerData.getLatter_spacing() : 0.0f;
            ArgChecks.lineSpacing = textStickerData.getLine_spacing() != null ? textStickerData.getLine_spacing() : 0.0f;
            // A missing angle defaults to 360, and the sticker size is fixed at 15.
            ArgChecks.angle = textStickerData.getAngle() != null ? textStickerData.getAngle() : 360.0f;
            ArgChecks.stickerSize = 15.0f;
            ArgChecks.isUnderline = textStickerData.getUnderline() != null ? textStickerData.getUnderline() : false;

            if (textStickerData.getTextStyle() != null) {
                textStickerData.getTextStyle().getClass();
            }

            textStickerData.toString();
            if (isFromAdapter) {
                Bundle returnBundle = new Bundle();
                // The bundle is filled only while the activity is available; otherwise the panel
                // receives an empty bundle.
                if (ActivityUtils.isActivityAvailable(activity)) {
                    returnBundle.putSerializable("text_sticker", textStickerData);
                }
                androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    AccessibilityFragment fragment = (AccessibilityFragment) fragmentManager.findFragmentByTag(AccessibilityFragment.class.getName());
                    if (fragment != null) {
                        fragment.updateFromBundle(returnBundle);
                    }
                }
            } else {
                Bundle returnBundle = new Bundle();
                if (ActivityUtils.isActivityAvailable(activity)) {
                    returnBundle.putSerializable("text_sticker", textStickerData);
                }

                androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    AccessibilityFragment fragment = (AccessibilityFragment) fragmentManager.findFragmentByTag(AccessibilityFragment.class.getName());
                    if (fragment != null) {

                        fragment.textSticker = (TextData) returnBundle.getSerializable("text_sticker");
                        fragment.textSticker.toString();
                    }
                }
            }
        }

        if (ActivityUtils.isActivityAvailable(getActivity()) && isAdded() && logoStickerData != null) {

            ArgChecks.stickerColor = logoStickerData.getColor() != null && !logoStickerData.getColor().isEmpty() ? Color.parseColor(logoStickerData.getColor()) : Color.parseColor("#FFFFFF");
            ArgChecks.opacity = logoStickerData.getOpacity() != null ? logoStickerData.getOpacity() : 100.0f;
            ArgChecks.angle = logoStickerData.getAngle() != null ? logoStickerData.getAngle() : 360.0f;
            ArgChecks.stickerSize = 15.0f;
            ArgChecks.imagePath = logoStickerData.getStickerImage() != null && !logoStickerData.getStickerImage().isEmpty() ? logoStickerData.getStickerImage() : "";

            logoStickerData.toString();
            if (isFromAdapter) {
                Bundle returnBundle = new Bundle();
                if (ActivityUtils.isActivityAvailable(activity)) {
                    returnBundle.putSerializable("logo_sticker", logoStickerData);
                }
                androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    LogoEditFragment fragment = (LogoEditFragment) fragmentManager.findFragmentByTag(LogoEditFragment.class.getName());
                    if (fragment != null) {
                        fragment.updateFromBundle(returnBundle);
                    }
                }
            } else {
                Bundle returnBundle = new Bundle();
                if (ActivityUtils.isActivityAvailable(activity)) {
                    returnBundle.putSerializable("logo_sticker", logoStickerData);
                }

                androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    LogoEditFragment fragment = (LogoEditFragment) fragmentManager.findFragmentByTag(LogoEditFragment.class.getName());
                    if (fragment != null) {
                        fragment.logoSticker = (StickerJson) returnBundle.getSerializable("logo_sticker");
                    }
                }
            }
        }
    }

    /**
     * Shakes the text and logo layers, each run 700 ms with 2 repeats.
     */
    public final void playShakeAnimation() {
        try {
            YoYo.with(Techniques.Shake).duration(700).repeat(2).playOn(textStickerView);
            YoYo.with(Techniques.Shake).duration(700).repeat(2).playOn(stickerView);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    // Members the callers name that no part file had (written from the callers).

    /** The text dialog's answer: adds a new text, or (update) changes the selected text's words. */
    @Override
    public final void onTextEntered(String text, boolean update) {
        // Blank text or a missing text layer does nothing.
        if (text == null || text.trim().isEmpty() || textStickerView == null) {
            return;
        }
        stickerChanged = true;
        Sticker current = textStickerView.getCurrentSticker();
        // In update mode with a selected text, the text is rebuilt with the new words and history
        // code 11 is recorded.
        if (update && current instanceof TextSticker) {
            TextData textData = ((TextSticker) current).toTextData();
            textData.setText(text);
            TextSticker textSticker = buildTextSticker(textData);
            textStickerView.replaceSticker(textSticker);
            saveHistoryState(11, textSticker);
            return;
        }
        // Otherwise a default text gets the next id and is placed at 20,20 on the design size, or
        // on the layer's canvas size when there is no template. No history entry is recorded for
        // the new text.
        TextData textData = createTextSticker(text);
        TextSticker textSticker = buildTextSticker(textData);
        lastStickerId++;
        float designWidth = templateData != null ? templateData.getWidth() : textStickerView.canvasWidth;
        float designHeight = templateData != null ? templateData.getHeight() : textStickerView.canvasHeight;
        textStickerView.addSticker(textSticker, lastStickerId, textData.getXPos(), textData.getYPos(), designWidth,
                designHeight, defaultScale, textData.getAngle(), false);
    }

    /** Text alignment from the alignment panel: 1 left, 2 centre, 3 right. */
    @Override
    public final void setAlignment(int alignment) {
        // Records history code 11 after the change.
        stickerChanged = true;
        if (textStickerView != null) {
            Sticker currentSticker = textStickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) currentSticker;
                textSticker.setAlignment(alignment);
                textSticker.refresh();
                textStickerView.postInvalidate();
                saveHistoryState(11, textSticker);
            }
        }
    }

    /** The colour-picker button of the open colour panel: background colours (tab 5) or text colours. */
    @Override
    public final void onColorPickerClick() {
        // showPickerDialog maps both 0 and 1 to colour mode; only the index given to its listener
        // differs.
        showPickerDialog(currentTab == 5 ? 0 : 1);
    }

    /** The card could not draw its content: the editor screen is built again. */
    @Override
    public final void restartEditor() {
        if (ActivityUtils.isActivityValid(activity)) {
            activity.recreate();
        }
    }
}
