package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import com.ui.view.MyCardViewNew;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

/**
 * Editor fragment that owns the canvas views (frame, background, three sticker layers and the
 * card) and applies saved project changes to them.
 */
public class EditorFragment2 extends BaseFragment implements View.OnClickListener, EditorCallback, StickerCallback, CardViewCallback {
    public Activity activity;
    public ImageView imageView;
    public ImageView backgroundView;
    public boolean canEditStickers;
    public ImageView frameImageView;
    public StickerView imageStickerView;
    public StickerView textStickerView;
    public MyCardViewNew cardView;
    public VideoSettings aspectSource;
    public StickerView stickerView;

    public ProjectJson currentProject;

    public ImageLoader imageLoader;
    /**
     * Static, so every instance shares one value. It is passed as the scale for every sticker
     * added here.
     */
    public static float defaultScale;

    public Bitmap restoredImageStickerBitmap;
    public Bitmap addedImageStickerBitmap;
    public Bitmap restoredStickerBitmap;
    public Bitmap editedStickerBitmap;
    public Bitmap addedStickerBitmap;

    public AlertDialog alertDialog;
    /**
     * These hold the resolved frame and background paths as handed to the loader. The background
     * path resets to "" when a color is used instead.
     */
    public String frameImagePath = "";
    public String backgroundImagePath = "";
    public boolean isProcessing;
    public Bitmap editedImageStickerBitmap;
    public boolean hasChanges;

