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
import androidx.core.content.ContextCompat;
import com.digitalmarketing.slideshowmaker.R;
import com.ui.view.MyCardViewNew;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;
import java.util.WeakHashMap;

public class EditorFragment2 extends BaseFragment implements View.OnClickListener, OnLoadListener, OnRenderListener, OnEditListener {
    /**
     * This is static, so it is shared by every instance; it is passed as the scale to every
     * sticker placement.
     */
    public static float defaultScale;

    public Bitmap imageStickerBitmap;
    public Bitmap stickerBitmap;

    public Activity activity;
    public AlertDialog alertDialog;
    public boolean autoFinish;
    public MyCardViewNew cardView;
    public Bitmap bitmap;
    public boolean canEditStickers;
    public StickerView stickerView;
    public EditorController editorController;
    public ImageView frameImageView;
    public ImageView backgroundView;
    public StickerView imageStickerView;
    public StickerView textStickerView;
    /**
     * This is the running id counter for all stickers and text added in applyTemplate.
     */
    public int imageTab;
    public ImageLoader imageLoader;
    public ImageView overlayView;
    public ImageView sampleImageView;
    public VideoSettings aspectSource;
    public String backgroundImagePath = "";
    public String frameImagePath = "";
    public ProjectJson currentProject;

    public ProjectJson templateData;

    public ArrayList redoStack;
    public ArrayList undoStack;

