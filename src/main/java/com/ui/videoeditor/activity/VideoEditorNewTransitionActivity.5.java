package com.ui.videoeditor.activity;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ui.view.MyCardViewNew;
import java.util.ArrayList;
import unnamed.AppSettings;
import unnamed.BackgroundSelectionListener;
import unnamed.AlertDialogCompat;
import unnamed.BaseActivity;
import unnamed.CountDownTimerHelper;
import unnamed.EditorCallback;
import unnamed.FileUtils;
import unnamed.MediaSlide;
import unnamed.SelectionDialog;
import unnamed.SlideShowJson;
import unnamed.TransitionListener;

/**
 * Editor screen for a slideshow project. It picks music, derives the output size and bitrate from
 * the project's aspect ratio and qualityLevel, and captures the top bar as an image.
 */
public class VideoEditorNewTransitionActivity extends BaseActivity implements View.OnClickListener,
        TabLayout.OnTabSelectedListener, SeekBar.OnSeekBarChangeListener,
        BackgroundSelectionListener, Player.Listener, MyCardViewNew.CardClickListener, SelectionDialog.Callback,
        EditorCallback, TransitionListener {

    public String musicFileName;
    public float musicDurationSec;
    public ImageView musicIcon;
    public ImageView repeatButton;
    public String musicFilePath;

    public CountDownTimerHelper countDownTimer;

    public RelativeLayout topBar;
    public LinearLayout toolbarLayout;

    public boolean captureReady;

    public boolean isPreviewReady;

    public FrameLayout containerLayout;
    public LinearLayout controlsLayout;

    public SlideShowJson project;
    public AppSettings editOptions;

    public Handler uiHandler;

    public AlertDialogCompat exitDialog;
    public AlertDialogCompat adHelper;

    public String currentTitle;

    public String effectName;

    public ObjectAnimator pulseAnimator;

    public ObjectAnimator rotateAnimator;

    public ObjectAnimator fadeInAnimator;

    public ObjectAnimator fadeOutAnimator;

    public ObjectAnimator fadeInAnimator2;

    public int defaultRatioId;

    public boolean hideFrame;

    public boolean isFirstTab;

    /**
     * Selects the size and bitrate table in getQualitySize; only 0, 1 and 2 are handled.
     */
    public int qualityLevel;

    /**
     * Set by getQualitySize, and left unchanged for unknown quality levels.
     */
    public int bitrate;
    public String bitrateLabel;

    public Gson gson;

    public int aspectMode;

    /**
     * Decodes an image file so its long side equals targetSize, then applies EXIF rotation.
     * Returns null for a null or empty path, a missing or undecodable file, or any error while
     * decoding.
     */
    public final Bitmap decodeScaledBitmap(String path, int targetSize) {
        if (path != null) {
            try {
                if (!path.isEmpty()) {
                    if (FileUtils.fileExists(path)) {
                        // Orientations 3, 6 and 8 map to 180, 90 and 270 degrees. Any other value,
                        // including a missing tag read as 0, means no rotation.
                        int orientation = new ExifInterface(path).getAttributeInt("Orientation", 0);
                        int rotation;
                        switch (orientation) {
                            case 3:
                                rotation = 180;
                                break;
                            case 6:
                                rotation = 90;
                                break;
                            case 8:
                                rotation = 270;
                                break;
                            default:
                                rotation = 0;
                                break;
                        }

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The first pass reads only the dimensions, without allocating pixels. If
                        // it fails, both are -1 and sampling stays at 1.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);

                        int srcHeight = options.outHeight;
                        int srcWidth = options.outWidth;

                        int inSampleSize = 1;
                        // Example: a 4000x3000 file with targetSize 1080 stops at inSampleSize 4
                        // (1000x750), because 3 still leaves 1333. The decoder may use a smaller
                        // power of two, so the steps below measure the bitmap actually decoded.
                        if (srcHeight > targetSize || srcWidth > targetSize) {
                            // Grow the sample size until both sides fall below the target size
                            for (inSampleSize = 1;
                                 (srcHeight / inSampleSize >= targetSize || srcWidth / inSampleSize >= targetSize);
                                 inSampleSize++) {
                            }
                        }

                        options.inSampleSize = inSampleSize;
                        options.inJustDecodeBounds = false;

                        Bitmap decoded = BitmapFactory.decodeFile(path, options);
                        if (decoded != null) {
                            int width = decoded.getWidth();
                            int height = decoded.getHeight();

                            int scaledWidth;
                            int scaledHeight;

                            // The long side becomes targetSize and the short side scales with
                            // truncating division. For example, 1000x750 at 1080 gives 1080x810.
                            // Smaller images are enlarged.
                            if (width > height) {
                                scaledWidth = targetSize;
                                scaledHeight = (height * targetSize) / width;
                            } else {
                                scaledHeight = targetSize;
                                scaledWidth = (width * targetSize) / height;
                            }

                            int newWidth = scaledWidth;
                            int newHeight = scaledHeight;

                            if (scaledWidth > targetSize) {
                                newHeight = (scaledHeight * targetSize) / scaledWidth;
                                newWidth = targetSize;
                            }

                            if (scaledHeight > targetSize) {
                                newWidth = (scaledWidth * targetSize) / scaledHeight;
                                newHeight = targetSize;
                            }

                            Bitmap scaled;
                            // Truncation can make the short side 0; for example, 1x2000 at 1080
                            // gives 0x1080. In that case the decoded size is kept instead.
                            if (newWidth > 0 && newHeight > 0) {
                                scaled = Bitmap.createScaledBitmap(decoded, (int) Math.ceil(newWidth), (int) Math.ceil(newHeight), true);
                            } else if (width > 0 && height > 0) {
                                scaled = Bitmap.createScaledBitmap(decoded, width, height, true);
                            } else {
                                scaled = Bitmap.createScaledBitmap(decoded, targetSize, targetSize, true);
                            }

                            // If the rotated copy cannot be made, the unrotated scaled bitmap is
                            // returned.
                            if (rotation != 0) {
                                try {
                                    Matrix matrix = new Matrix();
                                    matrix.postRotate(rotation);
                                    return Bitmap.createBitmap(scaled, 0, 0, newWidth, newHeight, matrix, true);
                                } catch (Throwable t2) {
                                    t2.printStackTrace();
                                    return scaled;
                                }
                            }
                            return scaled;
                        }
                        return null;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Returns an empty string when the source cannot be opened. The extracted value itself may be
     * null, and callers check for both.
     */
    public final String getMediaDuration(String path) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(this, Uri.parse(path));
            return retriever.extractMetadata(9);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return "";
        } catch (Throwable e2) {
            e2.printStackTrace();
            return "";
        }
    }

    public final Pair<Integer, Integer> getOutputSize() {
        // getQualitySize is called for its side effect on bitrate and bitrateLabel. Every branch
        // below overwrites the width and height it returns, so the output size depends only on the
        // project's aspect ratio.
        Pair<Integer, Integer> qualitySize = getQualitySize();
        int width = qualitySize.first;
        int height = qualitySize.second;

        float aspectW = 0.0F;
        float aspectH = 0.0F;

        if (project != null && project.getVideoAspectX() != null && project.getVideoAspectY() != null) {
            aspectW = project.getVideoAspectX().floatValue();
            aspectH = project.getVideoAspectY().floatValue();
        }

        // Without a project aspect both values are 0, which reaches the equal branch and gives
        // 1080x1080. Other unlisted ratios fix the long side at 1080, e.g. 3:1 gives 1080x360 and
        // 1:2 gives 540x1080.
        if (aspectW == 9.0F && aspectH == 16.0F) {
            width = 720;
            height = 1280;
        } else if (aspectW == 16.0F && aspectH == 9.0F) {
            width = 1920;
            height = 1080;
        } else if (aspectW != aspectH) {
            if (aspectW == 4.0F && aspectH == 5.0F) {
                width = 1080;
                height = 1350;
            } else if (aspectW == 2.0F && aspectH == 3.0F) {
                width = 1080;
                height = 1620;
            } else if (aspectW > aspectH) {
                width = 1080;
                height = Math.round((aspectH / aspectW) * 1080.0F);
            } else {
                width = Math.round((aspectW / aspectH) * 1080.0F);
                height = 1080;
            }
        } else {
            width = 1080;
            height = 1080;
        }

        // Odd sides are reduced by one; for example, 7:3 yields a height of 463, which ends as
        // 462.
        if (width % 2 != 0) {
            width--;
        }
        if (height % 2 != 0) {
            height--;
        }

        return new Pair<>(width, height);
    }

    /**
     * Draws topBar into a bitmap of getOutputSize and passes it to SaveImageTask. captureReady is
     * cleared when the drawing cache is unavailable or anything throws.
     */
    public final void captureViewFrame() {
        try {
            topBar.setDrawingCacheEnabled(true);
            topBar.buildDrawingCache(true);

            // The controls are hidden and the toolbar shown before drawing, so the capture
            // contains the toolbar and not the controls. The success path switches them back.
            controlsLayout.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.VISIBLE);

            if (hideFrame) {
                containerLayout.setVisibility(View.GONE);
            }

            if (topBar.getDrawingCache() != null && !topBar.getDrawingCache().isRecycled()) {
                View source = topBar;

                Pair<Integer, Integer> size = getOutputSize();
                int outW = size.first;
                int outH = size.second;

                Canvas canvas = new Canvas();
                Bitmap output = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
                canvas.setBitmap(output);

                // The axes scale independently, so the view is stretched to the output ratio. For
                // example, a 540x960 view drawn into 720x1280 is scaled by 1.333 on both axes.
                float scaleX = (float) outW / source.getWidth();
                float scaleY = (float) outH / source.getHeight();

                canvas.scale(scaleX, scaleY);
                source.draw(canvas);

                // output is not recycled here because the task receives it.
                new SaveImageTask(null).execute(new Bitmap[]{output});

                try {
                    output.getWidth();
                    output.getHeight();
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                topBar.destroyDrawingCache();

                controlsLayout.setVisibility(View.VISIBLE);
                toolbarLayout.setVisibility(View.GONE);
            } else {
                captureReady = false;
            }
        } catch (Throwable t) {
            captureReady = false;
            t.printStackTrace();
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

    @Override
    public void onMusicFileSelected(String filePath, String title, float durationSec, boolean fromUrl) {
        try {
            if (filePath != null && filePath.length() > 0) {
                String baseDir = FileUtils.baseDir;

                // If the character is absent, lastIndexOf returns -1 and the whole path becomes
                // fileName. The name comes from the raw path, not the resolved one.
                int slash = filePath.lastIndexOf(47);
                String fileName = filePath.substring(slash + 1);

                musicFilePath = FileUtils.resolvePath(filePath);
                musicFileName = fileName;

                // Zero means the caller supplied no duration, so it is read from the file; for
                // example, "12345" becomes 12.345 s. If none is found, musicDurationSec keeps its
                // previous value. A non-numeric value ends the method in the outer catch and
                // leaves the project unchanged.
                if (durationSec == 0.0F) {
                    String musicPath = musicFilePath;
                    if (musicPath != null && !musicPath.isEmpty()) {
                        String durationStr = getMediaDuration(musicFilePath);
                        if (durationStr != null && !durationStr.isEmpty()) {
                            // Metadata duration is in milliseconds
                            musicDurationSec = Float.parseFloat(durationStr) / 1000.0F;
                        }
                    }
                } else {
                    musicDurationSec = durationSec;
                }

                String musicPath = musicFilePath;
                // Once the project is updated the method returns. The icons are therefore hidden
                // only when the resolved path is empty or there is no project.
                if (musicPath != null && musicPath.length() > 0 && project != null) {
                    try {
                        project.setMusicFilePath(musicFilePath);
                        project.setMusicDurationInSec(musicDurationSec);
                        saveProject();

                        if (fromUrl) {
                            isPreviewReady = true;
                        }

                        prepareAudio();
                        resetAndPreview();
                        return;
                    } catch (Throwable t) {
                        t.printStackTrace();
                        return;
                    }
                }

                if (musicIcon != null && repeatButton != null) {
                    musicIcon.setVisibility(View.GONE);
                    repeatButton.setVisibility(View.GONE);
                }
            } else {
                // A null or empty path is treated as removing the music.
                onMusicCleared();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Sets bitrate and bitrateLabel and returns an even size for qualityLevel 0, 1 or 2. Any other
     * level returns 0x0 and leaves bitrate and bitrateLabel unchanged.
     */
    public final Pair<Integer, Integer> getQualitySize() {
        float aspectW = 0.0F;
        float aspectH = 0.0F;

        if (project != null && project.getVideoAspectX() != null && project.getVideoAspectY() != null) {
            aspectW = project.getVideoAspectX().floatValue();
            aspectH = project.getVideoAspectY().floatValue();
        }

        int width;
        int height;

        switch (qualityLevel) {
            case 0: {
                int baseBitrate = 100000000;
                bitrate = baseBitrate;
                bitrateLabel = "12M";

                if (aspectW == 9.0F && aspectH == 16.0F) {
                    width = 720;
                    height = 1280;
                } else if (aspectW == 16.0F && aspectH == 9.0F) {
                    width = 1920;
                    height = 1080;
                } else if (aspectW != aspectH) {
                    if (aspectW == 4.0F && aspectH == 5.0F) {
                        width = 1080;
                        height = 1350;
                    } else if (aspectW == 2.0F && aspectH == 3.0F) {
                        width = 1080;
                        height = 1620;
                    } else if (aspectW > aspectH) {
                        width = 1080;
                        height = Math.round((aspectH / aspectW) * 1080.0F);
                    } else {
                        width = Math.round((aspectW / aspectH) * 1080.0F);
                        height = 1080;
                    }
                } else {
                    width = 1080;
                    height = 1080;
                }
                break;
            }
            case 1: {
                int baseBitrate = 50000000;
                bitrate = baseBitrate;
                bitrateLabel = "7.5M";

                if (aspectW == 9.0F && aspectH == 16.0F) {
                    width = 640;
                    height = 1138;
                } else if (aspectW == 16.0F && aspectH == 9.0F) {
                    width = 1280;
                    height = 720;
                } else if (aspectW != aspectH) {
                    if (aspectW == 4.0F && aspectH == 5.0F) {
                        width = 600;
                        height = 750;
                    } else if (aspectW == 2.0F && aspectH == 3.0F) {
                        width = 600;
                        height = 900;
                    } else if (aspectW > aspectH) {
                        // Other ratios fix the long side at 640; for example, 3:1 gives 640x213,
                        // which becomes 212 after the even check.
                        width = 640;
                        height = Math.round((aspectH / aspectW) * 640.0F);
                    } else {
                        width = Math.round((aspectW / aspectH) * 640.0F);
                        height = 640;
                    }
                } else {
                    width = 640;
                    height = 640;
                }
                break;
            }
            case 2: {
                bitrate = 1000000;
                bitrateLabel = "1.5M";

                if (aspectW == 9.0F && aspectH == 16.0F) {
                    width = 480;
                    height = 854;
                } else if (aspectW == 16.0F && aspectH == 9.0F) {
                    width = 854;
                    height = 480;
                } else if (aspectW == aspectH) {
                    width = 480;
                    height = 480;
                } else if (aspectW == 4.0F && aspectH == 5.0F) {
                    width = 480;
                    height = 600;
                } else if (aspectW == 2.0F && aspectH == 3.0F) {
                    width = 480;
                    height = 720;
                } else if (aspectW > aspectH) {
                    // Unlike levels 0 and 1, other landscape ratios here fix the height at 480 and
                    // widen the width, e.g. 3:1 gives 1440x480. Portrait 1:2 gives 480x960.
                    width = Math.round((aspectW / aspectH) * 480.0F);
                    height = 480;
                } else {
                    width = 480;
                    height = Math.round((aspectH / aspectW) * 480.0F);
                }
                break;
            }
            default: {
                width = 0;
                height = 0;
                break;
            }
        }

        if (width % 2 != 0) {
            width--;
        }
        if (height % 2 != 0) {
            height--;
        }

        return new Pair<>(width, height);
    }

    /**
     * Returns the compressed image of the last type-3 slide whose transition id equals the
     * project's effect id, for effect types 0, 1 and 3. Type 2, other types, or no match give "".
     * editOptions must be set once the project has an effect type.
     */
    public final String getEffectThumbnail() {
        String result = "";

        if (project != null && project.getEffectType() != null) {
            ArrayList<MediaSlide> slides = editOptions.slides;
            if (slides != null) {
                switch (project.getEffectType()) {
                    case 0: {
                        if (project.getEffectId() != null) {
                            for (int i = 0; i < slides.size(); i++) {
                                MediaSlide slide = slides.get(i);
                                if (slide != null && slide.getType() == 3 && slide.getThemesnew() != null
                                        && slide.getThemesnew().getTransitionId() != null
                                        && slide.getThemesnew().getTransitionId().equals(project.getEffectId())) {
                                    result = slide.getThemesnew().getCompressedImg();
                                }
                            }
                        }
                        break;
                    }
                    case 1: {
                        if (project.getEffectId() != null) {
                            for (int i = 0; i < slides.size(); i++) {
                                MediaSlide slide = slides.get(i);
                                if (slide != null && slide.getType() == 3 && slide.getThemesnew() != null
                                        && slide.getThemesnew().getTransitionId() != null
                                        && slide.getThemesnew().getTransitionId().equals(project.getEffectId())) {
                                    result = slide.getThemesnew().getCompressedImg();
                                }
                            }
                        }
                        break;
                    }
                    default: {
                        if (project.getEffectType() == 2) {
                            break;
                        }
                        if (project.getEffectType() == 3 && project.getEffectId() != null) {
                            for (int i = 0; i < slides.size(); i++) {
                                MediaSlide slide = slides.get(i);
                                if (slide != null && slide.getType() == 3 && slide.getThemesnew() != null
                                        && slide.getThemesnew().getTransitionId() != null
                                        && slide.getThemesnew().getTransitionId().equals(project.getEffectId())) {
                                    result = slide.getThemesnew().getCompressedImg();
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }

        return result;
    }
}