    // Applies a saved project state to the editor: frame, background, canvas size and the changed layers.
    public final void applyProject(ProjectJson project) {
        if (project != null) {
            try {
                // Frame image
                if (project.getFrameJson() != null) {
                    if (project.getFrameJson().getFrameImage() != null && project.getFrameJson().getFrameImage().length() > 0) {
                        // A relative path is prefixed with Urls.baseUrl only for an online project
                        // (isOffline == 0). An offline relative path, or any http, https or file
                        // URI, is passed through unchanged. frameImagePath stores exactly the
                        // string handed to the loader.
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
                        // With no frame image, the bitmap is cleared and the frame color, if
                        // given, shows through as the view background. Color.parseColor throws on
                        // a malformed string, which ends in the outer catch.
                        frameImageView.setImageBitmap(null);
                        if (project.getFrameJson() != null && project.getFrameJson().getFrameColor() != null
                                && !project.getFrameJson().getFrameColor().isEmpty()) {
                            frameImageView.setBackgroundColor(Color.parseColor(project.getFrameJson().getFrameColor()));
                        }
                    }
                } else {
                    // A project with no frame data clears the frame image.
                    frameImageView.setImageResource(0);
                }
                // Background image
                if (project.getBackgroundJson() != null) {
                    if (project.getBackgroundJson().getBackgroundImage() != null && project.getBackgroundJson().getBackgroundImage().length() > 0) {
                        // Background paths resolve the same way as frame paths: only relative
                        // paths of online projects get Urls.baseUrl.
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
                        backgroundView.setImageBitmap(null);
                        backgroundImagePath = "";
                        if (project.getBackgroundJson().getBackgroundColor() != null
                                && !project.getBackgroundJson().getBackgroundColor().isEmpty()) {
                            backgroundView.setBackgroundColor(Color.parseColor(project.getBackgroundJson().getBackgroundColor()));
                            // BackgroundColorHolder.color mirrors the view background, so code
                            // reading it sees the same color. An empty color string sets both to
                            // transparent (0).
                            BackgroundColorHolder.color = Color.parseColor(project.getBackgroundJson().getBackgroundColor());
                        } else {
                            backgroundView.setBackgroundColor(0);
                            BackgroundColorHolder.color = Color.TRANSPARENT;
                        }
                    }
                }
                // Canvas size
                float projectWidth = project.getWidth();
                float projectHeight = project.getHeight();
                // A zero side would not throw: the ratio below would become Infinity or NaN. So a
                // zero side is rejected here and the error dialog is shown.
                if (projectWidth == 0.0f || projectHeight == 0.0f) {
                    if (ActivityUtils.isValid(activity) && isAdded()) {
                        showErrorDialog(getString(com.digitalmarketing.slideshowmaker.R.string.err_process_img),
                                getString(com.digitalmarketing.slideshowmaker.R.string.error));
                    }
                    // Returning here leaves the whole method, so no layer is rebuilt,
                    // currentProject is not updated and neither layer-list refresh runs.
                    return;
                }
                // Canvas sizes are set on all three sticker views before any sticker is rebuilt
                // below.
                imageStickerView.setCanvasSize(projectWidth, projectHeight);
                stickerView.setCanvasSize(projectWidth, projectHeight);
                textStickerView.setCanvasSize(projectWidth, projectHeight);
                if (aspectSource.getVideoAspectX() != null && aspectSource.getVideoAspectY() != null) {
                    // The ratio is width over height; for example, 1080 x 1920 gives 0.5625. It is
                    // only pushed when aspectSource has both aspect components set.
                    cardView.setAspectRatio(projectWidth / projectHeight, projectWidth, projectHeight);
                }
                cardView.setRestartActivity(this);

                // Image stickers
                if (project.getImageStickerJson() != null && project.getChangedImageStickerJson() != null) {
                    ArrayList<ImageStickerJson> imageStickerList = project.getImageStickerJson();
                    ImageStickerJson recentImageSticker = project.getChangedImageStickerJson();
                    int status = recentImageSticker.getStatus();
                    // By the branches below: status 1 removes the sticker by the changed entry's
                    // id, 2 rebuilds an existing sticker from the list, 3 adds the changed entry
                    // itself, and 4 selects it and replaces its image. Any other value changes
                    // nothing.
                    if (status == 1) {
                        imageStickerView.removeSticker(recentImageSticker.getId());
                    } else if (status == 2) {
                        // Binary search needs imageStickerList sorted in the order ItemComparator
                        // gives. An id that is not in the list yields a negative index, get
                        // throws, and the outer catch shows the error dialog and skips every later
                        // layer group.
                        ImageStickerJson currentImageSticker = imageStickerList.get(Collections.binarySearch(imageStickerList,
                                new ImageStickerJson(project.getChangedImageStickerJson().getId()),
                                new ItemComparator(17)));
                        // A sticker that is not re-edited is removed first and brought back with
                        // addRestoredSticker. A re-edited one is rebuilt only if the view still
                        // holds it, and comes back through addSticker.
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
                                    if ((restoredImageStickerBitmap = BitmapUtils.resize(BitmapFactory.decodeFile(currentImageSticker.getImageStickerImage().replace("file://", "")),
                                            stickerWidth, stickerHeight)) != null) {
                                        BitmapDrawable drawable = new BitmapDrawable(getResources(), restoredImageStickerBitmap);
                                        StickerDrawable stickerDrawable = new StickerDrawable(drawable);
                                        imageStickerView.removeSticker(currentImageSticker.getId());
                                        stickerDrawable.setImagePath(currentImageSticker.getImageStickerImage());
                                        stickerDrawable.setOpacity(currentImageSticker.getOpacity());
                                        imageStickerView.addRestoredSticker(stickerDrawable, currentImageSticker.getId(),
                                                stickerXPos, stickerYPos, projectWidth, projectHeight,
                                                defaultScale, stickerAngle, false);
                                    }
                                } else if (currentImageSticker.getImageStickerImage().startsWith("http://")
                                        || currentImageSticker.getImageStickerImage().startsWith("https://")) {
                                    // Network branches pass size, position and angle to the
                                    // listener and queue the load with IMMEDIATE priority. This
                                    // method does not add the sticker back in these branches.
                                    imageLoader.load(currentImageSticker.getImageStickerImage(),
                                            new ImageStickerLoadListener(this, currentImageSticker, stickerWidth, stickerHeight,
                                                    stickerXPos, stickerYPos, projectWidth, projectHeight, stickerAngle, 0),
                                            new ErrorHandler(15), LoadPriority.IMMEDIATE);
                                } else if (project.getIsOffline() == 0) {
                                    String prefix = Urls.prefix;
                                    currentImageSticker.getImageStickerImage();
                                    String url = Urls.baseUrl + currentImageSticker.getImageStickerImage();
                                    imageLoader.load(url,
                                            new ImageStickerLoadListener(this, currentImageSticker, stickerWidth, stickerHeight,
                                                    stickerXPos, stickerYPos, projectWidth, projectHeight, stickerAngle, 1),
                                            new ErrorHandler(16), LoadPriority.IMMEDIATE);
                                } else {
                                    // An offline relative name is opened from the app assets. A
                                    // missing asset throws IOException, which the outer catch
                                    // turns into the error dialog.
                                    StickerDrawable stickerDrawable = new StickerDrawable(Drawable.createFromStream(activity.getAssets()
                                            .open(currentImageSticker.getImageStickerImage()), null), stickerWidth, stickerHeight);
                                    stickerDrawable.setImagePath(currentImageSticker.getImageStickerImage());
                                    stickerDrawable.setOpacity(currentImageSticker.getOpacity());
                                    imageStickerView.removeSticker(currentImageSticker.getId());
                                    imageStickerView.addRestoredSticker(stickerDrawable, currentImageSticker.getId(),
                                            stickerXPos, stickerYPos, projectWidth, projectHeight,
                                            defaultScale, stickerAngle, true);
                                }
                            }
                        } else {
                            StickerHolder holder = imageStickerView.findSticker(currentImageSticker.getId());
                            // If findSticker returns null, a re-edited sticker is left as it is.
                            if (holder != null && currentImageSticker.getImageStickerImage() != null && currentImageSticker.getImageStickerImage().length() > 0) {
                                float editedWidth = currentImageSticker.getWidth();
                                float editedHeight = currentImageSticker.getHeight();
                                float editedX = currentImageSticker.getXPos();
                                float editedY = currentImageSticker.getYPos();
                                double editedAngle = currentImageSticker.getAngle();
                                if (currentImageSticker.getImageStickerImage().startsWith("file://")) {
                                    if ((editedImageStickerBitmap = BitmapUtils.resize(BitmapFactory.decodeFile(currentImageSticker.getImageStickerImage().replace("file://", "")),
                                            editedWidth, editedHeight)) != null) {
                                        BitmapDrawable drawable = new BitmapDrawable(getResources(), editedImageStickerBitmap);
                                        imageStickerView.removeSticker(currentImageSticker.getId());
                                        StickerDrawable stickerDrawable = new StickerDrawable(drawable);
                                        stickerDrawable.setImagePath(currentImageSticker.getImageStickerImage());
                                        stickerDrawable.setOpacity(currentImageSticker.getOpacity());
                                        imageStickerView.addSticker(stickerDrawable, currentImageSticker.getId(), editedX, editedY,
                                                projectWidth, projectHeight, defaultScale, editedAngle, false);
                                    }
                                } else if (currentImageSticker.getImageStickerImage().startsWith("http://")
                                        || currentImageSticker.getImageStickerImage().startsWith("https://")) {
                                    // This branch does not remove the old sticker; only the local
                                    // branches remove it before adding.
                                    imageLoader.load(currentImageSticker.getImageStickerImage(),
                                            new ImageStickerLoadListener(this, currentImageSticker, editedWidth, editedHeight,
                                                    editedX, editedY, projectWidth, projectHeight, editedAngle, 2),
                                            new ErrorHandler(17), LoadPriority.IMMEDIATE);
                                } else if (project.getIsOffline() == 0) {
                                    String prefix = Urls.prefix;
                                    currentImageSticker.getImageStickerImage();
                                    imageLoader.load(Urls.baseUrl + currentImageSticker.getImageStickerImage(),
                                            new ImageStickerLoadListener(this, currentImageSticker, editedWidth, editedHeight,
                                                    editedX, editedY, projectWidth, projectHeight, editedAngle, 3),
                                            new ErrorHandler(18), LoadPriority.IMMEDIATE);
                                } else {
                                    Drawable createFromStream = Drawable.createFromStream(activity.getAssets().open(currentImageSticker.getImageStickerImage()), null);
                                    StickerDrawable stickerDrawable = new StickerDrawable(createFromStream, editedWidth, editedHeight);
                                    imageStickerView.removeSticker(currentImageSticker.getId());
                                    stickerDrawable.setImagePath(currentImageSticker.getImageStickerImage());
                                    stickerDrawable.setOpacity(currentImageSticker.getOpacity());
                                    imageStickerView.addSticker(stickerDrawable, currentImageSticker.getId(), editedX, editedY,
                                            projectWidth, projectHeight, defaultScale, editedAngle, true);
                                }
                            }
                        }
                    } else if (status == 3) {
                        if (recentImageSticker.getImageStickerImage() != null
                                && recentImageSticker.getImageStickerImage().length() > 0) {
                            float stickerWidth = recentImageSticker.getWidth();
                            float stickerHeight = recentImageSticker.getHeight();
                            float stickerX = recentImageSticker.getXPos();
                            float stickerY = recentImageSticker.getYPos();
                            double stickerAngle = recentImageSticker.getAngle();
                            if (recentImageSticker.getImageStickerImage().startsWith("file://")) {
                                // A new image sticker is added without any removal, so its id must
                                // not already be on the canvas.
                                if ((addedImageStickerBitmap = BitmapUtils.resize(BitmapFactory.decodeFile(recentImageSticker.getImageStickerImage().replace("file://", "")),
                                        stickerWidth, stickerHeight)) != null) {
                                    BitmapDrawable bitmapOnLine = new BitmapDrawable(getResources(), addedImageStickerBitmap);
                                    StickerDrawable stickerDrawable = new StickerDrawable(bitmapOnLine);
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
                                        new ErrorHandler(19), LoadPriority.IMMEDIATE);
                            } else if (project.getIsOffline() != 0) {
                                // Here the offline test is inverted compared with the other
                                // groups. Offline names come from the assets, and online relative
                                // names fall through to the Urls.baseUrl load below.
                                StickerDrawable stickerDrawable = new StickerDrawable(Drawable.createFromStream(activity.getAssets()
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
                                        new ErrorHandler(20), LoadPriority.IMMEDIATE);
                            }
                        }
                    } else if (status == 4) {
                        // The same sorted-list rule applies here. This branch only selects the
                        // sticker and swaps its image, with no position or size change.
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
                    if (status == 1) {
                        stickerView.removeSticker(recentSticker.getId());
                    } else if (status == 2) {
                        // Same rule as for image stickers: stickerList must be sorted in
                        // ItemComparator's order, and an id that is not found ends in the outer
                        // catch.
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
                                    // StickerDrawable. Image stickers above are resized instead.
                                    if ((restoredStickerBitmap = Bitmap.createBitmap(BitmapFactory.decodeFile(currentSticker.getStickerImage().replace("file://", "")))) != null) {
                                        BitmapDrawable drawable = new BitmapDrawable(getResources(), restoredStickerBitmap);
                                        StickerDrawable stickerDrawable = new StickerDrawable(drawable, stickerWidth, stickerHeight);
                                        stickerView.removeSticker(currentSticker.getId());
                                        stickerDrawable.setImagePath(currentSticker.getStickerImage());
                                        stickerDrawable.setOpacity(currentSticker.getOpacity());
                                        stickerDrawable.setStickerColorChange(currentSticker.getStickerColorChange());
                                        stickerDrawable.setStickerVisible(currentSticker.getStickerVisible());
                                        // A tint is applied only when color change is on and a
                                        // color string is present. The string goes through
                                        // normalizeColor before parsing.
                                        if (currentSticker.getStickerColorChange() && currentSticker.getColor() != null && !currentSticker.getColor().isEmpty()) {
                                            ActivityUtils.normalizeColor(currentSticker.getColor());
                                            stickerDrawable.setStickerColor(Color.parseColor(ActivityUtils.normalizeColor(currentSticker.getColor())));
                                        }
                                        stickerView.addRestoredSticker(stickerDrawable, currentSticker.getId(), stickerX, stickerY, projectWidth, projectHeight, defaultScale, angle, false);
                                    }
                                } else if (currentSticker.getStickerImage().startsWith("http://")
                                        || currentSticker.getStickerImage().startsWith("https://")) {
                                    imageLoader.load(currentSticker.getStickerImage(),
                                            new StickerLoadListener(this, currentSticker, stickerWidth, stickerHeight,
                                                    stickerX, stickerY, projectWidth, projectHeight, angle, 2),
                                            new ErrorHandler(21), LoadPriority.IMMEDIATE);
                                } else if (project.getIsOffline() == 0) {
                                    String prefix = Urls.prefix;
                                    currentSticker.getStickerImage();
                                    imageLoader.load(Urls.baseUrl + currentSticker.getStickerImage(),
                                            new StickerLoadListener(this, currentSticker, stickerWidth, stickerHeight,
                                                    stickerX, stickerY, projectWidth, projectHeight, angle, 3),
                                            new ErrorHandler(22), LoadPriority.IMMEDIATE);
                                } else {
                                    Drawable createFromStream = Drawable.
                                            createFromStream(activity.getAssets().open(currentSticker.getStickerImage()), null);
                                    StickerDrawable stickerDrawable = new StickerDrawable(createFromStream, stickerWidth, stickerHeight);
                                    stickerDrawable.setImagePath(currentSticker.getStickerImage());
                                    stickerDrawable.setOpacity(currentSticker.getOpacity());
                                    stickerDrawable.setStickerColorChange(currentSticker.getStickerColorChange());
                                    stickerDrawable.setStickerVisible(currentSticker.getStickerVisible());
                                    if (currentSticker.getStickerColorChange() && currentSticker.getColor() != null && !currentSticker.getColor().isEmpty()) {
                                        ActivityUtils.normalizeColor(currentSticker.getColor());
                                        stickerDrawable.setStickerColor(Color.parseColor(ActivityUtils.normalizeColor(currentSticker.getColor())));
                                    }
                                    stickerView.removeSticker(currentSticker.getId());
                                    stickerView.addRestoredSticker(stickerDrawable, currentSticker.getId(), stickerX, stickerY, projectWidth, projectHeight, defaultScale, angle, true);
                                }
                            }
                        } else {
                            StickerHolder holder = stickerView.findSticker(currentSticker.getId());
                            if (holder != null && currentSticker.getStickerImage() != null
                                    && currentSticker.getStickerImage().length() > 0) {
                                float editedWidth = currentSticker.getWidth();
                                float editedHeight = currentSticker.getHeight();
                                float editedX = currentSticker.getXPos();
                                float editedY = currentSticker.getYPos();
                                double editedAngle = currentSticker.getAngle();
                                if (currentSticker.getStickerImage().startsWith("file://")) {
                                    String stickerImage = currentSticker.getStickerImage();
                                    if ((editedStickerBitmap = Bitmap.createBitmap(BitmapFactory.decodeFile(stickerImage.replace("file://", "")))) != null) {
                                        BitmapDrawable drawable = new BitmapDrawable(getResources(), editedStickerBitmap);
                                        stickerView.removeSticker(currentSticker.getId());
                                        StickerDrawable stickerDrawable = new StickerDrawable(drawable, editedWidth, editedHeight);
                                        stickerDrawable.setImagePath(currentSticker.getStickerImage());
                                        stickerDrawable.setOpacity(currentSticker.getOpacity());
                                        stickerDrawable.setStickerColorChange(currentSticker.getStickerColorChange());
                                        stickerDrawable.setStickerVisible(currentSticker.getStickerVisible());
                                        if (currentSticker.getStickerColorChange() && currentSticker.getColor() != null && !currentSticker.getColor().isEmpty()) {
                                            ActivityUtils.normalizeColor(currentSticker.getColor());
                                            stickerDrawable.setStickerColor(Color.parseColor(ActivityUtils.normalizeColor(currentSticker.getColor())));
                                        }
                                        stickerView.addSticker(stickerDrawable, currentSticker.getId(), editedX, editedY, projectWidth, projectHeight, defaultScale, editedAngle, false);
                                    }
                                } else if (currentSticker.getStickerImage().startsWith("http://")
                                        || currentSticker.getStickerImage().startsWith("https://")) {
                                    imageLoader.load(currentSticker.getStickerImage(),
                                            new StickerLoadListener(this, currentSticker, editedWidth, editedHeight,
                                                    editedX, editedY, projectWidth, projectHeight, editedAngle, 4),
                                            new ErrorHandler(23), LoadPriority.IMMEDIATE);
                                } else if (project.getIsOffline() != 0) {
                                    Drawable createFromStream = Drawable.
                                            createFromStream(activity.getAssets().open(currentSticker.getStickerImage()), null);
                                    StickerDrawable stickerDrawable = new StickerDrawable(createFromStream, editedWidth, editedHeight);
                                    stickerView.removeSticker(currentSticker.getId());
                                    stickerDrawable.setImagePath(currentSticker.getStickerImage());
                                    stickerDrawable.setOpacity(currentSticker.getOpacity());
                                    stickerDrawable.setStickerColorChange(currentSticker.getStickerColorChange());
                                    stickerDrawable.setStickerVisible(currentSticker.getStickerVisible());
                                    if (currentSticker.getStickerColorChange() && currentSticker.getColor() != null && !currentSticker.getColor().isEmpty()) {
                                        ActivityUtils.normalizeColor(currentSticker.getColor());
                                        stickerDrawable.setStickerColor(Color.parseColor(ActivityUtils.normalizeColor(currentSticker.getColor())));
                                    }
                                    stickerView.addSticker(stickerDrawable, currentSticker.getId(), editedX, editedY, projectWidth, projectHeight, defaultScale, editedAngle, true);
                                } else {
                                    String prefix = Urls.prefix;
                                    currentSticker.getStickerImage();
                                    imageLoader.load(Urls.baseUrl + currentSticker.getStickerImage(),
                                            new StickerLoadListener(this, currentSticker, editedWidth, editedHeight,
                                                    editedX, editedY, projectWidth, projectHeight, editedAngle, 5),
                                            new ErrorHandler(24), LoadPriority.IMMEDIATE);
                                }
                            }
                        }
                        // Styles are applied after whichever rebuild branch ran, including a
                        // network branch whose bitmap is still loading.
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
                                if ((addedStickerBitmap = Bitmap.createBitmap(BitmapFactory.decodeFile(recentSticker.getStickerImage().replace("file://", "")))) != null) {
                                    BitmapDrawable drawable = new BitmapDrawable(getResources(), addedStickerBitmap);
                                    StickerDrawable stickerDrawable = new StickerDrawable(drawable, stickerWidth, stickerHeight);
                                    stickerDrawable.setImagePath(recentSticker.getStickerImage());
                                    stickerDrawable.setOpacity(recentSticker.getOpacity());
                                    stickerDrawable.setStickerColorChange(recentSticker.getStickerColorChange());
                                    stickerDrawable.setStickerVisible(recentSticker.getStickerVisible());
                                    if (recentSticker.getStickerColorChange() && recentSticker.getColor() != null && !recentSticker.getColor().isEmpty()) {
                                        ActivityUtils.normalizeColor(recentSticker.getColor());
                                        stickerDrawable.setStickerColor(Color.parseColor(ActivityUtils.normalizeColor(recentSticker.getColor())));
                                    }
                                    stickerView.addSticker(stickerDrawable, recentSticker.getId(), stickerX, stickerY, projectWidth, projectHeight, defaultScale, angle, false);
                                }
                            } else if (recentSticker.getStickerImage().startsWith("http://")
                                    || recentSticker.getStickerImage().startsWith("https://")) {
                                imageLoader.load(recentSticker.getStickerImage(),
                                        new StickerLoadListener(this, stickerWidth, stickerHeight, recentSticker,
                                                stickerX, stickerY, projectWidth, projectHeight, angle, 6),
                                        new ErrorHandler(25), LoadPriority.IMMEDIATE);
                            } else if (project.getIsOffline() == 0) {
                                String prefix = Urls.prefix;
                                recentSticker.getStickerImage();
                                imageLoader.load(Urls.baseUrl + recentSticker.getStickerImage(),
                                        new StickerLoadListener(this, stickerWidth, stickerHeight, recentSticker,
                                                stickerX, stickerY, projectWidth, projectHeight, angle, 7),
                                        new ErrorHandler(26), LoadPriority.IMMEDIATE);
                            } else {
                                Drawable createFromStream = Drawable.
                                        createFromStream(activity.getAssets().open(recentSticker.getStickerImage()), null);
                                StickerDrawable stickerDrawable = new StickerDrawable(createFromStream, stickerWidth, stickerHeight);
                                stickerDrawable.setImagePath(recentSticker.getStickerImage());
                                stickerDrawable.setOpacity(recentSticker.getOpacity());
                                stickerDrawable.setStickerColorChange(recentSticker.getStickerColorChange());
                                stickerDrawable.setStickerVisible(recentSticker.getStickerVisible());
                                if (recentSticker.getStickerColorChange() && recentSticker.getColor() != null && !recentSticker.getColor().isEmpty()) {
                                    ActivityUtils.normalizeColor(recentSticker.getColor());
                                    stickerDrawable.setStickerColor(Color.parseColor(ActivityUtils.normalizeColor(recentSticker.getColor())));
                                }
                                stickerView.addSticker(stickerDrawable, recentSticker.getId(), stickerX, stickerY, projectWidth, projectHeight, defaultScale, angle, true);
                            }
                            // For a new sticker, styles are applied only when it has an image
                            // path.
                            applyStickerStyles(null, recentSticker, true);
                        }
                    } else if (status == 4) {
                        StickerJson currentSticker2 = stickerList.get(Collections.binarySearch(stickerList,
                                new StickerJson(project.getChangedStickerJson().getId()),
                                new ItemComparator(18)));
                        imageStickerView.setCurrentSticker(currentSticker2.getId());
                        replaceStickerImage(currentSticker2.getStickerImage(), imageStickerView);
                        applyStickerStyles(null, currentSticker2, true);
                    }
                }
                // Text stickers
                if (project.getTextJson() != null && project.getChangedTextJson() != null) {
                    ArrayList<TextJson> textList = project.getTextJson();
                    TextJson textJson = project.getChangedTextJson();
                    int status = textJson.getStatus();
                    if (status == 1) {
                        textStickerView.removeSticker(textJson.getId());
                    } else if (status == 2) {
                        // textList must be sorted in ItemComparator's order. A miss throws from
                        // get and ends in the outer catch.
                        TextJson currentText = textList.get(Collections.binarySearch(textList,
                                new TextJson(project.getChangedTextJson().getId()),
                                new ItemComparator(20)));
                        textStickerView.removeSticker(currentText.getId());
                        // A re-edited text restores its full saved transform from the matrix
                        // values. Any other text is placed from its x, y and angle.
                        if (currentText.getReEdited()) {
                            TextDrawable drawable = buildTextSticker(currentText);
                            Matrix matrix = new Matrix();
                            // Matrix.setValues reads nine floats, so getValues must supply at
                            // least nine.
                            matrix.setValues(currentText.getValues());
                            drawable.setMatrix(matrix);
                            textStickerView.addTransformedSticker(drawable, currentText.getId());
                            matrix.getValues(new float[9]);
                            matrix.toString();
                            matrix.isIdentity();
                        } else {
                            currentText.toString();
                            TextDrawable styledText = buildTextSticker(currentText);
                            float x = currentText.getXPos();
                            float y = currentText.getYPos();
                            double angle = currentText.getAngle();
                            StickerView view = textStickerView;
                            int id = currentText.getId();
                            // The project size is stored on the view before placing, so a
                            // placement deferred until after layout sees the same dimensions.
                            view.layoutWidth = projectWidth;
                            view.layoutHeight = projectHeight;
                            WeakHashMap animatorMap = ViewHelper.animatorMap;
                            // Place the text now if the view has been laid out, otherwise after layout
                            if (view.isLaidOut()) {
                                view.placeSticker(styledText, id, x, y, projectWidth, projectHeight, angle);
                            } else {
                                view.post(new PlaceStickerTask(view, styledText, id, x, y, projectWidth, projectHeight, angle));
                            }
                        }
                        applyStickerStyles(currentText, null, true);
                    } else if (status == 3) {
                        // A new text is added with its saved matrix, the same way as a re-edited
                        // one. Text has no status 4 branch.
                        TextDrawable empty = buildTextSticker(textJson);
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
                    if (project.getChangedLayerJson().getLayerPositionList().size() != 0) {
                        ArrayList<StickerJson> positionList = (ArrayList<StickerJson>)
                                project.getStickerJson().clone();
                        for (int i2 = 0; i2 < project.getChangedLayerJson().getLayerPositionList().size(); i2++) {
                            int from = ((LayerPosition) project.getChangedLayerJson().getLayerPositionList().get(i2)).getFromPosition();
                            int to = ((LayerPosition) project.getChangedLayerJson().getLayerPositionList().get(i2)).getToPosition();
                            if (positionList.size() >= from && positionList.size() >= to) {
                                Collections.swap(positionList, from, to);
                            }
                            // swapLayers takes the target position before the source, and it is
                            // called whether or not the list swap above ran.
                            stickerView.swapLayers(((LayerPosition) project.getChangedLayerJson().getLayerPositionList().get(i2)).getToPosition(),
                                    ((LayerPosition) project.getChangedLayerJson().getLayerPositionList().get(i2)).getFromPosition());
                        }
                        // The layer list is refreshed here and again after the snapshot.
                        refreshLayerList();
                    }
                }
            } catch (Throwable exception) {
                // Every failure in the groups above lands here, such as a malformed color string,
                // a missing asset or an id that is not in the list. Groups after the failing one
                // are not applied, but the snapshot and refresh below still run.
                exception.printStackTrace();
                // getString needs the fragment attached, so the dialog is shown only while the
                // activity is valid and the fragment is added.
                if (ActivityUtils.isValid(activity) && isAdded()) {
                    showErrorDialog(getString(com.digitalmarketing.slideshowmaker.R.string.err_process_img),
                            getString(com.digitalmarketing.slideshowmaker.R.string.error));
                }
            }
            // This runs even after a failure above, so currentProject records the requested state
            // whether or not every layer was applied. If the clone fails it is left null.
            try {
                currentProject = project.clone();
            } catch (Throwable exception) {
                exception.toString();
                currentProject = null;
            }
            // This runs after every apply that gets past the size check, including one that failed
            // in the layer groups.
            refreshLayerList();
            applySampleImage("");
        }
    }
}
