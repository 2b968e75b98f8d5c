package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import com.digitalmarketing.slideshowmaker.R;
import com.ui.view.MyCardViewNew;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;
import java.util.Collections;

public class EditorFragment2 extends BaseFragment
        implements View.OnClickListener, EditorActionListener, PlayerControls, EditorPanelListener {


    public MyCardViewNew cardView;
    public StickerView stickerView, imageStickerView, textStickerView;
    public ImageView frameImageView, backgroundView;
    /**
     * Set by applyChanges to the resolved frame image source.
     */
    public String videoPath = "";
    /**
     * Set by applyChanges to the resolved background source, or "" when a colour is used instead.
     */
    public String backgroundImagePath = "";
    public ImageLoader imageLoader;
    public VideoSettings aspectSource;
    public boolean autoFinish;
    public Activity activity;
    public ImageView alignLeftButton;
    public AlertDialog alertDialog;
    public ImageView overlayView;


    public Bitmap sourceBitmap, artBitmap, imageStickerBitmap, stickerBitmap;
    public LayerPosition layerPosition;

    /**
     * This value is static, so one scale is shared by every instance and passed to every
     * addSticker call.
     */
    public static float defaultScale;

    public boolean canEditStickers;

    /**
     * Applies one ProjectJson change set section by section: frame, background, image stickers,
     * stickers, text, then layer order. A section runs only when its changed json is non-null. A
     * null argument does nothing, not even refreshLayerList.
     */
    public final void applyChanges(ProjectJson imageProcessingJson) {
        try {
            if (imageProcessingJson != null) {

                // --- Frame ---
                if (imageProcessingJson.getChangedFrameJson() != null) {
                    if (imageProcessingJson.getChangedFrameJson().getFrameImage() != null &&
                            imageProcessingJson.getChangedFrameJson().getFrameImage().length() > 0) {

                        // Absolute sources (http, https, file) are used unchanged. A relative name
                        // gets Urls.imageBaseUrl prepended only when getIsOffline() is 0 and is
                        // used as given for any other value. For example, "f/a.png" online becomes
                        // imageBaseUrl + "f/a.png". The same string goes to both videoPath and the
                        // loader.
                        if (imageProcessingJson.getChangedFrameJson().getFrameImage().startsWith("http://") ||
                                imageProcessingJson.getChangedFrameJson().getFrameImage().startsWith("https://") ||
                                imageProcessingJson.getChangedFrameJson().getFrameImage().startsWith("file://")) {

                            videoPath = imageProcessingJson.getChangedFrameJson().getFrameImage();
                            loadImageInto(
                                    frameImageView,
                                    imageProcessingJson.getChangedFrameJson().getFrameImage());
                        } else {
                            if (imageProcessingJson.getIsOffline() == 0) {
                                videoPath = Urls.imageBaseUrl + imageProcessingJson.getChangedFrameJson().getFrameImage();
                                loadImageInto(
                                        frameImageView, Urls.imageBaseUrl +
                                                imageProcessingJson.getChangedFrameJson().getFrameImage());
                            } else {
                                videoPath = imageProcessingJson.getChangedFrameJson().getFrameImage();
                                loadImageInto(frameImageView,
                                        imageProcessingJson.getChangedFrameJson().getFrameImage());
                            }
                        }

                    } else {
                        // A null or empty frame image clears the bitmap. The colour is set only
                        // for a non-empty frameColor, so a blank colour leaves whatever background
                        // the view already had.
                        frameImageView.setImageBitmap(null);
                        if (imageProcessingJson.getChangedFrameJson() != null &&
                                imageProcessingJson.getChangedFrameJson().getFrameColor() != null &&
                                !imageProcessingJson.getChangedFrameJson().getFrameColor().isEmpty()) {
                            frameImageView.setBackgroundColor(
                                    Color.parseColor(imageProcessingJson.getChangedFrameJson()
                                            .getFrameColor()));
                        }
                    }
                    applyChangeToSnapshot(15, imageProcessingJson);
                }

                // --- Background ---
                if (imageProcessingJson.getChangedBackgroundJson() != null) {
                    if (imageProcessingJson.getChangedBackgroundJson().getBackgroundImage() != null &&
                            imageProcessingJson.getChangedBackgroundJson().getBackgroundImage().length() > 0) {

                        // Resolution follows the same rules as the frame. backgroundImagePath
                        // always ends up equal to the string handed to the loader.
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
                        // pass in the outer catch. BackgroundColorHolder.color is static, so the
                        // parsed colour is visible beyond this fragment. backgroundImagePath is
                        // cleared so it no longer points at an earlier image.
                        backgroundView.setImageBitmap(null);
                        backgroundView.setBackgroundColor(Color.parseColor(
                                imageProcessingJson.getChangedBackgroundJson().getBackgroundColor()));
                        BackgroundColorHolder.color =
                                Color.parseColor(imageProcessingJson.getChangedBackgroundJson().getBackgroundColor());
                        backgroundImagePath = "";
                    }
                    applyChangeToSnapshot(12, imageProcessingJson);
                }

                // Frame and background are already applied before this check, so a zero width or
                // height keeps those two changes but skips stickers, text, layers and
                // refreshLayerList, and shows the error dialog only while the activity is ready
                // and the fragment is added.
                float w = imageProcessingJson.getWidth(), h = imageProcessingJson.getHeight();

                if (w == 0f || h == 0f) {
                    if (Utils.isActivityReady(activity) && isAdded()) {
                        showErrorDialog(getString(R.string.err_process_img), getString(R.string.error));
                    }
                    return;
                }

                // All three views are sized before any sticker below is added, moved or replaced.
                // The same w and h are passed to each addSticker call.
                imageStickerView.setSize(w, h);
                stickerView.setSize(w, h);
                textStickerView.setSize(w, h);

                // Maintain aspect ratio if provided in VideoSettings
                if (aspectSource.getVideoAspectX() != null && aspectSource.getVideoAspectY() != null) {
                    cardView.setAspect(w / h, w, h);
                }

                cardView.setRestartActivity(this);

                // --- Image Stickers ---
                if (imageProcessingJson.getChangedImageStickerJson() != null) {
                    ImageStickerJson sticker = imageProcessingJson.getChangedImageStickerJson();

                    // Only re-edited changes with a status are applied. Any status other than 1 to
                    // 4 matches no case and records no snapshot.
                    if (sticker != null && sticker.getReEdited() && sticker.getStatus() != null) {
                        switch (sticker.getStatus()) {
                            case 1: // Add
                                // Add does not consult the offline flag. Every non-http source
                                // goes through FileUtils.resolvePath. The callback receives the
                                // json and the canvas size, and the sticker is placed from there.
                                if (sticker.getImageStickerImage().startsWith("http://") ||
                                        sticker.getImageStickerImage().startsWith("https://")) {
                                    imageLoader.load(
                                            sticker.getImageStickerImage(),
                                            new ImageStickerCallback(this, sticker, w, h, 0),
                                            new ErrorCallbackFactory(27), LoadPriority.IMMEDIATE);
                                } else {
                                    imageLoader.load(
                                            FileUtils.resolvePath(sticker.getImageStickerImage()),
                                            new ImageStickerCallback(this, sticker, w, h, 1),
                                            new ErrorCallbackFactory(28), LoadPriority.IMMEDIATE);
                                }

                                applyChangeToSnapshot(0, imageProcessingJson);
                                break;

                            case 2: // Update
                                // An update applies only to an id already in the view. An unknown
                                // id does nothing and records no snapshot. A known id with an
                                // empty image path skips the redraw but still records the
                                // snapshot.
                                if (imageStickerView.findSticker(sticker.getId()) != null) {
                                    if (sticker.getImageStickerImage() != null &&
                                            sticker.getImageStickerImage().length() > 0) {
                                        float width = sticker.getWidth();
                                        float height = sticker.getHeight();
                                        float xPos = sticker.getXPos();
                                        float yPos = sticker.getYPos();
                                        double angle = sticker.getAngle();
                                        if (sticker.getImageStickerImage().startsWith("file://")) {
                                            imageStickerBitmap = BitmapFactory.decodeFile(
                                                    sticker.getImageStickerImage().replace("file://", "")
                                            );
                                            imageStickerBitmap = BitmapUtils.scaleBitmap(imageStickerBitmap, width, height);
                                            if (imageStickerBitmap != null) {
                                                BitmapDrawable drawable = new BitmapDrawable(getResources(), imageStickerBitmap);
                                                // Remove comes before add with the same id, so the
                                                // view keeps a single sticker per id.
                                                imageStickerView.removeSticker(sticker.getId());
                                                StickerDrawable stickerDrawable = new StickerDrawable(drawable);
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
                                                    new ImageLoadCallback(this, sticker, width, height, xPos, yPos, w, h, angle, 6),
                                                    new ErrorCallbackFactory(29), LoadPriority.IMMEDIATE);
                                        } else {
                                            if (imageProcessingJson.getIsOffline() == 0) {
                                                imageLoader.load(
                                                        Urls.imageBaseUrl + sticker.getImageStickerImage(),
                                                        new ImageLoadCallback(this, sticker, width, height, xPos, yPos, w, h, angle, 7),
                                                        new ErrorCallback(0), LoadPriority.IMMEDIATE);
                                            } else {
                                                // A relative name in offline mode is read from the
                                                // app's assets. AssetManager.open throws IOException
                                                // for a missing file, and that ends the pass in the
                                                // outer catch.
                                                Drawable drawable = Drawable.createFromStream(
                                                        activity.getAssets().open(sticker.getImageStickerImage()), null);
                                                StickerDrawable stickerDrawable = new StickerDrawable(drawable, width, height);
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

                            case 3: // Remove
                                // Remove is issued whether or not the id exists, and the snapshot
                                // is always recorded.
                                imageStickerView.removeSticker(sticker.getId());
                                applyChangeToSnapshot(2, imageProcessingJson);
                                break;

                            case 4: // Replace
                                // The current sticker must be set first, because
                                // replaceStickerImage receives only the path and the view, not the
                                // id.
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

                    // The same status rules as image stickers apply: re-edited only, non-null
                    // status, with 1 to 4 handled and other values ignored.
                    if (sJson != null && sJson.getReEdited() && sJson.getStatus() != null) {
                        switch (sJson.getStatus()) {
                            case 1: // Add
                                if (sJson.getStickerImage().startsWith("http://") ||
                                        sJson.getStickerImage().startsWith("https://")) {
                                    imageLoader.load(
                                            sJson.getStickerImage(),
                                            new StickerCallback(this, sJson, w, h, 0),
                                            new ErrorCallback(1), LoadPriority.IMMEDIATE);

                                } else if (sJson.getStickerImage().startsWith("file://")) {
                                    imageLoader.load(
                                            FileUtils.resolvePath(sJson.getStickerImage()),
                                            new StickerCallback(this, sJson, w, h, 1),
                                            new ErrorCallback(2), LoadPriority.IMMEDIATE);
                                } else {
                                    // Unlike the other branches, only an offline value of exactly
                                    // 1 uses the name as given here. Every other value, including
                                    // 0, gets Urls.imageBaseUrl prepended.
                                    if (imageProcessingJson.getIsOffline() == 1) {
                                        imageLoader.load(sJson.getStickerImage(), new StickerCallback
                                                (this, sJson, w, h, 2), new ErrorCallback(3), LoadPriority.IMMEDIATE);
                                    } else {
                                        imageLoader.load(Urls.imageBaseUrl + sJson.getStickerImage(), new StickerCallback
                                                        (this, sJson, w, h, 3),
                                                new ErrorCallbackFactory(3), LoadPriority.IMMEDIATE);
                                    }
                                }
                                applyChangeToSnapshot(4, imageProcessingJson);
                                break;

                            case 2: // Update
                                // An unknown id skips the whole update, including the styles call
                                // and the snapshot.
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
                                            stickerBitmap = Bitmap.createBitmap(stickerBitmap);
                                            if (stickerBitmap != null) {
                                                BitmapDrawable drawable = new BitmapDrawable(getResources(), stickerBitmap);
                                                stickerView.removeSticker(sJson.getId());
                                                StickerDrawable stickerDrawable = new StickerDrawable(drawable, width, height);
                                                stickerDrawable.setImagePath(sJson.getStickerImage());
                                                stickerDrawable.setOpacity(sJson.getOpacity());
                                                stickerDrawable.setColorChange(sJson.getStickerColorChange());
                                                stickerDrawable.setVisible(sJson.getStickerVisible());
                                                // The tint is applied only when colour change is on
                                                // and the colour string is non-empty. The normalized
                                                // form is what Color.parseColor receives.
                                                if(sJson.getStickerColorChange()) {
                                                    if (sJson.getColor() != null && !sJson.getColor().isEmpty()) {
                                                        Utils.normalizeColor(sJson.getColor());
                                                        stickerDrawable.setColor(
                                                                Color.parseColor(
                                                                        Utils.normalizeColor(sJson.getColor())));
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
                                                    new StickerLoadCallback(this, sJson, width, height, xPos,
                                                            yPos, w, h, angle, 0),
                                                    new ErrorCallbackFactory(4), LoadPriority.IMMEDIATE);
                                        } else {
                                            if (imageProcessingJson.getIsOffline() == 0) {
                                                imageLoader.load(
                                                        Urls.imageBaseUrl + sJson.getStickerImage(),
                                                        new StickerLoadCallback(this, sJson, width, height, xPos,
                                                                yPos, w, h, angle, 1),
                                                        new ErrorCallbackFactory(5), LoadPriority.IMMEDIATE);
                                            } else {
                                                Drawable drawable = Drawable.createFromStream(
                                                        activity.getAssets().open(sJson.getStickerImage()), null);
                                                StickerDrawable stickerDrawable = new StickerDrawable(drawable, width, height);
                                                stickerView.removeSticker(sJson.getId());
                                                stickerDrawable.setImagePath(sJson.getStickerImage());
                                                stickerDrawable.setOpacity(sJson.getOpacity());
                                                stickerDrawable.setColorChange(sJson.getStickerColorChange());
                                                stickerDrawable.setVisible(sJson.getStickerVisible());
                                                // The asset path applies the same tint rule as the
                                                // file path above.
                                                if(sJson.getStickerColorChange()) {
                                                    if (sJson.getColor() != null && !sJson.getColor().isEmpty()) {
                                                        Utils.normalizeColor(sJson.getColor());
                                                        stickerDrawable.setColor(
                                                                Color.parseColor(
                                                                        Utils.normalizeColor(sJson.getColor())));
                                                    }
                                                }
                                                stickerView.addSticker(stickerDrawable, sJson.getId(), xPos, yPos, w, h, defaultScale, angle, true);
                                            }
                                        }
                                        applyStickerStyles(null, sJson, true);
                                    }
                                    applyChangeToSnapshot(7, imageProcessingJson);
                                }
                                break;

                            case 3: // Remove
                                // The snapshot is recorded before applyStickerStyles here, whereas
                                // Replace calls applyStickerStyles first.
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
                    TextJson textJson = imageProcessingJson.getChangedTextJson();
                    // Text changes need non-empty text. A change with empty or null text is
                    // ignored entirely, including a remove.
                    if (textJson != null && textJson.getText() != null && textJson.getText().length() > 0 &&
                            textJson.getReEdited() && textJson.getStatus() != null) {
                        switch (textJson.getStatus()) {
                            case 1: // Add
                                TextDrawable textDrawable = buildTextSticker(textJson);
                                Matrix matrix = new Matrix();
                                // Matrix.setValues reads nine floats. A shorter array throws and
                                // ends the pass in the outer catch.
                                matrix.setValues(textJson.getValues());
                                textDrawable.applyMatrix(matrix);
                                textStickerView.replaceSticker(textDrawable, textJson.getId());
                                matrix.toString();
                                applyChangeToSnapshot(8, imageProcessingJson);
                                applyStickerStyles(textJson, null, true);
                                break;

                            case 2: // Update
                                // Update removes the old drawable before rebuilding, then places
                                // the new one under the same id.
                                textStickerView.removeSticker(textJson.getId());
                                textDrawable = buildTextSticker(textJson);
                                matrix = new Matrix();
                                matrix.setValues(textJson.getValues());
                                textDrawable.applyMatrix(matrix);
                                textStickerView.replaceSticker(textDrawable, textJson.getId());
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


                if (imageProcessingJson.getChangedLayerJson() != null &&
                        imageProcessingJson.getChangedLayerJson().getLayerPositionList() != null &&
                        imageProcessingJson.getChangedLayerJson().getLayerPositionList().size() != 0) {

                    ArrayList<StickerJson> stickerJson = (ArrayList<StickerJson>) imageProcessingJson.getStickerJson().clone();
                    // Swaps run in list order, so each pair acts on the result of the earlier
                    // ones. For example, (0,1) then (1,2) on [A,B,C] gives [B,C,A]. moveSticker is
                    // called for every pair, even when the size check below skipped the list swap.
                    for (int i = 0; i < imageProcessingJson.getChangedLayerJson().getLayerPositionList().size(); i++) {
                        int pos1 = ((LayerPosition) imageProcessingJson.getChangedLayerJson().getLayerPositionList().get(i)).getFromPosition();
                        int pos2 = ((LayerPosition) imageProcessingJson.getChangedLayerJson().getLayerPositionList().get(i)).getToPosition();

                        // The bounds check guards only the cloned list. Indices outside it are
                        // still passed to moveSticker.
                        if (stickerJson.size() > pos1 && stickerJson.size() > pos2) {
                            Collections.swap(stickerJson, pos1, pos2);
                        }

                        stickerView.moveSticker(((LayerPosition) imageProcessingJson.getChangedLayerJson().getLayerPositionList().get(i)).getFromPosition(),
                                ((LayerPosition) imageProcessingJson.getChangedLayerJson().getLayerPositionList().get(i)).getToPosition());
                    }
                    // layerPosition takes all values from the changed layer json after every move
                    // has run.
                    layerPosition.setAllValues(imageProcessingJson.getChangedLayerJson());
                    // This snapshot call receives null instead of the change set.
                    applyChangeToSnapshot(14, null);
                }

                // This runs for every non-null change set that passes the size check, even one
                // with no changed sections.
                refreshLayerList();
            }

        } catch (Throwable t) {
            t.printStackTrace();
            if (Utils.isActivityReady(activity) && isAdded()) {
                showErrorDialog(getString(R.string.err_process_img), getString(R.string.error));
            }
        }
    }

    /**
     * Shows a bottom tooltip with an arrow anchored to overlayView, only while the activity is
     * ready. Outside touches do not dismiss it. Any failure is printed and otherwise ignored.
     */
    public final void showTooltip(String message) {
        try {
            if (Utils.isActivityReady(activity)) {
                TooltipBuilder builder = new TooltipBuilder(
                        overlayView, R.style.TooltipDarkBackground);
                builder.showArrow = true;
                builder.outsideTouchable = false;
                builder.offset = 20.0F;
                builder.gravity = Gravity.BOTTOM;
                builder.onDismissCallback = new DismissCallback(this);
                builder.message = message;
                builder.show();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}
