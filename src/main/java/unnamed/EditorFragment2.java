package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.ui.imageeditor.background.BackgroundActivityLandscape;
import com.ui.imageeditor.background.BackgroundActivityPortrait;
import com.ui.imageeditor.my_art.MyArtActivityLandscape;
import com.ui.imageeditor.my_art.MyArtActivityPortrait;
import com.ui.imageeditor.sticker.StickerActivityLandscape;
import com.ui.imageeditor.sticker.StickerActivityPortrait;
import com.ui.view.MyCardViewNew;
import com.ui.view.sticker.StickerView;
import com.yalantis.ucrop.UCrop;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Editor screen for a design. It holds the sticker views, opens tool panels and pickers, and
 * returns the finished design to the calling activity. It is also the listener for its own clicks,
 * panel actions and player controls.
 */
public class EditorFragment2 extends BaseFragment implements View.OnClickListener, EditorActionListener, PlayerControls, EditorPanelListener {
    public static float defaultScale;
    public ImageView undoButton;
    public EditorController editorController;
    public ImageView redoButton;
    public ImageView sampleImageView;
    public SaveTask saveTask;
    public StickerView imageStickerView;
    public StickerView textStickerView;
    public StickerView stickerView;
    public MyCardViewNew cardView;
    public FrameLayout editorContainer;
    public RecyclerView toolsRecyclerView;
    public LinearLayout bottomToolbar;
    public LinearLayout layerToolbar;
    public LinearLayoutCompat addTextButton;
    public LinearLayoutCompat addImageButton;
    public LinearLayoutCompat stickerTool;
    public LinearLayoutCompat backgroundTool;
    public LinearLayoutCompat frameTool;
    public LinearLayoutCompat artTool;
    public LinearLayoutCompat colorTool;
    public LinearLayoutCompat shadowTool;
    public LinearLayoutCompat opacityTool;
    public LinearLayoutCompat alignTool;
    public LinearLayoutCompat colorOptionsLayout;
    public ImageLoader imageLoader;
    public EditorCallback editorCallback;
    public String currentFilePath;
    public EditorCallback previewCallback;
    public FontRepository fontRepository;
    public DesignDao designDao;
    public Gson gson;
    public Activity activity;
    public AssetCache assetCache;
    public DesignJson templateData;
    public AlertDialog saveDialog;
    public ImageView backButton;
    public AlertDialog alertDialog;
    public ImageView saveButton;
    public ContentDownloader contentDownloader;
    public ImageView copyButton;
    public FileStorage fileStorage;
    public ImageView deleteButton;
    public ImageView flipButton;
    public ImageView lockButton;
    public ImageView backgroundView;
    public ImageView overlayIcon;
    public TextView messageTextView;
    public DesignJson currentProject;
    public ImageView bgTransparentView;
    public ImageView layerButton;
    public int displayMode = 1;
    public int editMode = 1;
    public boolean positionLocked = false;
    public int dialogType = 1;
    public boolean isLandscapeMode = false;
    public int orientation = ApiUrls.ORIENTATION_PORTRAIT;
    public String frameImagePath = "";
    public String backgroundImagePath = "";
    /**
     * Stays -1 unless set elsewhere, and is returned to the caller as "re_edit_id".
     */
    public int reEditId = -1;
    public int customDesign = -1;
    public boolean stickerChanged = false;
    public Sticker selectedSticker = null;
    public final int imageStickerType;
    public final int textStickerType;
    public final int modeThree;
    public int selectedStickerType;
    public ArrayList undoStack;
    public ArrayList redoStack;
    public int historyIndex;
    public BackgroundJson backgroundSettings;
    public final FrameJson frameSettings;
    public int currentTab;
    public int logoStickerType;
    public ArrayList stickerList;
    public boolean isCropping;
    public LayerJson layerSettings;
    public ArrayList colorList;
    public boolean isSaveRequested;
    public boolean autoFinish;
    public DesignJson defaultTemplate;
    public boolean tooltipShown;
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
    public int canvasWidth;
    public int canvasHeight;
    public int zoomLevel;
    public boolean canEditStickers;
    public final EditorListener editorListener;

    public EditorFragment2() {
        imageStickerType = 1;
        textStickerType = 2;
        modeThree = 3;
        selectedStickerType = -1;
        undoStack = new ArrayList<>();
        redoStack = new ArrayList<>();
        historyIndex = 0;
        backgroundSettings = new BackgroundJson();
        frameSettings = new FrameJson();
        currentTab = -1;
        logoStickerType = 1;
        stickerList = new ArrayList<>();
        isCropping = false;
        layerSettings = new LayerJson();
        colorList = new ArrayList<>();
        isSaveRequested = false;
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
        canvasWidth = -1;
        canvasHeight = -1;
        zoomLevel = 1;
        ProjectConfig config = ProjectConfig.instance;
        canEditStickers = true;
        editorListener = new EditorListener(this);
    }

