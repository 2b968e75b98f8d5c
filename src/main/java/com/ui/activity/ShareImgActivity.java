/*
 * Shows the result screen for a finished video or audio file. It previews the file, shows its
 * duration, size and path, and saves that metadata as a database row. It also offers share, trim,
 * compress and GIF actions, and can open the file full screen. Launch extras decide which file or
 * files and which widgets appear; audio split mode (audio_opt 4) shows two files at once. Each
 * click stores what to do in pendingRequest, pendingAction and actionMode, then goes through the
 * interstitial ad flow, and performPendingAction does the work, either directly for ad-free users
 * or later from the ad callbacks. Results from the trim, GIF and compress screens come back
 * through onActivityResult, which swaps in the new path and refreshes or re-saves the metadata.
 */
package com.ui.activity;

import android.app.ProgressDialog;
import unnamed.AdDisplayMode;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.core.database.providers.BusinessCardContentProvider;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.gms.ads.LoadAdError;
import com.ui.audiovideoeditor.activity.CompressShareActivity;
import com.ui.audiovideoeditor.activity.FullScreenMusicActivity;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;
import com.ui.view.AspectRatioImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import unnamed.AdsManager;
import unnamed.Analytics;
import unnamed.AppConstants;
import unnamed.AppPreferences;
import unnamed.RatingDialog;
import unnamed.ProjectConfig;
import unnamed.ActivityUtils;
import unnamed.ExecutorTask;
import unnamed.BaseActivity;
import unnamed.ContentHelper;
import unnamed.ConvertedAudio;
import unnamed.AudioDao;
import unnamed.FrameSize;
import unnamed.FileUtils2;
import unnamed.GlideImageLoader;
import unnamed.MediaUri;
import unnamed.MediaFileReader;
import unnamed.ImageLoader;
import unnamed.MediaObjectFactory;
import unnamed.AdPlacement;
import unnamed.InterstitialAdCallback;
import unnamed.ShareFileTask;
import unnamed.ShareImgCallback;
import unnamed.VideoDbHelper;
import unnamed.VideoInfo;
import unnamed.VideoTrackFormat;

/**
 * Acts as its own click listener and interstitial-ad callback, so every button press and every ad
 * event returns to methods of this activity.
 */
public class ShareImgActivity extends BaseActivity implements View.OnClickListener, InterstitialAdCallback {

    public static final int defaultOption = 0;
    public ProjectConfig appSettings;
    /**
     * Width and height terms copied into ProjectConfig in onCreate before the aspect ratio is read
     * back from it.
     */
    public float aspectWidthValue = 16.0F;
    public float aspectHeightValue = 9.0F;
    /**
     * Created lazily by showProgressMessage and reused afterwards, so this activity holds at most
     * one progress dialog.
     */
    public ProgressDialog progressDialog;
    public FrameLayout bannerAdContainer;
    public AspectRatioImageView primaryImageView, secondImageView;
    public ImageLoader imageLoader;
    public RatingDialog ratingDialog;
    public ImageView backButton, rateUsButton, homeButton;
    public ImageView playVideoIcon, playGifIcon;
    /**
     * Tells performPendingAction what to open once the ad flow finishes. 0 runs pendingAction. 1
     * opens imagePath in the general full-screen screen, 2 opens videoPath in the music
     * full-screen screen, and 3 opens imagePath there. It is -1 until a click sets it, and values
     * with no case do nothing.
     */
    public int pendingRequest = -1;
    /**
     * Kind of click that queued the work: 1 for home, 2 for back, 3 for the edit and preview taps.
     * Only 3 makes showInterstitialOrRun pass true as its show flag to the ad manager.
     */
    public int actionMode = 0;
    public CardView shareCard, shareNewCard, compressCard, trimCard, gifCard;
    public ContentHelper databaseHelper;
    public VideoDbHelper videoStore;
    public VideoInfo videoInfo;
    public TextView loadingText, secondaryLoadingText;
    public RelativeLayout splitLayout;
    public LinearLayout musicToolLayout, secondMusicToolLayout;
    /**
     * Primary file path from the img_path extra. The edit actions work on it, and it is replaced
     * by the trimmed output after a trim or GIF pre-trim result.
     */
    public String imagePath = null;
    /**
     * The img_path1 extra; the path label shows it, and it is sent as img_path1 to the full-screen
     * screens whichever file they open.
     */
    public String secondImagePath = null;
    /**
     * Second file in split audio mode (vid_path extra). The plain share buttons also fall back to
     * it when imagePath is null.
     */
    public String videoPath = null;
    public String secondVideoPath = null;
    /**
     * Database row id of the primary media record. -1 means no row yet, so the next
     * updateMediaInfo inserts instead of updating.
     */
    public int recordId = -1;
    /**
     * Id of the second file's database row in split audio mode; -1 until inserted.
     */
    private int secondRecordId = -1;
    /**
     * When true, the compress, GIF, trim and old share cards are hidden and only the new share
     * card shows. The launch extra also defaults to true when absent.
     */
    public boolean isFromConvertScreen = true;
    /**
     * Duration in milliseconds from the launch extra or a trim result. It feeds the video info
     * label and is passed on to the editor screens.
     */
    public long videoDuration = 0L;
    public TextView filePathText, fileInfoText, secondFileInfoText, secondFilePathText;
    /**
     * sourceType is 0 for a video result and 1 for an audio one, and audioOption 4 selects split
     * mode with two files. orientation is first read from the intent, then overwritten in onCreate
     * by a value derived from the aspect ratio.
     */
    public int orientation, videoType, sourceType, audioOption;
    /**
     * Track format that launchEditor reads from the file. Its frame size fills videoWidth and
     * videoHeight, which go to the compress screen.
     */
    public VideoTrackFormat mediaInfo = null;
    public float videoWidth;
    public float videoHeight;
    public AudioDao audioStore;
    public ConvertedAudio audioInfo, secondAudioInfo;
    /**
     * Trimmed output path from the trimmer result; it is set together with imagePath.
     */
    public String selectedVideoPath = "";
    /**
     * Editor action chosen by a click: 1 GIF, 2 trim, 3 compress, 4 go home, 12 close this screen.
     * Both performPendingAction and launchEditor read it.
     */
    public int pendingAction;
    public String lastPath = "";

    public ShareImgActivity() {
        ProjectConfig settings = ProjectConfig.instance;
    }

