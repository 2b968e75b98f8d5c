/*
 * Runs a video tool screen. It reads a tool code and a source path from its arguments, then
 * previews the source in one ExoPlayer and plays an optional picked song in a second, looping
 * player. When the apply button is pressed, it builds an FFmpeg argument list for the chosen tool.
 * runFfmpegCommand and createGifFromPalette join that list into one quoted string, start an
 * asynchronous FFmpegKit session and show a progress dialog, which setExportProgress updates with
 * percentages that parseProgressPercent reads from FFmpeg log lines. isSaveProcessStart is set
 * when a job starts and is cleared in openShareScreen, which passes the result file to the share
 * screen and finishes the activity. Playback is paused around each export, and both players are
 * released in onDestroy.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.Log;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ui.MarketingVideoMakerApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.view.MyCardView;
import com.ui.audiovideoeditor.view.SeekbarWithIntervals;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;
import java.util.regex.Pattern;

import pl.droidsonroids.gif.GifImageView;

/**
 * Serves as the click listener for the play, apply, music-list and remove controls. onCreateView
 * registers it as Player.Listener on both players. Of the AdsCallback methods, only
 * openPurchaseScreenCallback does any work.
 */
public class VideoToolsFragment extends BaseFragment2 implements View.OnClickListener,
        Player.Listener,
        AdsCallback {
    /**
     * Tool codes arrive in the "video_opt" argument and are stored in selectedOpt. onCreateView,
     * onResume and performAction switch on them, and openShareScreen sends the same value on as
     * "video_type". Codes with no case in those switches fall through to default and do nothing
     * there.
     */
    public static final int CONST_OPT_GIF = 1;
    public static final int CONST_OPT_TRIM = 2;
    public static final int CONST_OPT_COMPRESS = 3;
    public static final int CONST_OPT_FILTER = 5;
    public static final int CONST_OPT_SPEED = 6;
    public static final int CONST_OPT_REVERSE = 7;
    public static final int CONST_OPT_VIDEO_TO_MP3 = 8;
    public static final int CONST_OPT_CHANGE_MUSIC = 9;
    public static final int CONST_OPT_CONVERTED_VIDEO = 10;
    public static final int CONST_OPT_MERGE = 11;
    int vHeight;
    int vWidth;
    private Activity activity;
    private FrameLayout layoutFHostFragment;
    private ImageView ivPlayPause;
    private TextView textTime, textTimeSelection, textSize, txtApplyTool;
    private CardView btnApplyTool;
    private FrameLayout frameLayout;
    /**
     * Tool chosen for this screen, read once in onCreate. It decides the button label, the toolbar
     * title and which branch performAction takes.
     */
    private int selectedOpt;
    private SimpleExoPlayer videoPlayer;
    private SimpleExoPlayer musicPlayer;
    private boolean isReverse;
    private float videoWidth;
    private float videoHeight;
    /**
     * onActivityResult compares against the literal 111, which is the same value as this constant.
     */
    private final int RQ_CODE_PICK_AUDIO = 111;
    private StorageHelper storage;
    private PlayerView playerView, musicPlayerView;
    private ImageLoader imageLoader;
    private MyCardView layoutFHostFront;
    GifImageView imageViewTest;
    private RelativeLayout emptyView;
    private CardView layMusicView, btnRemove;
    private LinearLayout btnList;
    private TextView valueMusicDuration, valueMusicTitle;
    /**
     * musicFilePath is the file-URI form of the picked song's path, built with
     * FileUtils2.toFileUri. An empty string means no music, and onClick and restartPlayback test
     * for that before starting the music player.
     */
    private String musicFilePath = "", musicFileTitle = "";
    private ProgressBar exportProgressBar;
    private TextView exportProgressText;
    private AlertDialog dialog;
    private float musicDurationInSec = 6;
    /**
     * Set in onCreate to the absolute path of ProjectConfig.getAudioFile. The change-music branch
     * of performAction writes its concat list to that same file and passes this path to FFmpeg.
     */
    private String audio_list = "";
    FFmpegSession fFmpegSession;
    private boolean isValidMusicFile = true;
    /**
     * Shared retriever, used only by the change-music branch to test whether the chosen audio path
     * can be opened as media.
     */
    private MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
    /**
     * The field has the same name as its type. getSeekbarWithIntervals looks the view up in the
     * activity if this is still null.
     */
    private SeekbarWithIntervals SeekbarWithIntervals = null;
    private TextView valueSelected;
    String VIDEO_PATH = null;
    boolean isFail = false;
    AlertDialog customConfirmDialog;
    private Gson gson;
    ProgressBar progressBar;
    private SurfaceView surface;
    /**
     * Highest progress percentage accepted so far. Both applyProgressLog methods ignore values
     * below it, so the dialog never moves backwards. Each new job resets it to 0.
     */
    int tempProgress = 0;
    long startTime = 0;
    long endTime = 0;
    boolean isSaveProcessStart = false;
    /**
     * Starts from the "video_duration" argument and is replaced in onViewCreated by the duration
     * read from the file. parseProgressPercent divides by it, and a value of 0 makes every parsed
     * percentage 0.
     */
    long videoDurationInMillis = 0;
    /**
     * When true, openShareScreen hands the result back with setResult instead of starting the
     * share screen, and leaves VIDEO_PATH in place.
     */
    private boolean isFromShare = false;
    private String EXT = "";
    private String audioPath = "";
    private String audioTitle = "";
    private float audioDuration = 0;
    /**
     * Set by runFfmpegCommand and createGifFromPalette to the path of the file being written by
     * the current job.
     */
    String outputPath = "";
    private VideoTrackFormat videoFormat = null;
    String inputPath = "";
    String path = "";
    /**
     * Frame rate of 15, width of 320 with the height scaled to keep the aspect ratio, and lanczos
     * resampling. The palette pass appends palettegen to this chain. createGifFromPalette repeats
     * the same chain as a literal, so the palette is built from the same frames it is later
     * applied to.
     */
    String filters = "fps=15,scale=320:-1:flags=lanczos";

    /**
     * Returns true only when METADATA_KEY_HAS_AUDIO reads "yes". A bad path, an unreadable file or
     * any other failure while opening the source leaves the result false. The retriever is
     * released in the finally block on every path.
     */
    public static boolean hasAudio(String path) {
        boolean hasAudio = false;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String isAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            hasAudio = isAudio != null && isAudio.equals("yes");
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
        return hasAudio;
    }

    /**
     * If the source file exists, it first refreshes videoDurationInMillis from the file so that
     * progress percentages match this input. It then starts the reverse job through
     * runFfmpegCommand. An option other than 0 or 1 builds no command and starts nothing.
     */
    public static void startReverseVideo(VideoToolsFragment ownerframe, String sourcePath, int option) {
        if (new File(sourcePath).exists()) {
            try {
                // A duration string that does not parse leaves the previous videoDurationInMillis
                // in place.
                ownerframe.videoDurationInMillis = Long.parseLong(FileUtils2.getDurationString(new File(sourcePath)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        String outputPath = ProjectConfig.getVideoDirectory(ownerframe.baseActivity) + File.separator
                + FileUtils2.buildFileName("reverse_video") + ".mp4";
        try {
            String videoPath = ownerframe.VIDEO_PATH;
            // The field VIDEO_PATH only gates the job here; FFmpeg reads sourcePath.
            if (videoPath != null && videoPath.length() > 0) {
                if (option == 0) {
                    // reverse the video only, drop the audio track
                    ownerframe.runFfmpegCommand(new String[]{"-i", sourcePath, "-vf", "reverse", "-an", outputPath}, outputPath);
                } else if (option == 1) {
                    // reverse both the video and the audio track
                    ownerframe.runFfmpegCommand(new String[]{"-i", sourcePath, "-vf", "reverse", "-af", "areverse", outputPath}, outputPath);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires a Navigator as the background task and a DurationResultListener as the result callback
     * into a new ExecutorTask, sets no error callback, and starts it. Any exception during setup
     * is only printed.
     */
    public static void runSaveTask(VideoToolsFragment ownerframe) {
        try {
            Navigator taskManager = new Navigator(ownerframe);
            DurationResultListener resultListener = new DurationResultListener(ownerframe);
            ExecutorTask taskRunner = new ExecutorTask();
            taskRunner.backgroundTask = taskManager;
            taskRunner.resultCallback = resultListener;
            taskRunner.errorCallback = null;
            taskRunner.execute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Second GIF pass: applies the palette.png that the first pass in performAction wrote to the
     * hidden temp folder. Input 0 is the video and input 1 is the palette. The frames are rescaled
     * exactly as in the first pass, and paletteuse maps them onto the palette with bayer
     * dithering. diff_mode=rectangle limits work to the changed area of each frame, and -y
     * overwrites an existing output. Nothing runs if the activity is invalid or the fragment is
     * detached.
     */
    public static void createGifFromPalette(VideoToolsFragment ownerframe, String sourcePath, String outputPath) {
        ownerframe.outputPath = outputPath;
        if (ActivityUtils.isActivityValid(ownerframe.baseActivity) && ownerframe.isAdded()) {
            BaseFragmentActivity baseActivity = ownerframe.baseActivity;
            String[] command = new String[]{
                    "-i", sourcePath,
                    "-i", FileUtils2.getFolder(baseActivity, MarketingVideoMakerApplication.hiddenTempFolder)
                            + File.separator + "palette.png",
                    "-filter_complex", "[0:v]fps=15,scale=320:-1:flags=lanczos[x];[x][1:v]paletteuse=dither=bayer:bayer_scale=5:diff_mode=rectangle",
                    "-y", outputPath};
            if (command.length != 0) {
                try {
                    // cancelExport runs before the new dialog is shown. It dismisses a dialog
                    // still open from the first pass and cancels whatever session fFmpegSession
                    // holds at that moment. Resetting tempProgress lets the progress readings for
                    // this pass start again from 0.
                    FFmpegKitConfig.g = new ResultDispatcher(ownerframe, 0);
                    ownerframe.isSaveProcessStart = true;
                    ownerframe.hideProgressBar();
                    ownerframe.cancelExport();
                    ownerframe.pausePlayback();
                    ownerframe.tempProgress = 0;
                    ownerframe.showExportProgressDialog();
                    ownerframe.startTime = System.currentTimeMillis();
                    ownerframe.fFmpegSession = FFmpegKit.executeAsync(joinCommand(command), new ObjectHolder(6, ownerframe, outputPath));
                } catch (Throwable e) {
                    e.printStackTrace();
                    ownerframe.hideProgressBar();
                }
            }
        }
    }

    /**
     * Forgets the chosen song and shows the empty music view again. Unlike the 33333 result in
     * onActivityResult, it does not stop musicPlayer.
     */
    public static void clearSelectedAudio(VideoToolsFragment ownerframe) {
        ownerframe.audioTitle = "";
        ownerframe.audioDuration = 0;
        ownerframe.audioPath = "";
        ownerframe.layMusicView.setVisibility(View.GONE);
        ownerframe.emptyView.setVisibility(View.VISIBLE);
        ownerframe.musicFilePath = "";
    }

    /**
     * Triggers a media scan for the result, then opens ShareImgActivity with both paths, the
     * screen orientation and the tool code. It finishes the current activity either way.
     * isSaveProcessStart is cleared on success and on failure, so the apply button works again.
     */
    public static void openShareScreen(VideoToolsFragment ownerframe, String filePath, String secondFilePath) {
        try {
            ActivityUtils.scanMediaFile(ownerframe.baseActivity, filePath);
            Intent intent = new Intent(ownerframe.baseActivity, ShareImgActivity.class);
            intent.putExtra("img_path", filePath);
            intent.putExtra("img_path1", secondFilePath);
            intent.putExtra("from_convert_video_screen", true);
            intent.putExtra("orientation", ownerframe.getResources().getConfiguration().orientation);
            // GIF results get no duration extra; every other tool passes the source duration in
            // milliseconds.
            if (ownerframe.selectedOpt != CONST_OPT_GIF) {
                intent.putExtra("video_duration", ownerframe.videoDurationInMillis);
            }
            intent.putExtra("video_type", ownerframe.selectedOpt);
            ownerframe.isSaveProcessStart = false;
            // When this screen was opened from sharing, the intent goes back to the caller as the
            // activity result. Otherwise it starts the share screen directly.
            if (ownerframe.isFromShare) {
                ownerframe.baseActivity.setResult(Activity.RESULT_OK, intent);
            } else {
                ownerframe.startActivity(intent);
            }
            ownerframe.baseActivity.finish();
            // The source at VIDEO_PATH is passed to FileUtils2.deleteFile only when not opened
            // from sharing. A shared caller keeps its own file.
            if (!ownerframe.isFromShare) {
                FileUtils2.deleteFile(ownerframe.VIDEO_PATH);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ownerframe.isSaveProcessStart = false;
            // Shows a retry alert only while the fragment can still show dialogs.
            if (ActivityUtils.isActivityValid(ownerframe.baseActivity) && ownerframe.isAdded()) {
                ownerframe.showAlertDialog(ownerframe.getString(R.string.please_try_again),
                        ownerframe.getString(R.string.alert));
            }
        }
    }

    /**
     * Rewinds the video to 0 and plays it. If a song is chosen, it resumes the music and mutes the
     * video so that only the song is heard, the same way the play button does in onClick.
     */
    public static void restartPlayback(VideoToolsFragment ownerframe) {
        if (ownerframe.videoPlayer != null) {
            ownerframe.videoPlayer.seekTo(0L);
            ownerframe.videoPlayer.play();
            ownerframe.ivPlayPause.setImageResource(com.google.android.exoplayer2.ui.R.drawable.exo_controls_pause);
        }
        if (!ownerframe.musicFilePath.isEmpty()) {
            if (ownerframe.musicPlayer != null) {
                ownerframe.musicPlayer.setPlayWhenReady(true);
                if (ownerframe.videoPlayer != null)
                    ownerframe.videoPlayer.setVolume(0);
            }
        }
    }

    public static String getLogTag() {
        return "VideoToolsFragment";
    }

    /**
     * Joins the arguments with single spaces after quoting each one. For example, {"-i", "a.mp4",
     * "out.mp4"} becomes "a.mp4" "out.mp4" preceded by "-i", every token wrapped in double quotes,
     * ready for FFmpegKit.executeAsync, which takes a single string.
     */
    private static String joinCommand(String[] command) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < command.length; i++) {
            if (i > 0)
                str.append(' ');
            str.append(quoteArgument(command[i]));
        }
        return str.toString();
    }

    /**
     * Wraps an argument in double quotes unless it already contains one, then tries single quotes.
     * An argument ending in a backslash, or containing both quote kinds, throws
     * IllegalArgumentException. Callers catch it, so no session starts. For example, a path
     * containing the character " is passed in single quotes.
     */
    private static String quoteArgument(String arg) {
        if (arg.endsWith("\\"))
            throw new IllegalArgumentException("Unsupported command argument");
        if (arg.indexOf('"') < 0)
            return "\"" + arg + "\"";
        if (arg.indexOf('\'') < 0)
            return "'" + arg + "'";
        throw new IllegalArgumentException("Unsupported command argument");
    }

    /**
     * The concat demuxer options -f concat and -safe 0 come before the second -i, so they apply
     * only to the audio list file. Setting -safe 0 allows absolute paths in its file lines. Video
     * is mapped from input 0 and audio from input 1, so the source's own sound is dropped.
     */
    public static String[] appendOverlayImage_AudioOnVideo(String videoPath, String audioPath, String videoOutPath) {
        return new String[]{
                "-i",
                videoPath,
                "-hide_banner",
                "-f",
                "concat",
                "-safe",
                "0",
                "-i",
                audioPath,
                "-map",
                "0:v",
                "-map",
                "1:a",
                "-strict", "experimental",
                "-preset", "veryfast",
                "-shortest", // the looped song ends with the video
                videoOutPath
        };
    }

    /**
     * Ignores empty log lines and any reading below tempProgress. Otherwise it stores the reading
     * and shows it capped at 99. For example, with tempProgress at 40, a reading of 103 is stored
     * and shown as 99, and a later 38 is ignored.
     */
    public static void applyProgressLogCap99(VideoToolsFragment ownerframe, Log selectedlog) {
        if (selectedlog.message == null || selectedlog.message.isEmpty())
            return;
        int currentProgress = ownerframe.parseProgressPercent(selectedlog.message);
        if (currentProgress >= ownerframe.tempProgress) {
            ownerframe.tempProgress = currentProgress;
            ownerframe.setExportProgress(Math.min(currentProgress, 99));
        }
    }

    /**
     * Same rule as applyProgressLogCap99, but the shown value never passes 98.
     */
    public static void applyProgressLogCap98(VideoToolsFragment ownerframe, Log selectedlog) {
        if (selectedlog.message == null || selectedlog.message.isEmpty())
            return;
        int currentProgress = ownerframe.parseProgressPercent(selectedlog.message);
        if (currentProgress >= ownerframe.tempProgress) {
            ownerframe.tempProgress = currentProgress;
            ownerframe.setExportProgress(currentProgress > 98 ? 98 : currentProgress);
        }
    }

    /**
     * Builds a filter graph that joins the video stream [0:v] with a reversed copy labelled [r],
     * using concat with two segments and one video stream.
     */
    public static String[] reversVideoWithAudio(String videoPath, String videoOutPath) {
        return new String[]{
                "-i",
                videoPath,
                "-hide_banner",
                "-filter_complex", "reverse,fifo[r];[0:v][r] concat=n=2:v=1",
                videoOutPath
        };
    }

    /**
     * If a stored audio-list path exists, the picker opens at once. Otherwise a spinner is shown
     * and a session-token request is sent. Its success and error listeners take over from there,
     * and the spinner stays up until launchMusicTask or another caller hides it.
     */
    public final void fetchMusicList() {
        String storedPath = AppPreferences.getInstance().getStoredPath();
        if (storedPath != null && storedPath.length() > 0)
            launchMusicTask(storedPath);
        else {
            showProgressBarWithoutHide();
            GsonRequest gsonRequest = new GsonRequest(ApiUrls.sessionTokenUrl, "{}", ApiResponse.class, null,
                    new SessionTokenListener7(this), new ErrorResponseListener2(this));
            if (ActivityUtils.isActivityValid(baseActivity) && isAdded()) {
                // StringUtils.setShouldCacheAndCheck decides which way this goes: either execute
                // is called on the request, or its cache entry is invalidated in the Volley
                // queue's cache. In both cases the request then gets the timeout retry policy,
                // with 1 retry, and is added to the queue.
                if (StringUtils.setShouldCacheAndCheck(gsonRequest, false))
                    gsonRequest.execute();
                else
                    TaggedHolder.getInstance(baseActivity.getApplicationContext()).getRequestQueue().getCache()
                            .invalidate(gsonRequest.getCacheKey(), false);
                gsonRequest.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.requestTimeOutMillis.intValue(),
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                TaggedHolder.getInstance(baseActivity).addRequest(gsonRequest);
            }
        }
    }

    /**
     * Pauses the video and shows the play icon. The music player is stopped from playing through
     * setPlayWhenReady(false), so it keeps its position and restartPlayback can resume it.
     */
    public final void pausePlayback() {
        if (videoPlayer != null) {
            videoPlayer.pause();
            ivPlayPause.setImageResource(com.google.android.exoplayer2.ui.R.drawable.exo_controls_play);
        }
        if (musicPlayer != null) {
            musicPlayer.isLoading();
            musicPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Replaces the music player's item with the given path and prepares it without starting. When
     * the song is longer than the video, the item is clipped to the video's length. For example,
     * an 8000 ms video with a 30000 ms song plays only 0 to 8000 ms, and with REPEAT_MODE_ALL the
     * clip restarts together with the looping video. The player view is hidden but keeps its
     * layout space.
     */
    public final void prepareMusicPlayer(String outputPath) {
        if (musicPlayer != null) {
            musicPlayer.clearMediaItems();
            if (videoDurationInMillis < audioDuration) {
                MediaItem mediaItem = new MediaItem.Builder()
                        .setUri(outputPath)
                        .setClipStartPositionMs(0L)  // start time in milliseconds
                        .setClipEndPositionMs(videoDurationInMillis)    // end time in milliseconds
                        .build();
                musicPlayer.setMediaItem(mediaItem);
                musicPlayer.prepare();
                musicPlayer.setPlayWhenReady(false);
            } else {
                MediaItem mediaItem = new MediaItem.Builder().setUri(outputPath).build();
                musicPlayer.setMediaItem(mediaItem);
                musicPlayer.prepare();
                musicPlayer.setPlayWhenReady(false);
            }
            musicPlayerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Prepares the music player for the chosen song, then shows the source's size and duration and
     * loads it into the video player. With no song chosen, the music player is stopped instead.
     * All work is skipped once the fragment is detached.
     */
    public final void loadVideoSource(String videoPath) {
        if (ActivityUtils.isActivityValid(baseActivity) && isAdded()) {
            if (musicFilePath != null && !musicFilePath.isEmpty()) {
                String audioPath = musicFilePath;
                if (ActivityUtils.isActivityValid(baseActivity) && isAdded() && audioPath != null && !audioPath.isEmpty()
                        && FileUtils2.isValidFile(audioPath)) {
                    MediaUri mediaUri = new MediaUri(audioPath);
                    MediaFileReader mediaInfo = new MediaFileReader(new MediaObjectFactory(baseActivity, 0));
                    try {
                        mediaInfo.setUri(mediaUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Duration comes in microseconds; dividing by 1000 gives milliseconds. For
                    // example, 12,345,678 becomes 12345. A result of 0 triggers the next fallback.
                    audioDuration = (long) (mediaInfo.getDurationInMicroSec() / 1000.0F);
                    if (audioDuration != 0) {
                        prepareMusicPlayer(audioPath);
                    } else {
                        // Second source: FileUtils2.getDurationFromUri on the file URI. The third
                        // source is musicPlayer.getDuration(). Only when all three give 0 is an
                        // error report built and recorded to Crashlytics.
                        audioDuration = FileUtils2.getDurationFromUri(baseActivity, Uri.parse(FileUtils2.toFileUri(audioPath)));
                        if (audioDuration != 0) {
                            prepareMusicPlayer(audioPath);
                        } else if (audioDuration == 0) {
                            audioDuration = musicPlayer.getDuration();
                            if (audioDuration == 0) {
                                String errorLog = ActivityUtils.buildErrorReport("VideoToolsFragment",
                                        "getAudioDuration()",
                                        "MediaMetadataRetriever  & M4M & Exoplayer getDuration() returns 0 duration of given Audio Duration !!",
                                        "AudioPath :- " + audioPath,
                                        21101,
                                        getString(com.karumi.dexter.R.string.app_name),
                                        "MediaMetadataRetriever & M4M  & Exoplayer getDuration() both are failed to File Info !! ||  audioDurationInMillis = " + audioDuration);
                                if (FirebaseCrashlytics.getInstance() != null)
                                    StringUtils.recordException(errorLog, FirebaseCrashlytics.getInstance());
                            }
                        }
                    }
                }
            } else {
                if (musicPlayer != null)
                    musicPlayer.stop();
            }
            progressBar.setVisibility(View.VISIBLE);
            try {
                // Size in KB is bytes divided by 1024; above 1000 KB it is shown in MB. For
                // example, 2,560,000 bytes is 2500 KB and shows as "2.44" followed by the megabyte
                // label.
                float baseFileSize = FileUtils2.getFile(videoPath).length() / 1024.0F;
                if (baseFileSize > 1000) {
                    float fileSizeInMB = baseFileSize / 1024.0F;
                    textSize.setText(String.format("%1$.2f %2$s", fileSizeInMB, baseActivity.getString(R.string.megabyte)));
                } else
                    textSize.setText(String.format("%1$.2f %2$s", baseFileSize, baseActivity.getString(R.string.kilobyte)));
                long videoDurationInMicroSec = FileUtils2.getDurationFromFile(baseActivity, FileUtils2.getFile(videoPath));
                String videoDuration = FileUtils2.formatDuration(videoDurationInMicroSec);
                textTime.setText(videoDuration);
                Uri uri = Uri.parse(videoPath);
                MediaItem mediaItem = MediaItem.fromUri(uri);
                videoPlayer.setMediaItem(mediaItem);
                videoPlayer.prepare();
                // Each call registers another listener on videoPlayer. Each one hides the loading
                // spinner when a first frame is rendered.
                videoPlayer.addListener(new Player.Listener() {
                    @Override
                    public void onRenderedFirstFrame() {
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the alert only when the fragment is attached and both the message and the title are
     * non-empty. Otherwise nothing happens.
     */
    public final void showAlertDialog(String msg, String title) {
        if (ActivityUtils.isActivityValid(baseActivity) && isAdded()) {
            if (msg != null && !msg.isEmpty()) {
                if (title != null && !title.isEmpty())
                    ActivityUtils.showAlertDialog(baseActivity, msg, title);
            }
        }
    }

    /**
     * Builds the non-cancelable export dialog and stores it in dialog, with its progress bar and
     * text in exportProgressBar and exportProgressText. setExportProgress updates those views
     * later, and cancelExport dismisses the dialog. The bar starts indeterminate until the first
     * non-zero percentage. Any failure while building it is only printed.
     */
    public final void showExportProgressDialog() {
        if (ActivityUtils.isActivityValid(baseActivity) && isAdded())
            try {
                LayoutInflater layoutInflater = getLayoutInflater();
                View layout = layoutInflater.inflate(R.layout.dialog_exporting, null);
                exportProgressBar = layout.findViewById(R.id.progressBar);
                exportProgressText = layout.findViewById(R.id.txtProgress);
                exportProgressBar.setIndeterminate(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity, R.style.CustomAlertDialogStyle);
                builder.setCancelable(false);
                builder.setView(layout);
                builder.setNegativeButton(R.string.btn_cancel, new NegativeButtonListener(this, 9));
                dialog = builder.show();
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(baseActivity, R.color.alert_dialog_negative_btn_text_color));
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(baseActivity, R.color.alert_dialog_negative_btn_text_color));
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(baseActivity, R.color.alert_dialog_negative_btn_text_color));
            } catch (Throwable e) {
                e.printStackTrace();
            }
    }

    /**
     * Common start path for single-pass jobs. It stores the output path and sets
     * isSaveProcessStart, which blocks repeated taps in performAction. It then hides the spinner,
     * pauses both players, resets tempProgress, shows the export dialog and records startTime
     * before starting the session. An empty argument array does nothing. An exception, including
     * one from quoteArgument, is printed and the spinner is hidden.
     */
    public final void runFfmpegCommand(String[] command, String outputPath) {
        this.outputPath = outputPath;
        if (command.length != 0) {
            try {
                FFmpegKitConfig.g = new ResultDispatcher(this, 1);
                isSaveProcessStart = true;
                hideProgressBar();
                pausePlayback();
                tempProgress = 0;
                showExportProgressDialog();
                startTime = System.currentTimeMillis();
                String cmd = joinCommand(command);
                fFmpegSession = FFmpegKit.executeAsync(cmd,
                        new DurationResultListener(this));
            } catch (Throwable e) {
                e.printStackTrace();
                hideProgressBar();
            }
        }
    }

    /**
     * Restores full video volume after the song had muted it, and stops the music. If the video
     * player is gone, it reloads the source instead.
     */
    public final void restartPlayers() {
        if (videoPlayer != null) {
            videoPlayer.setVolume(1);
        } else {
            String videoPath = VIDEO_PATH.startsWith("content://") ? VIDEO_PATH : FileUtils2.toFileUri(VIDEO_PATH);
            loadVideoSource(videoPath);
        }
        if (musicPlayer != null) {
            musicPlayer.stop();
        }
    }

    /**
     * Does nothing until showExportProgressDialog has created the views. A value of 0 switches the
     * bar back to indeterminate; any other value shows a determinate bar and the number followed
     * by "%".
     */
    public final void setExportProgress(int percentage) {
        if (exportProgressBar != null && exportProgressText != null) {
            if (percentage == 0)
                exportProgressBar.setIndeterminate(true);
            else
                exportProgressBar.setIndeterminate(false);
            exportProgressBar.setProgress(percentage);
            MiscUtils.setIntText(percentage, "%", exportProgressText);
        }
    }

    /**
     * Handles the audio picker's answer, for request code 111 only. Result 44444 brings a trimmed
     * or picked file, 66666 clears the stored audio-list path, and 33333 removes the current song.
     * Other result codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            String filePath;
            int audioDurationInMilliSecInt = 0;
            String fileTitle = "";
            switch (resultCode) {
                case 44444:
                    if (data != null && data.hasExtra("TRIM_FILE_PATH")) {
                        filePath = data.getStringExtra("TRIM_FILE_PATH");
                        if (data.hasExtra("TRIM_FILE_DURATION"))
                            audioDurationInMilliSecInt = data.getIntExtra("TRIM_FILE_DURATION", 0);
                        if (data.hasExtra("TRIM_FILE_TITLE"))
                            fileTitle = data.getStringExtra("TRIM_FILE_TITLE");
                        // When no title came back, one is derived from the file path.
                        if (fileTitle == null || fileTitle.isEmpty())
                            if (filePath != null)
                                fileTitle = FileUtils2.getFileTitle(filePath);
                        audioTitle = fileTitle;
                        audioDuration = audioDurationInMilliSecInt;
                        audioPath = filePath;
                        // A missing or zero duration extra falls back to METADATA_KEY_DURATION,
                        // which is in milliseconds and is divided by 1000 here. For example,
                        // "185000" becomes 185.0, which updateAudioUI shows as 03:05.
                        if (audioDuration == 0 && filePath != null && filePath.length() > 0) {
                            String duration = null;
                            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                            try {
                                metaRetriever.setDataSource(baseActivity, Uri.parse(audioPath));
                                duration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    metaRetriever.release();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                            if (duration != null && !duration.isEmpty()) {
                                audioDuration = Float.parseFloat(duration) / 1000;
                            }
                        }
                        updateAudioUI();
                        // musicFilePath must be set before loadVideoSource, because that method
                        // reads it to decide whether to prepare the music player.
                        musicFilePath = FileUtils2.toFileUri(filePath);
                        String videoPath = VIDEO_PATH.startsWith("content://") ? VIDEO_PATH : FileUtils2.toFileUri(VIDEO_PATH);
                        loadVideoSource(videoPath);
                        // The song is heard in place of the video's sound: music volume is set to
                        // 1 and video volume to 0. A spinner stays up while SwitchRunnable(this,
                        // 17) is posted to run 1500 ms later.
                        if (musicPlayer != null) {
                            musicPlayer.setVolume(1);
                            if (videoPlayer != null)
                                videoPlayer.setVolume(0);
                            showProgressBarWithoutHide();
                            new Handler().postDelayed(new SwitchRunnable(this, 17), 1500);
                        }
                    }
                    break;
                case 66666:
                    AppPreferences.getInstance().setStoredPath("");
                    break;
                case 33333:
                    // Clears the same state as clearSelectedAudio, then stops the song.
                    // restartPlayers restores the video volume, and it is only reached when a
                    // music player exists.
                    fileTitle = "";
                    audioPath = "";
                    audioTitle = fileTitle;
                    audioDuration = 0;
                    layMusicView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    musicFilePath = "";
                    if (musicPlayer != null)
                        musicPlayer.stop();
                    if (musicPlayer != null)
                        restartPlayers();
                    break;
            }
        }
    }

    /**
     * Shows the song card when audioPath is set and the empty view otherwise. The duration is
     * treated as seconds and split into minutes and seconds with two digits each. For example, 125
     * shows as 02:05.
     */
    public void updateAudioUI() {
        if (audioPath != null && audioPath.length() > 0) {
            NumberFormat f = new DecimalFormat("00");
            valueMusicTitle.setText(audioTitle);
            float val = audioDuration;
            valueMusicDuration.setText(f.format((int) (val / 60)) + ":" + f.format((int) (val % 60)));
            layMusicView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            layMusicView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the base class's baseActivity rather than the activity passed in. onCreate passes
     * this field to StorageHelper and to getPathFromUri for content URIs.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = super.baseActivity;
    }

    /**
     * Toggles play and pause, starts a job, opens the music picker from the empty view or the list
     * button, or asks before removing the song. Starting playback also resumes the music and mutes
     * the video when a song is chosen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPlayPause:
                if (videoPlayer.isPlaying()) {
                    pausePlayback();
                } else {
                    if (videoPlayer != null) {
                        videoPlayer.play();
                        ivPlayPause.setImageResource(com.google.android.exoplayer2.ui.R.drawable.exo_controls_pause);
                    }
                    if (!musicFilePath.isEmpty()) {
                        if (musicPlayer != null) {
                            musicPlayer.setPlayWhenReady(true);
                            if (videoPlayer != null)
                                videoPlayer.setVolume(0);
                        }
                    }
                }
                break;

            case R.id.btnApplyTool:
                performAction();
                break;

            case R.id.emptyView:
            case R.id.btnList:
                fetchMusicList();
                break;

            case R.id.btnRemove:
                if (ActivityUtils.isActivityValid(baseActivity)) {
                    // A second dialog is only built when none is showing, so repeated taps do not
                    // stack dialogs. Only the negative-button layout is shown. It holds both the
                    // yes and no text views, which get DialogDismissClickListener(this, 0) and
                    // DialogDismissClickListener(this, 1).
                    if (customConfirmDialog == null || !customConfirmDialog.isShowing()) {
                        // Inflate the custom layout/view
                        LayoutInflater inflater = LayoutInflater.from(baseActivity);
                        View customDialogView = inflater.inflate(R.layout.dialog_confirm_custom, null);
                        // Initialize text views for message and buttons
                        TextView dialogTitle = customDialogView.findViewById(R.id.dialogTitle);
                        TextView dialogMessage = customDialogView.findViewById(R.id.dialogMessage);
                        RelativeLayout layoutPositiveBtn = customDialogView.findViewById(R.id.positive_button_layout);
                        RelativeLayout layoutNegativeBtn = customDialogView.findViewById(R.id.negative_button_layout);
                        TextView btnPositive = customDialogView.findViewById(R.id.btnPositiveDisable);
                        TextView btnNegative = customDialogView.findViewById(R.id.btnNegativeDisable);
                        layoutPositiveBtn.setVisibility(View.GONE);
                        layoutNegativeBtn.setVisibility(View.VISIBLE);
                        dialogTitle.setText(getString(R.string.delete_audio_title));
                        dialogMessage.setText(getString(R.string.delete_audio_message));
                        btnPositive.setText(getString(R.string.yes));
                        btnNegative.setText(getString(R.string.no));

                        // Set click listeners for both buttons
                        btnPositive.setOnClickListener(new DialogDismissClickListener(this, 0));
                        btnNegative.setOnClickListener(new DialogDismissClickListener(this, 1));
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(baseActivity,
                                R.style.CustomAlertDialogStyle);
                        dialogBuilder.setView(customDialogView);
                        dialogBuilder.setCancelable(false);
                        // Show the dialog
                        customConfirmDialog = dialogBuilder.create();
                        customConfirmDialog.setCanceledOnTouchOutside(false);
                        customConfirmDialog.show();
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        surface = new SurfaceView(baseActivity);
        storage = new StorageHelper(activity);
        audio_list = ProjectConfig.getAudioFile(baseActivity).getAbsolutePath();
        imageLoader = new GlideImageLoader(baseActivity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedOpt = bundle.getInt("video_opt");
            VIDEO_PATH = bundle.getString("img_path");
            isReverse = bundle.getBoolean("reverse_screen");
            if (VIDEO_PATH != null && !VIDEO_PATH.isEmpty())
                if (ActivityUtils.isActivityValid(baseActivity)) {
                    EXT = FileUtils2.getExtension((VIDEO_PATH.startsWith("content://"))
                            ? FileUtils2.getPathFromUri(activity, Uri.parse(VIDEO_PATH)) : VIDEO_PATH);
                }
            isFromShare = bundle.getBoolean("is_from_share");
            videoDurationInMillis = bundle.getLong("video_duration");
        }
        BaseFragmentActivity.adsEnabled = false;
    }

    /**
     * Binds the views, then builds both players before the option switch so that
     * prepareMusicPlayer and later calls find them. Both players loop, and the fragment listens to
     * both. The apply label depends on the tool; codes without a case keep the label from the
     * layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_tool, container, false);
        ViewGroup contentView = (ViewGroup) baseActivity.findViewById(android.R.id.content);

        // The SurfaceView created in onCreate is added to the activity's content view only when
        // that view is empty; otherwise any copy of it already there is removed.
        if (contentView.getChildCount() == 0)
            contentView.addView(surface);
        else
            contentView.removeView(surface);

        textTime = view.findViewById(R.id.textTime);
        textTimeSelection = view.findViewById(R.id.textTimeSelection);
        textSize = view.findViewById(R.id.textSize);
        btnApplyTool = view.findViewById(R.id.btnApplyTool);
        txtApplyTool = view.findViewById(R.id.txtApplyTool);
        ivPlayPause = view.findViewById(R.id.ivPlayPause);
        layoutFHostFragment = view.findViewById(R.id.layoutFHostFragment);
        emptyView = view.findViewById(R.id.emptyView);
        layMusicView = view.findViewById(R.id.layMusicView);
        btnRemove = view.findViewById(R.id.btnRemove);
        btnList = view.findViewById(R.id.btnList);
        valueMusicDuration = view.findViewById(R.id.valueMusicDuration);
        valueMusicTitle = view.findViewById(R.id.valueMusicTitle);
        SeekbarWithIntervals = view.findViewById(R.id.seekbarWithIntervals);
        valueSelected = view.findViewById(R.id.valueSelected);
        frameLayout = view.findViewById(R.id.bannerAdView);

        PlaybackSpeedOptions speedOptions = new PlaybackSpeedOptions(this);
        getSeekbarWithIntervals().setIntervals(speedOptions);
        // Index 2 is the normal-speed entry in performAction's mapping.
        getSeekbarWithIntervals().setProgress(2);

        progressBar = view.findViewById(R.id.progressBar);
        layoutFHostFront = view.findViewById(R.id.layoutFHostFront);
        imageViewTest = view.findViewById(R.id.imageViewTest);
        playerView = view.findViewById(R.id.videoPlayerView);
        musicPlayerView = view.findViewById(R.id.musicPlayerView);

        // Any music player left from an earlier view is cleared, stopped and dropped before a new
        // one is built.
        if (musicPlayer != null) {
            musicPlayer.clearMediaItems();
            musicPlayer.stop();
            musicPlayer = null;
        }
        musicPlayer = new SimpleExoPlayer.Builder(baseActivity).build();
        musicPlayer.addListener(this);
        musicPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        musicPlayerView.setPlayer(musicPlayer);
        prepareMusicPlayer(audioPath);
        videoPlayer = new SimpleExoPlayer.Builder(baseActivity).build();
        playerView.setPlayer(videoPlayer);
        videoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        videoPlayer.addListener(this);

        switch (selectedOpt) {
            case CONST_OPT_GIF:
                txtApplyTool.setText(R.string.action_video_to_gif);
                break;

            case CONST_OPT_COMPRESS:
                if (ActivityUtils.isActivityValid(baseActivity) && isAdded()) {
                    if (EXT.equals("gif"))
                        txtApplyTool.setText(getString(R.string.compress_gif));
                    else
                        txtApplyTool.setText(getString(R.string.compress_video));
                }
                break;

            case CONST_OPT_VIDEO_TO_MP3:
                txtApplyTool.setText(R.string.action_video_to_mp3);
                break;

            case CONST_OPT_TRIM:
                txtApplyTool.setText(R.string.action_video_trim);
                break;

            case CONST_OPT_SPEED:
                if (ActivityUtils.isActivityValid(baseActivity) && isAdded()) {
                    SeekbarWithIntervals.setVisibility(View.VISIBLE);
                    valueSelected.setVisibility(View.VISIBLE);
                    txtApplyTool.setText(getString(R.string.speed_video));
                }
                break;

            case CONST_OPT_REVERSE:
                txtApplyTool.setText(R.string.action_reverse);
                break;

            case CONST_OPT_CHANGE_MUSIC:
                emptyView.setVisibility(View.VISIBLE);
                txtApplyTool.setText(R.string.action_change_music);
                break;

            default:
                break;
        }
        return view;
    }

    /**
     * Dismisses dialogs and cancels a running export first; cancelExport only cancels the session
     * while its dialog is showing. It then stops and releases both players and detaches the video
     * view. Errors during release are printed, so the destroy still completes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityUtils.dismissDialog();
        if (gson != null)
            gson = null;
        cancelExport();
        hideProgressBar();
        if (musicPlayer != null) {
            musicPlayer.stop();
        }
        try {
            if (musicPlayer != null) {
                if (musicPlayer.isPlaying())
                    musicPlayer.stop();
                musicPlayer.release();
                musicPlayer = null;
            }
            if (videoPlayer != null) {
                if (videoPlayer.isPlaying())
                    videoPlayer.stop();
                videoPlayer.release();
                videoPlayer = null;
            }
            if (playerView != null) {
                playerView.setPlayer(null);
                playerView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    /**
     * Sets the toolbar title for the tool each time the screen returns, and hides the banner once
     * the user is ad-free.
     */
    @Override
    public void onResume() {
        super.onResume();
        switch (selectedOpt) {
            case CONST_OPT_GIF:
                setToolbarTitle(R.string.action_video_to_gif);
                break;

            case CONST_OPT_COMPRESS:
                setToolbarTitle(R.string.action_video_compress);
                break;

            case CONST_OPT_VIDEO_TO_MP3:
                setToolbarTitle(R.string.action_video_to_mp3);
                break;

            case CONST_OPT_TRIM:
                setToolbarTitle(R.string.action_video_trim);
                break;

            case CONST_OPT_SPEED:
                setToolbarTitle(R.string.action_speed);
                break;

            case CONST_OPT_REVERSE:
                setToolbarTitle(R.string.action_reverse);
                break;

            case CONST_OPT_CHANGE_MUSIC:
                setToolbarTitle(R.string.action_change_music);
                break;

            default:
                break;
        }
        try {
            if (AppPreferences.getInstance().isAdFree()) {
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a banner unless the user is ad-free. GIF sources are shown through the Glide loader in
     * imageViewTest, and everything else goes to the video player. It then reads the source's
     * frame size and duration, and attaches the click listeners last.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!AppPreferences.getInstance().isAdFree() && frameLayout != null) {
            AdsManager.getInstance().loadAdaptiveBannerAd(frameLayout, baseActivity, AdDisplayMode.TOP);
        }
        try {
            if (VIDEO_PATH != null) {
                String ext = FileUtils2.getExtension(VIDEO_PATH.startsWith("content://")
                        ? FileUtils2.getPathFromUri(activity, Uri.parse(VIDEO_PATH)) : VIDEO_PATH);
                String videoPath = VIDEO_PATH.startsWith("content://") ? VIDEO_PATH : FileUtils2.toFileUri(VIDEO_PATH);
                switch (ext) {
                    case "gif":
                        playerView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        ((GlideImageLoader) imageLoader).loadGif(imageViewTest, videoPath, new CallbackAdapter(this, 3));
                        break;

                    default:
                        progressBar.setVisibility(View.GONE);
                        imageViewTest.setVisibility(View.GONE);
                        playerView.setVisibility(View.VISIBLE);
                        loadVideoSource(videoPath);
                        break;
                }
            } else {
                progressBar.setVisibility(View.GONE);
                imageViewTest.setImageResource(R.drawable.app_img_loader);
            }
        } catch (Throwable e) {
            progressBar.setVisibility(View.GONE);
            e.printStackTrace();
        }
        // This block runs only for a source that FileUtils2.isValidFile accepts. It fills
        // videoWidth and videoHeight, which the compress branch passes on, and replaces
        // videoDurationInMillis.
        String sourcePath = VIDEO_PATH;
        if (ActivityUtils.isActivityValid(baseActivity) && isAdded() && sourcePath != null && !sourcePath.isEmpty()
                && FileUtils2.isValidFile(sourcePath)) {
            MediaUri mediaUri = new MediaUri(sourcePath);
            MediaFileReader mediaInfo = new MediaFileReader(new MediaObjectFactory(baseActivity, 0));
            try {
                mediaInfo.setUri(mediaUri);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            VideoTrackFormat format = (VideoTrackFormat) mediaInfo.videoFormat;
            if (format != null) {
                videoFormat = format;
                FrameSize videoSize = format.getFrameSize();
                videoWidth = videoSize.width();
                videoHeight = videoSize.height();
            }
            // Microseconds divided by 1000 give milliseconds. When this is 0, the URI-based reader
            // is tried. Report 21102 is recorded whenever this first reader gives 0, and report
            // 21101 as well when the fallback also gives 0.
            videoDurationInMillis = (long) (mediaInfo.getDurationInMicroSec() / 1000.0F);
            if (videoDurationInMillis == 0) {
                videoDurationInMillis = FileUtils2.getDurationFromUri(baseActivity, Uri.parse(FileUtils2.toFileUri(sourcePath)));
                if (videoDurationInMillis == 0) {
                    String errorLog = ActivityUtils.buildErrorReport("VideoToolsFragment",
                            "getVideoDuration()",
                            "MediaMetadataRetriever function returns 0 duration",
                            "VideoPath :- " + FileUtils2.toFileUri(sourcePath),
                            21101,
                            getString(com.karumi.dexter.R.string.app_name),
                            "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration that's why used MediaMetadataRetriever");
                    if (FirebaseCrashlytics.getInstance() != null)
                        StringUtils.recordException(errorLog, FirebaseCrashlytics.getInstance());
                }
                String errorLog = ActivityUtils.buildErrorReport("VideoToolsFragment",
                        "getVideoDuration()",
                        "getDurationInMicroSec function returns 0 duration",
                        "VideoPath :- " + FileUtils2.toFileUri(sourcePath),
                        21102,
                        getString(com.karumi.dexter.R.string.app_name),
                        "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration");
                //  sending Exception to the Fabric Crash-lytics -:
                if (FirebaseCrashlytics.getInstance() != null)
                    StringUtils.recordException(errorLog, FirebaseCrashlytics.getInstance());
            }
        }
        ivPlayPause.setOnClickListener(this);
        btnApplyTool.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        btnList.setOnClickListener(this);
        btnRemove.setOnClickListener(this);
    }

    @Override
    public void openInHouseAdsLibraryCallback() {
    }

    /**
     * Opens the export bottom sheet with a "come_from" bundle, only while the given activity is
     * valid and the fragment is attached.
     */
    @Override
    public void openPurchaseScreenCallback(BaseActivity activity, String comeFrom) {
        if (ActivityUtils.isActivityValid(activity) && isAdded()) {
            Bundle bundle = StringUtils.newBundleWith("come_from", comeFrom);
            Navigator.getInstance().showBottomExportSheet(activity, bundle, new PurchaseCallback(20));
        }
    }

    /**
     * Starts the job for selectedOpt. Compress opens another screen. Reverse first asks, in a
     * dialog, whether to keep sound. The FFmpeg branches return early while isSaveProcessStart is
     * set.
     */
    public void performAction() {
        String form = "";
        switch (selectedOpt) {
            case CONST_OPT_GIF:
                if (isSaveProcessStart) return;
                String currentPath = VIDEO_PATH;
                if ((ActivityUtils.isActivityValid(baseActivity) && isAdded())) {
                    String videoDirectory = ProjectConfig.getVideoDirectory(baseActivity);
                    String separator = File.separator;
                    // The first pass writes palette.png into the hidden temp folder, and
                    // createGifFromPalette reads that same file. "-v warning" quiets FFmpeg's
                    // logging. stats_mode=diff builds the palette from the parts of each frame
                    // that change.
                    String outputPath = videoDirectory + separator + FileUtils2.buildFileName("gif") + ".gif";
                    // first pass: generate the colour palette used for the gif
                    String[] command = new String[]{
                            "-v", "warning",
                            "-i", currentPath,
                            "-vf", filters + ",palettegen=stats_mode=diff",
                            "-y", FileUtils2.getFolder(baseActivity, MarketingVideoMakerApplication.hiddenTempFolder) + separator + "palette.png"};
                    if (command.length != 0) {
                        try {
                            // Unlike runFfmpegCommand, tempProgress is not reset here.
                            // ExportCallback(this, currentPath, outputPath, 7) receives both paths
                            // for the next step.
                            FFmpegKitConfig.g = new ResultDispatcher(this, 2);
                            isSaveProcessStart = true;
                            hideProgressBar();
                            pausePlayback();
                            showExportProgressDialog();
                            startTime = System.currentTimeMillis();
                            fFmpegSession = FFmpegKit.executeAsync(joinCommand(command), new ExportCallback(this, currentPath, outputPath, 7));
                        } catch (Throwable e) {
                            e.printStackTrace();
                            hideProgressBar();
                        }
                    }
                }
                return;
            // Hands the work to BaseFragmentActivity, with fragment code 23 and the source's size
            // from onViewCreated. Width and height stay 0 if the frame size could not be read.
            case CONST_OPT_COMPRESS: {
                Intent intent = new Intent(activity, BaseFragmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("video_opt", CONST_OPT_COMPRESS);
                bundle.putString("img_path", VIDEO_PATH);
                bundle.putFloat("video_width", videoWidth);
                bundle.putFloat("video_height", videoHeight);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 23);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            }

            case CONST_OPT_VIDEO_TO_MP3:
                if (!isSaveProcessStart && (ActivityUtils.isActivityValid(baseActivity) && isAdded())) {
                    String audioCheckPath = (VIDEO_PATH != null && VIDEO_PATH.startsWith("content://"))
                            ? FileUtils2.getPathFromUri(activity, Uri.parse(VIDEO_PATH)) : VIDEO_PATH;
                    if (!hasAudio(audioCheckPath)) {
                        showAlertDialog(getString(R.string.err_process_video_to_mp3),
                                getString(R.string.error));
                        return;
                    }
                    String filePath = audioCheckPath;
                    if (!new File("/system/fonts/Roboto-Regular.ttf").exists()) {
                        new File("/system/fonts/DroidSerif-Regular.ttf");
                    }
                    String processedFileName = FileUtils2.buildFileName("video_to_mp3_audio") +
                            ".mp3";
                    String outputPath =
                            ProjectConfig.getVideoDirectory(baseActivity) + File.separator + processedFileName;
                    if (filePath != null) {
                        // -vn drops the video stream and -acodec mp3 encodes the sound to MP3.
                        String[] cmds = new String[]{"-i", filePath, "-vn", "-acodec", "mp3", outputPath};
                        runFfmpegCommand(cmds, outputPath);
                    }
                }
                break;

            // Checks in order that the fragment is attached, that the audio path resolves and
            // opens as media, that no job is running, and that a song was chosen. Each failed
            // check shows an alert or just returns. Only then are the concat list and the FFmpeg
            // job written.
            case CONST_OPT_CHANGE_MUSIC: {
                if (!ActivityUtils.isActivityValid(baseActivity) || !isAdded()) return;
                String path = FileUtils2.resolvePath(audioPath);
                if (path == null || path.isEmpty()) {
                    showAlertDialog(
                            getString(R.string.err_audio_not_found),
                            getString(R.string.alert)
                    );
                    return;
                }
                try { // to check whether this is Audio file or not
                    isValidMusicFile = true;
                    mediaMetadataRetriever.setDataSource(path);
                } catch (Exception e) {
                    isValidMusicFile = false;
                    e.printStackTrace();
                }
                if (!isValidMusicFile) {
                    showAlertDialog(
                            getString(R.string.err_audio_not_found),
                            getString(R.string.alert)
                    );
                    return;
                }

                if (isSaveProcessStart || !ActivityUtils.isActivityValid(baseActivity) || !isAdded()) {
                    return;
                }

                if (audioPath.length() == 0 && audioDuration == 0) {
                    showAlertDialog(
                            getString(R.string.plz_select_music),
                            getString(R.string.error)
                    );
                    return;
                }

                form = VIDEO_PATH;
                String output = ProjectConfig.getVideoDirectory(baseActivity) + File.separator + FileUtils2.
                        buildFileName("change_music_video") + ".mp4";
                try {
                    // The file is deleted and created again, so the appending writer starts from
                    // an empty list.
                    File videoSoundFile = ProjectConfig.getAudioFile(baseActivity);
                    videoSoundFile.exists();
                    videoSoundFile.getAbsolutePath();
                    if (videoSoundFile.exists()) {
                        videoSoundFile.delete();
                    }
                    if (!videoSoundFile.exists()) {
                        videoSoundFile.createNewFile();
                    }

                    // repeat the audio in the concat list until it covers the video length
                    BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(videoSoundFile, true));
                    // Writes one list line per repeat while audioDuration * i is still below
                    // videoDurationInMillis, always at least one line, and only one when
                    // audioDuration is 0. For example, a video value of 10000 and an audio
                    // value of 4000 give i = 0, 1, 2, which is three lines.
                    for (int i = 0; i == 0 || (audioDuration > 0 && videoDurationInMillis > audioDuration * i); i++) {
                        // Single quotes in the path become '\'' so that the quoted concat line
                        // stays valid.
                        String data = "file '" + musicFilePath.replace("'", "'\\''") + "'";
                        try {
                            bufferedWriter.append(data);
                            bufferedWriter.newLine();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    bufferedWriter.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // audio_list is the absolute path of ProjectConfig.getAudioFile, the same file the loop
                // above just wrote.
                String[] command = appendOverlayImage_AudioOnVideo(form,
                        audio_list,
                        output);
                runFfmpegCommand(command, output);
                break;
            }
            // Uses the two-stream filter graph when the source has sound, and a video-only setpts
            // filter otherwise. The factors go into the filter text through Java's double
            // formatting. For example, index 1 produces setpts=0.6666666666666666*PTS and
            // atempo=1.5.
            case CONST_OPT_SPEED:
                if (!isSaveProcessStart) {
                    getSeekbarWithIntervals().getProgress();
                    form = VIDEO_PATH;
                    boolean isAudioAvailable = hasAudio(form);
                    int selectedProgress = getSeekbarWithIntervals().getProgress();
                    double videoSpeed = 2.0;
                    double audioSpeed = 0.5;
                    // Seekbar index mapping to the labels 2.0x, 1.5x, 1.0x and 0.5x: setpts gets
                    // 1/speed (it multiplies timestamps, so 0.5 halves the clip length and 2.0
                    // doubles it) and atempo the speed, so picture and sound keep one length.
                    // Index 3 keeps the defaults of 2.0 and 0.5. Any index outside 0 to 3 sets
                    // both factors to 0.0. The seekbar starts at index 2, as set in onCreateView.
                    if (selectedProgress == 0) {
                        videoSpeed = 0.5;
                        audioSpeed = 2.0;
                    } else if (selectedProgress == 1) {
                        videoSpeed = 1.0 / 1.5;
                        audioSpeed = 1.5;
                    } else if (selectedProgress == 2) {
                        videoSpeed = 1.0;
                        audioSpeed = 1.0;
                    } else if (selectedProgress != 3) {
                        videoSpeed = 0.0;
                        audioSpeed = 0.0;
                    }
                    String processedFileName = FileUtils2.buildFileName("speed_video");
                    String outputPath =
                            StringUtils.appendAllAndToString(new StringBuilder().append(ProjectConfig.getVideoDirectory(baseActivity)),
                                    File.separator, processedFileName, ".mp4");
                    String[] cmds = (isAudioAvailable ?
                            new String[]{"-i", form, "-filter_complex",
                                    "[0:v]setpts=" + videoSpeed + "*PTS[v];[0:a]atempo=" + audioSpeed + "[a]",
                                    "-map", "[v]", "-map", "[a]", outputPath} :
                            new String[]{"-i", form, "-filter:v", "setpts=" + videoSpeed + "*PTS", outputPath});
                    runFfmpegCommand(cmds, outputPath);
                }
                break;

            case CONST_OPT_REVERSE:
                try {
                    if (!isSaveProcessStart && ActivityUtils.isActivityValid(baseActivity) && isAdded()) {
                        // The two entries are in the same order as startReverseVideo's option
                        // values: video only first, then video with sound.
                        ArrayList<String> options = new ArrayList<>();
                        options.add(getString(R.string.reverse_video));
                        options.add(getString(R.string.reverse_audio_with_video));

                        OptionsDialogFragment optionsDialog = OptionsDialogFragment.newInstance(options,
                                getString(R.string.select_options_title));
                        optionsDialog.listener = new TaggedHolder2(this, 18);

                        Dialog dialog = optionsDialog.createDialog(baseActivity);
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Finds the last-read FFmpeg position after "time=" in a log line, converts hh:mm:ss.xx to
     * seconds and divides by the duration in whole seconds. For example, time=00:00:05.00 with a
     * duration of 20500 ms gives 5 / 20 * 100 = 25. Lines without a match, a zero duration or a
     * text that does not parse all return 0.
     */
    public final int parseProgressPercent(String arg) {
        try {
            final Pattern timePattern =
                    Pattern.compile("(?<=time=)[\\d:.]*");
            Scanner sc = new Scanner(arg);
            // A horizon of 0 lets the scanner search the whole message.
            String duration = sc.findWithinHorizon(timePattern, 0);
            // Find duration if it matched the pattern
            if (duration != null) {
                String[] parts = duration.split(":");
                if (videoDurationInMillis != 0) {
                    float progress = (Integer.parseInt(parts[0]) * 3600 +
                            Integer.parseInt(parts[1]) * 60 +
                            Float.parseFloat(parts[2]))
                            / (videoDurationInMillis / 1000L) * 100.0F;
                    return (int) progress;
                } else
                    return 0;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
        return 0;
    }

    /**
     * Acts only while the export dialog is showing. It dismisses the dialog and then cancels the
     * current FFmpeg session. Failures are logged rather than thrown.
     */
    public final void cancelExport() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
                if (fFmpegSession != null)
                    fFmpegSession.cancel();
            } catch (Throwable e) {
                ActivityUtils.logException(e);
            }
        }
    }

    /**
     * Falls back to a lookup in the activity when the field is still null.
     */
    public final SeekbarWithIntervals getSeekbarWithIntervals() {
        if (SeekbarWithIntervals == null) {
            SeekbarWithIntervals = (SeekbarWithIntervals) baseActivity.findViewById(R.id.seekbarWithIntervals);
        }
        return SeekbarWithIntervals;
    }

    /**
     * Hides the spinner and configures the shared AudioPickerConfig for the tools flow before
     * opening the picker, with this fragment as listener. storedPath becomes the picker's audio
     * list. The purchase flag follows the ad-free preference, and the picker opens with trim, mix,
     * split, convert, merge and share turned on and recording turned off.
     */
    public final void launchMusicTask(String storedPath) {
        if (ActivityUtils.isActivityValid(baseActivity) && isAdded()) {
            hideProgressBar();
            ArrayList list = ObAdsManager.getInstance().getItems();
            String selectedJson;
            // Shuffling and then taking index 0 picks one random entry to serialize. An empty list
            // gives an empty JSON string.
            if (list.size() > 0) {
                // pick a random entry from the list
                Collections.shuffle(list);
                Gson gson = this.gson;
                // One Gson instance is built lazily and kept in the field. It writes only fields
                // marked with @Expose, and writes NaN and infinite values instead of throwing on
                // them.
                if (gson == null) {
                    gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                            .serializeSpecialFloatingPointValues().create();
                    this.gson = gson;
                }
                selectedJson = gson.toJson(list.get(0));
            } else {
                selectedJson = "";
            }
            AudioPickerConfig config = AudioPickerConfig.getInstance();
            config.title = "temp_audio";
            config.itemJson = selectedJson;
            config.isTrimEnabled = true;
            config.isMixEnabled = true;
            config.isSplitEnabled = true;
            config.isConvertEnabled = true;
            config.isRecordEnabled = false;
            config.isMergeEnabled = true;
            config.audioListJson = storedPath;
            config.isFromTools = true;
            config.isShareEnabled = true;
            config.isPurchased = AppPreferences.getInstance().isAdFree();
            config.isFromEditor = false;
            Boolean disabled = Boolean.FALSE;
            config.isTrimmed = disabled;
            config.isMixed = disabled;
            config.isMerged = disabled;
            config.listener = this;
            AudioPickerConfig.open(null, this);
        }
    }
}