    public static void verifyCropPath(EditorFragment2 editor, String str) {
        editor.getClass();
        str.contains("U_Crop_Image_");
    }

    /**
     * Dismisses the save dialog first, then hides the overlay icon and layer button only when all
     * five views are bound. Visibility 8 is View.GONE. The remaining reset runs later, posted to
     * the calling thread's looper.
     */
    public static void resetEditorViews(EditorFragment2 editor) {
        Dialog dialog = editor.saveDialog;
        if (dialog != null && dialog.isShowing()) {
            editor.saveDialog.dismiss();
        }
        ImageView imageView = editor.overlayIcon;
        if (imageView != null && editor.layerButton != null && editor.textStickerView != null
                && editor.imageStickerView != null && editor.stickerView != null) {
            imageView.setVisibility(8);
            editor.layerButton.setVisibility(8);
            new Handler().post(new EditorRunnable(editor, 4));
        }
    }

    /**
     * getString needs the fragment attached, so nothing is shown unless the activity is valid and
     * the fragment is added.
     */
    public static void showPermissionDialog(EditorFragment2 editor) {
        if (ActivityUtils.isActivityValid(editor.activity) && editor.isAdded()) {
            AlertDialogFragment dialogFragment = AlertDialogFragment.create(
                    editor.getString(com.digitalmarketing.slideshowmaker.R.string.need_permission_title),
                    editor.getString(com.digitalmarketing.slideshowmaker.R.string.need_permission_message),
                    editor.getString(com.digitalmarketing.slideshowmaker.R.string.goto_settings),
                    editor.getString(com.digitalmarketing.slideshowmaker.R.string.label_cancel)
            );

            dialogFragment.listener = new PermissionDialogListener(editor);
            Dialog dialog = dialogFragment.createDialog(editor.activity);

            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Places new text at (20, 20) in black with alignment 2 and the bundled Chivo Light font. Size
     * is 20 scaled by defaultScale, e.g. 30 at a scale of 1.5, which buildTextSticker divides back
     * to 20 dp.
     */
    public static TextData createTextSticker(String str) {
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

    /**
     * A null array, or one that is not nine long, counts as empty. Otherwise the matrix is empty
     * only when all nine entries are zero. -0.0 compares equal to zero, while NaN counts as
     * non-zero.
     */
    public static boolean isEmptyMatrix(float [] matrix){
        if (matrix == null || matrix.length != 9 ) return true;
        boolean flag = false;
        for (float v: matrix ) if (v != 0) flag = true;

        return !flag;
    }

    /**
     * Acts only while autoFinish is on and a save was requested. The request flag is cleared
     * before the design is checked, so a failed attempt needs a new request. Result code -1 is
     * Activity.RESULT_OK. The design and reEditId go back under "selected_json_obj" and
     * "re_edit_id".
     */
    public static void finishWithTemplate(EditorFragment2 editor, DesignJson design) {
        if (!editor.autoFinish) {
            return;
        }

        if (editor.isSaveRequested) {
            editor.isSaveRequested = false;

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
                        Intent intent = new Intent();
                        intent.putExtra("selected_json_obj", design);
                        intent.putExtra("re_edit_id", editor.reEditId);
                        editor.activity.setResult(-1, intent);
                        editor.activity.finish();
                    }
                } catch (Throwable th) {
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

    @Override
    public final void onTextMenuRequested() {
        showPickerDialog(2);
    }

    @Override
    public final void onFontDownloaded(int i, String str) {

    }

    @Override
    public final void onShadowChanged(float shadowValue) {
        // The shared setting is updated even when no text sticker is selected.
        TextStickerSettings.shadowValue = shadowValue;
        stickerChanged = true;
        StickerView stickerView = textStickerView;
        if (stickerView != null) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker != null && sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                // -16777216 is 0xFF000000, opaque black, so the shadow colour set here is always
                // black.
                textSticker.setShadow(shadowValue, -16777216);
                textSticker.refresh();
                this.textStickerView.postInvalidate();
            }
        }
    }

    /**
     * With a non-empty frame image in the template, the picked image goes to imageStickerView
     * (editMode 0). Otherwise it goes to stickerView (editMode 1). See onImageSelected.
     */
    @Override
    public final void onReplaceImageRequested() {
        DesignJson templateData = this.templateData;
        if (templateData != null && templateData.getFrameJson() != null
                && this.templateData.getFrameJson().getFrameImage() != null
                && !this.templateData.getFrameJson().getFrameImage().isEmpty()) {
            dialogType = 2;
            displayMode = 2;
            editMode = 0;
            openImagePicker();
        } else {
            dialogType = 2;
            displayMode = 2;
            editMode = 1;
            openImagePicker();
        }
    }

    @Override
    public final void onOpacityChanged(float opacity) {
        TextStickerSettings.opacityValue = opacity;
        stickerChanged = true;
        StickerView stickerView = textStickerView;
        if (stickerView != null) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker != null && (sticker instanceof TextSticker)) {
                TextSticker textSticker = (TextSticker) sticker;
                // The cast truncates, so 49.9 becomes 49.
                textSticker.setOpacity((int) opacity);
                textSticker.refresh();
                this.textStickerView.postInvalidate();
            }
        }
    }