    /**
     * Fills the info and path labels for the current file or files, starts the preview load, and
     * then saves the metadata row. Each info label is the formatted duration followed by the
     * formatted size in parentheses; a part that cannot be obtained is left out, and an empty
     * label is hidden. Errors while reading duration or size are printed and the method carries
     * on, so the path label and preview are still set.
     */
    public final void updateMediaInfo() {

        try {

            // Only 0 (video) and 1 (audio) are handled. Any other sourceType leaves the labels
            // untouched and also skips the save step after the switch.
            switch (sourceType) {
                // VIDEO
                case 0: {

                    if (imagePath != null) {
                        try {

                            StringBuilder info = new StringBuilder();
                            // Video duration comes from the videoDuration field, not from the
                            // file. It is left out for videoType 1 or a zero duration, and the
                            // label then holds only the size part, such as " (…)".
                            if (sourceType == 0 && videoType != 1) {
                                if (videoDuration > 0) {
                                    String videoTime = FileUtils2.formatDuration(videoDuration);
                                    if (videoInfo != null) {
                                        videoInfo.setVideoDuration(videoTime);
                                    }
                                    info.append(videoTime);
                                }
                            }

                            // Size is read from disk and also stored on videoInfo, so the saved
                            // row carries the same text the label shows.
                            File mediaFile = FileUtils2.getFile(imagePath);
                            if (sourceType == 0 && mediaFile != null && mediaFile.exists()) {
                                long size = mediaFile.length();
                                String humanReadableSize = FileUtils2.formatFileSize(size);
                                if (videoInfo != null) {
                                    videoInfo.setVideoSize(humanReadableSize);
                                }
                                info.append(" (").append(humanReadableSize).append(")");
                            }
                            // show the info
                            if (info.toString().length() > 0) {
                                fileInfoText.setVisibility(View.VISIBLE);
                                fileInfoText.setText(info.toString());
                            } else {
                                fileInfoText.setVisibility(View.GONE);
                            }


                        } catch (Throwable ignored) {
                            ignored.printStackTrace();
                        }

                        // The path label shows secondImagePath, the img_path1 extra, while the
                        // size and preview use imagePath.
                        filePathText.setVisibility(View.VISIBLE);

                        if (ActivityUtils.isContextAlive(ShareImgActivity.this)) {
                            filePathText.setText(getString(R.string.path) + secondImagePath);
                        }


                        // The loading text stays visible until Glide reports success or failure.
                        // Both listener methods hide it and return false, so Glide still does its
                        // normal handling of the target.
                        loadingText.setVisibility(View.VISIBLE);
                        ((GlideImageLoader) imageLoader).loadImage(primaryImageView, FileUtils2.toFilePath(imagePath),
                                new RequestListener() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                        loadingText.setVisibility(View.GONE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Object drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                        loadingText.setVisibility(View.GONE);
                                        return false;
                                    }
                                });
                    } else {
                        // With no path there is nothing to load, so a placeholder drawable fills
                        // the preview and the loading text is hidden.
                        loadingText.setVisibility(View.GONE);
                        primaryImageView.setImageResource(R.drawable.app_img_loader);
                    }
                    break;
                }

                // Audio results read the duration from the file through a parsed Uri instead of
                // the videoDuration field. Each path string must therefore parse as a Uri that
                // FileUtils2 can query.
                case 1: {

                    // AUDIO SPLIT
                    if (audioOption == 4) {

                        // Split mode needs both paths. If either is null, the labels keep their
                        // previous state and only the placeholder is shown.
                        if (imagePath != null && videoPath != null) {
                            try {
                                StringBuilder info = new StringBuilder();
                                StringBuilder info2 = new StringBuilder();
                                // Durations are read for both files, but neither label gets one
                                // unless both are positive. So one unreadable file leaves both
                                // labels without a duration.
                                long videoDuration = FileUtils2.getDurationFromUri(this, Uri.parse(imagePath));
                                long videoDuration2 = FileUtils2.getDurationFromUri(this, Uri.parse(videoPath));
                                if (sourceType == 1 && videoDuration > 0 && videoDuration2 > 0) {
                                    String videoTime = FileUtils2.formatDuration(videoDuration);
                                    String videoTime2 = FileUtils2.formatDuration(videoDuration2);
                                    // The metadata objects are updated only when both exist; the
                                    // label text is built either way.
                                    if (audioInfo != null && secondAudioInfo != null) {
                                        audioInfo.setAudioDuration(videoTime);
                                        secondAudioInfo.setAudioDuration(videoTime2);
                                    }
                                    info.append(videoTime);
                                    info2.append(videoTime2);
                                }

                                File mediaFile = FileUtils2.getFile(imagePath);
                                File mediaFile2 = FileUtils2.getFile(videoPath);
                                // Both files must exist for either size to be added; if one is
                                // missing, neither label shows a size.
                                if (sourceType == 1 && mediaFile != null && mediaFile.exists() &&
                                        mediaFile2 != null && mediaFile2.exists()) {
                                    long size = mediaFile.length();
                                    long size2 = mediaFile2.length();
                                    String humanReadableSize = FileUtils2.formatFileSize(size);
                                    String humanReadableSize2 = FileUtils2.formatFileSize(size2);
                                    if (audioInfo != null && secondAudioInfo != null) {
                                        audioInfo.setAudioSize(humanReadableSize);
                                        secondAudioInfo.setAudioSize(humanReadableSize2);
                                    }
                                    info.append(" (").append(humanReadableSize).append(")");
                                    info2.append(" (").append(humanReadableSize2).append(")");
                                }
                                // show the info
                                if (info.toString().length() > 0 && info2.toString().length() > 0) {
                                    fileInfoText.setVisibility(View.VISIBLE);
                                    secondFileInfoText.setVisibility(View.VISIBLE);
                                    fileInfoText.setText(info.toString());
                                    secondFileInfoText.setText(info2.toString());
                                } else {
                                    fileInfoText.setVisibility(View.GONE);
                                    secondFileInfoText.setVisibility(View.GONE);
                                }


                            } catch (Throwable ignored) {
                                ignored.printStackTrace();
                            }

                            filePathText.setVisibility(View.VISIBLE);
                            secondFilePathText.setVisibility(View.VISIBLE);

                            if (ActivityUtils.isContextAlive(ShareImgActivity.this)) {
                                // The second path label shows secondVideoPath, the vid_path1
                                // extra.
                                filePathText.setText(getString(R.string.path) + secondImagePath);
                                secondFilePathText.setText(getString(R.string.path) + secondVideoPath);
                            }
                            // Only the first file is loaded into primaryImageView; no image load
                            // is started for the second file here.
                            loadingText.setVisibility(View.VISIBLE);
                            ((GlideImageLoader) imageLoader).loadImage(primaryImageView, FileUtils2.toFilePath(imagePath),
                                    new RequestListener() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                            loadingText.setVisibility(View.GONE);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Object drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                            loadingText.setVisibility(View.GONE);
                                            return false;
                                        }
                                    });
                        } else {
                            loadingText.setVisibility(View.GONE);
                            primaryImageView.setImageResource(R.drawable.app_img_loader);

                        }
                    } else {

                        // Single audio file: the same duration-then-size label as in split mode,
                        // but for imagePath only.
                        if (imagePath != null) {
                            try {
                                StringBuilder info = new StringBuilder();
                                long videoDuration = FileUtils2.getDurationFromUri(this, Uri.parse(imagePath));
                                if (sourceType == 1 && videoDuration > 0) {
                                    String videoTime = FileUtils2.formatDuration(videoDuration);
                                    if (audioInfo != null) {
                                        audioInfo.setAudioDuration(videoTime);
                                    }
                                    info.append(videoTime);
                                }
                                File mediaFile = FileUtils2.getFile(imagePath);
                                if (sourceType == 1 && mediaFile != null && mediaFile.exists()) {
                                    long size = mediaFile.length();
                                    String humanReadableSize = FileUtils2.formatFileSize(size);
                                    if (audioInfo != null) {
                                        audioInfo.setAudioSize(humanReadableSize);
                                    }
                                    info.append(" (").append(humanReadableSize).append(")");
                                }
                                // show the info
                                if (info.toString().length() > 0) {
                                    fileInfoText.setVisibility(View.VISIBLE);
                                    fileInfoText.setText(info.toString());
                                } else {
                                    fileInfoText.setVisibility(View.GONE);
                                }


                            } catch (Throwable ignored) {
                                ignored.printStackTrace();
                            }

                            filePathText.setVisibility(View.VISIBLE);

                            if (ActivityUtils.isContextAlive(ShareImgActivity.this)) {
                                filePathText.setText(getString(R.string.path) + secondImagePath);
                            }
                            loadingText.setVisibility(View.VISIBLE);
                            ((GlideImageLoader) imageLoader).loadImage(primaryImageView, FileUtils2.toFilePath(imagePath),
                                    new RequestListener() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                            loadingText.setVisibility(View.GONE);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Object drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                            loadingText.setVisibility(View.GONE);
                                            return false;
                                        }
                                    });
                        } else {
                            loadingText.setVisibility(View.GONE);
                            primaryImageView.setImageResource(R.drawable.app_img_loader);
                        }
                    }
                    break;
                }
            }

        } catch (Throwable e) {
            // A failure anywhere in the switch, such as a cast or view error, hides the loading
            // text so it does not stay on screen. The save step below still runs after it.
            loadingText.setVisibility(View.GONE);
            e.printStackTrace();
        }

        // VIDEO
        if (sourceType == 0) {
            if (databaseHelper != null && videoStore != null) {
                // An existing id is updated only if its row is still present. If the row is gone,
                // nothing is written and recordId keeps its value, so no new row is inserted
                // either.
                if (recordId != -1) {
                    if (databaseHelper.existsWithValue(BusinessCardContentProvider.VIDEO_CONTENT_URI,
                            "id", (long) recordId)) {
                        videoStore.update(videoInfo, recordId);
                    }

                } else {

                    // The first save inserts a row and keeps the returned id. Later calls, such as
                    // after an edit result, then update that row instead of adding another.
                    recordId = Integer.valueOf(videoStore.insert(videoInfo));

                }
            }
        } else if (sourceType == 1) {
            if (audioOption == 4) {
                if (databaseHelper != null && audioStore != null) {
                    // In split mode only the first row's presence is checked. Both rows are then
                    // updated, the second through secondRecordId.
                    if (recordId != -1) {
                        if (databaseHelper.existsWithValue(BusinessCardContentProvider.AUDIO_CONTENT_URI,
                                "id", (long) recordId)) {
                            audioStore.updateAudio(audioInfo, recordId);
                            audioStore.updateAudio(secondAudioInfo, secondRecordId);
                        }

                    } else {

                        // After these two inserts recordId holds the first row's id and
                        // secondRecordId the second's.
                        recordId = Integer.valueOf(audioStore.insertAudio(audioInfo));
                        secondRecordId = Integer.valueOf(audioStore.insertAudio(secondAudioInfo));

                    }
                }
            } else {
                if (databaseHelper != null && audioStore != null) {
                    if (recordId != -1) {
                        if (databaseHelper.existsWithValue(BusinessCardContentProvider.AUDIO_CONTENT_URI,
                                "id", (long) recordId)) {
                            audioStore.updateAudio(audioInfo, recordId);

                        }

                    } else {

                        // Single audio file: one row, inserted once and later updated by recordId.
                        recordId = Integer.valueOf(audioStore.insertAudio(audioInfo));

                    }
                }
            }
        }
    }

    /**
     * Opens a file full screen. fromVideo true picks the music full-screen screen and false the
     * general full-screen screen. Both get the same extras: img_path is mediaPath, and img_path1
     * is always secondImagePath.
     */
    public final void openFullScreen(boolean fromVideo, String mediaPath) {

        if (fromVideo) {
            Intent intent = new Intent(this, FullScreenMusicActivity.class);
            intent.putExtra("orientation", orientation);
            intent.putExtra("img_path", mediaPath);
            intent.putExtra("img_path1", secondImagePath);
            intent.putExtra("video_to_mp3_screen", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, FullScreenActivity.class);
            intent.putExtra("orientation", orientation);
            intent.putExtra("img_path", mediaPath);
            intent.putExtra("img_path1", secondImagePath);
            intent.putExtra("video_to_mp3_screen", true);
            startActivity(intent);
        }
    }

    /**
     * Runs the work a click queued, keyed by the request code. Codes 1 to 3 open a file full
     * screen. Code 0 defers to pendingAction: 1 to 3 go to launchEditor with imagePath, 4 restarts
     * the home screen and 12 closes this one. Called directly for ad-free users and otherwise from
     * onAdClosed or notLoadedYetGoAhead, so the fields must be set before the ad flow starts.
     */
    public final void performPendingAction(int pendingRequest) {

        switch (pendingRequest) {
            case 1:
                openFullScreen(false, imagePath);
                break;
            case 2:
                openFullScreen(true, videoPath);
                break;
            case 3:
                openFullScreen(true, imagePath);
                break;
            case 0:
                switch (pendingAction) {
                    case 1:
                    case 2:
                    case 3: {
                        launchEditor(imagePath);
                        break;
                    }
                    case 4: {
                        if (ActivityUtils.isContextAlive(ShareImgActivity.this)) {
                            Intent intent = new Intent(this, NEWBusinessCardMainActivity.class);
                            // NEW_TASK together with CLEAR_TASK replaces the whole task, so the
                            // home screen starts as its only activity. showDialog 1 is handed to
                            // that screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("showDialog", 1);
                            startActivity(intent);
                        }
                        break;
                    }
                    case 12:
                        finish();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Reads the file's frame size when it can, then routes to the GIF, trim or compress screen
     * according to pendingAction. The frame size lookup is skipped when the activity is not alive
     * or the path is empty or missing. videoWidth and videoHeight then keep their previous values,
     * which start at zero.
     */
    public final void launchEditor(final String mediaPath) {

        new File(mediaPath).exists();

        if (ActivityUtils.isContextAlive(this)) {
            if (mediaPath != null && !mediaPath.isEmpty() && FileUtils2.fileExists(mediaPath)) {

                MediaUri imageDecodeRequest =
                        new MediaUri(mediaPath);

                MediaFileReader task = new MediaFileReader(new MediaObjectFactory(ShareImgActivity.this, 0));
                // setUri can throw. Both IOException and any other Throwable are printed, so
                // routing below still happens with whatever size was known before.
                try {
                    task.setUri(imageDecodeRequest);

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // videoFormat is cast to VideoTrackFormat; when it is null, the previous width and
                // height are kept.
                if (task.videoFormat != null) {
                    mediaInfo = (VideoTrackFormat) task.videoFormat;
                    if (mediaInfo != null) {
                        FrameSize targetSize = mediaInfo.getFrameSize();
                        videoWidth = targetSize.width();
                        videoHeight = targetSize.height();
                    }
                }
            }
        }

        switch (pendingAction) {
            // GIF: clips longer than 30 whole seconds go to the trimmer first, capped at 29
            // seconds, and return with code 888. For example, 45000 ms gives 45, which is over 30,
            // so the clip is trimmed. 30900 ms gives 30 after integer division, so it goes
            // straight to fragment 10 and returns with code 323.
            case 1: {

                if (FileUtils2.getDurationFromFile(this, FileUtils2.getFile(mediaPath)) / 1000L > 30L) {
                    Intent intent = new Intent(this, VideoTrimmerActivity.class);
                    intent.putExtra("selected_video", mediaPath);
                    intent.putExtra("selected_trim_video", ProjectConfig.getTempVideoPath(this));
                    intent.putExtra("max_trim_video_duration", 29);
                    intent.putExtra("is_from_gif", true);
                    startActivityForResult(intent, 888);
                } else {
                    Intent intent = new Intent(this, BaseFragmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("video_opt", pendingAction);
                    bundle.putString("img_path", mediaPath);
                    bundle.putLong("video_duration", videoDuration);
                    bundle.putBoolean("is_from_share", true);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 10);
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, 323);
                }

                break;
            }
            // Trim: a clip under 3 whole seconds and under 10 KB counts as already trimmed and
            // only shows an alert. For example, 2999 ms and 9000 bytes give 2 and 8. Both limits
            // must hold, so a 2-second file of 50 KB still opens the trimmer. A missing file shows
            // an error alert instead.
            case 2: {

                if (mediaPath != null && !mediaPath.isEmpty() && FileUtils2.getFile(mediaPath).exists()) {

                    File mediaFile = FileUtils2.getFile(mediaPath);
                    long duration = FileUtils2.getDurationFromFile(this, mediaFile) / 1000L;
                    long length = mediaFile.length() / 1024L;
                    if (duration < 3L && length < 10L) {
                        if (ActivityUtils.isContextAlive(this)) {
                            showAlertDialog(getString(R.string.err_edit_video_already_trimmed),
                                    getString(R.string.alert));
                        }
                    } else {
                        Intent intent = new Intent(this, VideoTrimmerActivity.class);
                        intent.putExtra("selected_video", mediaPath);
                        intent.putExtra("selected_from_trim_screen", true);
                        intent.putExtra("selected_trim_video", ProjectConfig.getTrimVideoPath(this));
                        // The trimmer's maximum is the full duration in whole seconds, cast from
                        // long to int; its result returns with code 777.
                        intent.putExtra("max_trim_video_duration", (int) duration);
                        startActivityForResult(intent, 777);
                    }
                } else {
                    if (ActivityUtils.isContextAlive(this)) {
                        showAlertDialog(getString(R.string.toast_cannot_retrieve_selected_video),
                                getString(R.string.error));
                    }
                }

                break;
            }
            // Compress: opens fragment 23 with the frame size read above and the stored duration;
            // its result returns with code 323.
            case 3: {

                Intent intent = new Intent(this, BaseFragmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("video_opt", pendingAction);
                bundle.putString("img_path", mediaPath);
                bundle.putLong("video_duration", videoDuration);
                bundle.putBoolean("is_from_share", true);

                bundle.putFloat("video_width", videoWidth);
                bundle.putFloat("video_height", videoHeight);

                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 23);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 323);

                break;
            }
        }
    }

    /**
     * Ad-free users get the queued action at once. Everyone else is handed to the interstitial
     * manager, which calls back into this activity. Only the ad-free path uses the argument; the
     * ad path ends in onAdClosed or notLoadedYetGoAhead, which read the pendingRequest field. That
     * is why every caller passes the same code it has just stored there.
     */
    public final void showInterstitialOrRun(int pendingAction) {
        if (AppPreferences.getInstance().isAdFree()) {
            performPendingAction(pendingAction);
        } else {
            // showAd is true only for actionMode 3, the edit and preview taps. Home (1) and back
            // (2) pass false. For example, tapping Trim sets actionMode 3, so showAd is true.
            boolean showAd;
            if (actionMode == 1 || actionMode == 2) {
                showAd = false;
            } else {
                showAd = actionMode == 3;
            }
            if (ActivityUtils.isContextAlive(ShareImgActivity.this)) {
                AdsManager.getInstance().showInterstitialAd(ShareImgActivity.this, this,
                        AdPlacement.SAVE, showAd);
            }
        }
    }

    /**
     * Ad callback that shows the progress dialog with the loading-ad message.
     */
    @Override
    public void showProgressDialog() {
        showProgressMessage(R.string.loading_ad);
    }

    /**
     * Shows a non-cancelable indeterminate spinner with the given message. The dialog is created
     * on first use; afterwards only the message is replaced, and the dialog is shown again if
     * hidden. Any error is logged through ActivityUtils and printed rather than thrown, and
     * nothing happens while the activity is not alive.
     */
    public void showProgressMessage(int strResID) {

        try {
            if (ActivityUtils.isContextAlive(ShareImgActivity.this)) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this,
                            R.style.RoundedProgressDialog);

                    progressDialog.setMessage(getString(strResID));
                    progressDialog.setProgressStyle
                            (ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (progressDialog.isShowing()) {
                    progressDialog.setMessage(getString(strResID));
                } else if (!progressDialog.isShowing()) {
                    progressDialog.setMessage(getString(strResID));
                    progressDialog.show();
                }
            }

        } catch (Throwable e) {
            ActivityUtils.logException(e);
            e.printStackTrace();
        }

    }

    /**
     * Dismisses the dialog but keeps the instance, so the next showProgressMessage reuses it.
     */
    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows an alert only when the activity is alive and both message and title are non-empty.
     * Otherwise it does nothing.
     */
    public final void showAlertDialog(String message, String title) {
        if (ActivityUtils.isContextAlive(ShareImgActivity.this) && message != null && !message.isEmpty()
                && title != null && !title.isEmpty()) {
            // show alert dialog
            ActivityUtils.showAlertDialog(this, message, title);
        }
    }

    /**
     * Ad callback that lets the flow continue without an ad. Like onAdClosed, it runs whatever
     * pendingRequest holds.
     */
    @Override
    public void notLoadedYetGoAhead() {
        performPendingAction(pendingRequest);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError i) {
    }

    /**
     * Builds and shows the rating dialog; any error while building it is printed and the screen
     * carries on. The rating lives in a one-element array because anonymous listeners cannot
     * assign a local variable. That way the feedback listener sees the last value stored by the
     * rating-changed listener.
     */
    public final void showRatingDialog() {
        try {
            final float[] rating = {0};
            RatingDialog.Builder builder = new RatingDialog.Builder(this);
            builder.icon = ContextCompat.getDrawable(this, R.drawable.app_logo_five_star_rateus);
            // The threshold is handed to the dialog, which reports whether it was cleared to
            // onRate. The onRate below does not read that flag.
            builder.threshold = 4.0F;
            builder.title = getString(R.string.rating_dialog_experience);
            builder.titleTextColor = R.color.black;
            builder.positiveButtonText = getString(R.string.rating_dialog_not_now);
            builder.negativeButtonText = getString(R.string.rating_dialog_never);
            builder.positiveButtonTextColor = R.color.colorPrimary;
            builder.negativeButtonTextColor = R.color.grey_500;
            builder.formTitleTextColor = R.color.black;
            builder.formTitle = getString(R.string.rating_dialog_feedback_title);
            builder.formHint = getString(R.string.rating_dialog_hint_text);
            builder.formSubmitText = getString(R.string.rating_dialog_submit);
            builder.formCancelText = getString(R.string.rating_dialog_cancel);
            builder.feedbackEmail = Boolean.TRUE;
            builder.ratingBarColor = R.color.colorPrimary;
            builder.playStoreUrl = "http://play.google.com/store/apps/details?id=" + getPackageName();
            builder.onRateListener = new RatingDialog.Builder.OnRateListener() {
                @Override
                public void onRate(RatingDialog ratingDialog, float rating, boolean thresholdCleared) {
                    // Opening the store page can throw when no app handles it; a short toast
                    // reports that. The feedback flag is still set and the dialog still dismissed
                    // afterwards.
                    try {
                        String url = "http://play.google.com/store/apps/details?id=" + getPackageName();
                        ActivityUtils.openCustomTab(ShareImgActivity.this, url);

                    } catch (Exception activityNotFound) {
                        Toast.makeText(ShareImgActivity.this,
                                getString(R.string.err_no_app_found),
                                Toast.LENGTH_SHORT).show();
                        activityNotFound.printStackTrace();
                    }

                    // Once this flag is set, onResume no longer schedules the dialog.
                    AppPreferences.getInstance().setFeedbackGiven(Boolean.TRUE);

                    ratingDialog.dismiss();
                }
            };
            builder.onRatingChangedListener = new RatingDialog.Builder.OnRatingChangedListener() {
                @Override
                public void onRatingChanged(float ratingChanged, boolean ratingFromUser) {
                    rating[0] = ratingChanged;

                    new StringBuilder().append("RatingChanged :").append(rating).toString();
                }
            };
            builder.onFeedbackListener = new RatingDialog.Builder.OnFeedbackListener() {
                @Override
                public void onFeedback(String feedback) {
                    // The email subject is "FeedBack (" plus the app name plus ")". rating[0]
                    // supplies the star value last reported by the dialog, or 0 if it never
                    // changed.
                    ActivityUtils.sendFeedbackEmail(ShareImgActivity.this,
                            new StringBuilder()
                                    .append("FeedBack (")
                                    .append(ShareImgActivity.this.getString(com.karumi.dexter.R.string.app_name))
                                    .append(")").toString(),
                            feedback, rating[0]);
                    AppPreferences.getInstance().setFeedbackGiven(Boolean.TRUE);
                }
            };
            // The dialog is kept in ratingDialog so onDestroy can dismiss it.
            ratingDialog = builder.build();
            if (ActivityUtils.isContextAlive(this)) {
                ratingDialog.show();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Handles three editor results: 323 from the GIF and compress fragments, 777 from the trimmer
     * and 888 from the GIF pre-trim. Results that are not RESULT_OK fall through without effect.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 323:
                if (resultCode == RESULT_OK && data != null) {
                    // Both path extras must be present; otherwise the result is dropped.
                    if (data.hasExtra("img_path") && data.hasExtra("img_path1")) {
                        String imagePath = data.getStringExtra("img_path");

                        this.imagePath = imagePath;
                        secondImagePath = data.getStringExtra("img_path1");

                        videoType = data.getIntExtra("video_type", 0);

                        boolean isFromConvertScreen = data.getBooleanExtra("from_convert_video_screen",
                                false);

                        // videoType 3 hands everything to the compress share screen and finishes
                        // this one, so nothing is saved here. The video_type extra sent on is
                        // pendingAction, not the returned type.
                        if (videoType == 3) {

                            String size = data.getStringExtra("compress_video_size");
                            String originalSize = data.getStringExtra("is_origional_size");
                            String comSize = data.getStringExtra("is_com_size");
                            String compressVideoSize = data.getStringExtra("is_compress_video_size");
                            long duration = data.getLongExtra("video_duration", 0L);

                            Intent intent = new Intent(this, CompressShareActivity.class);
                            intent.putExtra("img_path", this.imagePath);
                            intent.putExtra("img_path1", secondImagePath);
                            intent.putExtra("compress_video_size", size);
                            intent.putExtra("is_origional_size", originalSize);
                            intent.putExtra("is_com_size", comSize);
                            intent.putExtra("from_convert_video_screen", true);
                            intent.putExtra("is_compress_video_size", compressVideoSize);
                            intent.putExtra("orientation",
                                    getResources().getConfiguration().orientation);
                            intent.putExtra("video_duration", duration);
                            intent.putExtra("video_type", pendingAction);
                            intent.putExtra("is_from_video", 0);
                            startActivity(intent);
                            finish();

                        } else {

                            // Other types move videoInfo to the new file and re-run
                            // updateMediaInfo. That call updates the existing row when recordId is
                            // set and the row exists, rather than inserting a second one.
                            if (imagePath != null && imagePath.length() > 0) {

                                this.videoInfo.setVideoPath(this.imagePath);
                                this.videoInfo.setVideoType(videoType);
                                this.videoInfo.setVideoTitle(FileUtils2.getFileName(this.imagePath));

                                updateMediaInfo();

                            }
                        }

                        // The card layout follows the returned flag, which defaults to false here.
                        // A result without it leaves the current cards as they are.
                        if (isFromConvertScreen) {

                            compressCard.setVisibility(View.GONE);
                            gifCard.setVisibility(View.GONE);
                            trimCard.setVisibility(View.GONE);
                            shareCard.setVisibility(View.GONE);
                            shareNewCard.setVisibility(View.VISIBLE);

                        }
                    }
                }
                break;

            // Trimmer result: the trimmed file becomes imagePath and selectedVideoPath.
            // ShareFileTask then runs through ExecutorTask, with ShareImgCallback taking its
            // result and no error callback set.
            case 777:
                if (resultCode == RESULT_OK) {


                    // data is read without a null check, so an OK result from the trimmer must
                    // carry an intent.
                    String trimImagePath = data.getStringExtra("selected_trim_video");
                    String outputImagePath = data.getStringExtra("selected_video");
                    data.getIntExtra("video_type", 0);
                    boolean isFromConvertScreen = data.getBooleanExtra("from_convert_video_screen",
                            false);
                    // The field takes the trimmer's duration, or 0 if it is missing; later editor
                    // launches pass this value on.
                    videoDuration = data.getLongExtra("video_duration", 0L);

                    if (isFromConvertScreen) {

                        compressCard.setVisibility(View.GONE);
                        gifCard.setVisibility(View.GONE);
                        trimCard.setVisibility(View.GONE);
                        shareCard.setVisibility(View.GONE);
                        shareNewCard.setVisibility(View.VISIBLE);

                    }

                    // Both paths must be non-null and non-empty for the new file to be adopted;
                    // otherwise imagePath stays as it was.
                    if (trimImagePath != null && trimImagePath.length() > 0 && outputImagePath != null) {
                        if (outputImagePath.length() > 0) {
                            File outPutVideo = new File(trimImagePath);
                            long videoDuration = FileUtils2.getDurationFromFile(this, outPutVideo) / 1000L;
                            long size = outPutVideo.length() / 1024L;

                            new File(trimImagePath).exists();
                            selectedVideoPath = trimImagePath;
                            imagePath = trimImagePath;

                            try {
                                ShareFileTask task = new ShareFileTask(this);
                                ShareImgCallback callback = new ShareImgCallback(this);

                                ExecutorTask taskHelper = new ExecutorTask<>();
                                taskHelper.backgroundTask = task;
                                taskHelper.resultCallback = callback;
                                taskHelper.errorCallback = null;
                                // Exceptions while creating or starting the task are printed and
                                // ignored, leaving the new path in place.
                                taskHelper.execute();
                            } catch (Throwable ignored) {
                                ignored.printStackTrace();
                            }


                        }
                    }

                }
                break;

            // GIF pre-trim result: the trimmed clip replaces imagePath and videoInfo's path and
            // title, then launchEditor runs again. pendingAction is still 1, so a clip now within
            // 30 seconds goes on to the GIF fragment.
            case 888:
                if (resultCode == RESULT_OK) {
                    String outputImagePath = data.getStringExtra("selected_trim_video");

                    File outPutVideo = new File(outputImagePath);
                    long duration = FileUtils2.getDurationFromFile(this, outPutVideo) / 1000L;
                    long size = outPutVideo.length() / 1024L;

                    imagePath = outputImagePath;
                    videoInfo.setVideoPath(outputImagePath);
                    videoInfo.setVideoType(videoType);
                    videoInfo.setVideoTitle(FileUtils2.getFileName(imagePath));

                    new File(outputImagePath).exists();
                    if (outputImagePath != null && outputImagePath.length() > 0) {
                        new File(outputImagePath).exists();
                        launchEditor(outputImagePath);
                    }
                }
                break;
        }
    }

    /**
     * Creates helpers and metadata holders, binds views and reads the launch extras. It then
     * derives the preview aspect ratio, fills the labels and saves the record through
     * updateMediaInfo. Ads are started for users who are not ad-free, and the preview widgets are
     * chosen last by file extension. The metadata objects exist before any extras are read because
     * the branches below and updateMediaInfo write into them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageLoader = new GlideImageLoader(this);
        videoStore = new VideoDbHelper(this);
        audioStore = new AudioDao(this);
        databaseHelper = new ContentHelper(this);

        videoInfo = new VideoInfo();
        audioInfo = new ConvertedAudio();
        secondAudioInfo = new ConvertedAudio();
        setContentView(R.layout.activity_share_new);
        {


            splitLayout = (RelativeLayout) findViewById(R.id.relativeLayout_split);
            filePathText = (TextView) findViewById(R.id.valueFilePath);
            fileInfoText = (TextView) findViewById(R.id.valueFileInfo);
            musicToolLayout = (LinearLayout) findViewById(R.id.imgMusicTool);
            playVideoIcon = (ImageView) findViewById(R.id.icPlayVideo);
            playGifIcon = (ImageView) findViewById(R.id.icPlayGIF);
            shareCard = (CardView) findViewById(R.id.btnShare);
            shareNewCard = (CardView) findViewById(R.id.btnShareNEW);


            compressCard = (CardView) findViewById(R.id.btnCompress);
            trimCard = (CardView) findViewById(R.id.btnTrim);
            gifCard = (CardView) findViewById(R.id.btnGif);

            loadingText = (TextView) findViewById(R.id.txtLoading);
            secondaryLoadingText = (TextView) findViewById(R.id.txtLoading1);

            primaryImageView = (AspectRatioImageView) findViewById(R.id.imageViewTest);
            secondImageView = (AspectRatioImageView) findViewById(R.id.imageViewTest1);
            secondMusicToolLayout = (LinearLayout) findViewById(R.id.imgMusicTool1);

            secondFileInfoText = (TextView) findViewById(R.id.valueFileInfo1);
            secondFilePathText = (TextView) findViewById(R.id.valueFilePath1);


            bannerAdContainer = (FrameLayout) findViewById(R.id.bannerAdView);

            // Labels start hidden; updateMediaInfo shows them only when it has text to put in
            // them.
            filePathText.setVisibility(View.GONE);
            secondFilePathText.setVisibility(View.GONE);
            fileInfoText.setVisibility(View.GONE);
            secondFileInfoText.setVisibility(View.GONE);


            backButton = (ImageView) findViewById(R.id.btnBack);
            rateUsButton = (ImageView) findViewById(R.id.rate_us);
            homeButton = (ImageView) findViewById(R.id.menu_home);

            backButton.setOnClickListener(this);
            rateUsButton.setOnClickListener(this);
            homeButton.setOnClickListener(this);

            Intent intent = getIntent();
            // With no intent the paths stay null, so updateMediaInfo shows the placeholder and
            // saves empty metadata.
            if (intent != null && videoInfo != null && audioInfo != null) {
                imagePath = intent.getStringExtra("img_path");
                secondImagePath = intent.getStringExtra("img_path1");
                videoPath = intent.getStringExtra("vid_path");
                secondVideoPath = intent.getStringExtra("vid_path1");
                // This value is overwritten further down by the orientation derived from the
                // aspect ratio.
                orientation = intent.getIntExtra("orientation", 1);
                videoDuration = intent.getLongExtra("video_duration", 0L);
                videoType = intent.getIntExtra("video_type", 0);
                audioOption = intent.getIntExtra("audio_opt", 0);
                sourceType = intent.getIntExtra("is_from_video", 0);

                String videoTime = FileUtils2.formatDuration(videoDuration);

                videoInfo.setVideoPath(imagePath);
                // For video results, videoInfo gets the path, type and title; the title is the
                // file name taken from FileUtils2.
                if (sourceType == 0) {

                    if (imagePath != null && !imagePath.isEmpty()) {
                        videoInfo.setVideoPath(imagePath);
                        videoInfo.setVideoType(videoType);
                        videoInfo.setVideoTitle(FileUtils2.getFileName(imagePath));
                    }

                } else if (sourceType == 1) {

                    // Split mode needs both paths non-empty. Only then are the split layout and
                    // second music tool shown and both audio records filled, each with audio type
                    // 4.
                    if (audioOption == 4) {
                        if (audioInfo != null && secondAudioInfo != null) {
                            if (imagePath != null && videoPath != null && !imagePath.isEmpty()
                                    && !videoPath.isEmpty()) {
                                splitLayout.setVisibility(View.VISIBLE);
                                secondMusicToolLayout.setVisibility(View.VISIBLE);

                                audioInfo.setAudioPath(imagePath);
                                secondAudioInfo.setAudioPath(videoPath);
                                audioInfo.setAudioType(audioOption);
                                secondAudioInfo.setAudioType(audioOption);
                                audioInfo.setAudioTitle(FileUtils2.getFileName(imagePath));
                                secondAudioInfo.setAudioTitle(FileUtils2.getFileName(videoPath));
                            }
                        }

                    } else {

                        if (audioInfo != null) {
                            if (imagePath != null && !imagePath.isEmpty()) {
                                audioInfo.setAudioPath(imagePath);
                                audioInfo.setAudioType(audioOption);
                                audioInfo.setAudioTitle(FileUtils2.getFileName(imagePath));
                            }
                        }
                    }
                }

                isFromConvertScreen = intent.getBooleanExtra("from_convert_video_screen", true);

                // videoInfo gets type and title for audio results too, although updateMediaInfo
                // saves only the audio records for them.
                videoInfo.setVideoType(videoType);

                if (imagePath != null && !imagePath.isEmpty()) {
                    videoInfo.setVideoTitle(FileUtils2.getFileName(imagePath));
                }


            }

            if (isFromConvertScreen) {

                compressCard.setVisibility(View.GONE);
                gifCard.setVisibility(View.GONE);
                trimCard.setVisibility(View.GONE);
                shareCard.setVisibility(View.GONE);
                shareNewCard.setVisibility(View.VISIBLE);

            }

            // Writes the 16 and 9 fields into the shared ProjectConfig before reading its aspect
            // ratio back through getAspectRatio.
            ProjectConfig.init();
            ProjectConfig settings = ProjectConfig.getInstance();
            appSettings = settings;
            settings.aspectWidth = aspectWidthValue;
            settings.aspectHeight = aspectHeightValue;

            float ratioX = ProjectConfig.getInstance().getAspectRatio().x;
            float ratioY = ProjectConfig.getInstance().getAspectRatio().y;

            int orientationValue;
            // x not larger than y counts as portrait; a wider ratio gives orientation 0.
            if (ratioX - ratioY <= 0.0F) {
                orientationValue = AppConstants.ORIENTATION_PORTRAIT;
            } else {
                String constantsTag = AppConstants.TAG;
                orientationValue = 0;
            }
            orientation = orientationValue;

            if (orientationValue == AppConstants.ORIENTATION_PORTRAIT) {

                // Portrait previews use height over width; for example, x 9 and y 16 give about
                // 1.78. If either side is exactly 1, the view is made square. Landscape leaves the
                // view's ratio as set in the layout.
                if (ratioY != 1.0F && ratioX != 1.0F) {

                    primaryImageView.setAspectRatio(ratioY / ratioX);
                } else {
                    primaryImageView.setAspectRatio(1.0f);
                }
            }

            // Labels and the saved record are built only after all views and metadata holders
            // exist.
            updateMediaInfo();

            // A banner and a fresh interstitial for the save placement are requested only for
            // users who are not ad-free.
            if (!AppPreferences.getInstance().isAdFree()) {

                if (bannerAdContainer != null) {
                    AdsManager.getInstance().loadBannerAd(bannerAdContainer, this,
                            false, AdDisplayMode.TOP, null);
                }
                if (AdsManager.getInstance() != null) {
                    AdsManager.getInstance().requestNewInterstitialAd(AdPlacement.SAVE);
                }
            }


            // All of these clicks go to onClick, which tells them apart by view id.
            gifCard.setOnClickListener(this);
            trimCard.setOnClickListener(this);
            compressCard.setOnClickListener(this);
            shareCard.setOnClickListener(this);
            shareNewCard.setOnClickListener(this);
            primaryImageView.setOnClickListener(this);
            musicToolLayout.setOnClickListener(this);
            secondMusicToolLayout.setOnClickListener(this);
            secondImageView.setOnClickListener(this);

            // adjust the preview to the file extension
            switch (FileUtils2.getFileExtension(imagePath)) {
                // Audio extensions replace both image previews with the music tool.
                case "m4a":
                case "flac":
                case "ogg":
                case "mp3":
                case "aac":
                    primaryImageView.setVisibility(View.GONE);
                    secondImageView.setVisibility(View.GONE);
                    musicToolLayout.setVisibility(View.VISIBLE);
                    break;

                // wav also hides the GIF and trim cards, on top of the audio layout.
                case "wav":
                    primaryImageView.setVisibility(View.GONE);
                    secondImageView.setVisibility(View.GONE);
                    musicToolLayout.setVisibility(View.VISIBLE);
                    gifCard.setVisibility(View.GONE);
                    trimCard.setVisibility(View.GONE);
                    break;
                // GIF files show the GIF play icon instead of the video one.
                case "gif":
                    playGifIcon.setVisibility(View.VISIBLE);
                    playVideoIcon.setVisibility(View.GONE);
                    break;
                // A "split" extension shows both music tools in the split layout and hides both
                // previews.
                case "split":
                    splitLayout.setVisibility(View.VISIBLE);
                    secondMusicToolLayout.setVisibility(View.VISIBLE);
                    primaryImageView.setVisibility(View.GONE);
                    secondImageView.setVisibility(View.GONE);
                    break;

                // Any other extension gets the video play icon.
                default:
                    playGifIcon.setVisibility(View.GONE);
                    playVideoIcon.setVisibility(View.VISIBLE);
                    break;

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dialogs held by ActivityUtils and the rating dialog are dismissed, and the ad manager is
        // destroyed, when the activity goes away.
        ActivityUtils.dismissDialog();

        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().destroy();
        }
        if (ratingDialog != null) {
            ratingDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ad manager pause and resume follow the activity's own lifecycle.
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().resume();
        }

        // Checked on every resume, so a change in ad-free status hides the banner when the user
        // returns to this screen.
        if (AppPreferences.getInstance().isAdFree() && bannerAdContainer != null) {
            bannerAdContainer.setVisibility(View.GONE);
        }

        // Counts visits in preferences. The value read is the one before the increment, so the
        // dialog is considered on the 1st, 4th and 7th resume (counters 0, 3 and 6), and only
        // while no feedback has been given. It appears one second later through a Handler.
        int counter = AppPreferences.getInstance().prefs.getInt("feedback_counter_share", 0);
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.editor.putInt("feedback_counter_share", counter + 1);
        preferences.editor.commit();

        if (counter % 3 == 0) {
            if (!AppPreferences.getInstance().getFeedbackGiven()) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        showRatingDialog();
                    }
                }, 1000L);
            }
        }
    }

    /**
     * Returns true only when the activity is alive and the path is a non-empty, supported video. A
     * null or empty path and an unsupported one each show their own alert and return false.
     */
    public final boolean validateVideoFile(String videoPath) {
        if (ActivityUtils.isContextAlive(ShareImgActivity.this)) {
            if (videoPath == null || videoPath.isEmpty()) {
                // show alert dialog
                showAlertDialog(getString(R.string.err_failed_to_pick_video),
                        getString(R.string.error));
            } else if (!FileUtils2.isSupportedVideo(videoPath)) {
                // show alert dialog
                showAlertDialog(getString(R.string.err_edit_video_mp4),
                        getString(R.string.alert));
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // One bundle carries the analytics source for whichever button was pressed.
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            // Plain share: the primary file is used, and videoPath only when imagePath is null.
            case R.id.btnShare: {
                bundle.putString("source", ShareImgActivity.class.getName());
                Analytics.getInstance().firebaseAnalytics.logEvent("btnShare", bundle);
                if (imagePath != null) {
                    ActivityUtils.shareImage(ShareImgActivity.this, imagePath, "");
                } else if (videoPath != null) {
                    ActivityUtils.shareImage(ShareImgActivity.this, videoPath, "");
                }
                break;
            }

            case R.id.btnShareNEW: {
                bundle.putString("source", ShareImgActivity.class.getName());
                Analytics.getInstance().firebaseAnalytics.logEvent("btnShare", bundle);


                // Split audio shares both files together through one chooser; every other mode
                // shares a single file, as btnShare does.
                if (audioOption == 4) {
                    String imagePicPath = imagePath;
                    String videoPatch = videoPath;
                    SimpleDateFormat dateFormat = ActivityUtils.dateFormat;

                    // Content URIs are shared as they are; only the first one is checked for
                    // existence.
                    if (imagePicPath != null && imagePicPath.startsWith("content://")) {
                        Uri appimageUri = Uri.parse(imagePicPath);
                        Uri appvideoUri = Uri.parse(videoPatch);
                        if (FileUtils2.uriExists(ShareImgActivity.this, appimageUri)) {
                            try {

                                String body = String.format(getString(R.string.share_email_body),
                                        getString(com.karumi.dexter.R.string.app_name));

                                // The intent is made as ACTION_SEND and then switched to
                                // ACTION_SEND_MULTIPLE, the action that takes a list in
                                // EXTRA_STREAM.
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                share.setAction(Intent.ACTION_SEND_MULTIPLE);

                                Uri imagUri = appimageUri;
                                Uri imagUri1 = appvideoUri;

                                ArrayList<Uri> uris = new ArrayList<>();
                                uris.add(imagUri);
                                uris.add(imagUri1);
                                share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

                                // The MIME type comes from the first URI's text alone. If no known
                                // extension appears in it, no type is set.
                                if (appimageUri.toString().contains(".mp4")) {
                                    share.setType("video/*");
                                } else if (appimageUri.toString().contains(".gif")) {
                                    share.setType("image/*");
                                } else if (appimageUri.toString().contains(".mp3")
                                        || appimageUri.toString().contains(".wav")
                                        || appimageUri.toString().contains(".aac")
                                        || appimageUri.toString().contains(".m4a")
                                        || appimageUri.toString().contains(".flac")
                                        || appimageUri.toString().contains(".ogg")
                                        || appimageUri.toString().contains(".amr")) {
                                    share.setType("audio/*");

                                }

                                share.putExtra(Intent.EXTRA_TEXT, body + " " + "http://play.google.com/store/apps/details?id=" + getPackageName());

                                // The chooser opens only if the intent resolves to an exported
                                // activity; otherwise a toast says no app was found.
                                ActivityInfo activity = share.resolveActivityInfo(getPackageManager(), share.getFlags());

                                if (activity != null && activity.exported) {
                                    startActivity(Intent.createChooser(share, "Share via"));
                                } else {
                                    Toast.makeText(ShareImgActivity.this,
                                            getString(R.string.err_no_app_found),
                                            Toast.LENGTH_LONG).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(ShareImgActivity.this, R.string.err_no_img, Toast.LENGTH_LONG).show();
                        }
                    } else {

                        String imagePicPath1 = FileUtils2.toFilePath(imagePicPath);


                        if (FileUtils2.fileExists(imagePicPath1) && FileUtils2.fileExists(videoPatch)) {

                            if (imagePicPath1 != null && videoPatch != null) {
                                try {

                                    String body = String.format(getString(R.string.share_email_body),
                                            getString(com.karumi.dexter.R.string.app_name));

                                    Uri imagUri = FileProvider.getUriForFile(ShareImgActivity.this,
                                            "com.digitalmarketing.slideshowmaker.provider",
                                            new File(imagePicPath1.replace("file://", "").trim()));
                                    Uri imagUri1 = FileProvider.getUriForFile(ShareImgActivity.this,
                                            "com.digitalmarketing.slideshowmaker.provider",
                                            new File(videoPatch.replace("file://", "").trim()));

                                    ArrayList<Uri> uris = new ArrayList<>();
                                    uris.add(imagUri);
                                    uris.add(imagUri1);


                                    Intent share = new Intent(Intent.ACTION_SEND);
                                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    share.setAction(Intent.ACTION_SEND_MULTIPLE);
                                    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

                                    // As in the content branch, only the first path's extension
                                    // picks the MIME type.
                                    if (imagePicPath1.contains(".mp4")) {
                                        share.setType("video/*");
                                    } else if (imagePicPath1.contains(".gif")) {
                                        share.setType("image/*");
                                    } else if (imagePicPath1.contains(".mp3")
                                            || imagePicPath1.contains(".wav")
                                            || imagePicPath1.contains(".aac")
                                            || imagePicPath1.contains(".m4a")
                                            || imagePicPath1.contains(".flac")
                                            || imagePicPath1.contains(".ogg")
                                            || imagePicPath1.contains(".amr")) {
                                        share.setType("audio/*");

                                    }
                                    share.putExtra(Intent.EXTRA_TEXT, body + " " + "http://play.google.com/store/apps/details?id=" + getPackageName());
                                    ActivityInfo activity = share.resolveActivityInfo(getPackageManager(), share.getFlags());
                                    if (activity != null && activity.exported) {
                                        startActivity(Intent.createChooser(share, "Share via"));
                                    } else {
                                        Toast.makeText(ShareImgActivity.this,
                                                getString(R.string.err_no_app_found),
                                                Toast.LENGTH_LONG).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            Toast.makeText(ShareImgActivity.this, R.string.err_no_img, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    if (imagePath != null) {
                        ActivityUtils.shareImage(ShareImgActivity.this, imagePath, "");
                    } else if (videoPath != null) {
                        ActivityUtils.shareImage(ShareImgActivity.this, videoPath, "");
                    }
                }
                break;
            }
            case R.id.btnTrim: {
                bundle.putString("source", ShareImgActivity.class.getName());
                Analytics.getInstance().firebaseAnalytics.logEvent("btnTrim", bundle);
                // Trim, compress and GIF each validate imagePath, queue code 0 with their own
                // pendingAction, and use actionMode 3, so the ad manager is asked to show an ad
                // first.
                if (validateVideoFile(imagePath)) {

                    pendingAction = 2;
                    pendingRequest = 0;
                    actionMode = 3;
                    showInterstitialOrRun(0);
                }
                break;
            }
            case R.id.btnCompress: {
                bundle.putString("source", ShareImgActivity.class.getName());
                Analytics.getInstance().firebaseAnalytics.logEvent("btnCompress", bundle);
                if (validateVideoFile(imagePath)) {
                    pendingAction = 3;
                    pendingRequest = 0;
                    actionMode = 3;
                    showInterstitialOrRun(0);
                }
                break;
            }
            case R.id.btnGif: {
                bundle.putString("source", ShareImgActivity.class.getName());
                Analytics.getInstance().firebaseAnalytics.logEvent("btnGif", bundle);
                if (validateVideoFile(imagePath)) {
                    pendingAction = 1;
                    pendingRequest = 0;
                    actionMode = 3;
                    showInterstitialOrRun(0);
                }
                break;
            }

            case R.id.imageViewTest1:
            case R.id.imgMusicTool1: {
                // Tapping the second file's preview or music tool opens videoPath in the music
                // full-screen screen once the ad flow ends.
                pendingRequest = 2;
                actionMode = 3;
                showInterstitialOrRun(2);
                break;
            }
            case R.id.imageViewTest: {
                // Tapping the primary preview opens imagePath in the general full-screen screen.
                pendingRequest = 1;
                actionMode = 3;
                showInterstitialOrRun(1);
                break;
            }
            case R.id.imgMusicTool: {
                // Tapping the primary music tool opens imagePath in the music full-screen screen.
                pendingRequest = 3;
                actionMode = 3;
                showInterstitialOrRun(3);
                break;
            }

            case R.id.rate_us: {
                // The rating dialog opens directly, without going through the ad flow.
                showRatingDialog();
                break;
            }
            case R.id.menu_home: {
                // Home and back queue codes 4 and 12 with actionMode 1 and 2, so they reach the ad
                // manager with showAd false.
                pendingAction = 4;
                pendingRequest = 0;
                actionMode = 1;
                showInterstitialOrRun(0);
                break;
            }
            case R.id.btnBack: {
                pendingAction = 12;
                actionMode = 2;
                pendingRequest = 0;
                showInterstitialOrRun(0);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Called when the interstitial ad has been closed.
     */
    @Override
    public void onAdClosed() {
        // Runs whatever pendingRequest holds when the ad closes, using the values the last click
        // stored.
        performPendingAction(pendingRequest);
    }

}