    /**
     * Rebuilds the editor canvas from a project description. imageTab restarts at 0, so ids begin
     * at 1 and run across image stickers, then stickers, then text, in list order. Each id is also
     * written into currentProject at the same list index, so currentProject's lists must match
     * templateJson's in order and length.
     */
    public final void applyTemplate(ProjectJson templateJson) {
        imageTab = 0;
        // getString and getResources need an attached fragment, so nothing runs unless the
        // activity is valid and the fragment is added.
        if (Utils.isActivityValid(activity) && isAdded()) {

            // Each StickerView gets its own list of fresh icons, in the order scale, remove,
            // rotate. No icon instance is shared between views.
            StickerIcon sticker = new StickerIcon(ContextCompat.getDrawable(activity, R.drawable.sticker_ic_scale), 3);
            sticker.setIconEvent(new ConfigCache(25));
            StickerIcon sticker1 = new StickerIcon(ContextCompat.getDrawable(activity, R.drawable.sticker_ic_remove), 0);
            sticker1.setIconEvent(new ProButtonListener(29));
            StickerIcon sticker2 = new StickerIcon(ContextCompat.getDrawable(activity, R.drawable.sticker_ic_rotate), 2);
            sticker2.setIconEvent(new OptionAction(12));
            ArrayList imageStickerIcons = new ArrayList();
            imageStickerIcons.add(sticker);
            imageStickerIcons.add(sticker1);
            imageStickerIcons.add(sticker2);
            StickerIcon sticker3 = new StickerIcon(ContextCompat.getDrawable(activity, R.drawable.sticker_ic_scale), 3);
            sticker3.setIconEvent(new ConfigCache(25));
            StickerIcon sticker4 = new StickerIcon(ContextCompat.getDrawable(activity, R.drawable.sticker_ic_remove), 0);
            StickerIcon sticker5 = new StickerIcon(ContextCompat.getDrawable(activity, R.drawable.sticker_ic_rotate), 2);
            sticker5.setIconEvent(new OptionAction(12));
            sticker4.setIconEvent(new ProButtonListener(29));
            ArrayList stickerIcons = new ArrayList();
            stickerIcons.add(sticker3);
            stickerIcons.add(sticker4);
            stickerIcons.add(sticker5);
            stickerView.setIcons(stickerIcons);
            stickerView.setBackgroundColor(Color.TRANSPARENT);
            StickerView stickerview = stickerView;
            // constrained is set on the field directly, so postInvalidate is needed to redraw with
            // it.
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
            sticker6.setIconEvent(new ConfigCache(25));
            StickerIcon sticker7 = new StickerIcon(ContextCompat.getDrawable(activity, R.drawable.sticker_ic_remove), 0);
            sticker7.setIconEvent(new ProButtonListener(29));
            StickerIcon sticker8 = new StickerIcon(ContextCompat.getDrawable(activity, R.drawable.sticker_ic_rotate), 2);
            sticker8.setIconEvent(new OptionAction(12));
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
            // pushed to redoStack.
            if (templateJson != null) {
                try {
                    // With no frame image, the bitmap is cleared and an optional color fills the
                    // view. frameImagePath is left at its previous value in this case.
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
                    // When BackgroundJson is absent, backgroundView keeps whatever it showed
                    // before.
                    if (templateJson.getBackgroundJson() != null) {
                        if (templateJson.getBackgroundJson().getBackgroundImage() == null || templateJson.getBackgroundJson().getBackgroundImage().length() <= 0) {
                            backgroundView.setImageBitmap(null);
                            if (templateJson.getBackgroundJson().getBackgroundColor() != null && !templateJson.getBackgroundJson().getBackgroundColor().isEmpty()) {
                                backgroundView.setBackgroundColor(Color.parseColor(templateJson.getBackgroundJson().getBackgroundColor()));
                                // This is static state shared outside the fragment, and it is only
                                // updated when a background color is given.
                                BackgroundColorHolder.color = Color.parseColor(templateJson.getBackgroundJson().getBackgroundColor());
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
                    // This block reads the templateData field rather than the argument, so
                    // templateData must be set before this call. The sample view is hidden only
                    // for relative names.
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
                    // A zero width or height stops the method before any sticker is placed, and it
                    // also avoids dividing by zero in the aspect ratio below. The frame and
                    // background loaded above remain on screen.
                    if (projectWidth == 0.0f || projectHeight == 0.0f) {
                        if (Utils.isActivityValid(activity) && isAdded()) {
                            showErrorDialog(getString(R.string.err_process_img), getString(R.string.error));
                        }
                        return;
                    }
                    // All three layers share the project's coordinate space. This must be set
                    // before any sticker is placed, because the positions below are given in
                    // project units.
                    imageStickerView.setCanvasSize(projectWidth, projectHeight);
                    stickerView.setCanvasSize(projectWidth, projectHeight);
                    textStickerView.setCanvasSize(projectWidth, projectHeight);
                    // The ratio is width over height, for example 1080 / 1920 = 0.5625. It is only
                    // applied when both aspect values are present; otherwise the card keeps its
                    // previous ratio.
                    if (aspectSource.getVideoAspectX() != null && aspectSource.getVideoAspectY() != null) {
                        cardView.setAspectRatio(projectWidth / projectHeight, projectWidth, projectHeight);
                    }
                    cardView.setRestartActivity(this);
                    if (templateJson.getImageStickerJson() != null) {
                        ArrayList<ImageStickerJson> imageStickerJson = templateJson.getImageStickerJson();
                        if (imageStickerJson != null && imageStickerJson.size() > 0) {
                            imageStickerJson.toString();
                            // Null items and items with an empty image name are skipped, and they
                            // consume no id.
                            for (ImageStickerJson imageStickerItem : imageStickerJson) {
                                if (imageStickerItem != null && imageStickerItem.getImageStickerImage() != null && imageStickerItem.getImageStickerImage().length() > 0) {
                                    float width = imageStickerItem.getWidth();
                                    float height = imageStickerItem.getHeight();
                                    float xPos = imageStickerItem.getXPos();
                                    float yPos = imageStickerItem.getYPos();
                                    double angle = imageStickerItem.getAngle();
                                    if (imageStickerItem.getImageStickerImage().startsWith("file://")) {
                                        // The bitmap is decoded synchronously and scaled to the
                                        // item's size. If the result is null, the item is skipped
                                        // and takes no id.
                                        imageStickerBitmap = BitmapUtils.scaleBitmap(BitmapFactory.decodeFile(imageStickerItem.getImageStickerImage().replace("file://", "")), width, height);
                                        if (imageStickerBitmap != null) {
                                            StickerDrawable stickerDrawable = new StickerDrawable(new BitmapDrawable(getResources(), imageStickerBitmap));
                                            imageTab = imageTab + 1;
                                            // indexOf returns the first equal element, so if two
                                            // entries compare equal, both ids are written to the
                                            // first one. The id must be set before addSticker so
                                            // that the view and the project agree on it.
                                            currentProject.getImageStickerJson().get(imageStickerJson.indexOf(imageStickerItem)).setId(imageTab);
                                            stickerDrawable.setImagePath(imageStickerItem.getImageStickerImage());
                                            stickerDrawable.setImageOpacity(imageStickerItem.getOpacity());
                                            // Placement rule. In mode 1, an empty matrix means
                                            // fitted and any other matrix means plain. Otherwise,
                                            // an empty matrix is fitted unless the item was
                                            // re-edited, and a non-empty matrix is always plain.
                                            // The final flag is false for stickers decoded from
                                            // files and true for those read from assets.
                                            if (AppPreferences.getInstance().getMode() == 1) {
                                                if (isEmptyMatrix(imageStickerItem.getValues())) {
                                                    imageStickerView.addStickerFitted(stickerDrawable, imageTab, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, false);
                                                } else {
                                                    imageStickerView.addSticker(stickerDrawable, imageTab, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, false);
                                                }
                                            } else if (isEmptyMatrix(imageStickerItem.getValues())) {
                                                if (imageStickerItem.getReEdited()) {
                                                    imageStickerView.addSticker(stickerDrawable, imageTab, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, false);
                                                } else {
                                                    imageStickerView.addStickerFitted(stickerDrawable, imageTab, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, false);
                                                }
                                            } else {
                                                imageStickerView.addSticker(stickerDrawable, imageTab, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, false);
                                            }
                                        }
                                    } else if (imageStickerItem.getImageStickerImage().startsWith("http://") || imageStickerItem.getImageStickerImage().startsWith("https://") || imageStickerItem.getImageStickerImage().startsWith("file://")) {
                                        imageLoader.load(imageStickerItem.getImageStickerImage(), new ImageStickerCallback(this, width, height, imageStickerJson, imageStickerItem, xPos, yPos, projectWidth, projectHeight, angle, 0), new ErrorHandler(7), xW.IMMEDIATE);
                                    } else if (templateJson.getIsOffline().intValue() == 0) {
                                        String baseUrl = Urls.baseUrl;
                                        imageStickerItem.getImageStickerImage();
                                        imageLoader.load(Urls.imageBaseUrl + imageStickerItem.getImageStickerImage(), new ImageStickerCallback(this, width, height, imageStickerJson, imageStickerItem, xPos, yPos, projectWidth, projectHeight, angle, 1), new ErrorHandler(8), xW.IMMEDIATE);
                                    } else {
                                        // Offline relative names are opened from the app's assets.
                                        // A missing asset throws, which aborts every remaining
                                        // item. Here width and height go to the drawable, while
                                        // the file branch scales the bitmap instead.
                                        StickerDrawable stickerDrawable = new StickerDrawable(Drawable.createFromStream(activity.getAssets().open(imageStickerItem.getImageStickerImage()), null), width, height);
                                        imageTab = imageTab + 1;
                                        currentProject.getImageStickerJson().get(imageStickerJson.indexOf(imageStickerItem)).setId(imageTab);
                                        stickerDrawable.setImagePath(imageStickerItem.getImageStickerImage());
                                        stickerDrawable.setImageOpacity(imageStickerItem.getOpacity());
                                        if (AppPreferences.getInstance().getMode() == 1) {
                                            if (isEmptyMatrix(imageStickerItem.getValues())) {
                                                imageStickerView.addStickerFitted(stickerDrawable, imageTab, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, true);
                                            } else {
                                                imageStickerView.addSticker(stickerDrawable, imageTab, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, true);
                                            }
                                        } else if (isEmptyMatrix(imageStickerItem.getValues())) {
                                            if (imageStickerItem.getReEdited()) {
                                                imageStickerView.addSticker(stickerDrawable, imageTab, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, true);
                                            } else {
                                                imageStickerView.addStickerFitted(stickerDrawable, imageTab, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, true);
                                            }
                                        } else {
                                            imageStickerView.addSticker(stickerDrawable, imageTab, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, true);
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
                                        // Stickers are decoded at full size, and width and height
                                        // go to the drawable instead.
                                        stickerBitmap = BitmapUtils.decodeFile(stickerItem.getStickerImage().replace("file://", ""));
                                        if (stickerBitmap != null) {
                                            StickerDrawable stickerDrawable = new StickerDrawable(new BitmapDrawable(getResources(), stickerBitmap), width, height);
                                            imageTab = imageTab + 1;
                                            ((StickerJson) currentProject.getStickerJson().get(stickerJson.indexOf(stickerItem))).setId(imageTab);
                                            stickerDrawable.setImagePath(stickerItem.getStickerImage());
                                            stickerDrawable.setStickerOpacity(stickerItem.getOpacity());
                                            // This updates the template item as well as the
                                            // drawable, so the item's color-change flag follows
                                            // whether it has a color.
                                            stickerItem.setStickerColorChange(stickerItem.getColor() != null && !stickerItem.getColor().isEmpty());
                                            stickerDrawable.setColorChange(stickerItem.getColor() != null && !stickerItem.getColor().isEmpty());
                                            stickerDrawable.setStickerVisible(stickerItem.getStickerVisible());
                                            if (stickerItem.getColor() != null && !stickerItem.getColor().isEmpty()) {
                                                stickerItem.getColor();
                                                // Stored colors are normalized through
                                                // Utils.toColorString before parsing.
                                                stickerDrawable.setColor(Color.parseColor(Utils.toColorString(stickerItem.getColor())));
                                            }
                                            if (AppPreferences.getInstance().getMode() == 1) {
                                                if (isEmptyMatrix(stickerItem.getValues())) {
                                                    stickerView.addStickerFitted(stickerDrawable, imageTab, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, false);
                                                } else {
                                                    stickerView.addSticker(stickerDrawable, imageTab, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, false);
                                                }
                                            } else if (isEmptyMatrix(stickerItem.getValues())) {
                                                if (stickerItem.getReEdited()) {
                                                    stickerView.addSticker(stickerDrawable, imageTab, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, false);
                                                } else {
                                                    stickerView.addStickerFitted(stickerDrawable, imageTab, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, false);
                                                }
                                            } else {
                                                stickerView.addSticker(stickerDrawable, imageTab, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, false);
                                            }
                                        }
                                    } else if (stickerItem.getStickerImage().startsWith("http://") || stickerItem.getStickerImage().startsWith("https://") || stickerItem.getStickerImage().startsWith("file://")) {
                                        imageLoader.load(stickerItem.getStickerImage(), new StickerCallback(this, width, height, stickerJson, stickerItem, xPos, yPos, projectWidth, projectHeight, angle, 0), new ErrorHandler(9), xW.IMMEDIATE);
                                    } else if (templateJson.getIsOffline().intValue() == 0) {
                                        String baseUrl = Urls.baseUrl;
                                        stickerItem.getStickerImage();
                                        imageLoader.load(Urls.imageBaseUrl + stickerItem.getStickerImage(), new StickerCallback(this, width, height, stickerJson, stickerItem, xPos, yPos, projectWidth, projectHeight, angle, 1), new ErrorHandler(10), xW.IMMEDIATE);
                                    } else {
                                        // Asset stickers are built without width and height,
                                        // unlike the file branch above.
                                        StickerDrawable stickerDrawable = new StickerDrawable(Drawable.createFromStream(activity.getAssets().open(stickerItem.getStickerImage()), null));
                                        imageTab = imageTab + 1;
                                        currentProject.getStickerJson().get(stickerJson.indexOf(stickerItem)).setId(imageTab);
                                        stickerDrawable.setImagePath(stickerItem.getStickerImage());
                                        stickerDrawable.setStickerOpacity(stickerItem.getOpacity());
                                        stickerItem.setStickerColorChange(stickerItem.getColor() != null && !stickerItem.getColor().isEmpty());
                                        stickerDrawable.setColorChange(stickerItem.getColor() != null && !stickerItem.getColor().isEmpty());
                                        stickerDrawable.setStickerVisible(stickerItem.getStickerVisible());
                                        if (stickerItem.getColor() != null && !stickerItem.getColor().isEmpty()) {
                                            stickerItem.getColor();
                                            stickerDrawable.setColor(Color.parseColor(Utils.toColorString(stickerItem.getColor())));
                                        }
                                        if (AppPreferences.getInstance().getMode() == 1) {
                                            if (isEmptyMatrix(stickerItem.getValues())) {
                                                stickerView.addStickerFitted(stickerDrawable, imageTab, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, true);
                                            } else {
                                                stickerView.addSticker(stickerDrawable, imageTab, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, true);
                                            }
                                        } else if (isEmptyMatrix(stickerItem.getValues())) {
                                            if (stickerItem.getReEdited()) {
                                                stickerView.addSticker(stickerDrawable, imageTab, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, true);
                                            } else {
                                                stickerView.addStickerFitted(stickerDrawable, imageTab, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, true);
                                            }
                                        } else {
                                            stickerView.addSticker(stickerDrawable, imageTab, xPos, yPos, projectWidth, projectHeight, defaultScale, angle, true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (templateJson.getTextJson() != null) {
                        ArrayList<TextJson> textJson = templateJson.getTextJson();
                        for (TextJson textItem : textJson) {
                            if (!(textItem == null || textItem.getText() == null || textItem.getText().length() <= 0)) {
                                // Without an explicit position, text is placed from its stored 3x3
                                // matrix. Matrix.setValues needs at least nine values, and a
                                // shorter or null array ends up in the catch.
                                if (textItem.getXPos() == null || textItem.getYPos() == null) {
                                    TextDrawable textDrawable = buildTextSticker(textItem);
                                    Matrix matrix = new Matrix();
                                    matrix.setValues(textItem.getValues());
                                    textDrawable.setMatrix(matrix);
                                    imageTab = imageTab + 1;
                                    currentProject.getTextJson().get(textJson.indexOf(textItem)).setId(imageTab);
                                    textStickerView.addTextSticker(textDrawable, imageTab);
                                    matrix.toString();
                                } else {
                                    textItem.toString();
                                    TextDrawable textDrawable = buildTextSticker(textItem);
                                    float xPos = textItem.getXPos();
                                    float yPos = textItem.getYPos();
                                    double angle = textItem.getAngle();
                                    imageTab = imageTab + 1;
                                    currentProject.getTextJson().get(textJson.indexOf(textItem)).setId(imageTab);
                                    StickerView stickerview3 = textStickerView;
                                    int textId = imageTab;
                                    // The canvas size is set on the view before branching, so that
                                    // both immediate and deferred placement use this project's
                                    // size.
                                    stickerview3.canvasWidth = projectWidth;
                                    stickerview3.canvasHeight = projectHeight;
                                    WeakHashMap viewAnimators = xj0.a;
                                    // Place the text directly once laid out, otherwise defer until layout
                                    if (stickerview3.isLaidOut()) {
                                        stickerview3.addTextStickerAt(textDrawable, textId, xPos, yPos, projectWidth, projectHeight, angle);
                                    } else {
                                        // The id and position are captured now, so deferred text
                                        // keeps the id order even though it is added after layout.
                                        stickerview3.post(new AddTextStickerRunnable(stickerview3, textDrawable, textId, xPos, yPos, projectWidth, projectHeight, angle));
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    if (Utils.isActivityValid(activity) && isAdded()) {
                        showErrorDialog(getString(R.string.err_process_img), getString(R.string.error));
                    }
                }
                playShakeAnimation();
                currentProject.toString();
                // ArrayList.add stores the reference itself, so later edits to currentProject also
                // show up in this entry. An early return for a zero canvas size skips both this
                // push and the shake.
                redoStack.add(currentProject);
            }
        }
    }
}