    /**
     * With a text sticker selected, the dialog opens prefilled for editing. With another kind of
     * sticker selected, nothing happens. With none selected, it opens empty to add new text.
     */
    @Override
    public final void onEditTextRequested() {
        if (textStickerView != null) {
            Sticker tsc = this.textStickerView.getCurrentSticker();
            if (tsc != null) {
                if (tsc instanceof TextSticker) {
                    showInputTextDialog(tsc.getText(), true);
                }
                return;
            }
            showInputTextDialog("", false);
        }
    }

    public final void loadStickerImage(String imagePath, StickerView targetView, boolean isImageSticker) {
        imageLoader.load(
                imagePath,
                new TemplateLoadCallback(this, imagePath, isImageSticker, targetView),
                new ErrorCallbackFactory(14),
                RequestPriority.IMMEDIATE
        );
    }

    @Override
    public final void onUppercaseToggled() {
        stickerChanged = true;
        if (this.textStickerView != null) {
            Sticker currentSticker = this.textStickerView.getCurrentSticker();
            if (currentSticker != null && currentSticker instanceof TextSticker) {
                TextData textData = ((TextSticker) currentSticker).toTextData(currentSticker.getText());
                // Style 1 makes buildTextSticker upper-case the text.
                textData.setTextStyle(1);
                TextSticker textSticker = buildTextSticker(textData);
                this.textStickerView.addSticker(textSticker);
            }
        }
    }

