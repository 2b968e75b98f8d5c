package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import com.digitalmarketing.slideshowmaker.R;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.ui.MarketingVideoMakerApplication;
import com.ui.eraser.EraserActivity;
import com.ui.view.MyCardViewNew;
import com.ui.view.sticker.StickerView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class EditorFragment2 extends BaseFragment implements View.OnClickListener, EditorActionListener, PlayerControls, EditorPanelListener {
    public static float defaultScale;
    public ImageView frameImageView;
    public StickerView imageStickerView;
    public StickerView textStickerView;
    public StickerView stickerView;
    public MyCardViewNew cardView;
    public LinearLayout bottomToolbar;
    public ImageLoader imageLoader;
    public String currentFilePath;
    public ExportSettings2 aspectSource;
    public ActivityRequestHandler eraserHelper;
    public Gson gson;
    public Activity activity;
    public TextRequestTask cropHelper;
    public AlertDialog alertDialog;
    public AlertDialog promptDialog;
    public ImageView toolImageView;
    public ImageView actionImageView;
    public ImageView layerButton;
    public ImageView controlImageView;
    public ImageView premiumIcon;
    public TextView messageTextView;
    public ImageView backgroundView;

    public DesignJson templateData;
    public DesignJson currentProject;

    public int displayMode = 1;
    public int editMode = 1;
    public boolean positionLocked = false;
    public int dialogType = 1;
    public int fontMode = ApiUrls.DEFAULT_FONT_MODE;
    public String frameImagePath = "";
    public String backgroundImagePath = "";
    public int reEditId = -1;
    public int customDesign = -1;
    public boolean stickerChanged = false;
    public Sticker selectedSticker = null;
    public final int imageStickerType;
    public final int textStickerType;
    public int selectedStickerType;
    public int currentTab;
    public ArrayList colorList;
    public boolean isSaveRequested;
    public boolean tooltipShown;
    public Bitmap backgroundBitmap;
    public Bitmap tempBitmap;
    public Bitmap artBitmap;
    public int canvasHeight;
    public int zoomLevel;
    public boolean canEditStickers;
    public final EditorListener editorListener;

    public final DesignJson buildSampleTemplate(String samplePath) {
        DesignJson designJson = new DesignJson();

        // Without a template or a project, an empty DesignJson is returned with none of its fields
        // set.
        if (this.templateData == null || this.currentProject == null) {
            return designJson;
        }

        FrameJson frameJson = new FrameJson();
        BackgroundJson backJson = new BackgroundJson();
        ArrayList<ImageStickerJson> imageStickers = new ArrayList<>();
        ArrayList<StickerJson> stickers = new ArrayList<>();
        ArrayList<TextData> textList = new ArrayList<>();

        // currentProject also gets samplePath, so this call changes project state as well as
        // building the result.
        if (this.currentProject != null) {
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
        // A missing background colour becomes an empty string rather than null.
        String bgColor = "";
        if (this.currentProject.getBackgroundJson() != null && this.currentProject.getBackgroundJson().getBackgroundColor() != null) {
            bgColor = this.currentProject.getBackgroundJson().getBackgroundColor();
        }
        backJson.setBackgroundColor(bgColor);

        if (this.imageStickerView != null) {
            this.imageStickerView.getStickerCount();
            // The sticker list is copied so the loop runs over a snapshot.
            ArrayList stickerList = new ArrayList<>(this.imageStickerView.getAllSticker());
            for (int i2 = 0; i2 < stickerList.size(); i2++) {
                StickerView stickerView = this.imageStickerView;
                if (stickerView != null) {
                    ImageStickerJson imageStickerJson = stickerView.toImageStickerJson((Sticker) stickerList.get(i2));
                    Drawable drawable = ((Sticker) stickerList.get(i2)).getDrawable();
                    String fileName = FileUtils2.createFileName("sample_image");
                    // Each sticker's drawable must be a BitmapDrawable, or the cast throws out of
                    // this method. Each bitmap is written as a new PNG under imageDir, so every
                    // call adds files.
                    imageStickerJson.setImageStickerImage(FileUtils2.toPath(FileUtils2.saveBitmap(this.activity, ((BitmapDrawable) drawable).getBitmap(),
                            MarketingVideoMakerApplication.imageDir, fileName, Bitmap.CompressFormat.PNG)));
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
                            MarketingVideoMakerApplication.imageDir, fileName2, Bitmap.CompressFormat.PNG)));
                    stickers.add(stickerJson);
                }
            }
        }

        if (this.textStickerView != null) {
            this.textStickerView.getStickerCount();
            ArrayList stickerList3 = new ArrayList<>(this.textStickerView.getAllSticker());
            for (int i4 = 0; i4 < stickerList3.size(); i4++) {
                // Text stickers are stored inline as TextData with no image file. Every sticker in
                // textStickerView must be a TextSticker, or the cast throws.
                TextData textData = ((TextSticker) stickerList3.get(i4)).toTextData();
                textList.add(textData);
            }
        }

        designJson.setFrameJson(frameJson);
        designJson.setBackgroundJson(backJson);
        designJson.setImageStickerJson(imageStickers);
        designJson.setStickerJson(stickers);
        designJson.setTextJson(textList);
        // The built design goes to saveEditorState before it is returned.
        saveEditorState(designJson);
        designJson.toString();
        return designJson;
    }

    @Override
    public final void requestDefaultPicker() {
        // Mode 1 opens the picker in colour mode.
        showPickerDialog(1);
    }

    @Override
    public final void moveStickerUp() {
        if (!this.positionLocked) {
            this.tooltipShown = false;
            // A text sticker goes to textStickerView only while selectedStickerType equals
            // imageStickerType, and an image sticker goes to imageStickerView only while it equals
            // textStickerType. Everything else, including no selection at all, goes to
            // stickerView. flipSticker and flipStickerVertical repeat this routing.
            if (this.selectedSticker != null && (this.selectedSticker instanceof TextSticker) && this.selectedStickerType == this.imageStickerType) {
                this.textStickerView.moveUp();
            } else if (this.selectedSticker == null || !(this.selectedSticker instanceof ImageSticker) || this.selectedStickerType != this.textStickerType) {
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
        // If the current sticker is not an ImageSticker, nothing is done.
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker == null) {
            loadFontAndApply(path, stickerView, recordHistory);
        } else if (sticker instanceof ImageSticker) {
            Objects.toString(sticker.id);
            sticker.getWidth();
            sticker.getHeight();
            this.imageLoader.submit(path, new ReplaceImageCallback(this, sticker, path, recordHistory, stickerView), new ErrorCallbackFactory(12), RequestPriority.IMMEDIATE);
            stickerView.getChildCount();
        }
    }

    @Override
    public final void onLetterSpacingChanged(float spacing) {
        // The value is stored in ArgChecks even when no text sticker is selected.
        ArgChecks.letterSpacing = spacing;
        this.stickerChanged = true;
        if (this.textStickerView != null) {
            Sticker current = this.textStickerView.getCurrentSticker();
            if (current != null && (current instanceof TextSticker)) {
                TextSticker textSticker = (TextSticker) current;
                // Paint letter spacing is measured in ems, so the slider value is scaled down: 10
                // becomes 0.2 em. The raw value is kept on the sticker.
                textSticker.paint.setLetterSpacing(spacing * 0.02f);
                textSticker.letterSpacing = spacing;
                textSticker.refreshLayout();
                this.textStickerView.invalidate();
            }
        }
    }

    /**
     * This works like replaceImageSticker but always records history, and it uses the shorter
     * callback with error code 13.
     */
    public final void replaceImageStickerSimple(String path, StickerView stickerView) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker == null) {
            loadFontAndApply(path, stickerView, true);
        } else if (sticker instanceof ImageSticker) {
            Objects.toString(sticker.id);
            sticker.getWidth();
            sticker.getHeight();
            this.imageLoader.submit(path, new ReplaceImageCallback(this, sticker, path, stickerView), new ErrorCallbackFactory(13), RequestPriority.IMMEDIATE);
            stickerView.getChildCount();
        }
    }

    @Override
    public final void onLineSpacingChanged(float spacing) {
        ArgChecks.lineSpacing = spacing;
        this.stickerChanged = true;
        if (this.textStickerView != null) {
            Sticker current = this.textStickerView.getCurrentSticker();
            if (current != null && (current instanceof TextSticker)) {
                TextSticker textSticker = (TextSticker) current;
                // The multiplier is pinned at 1 so line spacing comes from the extra alone. A
                // value of 4 gives an extra of 5.
                textSticker.lineSpacingMultiplier = 1.0f;
                textSticker.lineSpacingExtra = (spacing * 1.0f) + 1.0f;
                textSticker.lineSpacing = spacing;
                textSticker.refreshLayout();
                this.textStickerView.postInvalidate();
            }
        }
    }

    public final void replaceStickerKeepingTransform(String path, StickerView stickerView, boolean animate) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker == null) {
            loadFontAndApply(path, stickerView, animate);
            return;
        }
        if (sticker instanceof ImageSticker) {
            // The old size is read before the asynchronous load so the replacement can keep the
            // old sticker's dimensions. The callback takes height before width.
            float w = sticker.getWidth();
            float h = sticker.getHeight();
            Objects.toString(sticker.id);
            sticker.getWidth();
            sticker.getHeight();
            this.imageLoader.submit(path, new ReplaceStickerCallback(this, sticker, h, w, path, animate, stickerView), new ErrorCallbackFactory(11), RequestPriority.IMMEDIATE);
            stickerView.getChildCount();
        }
    }

    @Override
    public final void reeditImageSticker() {
        if (this.stickerView != null) {
            Sticker current = this.stickerView.getCurrentSticker();
            if (current instanceof ImageSticker) {
                try {
                    if (current.imagePath != null && current.imagePath.length() > 0) {
                        this.currentFilePath = resolveImagePath(current.imagePath);
                        // displayMode 0 makes the crop result replace this sticker and keep its
                        // size.
                        this.displayMode = 0;
                        cropSelectedImage();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void replaceStickerImage(String path, StickerView stickerView) {
        // Unlike the other replace methods, this one does nothing when no sticker is selected.
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker instanceof ImageSticker) {
            Objects.toString(sticker.id);
            sticker.getWidth();
            sticker.getHeight();
            this.imageLoader.submit(path, new LoadImageCallback2((ImageSticker) sticker, path, stickerView), new ErrorCallbackFactory(6), RequestPriority.IMMEDIATE);
            stickerView.getChildCount();
        }
    }

    @Override
    public final void eraseStickerImage() {
        if (this.stickerView != null) {
            Sticker current = this.stickerView.getCurrentSticker();
            if (current instanceof ImageSticker) {
                try {
                    if (current.imagePath != null && current.imagePath.length() > 0) {
                        Intent intent = new Intent(this.activity, EraserActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("img_path", resolveImagePath(current.imagePath));
                        intent.putExtras(bundle);
                        // Request 1422 is read back in onActivityResult, where the returned
                        // img_path replaces the current stickerView sticker.
                        startActivityForResult(intent, 1422);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void applyPickedImage(String path, boolean animate) {
        int tab = this.currentTab;
        int type = this.editMode;
        // Tabs 2, 4, 9 and 6 behave alike, tab 5 sets the background, and other tabs ignore the
        // image. editMode 0 replaces in imageStickerView keeping the size, 1 replaces in
        // stickerView, and 2 adds a new sticker. Other values do nothing.
        if (tab == 2 || tab == 9 || tab == 4) {
            if (type == 0) {
                replaceStickerKeepingTransform(path, this.imageStickerView, animate);
            } else if (type != 1) {
                if (type == 2) {
                    this.stickerChanged = true;
                    loadFontAndApply(path, this.stickerView, animate);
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
                    loadFontAndApply(path, this.stickerView, animate);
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
            } else if (this.selectedSticker == null || !(this.selectedSticker instanceof ImageSticker) || this.selectedStickerType != this.textStickerType) {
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
            ArrayList permissionList = CacheManager.getPermissionList("android.permission.READ_EXTERNAL_STORAGE");
            // The camera permission is requested for every dialogType except 1 and 3.
            if (!(this.dialogType == 1 || this.dialogType == 3)) {
                permissionList.add("android.permission.CAMERA");
            }
            // Only API 33 gets READ_MEDIA_IMAGES, and only levels below 29 get
            // WRITE_EXTERNAL_STORAGE. Levels 29 to 32 and 34 and above add neither.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt == 33) {
                permissionList.add("android.permission.READ_MEDIA_IMAGES");
            } else if (sdkInt < 29) {
                permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            Dexter.withContext(this.activity).withPermissions(permissionList).withListener(new PermissionResultDispatcher(this, 14)).withErrorListener(new PermissionCallbacks(26)).onSameThread().check();
        }
    }

    @Override
    public final void onActionCancelled() {
    }

    public final void loadImageInto(ImageView targetView, String path) {
        try {
            if (path != null && path.length() != 0) {
                // This always clears backgroundView's colour, even when targetView is another view
                // such as frameImageView.
                this.backgroundView.setBackgroundColor(0);
                new BitmapFactory.Options().inJustDecodeBounds = true;
                if (path.startsWith("http://") || path.startsWith("https://")) {
                    this.imageLoader.load(targetView, path, new FrameImageCallback(this, targetView, path, 0));
                } else if (path.startsWith("file://")) {
                    Bitmap bitmap;
                    try {
                        // The whole file is decoded just to read its dimensions. An out-of-memory
                        // error here ends the load with no message.
                        bitmap = ActivityUtils2.decodeFile(path);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        return;
                    }
                    if (bitmap == null) {
                        if (targetView != null && ActivityUtils.isValid(this.activity) && isAdded()) {
                            showErrorDialog(getString(R.string.err_process_img), getString(R.string.error));
                        }
                        return;
                    }
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    File sizeFile = FileUtils2.toFile(path);
                    // sizeKb is 0 when the file is missing, so then only the dimensions decide the
                    // large-image branch.
                    long sizeKb = sizeFile.exists() ? sizeFile.length() / 1024L : 0L;
                    sizeFile.getParent();
                    // Zero dimensions fall back to a loader call with mode 2. Over 5120 KB (5 MB),
                    // or over 2048 px on either side, counts as large.
                    if (height == 0 || width == 0) {
                        this.backgroundView.setBackgroundColor(0);
                        this.imageLoader.load(targetView, path, new FrameImageCallback(this, targetView, path, 2));
                    } else if (sizeKb > 5120L || width > 2048 || height > 2048) {
                        // Large images are loaded at a third of their size
                        showDefaultProgressBar();
                        try {
                            // A 3000x2400 image is requested at 1000x800. Integer division drops
                            // remainders, so a width of 2047 gives 682.
                            TypedEqualityBase options = (TypedEqualityBase) ((TypedEqualityBase) new TypedEqualityBase().q(width / 3, height / 3))
                                    .g(R.drawable.img_icon_error_list);
                            com.bumptech.glide.Glide.with(this.activity.getApplicationContext()).j().D_2(options).O(path)
                                    .K(new ImageLoadCallback3(this, 14)).J(targetView);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    } else {
                        this.imageLoader.load(targetView, path, new FrameImageCallback(this, targetView, path, 1));
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final void setCardHardwareLayer(boolean enabled) {
        if (this.cardView != null) {
            if (enabled) {
                // 1 is View.LAYER_TYPE_SOFTWARE and 0 is View.LAYER_TYPE_NONE.
                this.cardView.setLayerType(1, null);
            } else {
                this.cardView.setLayerType(0, null);
            }
        }
    }

    @Override
    public final void onStickerAction() {
        if (!this.positionLocked) {
            this.tooltipShown = false;
            // Border and controls are hidden before the history entry is saved. Code 11 is
            // recorded for textStickerView, 3 for imageStickerView and 7 for stickerView, which is
            // also the fallback when nothing matches.
            if (this.selectedSticker != null && (this.selectedSticker instanceof TextSticker) && this.selectedStickerType == this.imageStickerType) {
                if (this.textStickerView != null) {
                    this.textStickerView.borderVisible = false;
                    this.textStickerView.controlsVisible = false;
                    this.textStickerView.postInvalidate();
                    saveHistoryState(11, this.textStickerView.getCurrentSticker());
                }
            } else if (this.selectedSticker != null && (this.selectedSticker instanceof ImageSticker) && this.selectedStickerType == this.textStickerType) {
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

    public final void showPickerDialog(int i) {
        try {
            if (ActivityUtils.isValid(this.activity) && isAdded()) {
                ColorPickerFragment create = ColorPickerFragment.create(this.activity, ColorPickerFragment.DEFAULT_TYPE);
                if (create != null) {
                    create.listener = new MultiClickListener2(i, 9, this);
                    create.setCancelable(false);
                    // Modes 0 and 1 both pick a colour, and 2 picks a pattern. Any other mode
                    // keeps the picker's default.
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
        showToolFragment(4, null);
    }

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

    public final void showErrorDialog(String title, String message) {
        // Nothing is shown unless both strings are non-empty and the fragment is attached to a
        // valid activity.
        if (ActivityUtils.isValid(this.activity) && isAdded() && title != null && !title.isEmpty() && message != null && !message.isEmpty()) {
            ActivityUtils.showAlert(this.activity, title, message);
        }
    }

    @Override
    public final void setTextOpacity(int i) {
        this.stickerChanged = true;
        if (this.textStickerView != null) {
            Sticker currentSticker = this.textStickerView.getCurrentSticker();
            if (currentSticker != null && (currentSticker instanceof TextSticker)) {
                TextSticker textSticker = (TextSticker) currentSticker;
                textSticker.setOpacity(i);
                textSticker.refreshLayout();
                this.textStickerView.postInvalidate();
                // Opacity changes use the same history code 11 as other text sticker edits.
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
            } else if (this.selectedSticker == null || !(this.selectedSticker instanceof ImageSticker) || this.selectedStickerType != this.textStickerType) {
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
        // premiumIcon exists too.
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
            ImageView imageView = this.premiumIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                this.bottomToolbar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onOptionSelected(int i) {
    }

    public final void updateLayerButton() {
        if (this.layerButton != null) {
            ArrayList arrayList = this.colorList;
            // The layer button is enabled only while colorList has entries.
            if (arrayList != null && arrayList.size() > 0) {
                this.layerButton.setEnabled(true);
                this.layerButton.setImageResource(R.drawable.ic_editor_layer);
                return;
            }
            this.layerButton.setEnabled(false);
            this.layerButton.setImageResource(R.drawable.ic_editor_layer_disable);
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        String strPath;
        String path;
        super.onActivityResult(i, i2, intent);
        // 69 and 96 are UCrop's request code and its error result code.
        if (i == 69) {
            if (i2 == -1) {
                Uri output = UCrop.getOutput(intent);
                Objects.toString(output);
                try {
                    if (output != null) {
                        if (output.toString().length() > 0) {
                            // displayMode decides where the cropped image goes. A value of 1 adds
                            // a new sticker, and 2 goes through applyPickedImage without
                            // animation. Any other value, such as the 0 set by reeditImageSticker,
                            // replaces the current sticker and keeps its size.
                            int i3 = this.displayMode;
                            if (i3 != 1) {
                                if (i3 != 2) {
                                    replaceStickerKeepingTransform(FileUtils2.toPath(output.toString()), this.stickerView, true);
                                } else {
                                    applyPickedImage(FileUtils2.toPath(output.toString()), false);
                                }
                            } else {
                                FileUtils2.toPath(output.toString());
                                loadFontAndApply(FileUtils2.toPath(output.toString()), this.stickerView, false);
                            }
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            } else if (i2 == 96) {
                try {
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
                // Any result other than RESULT_OK (-1) from the eraser is ignored.
                if (i2 != -1) {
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
                    if (i2 == -1 && intent != null && (path = intent.getStringExtra("img_path")) != null && !path.isEmpty()) {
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
                            // For request 4222, an OK result with data goes to cropHelper, and a
                            // cancel (0) only hides the progress bar. Any other outcome, including
                            // OK without data, retries onImagePicked with currentFilePath when one
                            // is set.
                            if (i2 != -1 || intent == null) {
                                if (i2 != 0) {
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
                            // The helper is created once and then reused, and its filePath is
                            // copied from currentFilePath only at creation.
                            if (this.cropHelper == null && ActivityUtils.isValid(this.activity) && isAdded()) {
                                this.cropHelper = new TextRequestTask(this.activity);
                                this.cropHelper.listener = this.editorListener;
                                this.cropHelper.filePath = this.currentFilePath;
                            }
                            if (this.cropHelper != null) {
                                this.cropHelper.handleResult(intent);
                            }
                        } catch (Throwable e2) {
                            e2.printStackTrace();
                        }
                    } else if (i2 == -1 && intent != null) {
                        String stringExtra = intent.getStringExtra("img_path");
                        // -2207 marks a missing colour. When both an image path and a colour come
                        // back, the image path wins.
                        int intExtra = intent.getIntExtra("bg_color", -2207);
                        if (stringExtra != null && !stringExtra.isEmpty()) {
                            this.stickerChanged = true;
                            this.backgroundImagePath = stringExtra;
                            loadImageInto(this.backgroundView, stringExtra);
                        } else if (intExtra != -2207) {
                            onBackgroundColorChanged(intExtra);
                        }
                    }
                } else if (i2 != -1 || intent == null) {
                    hideDefaultProgressBar();
                } else {
                    // eraserHelper is created on first use and then reused for later results.
                    if (this.eraserHelper == null && ActivityUtils.isValid(this.activity) && isAdded()) {
                        this.eraserHelper = new ActivityRequestHandler(this.activity);
                        this.eraserHelper.listener = this.editorListener;
                    }
                    if (this.eraserHelper != null) {
                        this.eraserHelper.handleResult(intent);
                    }
                }
            } else if (i2 == -1 && intent != null && (strPath = intent.getStringExtra("img_path")) != null && !strPath.isEmpty()) {
                this.stickerChanged = true;
                this.frameImagePath = strPath;
                loadImageInto(this.frameImageView, strPath);
            }
        } else {
            requestMediaPermissions();
        }
    }
}
