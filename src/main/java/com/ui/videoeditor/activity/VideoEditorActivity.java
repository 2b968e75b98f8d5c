/*
 * Runs the slideshow video editor screen: it turns the picked images and a saved project JSON into
 * a frame-by-frame preview with optional music, then exports an MP4 through FFmpeg. Choices made
 * in tabs, fragments and dialogs (theme, music, timing, frame, background, animation, aspect
 * ratio) go into slideShowJson, which autoSave writes to the re-edit database. They also go into
 * the shared ProjectConfig singleton, which frame generation and export read. A theme or ratio
 * change calls generateFrames, whose AsyncTask renders frames and then calls loadPreview, which
 * computes the duration and calls startPreview. Export is a chain from saveBackgroundImage through
 * SaveBackgroundTask, prepareAndJoinVideo, saveWatermarkImage, SaveWatermarkTask and
 * saveImageToVideo to executeCommand; some capture steps are skipped depending on settings. Paid
 * features are gated by branches, repeated in several handlers, that choose between the save
 * dialog and the try-for-free dialog.
 */
package com.ui.videoeditor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ui.MarketingVideoMakerApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.videoeditor.preview_imageframe.ImageFrameCustomView;
import com.ui.view.EasyFlipView;
import com.ui.view.MyCardViewNew;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import unnamed.AlertDialogFragment;
import unnamed.TransitionCatalog;
import unnamed.AnimationFragment;
import unnamed.AppPreferences;
import unnamed.ActivityUtils;
import unnamed.VideoRatioDialogFragment;
import unnamed.BackgroundFragment;
import unnamed.GradientSettings;
import unnamed.BackgroundTaskRunnable;
import unnamed.BaseUtils;
import unnamed.BitmapUtils;
import unnamed.ContentHelper;
import unnamed.DialogClickListener7;
import unnamed.ExecutorTask;
import unnamed.RemoteConfigHelper;
import unnamed.FileUtils2;
import unnamed.FrameCache;
import unnamed.FrameFragment;
import unnamed.FrameGenerator;
import unnamed.FrameSequenceManager;
import unnamed.FrameSequencePlayer;
import unnamed.FrameStartRunnable;
import unnamed.FrameViewListener;
import unnamed.GlideImageLoader;
import unnamed.ImageLoader;
import unnamed.DesignJson;
import unnamed.MusicFragment;
import unnamed.OpenSettingsListener;
import unnamed.PreviewStartRunnable;
import unnamed.PopupOwner;
import unnamed.PreviewTaskRunnable;
import unnamed.ProgressTickRunnable;
import unnamed.PurchaseClickListener;
import unnamed.PurchaseCloseClickListener;
import unnamed.BusinessCardDao;
import unnamed.RepeatTooltipListener;
import unnamed.RewardedAdListener;
import unnamed.AdsManager;
import unnamed.SaveVideoResult;
import unnamed.VideoExportTask;
import unnamed.ThemeType;
import unnamed.SlideShowJson;
import unnamed.StringUtils;
import unnamed.TabIconColorListener;
import unnamed.FilterTheme;
import unnamed.FontThemeAdapter;
import unnamed.ThemeListFragment;
import unnamed.StickerTheme;
import unnamed.TextTheme;
import unnamed.TimeDialogFragment;
import unnamed.TransitionCategory;
import unnamed.TransitionTheme;
import unnamed.ProjectConfig;
import unnamed.BackgroundListener;
import unnamed.WatchVideoClickListener;
import unnamed.ZoomOption;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import androidx.appcompat.app.AppCompatDialog;
import com.bumptech.glide.request.RequestListener;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.SimpleTarget;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.request.target.Target;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity is its own listener for view clicks, tab changes, the seek bar, the
 * BackgroundListener editor callbacks, ExoPlayer events, the preview card and rewarded ads.
 * Fragments and helpers therefore call back into the methods below instead of holding separate
 * listener objects.
 */