    /**
     * Builds a text sticker from stored data. Text style 1 is upper case, 2 is lower case, 3 is
     * title case, and anything else keeps the text as is. A null text always becomes an empty
     * string. Case changes use the default locale.
     */
    public final TextSticker buildTextSticker(TextData textData) {
        TextSticker textSticker = new TextSticker(this.activity);
        Paint textPaint = textSticker.paint;
        int textStyle = textData.getTextStyle();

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
                            // The whole text is lowered first. Then the first non-whitespace
                            // character after each whitespace run is title-cased, so "hELLO
                            // wORLD" becomes "Hello   World" with the spacing kept.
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
        // Color.parseColor throws on an unrecognised string, and the catch then skips every later
        // step in this block. One bad colour therefore leaves text colour, letter spacing and line
        // spacing at the sticker's own values.
        try {
            textSticker.setOpacity(textData.getOpacity() != null ? textData.getOpacity() : 100);
            textSticker.setShadow(textData.getShadowDistance() != null ? textData.getShadowDistance() : 0.0f, textData.getShadowColor() != null ? Color.parseColor(ActivityUtils.toColorHex(textData.getShadowColor())) : -16777216);
            textSticker.setTextColor(textData.getColor() != null ? Color.parseColor(ActivityUtils.toColorHex(textData.getColor())) : -16777216);

            float latterSpacing = textData.getLatter_spacing() != null ? textData.getLatter_spacing() : 0.0f;
            // Letter spacing is stored as given but applied to the paint in ems at 0.02 per unit,
            // so 10 becomes 0.2 em.
            textPaint.setLetterSpacing(latterSpacing * 0.02f);
            textSticker.letterSpacing = latterSpacing;

            float lineSpacing = textData.getLine_spacing() != null ? textData.getLine_spacing() : 0.0f;
            textSticker.lineScale = 1.0f;
            // Line height is one plus the spacing, so 0 keeps single height and 0.5 gives 1.5.
            textSticker.lineHeight = lineSpacing * 1.0f + 1.0f;
            textSticker.lineSpacing = lineSpacing;

        } catch (Throwable e2) {
            textData.getColor();
            e2.printStackTrace();
        }
        textSticker.setAlignment(textData.getTextAlign() != null ? textData.getTextAlign() : 2);
        boolean is_underline = textData.getUnderline() != null ? textData.getUnderline() : false;
        textPaint.setUnderlineText(is_underline);
        textSticker.underlined = is_underline;

        // textStyle is written only for styles 1 to 3; other values leave the field as the new
        // sticker set it.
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

        if (textData.getFontName() != null && textData.getFontName().length() > 0) {
            try {
                String fontName = textData.getFontName();
                Activity activity = this.activity;
                String fontPath = textData.getFontName();
                SimpleDateFormat dateFormat = ActivityUtils.dateFormat;
                Typeface typeface;
                if (fontPath.startsWith("fonts/")) {
                    try {
                        typeface = Typeface.createFromAsset(AssetProvider.getInstance().getAssets(activity), fontPath);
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
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The stored size is divided by defaultScale to get
        // dp, and that is then converted to pixels. With size 30, defaultScale 1.5 and density 2
        // this gives 20 dp and 40 px. defaultScale must be non-zero here, because float division
        // by zero gives infinity instead of throwing.
        float textSizePx = TypedValue.applyDimension(1, textData.getSize() / defaultScale, context.getResources().getDisplayMetrics());
        textData.getSize();
        textPaint.setTextSize(textSizePx);
        // textSize keeps the stored, scaled value (30 in the example above), not the pixel size
        // given to the paint.
        textSticker.textSize = textData.getSize();
        textSticker.refresh();
        textSticker.getWidth();
        textSticker.getHeight();

        textData.getText();

        // The transparent background and both bounds are sized after refresh so they match the
        // measured text. Refresh runs again afterwards with those bounds in place.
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

    @Override
    public final void onItalicChanged(boolean italicAngle) {

    }

    /**
     * PNG is lossless, so the quality of 100 does not change the output. Free-style crop lets the
     * user pick any aspect ratio.
     */
    public final UCrop applyCropOptions(UCrop uCrop){
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarTitle(this.getString(com.digitalmarketing.slideshowmaker.R.string.u_crop_title));
        options.setToolbarColor(
                ColorUtils.getColor(
                        this.activity
                        , com.digitalmarketing.slideshowmaker.R.color.colorAccent)
        );
        options.setStatusBarColor(
                ColorUtils.getColor(
                        this.activity
                        , com.digitalmarketing.slideshowmaker.R.color.colorAccent)
        );
        options.setActiveControlsWidgetColor(
                ColorUtils.getColor(
                        this.activity
                        , com.digitalmarketing.slideshowmaker.R.color.colorAccent)
        );
        options.setToolbarWidgetColor(
                ColorUtils.getColor(
                        this.activity
                        , com.digitalmarketing.slideshowmaker.R.color.color_app_font_secondary)
        );

        return uCrop.withOptions(options);
    }

    /**
     * Works on a clone, so currentProject itself is not changed; if cloning fails nothing is
     * saved. An empty sampleUrl keeps the stored sample image and clears the preview-original
     * flag. A non-empty URL replaces the image and sets the flag.
     */
    public final void applySampleImage(String sampleUrl) {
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
                    if (sampleUrl.isEmpty()) {
                        if (design.getSampleImg() != null && !design.getSampleImg().equals("")) {

                            String imagePath = design.getSampleImg();

                            // ApiUrls.BASE_URL is prefixed to a relative path only for online
                            // designs (isOffline 0). Full URLs and file paths pass through
                            // unchanged. A null isOffline throws here, and the outer catch then
                            // drops the save.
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

    /**
     * Marks the stickers as changed even when the path is null or empty and nothing else happens.
     * editMode picks the target: 0 replaces in imageStickerView, 1 replaces in stickerView, and 2
     * adds a new image sticker to stickerView.
     */
    @Override
    public final void onImageSelected(String imagePath) {
        stickerChanged = true;
        if (imagePath != null && imagePath.length() > 0) {
            currentTab = 6;

            switch (editMode) {
                case 0:
                    replaceStickerImageSimple(imagePath, imageStickerView);
                    break;
                case 1:
                    replaceStickerImageSimple(imagePath, stickerView);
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

    /**
     * Tool types 2, 3, 5 and 6 open a panel only when it is not already the current tab. Types 4,
     * 7, 8 and 9 start picker activities every time, choosing the portrait or landscape screen by
     * orientation.
     */
    public final void showToolFragment(int toolType, Bundle bundle) {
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
                    // This break is inside the if. When tab 3 is already current, control drops
                    // through and refreshes the open panel's arguments instead.
                    break;
                }
                if (ActivityUtils.isActivityValid(getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        // The panel is found only if it was added with its class name as tag.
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
                    if (orientation == ApiUrls.ORIENTATION_PORTRAIT) {
                        Intent intent = new Intent(this.activity, StickerActivityPortrait.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("orientation", orientation);
                        bundle2.putInt("logo_sticker_type", logoStickerType);
                        intent.putExtra("bundle", bundle2);
                        // The sticker and art pickers (types 4 and 9) share request code 1712, so
                        // their results cannot be told apart by request code alone.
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
                        // templateData must be set here, since its size is read for the picker.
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
                // Only portrait starts the picker; in other orientations the tab changes and
                // nothing opens.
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

    @Override
    public final void onStickerTouched(GradientInfo gradientInfo) {

    }
}