public class VideoEditorActivity extends AppCompatActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener,
        SeekBar.OnSeekBarChangeListener, BackgroundListener, Player.Listener, MyCardViewNew.CardListener,
        RewardedAdListener {
    public static final int DEFAULT_ACTION;
    /**
     * Replaced with identity scales (1 to 1 on both axes) when stopPreview halts a preview that
     * still has a view animation.
     */
    public ScaleAnimation scaleInAnimation;
    public ScaleAnimation scaleOutAnimation;
    /**
     * The ProjectConfig singleton fetched in onCreate. Besides theme and timing it also carries
     * the zoom state: volume holds zoomValue, isLocked holds isZoomChecked and positionX holds
     * zoomType, as loadPreview and onCreate copy them back and forth.
     */
    public ProjectConfig editorConfig;
    public DisplayMetrics displayMetrics;
    /**
     * Screen size in pixels from the resources' display metrics, used only to size the frame
     * player in startPreview.
     */
    public int screenWidth;
    /**
     * Built lazily by getGson and set to null in onDestroy, so read it through getGson rather than
     * directly.
     */
    public Gson gson;
    public int screenHeight;
    public ImageView btnBack;
    public ImageView btnRepeatMusic;
    /**
     * Sample size from the intent extras, 0 when missing; onCreate copies both into
     * slideShowJson's width and height.
     */
    public float sampleWidth;
    public float sampleHeight;
    /**
     * The frame sequence currently driving iPreviewCustom; its isPlaying flag is what the
     * play/pause button, the repeat button and stopPreview test.
     */
    public FrameSequencePlayer framePlayer;
    /**
     * Shared by the remove-watermark dialog, the draft dialog and BackgroundFramesTask's busy
     * dialog. Because all three use this one field, each returns early or skips showing while
     * another one is up.
     */
    public AlertDialog confirmDialog;
    /**
     * Seconds each image stays still and seconds each transition lasts, copied from editorConfig
     * in loadPreview and used for both preview timing and export.
     */
    public float delayTime;
    public float transitionTime;
    /**
     * Slideshow length in seconds: images × delayTime plus (images − 1) × transitionTime, set in
     * loadPreview; onCreate seeds it from the saved milliseconds.
     */
    public float videoDuration;
    /**
     * Frames per second of the exported frame list, computed in saveImageToVideo and reused by the
     * concat timing, the zoom expressions and the zoompan fps.
     */
    public float frameRate;
    /**
     * Size of the last finished export, set in the FFmpeg success callback just before
     * VideoExportTask runs.
     */
    public int exportHeight;
    public int exportWidth;
    public AlertDialog exportDialog;
    public AlertDialog saveDialog;
    /**
     * Views inside the exporting dialog; null until showExportingDialog inflates them, which is
     * why updateExportProgress checks both.
     */
    public ProgressBar exportProgressBar;
    public TextView exportProgressText;
    /**
     * Plays the chosen music during preview. initPlayer replaces it, and showErrorDialog and
     * onDestroy release it and set it to null, so callers check for null before use.
     */
    public SimpleExoPlayer player;
    public ProgressDialog progressDialog;
    /**
     * Holds the player but is made invisible in prepareMusic; only its audio matters.
     */
    public PlayerView musicPlayerView;
    public TabLayout tabLayout;
    public TextView btnSave;
    public FrameLayout layWatermark;
    public LinearLayout btnWaterMark;
    public LinearLayout llWatermarkSS;
    public EasyFlipView flipView;
    public AlertDialog tryForFreeDialog;
    public RelativeLayout layoutFHostFront;
    public AlertDialog purchaseDialog;
    public RelativeLayout relativeLayout;
    public ProgressBar progressRewardRetry;
    public MyCardViewNew layPreview;
    public ImageView iPreview;
    public ImageView iFrame;
    /**
     * Which flow opened the reward dialog, read in onAdDismissed: 1 removes the watermark, 2
     * removes it and continues to saving, 3 unlocks the selected theme.
     */
    public int purchaseSource;
    public LinearLayout errorView;
    public SeekBar sbPlayTime;
    /**
     * Re-edit storage used by autoSave together with contentQueryHelper, which checks whether the
     * project's row still exists.
     */
    public BusinessCardDao reEditDatabase;
    public TextView tvEndTime;
    public ContentHelper contentQueryHelper;
    public TextView tvTime;
    public ImageView ivPlayPause;
    /**
     * The last foreground frame task, kept so showErrorDialog can cancel it while it is running.
     */
    public FramesTask frameTask;
    public ImageView btnMute;
    /**
     * The preview timer; cancelCountDown, executeCommand and onDestroy cancel it and call its
     * onFinish by hand.
     */
    public PreviewCountDownTimer countDownTimer;
    public ImageFrameCustomView iPreviewCustom;
    public FrameLayout layoutFHostFragment;
    public ImageLoader imageLoader;
    /**
     * -1 until a tab's fragment is opened. onTabSelected ignores a tab equal to it, and
     * resetTabToPrevPos returns to it when a tab is refused.
     */
    public int selectedTabPosition = -1;
    /**
     * Normalized image paths in slideshow order; onCreate also stores this same list object as
     * editorConfig.layers.
     */
    public ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Copies of the selected images in the temp folder, in the same order; onBlurSelected blurs
     * the first one.
     */
    public ArrayList<String> compressedImages = new ArrayList<>();
    /**
     * False while a frames task runs; playPreview and saveImageToVideo both require it to be true.
     */
    public boolean isFramesReady = false;
    /**
     * Aspect ratio parts, 16:9 by default, replaced from slideShowJson in onCreate or from the
     * ratio dialog in onAspectRatioChanged.
     */
    public float aspectX;
    public float aspectY;
    /**
     * Chosen background colour. It starts as opaque black (0xFF000000), the one value for which
     * onBackgroundColorSelected does not regenerate frames.
     */
    public int backgroundColor;
    /**
     * Highest percent parsed from the FFmpeg log during this export. Lower readings are ignored so
     * the bar never moves back; it is reset to 0 when a run starts and after success.
     */
    public int exportProgress;
    public long exportStartTime;
    public long exportEndTime;
    /**
     * Set when a quality card is tapped in the save dialog and cleared on capture failure, cancel
     * or FFmpeg failure. playPreview refuses to start while it is set, and onDestroy deletes the
     * partial output when it is still set.
     */
    public boolean isExporting;
    /**
     * Set by the card tapped in showSaveDialog and read by saveImageToVideo to pick the output
     * size; the default 2 is the card that needs no purchase.
     */
    public int exportQuality;
    /**
     * Music length in seconds: 6 until music loads, 0 after removal, in which case setAudioRepeat
     * reads it again from the file.
     */
    public float musicDuration;
    /**
     * Empty or null when there is no music, since onMusicRemoved sets null; checks therefore test
     * both.
     */
    public String musicFilePath;
    public String musicFileTitle;
    public boolean isMuted;
    /**
     * Outcome of the last check that the music file opens, made just before export.
     */
    public boolean isAudioFound;
    /**
     * Used only for the readability check before export; released in onDestroy.
     */
    public MediaMetadataRetriever metadataRetriever;
    /**
     * Path of the chosen overlay frame; empty or null means none. A non-empty value makes
     * prepareAndJoinVideo capture the front layer as an overlay image.
     */
    public String frameFilePath;
    public boolean isResumed;
    /**
     * Set by onUserEarnedReward and consumed by onAdDismissed, which grants the reward only while
     * it is true.
     */
    public boolean isRewardEarned;
    /**
     * True once a reward removed the watermark; it hides layWatermark in saveWatermarkImage and in
     * updateWatermarkVisibility.
     */
    public boolean isWatermarkRemoved;
    /**
     * The project being edited. onCreate replaces this empty default with the database row or the
     * intent extra, and autoSave persists it.
     */
    public SlideShowJson slideShowJson;
    /**
     * Database row id of the project, -1 when no row exists; autoSave inserts a row in that case
     * and stores the returned id.
     */
    public int reEditId;
    public boolean isPreviewStopped;
    /**
     * Zoom settings: whether zoom is on, the target zoom factor (1 means none) and the zoom
     * pattern. saveImageToVideo builds an expression for types 1 to 4; any other type gives an
     * empty one.
     */
    public boolean isZoomChecked;
    public float zoomValue;
    public int zoomType;
    /**
     * Path of the first image, loaded by FramesTask as the preview background while frames render.
     */
    public String firstImagePath;
    /**
     * All transitions from every group of animation.json in one list, searched by id when a saved
     * transition effect is restored in onCreate.
     */
    public ArrayList<TransitionTheme> transitionItems;
    /**
     * Repeat setting for the music; true by default, restored from the project in onCreate and
     * toggled by the repeat button.
     */
    public boolean isAudioRepeat;
    /**
     * From the intent; decides whether back shows the stop-editing dialog (true) or the draft
     * dialog (false).
     */
    public boolean isComeFromMyDesign;
    /**
     * Target MP4 of the current export; it is deleted on cancel, on FFmpeg failure, and in
     * onDestroy while isExporting is still true.
     */
    public String outputFilePath;
    /**
     * Set only after FFmpeg returns 0, together with exportWidth and exportHeight.
     */
    public String exportedFilePath;
    public String exportedFileName;
    public String savedFilePath = "";
    /**
     * Debounce flag: handlers clear it and a Handler sets it back after 500 ms, so a second tap
     * within that window is ignored.
     */
    public boolean isClickEnabled;

    static {
        DEFAULT_ACTION = 0;
    }

    public VideoEditorActivity() {
        ProjectConfig instance = ProjectConfig.instance;
        // Defaults until onCreate reads the project: 16:9, opaque black background, SD quality,
        // six seconds of music, no frame, no database row and music repeat on.
        aspectX = 16.0F;
        aspectY = 9.0F;
        backgroundColor = -16777216;
        exportProgress = 0;
        exportStartTime = 0L;
        exportEndTime = 0L;
        isExporting = false;
        exportQuality = 2;
        musicDuration = 6.0F;
        musicFilePath = "";
        musicFileTitle = "";
        isMuted = false;
        isAudioFound = true;
        metadataRetriever = new MediaMetadataRetriever();
        frameFilePath = "";
        isResumed = true;
        isRewardEarned = false;
        isWatermarkRemoved = false;
        slideShowJson = new SlideShowJson();
        reEditId = -1;
        isPreviewStopped = false;
        isZoomChecked = false;
        zoomValue = 1.0F;
        zoomType = 0;
        firstImagePath = "";
        transitionItems = new ArrayList<>();
        isAudioRepeat = true;
        isComeFromMyDesign = false;
        outputFilePath = "";
        exportedFilePath = "";
        exportedFileName = "";
        isClickEnabled = true;
    }

    /**
     * Export step used when the background is not already in the frames: renders iPreview scaled
     * up to the export canvas and hands the bitmap to SaveBackgroundTask. That task writes a JPEG
     * and then calls prepareAndJoinVideo. A missing or recycled drawing cache, or any exception,
     * ends the export by clearing isExporting and restarting the preview.
     */
    public static void saveBackgroundImage(VideoEditorActivity activity) {
        try {
            // The drawing cache is built only to test that the view can render; the bitmap itself
            // comes from draw() below.
            activity.iPreview.setDrawingCacheEnabled(true);
            activity.iPreview.buildDrawingCache(true);
            if (activity.iPreview.getDrawingCache() != null && !activity.iPreview.getDrawingCache().isRecycled()) {
                View preview = activity.iPreview;
                Canvas canvas = new Canvas();
                Bitmap bitmap = Bitmap.createBitmap(ProjectConfig.canvasWidth, ProjectConfig.canvasHeight,
                        Bitmap.Config.ARGB_8888);
                canvas.setBitmap(bitmap);
                preview.getWidth();
                preview.getHeight();
                // Scales view coordinates to canvas pixels so the view fills the canvas exactly; a
                // 540-pixel-wide preview on a 1080-pixel canvas gives a scale of 2.0.
                canvas.scale((float) ProjectConfig.canvasWidth / preview.getWidth(),
                        (float) ProjectConfig.canvasHeight / preview.getHeight());
                preview.draw(canvas);
                // The file is written off the UI thread; the task continues the export from its
                // onPostExecute.
                activity.new SaveBackgroundTask().execute(new Bitmap[]{bitmap});
                try {
                    bitmap.getWidth();
                    bitmap.getHeight();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Only the cache is freed here; the bitmap itself stays with the task.
                activity.iPreview.destroyDrawingCache();
            } else {
                activity.isExporting = false;
                activity.playPreview();
            }
        } catch (Throwable e) {
            activity.isExporting = false;
            activity.playPreview();
            e.printStackTrace();
        }
    }

    /**
     * Decides whether the front layer must be captured as an overlay image. A chosen frame always
     * needs it, and so does any case other than a purchased user with the remote watermark flag
     * on. saveWatermarkImage then captures it, and SaveWatermarkTask later runs the same music
     * check before saveImageToVideo.
     */
    public static void prepareAndJoinVideo(VideoEditorActivity activity) {
        String framePath = activity.frameFilePath;
        int hasFrame = framePath != null && framePath.length() > 0 ? 1 : 0;
        int needsOverlay = AppPreferences.getInstance().isPurchased()
                && RemoteConfigHelper.getInstance().isWatermarkEnabled() ? 0 : 1;
        if (hasFrame != 0) {
            activity.saveWatermarkImage();
        } else if (needsOverlay != 0) {
            activity.saveWatermarkImage();
        } else {
            // The old overlay file must go, because saveImageToVideo adds any overlay file that
            // exists as an FFmpeg input.
            FileUtils2.deleteFile(ProjectConfig.getTempImageFile(activity).getAbsolutePath());
            // Music, when set, must open in MediaMetadataRetriever; an unreadable file stops here
            // with an alert and FFmpeg never runs.
            String audioPath = FileUtils2.resolveAudioPath(activity.musicFilePath);
            if (audioPath != null && !audioPath.isEmpty()) {
                try {
                    activity.isAudioFound = true;
                    activity.metadataRetriever.setDataSource(audioPath);
                } catch (Exception e) {
                    activity.isAudioFound = false;
                    e.printStackTrace();
                }
                if (activity.isAudioFound) {
                    activity.saveImageToVideo();
                } else {
                    activity.showAlert(activity.getString(com.digitalmarketing.slideshowmaker.R.string.err_audio_not_found),
                            activity.getString(com.digitalmarketing.slideshowmaker.R.string.alert));
                }
            } else {
                activity.saveImageToVideo();
            }
        }
    }

    /**
     * Shows a percent on the exporting dialog, e.g. 45 gives "45%". A value of 0, which the log
     * parser also returns when no time could be read, switches the bar to indeterminate. Does
     * nothing before showExportingDialog has created the views.
     */
    public static void updateExportProgress(VideoEditorActivity activity, int progress) {
        ProgressBar bar = activity.exportProgressBar;
        if (bar != null && activity.exportProgressText != null) {
            if (progress == 0) {
                bar.setIndeterminate(true);
            } else {
                bar.setIndeterminate(false);
            }
            activity.exportProgressBar.setProgress(progress);
            StringUtils.setTextWithSuffix(progress, "%", activity.exportProgressText);
        }
    }

        /**
         * Hides the reward dialog's spinner and tells the user the ad is not ready; the toast is
         * skipped when ActivityUtils reports the context gone.
         */
        public void onRewardedAdShowFailed(String message) {
        ProgressBar progressBar = this.progressRewardRetry;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (ActivityUtils.isContextAlive(this)) {
            Toast.makeText(this, getString(com.digitalmarketing.slideshowmaker.R.string.err_rewarded_ad_not_loaded), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onImagesAdded(ArrayList<DesignJson> list) {}

    @Override
    public void onImagesDeleted(ArrayList<DesignJson> list) {}

    /**
     * Same cleanup as a failed show, but the toast uses the message passed in and appears only
     * when that message is non-empty.
     */
    @Override
    public void onAdFailedToShow(AdError error, String message) {
        error.toString();
        ProgressBar progressBar = this.progressRewardRetry;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (ActivityUtils.isContextAlive(this) && message != null && message.length() > 0) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRewardedAdReady() {
        // The rewarded ad is loaded; it is shown only when the user asks for it.
    }

    /**
     * A finished load shows the rewarded ad at once, with this activity receiving the reward and
     * dismissal callbacks.
     */
    @Override
    public void onAdLoaded() {
        ProgressBar progressBar = this.progressRewardRetry;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (ActivityUtils.isContextAlive(this)) {
            AdsManager.getInstance().showRewardedAd(this, this);
        }
    }

    /**
     * Backgrounds apply only with a 3D effect (selectedLayer type 1); other types get an alert
     * from is3DEffectSelected. The preview background becomes a rectangle gradient in the item's
     * orientation and colours.
     */
    @Override
    public void onGradientSelected(int position, GradientSettings item) {
        if (!is3DEffectSelected()) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable(item.orientation, item.colors);
        drawable.setShape(0);
        // √2 × 60 ≈ 84.85 pixels; the radius is only used by radial gradients.
        drawable.setGradientRadius((float) (Math.sqrt(2.0) * 60.0));
        iPreview.setBackground(drawable);
        // When ProjectConfig.compressedToJpg is 1 it is reset to 0 and frames are regenerated by
        // BackgroundFramesTask; with the flag at 0, export later captures this background with
        // saveBackgroundImage.
        if (ProjectConfig.compressedToJpg == 1) {
            ProjectConfig.compressedToJpg = 0;
            generateFrames(true);
        }
    }

    /**
     * Records a new theme and regenerates frames. A null theme only alerts; a theme equal to
     * selectedLayer changes nothing. The theme goes to editorConfig, with the id in both rotation
     * and selectedTrackIndex, and to slideShowJson, which is then saved.
     */
    @Override
    public void onThemeSelected(ThemeType theme, int effectId, String effectName) {
        // A changed effect id stops the preview even when the theme then turns out to be null or
        // unchanged.
        if (effectId != editorConfig.rotation) {
            stopPreview();
        }
        if (theme == null) {
            if (ActivityUtils.isContextAlive(this)) {
                showAlert(getString(com.digitalmarketing.slideshowmaker.R.string.plz_select_theme),
                        getString(com.digitalmarketing.slideshowmaker.R.string.alert));
            }
            return;
        }
        String themeTypeLog = "onThemeChange:themeType " + theme;
        if (!theme.equals(editorConfig.selectedLayer)) {
            ProjectConfig config = editorConfig;
            theme.toString();
            config.selectedLayer = theme;
            config.rotation = effectId;
            config.selectedTrackIndex = effectId;
            try {
                slideShowJson.setEffectType(theme.getType());
                String effectTypeLog = "[onThemeChange]setEffectType  " + slideShowJson.getEffectType();
                slideShowJson.setEffectName(effectName);
                slideShowJson.getEffectName();
                slideShowJson.setEffectId(effectId);
                String effectIdLog = "[onThemeChange]mSlideShowJson.setEffectId " + slideShowJson.getEffectId();
                autoSave();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // On API 33 and later frames are generated at once. Earlier versions go through
            // checkPermissions(0), which generates them once storage access is granted and
            // finishes the activity if it is refused.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                generateFrames(false);
            } else {
                checkPermissions(0);
            }
        } else {
            theme.toString();
        }
    }

    /**
     * Takes the ratio chosen in the ratio dialog from editorConfig, saves it in the project,
     * resizes the preview and regenerates frames in the foreground task.
     */
    @Override
    public void onAspectRatioChanged() {
        editorConfig.getRatio();
        aspectX = editorConfig.getRatio().x;
        aspectY = editorConfig.getRatio().y;
        try {
            float ratioX = aspectX;
            slideShowJson.setVideoAspectX(ratioX);
            slideShowJson.setVideoAspectY(aspectY);
            autoSave();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        float x = aspectX;
        float y = aspectY;
        // A square ratio lets the preview container fill its parent in both directions before the
        // canvas is fitted; other ratios go through updatePreviewSize, where 9:16 gives a card
        // ratio of 0.5625.
        if (x == y) {
            layPreview.setAspectRatio(x / y, x, y);
            relativeLayout.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            float height = aspectY;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            ProjectConfig.fitCanvasToAspect(aspectX, height);
        } else {
            updatePreviewSize();
        }
        generateFrames(false);
    }

    /**
     * Shows the fragment host and replaces its content with the fragment, sliding in from the
     * right. Errors during the transaction are only logged.
     */
    public final void openFragment(Fragment fragment) {
        try {
            layoutFHostFragment.setVisibility(View.VISIBLE);
            fragment.getClass().getName();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.setCustomAnimations(com.digitalmarketing.slideshowmaker.R.anim.right_to_left_enter_anim,
                    com.digitalmarketing.slideshowmaker.R.anim.left_to_right_exit_anim);
            transaction.replace(com.digitalmarketing.slideshowmaker.R.id.layoutFHostFragment, fragment, fragment.getClass().getName());
            // The class name is both the fragment tag and the back-stack name; onActivityResult,
            // onAdDismissed and the try-for-free dialog look fragments up by that tag.
            transaction.addToBackStack(fragment.getClass().getName());
            transaction.commit();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the repeat setting to the icon, the saved project and the player, then rewrites the
     * audio concat list that export gives to FFmpeg.
     */
    public void setAudioRepeat(boolean repeat) {
        if (repeat) {
            btnRepeatMusic.setImageResource(com.digitalmarketing.slideshowmaker.R.drawable.ic_music_repeat_on);
        } else {
            btnRepeatMusic.setImageResource(com.digitalmarketing.slideshowmaker.R.drawable.ic_music_repeat_off);
        }
        SlideShowJson json = this.slideShowJson;
        if (json != null) {
            json.setAudioRepeat(repeat);
            autoSave();
        }
        if (repeat) {
            SimpleExoPlayer currentPlayer = player;
            if (currentPlayer != null) {
                currentPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
            }
        } else {
            SimpleExoPlayer currentPlayer = player;
            if (currentPlayer != null) {
                currentPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
            }
        }
        try {
            // The list is recreated empty on each call, so lines never pile up across calls even
            // though the writer below appends.
            File file = ProjectConfig.getAudioFile(this);
            if (file.exists()) {
                file.delete();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            float duration = musicDuration;
            String path = musicFilePath;
            // A zero duration is read again from the file, in milliseconds, and converted to
            // seconds. An unreadable file yields an empty string, whose parse throws, so the list
            // stays empty.
            if (duration == 0.0) {
                musicDuration = Float.parseFloat(getAudioDuration(path)) / 1000.0F;
            }
            SlideShowJson currentJson = this.slideShowJson;
            if (currentJson != null) {
                if (currentJson.isAudioRepeat()) {
                    // The track is listed as often as needed to cover the whole video.
                    BufferedWriter writer = new BufferedWriter(new FileWriter(file, true));
                    // One line per started music length until the video is covered: 8 s of video
                    // with 3 s of music writes lines for i = 0, 1 and 2, i.e. 9 s of audio.
                    for (int i = 0; videoDuration > musicDuration * i; i++) {
                        // Single quotes are written as '\'' to fit the concat demuxer's quoting,
                        // so it's.mp3 becomes file 'it'\''s.mp3'.
                        String line = String.format("file '%s'", musicFilePath.replace("'", "'\\''"));
                        try {
                            writer.append(line);
                            writer.newLine();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    writer.close();
                } else {
                    BufferedWriter writer = new BufferedWriter(new FileWriter(file, true));
                    String line = String.format("file '%s'", musicFilePath.replace("'", "'\\''"));
                    try {
                        writer.append(line);
                        writer.newLine();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    writer.close();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a tiled pattern behind the preview, again only for a 3D effect. Like the gradient case,
     * a compressedToJpg of 1 is cleared and frames are regenerated in the background.
     */
    @Override
    public void onPatternSelected(int position, GradientSettings item) {
        if (!is3DEffectSelected()) {
            return;
        }
        // item.position is used here as a drawable resource id; if the resource fails to decode,
        // the paint keeps its default black colour.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), item.position);
        Bitmap scaledBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        } else if (bitmap != null && !bitmap.isRecycled()) {
            scaledBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            scaledBitmap = null;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Position -1 means no pattern and paints plain white; otherwise the 120×120 tile repeats
        // in both directions.
        if (position == -1) {
            paint.setShader(null);
            paint.setColor(Color.WHITE);
        } else if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
            Shader.TileMode mode;
            paint.setShader(new BitmapShader(scaledBitmap, mode = Shader.TileMode.REPEAT, mode));
        }
        // The 400×400 bitmap is stretched by the view as its background, so tile size on screen
        // depends on the view size.
        Bitmap patternBitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        new Canvas(patternBitmap).drawPaint(paint);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), patternBitmap);
        iPreview.setBackground(drawable);
        if (ProjectConfig.compressedToJpg == 1) {
            ProjectConfig.compressedToJpg = 0;
            generateFrames(true);
        }
    }

    @Override
    public void onImagesReordered(ArrayList<DesignJson> list) {}

    public final void autoSave() {
        slideShowJson.getSampleVideo();
        slideShowJson.getUniqueId();
        String reEditLog = "\n[autoSave] getReEdit_Id:" + slideShowJson.getReEdit_Id();
        slideShowJson.getMusicFilePath();
        ContentHelper helper = this.contentQueryHelper;
        if (helper != null) {
            BusinessCardDao database = this.reEditDatabase;
            if (database != null) {
                int id = this.reEditId;
                if (id != -1) {
                    // An existing row is updated in place; a stale id whose row is gone leads to a
                    // fresh insert.
                    if (helper.existsWithValue(BusinessCardContentProvider.CONTENT_URI_RE_EDIT, "id", (long) id)) {
                        this.reEditDatabase.update(this.reEditId, getGson().toJson(slideShowJson, SlideShowJson.class));
                    } else {
                        // The DAO returns the new id as text; it is parsed and kept both in
                        // reEditId and, below, in the project JSON.
                        this.reEditId = Integer.parseInt(this.reEditDatabase.insert(getGson().toJson(slideShowJson,
                                SlideShowJson.class)));
                    }
                } else {
                    this.reEditId = Integer.parseInt(database.insert(getGson().toJson(slideShowJson, SlideShowJson.class)));
                }
                slideShowJson.setReEdit_Id(this.reEditId);
            }
        }
    }

    /**
     * Only marks the reward as earned; onAdDismissed grants it after the ad closes.
     */
    @Override
    public void onUserEarnedReward(RewardItem item) {
        item.getType();
        item.getAmount();
        isRewardEarned = true;
    }

    /**
     * Asks for storage access through Dexter before continuing. action 0, used after a theme
     * change, generates frames when granted and finishes the activity when refused. action 1, used
     * for saving, runs the save gate when granted. The rationale callback simply continues the
     * request, and request errors are ignored.
     */
    public final void checkPermissions(int action) {
        if (ActivityUtils.isContextAlive(this)) {
            // Read access is always requested; write access only below API 29 (Q).
            ArrayList list = StringUtils.listOf("android.permission.READ_EXTERNAL_STORAGE");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                list.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            Dexter.withContext(this).withPermissions(list).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                    token.continuePermissionRequest();
                }

                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    if (report.areAllPermissionsGranted()) {
                        int requested = action;
                        if (requested != 0) {
                            if (requested == 1) {
                                // Save gate, repeated in several handlers: a purchase goes
                                // straight to the save dialog. Otherwise, with zoom on, the pro
                                // flag of the chosen zoom option and isProThemeSelected decide the
                                // try-for-free variant: both pro gives type 2, zoom only type 1,
                                // theme only type 3, and neither gives the save dialog.
                                if (AppPreferences.getInstance().isPurchased()) {
                                    VideoEditorActivity activity = VideoEditorActivity.this;
                                    int defaultAction = VideoEditorActivity.DEFAULT_ACTION;
                                    activity.showSaveDialog();
                                } else {
                                    VideoEditorActivity activity = VideoEditorActivity.this;
                                    // With zoom on but an empty option list or a zoomType outside
                                    // it, nothing is shown.
                                    if (activity.isZoomChecked) {
                                        ArrayList<ZoomOption> defaultZoomOptList = ZoomOption.getDefaultZoomOptList(activity);
                                        if (defaultZoomOptList != null && defaultZoomOptList.size() > 0) {
                                            int currentZoomType = VideoEditorActivity.this.zoomType;
                                            if (currentZoomType >= 0 && currentZoomType < defaultZoomOptList.size()) {
                                                boolean pro = defaultZoomOptList.get(VideoEditorActivity.this.zoomType)
                                                        .isPro();
                                                if (AppPreferences.getInstance().isPurchased()) {
                                                    VideoEditorActivity.this.showSaveDialog();
                                                } else if (pro) {
                                                    if (VideoEditorActivity.this.isProThemeSelected()) {
                                                        VideoEditorActivity editor = VideoEditorActivity.this;
                                                        editor.showTryForFreeDialog(2,
                                                                defaultZoomOptList.get(editor.zoomType).getZoomTypeName());
                                                    } else {
                                                        VideoEditorActivity editor = VideoEditorActivity.this;
                                                        editor.showTryForFreeDialog(1,
                                                                defaultZoomOptList.get(editor.zoomType).getZoomTypeName());
                                                    }
                                                } else if (VideoEditorActivity.this.isProThemeSelected()) {
                                                    VideoEditorActivity.this.showTryForFreeDialog(3, "");
                                                } else {
                                                    VideoEditorActivity.this.showSaveDialog();
                                                }
                                            }
                                        }
                                    } else if (activity.isProThemeSelected()) {
                                        VideoEditorActivity.this.showTryForFreeDialog(3, "");
                                    } else {
                                        VideoEditorActivity.this.showSaveDialog();
                                    }
                                }
                            }
                        } else {
                            VideoEditorActivity.this.generateFrames(false);
                        }
                    } else if (action == 0) {
                        VideoEditorActivity.this.finish();
                    }
                    // Checked apart from the grant result: for saving it offers the settings
                    // dialog, for frame generation it finishes the activity.
                    if (report.isAnyPermissionPermanentlyDenied()) {
                        int requested = action;
                        if (requested != 0) {
                            if (requested == 1) {
                                VideoEditorActivity activity = VideoEditorActivity.this;
                                int defaultAction = VideoEditorActivity.DEFAULT_ACTION;
                                if (ActivityUtils.isContextAlive(activity)) {
                                    AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(
                                            activity.getString(com.digitalmarketing.slideshowmaker.R.string.need_permission_title),
                                            activity.getString(com.digitalmarketing.slideshowmaker.R.string.need_permission_message),
                                            activity.getString(com.digitalmarketing.slideshowmaker.R.string.goto_settings),
                                            activity.getString(com.digitalmarketing.slideshowmaker.R.string.label_cancel));
                                    dialogFragment.listener = new OpenSettingsListener(activity);
                                    Dialog dialog = dialogFragment.createDialog(activity);
                                    if (dialog != null) {
                                        dialog.show();
                                    }
                                }
                            }
                        } else {
                            VideoEditorActivity.this.finish();
                        }
                    }
                }
            }).withErrorListener(new PermissionRequestErrorListener() {
                @Override
                public void onError(DexterError error) {}
            }).onSameThread().check();
        }
    }

    /**
     * Records colour mode (backgroundType 2) with the current backgroundColor in ProjectConfig's
     * static fields and clears the gradient and pattern choices to -1; no frames are regenerated
     * here.
     */
    @Override
    public void onColorModeSelected(int position) {
        if (!is3DEffectSelected()) {
            return;
        }
        ProjectConfig.backgroundType = 2;
        ProjectConfig.backgroundColor = backgroundColor;
        ProjectConfig.gradientIndex = -1;
        ProjectConfig.patternIndex = -1;
    }

    /**
     * Offered from the save button when the export would carry a watermark. Only the positive
     * button's layout is made visible, although both button texts are set.
     */
    public final void showRemoveWatermarkDialog() {
        if (ActivityUtils.isContextAlive(this)) {
            Dialog dialog = confirmDialog;
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            View view = LayoutInflater.from(this)
                    .inflate(com.digitalmarketing.slideshowmaker.R.layout.dialog_confirm_custom, null);
            TextView dialogTitle = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.dialogTitle);
            TextView dialogMessage = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.dialogMessage);
            RelativeLayout positiveLayout = (RelativeLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.positive_button_layout);
            RelativeLayout negativeLayout = (RelativeLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.negative_button_layout);
            TextView btnPositive = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnPositive);
            TextView btnNegative = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnNegative);
            positiveLayout.setVisibility(View.VISIBLE);
            // Yes leads to the reward dialog when reward removal is enabled and
            // isRewardTimeExpired is true, and to the purchase screen otherwise.
            negativeLayout.setVisibility(View.GONE);
            dialogTitle.setText(getString(com.digitalmarketing.slideshowmaker.R.string.remove_watermark_title));
            dialogMessage.setText(getString(com.digitalmarketing.slideshowmaker.R.string.remove_watermark_description));
            btnPositive.setText(getString(com.digitalmarketing.slideshowmaker.R.string.yes));
            btnNegative.setText(getString(com.digitalmarketing.slideshowmaker.R.string.no));
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Dialog dialog = VideoEditorActivity.this.confirmDialog;
                    if (dialog != null && dialog.isShowing()) {
                        VideoEditorActivity.this.confirmDialog.dismiss();
                    }
                    // A tap on Yes dismisses this dialog first, so showPurchaseDialog, which
                    // reuses no field of this one, can open right away.
                    if (RemoteConfigHelper.getInstance().isRemoveWatermarkByRewardEnabled()) {
                        if (VideoEditorActivity.this.isRewardTimeExpired()) {
                            VideoEditorActivity.this.showPurchaseDialog();
                        } else {
                            VideoEditorActivity.this.openPurchaseScreen("water_mark");
                        }
                    } else {
                        VideoEditorActivity.this.openPurchaseScreen("water_mark");
                    }
                }
            });
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Dialog dialog = VideoEditorActivity.this.confirmDialog;
                    if (dialog != null && dialog.isShowing()) {
                        VideoEditorActivity.this.confirmDialog.dismiss();
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (AppPreferences.getInstance().isPurchased()) {
                            VideoEditorActivity.this.showSaveDialog();
                        } else {
                            VideoEditorActivity activity = VideoEditorActivity.this;
                            if (activity.isZoomChecked) {
                                ArrayList<ZoomOption> defaultZoomOptList = ZoomOption.getDefaultZoomOptList(activity);
                                if (defaultZoomOptList != null && defaultZoomOptList.size() > 0) {
                                    int currentZoomType = VideoEditorActivity.this.zoomType;
                                    if (currentZoomType >= 0 && currentZoomType < defaultZoomOptList.size()) {
                                        boolean pro = defaultZoomOptList.get(VideoEditorActivity.this.zoomType).isPro();
                                        if (AppPreferences.getInstance().isPurchased()) {
                                            VideoEditorActivity.this.showSaveDialog();
                                        } else if (pro) {
                                            if (VideoEditorActivity.this.isProThemeSelected()) {
                                                VideoEditorActivity editor = VideoEditorActivity.this;
                                                editor.showTryForFreeDialog(2, defaultZoomOptList.get(editor.zoomType).getZoomTypeName());
                                            } else {
                                                VideoEditorActivity editor = VideoEditorActivity.this;
                                                editor.showTryForFreeDialog(1, defaultZoomOptList.get(editor.zoomType).getZoomTypeName());
                                            }
                                        } else if (VideoEditorActivity.this.isProThemeSelected()) {
                                            VideoEditorActivity.this.showTryForFreeDialog(3, "");
                                        } else {
                                            VideoEditorActivity.this.showSaveDialog();
                                        }
                                    }
                                }
                            } else if (activity.isProThemeSelected()) {
                                VideoEditorActivity.this.showTryForFreeDialog(3, "");
                            } else {
                                VideoEditorActivity.this.showSaveDialog();
                            }
                        }
                    } else {
                        // Below API 33 the negative path checks storage permissions first, with
                        // action 1, and the save gate runs from there.
                        VideoEditorActivity.this.checkPermissions(1);
                    }
                }
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(this, com.digitalmarketing.slideshowmaker.R.style.CustomAlertDialogStyle);
            builder.setView(view);
            builder.setCancelable(false);
            (confirmDialog = builder.create()).setCanceledOnTouchOutside(false);
            confirmDialog.show();
        }
    }

    /**
     * Pro only when the selected theme is marked selected and is either a regular theme (type 0)
     * or a 3D theme (type 1) whose entry says pro. Type 2, any other type, a missing config or a
     * missing theme count as free.
     */
    public final boolean isProThemeSelected() {
        ProjectConfig config = editorConfig;
        boolean pro = false;
        if (config != null) {
            StringUtils.builder("onClick: ").append(editorConfig.selectedLayer).toString();
            ThemeType theme = editorConfig.selectedLayer;
            if (theme != null) {
                int type = theme.getType();
                if (type != 0) {
                    if (type == 1 && theme.getThemes3D() != null && theme.isSelected()) {
                        pro = theme.getThemes3D().isPro();
                    }
                } else if (theme.getThemes() != null && theme.isSelected()) {
                    pro = theme.getThemes().isPro();
                }
            }
        }
        return pro;
    }

    /**
     * Builds a frame sequence player over the rendered frames folder and attaches it to
     * iPreviewCustom. Without an images folder, or when ActivityUtils reports the context gone,
     * the error dialog is shown instead.
     */
    public final void startPreview() {
        String imagesPath = ProjectConfig.getImagesFolderPath(this);
        if (ActivityUtils.isContextAlive(this) && imagesPath != null && !imagesPath.isEmpty()) {
            int frameCount = editorConfig.getFrames().size();
            int imageCount = selectedImages.size();
            // Same rate formula as export: transition frames per second of transition. For example
            // 53 frames, 3 images and 1.0 s transitions give (53 − 3) / (2 × 1.0) = 25 fps, so 40
            // ms per frame, with each still held delayTime × 1000 ms.
            float fps = (frameCount - imageCount) / ((imageCount - 1) * transitionTime);
            FrameSequencePlayer.Builder builder = new FrameSequencePlayer.Builder(imagesPath);
            builder.frameRate = fps;
            builder.sequencePlayer.frameInterval = 1000.0F / fps;
            float delay = delayTime;
            builder.sequencePlayer.holdDuration = delay * 1000.0F;
            // The size handed to the player is the screen size multiplied by the aspect parts,
            // e.g. 1080 × 16 = 17280 for a 16:9 project on a 1080-pixel-wide screen.
            int width = builder.width = (int) (screenWidth * aspectX);
            int height = builder.height = (int) (screenHeight * aspectY);
            FrameSequencePlayer sequence = builder.sequencePlayer;
            boolean playing = sequence.isPlaying;
            // Only a sequence that is not already playing is configured and registered with its
            // manager; a playing one keeps its settings.
            if (!playing) {
                sequence.autoStart = true;
            }
            if (!playing) {
                File[] frames = builder.frames;
                float rate = builder.frameRate;
                sequence.width = width;
                sequence.height = height;
                // The frame cache is created once and reused when the same sequence is set up
                // again.
                if (sequence.frameCache == null) {
                    sequence.frameCache = new FrameCache();
                }
                sequence.listener = null;
                // The 0.5 ms offset rounds the interval when it is truncated: 25 fps gives 40.5 ms
                // here instead of the builder's 40.
                sequence.frameInterval = 1000.0F / rate + 0.5F;
                FrameSequenceManager manager = sequence.manager;
                if (manager.players == null) {
                    manager.players = new ArrayList<>();
                }
                // Registering with the manager's list lets the manager stop all registered
                // sequences together.
                manager.players.add(sequence);
                sequence.frames = frames;
            }
            FrameSequencePlayer newSequence = builder.sequencePlayer;
            framePlayer = newSequence;
            ImageFrameCustomView previewView = iPreviewCustom;
            ImageFrameCustomView.FrameListener frameListener = new ImageFrameCustomView.FrameListener() {};
            // A previous sequence on the view is stopped before the new one takes its place, so
            // two sequences never drive the view at once.
            FrameSequencePlayer oldSequence = previewView.sequencePlayer;
            if (oldSequence == null) {
                previewView.sequencePlayer = newSequence;
            } else {
                oldSequence.stop();
                previewView.sequencePlayer = newSequence;
            }
            newSequence.listener = new FrameViewListener(previewView, frameListener);
            // Starting is posted to the view's message queue, so it runs on the UI thread after
            // this method returns.
            previewView.post(new FrameStartRunnable(previewView, newSequence));
            ivPlayPause.setImageResource(com.digitalmarketing.slideshowmaker.R.drawable.ic_transition_pause_black);
            try {
                // PreviewStartRunnable is run on the UI thread as well; playPreview runs the same
                // runnable again after calling this method.
                runOnUiThread(new PreviewStartRunnable(this));
            } catch (Exception e) {
                e.printStackTrace();
                ActivityUtils.logException(e);
            }
        } else {
            showErrorDialog();
        }
    }

    /**
     * Reads and parses assets/animation.json on every call and returns a copy of its animation
     * groups. onCreate reads groups 0 to 16, so the asset must hold at least 17 groups.
     */
    public final ArrayList<TransitionCategory> getAnimationGroups() {
        String json = BaseUtils.readAssetContent(this, "animation.json");
        TransitionCatalog catalog = getGson().fromJson(json, TransitionCatalog.class);
        ArrayList list = new ArrayList<>(catalog.getData().getAnimations());
        list.size();
        return list;
    }

    /**
     * Returns the duration in milliseconds as text, or an empty string when the path cannot be
     * opened; the retriever is released in every case. Callers divide by 1000, so "183000" becomes
     * 183.0 seconds.
     */
    public final String getAudioDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, Uri.parse(path));
            // Key 9 is MediaMetadataRetriever.METADATA_KEY_DURATION.
            return retriever.extractMetadata(9);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Captures the front layer, with frame and watermark, at export canvas size and hands it to
     * SaveWatermarkTask, which writes a PNG and then calls saveImageToVideo. A missing drawing
     * cache or any exception ends the export and resumes the preview.
     */
    public final void saveWatermarkImage() {
        try {
            layoutFHostFront.setDrawingCacheEnabled(true);
            layoutFHostFront.buildDrawingCache(true);
            // Before drawing, the tappable watermark button is swapped for llWatermarkSS so the
            // capture shows that variant; the swap is undone after drawing.
            btnWaterMark.setVisibility(View.GONE);
            llWatermarkSS.setVisibility(View.VISIBLE);
            // A watermark removed by a reward is hidden before drawing and stays hidden
            // afterwards.
            if (isWatermarkRemoved) {
                layWatermark.setVisibility(View.GONE);
            }
            if (layoutFHostFront.getDrawingCache() != null && !layoutFHostFront.getDrawingCache().isRecycled()) {
                View frontView = layoutFHostFront;
                frontView.getWidth();
                frontView.getHeight();
                Canvas canvas = new Canvas();
                Bitmap bitmap = Bitmap.createBitmap(ProjectConfig.canvasWidth, ProjectConfig.canvasHeight,
                        Bitmap.Config.ARGB_8888);
                canvas.setBitmap(bitmap);
                // Same scaling as saveBackgroundImage, so overlay and background line up pixel for
                // pixel on the canvas.
                canvas.scale((float) ProjectConfig.canvasWidth / frontView.getWidth(),
                        (float) ProjectConfig.canvasHeight / frontView.getHeight());
                frontView.draw(canvas);
                // The PNG keeps the bitmap's transparency, unlike the JPEG used for the
                // background.
                new SaveWatermarkTask().execute(new Bitmap[]{bitmap});
                try {
                    bitmap.getWidth();
                    bitmap.getHeight();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                layoutFHostFront.destroyDrawingCache();
                btnWaterMark.setVisibility(View.VISIBLE);
                llWatermarkSS.setVisibility(View.GONE);
            } else {
                isExporting = false;
                playPreview();
            }
        } catch (Throwable e) {
            isExporting = false;
            playPreview();
            e.printStackTrace();
        }
    }

    public final Gson getGson() {
        Gson currentGson = gson;
        if (currentGson == null) {
            currentGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues()
                    .create();
            gson = currentGson;
        }
        return currentGson;
    }

    /**
     * Thumbnail resource of the selected theme. The type 2 theme answers regardless of its
     * selected flag; types 0 and 1 answer only when selected. 0 means none, and
     * showTryForFreeDialog then falls back to ic_video_none.
     */
    public final int getThemeDrawable() {
        ProjectConfig config = editorConfig;
        if (config != null) {
            ThemeType theme = config.selectedLayer;
            if (theme != null) {
                int type = theme.getType();
                if (type != 0) {
                    if (type != 1) {
                        if (type == 2) {
                            return theme.getThemenone().getThemeDrawable();
                        }
                    } else if (theme.getThemes3D() != null && theme.isSelected()) {
                        return theme.getThemes3D().getThemeDrawable();
                    }
                } else if (theme.getThemes() != null && theme.isSelected()) {
                    return theme.getThemes().getThemeDrawable();
                }
            }
        }
        return 0;
    }

    /**
     * Takes music from the music fragment or a restore: stores the normalized path and the file
     * name, uses the given duration in seconds or, when it is 0, reads it from the file, then
     * saves and prepares the player. An empty or null path is treated as removal.
     */
    @Override
    public void onMusicSelected(String path, String title, float duration, boolean repeat) {
        try {
            if (path != null && path.length() > 0) {
                        // 47 is '/', so /music/song.mp3 gives the title song.mp3.
                        String fileName = path.substring(path.lastIndexOf(47) + 1);
                String normalizedPath = FileUtils2.normalizePath(path);
                musicFilePath = normalizedPath;
                musicFileTitle = fileName;
                if (duration == 0.0) {
                    if (normalizedPath != null && !normalizedPath.isEmpty()) {
                        String durationText = getAudioDuration(musicFilePath);
                        if (durationText != null && !durationText.isEmpty()) {
                            // Only a non-empty duration string is parsed, so an unreadable file
                            // keeps the previous musicDuration.
                            musicDuration = (musicDuration = Float.parseFloat(durationText)) / 1000.0F;
                        }
                    }
                } else {
                    musicDuration = duration;
                }
                String currentPath = musicFilePath;
                if (currentPath != null && currentPath.length() > 0) {
                    try {
                        slideShowJson.setMusicFilePath(musicFilePath);
                        slideShowJson.setMusicDurationInSec(musicDuration);
                        autoSave();
                        // The flag can only turn repeat on here, never off; a false value leaves
                        // isAudioRepeat as it was.
                        if (repeat) {
                            isAudioRepeat = true;
                        }
                        prepareMusic();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    // normalizePath returned nothing usable, so the music buttons are hidden and
                    // nothing is saved.
                    btnMute.setVisibility(View.GONE);
                    btnRepeatMusic.setVisibility(View.GONE);
                }
            } else {
                onMusicRemoved();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the purchase screen inside BaseFragmentActivity as fragment 4, passing the source
     * (water_mark or editor_save) under come_from in the bundle.
     */
    public final void openPurchaseScreen(String comeFrom) {
        Intent intent = new Intent(this, BaseFragmentActivity.class);
        StringUtils.putBundleExtra("come_from", comeFrom, intent, "bundle");
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
        startActivity(intent);
    }

    public void hideProgressDialog() {
        ProgressDialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Creates the music player, attached to the hidden player view, with this activity as its
     * listener. An existing player is cleared and stopped before being replaced.
     */
    public final void initPlayer() {
        try {
            BasePlayer currentPlayer = player;
            if (currentPlayer != null) {
                currentPlayer.clearMediaItems();
                player.stop();
                player = null;
            }
            (player = new SimpleExoPlayer.Builder(this).build()).addListener(this);
            // Repeat starts as REPEAT_MODE_ALL; prepareMusic later applies isAudioRepeat through
            // setAudioRepeat.
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            musicPlayerView.setPlayer(player);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the preview card; answers with the error dialog, whose OK restarts this
     * activity.
     */
    @Override
    public void restartEditor() {
        showErrorDialog();
    }

    @Override
    public void onImageSelected(DesignJson item) {}

    /**
     * Recomputes timing from editorConfig after frames are ready or a setting changes, saves it,
     * resets the time display and restarts the preview. With no frames, the error view is shown
     * over the preview.
     */
    public final void loadPreview() {
        ProjectConfig config = editorConfig;
        delayTime = config.delayTime;
        transitionTime = config.transitionTime;
        isZoomChecked = config.isLocked;
        zoomValue = config.volume;
        zoomType = config.positionX;
        ArrayList<String> frames = config.getFrames();
        if (frames != null && frames.size() > 0) {
            selectedImages.size();
            frames.size();
            // Three images with delayTime 2 and transitionTime 1 give 3 × 2 + 2 × 1 = 8 s, stored
            // as 8000 ms.
            float totalDelay = selectedImages.size() * delayTime;
            videoDuration = (selectedImages.size() - 1) * transitionTime + totalDelay;
            try {
                slideShowJson.setDelayTimeInSec(delayTime);
                slideShowJson.setTransitionTimeInSec(transitionTime);
                slideShowJson.setVideoDurationInMillis((long) (videoDuration * 1000.0F));
                slideShowJson.setVideoDuration(FileUtils2.formatDuration((long) (videoDuration * 1000.0F)));
                slideShowJson.setZoomChecked(isZoomChecked);
                slideShowJson.setZoomValue(zoomValue);
                slideShowJson.setCurrZoomType(zoomType);
                autoSave();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            layPreview.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            // The seek bar counts whole seconds (8 for the example above); PreviewCountDownTimer
            // advances it by one per tick.
            sbPlayTime.setMax((int) videoDuration);
            updateTimeText(0, 0);
            String path = musicFilePath;
            if (path != null && path.length() > 0) {
                prepareMusic();
            } else {
                btnMute.setVisibility(View.GONE);
                btnRepeatMusic.setVisibility(View.GONE);
            }
            startPreview();
        } else {
            layPreview.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the elapsed time from the arguments and the end time from videoDuration truncated to
     * seconds, e.g. 75.6 s gives 01:15.
     */
    public final void updateTimeText(int minutes, int seconds) {
        tvTime.setText(String.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds)));
        tvEndTime.setText(String.format("%02d:%02d", Integer.valueOf((int) videoDuration / 60),
                Integer.valueOf((int) videoDuration % 60)));
    }

    /**
     * Stops the preview timer without letting it step the seek bar again.
     */
    public final void cancelCountDown() {
        try {
            CountDownTimer timer = this.countDownTimer;
            if (timer != null) {
                timer.cancel();
                // CountDownTimer.cancel does not call onFinish, so it is called by hand to pause
                // the music.
                this.countDownTimer.onFinish();
                this.countDownTimer = null;
            }
        } catch (Throwable e) {
            ActivityUtils.logException(new Throwable(StringUtils.concatWithThrowable("VideoEditorActivity: isMyCountDown ", e)));
        }
    }

    /**
     * Blurs the first copied image with the given radius and uses it as the preview background,
     * only for a 3D effect. This handler leaves compressedToJpg alone and does not regenerate
     * frames; any failure keeps the old background.
     */
    @Override
    public void onBlurSelected(int radius) {
        try {
            if (!is3DEffectSelected()) {
                return;
            }
            ArrayList<String> images = compressedImages;
            if (images != null && images.size() > 0 && compressedImages.get(0) != null) {
                String firstImage = compressedImages.get(0);
                Bitmap bitmap = BitmapUtils.blurBitmap(BitmapUtils.decodeBitmap(compressedImages.get(0)), this, radius);
                if (bitmap != null) {
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    iPreview.setBackground(drawable);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the reward dialog's spinner while the ad is on screen; failure handlers and a granted
     * reward hide it again.
     */
    @Override
    public void onAdShown() {
        ProgressBar progressBar = this.progressRewardRetry;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True when no reward time was stored ("0") or the stored time is earlier than now; callers
     * offer the reward dialog only then and open the purchase screen otherwise.
     */
    public final boolean isRewardTimeExpired() {
        String string = AppPreferences.getInstance().preferences.getString("reward_time_watermark", "0");
        boolean before;
        if (!string.equals("0")) {
            try {
                // Both values go through ActivityUtils.dateFormat, so the comparison has that
                // format's precision; a parse failure counts as not expired.
                before = ActivityUtils.dateFormat.parse(string).before(ActivityUtils.dateFormat.parse(ActivityUtils.getCurrentDate()));
            } catch (Throwable e) {
                e.printStackTrace();
                before = false;
            }
        } else {
            before = true;
        }
        return before;
    }

    /**
     * Gate for every background picker: the selected layer must be of type 1, otherwise an alert
     * is shown and false returned. It expects ProjectConfig's selectedLayer to be set.
     */
    public final boolean is3DEffectSelected() {
        if (ProjectConfig.getInstance().selectedLayer.getType() != 1) {
            if (ActivityUtils.isContextAlive(this)) {
                showAlert(getString(com.digitalmarketing.slideshowmaker.R.string.err_select_3d_effect),
                        getString(com.digitalmarketing.slideshowmaker.R.string.alert));
            }
            return false;
        }
        return true;
    }

    /**
     * Pauses the music through the UI thread, so timer and background callbacks can call it.
     */
    public final void pauseMusic() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // While the error view is visible the player is left as it is.
                    if (VideoEditorActivity.this.errorView.getVisibility() != View.VISIBLE) {
                        SimpleExoPlayer currentPlayer = VideoEditorActivity.this.player;
                        if (currentPlayer != null) {
                            currentPlayer.setPlayWhenReady(false);
                        }
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * After the time dialog applies new durations, the preview is rebuilt and played without
     * regenerating frames.
     */
    @Override
    public void onDurationApplied() {
        loadPreview();
        playPreview();
    }

    /**
     * Stops frame playback and music. If a sequence was playing, the stop is recorded in
     * isPreviewStopped, the icon switches to play, and a running view animation is replaced with
     * identity scales and cleared on the UI thread.
     */
    public final void stopPreview() {
        sbPlayTime.setEnabled(false);
        // The countdown is cancelled first so it cannot step the seek bar after the stop.
        cancelCountDown();
        FrameSequencePlayer sequence = framePlayer;
        if (sequence != null && sequence.isPlaying) {
            isPreviewStopped = true;
            sequence.stop();
            ivPlayPause.setImageResource(com.digitalmarketing.slideshowmaker.R.drawable.ic_transition_play_black);
            if (iPreviewCustom.getAnimation() != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Scales from 1 to 1 on both axes anchored at the top left, i.e. no
                        // visible scaling.
                        VideoEditorActivity.this.scaleInAnimation = new ScaleAnimation(1.0F, 1.0F, 1.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
                        VideoEditorActivity.this.scaleOutAnimation = new ScaleAnimation(1.0F, 1.0F, 1.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
                        VideoEditorActivity.this.iPreviewCustom.setAnimation(null);
                    }
                });
            }
        } else {
            pauseMusic();
        }
        pauseMusic();
    }

    /**
     * Applies an overlay frame from the frame fragment: the path and list position go to
     * slideShowJson and to ProjectConfig (name and inPoint) and are saved, then the image loads
     * into iFrame.
     */
    @Override
    public void onFrameSelected(String path, int position) {
        frameFilePath = path;
        if (path != null && path.length() > 0) {
            try {
                slideShowJson.setFrameFilePath(frameFilePath);
                ProjectConfig.getInstance().inPoint = position;
                ProjectConfig.getInstance().name = path;
                autoSave();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            ImageLoader loader = imageLoader;
            ImageView frameView = iFrame;
            String framePath = frameFilePath;
            RequestListener listener = new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                    // A failed load clears and hides iFrame but keeps the saved path.
                    VideoEditorActivity.this.iFrame.setImageResource(0);
                    VideoEditorActivity.this.iFrame.setVisibility(View.INVISIBLE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Drawable drawable = (Drawable) resource;
                    return false;
                }
            };
            ((GlideImageLoader) loader).loadImage(frameView, framePath, listener);
        } else {
            // An empty or null path removes the frame: inPoint goes back to 0 and name to empty.
            iFrame.setImageResource(0);
            frameFilePath = null;
            try {
                slideShowJson.setFrameFilePath("");
                ProjectConfig.getInstance().inPoint = 0;
                ProjectConfig.getInstance().name = "";
                autoSave();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restarts the preview only when a sequence exists, no export is running and frames are ready;
     * otherwise it just pauses the music.
     */
    public final void playPreview() {
        sbPlayTime.setEnabled(false);
        boolean exporting = isExporting;
        if (framePlayer != null && !exporting && isFramesReady) {
            ivPlayPause.setImageResource(com.digitalmarketing.slideshowmaker.R.drawable.ic_transition_pause_black);
            isPreviewStopped = false;
            startPreview();
            try {
                runOnUiThread(new PreviewStartRunnable(this));
            } catch (Exception e) {
                e.printStackTrace();
                ActivityUtils.logException(e);
            }
        } else {
            pauseMusic();
        }
    }

    /**
     * Loads musicFilePath into the player. A file that no longer exists shows an alert and removes
     * the music from the project; without a player nothing happens.
     */
    public final void prepareMusic() {
        String path = musicFilePath;
        try {
            if (!FileUtils2.toFile(path).exists()) {
                showAlert(getString(com.digitalmarketing.slideshowmaker.R.string.err_failed_to_pick_audio),
                        getString(com.digitalmarketing.slideshowmaker.R.string.error));
                onMusicRemoved();
                return;
            }
            BasePlayer currentPlayer = player;
            if (currentPlayer != null) {
                currentPlayer.clearMediaItems();
                MediaItem item = new MediaItem.Builder().setUri(Uri.fromFile(FileUtils2.toFile(musicFilePath))).build();
                player.setMediaItem(item);
                player.prepare();
                btnMute.setVisibility(View.VISIBLE);
                btnRepeatMusic.setVisibility(View.VISIBLE);
                // The unmute icon is set only for an audible player; a muted player keeps whatever
                // icon it had.
                if (player.getVolume() > 0.0F) {
                    btnMute.setImageResource(com.digitalmarketing.slideshowmaker.R.drawable.ic_unmute);
                }
                musicPlayerView.setVisibility(View.INVISIBLE);
                // Also rewrites the audio concat list used by export.
                setAudioRepeat(isAudioRepeat);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the preview and renders frames on an AsyncTask. true uses BackgroundFramesTask behind
     * a non-cancelable busy dialog; false uses FramesTask behind the progress dialog and keeps it
     * in frameTask. Both call loadPreview when done.
     */
    public void generateFrames(boolean inBackground) {
        stopPreview();
        if (inBackground) {
            new BackgroundFramesTask().execute(new String[0]);
        } else {
            (frameTask = new FramesTask()).execute(new String[0]);
        }
    }

    /**
     * Puts the screen into its error state: progress dialog hidden, error view shown, front layer
     * hidden, a running frame task cancelled and the player released.
     */
    public final void showErrorDialog() {
        try {
            hideProgressDialog();
            errorView.setVisibility(View.VISIBLE);
            layoutFHostFront.setVisibility(View.GONE);
            layPreview.setVisibility(View.VISIBLE);
            AsyncTask task = this.frameTask;
            // Only a running foreground task is cancelled; background tasks are not tracked.
            if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
                this.frameTask.cancel(true);
            }
            SimpleExoPlayer currentPlayer = player;
            if (currentPlayer != null) {
                currentPlayer.stop();
                player.release();
                player = null;
            }
            AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(
                    getString(com.digitalmarketing.slideshowmaker.R.string.oops_text),
                    getString(com.digitalmarketing.slideshowmaker.R.string.something_went_wrong_text),
                    getString(com.digitalmarketing.slideshowmaker.R.string.label_ok), "");
            dialogFragment.listener = new DialogClickListener7() {
                @Override
                public void onDialogClick(DialogInterface dialog, int which, Object data) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        Activity activity = VideoEditorActivity.this;
                        if (activity != null) {
                            try {
                                // OK finishes and starts the activity again with the same intent,
                                // so onCreate runs from the original extras.
                                activity.finish();
                                Activity current = VideoEditorActivity.this;
                                current.startActivity(current.getIntent());
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            };
            if (ActivityUtils.isContextAlive(this)) {
                Dialog dialog = dialogFragment.createDialog(this);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoadFailed(LoadAdError error) {
        if (error != null && error.toString() != null && error.toString().length() > 0) {
            error.toString();
        }
    }

    /**
     * Builds and starts the FFmpeg command. It writes the frame concat list, requires at least two
     * images, a theme and ready frames, then picks the output size from exportQuality and the
     * aspect ratio. It assembles the inputs, the optional zoompan expression and the overlay
     * filter graph, and hands the argument array to executeCommand. Early exits hide the progress
     * dialog and show an alert.
     */
    public final void saveImageToVideo() {
        if (ActivityUtils.isContextAlive(this)) {
            int frameCount = editorConfig.getFrames().size();
            int imageCount = selectedImages.size();
            int transitionFrames = frameCount - imageCount;
            int lastImageIndex = imageCount - 1;
            // For example 53 frames for 3 images with transitionTime 1.0 give (53 − 3) / (2 × 1.0)
            // = 25 fps.
            frameRate = transitionFrames / (lastImageIndex * transitionTime);
            StringUtils.builderWithInt("joinVideo:transitionFrames: ", transitionFrames, "\tframeRate: ").append(frameRate).toString();
            // Writes the concat list; every 22nd frame (a still image) and the last frame are held for the delay time.
            writeList: {
                Throwable error;
                writeFailed: {
                    BufferedWriter writer;
                    int index;
                    try {
                        ProjectConfig instance = ProjectConfig.instance;
                        // The list is deleted and recreated so each export starts from an empty
                        // file.
                        File file = new File(FileUtils2.getFolderPath(MarketingVideoMakerApplication.tempVideoFolder, this), "video.txt");
                        if (file.exists()) {
                            file.delete();
                        }
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        writer = new BufferedWriter(new FileWriter(file, true));
                        index = 0;
                    } catch (Throwable e) {
                        error = e;
                        break writeFailed;
                    }
                    while (true) {
                        int holdFrame;
                        try {
                            if (index >= editorConfig.getFrames().size()) {
                                writer.close();
                                break writeList;
                            }
                            ProjectConfig instance = ProjectConfig.instance;
                            // With 53 frames, indices 0, 22, 44 and the last index 52 are held.
                            if (index % Math.round(22.0F) == 0) {
                                holdFrame = 1;
                            } else if (index == editorConfig.getFrames().size() - 1) {
                                holdFrame = 1;
                            } else {
                                holdFrame = 0;
                            }
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        try {
                            if (holdFrame != 0) {
                                float rate = frameRate;
                                // A held frame is listed delayTime × frameRate times, rounded up
                                // by the loop: 2 s at 25 fps gives 50 lines, 1.5 s at 25 fps gives
                                // 38.
                                float repeatCount = delayTime * rate;
                                for (int i = 0; i < repeatCount; i++) {
                                    String line = String.format("file '%s'", editorConfig.getFrames().get(index));
                                    try {
                                        writer.append(line);
                                        writer.newLine();
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                String line = String.format("file '%s'", editorConfig.getFrames().get(index));
                                try {
                                    writer.append(line);
                                    writer.newLine();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                            index++;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                }
                // Reached only when creating the list or writing a frame failed; the export then
                // goes on with whatever the file holds.
                error.printStackTrace();
            }
            ArrayList<String> images = selectedImages;
            // Fewer than two images ends the export with the minimum-selection alert.
            if (images != null && images.size() >= 2) {
                if (editorConfig.selectedLayer == null) {
                    hideProgressDialog();
                    if (ActivityUtils.isContextAlive(this)) {
                        showAlert(getString(com.digitalmarketing.slideshowmaker.R.string.plz_select_theme),
                                getString(com.digitalmarketing.slideshowmaker.R.string.alert));
                    }
                    return;
                }
                StringUtils.builder("saveImageToVideo() currentVW*currentVH: ").append(ProjectConfig.canvasWidth).append("*")
                        .append(ProjectConfig.canvasHeight).toString();
                ArrayList<String> frames = editorConfig.getFrames();
                // Frames must be rendered and ready; otherwise the export stops with a
                // load-failure alert.
                if (isFramesReady && frames.size() > 0) {
                    boolean compressedToJpg;
                    if (ProjectConfig.compressedToJpg == 1) {
                        compressedToJpg = true;
                    } else {
                        compressedToJpg = false;
                    }
                    String compressedLog = "isCompressedToJPG: " + compressedToJpg;
                    String fileName = getString(com.digitalmarketing.slideshowmaker.R.string.app_exporting_folder_name)
                            + System.currentTimeMillis();
                    StringBuilder pathBuilder = new StringBuilder().append(ProjectConfig.getOutputDirectory(this));
                    String separator = File.separator;
                    // Output is the output directory plus the app's export folder name, the
                    // current milliseconds and .mp4; it is also kept in outputFilePath for
                    // cleanup.
                    String outputPath = StringUtils.appendThreeAndBuild(pathBuilder, separator, fileName, ".mp4");
                    String outputLog = "saveImageToVideo:output " + outputPath;
                    outputFilePath = outputPath;
                    String audioListPath = FileUtils2.normalizePath(ProjectConfig.getAudioFile(this).getAbsolutePath());
                    String backgroundPath = FileUtils2.normalizePath(ProjectConfig.getTempBackgroundFile(this).getAbsolutePath());
                    String watermarkPath = FileUtils2.normalizePath(ProjectConfig.getTempImageFile(this).getAbsolutePath());
                    SlideShowJson json = this.slideShowJson;
                    float ratioX;
                    float ratioY;
                    // A project without saved aspect parts leaves both at 0, which the equal-ratio
                    // branches below treat as square.
                    if (json != null && json.getVideoAspectX() != null && this.slideShowJson.getVideoAspectY() != null) {
                        ratioX = this.slideShowJson.getVideoAspectX();
                        ratioY = this.slideShowJson.getVideoAspectY();
                        String ratioYLog = "saveImageToVideo: Y : " + ratioY;
                        String ratioXLog = "saveImageToVideo: X : " + ratioX;
                    } else {
                        ratioY = 0.0F;
                        ratioX = 0.0F;
                    }
                    // Output size from the chosen quality (0 full HD, 1 HD, 2 SD) and the aspect ratio.
                    int quality = exportQuality;
                    int width = 1080;
                    double ceil;
                    int height;
                    // Named ratios get fixed sizes; other ratios keep the base width and round the
                    // height up. For SD, 1:1 gives 540×540 and 3:4 gives 520 × ceil(4/3 × 520) =
                    // 520×694; HD 3:4 gives 640×854. Any quality other than 0, 1 or 2 gives 0×0.
                    if (quality != 0) {
                        if (quality != 1) {
                            if (quality != 2) {
                                height = 0;
                                width = 0;
                            } else if (ratioX == 9.0F && ratioY == 16.0F) {
                                height = 960;
                                width = 540;
                            } else if (ratioX == 16.0F && ratioY == 9.0F) {
                                width = 1138;
                                height = 640;
                            } else if (ratioX != ratioY) {
                                if (ratioX == 4.0F && ratioY == 5.0F) {
                                    height = 650;
                                    width = 520;
                                } else if (ratioX != 2.0F || ratioY != 3.0F) {
                                    ceil = Math.ceil(ratioY / ratioX * 520);
                                    width = 520;
                                    height = (int) ceil;
                                } else {
                                    height = 780;
                                    width = 520;
                                }
                            } else {
                                height = 540;
                                width = 540;
                            }
                        } else if (ratioX == 9.0F && ratioY == 16.0F) {
                            height = 1138;
                            width = 640;
                        } else if (ratioX == 16.0F && ratioY == 9.0F) {
                            width = 1280;
                            height = 720;
                        } else if (ratioX != ratioY) {
                            if (ratioX == 4.0F && ratioY == 5.0F) {
                                width = 600;
                                height = 750;
                            } else if (ratioX == 2.0F && ratioY == 3.0F) {
                                width = 600;
                                height = 900;
                            } else {
                                ceil = Math.ceil(ratioY / ratioX * 640);
                                width = 640;
                                height = (int) ceil;
                            }
                        } else {
                            width = 640;
                            height = 640;
                        }
                    } else if (ratioX == 9.0F && ratioY == 16.0F) {
                        width = 720;
                        height = 1280;
                    } else if (ratioX == 16.0F && ratioY == 9.0F) {
                        width = 1920;
                        height = 1080;
                    } else if (ratioX != ratioY) {
                        // Full HD keeps the initial width 1080 here, so 4:5 gives 1080×1350, 2:3
                        // gives 1080×1620 and 3:4 gives 1080×1440.
                        if (ratioX == 4.0F && ratioY == 5.0F) {
                            height = 1350;
                        } else if (ratioX == 2.0F && ratioY == 3.0F) {
                            height = 1620;
                        } else {
                            ceil = Math.ceil(ratioY / ratioX * 1080);
                            height = (int) ceil;
                        }
                    } else {
                        width = 1080;
                        height = 1080;
                    }
                    String backgroundInput;
                    // With compressedToJpg at 1 no background input is added; otherwise the
                    // captured background JPEG becomes an input when the file exists.
                    if (compressedToJpg) {
                        StringUtils.builder(" ").append(ProjectConfig.getImagesFolderPath(this)).append(separator)
                                .append(getString(com.digitalmarketing.slideshowmaker.R.string.temp_image_save_format_jpg))
                                .toString();
                        backgroundInput = "";
                    } else {
                        if (backgroundPath != null && backgroundPath.length() > 0 && FileUtils2.toFile(backgroundPath).exists()) {
                            backgroundInput = StringUtils.concatThree(" -i ", backgroundPath, "");
                        } else {
                            backgroundInput = "";
                        }
                        StringUtils.builder(" ").append(ProjectConfig.getImagesFolderPath(this)).append(separator)
                                .append(getString(com.digitalmarketing.slideshowmaker.R.string.temp_image_save_format))
                                .toString();
                    }
                    // The frame list is always input 0, read through the concat demuxer.
                    String videoListInput = StringUtils.builder(" ")
                            .append(new File(FileUtils2.getFolderPath(MarketingVideoMakerApplication.tempVideoFolder, this), "video.txt")
                            .getAbsolutePath()).toString();
                    String watermarkLog = "saveImageToVideo: " + watermarkPath;
                    String watermarkInput;
                    // The overlay PNG is added only when the file exists, i.e. when
                    // saveWatermarkImage wrote it and prepareAndJoinVideo did not delete it.
                    if (watermarkPath != null && watermarkPath.length() > 0 && FileUtils2.toFile(watermarkPath).exists()) {
                        watermarkInput = StringUtils.concatThree(" -i ", watermarkPath, "");
                    } else {
                        watermarkInput = "";
                    }
                    int watermarkIndex;
                    // Inputs are numbered in the order they are added: frames 0, background 1 when
                    // present, then the overlay, then audio. The overlay is therefore input 2 with
                    // a background and 1 without.
                    if (backgroundInput.length() > 0) {
                        watermarkIndex = 2;
                    } else {
                        watermarkIndex = 1;
                    }
                    // Zoom change per output frame so that one image's delay plus transition spans
                    // the whole zoom: zoomValue 1.5, delay 2 s, transition 1 s and 25 fps give 0.5
                    // / 75 ≈ 0.00667.
                    float zoomStep = (zoomValue - 1.0F) / ((delayTime + transitionTime) * frameRate);
                    String zoomLog = "saveImageToVideo:pzoomValue " + zoomStep;
                    // Zoom expression for FFmpeg's zoompan filter, one segment per image.
                    String zoomExpression;
                    if (isZoomChecked) {
                        int currentZoomType = this.zoomType;
                        // Type 1 zooms in on every image with min(pzoom + step, zoomValue); type 2
                        // zooms out on every image with zoomValue − (in − start × fps) × step.
                        // Type 3 alternates starting with zoom in (even images), type 4 alternates
                        // starting with zoom out.
                        if (currentZoomType != 1) {
                            if (currentZoomType != 2) {
                                if (currentZoomType != 3) {
                                    if (currentZoomType != 4) {
                                        zoomExpression = "";
                                    } else {
                                        float startTime = 0.0F;
                                        zoomExpression = "";
                                        for (int i = 0; i < imageCount; i++) {
                                            float nextDelay;
                                            float nextTransition;
                                            if (i % 2 == 0) {
                                                StringBuilder exprBuilder = StringUtils.builderWithIntAndFloat("saveImageToVideo:if i= ", i,
                                                        zoomExpression, "if(gte(in,", startTime);
                                                exprBuilder.append("*");
                                                exprBuilder.append(frameRate);
                                                exprBuilder.append("),if(lte(in,");
                                                StringUtils.appendSum(delayTime, transitionTime, startTime, exprBuilder, "*");
                                                exprBuilder.append(frameRate);
                                                exprBuilder.append("),");
                                                StringUtils.appendFloatPair(exprBuilder, zoomValue, "-((in-(", startTime, "*");
                                                zoomExpression = exprBuilder.append(frameRate).append("))*").append(zoomStep).append(")").toString();
                                                // Each segment opens two if( calls. A comma makes
                                                // the next image's segment the else branch of this
                                                // one's inner test, and the last image closes them
                                                // all at once with 2 × imageCount brackets, e.g. 6
                                                // for three images.
                                                if (i != lastImageIndex) {
                                                    zoomExpression = StringUtils.concat(zoomExpression, ",");
                                                } else {
                                                    for (int j = 0; j < imageCount * 2; j++) {
                                                        zoomExpression = StringUtils.concat(zoomExpression, ")");
                                                    }
                                                }
                                                nextDelay = delayTime;
                                                nextTransition = transitionTime;
                                            } else {
                                                StringBuilder exprBuilder = StringUtils.builderWithIntAndFloat("saveImageToVideo:else i= ", i,
                                                        zoomExpression, "if(gte(in,", startTime);
                                                exprBuilder.append("*");
                                                exprBuilder.append(frameRate);
                                                exprBuilder.append("),if(lte(in,");
                                                StringUtils.appendSum(delayTime, transitionTime, startTime, exprBuilder, "*");
                                                StringUtils.appendFloatPair(exprBuilder, frameRate, "),min(pzoom+", zoomStep, ",");
                                                zoomExpression = StringUtils.appendFloatAndBuild(exprBuilder, zoomValue, ")");
                                                if (i != lastImageIndex) {
                                                    zoomExpression = StringUtils.concat(zoomExpression, ",");
                                                } else {
                                                    for (int j = 0; j < imageCount * 2; j++) {
                                                        zoomExpression = StringUtils.concat(zoomExpression, ")");
                                                    }
                                                }
                                                nextDelay = delayTime;
                                                nextTransition = transitionTime;
                                            }
                                            // startTime advances by one image's delay plus
                                            // transition in seconds; frame numbers come from
                                            // multiplying by frameRate, so with 2 s, 1 s and 25
                                            // fps the second window starts at 3 × 25 = 75.
                                            startTime += nextDelay + nextTransition;
                                        }
                                    }
                                } else {
                                    zoomExpression = "";
                                    float startTime = 0.0F;
                                    for (int i = 0; i < imageCount; i++) {
                                        float nextDelay;
                                        float nextTransition;
                                        if (i % 2 == 0) {
                                            StringBuilder exprBuilder = StringUtils.builderWithIntAndFloat("saveImageToVideo:if i= ", i,
                                                    zoomExpression, "if(gte(in,", startTime);
                                            exprBuilder.append("*");
                                            exprBuilder.append(frameRate);
                                            exprBuilder.append("),if(lte(in,");
                                            StringUtils.appendSum(delayTime, transitionTime, startTime, exprBuilder, "*");
                                            StringUtils.appendFloatPair(exprBuilder, frameRate, "),min(pzoom+", zoomStep, ",");
                                            zoomExpression = StringUtils.appendFloatAndBuild(exprBuilder, zoomValue, ")");
                                            if (i != lastImageIndex) {
                                                zoomExpression = StringUtils.concat(zoomExpression, ",");
                                            } else {
                                                for (int j = 0; j < imageCount * 2; j++) {
                                                    zoomExpression = StringUtils.concat(zoomExpression, ")");
                                                }
                                            }
                                            nextDelay = delayTime;
                                            nextTransition = transitionTime;
                                        } else {
                                            StringBuilder exprBuilder = StringUtils.builderWithIntAndFloat("saveImageToVideo:else i= ", i,
                                                    zoomExpression, "if(gte(in,", startTime);
                                            exprBuilder.append("*");
                                            exprBuilder.append(frameRate);
                                            exprBuilder.append("),if(lte(in,");
                                            StringUtils.appendSum(delayTime, transitionTime, startTime, exprBuilder, "*");
                                            exprBuilder.append(frameRate);
                                            exprBuilder.append("),");
                                            StringUtils.appendFloatPair(exprBuilder, zoomValue, "-((in-(", startTime, "*");
                                            zoomExpression = exprBuilder.append(frameRate).append("))*").append(zoomStep).append(")").toString();
                                            if (i != lastImageIndex) {
                                                zoomExpression = StringUtils.concat(zoomExpression, ",");
                                            } else {
                                                for (int j = 0; j < imageCount * 2; j++) {
                                                    zoomExpression = StringUtils.concat(zoomExpression, ")");
                                                }
                                            }
                                            nextDelay = delayTime;
                                            nextTransition = transitionTime;
                                        }
                                        startTime += nextDelay + nextTransition;
                                    }
                                }
                            } else {
                                zoomExpression = "";
                                float startTime = 0.0F;
                                for (int i = 0; i < imageCount; i++) {
                                    StringBuilder exprBuilder = StringUtils.builderWithIntAndFloat("saveImageToVideo:if i= ", i,
                                            zoomExpression, "if(gt(in,", startTime);
                                    exprBuilder.append("*");
                                    exprBuilder.append(frameRate);
                                    exprBuilder.append("),if(lt(in,");
                                    // Types 1 and 2 end the window 0.1 s early and use strict
                                    // gt/lt, e.g. 0 to 2.9 s for the first image with 2 s and 1 s.
                                    exprBuilder.append(delayTime + transitionTime - 0.1F + startTime);
                                    exprBuilder.append("*");
                                    exprBuilder.append(frameRate);
                                    exprBuilder.append("),");
                                    StringUtils.appendFloatPair(exprBuilder, zoomValue, "-((in-(", startTime, "*");
                                    zoomExpression = exprBuilder.append(frameRate).append("))*").append(zoomStep).append(")").toString();
                                    if (i != lastImageIndex) {
                                        zoomExpression = StringUtils.concat(zoomExpression, ",");
                                    } else {
                                        for (int j = 0; j < imageCount * 2; j++) {
                                            zoomExpression = StringUtils.concat(zoomExpression, ")");
                                        }
                                    }
                                    startTime += delayTime + transitionTime;
                                }
                            }
                        } else {
                            zoomExpression = "";
                            float startTime = 0.0F;
                            for (int i = 0; i < imageCount; i++) {
                                StringBuilder exprBuilder = StringUtils.builderWithIntAndFloat("saveImageToVideo:if i= ", i,
                                        zoomExpression, "if(gt(in,", startTime);
                                exprBuilder.append("*");
                                exprBuilder.append(frameRate);
                                exprBuilder.append("),if(lt(in,");
                                exprBuilder.append(delayTime + transitionTime - 0.1F + startTime);
                                exprBuilder.append("*");
                                StringUtils.appendFloatPair(exprBuilder, frameRate, "),min(pzoom+", zoomStep, ",");
                                zoomExpression = StringUtils.appendFloatAndBuild(exprBuilder, zoomValue, ")");
                                if (i != lastImageIndex) {
                                    zoomExpression = StringUtils.concat(zoomExpression, ",");
                                } else {
                                    for (int j = 0; j < imageCount * 2; j++) {
                                        zoomExpression = StringUtils.concat(zoomExpression, ")");
                                    }
                                }
                                startTime += delayTime + transitionTime;
                            }
                        }
                        String zoomExprLog = "saveImageToVideo:temp " + zoomExpression;
                    } else {
                        zoomExpression = "";
                    }
                    String filter;
                    // Every stream is scaled to width×height rounded down to even numbers by
                    // trunc(x/2)*2 (a 693-pixel height becomes 692), since yuv420p output needs
                    // even sizes. The frames pass through zoompan when zoom is on, go over the
                    // background at 0:0, and the overlay image goes on top; with neither
                    // background nor overlay no filter is added.
                    if (isZoomChecked) {
                        if (backgroundInput.length() > 0) {
                            StringBuilder filterBuilder = StringUtils.builderWithTwoInts(" -filter_complex [1:v]scale=trunc(", width,
                                    "/2)*2:trunc(", height, "/2)*2[img];[0:v]scale=trunc(");
                            StringUtils.appendIntPair(filterBuilder, width, "/2)*2:trunc(", height, "/2)*2,zoompan=z='");
                            filter = StringUtils.appendIntAndBuild(filterBuilder.append(zoomExpression).append("':d=0:fps=")
                                    .append(frameRate).append(":s=").append(width).append("x"), height,
                                    "[video];[img][video]overlay=0:0");
                            // With an overlay as well, the graph built just above is replaced by
                            // one that stacks background, zoomed frames and overlay.
                            if (watermarkInput.length() > 0) {
                                StringBuilder overlayBuilder = StringUtils.builderWithTwoInts(" -filter_complex [0:v]scale=trunc(",
                                        width, "/2)*2:trunc(", height, "/2)*2,zoompan=z='");
                                overlayBuilder.append(zoomExpression);
                                overlayBuilder.append("':d=0:fps=");
                                overlayBuilder.append(frameRate);
                                overlayBuilder.append(":s=");
                                overlayBuilder.append(width);
                                overlayBuilder.append("x");
                                StringUtils.appendIntPair(overlayBuilder, height, "[video];[1:v]scale=trunc(", width, "/2)*2:trunc(");
                                StringUtils.appendIntPair(overlayBuilder, height, "/2)*2[bg];[bg][video]overlay=0:0[bv];[",
                                        watermarkIndex, ":v]scale=trunc(");
                                filter = overlayBuilder.append(width).append("/2)*2:trunc(").append(height)
                                        .append("/2)*2[wf];[bv][wf]overlay=0:0").toString();
                            }
                        } else if (watermarkInput.length() > 0) {
                            StringBuilder filterBuilder = StringUtils.builderWithTwoInts(" -filter_complex [0:v]scale=trunc(", width,
                                    "/2)*2:trunc(", height, "/2)*2,zoompan=z='");
                            filterBuilder.append(zoomExpression);
                            filterBuilder.append("':d=0:fps=");
                            filterBuilder.append(frameRate);
                            filterBuilder.append(":s=");
                            filterBuilder.append(width);
                            filterBuilder.append("x");
                            StringUtils.appendIntPair(filterBuilder, height, "[video];[", watermarkIndex, ":v]scale=trunc(");
                            filter = filterBuilder.append(width).append("/2)*2:trunc(").append(height)
                                    .append("/2)*2[img];[video][img]overlay=0:0").toString();
                        } else {
                            filter = "";
                        }
                    } else if (backgroundInput.length() > 0) {
                        // Without zoom, the background ([img]) is the bottom layer and the scaled
                        // frames ([video]) are drawn over it at 0:0.
                        filter = StringUtils.builderWithTwoInts(" -filter_complex [1:v]scale=trunc(", width, "/2)*2:trunc(", height,
                                "/2)*2[img];[0:v]scale=trunc(").append(width).append("/2)*2:trunc(").append(height)
                                .append("/2)*2[video];[img][video]overlay=0:0").toString();
                        if (watermarkInput.length() > 0) {
                            StringBuilder filterBuilder = StringUtils.builderWithTwoInts(" -filter_complex [0:v]scale=trunc(", width,
                                    "/2)*2:trunc(", height, "/2)*2[video];[1:v]scale=trunc(");
                            StringUtils.appendIntPair(filterBuilder, width, "/2)*2:trunc(", height, "/2)*2[bg];[bg][video]overlay=0:0[bv];[");
                            StringUtils.appendIntPair(filterBuilder, watermarkIndex, ":v]scale=trunc(", width, "/2)*2:trunc(");
                            filter = StringUtils.appendIntAndBuild(filterBuilder, height, "/2)*2[wf];[bv][wf]overlay=0:0");
                        }
                    } else if (watermarkInput.length() > 0) {
                        StringBuilder filterBuilder = StringUtils.builderWithTwoInts(" -filter_complex [0:v]scale=trunc(", width,
                                "/2)*2:trunc(", height, "/2)*2[video];[");
                        StringUtils.appendIntPair(filterBuilder, watermarkIndex, ":v]scale=trunc(", width, "/2)*2:trunc(");
                        filter = StringUtils.appendIntAndBuild(filterBuilder, height, "/2)*2[img];[video][img]overlay=0:0");
                    } else {
                        filter = "";
                    }
                    // Audio is the input after all image inputs: 1 with neither background nor
                    // overlay, 2 with one of them, 3 with both.
                    int audioIndex;
                    if (backgroundInput.length() > 0) {
                        if (watermarkInput.length() > 0) {
                            audioIndex = 3;
                        } else {
                            audioIndex = 2;
                        }
                    } else if (watermarkInput.length() <= 0) {
                        audioIndex = 1;
                    } else {
                        audioIndex = 2;
                    }
                    String musicPath = musicFilePath;
                    if (musicPath != null && musicPath.length() > 0) {
                        StringUtils.builder("[saveImageToVideo] MUSICFILEPATh:").append(musicFilePath).toString();
                    }
                    String currentMusicPath = musicFilePath;
                    String audioInput;
                    if (currentMusicPath != null && currentMusicPath.length() > 0) {
                        // Only added when music is set; it reads the concat list written by
                        // setAudioRepeat and maps video from input 0 and audio from that input.
                        audioInput = " -f concat -safe 0 -i " + audioListPath + " -map 0:v -map " + audioIndex + ":a";
                    } else {
                        audioInput = "";
                    }
                    SlideShowJson currentJson = this.slideShowJson;
                    String command;
                    if (currentJson != null) {
                        // With repeat on, -shortest ends the output when the shorter stream ends,
                        // trimming the repeated music to the video; with repeat off the flag is
                        // left out. A null project gives an empty command.
                        if (currentJson.isAudioRepeat()) {
                            StringBuilder commandBuilder = StringUtils.builder("-r ");
                            // -r before the first -i sets the input rate of the frame list, so
                            // each listed line lasts 1 / frameRate seconds; a frame listed 50
                            // times at 25 fps lasts 2 s.
                            commandBuilder.append(frameRate);
                            commandBuilder.append(" -f concat -safe 0 -i");
                            commandBuilder.append(videoListInput);
                            commandBuilder.append(backgroundInput);
                            StringUtils.appendFour(commandBuilder, watermarkInput, audioInput, filter,
                                    " -b 1M -preset ultrafast -pix_fmt yuv420p -strict experimental -shortest ");
                            command = commandBuilder.append(outputPath).toString();
                        } else {
                            StringBuilder commandBuilder = StringUtils.builder("-r ");
                            commandBuilder.append(frameRate);
                            commandBuilder.append(" -f concat -safe 0 -i");
                            commandBuilder.append(videoListInput);
                            commandBuilder.append(backgroundInput);
                            StringUtils.appendFour(commandBuilder, watermarkInput, audioInput, filter,
                                    " -b 1M -preset ultrafast -pix_fmt yuv420p -strict experimental ");
                            command = commandBuilder.append(outputPath).toString();
                        }
                    } else {
                        command = "";
                    }
                    String commandLog = "saveImageToVideo:command:" + command;
                    String sizeLogKb = "Approx. File size: " + videoDuration * 800.0F / 1024.0F;
                    String sizeLogBytes = "Approx. File size: " + videoDuration * 800.0F / 8.0F;
                    String sizeLogKbytes = "Approx. File size: " + videoDuration * 800.0F / 8.0F / 1024.0F;
                    // The command is split on single spaces, so every path placed in it must be
                    // free of spaces to stay one argument.
                    String[] commandArgs = command.split(" ");
                    if (commandArgs.length != 0) {
                        // Height is passed before width.
                        executeCommand(commandArgs, height, width, outputPath);
                    }
                } else {
                    // Frames not ready or none rendered.
                    hideProgressDialog();
                    showAlert(getString(com.digitalmarketing.slideshowmaker.R.string.fail_to_load_video),
                            getString(com.digitalmarketing.slideshowmaker.R.string.error));
                }
            } else {
                // Reached for a project with fewer than two images or no image list.
                hideProgressDialog();
                if (ActivityUtils.isContextAlive(this)) {
                    showAlert(getString(com.digitalmarketing.slideshowmaker.R.string.obgallerylib_min_selection),
                            getString(com.digitalmarketing.slideshowmaker.R.string.alert));
                }
            }
        }
    }

    /**
     * Grants an earned reward once the ad closes, only while the remote watermark flag is on. The
     * grant time goes under reward_time_watermark, which isRewardTimeExpired reads later.
     */
    @Override
    public void onAdDismissed() {
        if (isRewardEarned) {
            isRewardEarned = false;
            if (RemoteConfigHelper.getInstance().isWatermarkEnabled()) {
                AppPreferences preferences = AppPreferences.getInstance();
                String time = ActivityUtils.getCurrentDate();
                preferences.editor.putString("reward_time_watermark", time);
                preferences.editor.commit();
                ProgressBar progressBar = this.progressRewardRetry;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                AppCompatDialog dialog = purchaseDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                int source = this.purchaseSource;
                if (source != 1) {
                    if (source != 2) {
                        // Source 3 records reward_time and stores the selected theme's name
                        // through the theme fragment's request helper unless the theme provider
                        // already has it, then refreshes the list selection.
                        if (source == 3) {
                            ThemeListFragment themeFragment = (ThemeListFragment) getSupportFragmentManager().findFragmentByTag(ThemeListFragment.class.getName());
                            if (themeFragment != null) {
                                AppPreferences themePreferences = AppPreferences.getInstance();
                                String rewardTime = ActivityUtils.getCurrentDate();
                                themePreferences.editor.putString("reward_time", rewardTime);
                                themePreferences.editor.commit();
                                ThemeType selectedTheme = themeFragment.selectedItem;
                                if (selectedTheme != null) {
                                    String themeName = selectedTheme.findThemeNameFromType();
                                    if (themeName != null && !themeName.isEmpty() && !new ContentHelper(themeFragment.hostActivity)
                                            .themeExists(BusinessCardContentProvider.THEME_URI, themeName,
                                            new String[]{"theme_name"})) {
                                        themeFragment.requestHelper.insertTheme(themeName);
                                    }
                                    themeFragment.notifySelectionChanged();
                                }
                            }
                        }
                    } else {
                        // Source 2 removes the watermark and continues to saving through the same
                        // gate as checkPermissions; source 1, below, only removes the watermark.
                        isWatermarkRemoved = true;
                        updateWatermarkVisibility(true, true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (AppPreferences.getInstance().isPurchased()) {
                                showSaveDialog();
                            } else if (isZoomChecked) {
                                ArrayList<ZoomOption> defaultZoomOptList = ZoomOption.getDefaultZoomOptList(this);
                                if (defaultZoomOptList != null && defaultZoomOptList.size() > 0) {
                                    int currentZoomType = this.zoomType;
                                    if (currentZoomType >= 0 && currentZoomType < defaultZoomOptList.size()) {
                                        boolean pro = defaultZoomOptList.get(this.zoomType).isPro();
                                        if (AppPreferences.getInstance().isPurchased()) {
                                            showSaveDialog();
                                        } else if (pro) {
                                            if (isProThemeSelected()) {
                                                showTryForFreeDialog(2, defaultZoomOptList.get(this.zoomType).getZoomTypeName());
                                            } else {
                                                showTryForFreeDialog(1, defaultZoomOptList.get(this.zoomType).getZoomTypeName());
                                            }
                                        } else if (isProThemeSelected()) {
                                            showTryForFreeDialog(3, "");
                                        } else {
                                            showSaveDialog();
                                        }
                                    }
                                }
                            } else if (isProThemeSelected()) {
                                showTryForFreeDialog(3, "");
                            } else {
                                showSaveDialog();
                            }
                        } else {
                            checkPermissions(1);
                        }
                    }
                } else {
                    isWatermarkRemoved = true;
                    updateWatermarkVisibility(true, true);
                }
            }
        }
    }

    /**
     * Yes returns re_edit_id, and main_json when present, as RESULT_OK, but only when a database
     * row exists; it then finishes. No just dismisses.
     */
    public final void showStopEditingDialog() {
        if (ActivityUtils.isContextAlive(this)) {
            try {
                AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(
                        getString(com.digitalmarketing.slideshowmaker.R.string.dialog_confirm),
                        getString(com.digitalmarketing.slideshowmaker.R.string.stop_editing_dialog),
                        getString(com.digitalmarketing.slideshowmaker.R.string.yes),
                        getString(com.digitalmarketing.slideshowmaker.R.string.no));
                dialogFragment.listener = new DialogClickListener7() {
                    @Override
                    public void onDialogClick(DialogInterface dialog, int which, Object data) {
                        if (which != DialogInterface.BUTTON_NEGATIVE) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // With no database row the activity still finishes, but without a
                                // result.
                                if (VideoEditorActivity.this.reEditId != -1) {
                                    Intent intent = new Intent();
                                    intent.putExtra("re_edit_id", VideoEditorActivity.this.reEditId);
                                    SlideShowJson json = VideoEditorActivity.this.slideShowJson;
                                    if (json != null) {
                                        intent.putExtra("main_json", json);
                                    }
                                    VideoEditorActivity.this.setResult(Activity.RESULT_OK, intent);
                                }
                                VideoEditorActivity.this.finish();
                            }
                        } else if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                };
                if (ActivityUtils.isContextAlive(this)) {
                    Dialog dialog = dialogFragment.createDialog(this);
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keep returns the project like the stop-editing dialog and finishes; discard deletes the
     * saved row by the project's reEdit id before finishing; close only dismisses.
     */
    public final void showDraftDialog() {
        try {
            if (ActivityUtils.isContextAlive(this)) {
                Dialog dialog = confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                View view = LayoutInflater.from(this)
                        .inflate(com.digitalmarketing.slideshowmaker.R.layout.dialog_confirm_custom, null);
                TextView dialogTitle = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.dialogTitle);
                TextView dialogMessage = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.dialogMessage);
                ImageView btnClose = (ImageView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnClose);
                RelativeLayout positiveLayout = (RelativeLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.positive_button_layout);
                RelativeLayout negativeLayout = (RelativeLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.negative_button_layout);
                TextView btnPositive = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnPositive);
                TextView btnNegative = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnNegative);
                btnClose.setVisibility(View.VISIBLE);
                positiveLayout.setVisibility(View.VISIBLE);
                negativeLayout.setVisibility(View.GONE);
                dialogTitle.setText(getString(com.digitalmarketing.slideshowmaker.R.string.draft_title));
                dialogMessage.setText(getString(com.digitalmarketing.slideshowmaker.R.string.draft_message));
                btnPositive.setText(getString(com.digitalmarketing.slideshowmaker.R.string.draft_ok_btn_text));
                btnNegative.setText(getString(com.digitalmarketing.slideshowmaker.R.string.draft_discard_text));
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Dialog dialog = VideoEditorActivity.this.confirmDialog;
                        if (dialog != null && dialog.isShowing()) {
                            VideoEditorActivity.this.confirmDialog.dismiss();
                        }
                    }
                });
                btnPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Dialog dialog = VideoEditorActivity.this.confirmDialog;
                        if (dialog != null && dialog.isShowing()) {
                            VideoEditorActivity.this.confirmDialog.dismiss();
                        }
                        if (VideoEditorActivity.this.reEditId != -1) {
                            Intent intent = new Intent();
                            intent.putExtra("re_edit_id", VideoEditorActivity.this.reEditId);
                            intent.putExtra("main_json", VideoEditorActivity.this.slideShowJson);
                            VideoEditorActivity.this.setResult(Activity.RESULT_OK, intent);
                        }
                        VideoEditorActivity.this.finish();
                    }
                });
                btnNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Dialog dialog = VideoEditorActivity.this.confirmDialog;
                        if (dialog != null && dialog.isShowing()) {
                            VideoEditorActivity.this.confirmDialog.dismiss();
                        }
                        VideoEditorActivity activity = VideoEditorActivity.this;
                        if (activity.reEditDatabase != null) {
                            SlideShowJson json = activity.slideShowJson;
                            if (json != null && json.getReEdit_Id() != null) {
                                VideoEditorActivity editor = VideoEditorActivity.this;
                                // The row is looked up by the id stored in the JSON, which
                                // autoSave keeps equal to reEditId.
                                editor.reEditDatabase.delete(editor.slideShowJson.getReEdit_Id());
                            }
                        }
                        if (ActivityUtils.isContextAlive(VideoEditorActivity.this)) {
                            VideoEditorActivity.this.finish();
                        }
                    }
                });
                AlertDialog.Builder builder = new AlertDialog.Builder(this, com.digitalmarketing.slideshowmaker.R.style.CustomAlertDialogStyle);
                builder.setView(view);
                builder.setCancelable(false);
                (confirmDialog = builder.create()).setCanceledOnTouchOutside(false);
                confirmDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-selects the tab of the open fragment, used when a tab is refused. Before any tab fragment
     * has opened (-1) getTabAt returns null and nothing is selected.
     */
    @Override
    public void resetTabToPrevPos() {
        TabLayout tabs = tabLayout;
        if (tabs != null) {
            int tabCount = tabs.getTabCount();
            int position = selectedTabPosition;
            if (tabCount > position && tabLayout.getTabAt(position) != null) {
                tabLayout.getTabAt(selectedTabPosition).select();
                return;
            }
        }
        StringBuilder builder = StringUtils.builder("resetTabToPrevPos: ");
        TabLayout currentTabs = tabLayout;
        builder.append(currentTabs != null ? (Object) Integer.valueOf(currentTabs.getTabCount()) : "is null").toString();
    }

    /**
     * Message comes before title; an empty or null value for either shows nothing.
     */
    public final void showAlert(String message, String title) {
        if (ActivityUtils.isContextAlive(this) && message != null && !message.isEmpty() && title != null && !title.isEmpty()) {
            ActivityUtils.showAlertDialog(this, message, title);
        }
    }

    /**
     * Forwards every result to an open MusicFragment first. Request 4 continues saving through the
     * usual gate, directly on API 33 and later and through checkPermissions(1) below that.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        MusicFragment musicFragment = (MusicFragment) getSupportFragmentManager().findFragmentByTag(MusicFragment.class.getName());
        if (musicFragment != null) {
            musicFragment.onActivityResult(requestCode, resultCode, intent);
        }
        // Request 123 comes from the image editor opened by tab 7; the returned project replaces
        // slideShowJson and is saved.
        if (requestCode != 4) {
            if (requestCode == 123 && resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra("video_json")
                    && intent.getSerializableExtra("video_json") != null) {
                slideShowJson = (SlideShowJson) intent.getSerializableExtra("video_json");
                autoSave();
                ArrayList list = new ArrayList<>();
                // The new list holds each image's sample path in sequence order.
                for (DesignJson item : slideShowJson.getImageSequence()) {
                    list.add(item.getSampleImg());
                }
                StringUtils.builder("RQ_CODE_EDIT_IMAGE selectedImages: ").append(selectedImages).toString();
                String newListLog = "RQ_CODE_EDIT_IMAGE newImageList: " + list;
                // An unchanged list keeps the rendered frames; only the saved project changed.
                if (list.equals(selectedImages)) {
                    return;
                }
                selectedImages.clear();
                selectedImages = list;
                stopPreview();
                generateFrames(false);
                resetTabToPrevPos();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (AppPreferences.getInstance().isPurchased()) {
                showSaveDialog();
            } else if (isZoomChecked) {
                ArrayList<ZoomOption> defaultZoomOptList = ZoomOption.getDefaultZoomOptList(this);
                if (defaultZoomOptList != null && defaultZoomOptList.size() > 0) {
                    int currentZoomType = this.zoomType;
                    if (currentZoomType >= 0 && currentZoomType < defaultZoomOptList.size()) {
                        boolean pro = defaultZoomOptList.get(this.zoomType).isPro();
                        if (AppPreferences.getInstance().isPurchased()) {
                            showSaveDialog();
                        } else if (pro) {
                            if (isProThemeSelected()) {
                                showTryForFreeDialog(2, defaultZoomOptList.get(this.zoomType).getZoomTypeName());
                            } else {
                                showTryForFreeDialog(1, defaultZoomOptList.get(this.zoomType).getZoomTypeName());
                            }
                        } else if (isProThemeSelected()) {
                            showTryForFreeDialog(3, "");
                        } else {
                            showSaveDialog();
                        }
                    }
                }
            } else if (isProThemeSelected()) {
                showTryForFreeDialog(3, "");
            } else {
                showSaveDialog();
            }
        } else {
            checkPermissions(1);
        }
    }

    /**
     * Most Player.Listener overrides in this class only delegate to the interface defaults.
     */
    @Override
    public void onAudioAttributesChanged(AudioAttributes attributes) {
        Player.Listener.super.onAudioAttributesChanged(attributes);
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    /**
     * Back never finishes directly: it asks through the stop-editing dialog when opened from the
     * designs list (is_come_from_my_design), otherwise through the draft dialog.
     */
    @Override
    public void onBackPressed() {
        if (isComeFromMyDesign) {
            showStopEditingDialog();
        } else {
            showDraftDialog();
        }
    }

    /**
     * Dispatches the toolbar and preview buttons by view id; every case ends in break.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.digitalmarketing.slideshowmaker.R.id.btnBack:
                if (isComeFromMyDesign) {
                    showStopEditingDialog();
                    break;
                }
                showDraftDialog();
                break;
            case com.digitalmarketing.slideshowmaker.R.id.btnMute:
                // Mute only changes the player's volume, so an export still includes the music.
                if (isMuted) {
                    try {
                        SimpleExoPlayer currentPlayer = player;
                        if (currentPlayer != null) {
                            isMuted = false;
                            currentPlayer.setVolume(1.0F);
                            btnMute.setImageResource(com.digitalmarketing.slideshowmaker.R.drawable.ic_unmute);
                        }
                        break;
                    } catch (Throwable e) {
                        e.printStackTrace();
                        break;
                    }
                }
                try {
                    SimpleExoPlayer currentPlayer = player;
                    if (currentPlayer != null) {
                        isMuted = true;
                        currentPlayer.setVolume(0.0F);
                        btnMute.setImageResource(com.digitalmarketing.slideshowmaker.R.drawable.ic_mute);
                    }
                    break;
                } catch (Throwable e) {
                    e.printStackTrace();
                    break;
                }
            case com.digitalmarketing.slideshowmaker.R.id.btnRepeatMusic:
                {
                    // A playing preview is stopped before the repeat mode changes, and
                    // setAudioRepeat then rewrites the audio list.
                    FrameSequencePlayer sequence = framePlayer;
                    if (sequence != null && sequence.isPlaying) {
                        stopPreview();
                    }
                    if (isAudioRepeat) {
                        isAudioRepeat = false;
                        setAudioRepeat(false);
                        break;
                    }
                    isAudioRepeat = true;
                    setAudioRepeat(true);
                    break;
                }
            case com.digitalmarketing.slideshowmaker.R.id.btnSave:
                // Ignored while exporting; a second tap within 500 ms of an accepted one is
                // ignored through isClickEnabled.
                if (!isExporting) {
                    if (isClickEnabled) {
                        isClickEnabled = false;
                        // When the export would carry a watermark (not removed, not purchased,
                        // remote flag on), the gate ends in the remove-watermark dialog instead of
                        // the save dialog.
                        if (!isWatermarkRemoved && !AppPreferences.getInstance().isPurchased()
                                && RemoteConfigHelper.getInstance().isWatermarkEnabled()) {
                            if (isZoomChecked) {
                                if (ActivityUtils.isContextAlive(this)) {
                                    ArrayList<ZoomOption> defaultZoomOptList = ZoomOption.getDefaultZoomOptList(this);
                                    if (defaultZoomOptList != null && defaultZoomOptList.size() > 0) {
                                        int currentZoomType = this.zoomType;
                                        if (currentZoomType >= 0) {
                                            boolean pro = defaultZoomOptList.get(currentZoomType).isPro();
                                            if (AppPreferences.getInstance().isPurchased()) {
                                                showRemoveWatermarkDialog();
                                            } else {
                                                boolean proTheme = isProThemeSelected();
                                                if (pro) {
                                                    if (proTheme) {
                                                        showTryForFreeDialog(2, defaultZoomOptList.get(this.zoomType).getZoomTypeName());
                                                    } else {
                                                        showTryForFreeDialog(1, defaultZoomOptList.get(this.zoomType).getZoomTypeName());
                                                    }
                                                } else if (proTheme) {
                                                    showTryForFreeDialog(3, "");
                                                } else {
                                                    showRemoveWatermarkDialog();
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (isProThemeSelected()) {
                                showTryForFreeDialog(3, "");
                            } else {
                                showRemoveWatermarkDialog();
                            }
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (AppPreferences.getInstance().isPurchased()) {
                                showSaveDialog();
                            } else if (isZoomChecked) {
                                ArrayList<ZoomOption> defaultZoomOptList = ZoomOption.getDefaultZoomOptList(this);
                                if (defaultZoomOptList != null && defaultZoomOptList.size() > 0) {
                                    int currentZoomType = this.zoomType;
                                    if (currentZoomType >= 0 && currentZoomType < defaultZoomOptList.size()) {
                                        boolean pro = defaultZoomOptList.get(this.zoomType).isPro();
                                        if (AppPreferences.getInstance().isPurchased()) {
                                            showSaveDialog();
                                        } else if (pro) {
                                            if (isProThemeSelected()) {
                                                showTryForFreeDialog(2, defaultZoomOptList.get(this.zoomType).getZoomTypeName());
                                            } else {
                                                showTryForFreeDialog(1, defaultZoomOptList.get(this.zoomType).getZoomTypeName());
                                            }
                                        } else if (isProThemeSelected()) {
                                            showTryForFreeDialog(3, "");
                                        } else {
                                            showSaveDialog();
                                        }
                                    }
                                }
                            } else if (isProThemeSelected()) {
                                showTryForFreeDialog(3, "");
                            } else {
                                showSaveDialog();
                            }
                        } else {
                            checkPermissions(1);
                        }
                    }
                    // Re-enabling is scheduled on every tap while not exporting, even when
                    // isClickEnabled was already false.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VideoEditorActivity.this.isClickEnabled = true;
                        }
                    }, 500L);
                }
                break;
            case com.digitalmarketing.slideshowmaker.R.id.ivPlayPause:
                try {
                    FrameSequencePlayer sequence = framePlayer;
                    if (sequence != null) {
                        if (sequence.isPlaying) {
                            stopPreview();
                            break;
                        }
                        playPreview();
                    }
                    break;
                } catch (Throwable e) {
                    e.printStackTrace();
                    break;
                }
            case com.digitalmarketing.slideshowmaker.R.id.layWatermark:
                // purchaseSource 1 tells onAdDismissed to grant only watermark removal.
                purchaseSource = 1;
                if (RemoteConfigHelper.getInstance().isRemoveWatermarkByRewardEnabled()) {
                    if (isRewardTimeExpired()) {
                        showPurchaseDialog();
                        break;
                    }
                    openPurchaseScreen("water_mark");
                    break;
                }
                openPurchaseScreen("water_mark");
                break;
            default:
                break;
        }
    }

    /**
     * Loads the project and wires the screen. Without a video_json extra it alerts and finishes.
     * It then resets ProjectConfig, builds the tabs, restores theme, ratio, frame and music from
     * slideShowJson and shows a tooltip on the repeat button; restoring the theme triggers frame
     * generation.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getGson();
        imageLoader = new GlideImageLoader(this);
        this.reEditDatabase = new BusinessCardDao(this);
        contentQueryHelper = new ContentHelper(this);
        setContentView(com.digitalmarketing.slideshowmaker.R.layout.activity_video_editor);
        errorView = (LinearLayout) findViewById(com.digitalmarketing.slideshowmaker.R.id.errorView);
        (sbPlayTime = (SeekBar) findViewById(com.digitalmarketing.slideshowmaker.R.id.sbPlayTime)).setClickable(false);
        tvEndTime = (TextView) findViewById(com.digitalmarketing.slideshowmaker.R.id.tvEndTime);
        tvTime = (TextView) findViewById(com.digitalmarketing.slideshowmaker.R.id.tvTime);
        btnMute = (ImageView) findViewById(com.digitalmarketing.slideshowmaker.R.id.btnMute);
        btnSave = (TextView) findViewById(com.digitalmarketing.slideshowmaker.R.id.btnSave);
        ivPlayPause = (ImageView) findViewById(com.digitalmarketing.slideshowmaker.R.id.ivPlayPause);
        layPreview = (MyCardViewNew) findViewById(com.digitalmarketing.slideshowmaker.R.id.layPreview);
        layoutFHostFront = (RelativeLayout) findViewById(com.digitalmarketing.slideshowmaker.R.id.layoutFHostFront);
        relativeLayout = (RelativeLayout) findViewById(com.digitalmarketing.slideshowmaker.R.id.relative_layout);
        iPreview = (ImageView) findViewById(com.digitalmarketing.slideshowmaker.R.id.iPreview);
        iFrame = (ImageView) findViewById(com.digitalmarketing.slideshowmaker.R.id.iFrame);
        iPreviewCustom = (ImageFrameCustomView) findViewById(com.digitalmarketing.slideshowmaker.R.id.iPreviewCustom);
        layWatermark = (FrameLayout) findViewById(com.digitalmarketing.slideshowmaker.R.id.layWatermark);
        btnWaterMark = (LinearLayout) findViewById(com.digitalmarketing.slideshowmaker.R.id.btnWaterMark);
        llWatermarkSS = (LinearLayout) findViewById(com.digitalmarketing.slideshowmaker.R.id.llWatermarkSS);
        flipView = (EasyFlipView) findViewById(com.digitalmarketing.slideshowmaker.R.id.flipView);
        btnBack = (ImageView) findViewById(com.digitalmarketing.slideshowmaker.R.id.btnBack);
        btnRepeatMusic = (ImageView) findViewById(com.digitalmarketing.slideshowmaker.R.id.btnRepeatMusic);
        musicPlayerView = (PlayerView) findViewById(com.digitalmarketing.slideshowmaker.R.id.musicPlayerView);
        // The video_json extra is required even when a re_edit_id is given, since the row may be
        // missing.
        if (getIntent() != null && getIntent().getSerializableExtra("video_json") != null) {
            this.reEditId = getIntent().getIntExtra("re_edit_id", -1);
            sampleWidth = getIntent().getFloatExtra("sample_width", 0.0F);
            sampleHeight = getIntent().getFloatExtra("sample_height", 0.0F);
            isComeFromMyDesign = getIntent().getBooleanExtra("is_come_from_my_design", false);
            int id = this.reEditId;
            if (id != -1) {
                if (contentQueryHelper != null) {
                    BusinessCardDao database = this.reEditDatabase;
                    // The field still holds the constructor's empty SlideShowJson here, so the
                    // database is always asked; a null result falls back to the extra below.
                    if (database != null && this.slideShowJson != null) {
                        this.slideShowJson = database.getById(id);
                    }
                }
                if (this.slideShowJson == null) {
                    SlideShowJson serializableExtra = (SlideShowJson) getIntent().getSerializableExtra("video_json");
                    this.slideShowJson = serializableExtra;
                    if (serializableExtra == null || serializableExtra.getImageSequence() == null
                            || this.slideShowJson.getImageSequence().size() == 0) {
                        showAlert(getString(com.digitalmarketing.slideshowmaker.R.string.plz_select_images),
                                getString(com.digitalmarketing.slideshowmaker.R.string.alert));
                        finish();
                    }
                }
            } else {
                SlideShowJson serializableExtra = (SlideShowJson) getIntent().getSerializableExtra("video_json");
                this.slideShowJson = serializableExtra;
                if (serializableExtra == null || serializableExtra.getImageSequence() == null
                        || this.slideShowJson.getImageSequence().size() == 0) {
                    showAlert(getString(com.digitalmarketing.slideshowmaker.R.string.plz_select_images),
                            getString(com.digitalmarketing.slideshowmaker.R.string.alert));
                    finish();
                    return;
                }
            }
            // editorConfig is the singleton obtained after ProjectConfig.init.
            ProjectConfig.init();
            editorConfig = ProjectConfig.getInstance();
            displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            float density = displayMetrics.density;
            DisplayMetrics resourceMetrics = getResources().getDisplayMetrics();
            screenWidth = resourceMetrics.widthPixels;
            screenHeight = resourceMetrics.heightPixels;
            layoutFHostFragment = (FrameLayout) findViewById(com.digitalmarketing.slideshowmaker.R.id.layoutFHostFragment);
            (tabLayout = (TabLayout) findViewById(com.digitalmarketing.slideshowmaker.R.id.tabs)).addOnTabSelectedListener(this);
            try {
                TabLayout themeTabs = tabLayout;
                // Six tabs at positions 0 to 5: theme (selected), music, time, frame, background
                // and animation; onTabSelected switches on these positions.
                themeTabs.addTab(themeTabs.newTab().setText(com.digitalmarketing.slideshowmaker.R.string.video_edit_opt_theme)
                        .setIcon(com.digitalmarketing.slideshowmaker.R.drawable.ic_video_edit_theme), true);
                TabLayout musicTabs = tabLayout;
                musicTabs.addTab(musicTabs.newTab().setText(com.digitalmarketing.slideshowmaker.R.string.video_edit_opt_music)
                        .setIcon(com.digitalmarketing.slideshowmaker.R.drawable.ic_video_edit_music));
                TabLayout timeTabs = tabLayout;
                timeTabs.addTab(timeTabs.newTab().setText(com.digitalmarketing.slideshowmaker.R.string.video_edit_opt_time)
                        .setIcon(com.digitalmarketing.slideshowmaker.R.drawable.ic_video_edit_time));
                TabLayout frameTabs = tabLayout;
                frameTabs.addTab(frameTabs.newTab().setText(com.digitalmarketing.slideshowmaker.R.string.video_edit_opt_frame)
                        .setIcon(com.digitalmarketing.slideshowmaker.R.drawable.ic_video_edit_frame));
                TabLayout bgTabs = tabLayout;
                bgTabs.addTab(bgTabs.newTab().setText(com.digitalmarketing.slideshowmaker.R.string.video_edit_opt_bg)
                        .setIcon(com.digitalmarketing.slideshowmaker.R.drawable.ic_video_edit_bg));
                TabLayout animationTabs = tabLayout;
                animationTabs.addTab(animationTabs.newTab().setText(com.digitalmarketing.slideshowmaker.R.string.video_edit_opt_animation)
                        .setIcon(com.digitalmarketing.slideshowmaker.R.drawable.ic_video_edit_animation));
                if (tabLayout != null) {
                    int color = ContextCompat.getColor(this, com.digitalmarketing.slideshowmaker.R.color.colorStart);
                    if (tabLayout.getTabAt(0) != null && tabLayout.getTabAt(0).getIcon() != null) {
                        tabLayout.getTabAt(0).getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    }
                    tabLayout.addOnTabSelectedListener(new TabIconColorListener(this));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // The play/pause button, seek bar and buttons report to onClick and the seek bar
            // callbacks of this activity.
            ivPlayPause.setOnClickListener(this);
            sbPlayTime.setOnSeekBarChangeListener(this);
            sbPlayTime.setFocusableInTouchMode(false);
            layPreview.setRestartActivity(this);
            editorConfig.reset();
            btnSave.setOnClickListener(this);
            btnBack.setOnClickListener(this);
            btnRepeatMusic.setOnClickListener(this);
            layWatermark.setOnClickListener(this);
            try {
                initPlayer();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // With the remote watermark flag on, the watermark badge flips front to back over 2.5
            // s and its visibility is set.
            if (RemoteConfigHelper.getInstance().isWatermarkEnabled()) {
                flipView.setCurentFlipState(EasyFlipView.FlipState.FRONT_SIDE);
                flipView.setFlipDuration(2500);
                flipView.startFlip();
                updateWatermarkVisibility(false, isWatermarkRemoved);
            }
            btnMute.setOnClickListener(this);
            // For users without a purchase a rewarded ad starts loading with this activity as
            // listener.
            if (!AppPreferences.getInstance().isPurchased() && AdsManager.getInstance() != null) {
                AdsManager.getInstance().loadRewardedVideoAd(this);
            }
            editorConfig.reset();
            // Transition ids that are mapped to themes below: 4, 6, 9 and 13 to FilterTheme, and
            // 20, 25, 26, 32 and 38 to TextTheme.
            ArrayList<Integer> list = new ArrayList<>();
            list.add(Integer.valueOf(4));
            list.add(Integer.valueOf(6));
            list.add(Integer.valueOf(9));
            list.add(Integer.valueOf(13));
            list.add(Integer.valueOf(20));
            list.add(Integer.valueOf(25));
            list.add(Integer.valueOf(26));
            list.add(Integer.valueOf(32));
            list.add(Integer.valueOf(38));
            editorConfig.transitionIds = list;
            SlideShowJson json = this.slideShowJson;
            if (json != null) {
                isAudioRepeat = json.isAudioRepeat();
            }
            // Groups 0 to 16 are flattened in order into transitionItems, each index reading the
            // asset again.
            if (transitionItems != null && getAnimationGroups().size() != 0) {
                if (transitionItems.size() > 0) {
                    transitionItems.clear();
                }
                transitionItems.addAll(getAnimationGroups().get(0).getTransitionsList());
                transitionItems.addAll(getAnimationGroups().get(1).getTransitionsList());
                transitionItems.addAll(getAnimationGroups().get(2).getTransitionsList());
                transitionItems.addAll(getAnimationGroups().get(3).getTransitionsList());
                transitionItems.addAll(getAnimationGroups().get(4).getTransitionsList());
                transitionItems.addAll(getAnimationGroups().get(5).getTransitionsList());
                transitionItems.addAll(getAnimationGroups().get(6).getTransitionsList());
                transitionItems.addAll(getAnimationGroups().get(7).getTransitionsList());
                transitionItems.addAll(getAnimationGroups().get(8).getTransitionsList());
                transitionItems.addAll(getAnimationGroups().get(9).getTransitionsList());
                transitionItems.addAll(getAnimationGroups().get(10).getTransitionsList());
                transitionItems.addAll(getAnimationGroups().get(11).getTransitionsList());
                transitionItems.addAll(getAnimationGroups().get(12).getTransitionsList());
                transitionItems.addAll(getAnimationGroups().get(13).getTransitionsList());
                transitionItems.addAll(getAnimationGroups().get(14).getTransitionsList());
                transitionItems.addAll(getAnimationGroups().get(15).getTransitionsList());
                transitionItems.addAll(getAnimationGroups().get(16).getTransitionsList());
            }
            SlideShowJson currentJson = this.slideShowJson;
            if (currentJson != null) {
                currentJson.setWidth(sampleWidth);
                this.slideShowJson.setHeight(sampleHeight);
                String uniqueId;
                if (this.slideShowJson.getUniqueId() != null && this.slideShowJson.getUniqueId().length() > 0) {
                    uniqueId = this.slideShowJson.getUniqueId();
                } else {
                    SimpleDateFormat dateFormat = ActivityUtils.dateFormat;
                    Date date = new Date();
                    // A project without a unique id gets one from the current date and time.
                    uniqueId = ActivityUtils.dateTimeFormat.format(date);
                }
                this.slideShowJson.setUniqueId(uniqueId);
                if (this.slideShowJson.getReEdit_Id() != null) {
                    this.reEditId = this.slideShowJson.getReEdit_Id();
                } else {
                    this.reEditId = -1;
                }
                if (this.slideShowJson.getVideoDuration() != null) {
                    // Whole seconds from the saved milliseconds, e.g. 8500 ms gives 8; loadPreview
                    // later recomputes the exact value.
                    videoDuration = this.slideShowJson.getVideoDurationInMillis() / 1000L;
                }
                if (this.slideShowJson.getImageSequence() != null) {
                    for (DesignJson item : this.slideShowJson.getImageSequence()) {
                        // Image paths are normalized before use, and the list also becomes
                        // editorConfig.layers.
                        selectedImages.add(FileUtils2.normalizePath(item.getSampleImg()));
                    }
                    (editorConfig.layers = selectedImages).size();
                    String selectedLog = "\n selectedImages: " + selectedImages;
                    firstImagePath = this.slideShowJson.getImageSequence().get(0).getSampleImg();
                }
                for (int i = 0; i < selectedImages.size(); i++) {
                    ProjectConfig instance = ProjectConfig.instance;
                    String targetPath = FileUtils2.getFolderPath(MarketingVideoMakerApplication.tempFolder, this) + File.separator
                            + FileUtils2.getFileName(selectedImages.get(i));
                    // Each image is copied into the temp folder under its own file name; these
                    // copies feed onBlurSelected.
                    String copiedPath = FileUtils2.copyImage(selectedImages.get(i), targetPath);
                    compressedImages.add(copiedPath);
                }
                // Zero or missing times keep the values from editorConfig.reset.
                if (this.slideShowJson.getDelayTimeInSec() != null && this.slideShowJson.getDelayTimeInSec() > 0.0F) {
                    editorConfig.delayTime = this.slideShowJson.getDelayTimeInSec();
                }
                if (this.slideShowJson.getTransitionTimeInSec() != null && this.slideShowJson.getTransitionTimeInSec() > 0.0F) {
                    editorConfig.transitionTime = this.slideShowJson.getTransitionTimeInSec();
                }
                // Restores the theme by effect type: 0 TextTheme, 1 FilterTheme and 2 StickerTheme
                // by enum name, with an empty name giving the first value; 3 by transition id; any
                // other type the first FilterTheme with id 1. Each call goes through
                // onThemeSelected, which saves and regenerates frames.
                if (this.slideShowJson.getEffectType() != null) {
                    int effectType = this.slideShowJson.getEffectType();
                    if (effectType != 0) {
                        if (effectType != 1) {
                            if (effectType != 2) {
                                if (effectType != 3) {
                                    ArrayList themes = new ArrayList<>(Arrays.asList(FilterTheme.values()));
                                    onThemeSelected(new ThemeType((FilterTheme) themes.get(0)), 1, FilterTheme.values()[0].name());
                                } else {
                                    int effectId = this.slideShowJson.getEffectId();
                                    ArrayList<Integer> transitionIds = editorConfig.transitionIds;
                                    int found = 0;
                                    // Type 3 needs the saved id in transitionIds and in
                                    // transitionItems; otherwise the NONE sticker theme with id 0
                                    // is restored.
                                    for (int i = 0; i < transitionIds.size(); i++) {
                                        if (transitionIds.get(i).intValue() == effectId) {
                                            found = 1;
                                        }
                                    }
                                    ArrayList themes = new ArrayList<>(Arrays.asList(TextTheme.values()));
                                    ArrayList themes3D = new ArrayList<>(Arrays.asList(FilterTheme.values()));
                                    if (found != 0) {
                                        int transitionId = this.slideShowJson.getEffectId();
                                        int transitionIndex = -1;
                                        for (int i = 0; i < transitionItems.size(); i++) {
                                            if (transitionItems.get(i).getTransitionId().intValue() == transitionId) {
                                                transitionIndex = i;
                                            }
                                        }
                                        if (transitionIndex != -1) {
                                            int currentEffectId = this.slideShowJson.getEffectId();
                                            int themeKind;
                                            // 4, 6, 9 and 13 become FilterTheme and 20, 25, 26, 32
                                            // and 38 TextTheme, looked up by the transition's
                                            // name, which must equal an enum constant.
                                            if (currentEffectId != 4 && currentEffectId != 6 && currentEffectId != 9 && currentEffectId != 13) {
                                                if (currentEffectId != 20 && currentEffectId != 32 && currentEffectId != 38
                                                        && currentEffectId != 25 && currentEffectId != 26) {
                                                    themeKind = -1;
                                                } else {
                                                    themeKind = 0;
                                                }
                                            } else {
                                                themeKind = 1;
                                            }
                                            if (themeKind != -1) {
                                                if (themeKind == 0) {
                                                    int ordinal = TextTheme.valueOf(transitionItems.get(transitionIndex).getTransitionName()).ordinal();
                                                    onThemeSelected(new ThemeType((TextTheme) themes.get(ordinal)), this.slideShowJson.getEffectId(),
                                                            transitionItems.get(transitionIndex).getTransitionName());
                                                } else {
                                                    int ordinal = FilterTheme.valueOf(transitionItems.get(transitionIndex).getTransitionName()).ordinal();
                                                    onThemeSelected(new ThemeType((FilterTheme) themes3D.get(ordinal)), this.slideShowJson.getEffectId(),
                                                            transitionItems.get(transitionIndex).getTransitionName());
                                                }
                                            } else {
                                                ArrayList noneThemes = new ArrayList<>(Arrays.asList(StickerTheme.values()));
                                                noneThemes.toString();
                                                onThemeSelected(new ThemeType((StickerTheme) noneThemes.get(0)), 0, "NONE");
                                            }
                                        } else {
                                            ArrayList noneThemes = new ArrayList<>(Arrays.asList(StickerTheme.values()));
                                            onThemeSelected(new ThemeType((StickerTheme) noneThemes.get(0)), 0, "NONE");
                                        }
                                    } else {
                                        ArrayList noneThemes = new ArrayList<>(Arrays.asList(StickerTheme.values()));
                                        noneThemes.toString();
                                        onThemeSelected(new ThemeType((StickerTheme) noneThemes.get(0)), 0, "NONE");
                                    }
                                }
                            } else {
                                ArrayList themes = new ArrayList<>(Arrays.asList(StickerTheme.values()));
                                themes.toString();
                                int ordinal;
                                if (this.slideShowJson.getEffectName() != null && this.slideShowJson.getEffectName().length() > 0) {
                                    this.slideShowJson.getEffectName();
                                    ordinal = StickerTheme.valueOf(this.slideShowJson.getEffectName()).ordinal();
                                } else {
                                    ordinal = 0;
                                }
                                onThemeSelected(new ThemeType((StickerTheme) themes.get(ordinal)), this.slideShowJson.getEffectId(),
                                        this.slideShowJson.getEffectName());
                            }
                        } else {
                            ArrayList themes = new ArrayList<>(Arrays.asList(FilterTheme.values()));
                            themes.toString();
                            int ordinal;
                            if (this.slideShowJson.getEffectName() != null && this.slideShowJson.getEffectName().length() > 0) {
                                this.slideShowJson.getEffectName();
                                ordinal = FilterTheme.valueOf(this.slideShowJson.getEffectName()).ordinal();
                            } else {
                                ordinal = 0;
                            }
                            onThemeSelected(new ThemeType((FilterTheme) themes.get(ordinal)), this.slideShowJson.getEffectId(),
                                    this.slideShowJson.getEffectName());
                        }
                    } else {
                        ArrayList themes = new ArrayList<>(Arrays.asList(TextTheme.values()));
                        int ordinal = this.slideShowJson.getEffectName() != null && this.slideShowJson.getEffectName().length() > 0
                                ? TextTheme.valueOf(this.slideShowJson.getEffectName()).ordinal() : 0;
                        onThemeSelected(new ThemeType((TextTheme) themes.get(ordinal)), this.slideShowJson.getEffectId(),
                                this.slideShowJson.getEffectName());
                    }
                }
                // The aspect parts go to both this activity and ProjectConfig's ratio fields
                // before the preview is resized.
                if (this.slideShowJson.getVideoAspectX() != null && this.slideShowJson.getVideoAspectY() != null) {
                    aspectX = this.slideShowJson.getVideoAspectX();
                    aspectY = this.slideShowJson.getVideoAspectY();
                    ProjectConfig config = ProjectConfig.getInstance();
                    float x = aspectX;
                    float y = aspectY;
                    config.ratioWidth = x;
                    config.ratioHeight = y;
                    updatePreviewSize();
                }
                // Restores the frame at the position already held in ProjectConfig.inPoint.
                if (this.slideShowJson.getFrameFilePath() != null && this.slideShowJson.getFrameFilePath().length() > 0) {
                    frameFilePath = this.slideShowJson.getFrameFilePath();
                    int framePosition = ProjectConfig.getInstance().inPoint;
                    onFrameSelected(frameFilePath, ProjectConfig.getInstance().inPoint);
                }
                if (this.slideShowJson.getMusicFilePath() != null && this.slideShowJson.getMusicFilePath().length() > 0) {
                    musicFilePath = this.slideShowJson.getMusicFilePath();
                    // Projects without a stored duration read it from the file now; an unreadable
                    // file stores 0.
                    if (this.slideShowJson.getMusicDurationInSec() == null) {
                        String durationText = getAudioDuration(musicFilePath);
                        float duration = 0.0F;
                        if (durationText != null && !durationText.isEmpty()) {
                            duration = musicDuration = Float.parseFloat(durationText) / 1000.0F;
                        }
                        this.slideShowJson.setMusicDurationInSec(duration);
                    }
                    // repeat false leaves isAudioRepeat as restored from the project.
                    onMusicSelected(this.slideShowJson.getMusicFilePath(), this.slideShowJson.getMusicFileTitle(),
                            this.slideShowJson.getMusicDurationInSec(), false);
                }
                // Zoom settings are copied into editorConfig's volume, isLocked and positionX,
                // where loadPreview reads them back.
                editorConfig.volume = this.slideShowJson.getZoomValue();
                editorConfig.isLocked = this.slideShowJson.isZoomChecked();
                editorConfig.positionX = this.slideShowJson.getCurrZoomType();
            }
            String string = getString(com.digitalmarketing.slideshowmaker.R.string.tap_to_repeat_music);
            try {
                if (ActivityUtils.isContextAlive(this)) {
                    // The tooltip sits below the repeat button without overlay and closes on tap.
                    PopupOwner.Builder tooltip = new PopupOwner.Builder(btnRepeatMusic, com.digitalmarketing.slideshowmaker.R.style.TooltipDarkBackground);
                    tooltip.dismissOnClick = true;
                    tooltip.showOverlay = false;
                    tooltip.textSize = 20.0F;
                    tooltip.gravity = Gravity.BOTTOM;
                    tooltip.dismissListener = new RepeatTooltipListener(this);
                    tooltip.text = string;
                    tooltip.show();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }
        // Reached only when the intent has no video_json extra.
        showAlert(getString(com.digitalmarketing.slideshowmaker.R.string.plz_select_images),
                getString(com.digitalmarketing.slideshowmaker.R.string.alert));
        finish();
    }

    @Override
    public void onCues(CueGroup group) {
        Player.Listener.super.onCues(group);
    }

    @Override
    public void onCues(List list) {
        Player.Listener.super.onCues(list);
    }

    /**
     * Releases what the activity created: dialogs, ads, the player, the countdown (whose onFinish
     * still runs), the metadata retriever and watermark click listeners.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityUtils.dismissDialog();
        hideProgressDialog();
        AppCompatDialog dialog = exportDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        AdsManager.getInstance().release();
        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.stop();
            player.release();
            player = null;
        }
        // A half-written export file is deleted when the activity dies during export.
        if (isExporting) {
            FileUtils2.deleteFile(outputFilePath);
        }
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
            this.countDownTimer.onFinish();
            this.countDownTimer = null;
        }
        Config.a = null;
        try {
            metadataRetriever.release();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (gson != null) {
            gson = null;
        }
        Dialog tryDialog = tryForFreeDialog;
        if (tryDialog != null) {
            if (tryDialog.isShowing()) {
                tryForFreeDialog.dismiss();
            }
            tryForFreeDialog = null;
        }
        if (flipView != null) {
            flipView = null;
        }
        LinearLayout watermarkSs = llWatermarkSS;
        if (watermarkSs != null) {
            watermarkSs.setOnClickListener(null);
            llWatermarkSS = null;
        }
        LinearLayout watermarkButton = btnWaterMark;
        if (watermarkButton != null) {
            watermarkButton.setOnClickListener(null);
            btnWaterMark = null;
        }
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo info) {
        Player.Listener.super.onDeviceInfoChanged(info);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long positionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(positionMs);
    }

    @Override
    public void onMediaItemTransition(MediaItem item, int reason) {
        Player.Listener.super.onMediaItemTransition(item, reason);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata metadata) {
        Player.Listener.super.onMediaMetadataChanged(metadata);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    /**
     * Leaving the screen stops the preview and music; onResume does not restart them.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        stopPreview();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {}

    @Override
    public void onPlaybackStateChanged(int state) {
        // State 3 is Player.STATE_READY; the position read has no further effect.
        if (state == 3) {
            player.getCurrentPosition();
        }
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        error.getMessage();
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, state);
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata metadata) {
        Player.Listener.super.onPlaylistMetadataChanged(metadata);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {}

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {}

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    /**
     * Restores music after recreation from the keys written in onSaveInstanceState;
     * onMusicSelected then reloads the player with repeat turned on.
     */
    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        musicFilePath = bundle.getString("music_file_path");
        musicFileTitle = bundle.getString("music_file_title");
        musicDuration = bundle.getFloat("music_file_duration");
        String path = musicFilePath;
        if (path != null && !path.isEmpty()) {
            onMusicSelected(musicFilePath, musicFileTitle, musicDuration, true);
        }
    }

    /**
     * Hides the watermark for buyers or when the remote flag is off, and closes a still-open
     * try-for-free dialog once the user has purchased.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (!AppPreferences.getInstance().isPurchased() && RemoteConfigHelper.getInstance().isWatermarkEnabled()) {
            if (!RemoteConfigHelper.getInstance().isWatermarkEnabled()) {
                updateWatermarkVisibility(false, isWatermarkRemoved);
            }
        } else {
            layWatermark.setVisibility(View.GONE);
        }
        if (AppPreferences.getInstance().isPurchased()) {
            try {
                if (tryForFreeDialog != null && ActivityUtils.isContextAlive(this)) {
                    tryForFreeDialog.dismiss();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the music fields are kept; everything else is rebuilt from the intent extras in
     * onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("music_file_path", musicFilePath);
        bundle.putString("music_file_title", musicFileTitle);
        bundle.putFloat("music_file_duration", musicDuration);
    }

    @Override
    public void onSeekBackIncrementChanged(long incrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(incrementMs);
    }

    @Override
    public void onSeekForwardIncrementChanged(long incrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(incrementMs);
    }

    public void onSeekProcessed() {}

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(enabled);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean enabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(enabled);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {}

    @Override
    public void onStopTrackingTouch(SeekBar bar) {}

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    /**
     * Tapping the selected tab again reopens what onTabSelected would ignore: 2 the time dialog, 6
     * the ratio dialog, 7 the image editor with request 123. The 500 ms debounce reset is
     * scheduled for 2 and 6.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (position != 2) {
            if (position != 6) {
                if (position == 7) {
                    Intent intent = new Intent(this, BaseFragmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("video_json", slideShowJson);
                    bundle.putBoolean("is_edit", true);
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 13);
                    startActivityForResult(intent, 123);
                }
            } else {
                if (isClickEnabled) {
                    isClickEnabled = false;
                    if (ActivityUtils.isContextAlive(this)) {
                        getString(com.digitalmarketing.slideshowmaker.R.string.video_edit_opt_ratio);
                        VideoRatioDialogFragment ratioDialog = new VideoRatioDialogFragment();
                        ratioDialog.show(getSupportFragmentManager(), ratioDialog.getTag());
                    }
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        VideoEditorActivity.this.isClickEnabled = true;
                    }
                }, 500L);
            }
        } else {
            if (isClickEnabled) {
                isClickEnabled = false;
                if (ActivityUtils.isContextAlive(this)) {
                    getString(com.digitalmarketing.slideshowmaker.R.string.video_edit_opt_time);
                    TimeDialogFragment timeDialog = new TimeDialogFragment();
                    if (!timeDialog.isVisible() && getSupportFragmentManager() != null) {
                        timeDialog.show(getSupportFragmentManager(), timeDialog.getTag());
                    }
                }
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    VideoEditorActivity.this.isClickEnabled = true;
                }
            }, 500L);
        }
    }

    /**
     * Opens the tool for a tab position. Positions 0, 1, 3, 4 and 5 replace the fragment and
     * record selectedTabPosition; 2 and 6 open dialogs without changing it; 7 starts the image
     * editor.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 4 && !is3DEffectSelected()) {
            resetTabToPrevPos();
            return;
        }
        // Reselection is left to onTabReselected.
        if (selectedTabPosition == tab.getPosition()) {
            return;
        }
        int position = tab.getPosition();
        int index = 0;
        switch (position) {
            case 0:
                selectedTabPosition = 0;
                openFragment(new ThemeListFragment());
                break;
            case 1:
                {
                    selectedTabPosition = 1;
                    Fragment fragment = new MusicFragment();
                    // The music fragment starts from the current path, title and duration.
                    Bundle bundle = new Bundle();
                    bundle.putString("music_path", musicFilePath);
                    bundle.putString("music_title", musicFileTitle);
                    bundle.putFloat("music_duration", musicDuration);
                    fragment.setArguments(bundle);
                    openFragment(fragment);
                    break;
                }
            case 2:
                try {
                    if (isClickEnabled) {
                        isClickEnabled = false;
                        if (ActivityUtils.isContextAlive(this)) {
                            getString(com.digitalmarketing.slideshowmaker.R.string.video_edit_opt_time);
                            TimeDialogFragment timeDialog = new TimeDialogFragment();
                            timeDialog.show(getSupportFragmentManager(), timeDialog.getTag());
                        }
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VideoEditorActivity.this.isClickEnabled = true;
                        }
                    }, 500L);
                    break;
                } catch (Throwable e) {
                    ActivityUtils.logException(new Throwable(StringUtils.concatWithThrowable("VIDEO_EDIT_OPT_TIME: ", e)));
                    break;
                }
            case 3:
                {
                    // Without a saved frame, the frame selection in ProjectConfig is reset before
                    // the fragment reads it.
                    if (slideShowJson.getFrameFilePath() == null || slideShowJson.getFrameFilePath().equals("")) {
                        ProjectConfig.getInstance().name = "";
                        ProjectConfig.getInstance().inPoint = 0;
                    }
                    String framesFolder = ProjectConfig.getFramesFolderPath(this);
                    String[] assetNames = new String[0];
                    try {
                        assetNames = getAssets().list("frame");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Copies any frame asset that is not yet in the frames folder.
                    if (assetNames != null) {
                        int length = assetNames.length;
                        for (; index < length; index++) {
                            String assetName = assetNames[index];
                            String fileName = String.valueOf(new File(assetName));
                            // Each target is the frames folder plus the asset name, e.g.
                            // frame/f1.png goes to <frames folder>/f1.png.
                            String targetPath = StringUtils.appendTwoAndBuild(StringUtils.builder(framesFolder), File.separator, fileName);
                            if (!new File(targetPath).exists()) {
                                FileUtils2.copyAssetFile(this, fileName, "frame", framesFolder);
                            }
                        }
                    }
                    selectedTabPosition = 3;
                    openFragment(new FrameFragment());
                    break;
                }
            case 4:
                {
                    // The background tab opens only for a 3D effect, checked above, and within the
                    // debounce window.
                    if (isClickEnabled) {
                        isClickEnabled = false;
                        selectedTabPosition = 4;
                        openFragment(new BackgroundFragment());
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VideoEditorActivity.this.isClickEnabled = true;
                        }
                    }, 500L);
                    break;
                }
            case 5:
                try {
                    if (isClickEnabled) {
                        isClickEnabled = false;
                        selectedTabPosition = 5;
                        openFragment(new AnimationFragment());
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VideoEditorActivity.this.isClickEnabled = true;
                        }
                    }, 500L);
                    break;
                } catch (Throwable e) {
                    ActivityUtils.logException(new Throwable(StringUtils.concatWithThrowable("VIDEO_EDIT_OPT_TIME: ", e)));
                    break;
                }
            case 6:
                {
                    if (isClickEnabled) {
                        isClickEnabled = false;
                        if (ActivityUtils.isContextAlive(this)) {
                            getString(com.digitalmarketing.slideshowmaker.R.string.video_edit_opt_ratio);
                            VideoRatioDialogFragment ratioDialog = new VideoRatioDialogFragment();
                            ratioDialog.show(getSupportFragmentManager(), ratioDialog.getTag());
                        }
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VideoEditorActivity.this.isClickEnabled = true;
                        }
                    }, 500L);
                    break;
                }
            case 7:
                {
                    Intent intent = new Intent(this, BaseFragmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("video_json", slideShowJson);
                    bundle.putBoolean("is_edit", true);
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 13);
                    startActivityForResult(intent, 123);
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onVideoSizeChanged(VideoSize size) {
        Player.Listener.super.onVideoSizeChanged(size);
    }

    @Override
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }

    /**
     * Sets a solid colour behind the preview, only for a 3D effect.
     */
    @Override
    public void onBackgroundColorSelected(int color) {
        if (!is3DEffectSelected()) {
            return;
        }
        backgroundColor = color;
        iPreview.setBackgroundColor(color);
        int compressed = ProjectConfig.compressedToJpg;
        // Frames are regenerated only for a non-black colour while compressedToJpg is non-zero;
        // picking black leaves the flag as it is.
        if (color != -16777216 && compressed != 0) {
            ProjectConfig.compressedToJpg = 0;
            generateFrames(true);
        }
        int compressedAfter = ProjectConfig.compressedToJpg;
    }

    /**
     * Shows the non-cancelable progress dialog for FFmpeg; its views are what updateExportProgress
     * writes to.
     */
    public final void showExportingDialog() {
        if (ActivityUtils.isContextAlive(this)) {
            try {
                View view = getLayoutInflater()
                        .inflate(com.digitalmarketing.slideshowmaker.R.layout.dialog_exporting, null);
                exportProgressBar = (ProgressBar) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.progressBar);
                exportProgressText = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtProgress);
                AlertDialog.Builder builder = new AlertDialog.Builder(this, com.digitalmarketing.slideshowmaker.R.style.CustomAlertDialogStyle);
                builder.setCancelable(false);
                builder.setView(view);
                builder.setNegativeButton(com.digitalmarketing.slideshowmaker.R.string.btn_cancel,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        VideoEditorActivity.this.isExporting = false;
                        try {
                            AtomicLong executionCounter = FFmpeg.executionIdCounter;
                            // The cancel button stops the native FFmpeg run and deletes the
                            // partial output; the completion callback then gets the cancel code
                            // and only clears isExporting.
                            Config.nativeFFmpegCancel(0L);
                            FileUtils2.deleteFile(VideoEditorActivity.this.outputFilePath);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
                (exportDialog = builder.show()).getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(ContextCompat.getColor(this,
                        com.digitalmarketing.slideshowmaker.R.color.alert_dialog_negative_btn_text_color));
                exportDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this,
                        com.digitalmarketing.slideshowmaker.R.color.alert_dialog_negative_btn_text_color));
                exportDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(this,
                        com.digitalmarketing.slideshowmaker.R.color.alert_dialog_negative_btn_text_color));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An animation change reloads the preview from editorConfig without regenerating frames;
     * playback starts through loadPreview's startPreview.
     */
    @Override
    public void onAnimationChanged() {
        isPreviewStopped = false;
        sbPlayTime.setEnabled(false);
        loadPreview();
    }

    /**
     * Offers the upgrade for the pro features in use: type 1 the zoom animation with the theme
     * section hidden, 2 zoom and theme with the theme thumbnail, 3 the theme only. Unlock opens
     * the purchase screen. A dialog already showing is left alone.
     */
    public void showTryForFreeDialog(int type, String zoomTypeName) {
        try {
            if (ActivityUtils.isContextAlive(this)) {
                Dialog currentDialog = tryForFreeDialog;
                if (currentDialog != null && currentDialog.isShowing()) {
                    return;
                }
                View view = LayoutInflater.from(this)
                        .inflate(com.digitalmarketing.slideshowmaker.R.layout.dialog_try_for_free, null);
                ImageView btnCloseDialog = (ImageView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnCloseDialog);
                LinearLayout layAnimation = (LinearLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.layAnimation);
                TextView animName = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.animName);
                ((LinearLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.layTransition))
                        .setVisibility(View.GONE);
                LinearLayout layTheme = (LinearLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.layTheme);
                ImageView stickerThumbTheme = (ImageView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.stickerThumbTheme);
                TextView themeName = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.themeName);
                ProjectConfig config = editorConfig;
                String name;
                if (config != null) {
                    ThemeType theme = config.selectedLayer;
                    if (theme != null) {
                        int themeType = theme.getType();
                        if (themeType != 0) {
                            if (themeType != 1) {
                                if (themeType == 2) {
                                    name = theme.findThemeNameFromType();
                                } else {
                                    name = "";
                                }
                            } else if (theme.getThemes3D() != null && theme.isSelected()) {
                                name = theme.findThemeNameFromType();
                            } else {
                                name = "";
                            }
                        } else if (theme.getThemes() != null && theme.isSelected()) {
                            name = theme.findThemeNameFromType();
                        } else {
                            name = "";
                        }
                    } else {
                        name = "";
                    }
                } else {
                    name = "";
                }
                if (name != null && !name.isEmpty()) {
                    themeName.setText(name);
                }
                FrameLayout btnUnlockAll = (CardView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnUnlockAll);
                TextView btnStayFree = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnStayFree);
                int defaultDrawable = com.digitalmarketing.slideshowmaker.R.drawable.ic_video_none;
                // Type 2 leaves the theme section as the layout defines it and loads the selected
                // theme's thumbnail into it.
                if (type == 2) {
                    layAnimation.setVisibility(View.VISIBLE);
                    int themeDrawable = getThemeDrawable();
                    int drawableRes = themeDrawable != 0 ? themeDrawable : defaultDrawable;
                    ImageLoader loader = imageLoader;
                    RequestListener listener = new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            Drawable drawable = (Drawable) resource;
                            return false;
                        }
                    };
                    ((GlideImageLoader) loader).loadResource(stickerThumbTheme, drawableRes, listener);
                } else if (type == 1) {
                    layAnimation.setVisibility(View.VISIBLE);
                    layTheme.setVisibility(View.GONE);
                } else if (type == 3) {
                    layTheme.setVisibility(View.VISIBLE);
                    layAnimation.setVisibility(View.GONE);
                    int themeDrawable = getThemeDrawable();
                    int drawableRes = themeDrawable != 0 ? themeDrawable : defaultDrawable;
                    ImageLoader loader = imageLoader;
                    RequestListener listener = new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            Drawable drawable = (Drawable) resource;
                            return false;
                        }
                    };
                    ((GlideImageLoader) loader).loadResource(stickerThumbTheme, drawableRes, listener);
                }
                if (zoomTypeName != null && !zoomTypeName.isEmpty()) {
                    animName.setText(zoomTypeName);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this, com.digitalmarketing.slideshowmaker.R.style.CustomPremiumAlertDialogStyle);
                builder.setView(view);
                (tryForFreeDialog = builder.create()).show();
                tryForFreeDialog.setCanceledOnTouchOutside(false);
                btnCloseDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VideoEditorActivity.this.tryForFreeDialog.dismiss();
                    }
                });
                btnUnlockAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VideoEditorActivity activity = VideoEditorActivity.this;
                        int defaultAction = VideoEditorActivity.DEFAULT_ACTION;
                        activity.openPurchaseScreen("editor_save");
                    }
                });
                btnStayFree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        VideoEditorActivity.this.tryForFreeDialog.dismiss();
                        Activity activity = VideoEditorActivity.this;
                        Toast.makeText(activity,
                                activity.getString(com.digitalmarketing.slideshowmaker.R.string.try_for_free_dialog_msg_text),
                                Toast.LENGTH_LONG).show();
                        // Stay free removes the pro parts: types 1 and 2 turn zoom off with factor
                        // 1 and type 0, types 2 and 3 switch the theme to NONE, which regenerates
                        // frames through onThemeSelected.
                        int dialogType = type;
                        if (dialogType == 2) {
                            VideoEditorActivity editor = VideoEditorActivity.this;
                            editor.isZoomChecked = false;
                            editor.zoomType = 0;
                            editor.zoomValue = 1.0F;
                            ProjectConfig config = editor.editorConfig;
                            config.isLocked = false;
                            config.volume = 1.0F;
                            config.positionX = 0;
                            config.speed = 1.0F;
                            config.positionY = 0;
                            SlideShowJson json = editor.slideShowJson;
                            if (json != null) {
                                json.setZoomChecked(false);
                                VideoEditorActivity valueEditor = VideoEditorActivity.this;
                                valueEditor.slideShowJson.setZoomValue(valueEditor.zoomValue);
                                VideoEditorActivity typeEditor = VideoEditorActivity.this;
                                typeEditor.slideShowJson.setCurrZoomType(typeEditor.zoomType);
                                VideoEditorActivity.this.autoSave();
                            }
                            ArrayList list = new ArrayList<>(Arrays.asList(StickerTheme.values()));
                            VideoEditorActivity.this.onThemeSelected(new ThemeType((StickerTheme) list.get(0)), 0, "NONE");
                        } else if (dialogType == 1) {
                            VideoEditorActivity editor = VideoEditorActivity.this;
                            editor.isZoomChecked = false;
                            editor.zoomType = 0;
                            editor.zoomValue = 1.0F;
                            ProjectConfig config = editor.editorConfig;
                            config.isLocked = false;
                            config.volume = 1.0F;
                            config.positionX = 0;
                            config.speed = 1.0F;
                            config.positionY = 0;
                            SlideShowJson json = editor.slideShowJson;
                            if (json != null) {
                                json.setZoomChecked(false);
                                VideoEditorActivity valueEditor = VideoEditorActivity.this;
                                valueEditor.slideShowJson.setZoomValue(valueEditor.zoomValue);
                                VideoEditorActivity typeEditor = VideoEditorActivity.this;
                                typeEditor.slideShowJson.setCurrZoomType(typeEditor.zoomType);
                                VideoEditorActivity.this.autoSave();
                            }
                        } else if (dialogType == 3) {
                            ArrayList list = new ArrayList<>(Arrays.asList(StickerTheme.values()));
                            VideoEditorActivity.this.onThemeSelected(new ThemeType((StickerTheme) list.get(0)), 0, "NONE");
                        }
                        // The animation and theme fragments, when open, refresh their selection so
                        // they match the reset state.
                        if (ActivityUtils.isContextAlive(VideoEditorActivity.this)) {
                            FragmentManager supportFragmentManager = VideoEditorActivity.this.getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                AnimationFragment animationFragment = (AnimationFragment) supportFragmentManager.findFragmentByTag(AnimationFragment.class.getName());
                                if (animationFragment != null) {
                                    animationFragment.refreshSelection();
                                }
                            }
                        }
                        if (ActivityUtils.isContextAlive(VideoEditorActivity.this)) {
                            FragmentManager supportFragmentManager = VideoEditorActivity.this.getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                ThemeListFragment themeFragment = (ThemeListFragment) supportFragmentManager.findFragmentByTag(ThemeListFragment.class.getName());
                                if (themeFragment != null) {
                                    FontThemeAdapter adapter = themeFragment.adapter;
                                    if (adapter != null) {
                                        adapter.selectItem(0, themeFragment.requestHelper.getThemeNames());
                                        themeFragment.themeList.scrollToPosition(0);
                                    }
                                }
                            }
                        }
                    }
                });
                if (getResources() != null && getResources().getDisplayMetrics() != null) {
                    int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
                    Dialog dialog = tryForFreeDialog;
                    if (dialog != null && dialog.getWindow() != null) {
                        // Width is 90% of the screen, e.g. 972 pixels on a 1080-pixel screen; -2
                        // lets the height wrap its content.
                        tryForFreeDialog.getWindow().setLayout(dialogWidth, -2);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a preset background index and clears gradient and colour; a compressedToJpg of 1 is
     * cleared and frames are regenerated in the background.
     */
    @Override
    public void onBackgroundIndexSelected(int index) {
        if (!is3DEffectSelected()) {
            return;
        }
        ProjectConfig.backgroundIndex = index;
        ProjectConfig.gradientIndex = -1;
        ProjectConfig.backgroundColor = 0;
        if (ProjectConfig.compressedToJpg == 1) {
            ProjectConfig.compressedToJpg = 0;
            generateFrames(true);
        }
    }

    /**
     * Reuses one spinner dialog: created on first use, shown again with the new message when
     * hidden, and left unchanged, message included, while already showing.
     */
    public void showProgressDialog(String message) {
        ProgressDialog dialog = progressDialog;
        if (dialog == null) {
            (progressDialog = new ProgressDialog(this, com.digitalmarketing.slideshowmaker.R.style.RoundedProgressDialog))
                    .setMessage(message);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else if (!dialog.isShowing()) {
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    /**
     * The reward dialog for removing the watermark, with watch-video, purchase and close buttons
     * whose listeners get this activity. It sets purchaseSource to 1 and keeps its spinner in
     * progressRewardRetry for the ad callbacks.
     */
    public void showPurchaseDialog() {
        try {
            purchaseSource = 1;
            if (ActivityUtils.isContextAlive(this)) {
                Dialog currentDialog = purchaseDialog;
                if (currentDialog != null && currentDialog.isShowing()) {
                    return;
                }
                View view = LayoutInflater.from(this)
                        .inflate(com.digitalmarketing.slideshowmaker.R.layout.dialog_purchase_new, null);
                FrameLayout btnWatchVideo = (CardView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnWatchVideo);
                FrameLayout btnPurchase = (CardView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnPurchase);
                ImageView purchaseDialogIcon = (ImageView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.purchaseDialogIcon);
                ImageView btnClose = (ImageView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnClose);
                progressRewardRetry = (ProgressBar) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.progressRewardRetry);
                TextView dialogTitle = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.dialogTitle);
                TextView purchaseDialogSubTitle = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.purchaseDialogSubTitle);
                TextView purchaseDialogNote = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.purchaseDialogNote);
                ((TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.dialogSubTitle)).setVisibility(View.GONE);
                purchaseDialogIcon.setImageResource(com.digitalmarketing.slideshowmaker.R.drawable.ic_premium_remove_watermark);
                dialogTitle.setText(com.digitalmarketing.slideshowmaker.R.string.remove_watermark);
                purchaseDialogSubTitle.setText(com.digitalmarketing.slideshowmaker.R.string.terms_n_title_remove_wm);
                String terms = getString(com.digitalmarketing.slideshowmaker.R.string.terms_n_cond_for_watermark_remove);
                SpannableString spannableTerms = new SpannableString(terms);
                if (spannableTerms.length() > 0) {
                    String noteText = getString(com.digitalmarketing.slideshowmaker.R.string.note_text);
                    try {
                        // The red span runs from the note label's position to index
                        // noteText.length(), which covers the label when the terms text starts
                        // with it; a missing label gives -1, setSpan throws and plain text is
                        // shown.
                        spannableTerms.setSpan(new ForegroundColorSpan(Color.RED), terms.indexOf(noteText), noteText.length(), 0);
                        purchaseDialogNote.setText(spannableTerms);
                    } catch (Exception e) {
                        purchaseDialogNote.setText(terms);
                        e.printStackTrace();
                    }
                } else {
                    purchaseDialogNote.setText(terms);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this, com.digitalmarketing.slideshowmaker.R.style.CustomPremiumAlertDialogStyle);
                builder.setView(view);
                (purchaseDialog = builder.create()).show();
                purchaseDialog.setCanceledOnTouchOutside(false);
                btnClose.setOnClickListener(new PurchaseCloseClickListener(this));
                btnPurchase.setOnClickListener(new PurchaseClickListener(this));
                btnWatchVideo.setOnClickListener(new WatchVideoClickListener(this));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Records gradient mode (backgroundType 3) with the given index and clears colour and pattern;
     * no frames are regenerated here.
     */
    @Override
    public void onGradientIndexSelected(int index) {
        if (!is3DEffectSelected()) {
            return;
        }
        ProjectConfig.backgroundType = 3;
        ProjectConfig.gradientIndex = index;
        ProjectConfig.backgroundColor = 0;
        ProjectConfig.patternIndex = -1;
    }

    /**
     * Quality picker: full HD and HD need a purchase and otherwise open the purchase screen; SD is
     * open to all. A choice sets exportQuality and isExporting, stops the preview and starts the
     * export chain.
     */
    public final void showSaveDialog() {
        try {
            View view = getLayoutInflater().inflate(com.digitalmarketing.slideshowmaker.R.layout.dialog_save, null);
            LinearLayout linearLayVideo = (LinearLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.linearLayVideo);
            ((LinearLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.linearLayImage)).setVisibility(View.GONE);
            linearLayVideo.setVisibility(View.VISIBLE);
            ImageView btnClose = (ImageView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnClose);
            ImageView proLabelFullHD = (ImageView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.ProLabelFullHD);
            ImageView proLabelHD = (ImageView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.ProLabelHD);
            if (!AppPreferences.getInstance().isPurchased()) {
                proLabelFullHD.setVisibility(View.VISIBLE);
                proLabelHD.setVisibility(View.VISIBLE);
            }
            FrameLayout cardFullHDVideo = (CardView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.cardFullHDVideo);
            FrameLayout cardHDVideo = (CardView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.cardHDVideo);
            FrameLayout cardSDVideo = (CardView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.cardSDVideo);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoEditorActivity.this.saveDialog.dismiss();
                }
            });
            cardFullHDVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoEditorActivity.this.saveDialog.dismiss();
                    if (AppPreferences.getInstance().isPurchased()) {
                        VideoEditorActivity activity = VideoEditorActivity.this;
                        activity.exportQuality = 0;
                        // The background is captured first unless compressedToJpg is 1, in which
                        // case the chain starts at prepareAndJoinVideo.
                        int compressed = ProjectConfig.compressedToJpg == 1 ? 1 : 0;
                        activity.isExporting = true;
                        activity.stopPreview();
                        if (compressed == 0) {
                            VideoEditorActivity.saveBackgroundImage(VideoEditorActivity.this);
                        } else {
                            VideoEditorActivity.prepareAndJoinVideo(VideoEditorActivity.this);
                        }
                    } else {
                        VideoEditorActivity.this.openPurchaseScreen("editor_save");
                    }
                }
            });
            cardHDVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoEditorActivity.this.saveDialog.dismiss();
                    if (AppPreferences.getInstance().isPurchased()) {
                        VideoEditorActivity activity = VideoEditorActivity.this;
                        activity.exportQuality = 1;
                        int compressed = ProjectConfig.compressedToJpg == 1 ? 1 : 0;
                        activity.isExporting = true;
                        activity.stopPreview();
                        if (compressed == 0) {
                            VideoEditorActivity.saveBackgroundImage(VideoEditorActivity.this);
                        } else {
                            VideoEditorActivity.prepareAndJoinVideo(VideoEditorActivity.this);
                        }
                    } else {
                        VideoEditorActivity.this.openPurchaseScreen("editor_save");
                    }
                }
            });
            // SD skips the purchase check.
            cardSDVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoEditorActivity.this.saveDialog.dismiss();
                    VideoEditorActivity activity = VideoEditorActivity.this;
                    activity.exportQuality = 2;
                    int compressed = ProjectConfig.compressedToJpg == 1 ? 1 : 0;
                    activity.isExporting = true;
                    activity.stopPreview();
                    if (compressed == 0) {
                        VideoEditorActivity.saveBackgroundImage(VideoEditorActivity.this);
                    } else {
                        VideoEditorActivity.prepareAndJoinVideo(VideoEditorActivity.this);
                    }
                }
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(this, com.digitalmarketing.slideshowmaker.R.style.CustomSaveAlertDialogStyle);
            builder.setView(view);
            (saveDialog = builder.create()).setCanceledOnTouchOutside(false);
            saveDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The show argument does not change the outcome: the watermark is visible unless removed,
     * purchased or disabled remotely.
     */
    public final void updateWatermarkVisibility(boolean show, boolean removed) {
        if (!AppPreferences.getInstance().isPurchased() && RemoteConfigHelper.getInstance().isWatermarkEnabled()) {
            if (removed) {
                layWatermark.setVisibility(View.GONE);
            } else if (show) {
                layWatermark.setVisibility(View.VISIBLE);
            } else {
                layWatermark.setVisibility(View.VISIBLE);
            }
        } else {
            layWatermark.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the FFmpeg arguments asynchronously behind the exporting dialog. A log callback turns
     * FFmpeg's progress lines into a percentage, and the completion callback handles success (0),
     * cancellation (255) and any other code as failure.
     */
    public final void executeCommand(String[] command, int height, int width, String outputPath) {
        if (ActivityUtils.isContextAlive(this)) {
            try {
                Arrays.toString(command);
                Config.d();
                // Each log message is handled on the UI thread, and only while ActivityUtils
                // reports the context alive.
                Config.a = new LogCallback() {
                    @Override
                    public void apply(LogMessage message) {
                        if (ActivityUtils.isContextAlive(VideoEditorActivity.this)) {
                            VideoEditorActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String text = message.text;
                                    if (text != null && !text.isEmpty()) {
                                        VideoEditorActivity activity = VideoEditorActivity.this;
                                        String logText = message.text;
                                        int defaultAction = VideoEditorActivity.DEFAULT_ACTION;
                                        // Progress is the "time=" of the FFmpeg log against the video duration.
                                        Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]*");
                                        Scanner scanner = new Scanner(logText);
                                        int progress;
                                        try {
                                            String time = scanner.findWithinHorizon(pattern, 0);
                                            if (time != null) {
                                                String[] parts = time.split(":");
                                                if (activity.videoDuration != 0.0F) {
                                                    // time=00:01:30.50 gives 0 × 3600 + 1 × 60 + 30.5 =
                                                    // 90.5 s, which is 50% of a 181 s video; a line
                                                    // without time= or an unparsable value gives 0.
                                                    int hoursInSeconds = Integer.parseInt(parts[0]) * 3600;
                                                    progress = (int) ((Integer.parseInt(parts[1]) * 60 + hoursInSeconds
                                                            + Float.parseFloat(parts[2])) / activity.videoDuration * 100.0F);
                                                } else {
                                                    progress = (int) 0.0F;
                                                }
                                            } else {
                                                progress = (int) 0.0F;
                                            }
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                            progress = (int) 0.0F;
                                        }
                                        VideoEditorActivity editor = VideoEditorActivity.this;
                                        // Only non-decreasing values are shown, capped at 98 until
                                        // the success callback sets 100.
                                        if (progress >= editor.exportProgress) {
                                            editor.exportProgress = progress;
                                            VideoEditorActivity.updateExportProgress(editor, progress > 98 ? 98 : progress);
                                        }
                                    }
                                }
                            });
                        }
                    }
                };
                hideProgressDialog();
                exportProgress = 0;
                showExportingDialog();
                exportStartTime = System.currentTimeMillis();
                // The preview timer is stopped and its onFinish pauses the music before FFmpeg
                // starts.
                CountDownTimer timer = this.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                    this.countDownTimer.onFinish();
                    this.countDownTimer = null;
                }
                FFmpeg.executeAsync(command, new ExecuteCallback() {
                    @Override
                    public void apply(long executionId, int returnCode) {
                        // Success: the bar shows 100, the output path and size are kept, and
                        // VideoExportTask runs on ExecutorTask with SaveVideoResult as its result
                        // callback.
                        if (returnCode == 0) {
                            VideoEditorActivity.updateExportProgress(VideoEditorActivity.this, 100);
                            VideoEditorActivity activity = VideoEditorActivity.this;
                            activity.exportProgress = 0;
                            activity.exportEndTime = System.currentTimeMillis();
                            AppCompatDialog dialog = VideoEditorActivity.this.exportDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            VideoEditorActivity editor = VideoEditorActivity.this;
                            editor.exportedFilePath = outputPath;
                            editor.exportWidth = width;
                            editor.exportHeight = height;
                            try {
                                VideoExportTask work = new VideoExportTask(editor);
                                SaveVideoResult result = new SaveVideoResult(editor);
                                ExecutorTask task = new ExecutorTask<>();
                                task.backgroundTask = work;
                                task.resultCallback = result;
                                task.errorCallback = null;
                                task.execute();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            VideoEditorActivity timeEditor = VideoEditorActivity.this;
                            long exportSeconds = (timeEditor.exportEndTime - timeEditor.exportStartTime) / 1000L;
                        } else if (returnCode == 255) {
                            VideoEditorActivity.this.isExporting = false;
                        } else {
                            AppCompatDialog dialog = VideoEditorActivity.this.exportDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            VideoEditorActivity activity = VideoEditorActivity.this;
                            activity.isExporting = false;
                            activity.playPreview();
                            FileUtils2.deleteFile(VideoEditorActivity.this.outputFilePath);
                            VideoEditorActivity editor = VideoEditorActivity.this;
                            editor.showAlert(editor.getString(com.digitalmarketing.slideshowmaker.R.string.err_process_video),
                                    VideoEditorActivity.this.getString(com.digitalmarketing.slideshowmaker.R.string.error));
                        }
                    }
                });
            } catch (Throwable e) {
                e.getMessage();
                e.printStackTrace();
                hideProgressDialog();
            }
        }
    }

    /**
     * Clears music from the activity and the saved project and stops the player. The audio list
     * file stays, but saveImageToVideo adds it only when musicFilePath is set.
     */
    @Override
    public void onMusicRemoved() {
        musicFilePath = null;
        musicDuration = 0.0F;
        btnMute.setVisibility(View.GONE);
        btnRepeatMusic.setVisibility(View.GONE);
        try {
            slideShowJson.setMusicFilePath("");
            autoSave();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.stop();
        }
    }

    /**
     * Sizes the preview card to x / y (16:9 gives about 1.78) and fits ProjectConfig's export
     * canvas to the same ratio.
     */
    public final void updatePreviewSize() {
        MyCardViewNew preview = layPreview;
        float x = aspectX;
        float y = aspectY;
        preview.setAspectRatio(x / y, x, y);
        ProjectConfig.fitCanvasToAspect(aspectX, aspectY);
        int currentWidth = ProjectConfig.canvasWidth;
        int currentHeight = ProjectConfig.canvasHeight;
    }

    @Override
    public void onMusicFragmentClosed() {}

    /**
     * Stores a pattern index and clears colour and gradient; no frames are regenerated here.
     */
    @Override
    public void onPatternIndexSelected(int index) {
        if (!is3DEffectSelected()) {
            return;
        }
        ProjectConfig.patternIndex = index;
        ProjectConfig.backgroundColor = 0;
        ProjectConfig.gradientIndex = -1;
    }

    @Override
    public void onImagesReplaced(ArrayList<DesignJson> list) {}

    @Override
    public void onImagesChanged(ArrayList<DesignJson> list) {}

    @Override
    public void onImageUpdated(DesignJson item) {}

    /**
     * Finishes the project record off the UI thread: stores the sample video path and a non-zero
     * music duration in slideShowJson, then autoSave writes it, with a progress dialog shown
     * around the work.
     */
    public class ExportProjectTask extends AsyncTask {
        public ExportProjectTask() {}

        @Override
        public Object doInBackground(Object[] params) {
            String[] args = (String[]) params;
            VideoEditorActivity.this.slideShowJson.setSampleVideo(ProjectConfig.sampleVideoPath);
            VideoEditorActivity activity = VideoEditorActivity.this;
            float duration = activity.musicDuration;
            // A zero duration, as after music removal, leaves the saved duration unchanged.
            if (duration != 0.0) {
                activity.slideShowJson.setMusicDurationInSec(duration);
            }
            VideoEditorActivity.this.slideShowJson.toStringForDisplay();
            VideoEditorActivity.this.autoSave();
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute((String) result);
            if (!VideoEditorActivity.this.isDestroyed()) {
                VideoEditorActivity.this.hideProgressDialog();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            VideoEditorActivity.this.showProgressDialog("Exporting your project");
        }
    }

    /**
     * Writes the front-layer capture and then, on the UI thread, checks that the music opens
     * before calling saveImageToVideo; the progress dialog from onPreExecute is hidden later by
     * executeCommand.
     */
    public class SaveWatermarkTask extends AsyncTask {
        public SaveWatermarkTask() {}

        @Override
        public Object doInBackground(Object[] params) {
            Bitmap[] bitmaps = (Bitmap[]) params;
            VideoEditorActivity activity = VideoEditorActivity.this;
            // Saved as PNG to ProjectConfig's temp image file, the path saveImageToVideo checks
            // for an overlay.
            return FileUtils2.saveBitmap(activity, bitmaps[0], ProjectConfig.getTempImageFile(activity), Bitmap.CompressFormat.PNG);
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute((String) result);
            if (ActivityUtils.isContextAlive(VideoEditorActivity.this)) {
                String audioPath = FileUtils2.resolveAudioPath(VideoEditorActivity.this.musicFilePath);
                if (audioPath != null && !audioPath.isEmpty()) {
                    try {
                        VideoEditorActivity activity = VideoEditorActivity.this;
                        activity.isAudioFound = true;
                        activity.metadataRetriever.setDataSource(audioPath);
                    } catch (Exception e) {
                        VideoEditorActivity.this.isAudioFound = false;
                        e.printStackTrace();
                    }
                    VideoEditorActivity activity = VideoEditorActivity.this;
                    if (activity.isAudioFound) {
                        activity.saveImageToVideo();
                    } else {
                        activity.showAlert(activity.getString(com.digitalmarketing.slideshowmaker.R.string.err_audio_not_found),
                                VideoEditorActivity.this.getString(com.digitalmarketing.slideshowmaker.R.string.alert));
                    }
                } else {
                    VideoEditorActivity.this.saveImageToVideo();
                }
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (ActivityUtils.isContextAlive(VideoEditorActivity.this)) {
                VideoEditorActivity activity = VideoEditorActivity.this;
                activity.showProgressDialog(activity.getString(com.digitalmarketing.slideshowmaker.R.string.save_image_msg));
            }
        }
    }

    /**
     * Writes the background capture as JPEG to the temp background file, then continues with
     * prepareAndJoinVideo unless the activity is destroyed or gone.
     */
    public class SaveBackgroundTask extends AsyncTask {
        public SaveBackgroundTask() {}

        @Override
        public Object doInBackground(Object[] params) {
            Bitmap[] bitmaps = (Bitmap[]) params;
            VideoEditorActivity activity = VideoEditorActivity.this;
            return FileUtils2.saveBitmap(activity, bitmaps[0], ProjectConfig.getTempBackgroundFile(activity), Bitmap.CompressFormat.JPEG);
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute((String) result);
            if (!VideoEditorActivity.this.isDestroyed() && ActivityUtils.isContextAlive(VideoEditorActivity.this)) {
                VideoEditorActivity.prepareAndJoinVideo(VideoEditorActivity.this);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (ActivityUtils.isContextAlive(VideoEditorActivity.this)) {
                VideoEditorActivity activity = VideoEditorActivity.this;
                activity.showProgressDialog(activity.getString(com.digitalmarketing.slideshowmaker.R.string.save_image_msg));
            }
        }
    }

    /**
     * Drives the seek bar during preview: each tick adds one to tickCount on the UI thread and
     * posts ProgressTickRunnable; finishing pauses the music. tickCount starts at 0 for each new
     * timer, so the bar restarts from 1 on the first tick.
     */
    public class PreviewCountDownTimer extends CountDownTimer {
        public final int[] tickCount = {0};

        public PreviewCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            VideoEditorActivity activity = VideoEditorActivity.this;
            int defaultAction = VideoEditorActivity.DEFAULT_ACTION;
            activity.pauseMusic();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Activity activity = VideoEditorActivity.this;
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PreviewCountDownTimer timer = PreviewCountDownTimer.this;
                            // The count is read and raised on the UI thread only, since every tick
                            // posts there first.
                            int[] count = timer.tickCount;
                            count[0]++;
                            VideoEditorActivity.this.sbPlayTime.setProgress(count[0]);
                            VideoEditorActivity editor = VideoEditorActivity.this;
                            editor.runOnUiThread(new ProgressTickRunnable(editor));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Frame rendering used after background changes: a busy dialog in onPreExecute, FrameGenerator
     * in the background, then loadPreview unless the activity was destroyed.
     */
    public class BackgroundFramesTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] params) {
            String[] args = (String[]) params;
            try {
                VideoEditorActivity.this.runOnUiThread(new BackgroundTaskRunnable(this));
            } catch (Throwable e) {
                ActivityUtils.logException(e);
                e.printStackTrace();
            }
            VideoEditorActivity activity = VideoEditorActivity.this;
            if (activity.editorConfig.selectedLayer != null) {
                // isCancelled() is read once when the call starts and passed by value, so a later
                // cancel does not reach this call.
                FrameGenerator.generate(activity, ProjectConfig.getImagesFolderPath(activity), VideoEditorActivity.this.selectedImages,
                        isCancelled());
            } else {
                // Without a theme the frames are marked ready and an error alert is shown instead
                // of rendering.
                activity.isFramesReady = true;
                Dialog dialog = activity.confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    VideoEditorActivity.this.confirmDialog.dismiss();
                }
                VideoEditorActivity editor = VideoEditorActivity.this;
                editor.showAlert(editor.getString(com.digitalmarketing.slideshowmaker.R.string.err_process_video),
                        VideoEditorActivity.this.getString(com.digitalmarketing.slideshowmaker.R.string.error));
            }
            return null;
        }

        /**
         * The busy dialog lives in confirmDialog, so it is closed here before the preview reloads.
         */
        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute((String) result);
            if (!VideoEditorActivity.this.isDestroyed()) {
                VideoEditorActivity activity = VideoEditorActivity.this;
                activity.isFramesReady = true;
                activity.isPreviewStopped = false;
                activity.sbPlayTime.setEnabled(false);
                Dialog dialog = VideoEditorActivity.this.confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    VideoEditorActivity.this.confirmDialog.dismiss();
                }
                VideoEditorActivity.this.loadPreview();
            }
        }

        /**
         * If another dialog already holds confirmDialog, no busy dialog is shown for this run.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            VideoEditorActivity activity = VideoEditorActivity.this;
            activity.isFramesReady = false;
            Dialog dialog = activity.confirmDialog;
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            View view = LayoutInflater.from(VideoEditorActivity.this)
                    .inflate(com.digitalmarketing.slideshowmaker.R.layout.dialog_background_custom, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(VideoEditorActivity.this,
                    com.digitalmarketing.slideshowmaker.R.style.CustomAlertDialogStyle);
            builder.setView(view);
            builder.setCancelable(false);
            VideoEditorActivity.this.confirmDialog = builder.create();
            VideoEditorActivity.this.confirmDialog.setCanceledOnTouchOutside(false);
            VideoEditorActivity.this.confirmDialog.show();
        }
    }

    /**
     * Frame rendering used after theme, ratio or image changes, behind the progress dialog, then
     * loadPreview.
     */
    public class FramesTask extends AsyncTask {
        public FramesTask() {}

        @Override
        public Object doInBackground(Object[] params) {
            String[] args = (String[]) params;
            try {
                VideoEditorActivity.this.runOnUiThread(new PreviewTaskRunnable(this));
            } catch (Throwable e) {
                ActivityUtils.logException(e);
                e.printStackTrace();
            }
            String imagesPath = ProjectConfig.getImagesFolderPath(VideoEditorActivity.this);
            // Rendering needs a theme and an images folder; without them the frames are marked
            // ready and an alert shown, and onPostExecute still calls loadPreview, which shows the
            // error view when no frames exist.
            if (VideoEditorActivity.this.editorConfig.selectedLayer != null && imagesPath != null && !imagesPath.isEmpty()) {
                VideoEditorActivity activity = VideoEditorActivity.this;
                FrameGenerator.generate(activity, imagesPath, activity.selectedImages, isCancelled());
            } else {
                VideoEditorActivity activity = VideoEditorActivity.this;
                activity.isFramesReady = true;
                activity.hideProgressDialog();
                VideoEditorActivity editor = VideoEditorActivity.this;
                editor.showAlert(editor.getString(com.digitalmarketing.slideshowmaker.R.string.err_process_video),
                        VideoEditorActivity.this.getString(com.digitalmarketing.slideshowmaker.R.string.error));
            }
            return null;
        }

        /**
         * Unlike BackgroundFramesTask, this result handler hides the progress dialog rather than
         * confirmDialog.
         */
        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute((String) result);
            VideoEditorActivity activity = VideoEditorActivity.this;
            activity.isPreviewStopped = false;
            activity.isFramesReady = true;
            activity.sbPlayTime.setEnabled(false);
            VideoEditorActivity.this.hideProgressDialog();
            VideoEditorActivity.this.loadPreview();
        }

        /**
         * Also loads the first image at immediate priority as the preview's background while
         * frames render.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            VideoEditorActivity activity = VideoEditorActivity.this;
            activity.isFramesReady = false;
            activity.showProgressDialog(activity.getString(com.digitalmarketing.slideshowmaker.R.string.save_image_msg));
            String imagePath = VideoEditorActivity.this.firstImagePath;
            if (imagePath != null && !imagePath.isEmpty()) {
                VideoEditorActivity editor = VideoEditorActivity.this;
                String firstImage = editor.firstImagePath;
                ImageLoader loader = editor.imageLoader;
                RequestListener listener = new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        Drawable drawable = (Drawable) resource;
                        try {
                            String resourceLog = "onResourceReady: resource " + drawable;
                            // The image is forced to 540×540 without filtering, whatever its
                            // ratio; the view then stretches it as a background.
                            Bitmap bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), 540, 540,
                                    false);
                            BitmapDrawable background = new BitmapDrawable(VideoEditorActivity.this.getResources(),
                                    bitmap);
                            VideoEditorActivity.this.iPreviewCustom.setBackground(background);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                };
                SimpleTarget target = new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        Drawable drawable = (Drawable) resource;
                    }
                };
                Priority priority = Priority.IMMEDIATE;
                ((GlideImageLoader) loader).loadDrawable(firstImage, listener, target, priority);
            }
        }
    }

    /**
     * The UI step posted before the frames are rendered (the tree's SwitchRunnable kinds 6/7, from
     * VideoEditorTask): the running frame animations stop, as FramesTask/BackgroundFramesTask do.
     */
    public void onProcessingFinished() {
        // Calls stopAll on the manager's shared INSTANCE and touches no field of this activity,
        // framePlayer included.
        FrameSequenceManager.INSTANCE.stopAll();
    }
}
