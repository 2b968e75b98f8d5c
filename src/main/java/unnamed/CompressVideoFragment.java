/*
 * Runs a video-compression screen. It previews the chosen video in one ExoPlayer and an optional
 * music track in a second one, measures the source's duration, file size, resolution and bitrate,
 * and offers a quality dialog with preset and custom resolutions. Starting compression builds an
 * FFmpeg command, opens a non-cancelable progress dialog and runs FFmpegKit asynchronously;
 * statistics messages pass through calculateProgress and updateProgressFromStatistics into
 * setExportProgress, and openShareScreen hands the paths and sizes to CompressShareActivity. Many
 * static helpers take the fragment as a parameter and write its package-private fields directly,
 * and the listener and task objects are built with the fragment itself, so these fields act as
 * shared state. The lifecycle order matters: onCreate reads the arguments, onCreateView builds
 * both players, onViewCreated loads the video and fills in duration, dimensions and bitrate, and
 * onDestroy releases the players and closes the export dialog.
 */
package unnamed;

import com.arthenica.ffmpegkit.Log;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.StatFs;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFprobeSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.SessionState;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ui.audiovideoeditor.activity.CompressShareActivity;
import com.ui.audiovideoeditor.view.SeekbarWithIntervals;
import com.ui.view.MaxHeightLinearLayout;
import com.ui.view.MyCardView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Pattern;

import io.reactivex.disposables.CompositeDisposable;
import pl.droidsonroids.gif.GifImageView;

public class CompressVideoFragment extends BaseFragment2 implements View.OnClickListener, Player.Listener {

    /**
     * Request code that onActivityResult matches before it looks at the result codes below.
     */
    private final int RQ_CODE_PICK_AUDIO = 111;
    /**
     * Result codes that onActivityResult handles for request 111: NONE clears the music,
     * TRIMMER_AUDIO loads a trimmed file from the extras, and CLOSE_TRIMMER clears the stored trim
     * path.
     */
    public static final int RESULT_CODE_NONE = 33333;
    public static final int RESULT_CODE_TRIMMER_AUDIO = 44444;
    public static final int RESULT_CODE_CLOSE_TRIMMER = 66666;
    static final String TAG = "CompressVideoFragment";
    private PlayerView videoPlayerView;

    private MaxHeightLinearLayout clickView;

    private CardView layMusicView;

    private RelativeLayout layMainContent;
    private ImageView ivPlayPause, btnRemove;

    /**
     * An empty musicFilePath means no music is attached; playMusic and loadVideo both test for
     * emptiness rather than null.
     */
    private String musicFilePath = "", musicFileTitle = "";
    private float musicDurationInSec = 6;
    private ImageView dialogClose;


    private TextView valueMusicTitle, valueMusicDuration, VideoSize, VideoDimention, textSize;
    private ProjectConfig slideShowUtility;
    private Gson gson;



    private SimpleExoPlayer musicPlayer;


    int Select, Bitrate;
    private boolean check_selected_mix_duration;
    private CardView layNativeView, card_view_main_container;
    private SurfaceView surface;
    private StorageHelper storage;
    /**
     * Dimensions passed in the arguments; they only size the preview card, and they are separate
     * from videoWidth/videoHeight, which are measured from the file.
     */
    private float video_Height, video_Width;
    private String audio_list = "";
    private int selectedOpt;
    /**
     * Snapshot of the music player taken in onDestroy just before the player is released.
     */
    private long musicPlayBackState = 0;
    private int musicCurrentWindow = 0;
    private boolean musicPlayWhenReady = false;
    /**
     * Source video path from the "img_path" argument; stays null when the fragment has no
     * arguments.
     */
    String VIDEO_PATH = null;
    private TextView exportProgressText;
    private GifImageView imageViewTest;

    private FrameLayout frameLayout, layoutFHostFragment;

    private ProgressBar exportProgressBar;
    private ImageLoader imageLoader;
    private RelativeLayout btnApplyTool;
    private SimpleExoPlayer videoPlayer;
    private VideoPlayerListener videoPlayerListener;
    private TextView textTime, textTimeSelection;

    ProgressBar progressBar;

    String Size;
    long startTime = 0;
    long endTime = 0;
    /**
     * Unit suffix ("MB" or "KB") that getFileSize writes as a side effect; callers read it right
     * after calling getFileSize.
     */
    String newSize;
    private String height_result;
    FFmpegSession fFmpegSession;

    private AlertDialog dialog;
    int i, bit, percentage;
    Dialog compress_dialog;
    /**
     * Set to true by the first statistics update and reset to false when the share screen opens or
     * fails to open.
     */
    boolean isSaveProcessStart = false;
    /**
     * Denominator of calculateProgress; while it is 0 the progress stays at 0 and the bar stays
     * indeterminate.
     */
    long videoDurationInMillis = 0;
    /**
     * Measured resolution of the source, filled in once in onViewCreated and used for the preset
     * sizes and the resolution list in performAction.
     */
    float videoWidth, videoHeight;
    private boolean isFromShare = false;
    private String EXT = "";
    private String audioPath = "", audioTitle = "";
    float width, height;
    /**
     * Units depend on the writer: loadVideo stores the measured length in milliseconds, the
     * metadata fallback in onActivityResult stores seconds, and updateAudioUI reads the value as
     * seconds.
     */
    private float audioDuration;
    private SeekbarWithIntervals SeekbarWithIntervals;
    /**
     * Output file of the current compression, rebuilt by startCompression on every run.
     */
    String outPath = "";
    private String fileName = "";
    private VideoTrackFormat videoFormat;
    /**
     * Scratch values that performAction rewrites for each preset; after the dialog opens they hold
     * the full-size pair.
     */
    int change_width, change_height;
    /**
     * Compression percentage shown in the quality dialog; it starts at 0, so the first estimate
     * equals the full file size.
     */
    int count = 0;
    private int currentProgress;
    int Width;
    int Height;
    int New_Width, New_Height;
    int vWidth, vHeight;
    int max_value, min_value;
    float total_calculate;
    /**
     * bitrate is filled in by getVideoBitrateFfmpeg; audioBitRate is placed after -ab in the
     * FFmpeg command, in kbit/s.
     */
    int bitrate = 0, frameRate = 24, audioBitRate = 128;


    public CompressVideoFragment() {

    }

    /**
     * Static helper that drops the attached music and hides its card; it does not stop the music
     * player.
     */
    public static void resetAudio(CompressVideoFragment fragment) {
        fragment.audioTitle = "";
        fragment.audioDuration = 0;
        fragment.audioPath = "";
        fragment.layMusicView.setVisibility(View.GONE);
    }

    /**
     * Unmutes the preview if the player exists, otherwise reloads the video without music, then
     * stops any music playback.
     */
    public static void restoreVideoVolume(CompressVideoFragment fragment) {
        SimpleExoPlayer videoPlayer = fragment.videoPlayer;
        if (videoPlayer != null) {
            videoPlayer.setVolume(1f);
        } else {
            fragment.loadVideo(fragment.VIDEO_PATH, false);
        }
        SimpleExoPlayer musicPlayer = fragment.musicPlayer;
        if (musicPlayer != null) {
            musicPlayer.stop();
        }
    }

    // Shows a warning and returns false when the required space exceeds the free storage.
    public static boolean hasEnoughStorage(Context context, float requiredSpace) {
        boolean enough;
        if (requiredSpace > StorageUtils.getFreeSpace()) {
            // The message shows the required amount truncated to an int, so a requirement of 250.7
            // is shown as 250 followed by the unit text from resources.
            AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance("",
                    context.getString(R.string.compress_storage_space_text),
                    (int) requiredSpace + context.getString(R.string.compress_storage_space_text1),
                    context.getString(R.string.ok));
            alertDialogFragment.listener = new SimpleDialogListener(9);
            Dialog dialog = alertDialogFragment.createDialog(context);
            if (dialog != null) {
                dialog.show();
            }
            enough = false;
        } else {
            enough = true;
        }
        return enough;
    }

    // Scales the width to the target height keeping the aspect ratio, rounded up to an even number.
    public static void calculateNewDimensions(CompressVideoFragment fragment, float sourceWidth, float sourceHeight,
                                              int targetHeight) {
        // Landscape example: 1920x1080 with target 480 gives 1920/1080*480 = 853.33, rounded to
        // 853, odd, so New_Width becomes 854 and the result is 854x480.
        if (sourceWidth > sourceHeight) {
            int newWidth = Math.round(sourceWidth / sourceHeight * targetHeight);
            fragment.New_Width = newWidth;
            fragment.New_Height = targetHeight;
            if (newWidth % 2 != 0) {
                newWidth++;
                fragment.New_Width = newWidth;
            }
        } else if (sourceHeight > sourceWidth) {
            int newWidth = Math.round(sourceWidth / sourceHeight * targetHeight);
            fragment.New_Width = newWidth;
            fragment.New_Height = targetHeight;
            if (newWidth % 2 != 0) {
                newWidth++;
                fragment.New_Width = newWidth;
            }
        } else {
            fragment.New_Height = targetHeight;
            fragment.New_Width = targetHeight;
        }
    }

    /**
     * Builds the FFmpeg command from the chosen size, bitrate and frame rate, opens the export
     * dialog and starts an asynchronous session that writes an .mp4 into the project's output
     * directory.
     */
    public static void startCompression(CompressVideoFragment fragment, String inputVideoPath, int newWidth,
                                        int newHeight, int videoBitrate, int videoFrameRate) {
        // A fresh generated name on each call keeps a new run from writing over earlier output.
        fragment.fileName = FileUtils2.generateFileName("compress_video");
        fragment.outPath = MiscUtils.appendAndBuild(new StringBuilder()
                        .append(ProjectConfig.getOutputDirectory(fragment.baseActivity)).append(File.separator),
                fragment.fileName, ".mp4");
        String command;
        // With a bitrate the command looks like: -i "in.mp4" -s 854X480 -b:v 1200k -acodec mp3
        // -strict -2 -ac 1 -ar 16000 -r 24 -ab 128k -preset ultrafast out.mp4; audio is always
        // mono at 16 kHz.
        if (videoBitrate != 0) {
            StringBuilder builder = new StringBuilder("-i ");
            builder.append("\"").append(inputVideoPath).append("\"");
            builder.append(" -s ");
            builder.append(newWidth);
            builder.append("X");
            StringUtils.appendAll(builder, newHeight, " -b:v ", videoBitrate,
                    "k -acodec mp3 -strict -2 -ac 1 -ar 16000 -r ");
            command = builder.append(videoFrameRate).append(" -ab ").append(fragment.audioBitRate)
                    .append("k -preset ultrafast ").append(fragment.outPath).toString();
        } else {
            StringBuilder builder = new StringBuilder("-i ");
            builder.append("\"").append(inputVideoPath).append("\"");
            builder.append(" -s ");
            builder.append(newWidth);
            builder.append("X");
            StringUtils.appendAll(builder, newHeight, " -acodec mp3 -strict -2 -ac 1 -ar 16000 -r ",
                    videoFrameRate, " -preset ultrafast ");
            command = builder.append(fragment.outPath).toString();
        }
        // The command is split on spaces and then rejoined with single spaces before it is handed
        // to FFmpegKit as one string.
        String[] commands = command.split(" ");
        fragment.outPath = fragment.outPath;
        if (commands.length != 0) {
            try {
                // Playback is paused and tempProgress reset before the dialog opens, so a high
                // value left from an earlier run cannot block the new run's progress updates.
                fragment.hideProgressBar();
                fragment.pausePlayback();
                fragment.tempProgress = 0;
                fragment.showExportDialog();
                // Recorded just before the session starts, so it marks the start of encoding and
                // not the time spent building the command.
                fragment.startTime = System.currentTimeMillis();
                FFmpegKitConfig.g = new ExportStatisticsCallback(fragment, 3);
                StringBuilder builder = new StringBuilder();
                if (commands.length > 0) {
                    builder.append(commands[0]);
                    for (int index = 1; index < commands.length; index++) {
                        builder.append(" ");
                        builder.append(commands[index]);
                    }
                }
                // The session handle is kept on the fragment; the completion handler gets the
                // fragment and a distinguishing number.
                fragment.fFmpegSession = FFmpegKit.executeAsync(builder.toString(),
                        new MultiTypeHandler(fragment, 15));
            } catch (Throwable e) {
                e.printStackTrace();
                fragment.hideProgressBar();
            }
        }
    }

    /**
     * Closes the export dialog only when it is showing; any Throwable from dismiss is logged
     * instead of being passed on.
     */
    public static void dismissCompressDialog(CompressVideoFragment fragment) {
        Dialog compress_dialog = fragment.compress_dialog;
        if (compress_dialog != null && compress_dialog.isShowing()) {
            try {
                fragment.compress_dialog.dismiss();
            } catch (Throwable e) {
                ActivityUtils.logException(e);
            }
        }
    }

    /**
     * Two separate CompressVideoTask objects act as the background step and the result callback of
     * one ExecutorTask; no error callback is set.
     */
    public static void startCompressionWorker(CompressVideoFragment fragment) {
        try {
            CompressVideoTask backgroundWorker = new CompressVideoTask(fragment);
            CompressVideoTask resultWorker = new CompressVideoTask(fragment);
            ExecutorTask asyncWorker = new ExecutorTask();
            asyncWorker.backgroundTask = backgroundWorker;
            asyncWorker.resultCallback = resultWorker;
            asyncWorker.errorCallback = null;
            asyncWorker.execute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs the original and compressed paths and size texts into an Intent for
     * CompressShareActivity, then finishes the host activity.
     */
    public static void openShareScreen(CompressVideoFragment fragment, String videoPath, String compressedVideoPath,
                                       String originalSize, String comSize, String isCompressVideoSize,
                                       String compressVideoSize) {
        try {
            // Skipped when the activity is gone or the fragment is detached, so a late call after
            // leaving the screen does nothing.
            if (ActivityUtils.isContextValid(fragment.baseActivity) && fragment.isAdded()) {
                Intent intent = new Intent(fragment.baseActivity, CompressShareActivity.class);
                intent.putExtra("img_path", videoPath);
                intent.putExtra("img_path1", compressedVideoPath);
                intent.putExtra("compress_video_size", compressVideoSize);
                intent.putExtra("is_origional_size", originalSize);
                intent.putExtra("is_com_size", comSize);
                intent.putExtra("from_convert_video_screen", true);
                intent.putExtra("is_compress_video_size", isCompressVideoSize);
                // The current screen orientation, duration and selected option are passed along so
                // the next screen receives them without measuring again.
                intent.putExtra("orientation", fragment.getResources().getConfiguration().orientation);
                intent.putExtra("video_duration", fragment.videoDurationInMillis);
                intent.putExtra("video_type", fragment.selectedOpt);
                intent.putExtra("is_from_video", 0);
                fragment.isSaveProcessStart = false;
                // Opened for a share flow, the Intent goes back as the activity result; otherwise
                // the share screen is started. In both cases the host activity finishes next.
                if (fragment.isFromShare) {
                    fragment.baseActivity.setResult(Activity.RESULT_OK, intent);
                } else {
                    fragment.startActivity(intent);
                }
                fragment.baseActivity.finish();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            fragment.isSaveProcessStart = false;
            // The error dialog is shown only while the fragment is still attached, since it needs
            // a valid activity.
            if (ActivityUtils.isContextValid(fragment.baseActivity) && fragment.isAdded()) {
                fragment.showErrorDialog(fragment.getString(R.string.please_try_again),
                        fragment.getString(R.string.alert));
            }
        }
    }

    /**
     * Shows an alert only when both message and title are non-null and non-empty, and the fragment
     * is attached to a valid activity.
     */
    public final void showErrorDialog(String message, String title) {
        if (ActivityUtils.isContextValid(baseActivity) && isAdded()) {
            if (message != null && !message.isEmpty() && title != null && !title.isEmpty()) {
                ActivityUtils.showAlertDialog(baseActivity, message, title);
            }
        }
    }

    /**
     * Does nothing until showExportDialog has bound the bar and its text, so updates that come
     * before the dialog are dropped.
     */
    public final void setExportProgress(int progress) {
        if (exportProgressBar != null && exportProgressText != null) {
            // A value of 0 switches to indeterminate mode, because 0 also means no usable time
            // could be read from the statistics.
            if (progress == 0) {
                exportProgressBar.setIndeterminate(true);
            } else {
                exportProgressBar.setIndeterminate(false);
            }
            exportProgressBar.setProgress(progress);
            MiscUtils.setIntText(progress, "%", exportProgressText);
        }
    }

    private CompositeDisposable mDisposables = new CompositeDisposable();
    int small_file_good_percentage = 55, medium_file_good_percentage = 65, Long_file_good_percentage = 75,
            small_file_high_percentage = 80, medium_file_high_percentage = 85, Long_file_high_percentage = 90,
            fourty_percentage = 40, fifty_percentage = 50, sixty_percentage = 60, seventy_percentage = 70, eighty_percentage = 80;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Converts one FFmpeg statistics message into a percentage and pushes it to the dialog.
     */
    public static void updateProgressFromStatistics(final CompressVideoFragment ret, Log statistics) {
        ret.isSaveProcessStart = true;
        int progress = calculateProgress(statistics.message, ret.videoDurationInMillis);
        // Values lower than the best one so far are dropped, so the bar never moves backward when
        // messages arrive out of order or one cannot be parsed.
        if (progress >= ret.tempProgress) {
            ret.tempProgress = progress;
            // Capped at 98 so the bar never shows 100 during encoding; for example a computed 101
            // shows as 98.
            ret.setExportProgress(progress > 98 ? 98 : progress);
        }
    }

    /**
     * Highest progress shown in the current run; startCompression resets it to 0.
     */
    int tempProgress = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        surface = new SurfaceView(baseActivity);
        ProjectConfig.init();
        slideShowUtility = ProjectConfig.getInstance();
        storage = new StorageHelper(baseActivity);

        // The Gson instance only serializes fields marked @Expose and writes NaN and infinite
        // floats instead of rejecting them.
        if (gson == null) {
            gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
        }
        audio_list = ProjectConfig.getAudioFile(baseActivity).getAbsolutePath();
        imageLoader = new GlideImageLoader(baseActivity);

        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedOpt = bundle.getInt("video_opt");
            VIDEO_PATH = bundle.getString("img_path");
            isReverse = bundle.getBoolean("reverse_screen");
            video_Height = bundle.getFloat("video_height", 0);
            video_Width = bundle.getFloat("video_width", 0);
            // The extension is read only for a non-empty path, so EXT stays "" otherwise.
            if (!(VIDEO_PATH == null || VIDEO_PATH.isEmpty())) {
                EXT = FileUtils2.getExtension(VIDEO_PATH);
            }
            isFromShare = bundle.getBoolean("is_from_share");
            // Duration from the arguments; onViewCreated replaces it with a measured value when
            // the file exists.
            videoDurationInMillis = bundle.getLong("video_duration");
        }
        // Asks the host to rebuild its options menu so that menu items match this screen.
        if (ActivityUtils.isContextValid(baseActivity) && isAdded()) {
            baseActivity.invalidateOptionsMenu();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.compress_video, container, false);
        textTime = view.findViewById(R.id.textTime);
        textTimeSelection = view.findViewById(R.id.textTimeSelection);
        textSize = view.findViewById(R.id.textSize);
        layMainContent = view.findViewById(R.id.layMainContent);
        btnApplyTool = view.findViewById(R.id.btnApplyTool);
        ivPlayPause = view.findViewById(R.id.ivPlayPause);
        layoutFHostFragment = view.findViewById(R.id.layoutFHostFragment);
        frameLayout = view.findViewById(R.id.bannerAdView);
        layMusicView = view.findViewById(R.id.layMusicView);
        btnRemove = view.findViewById(R.id.btnRemove);
        valueMusicDuration = view.findViewById(R.id.valueMusicDuration);
        valueMusicTitle = view.findViewById(R.id.valueMusicTitle);
        SeekbarWithIntervals = view.findViewById(R.id.seekbarWithIntervals);
        valueSelected = view.findViewById(R.id.valueSelected);
        VideoDimention = view.findViewById(R.id.VideoDimention);
        VideoSize = view.findViewById(R.id.VideoSize);
        clickView = view.findViewById(R.id.clickView);


        // The hidden SurfaceView is added to the activity's content root only when that root is
        // empty, and removed otherwise.
        ViewGroup contentLayout = baseActivity.findViewById(android.R.id.content);
        if (contentLayout.getChildCount() == 0) {
            contentLayout.addView(surface);
        } else {
            contentLayout.removeView(surface);
        }

        progressBar = view.findViewById(R.id.progressBar);
        MyCardView layoutFHostFront = view.findViewById(R.id.layoutFHostFront);
        imageViewTest = view.findViewById(R.id.imageViewTest);

        // The music player is created only once; a player kept from an earlier view is reused.
        if ((musicPlayer) == null && ActivityUtils.isContextValid(baseActivity)) {
            musicPlayer = new SimpleExoPlayer.Builder(baseActivity).build();
        }
        musicPlayer.addListener(this);
        // Any video output from the music player goes to the hidden SurfaceView and not to the
        // visible preview.
        musicPlayer.setVideoSurfaceView(surface);
        // Both players loop, so music and preview repeat until they are paused.
        musicPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        // Called with audioPath, which is "" until a track is chosen.
        prepareMusicPlayer(audioPath);

        videoPlayerView = view.findViewById(R.id.videoPlayerView);
        videoPlayer = new SimpleExoPlayer.Builder(baseActivity).build();
        videoPlayerView.setPlayer(videoPlayer);
        videoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        videoPlayer.addListener(this);

        // The card's aspect ratio is set only when both argument dimensions are non-zero, which
        // avoids dividing by zero.
        if (layoutFHostFront != null && video_Width != 0 && video_Height != 0) {
            layoutFHostFront.setRatioWithSize(video_Width / video_Height, video_Width, video_Height);
        }

        int screenHeight = ScreenUtils2.getScreenHeight(baseActivity);
        try {
            // Caps the click area at the full screen height.
            clickView.maxHeight = screenHeight;
            clickView.activity = baseActivity;
            clickView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (layoutFHostFront != null && video_Width != 0 && video_Height != 0) {
            layoutFHostFront.setRatioWithSize(video_Width / video_Height, video_Width, video_Height);
        }
        return view;
    }

    /**
     * Reads the "time=" value from an FFmpeg statistics line and returns how much of the total
     * duration it covers, as an integer percentage.
     */
    public static int calculateProgress(String statistics, long totalVideoDurationMs) {
        if (statistics != null && !statistics.isEmpty()) {
            // The lookbehind matches only the digits, colons and dots after "time=", so
            // "time=00:01:30.50 bitrate=..." yields "00:01:30.50".
            String timePattern = "(?<=time=)[\\d:.]*";
            int progress = 0;
            //fetch progress data from log
            Pattern pattern = Pattern.compile(timePattern);
            Scanner scanner = new Scanner(statistics);
            try {
                String progressTime = scanner.findWithinHorizon(pattern, 0);
                if (progressTime != null && !progressTime.isEmpty()) {
                    // An hours:minutes:seconds string splits into three parts; a string without
                    // colons throws on split[1], which the outer catch absorbs, and the method
                    // returns 0.
                    String[] split = progressTime.split(":");
                    //convert the progress time into seconds and then calculate progress percentage
                    if (totalVideoDurationMs != 0) {
                        try {
                            // Example: 00:01:30.50 is 0*3600 + 1*60 + 30.5 = 90.5 s; with a 181000
                            // ms video that is 90.5/181*100 = 50.
                            float timeInSec = (Integer.parseInt(split[0]) * 60 * 60)
                                    + (Integer.parseInt(split[1]) * 60)
                                    + Float.parseFloat(split[2]);
                            progress = (int) ((timeInSec / (totalVideoDurationMs / 1000f)) * 100);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            return progress;
        } else {
            return 0;
        }
    }

    /**
     * Free bytes available to the app on the filesystem that holds the path: available blocks
     * times block size.
     */
    public static long freeMemory(String path) {
        StatFs stat = new StatFs(path);
        long availableBlocks = stat.getAvailableBlocksLong();
        long blockSize = stat.getBlockSizeLong();
        return availableBlocks * blockSize;
    }

    /**
     * Total bytes of the filesystem that holds the path.
     */
    public static long totalMemory(String path) {
        StatFs stat = new StatFs(path);
        long totalBlocks = stat.getBlockCountLong();
        long blockSize = stat.getBlockSizeLong();
        return totalBlocks * blockSize;
    }

    /**
     * Used bytes, worked out as total minus available; blocks reserved from the app count as used.
     */
    public static long usedMemory(String path) {
        long totalMemory = totalMemory(path);
        long freeMemory = freeMemory(path);
        return totalMemory - freeMemory;
    }

    /**
     * Formats a byte count with one decimal: humanize(1536, false) uses base 1024 and gives "1.5
     * KiB", and humanize(1500, true) uses base 1000 and gives "1.5 kB".
     */
    public static String humanize(long si, boolean binary) {
        int base = binary ? 1000 : 1024;
        String pre = (binary ? "kMGTPE" : "KMGTPE");
        String post = (binary ? "" : "i");
        if (si < base) return si + " B";
        // The exponent picks the prefix: 1536 with base 1024 gives exp 1, so charAt(0) is 'K'.
        // Values below the base have already returned as plain bytes.
        int exp = (int) (Math.log(si) / Math.log(base));
        return String.format(Locale.ENGLISH, "%.1f %sB", si / Math.pow(base, exp), pre.charAt(exp - 1) + post);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preview is loaded first, so the player's own duration can serve as the last fallback
        // further down.
        loadVideo(FileUtils2.resolvePath(VIDEO_PATH), false);


        String VideoPath = VIDEO_PATH;

        if (ActivityUtils.isContextValid(baseActivity) && isAdded()) {
            // Duration is measured only for an existing, non-empty path while the fragment is
            // attached; otherwise the argument value stays.
            if (VideoPath != null && !VideoPath.isEmpty() && FileUtils2.isFileExists(VideoPath)) {
                MediaUri dataSourceRequest = new MediaUri(VideoPath);
                MediaFileReader dataSource = new MediaFileReader(new MediaObjectFactory(baseActivity, 0));
                try {
                    dataSource.setUri(dataSourceRequest);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // The reader reports microseconds; 12,345,678 us becomes 12345.678 ms and is
                // truncated to 12345.
                float currentVideoDurationInMicSec = dataSource.getDurationInMicroSec();
                float currentVideoDurationInMillis = currentVideoDurationInMicSec / 1000;
                videoDurationInMillis = (long) currentVideoDurationInMillis;

                // Fallback chain: container reader, then a metadata lookup on the resolved URI,
                // then the player; only if all three give 0 is a report sent to Crashlytics.
                if (videoDurationInMillis == 0) {
                    videoDurationInMillis = FileUtils2.getDurationFromUri(baseActivity, Uri.parse(FileUtils2.resolvePath(VideoPath)));
                    if (videoDurationInMillis == 0) {
                        // The player returns a negative value while the length is unknown, so it
                        // is clamped to 0 to keep the fallback test meaningful.
                        videoDurationInMillis = Math.max(0, videoPlayer.getDuration());
                        if (videoDurationInMillis == 0) {
                            String crashMessage = ActivityUtils.buildErrorReport("VideoToolsFragment", "getVideoDuration()",
                                    "MediaMetadataRetriever  & M4M returns 0 duration of given video path !! ",
                                    "VideoPath :- " + VideoPath, 21101,
                                    getString(com.karumi.dexter.R.string.app_name),
                                    "MediaMetadataRetriever & M4M both are failed to getVideoDuration!! ||  videoDurationInMillis = " + videoDurationInMillis);
                            if (FirebaseCrashlytics.getInstance() != null) {
                                StringUtils.recordException(crashMessage, FirebaseCrashlytics.getInstance());
                            }
                        }
                    }
                }
            }
        }

        // Reads the size of the first decoded frame; the pair is (0, 0) when decoding fails.
        Pair<Float, Float> pair = getVideoWidthHeight(VIDEO_PATH);

        // Measured dimensions are taken only when both are non-zero and nothing has been stored
        // yet, so a later call cannot overwrite them.
        if (pair.first != 0f && pair.second != 0f && videoWidth == 0 && videoHeight == 0) {
            videoWidth = pair.first;
            videoHeight = pair.second;
        }
        // Runs ffprobe synchronously on this thread and stores the result in bitrate; the return
        // value is not used here.
        getVideoBitrateFfmpeg(VIDEO_PATH);

        // The pattern "0.##" drops trailing zeros: 1920.0 formats as "1920" and 1279.5 as
        // "1279.5".
        DecimalFormat df = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        df.setDecimalFormatSymbols(new DecimalFormatSymbols() {{
            setDecimalSeparator('.');
        }});
        String s = df.format(videoWidth);

        DecimalFormat df1 = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        df.setDecimalFormatSymbols(new DecimalFormatSymbols() {{
            setDecimalSeparator('.');
        }});
        height_result = df1.format(videoHeight);

        // The label reads width "X" height, for example "1920X1080", after converting each number
        // for display.
        String final_result = FileUtils2.toDisplayText(s) + "X" + FileUtils2.toDisplayText(height_result);


        VideoDimention.setText(getString(R.string.compress_resolution_text) + " " + final_result);

        ivPlayPause.setOnClickListener(this);
        btnApplyTool.setOnClickListener(this);


        // The banner is requested only for users without the ad-free preference; onResume hides
        // its container for ad-free users.
        if (!AppPreferences.getInstance().isAdFree()) {
            if (frameLayout != null) {
                AdsManager.getInstance().loadAdaptiveBannerAd(frameLayout, baseActivity, AdDisplayMode.TOP);
            }
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown from a method that declares only
     * T, so the compiler asks for no handling.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the size in megabytes above 1 MiB, in kilobytes above 1 KiB, and in megabytes again
     * for smaller files, setting newSize to match.
     */
    public float getFileSize(File file) {

        // A missing path or a directory returns 0 and leaves newSize unchanged.
        if (!file.isFile()) {
            return 0;
        }
        float length = file.length();
        float mg;

        // Example: 5,242,880 bytes gives 5.0 with "MB"; 2048 bytes gives 2.0 with "KB".
        if (length > 1024 * 1024) {
            mg = 1024 * 1024;
            newSize = "MB";
            return length / mg;
        } else if (length > 1024) {
            mg = 1024;
            newSize = "KB";
            return length / mg;
        } else {
            newSize = "MB";
            return length / (1024 * 1024);
        }
    }


    /**
     * Read from the "reverse_screen" argument in onCreate.
     */
    private boolean isReverse;

    private TextView valueSelected;
    private int selectionCurrent;

    /**
     * Preset resolution labels built in performAction at one third, one half and full size.
     */
    String final_small, final_medium, final_large;

    /**
     * Opens the quality dialog: it computes the preset resolutions, an estimated output size and
     * the list of target heights, and binds the listeners that later start compression.
     */
    public void performAction() {
        // Only a real, non-empty file opens the dialog; anything else shows an error instead.
        if (getFileSize(new File(VIDEO_PATH)) > 0) {
            pausePlayback();
            LayoutInflater quality_custom = LayoutInflater.from(getActivity());
            final View quality_view = quality_custom.inflate(R.layout.custom_resolution, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
            builder.setView(quality_view);
            AlertDialog dialog = builder.create();

            LinearLayout lay_Main_Quality = quality_view.findViewById(R.id.main_custom_resolution);
            LinearLayout lay_Demo1 = quality_view.findViewById(R.id.demo1);
            LinearLayout lay_Video_res = quality_view.findViewById(R.id.video_resolution);
            LinearLayout lay_small_good = quality_view.findViewById(R.id.small_good_quality);
            LinearLayout lay_medium_good = quality_view.findViewById(R.id.medium_good_quality);
            LinearLayout lay_large_good = quality_view.findViewById(R.id.large_good_quality);
            LinearLayout lay_small_high = quality_view.findViewById(R.id.small_high_quality);
            LinearLayout lay_medium_high = quality_view.findViewById(R.id.medium_high_quality);
            LinearLayout lay_large_high = quality_view.findViewById(R.id.large_main_high_quality);

            TextView percentage_Text = quality_view.findViewById(R.id.percentage);
            TextView resolution_Text = quality_view.findViewById(R.id.resolution);
            TextView estimated_size = quality_view.findViewById(R.id.estimatedSize);
            TextView estimated_per = quality_view.findViewById(R.id.estimatedPercentage);
            RelativeLayout btncompress = quality_view.findViewById(R.id.btncompress);
            ImageView dialogClose = quality_view.findViewById(R.id.dialogClose);
            SeekBar compress_Seekbar = quality_view.findViewById(R.id.compress_Seekbar);


            TextView txt_small_good = quality_view.findViewById(R.id.txt_small_good_quality);
            TextView txt_medium_good = quality_view.findViewById(R.id.txt_medium_good_quality);
            TextView txt_large_good = quality_view.findViewById(R.id.txt_large_good_quality);
            TextView txt_small_high = quality_view.findViewById(R.id.txt_small_high_quality);
            TextView txt_medium_high = quality_view.findViewById(R.id.txt_medium_high_quality);
            TextView txt_large_high = quality_view.findViewById(R.id.txt_large_high_quality);

            //Custom Resolution
            RadioButton custom_resolution_radio = quality_view.findViewById(R.id.custom_resolution_radio);

            RadioButton custom_radio = quality_view.findViewById(R.id.custom_radio);

            //Small Good
            RadioButton small_good_radio = quality_view.findViewById(R.id.small_good_quality_radio);
            //Medium Good
            RadioButton medium_good_radio = quality_view.findViewById(R.id.medium_good_quality_radio);
            //Large Good
            RadioButton large_good_radio = quality_view.findViewById(R.id.large_good_quality_radio);
            //Small High
            RadioButton small_high_radio = quality_view.findViewById(R.id.small_high_quality_radio);
            //Medium High
            RadioButton medium_high_radio = quality_view.findViewById(R.id.medium_high_quality_radio);
            //Large High
            RadioButton large_high_radio = quality_view.findViewById(R.id.large_high_quality_radio);


            // One-third preset, floored and then made even: 854x480 gives 284.67 and 160, so
            // 284x160; 1920x1080 gives 640x360.
            width = (float) Math.floor((videoWidth / 3));
            height = (float) Math.floor((videoHeight / 3));

            change_width = (int) width;
            change_height = (int) height;

            if (change_width % 2 != 0) {
                change_width--;
            }

            if (change_height % 2 != 0) {
                change_height--;
            }

            final_small = change_width + "x" + change_height;


            // Half preset: 854x480 gives 427 and 240; 427 is odd, so it becomes 426x240.
            width = (float) Math.floor((videoWidth / 2));
            height = (float) Math.floor((videoHeight / 2));

            change_width = (int) width;
            change_height = (int) height;

            if (change_width % 2 != 0) {
                change_width--;
            }

            if (change_height % 2 != 0) {
                change_height--;
            }

            final_medium = change_width + "x" + change_height;


            // Full-size preset keeps the source size, only lowering odd sides by one, for example
            // 1281x721 becomes 1280x720.
            width = (float) Math.floor(videoWidth);
            height = (float) Math.floor(videoHeight);

            change_width = (int) width;
            change_height = (int) height;

            if (change_width % 2 != 0) {
                change_width--;
            }

            if (change_height % 2 != 0) {
                change_height--;
            }

            final_large = change_width + "x" + change_height;


            // Good and high rows show the same three resolution strings.
            txt_small_good.setText(getString(R.string.compress_resolution) + "(" + final_small + ")");
            txt_medium_good.setText(getString(R.string.compress_resolution) + "(" + final_medium + ")");
            txt_large_good.setText(getString(R.string.compress_resolution) + "(" + final_large + ")");
            txt_small_high.setText(getString(R.string.compress_resolution) + "(" + final_small + ")");
            txt_medium_high.setText(getString(R.string.compress_resolution) + "(" + final_medium + ")");
            txt_large_high.setText(getString(R.string.compress_resolution) + "(" + final_large + ")");


            i = 8;

            // The seek bar runs from 0 to 90 and starts at its maximum.
            compress_Seekbar.setMax(90);
            compress_Seekbar.setProgress(90);

            // The current resolution is shown truncated to ints, unlike the "0.##" format used for
            // the label on the main screen.
            final String resolution = String.valueOf((int) videoWidth) + "x" + (int) videoHeight;
            resolution_Text.setText("(" + resolution + ")");
            percentage_Text.setText("100%");

            // The custom option is preselected, matching the "100%" and full-resolution text set
            // above.
            custom_radio.setChecked(true);
            custom_radio.setSelected(true);
            File video1 = new File(VIDEO_PATH);

            long videoBolt = video1.length();
            float b = getFileSize(new File(VIDEO_PATH));

            // Rounding through a US-formatted string keeps two decimals with a dot: 12.3456
            // becomes 12.35 whatever the device locale.
            float size2 = Float.parseFloat(String.format(Locale.US, "%.2f", b));
            // Estimated output size = size × (100 − count) / 100; with count 20 a 12.5 MB file
            // gives 10.0, and with count 0 the estimate is the full size.
            total_calculate = Float.parseFloat(String.format(Locale.US, "%.2f", ((size2 * (100 - count)) / 100)));


            // The source resolution is stored with each odd side lowered by one, for example
            // 1279x719 becomes 1278x718.
            Width = (int) videoWidth;
            if (Width % 2 != 0) {
                Width--;
            }

            Height = (int) videoHeight;
            if (Height % 2 != 0) {
                Height--;
            }

            // newSize was set by the getFileSize call just above, so the unit matches size2.
            estimated_size.setText(String.valueOf(total_calculate + newSize));
            estimated_size.setTypeface(estimated_size.getTypeface(), Typeface.BOLD);
            estimated_per.setText("(" + count + "% " + getString(R.string.compress_compression) + ")");


            // The seek bar listener gets the rounded source size so it can recompute the estimate
            // as the slider moves.
            compress_Seekbar.setOnSeekBarChangeListener(
                    new CompressSeekBarListener(this, custom_radio, small_good_radio, medium_good_radio, large_good_radio,
                            small_high_radio, medium_high_radio, large_high_radio, custom_resolution_radio,
                            lay_Demo1, percentage_Text, compress_Seekbar, resolution_Text, size2, estimated_size, estimated_per));
            // Each row and its radio button get their own QualityOptionListener with that row's
            // radio first, the other radios after it, and a distinct trailing number.
            lay_Main_Quality.setOnClickListener(new QualityOptionListener(this, custom_radio, small_good_radio
                    , medium_good_radio, large_good_radio, small_high_radio,
                    medium_high_radio, large_high_radio, custom_resolution_radio, lay_Demo1,10));

            custom_radio.setOnClickListener(new QualityOptionListener(this, custom_radio, small_good_radio
                    , medium_good_radio, large_good_radio, small_high_radio,
                    medium_high_radio, large_high_radio, custom_resolution_radio, lay_Demo1,11));

            lay_small_good.setOnClickListener(new QualityOptionListener(this, small_good_radio, medium_good_radio,
                    large_good_radio, small_high_radio, medium_high_radio, large_high_radio
                    , custom_resolution_radio, custom_radio, lay_Demo1, 12));

            small_good_radio.setOnClickListener(new QualityOptionListener(this, small_good_radio, medium_good_radio,
                    large_good_radio, small_high_radio, medium_high_radio, large_high_radio
                    , custom_resolution_radio, custom_radio, lay_Demo1, 13));

            lay_medium_good.setOnClickListener(new QualityOptionListener(this, medium_good_radio, small_good_radio,
                    large_good_radio, small_high_radio, medium_high_radio, large_high_radio
                    , custom_radio, custom_resolution_radio, lay_Demo1, 14));

            medium_good_radio.setOnClickListener(new QualityOptionListener(this, medium_good_radio, small_good_radio,
                    large_good_radio, small_high_radio, medium_high_radio, large_high_radio
                    , custom_radio, custom_resolution_radio, lay_Demo1, 15));

            lay_large_good.setOnClickListener(new QualityOptionListener(this, large_good_radio, small_good_radio,
                    medium_good_radio, small_high_radio, medium_high_radio, large_high_radio
                    , custom_radio, custom_resolution_radio, lay_Demo1, 0));

            large_good_radio.setOnClickListener(new QualityOptionListener(this, large_good_radio, small_good_radio,
                    medium_good_radio, small_high_radio, medium_high_radio, large_high_radio
                    , custom_radio, custom_resolution_radio, lay_Demo1, 1));

            lay_small_high.setOnClickListener(new QualityOptionListener(this, small_high_radio, medium_high_radio,
                    large_high_radio, small_good_radio, large_good_radio, medium_good_radio
                    , custom_radio, custom_resolution_radio, lay_Demo1, 2));

            small_high_radio.setOnClickListener(new QualityOptionListener(this, small_high_radio, medium_high_radio,
                    large_high_radio, small_good_radio, large_good_radio, medium_good_radio
                    , custom_radio, custom_resolution_radio, lay_Demo1, 3));

            lay_medium_high.setOnClickListener(new QualityOptionListener(this, medium_high_radio, small_high_radio,
                    large_high_radio, small_good_radio, large_good_radio, medium_good_radio
                    , custom_radio, custom_resolution_radio, lay_Demo1, 4));

            medium_high_radio.setOnClickListener(new QualityOptionListener(this, medium_high_radio, small_high_radio,
                    large_high_radio, small_good_radio, large_good_radio, medium_good_radio
                    , custom_radio, custom_resolution_radio, lay_Demo1, 5));

            lay_large_high.setOnClickListener(new QualityOptionListener(this, large_high_radio, small_high_radio,
                    medium_high_radio, small_good_radio, large_good_radio, medium_good_radio
                    , custom_radio, custom_resolution_radio, lay_Demo1, 6));

            large_high_radio.setOnClickListener(new QualityOptionListener(this, large_high_radio, small_high_radio,
                    medium_high_radio, small_good_radio, large_good_radio, medium_good_radio
                    , custom_radio, custom_resolution_radio, lay_Demo1, 7));

            Spinner spinner = quality_view.findViewById(R.id.spinner2);
            ArrayList<String> list = new ArrayList<String>();

            // Heights the source can reach: a 720-pixel video lists 240, 360, 480 and 720; a
            // 200-pixel video lists only "200"; at exactly 240 both first checks pass and the list
            // holds the formatted height followed by "240".
            if (videoHeight <= 240) {
                list.add(String.valueOf(height_result));
            }
            if (videoHeight >= 240) {
                list.add("240");
            }
            if (videoHeight >= 360) {
                list.add("360");
            }
            if (videoHeight >= 480) {
                list.add("480");
            }
            if (videoHeight >= 720) {
                list.add("720");
            }
            if (videoHeight >= 1080) {
                list.add("1080");
            }
            ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(), R.layout.spinner_text, list);
            dataAdapter1.setDropDownViewResource(R.layout.simple_spinner_dropdown);
            spinner.setAdapter(dataAdapter1);

            // Touching the spinner goes through the same radio group, with the custom-resolution
            // radio first.
            spinner.setOnTouchListener(new RadioGroupTouchListener(this, custom_resolution_radio, small_good_radio, medium_good_radio,
                    large_good_radio, small_high_radio, medium_high_radio, large_high_radio, custom_radio, lay_Demo1));
            spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 0));

            lay_Video_res.setOnClickListener(new QualityOptionListener(this, custom_resolution_radio, small_good_radio, medium_good_radio,
                    large_good_radio, small_high_radio, medium_high_radio, large_high_radio, custom_radio, lay_Demo1,8));
            custom_resolution_radio.setOnClickListener(new QualityOptionListener(this, custom_resolution_radio, small_good_radio, medium_good_radio,
                    large_good_radio, small_high_radio, medium_high_radio, large_high_radio, custom_radio, lay_Demo1,9));

            dialogClose.setOnClickListener(new DialogDismissListener(dialog, 0));
            // The compress button gets the fragment and this dialog.
            btncompress.setOnClickListener(new MultiClickListener(
                    0, this, dialog));

            // Outside touches are blocked only after show, so the dialog closes only through its
            // close button or its own listeners.
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);

        } else {
            // Reached for a missing, non-file or empty path.
            showErrorDialog(getString(R.string.plz_select_valid_file), getString(R.string.error));
            return;
        }
    }


    /**
     * Pauses the preview and resets its icon; the music is only stopped from auto-playing, so it
     * stays prepared and can resume.
     */
    public final void pausePlayback() {
        if (videoPlayer != null) {
            videoPlayer.pause();
            ivPlayPause.setImageResource(com.google.android.exoplayer2.ui.R.drawable.exo_controls_play);
        }
        if (musicPlayer != null) {
            musicPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPlayPause:
                // A playing preview is paused; otherwise the preview resumes and music starts if a
                // track is set.
                if (videoPlayer != null && videoPlayer.isPlaying()) {
                    pausePlayback();
                } else {
                    if (videoPlayer != null) {

                        videoPlayer.play();
                        ivPlayPause.setImageResource(com.google.android.exoplayer2.ui.R.drawable.exo_controls_pause);
                    }
                    playMusic();
                }
                break;
            case R.id.btnRemove:
                // Asks for confirmation before removing; what happens on the answer is decided by
                // the TaggedHolder listener.
                AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(
                        getString(R.string.delete),
                        getString(R.string.stop_editing_dialog),
                        getString(R.string.yes),
                        getString(R.string.no));
                alertDialogFragment.listener = new TaggedHolder(this, 12);
                Dialog dialog = alertDialogFragment.createDialog(baseActivity);
                if (dialog != null) {
                    dialog.show();
                }
                break;
            case R.id.btnApplyTool:
                performAction();
                break;
        }
    }

    /**
     * Starts the music only when a track path is set and the player exists, and mutes the preview
     * so only the music is heard.
     */
    public final void playMusic() {
        if (!musicFilePath.isEmpty()) {
            if (musicPlayer != null) {
                musicPlayer.setPlayWhenReady(true);
                if (videoPlayer != null) {
                    videoPlayer.setVolume(0f);
                }
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
    }

    /**
     * This fragment listens to both players, so errors from either one end up here and are only
     * printed.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        error.printStackTrace();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(R.string.action_video_compress);
        try {
            if (AppPreferences.getInstance().isAdFree()) {
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }

                if (card_view_main_container != null) {
                    card_view_main_container.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    /**
     * Loads the given audio into the music player, clipped to the video's length.
     */
    public final void prepareMusicPlayer(String audioUri) {
        // A replacement player is built on the application context, so it is not tied to the
        // activity.
        if ((musicPlayer) == null && ActivityUtils.isContextValid(baseActivity.getApplicationContext())) {
            musicPlayer = new SimpleExoPlayer.Builder(baseActivity.getApplicationContext()).build();
            musicPlayer.addListener(this);
        }

        // The item runs from 0 to videoDurationInMillis when that length is known, so with looping
        // each pass of the music lasts at most as long as the video; with an unknown length it
        // plays to the end of the source.
        if (videoDurationInMillis < audioDuration) {
            MediaItem mediaItem = new MediaItem.Builder()
                    .setUri(audioUri.replace(" ", "%20"))
                    .setMimeType(MimeTypes.VIDEO_MP4)
                    .setClipStartPositionMs(0)
                    .setClipEndPositionMs(videoDurationInMillis > 0 ? videoDurationInMillis : C.TIME_END_OF_SOURCE)
                    .build();

            // Earlier items are cleared first, so only the new track is queued before prepare.
            musicPlayer.clearMediaItems();
            musicPlayer.setMediaItem(mediaItem);
            musicPlayer.prepare();
        } else {

            MediaItem mediaItem = new MediaItem.Builder()
                    .setUri(audioUri.replace(" ", "%20"))
                    .setMimeType(MimeTypes.VIDEO_MP4)
                    .setClipStartPositionMs(0)
                    .setClipEndPositionMs(videoDurationInMillis > 0 ? videoDurationInMillis : C.TIME_END_OF_SOURCE)
                    .build();

            musicPlayer.clearMediaItems();
            musicPlayer.setMediaItem(mediaItem);
            musicPlayer.prepare();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if ((musicPlayer) != null) {
            // Position, window and play state are saved before stop and release, after which the
            // player can no longer report them.
            musicPlayWhenReady = musicPlayer.getPlayWhenReady();
            musicPlayBackState = musicPlayer.getCurrentPosition();
            musicCurrentWindow = musicPlayer.getCurrentWindowIndex();
            musicPlayer.stop();
            musicPlayer.release();
            musicPlayer = null;
        }
        if (musicPlayer != null) {
            if (musicPlayer.isPlaying()) {
                musicPlayer.stop();
            }
            musicPlayer.release();
            musicPlayer = null;
        }
        // A playing preview is stopped before release, and the reference is dropped so
        // pausePlayback and playMusic skip it afterward.
        if (videoPlayer != null) {
            if (videoPlayer.isPlaying()) {
                videoPlayer.stop();
            }
            videoPlayer.release();
            videoPlayer = null;
        }
        // The view is detached from the released player so it holds no reference to it.
        if (videoPlayerView != null) {
            videoPlayerView.setPlayer(null);
            videoPlayerView = null;
        }
        // The export dialog is closed so that it does not outlive the fragment; failures are only
        // logged.
        if (compress_dialog != null && compress_dialog.isShowing()) {
            try {
                compress_dialog.dismiss();
            } catch (Throwable exception) {
                ActivityUtils.logException(exception);
            }
        }
        hideProgressBar();

        if (gson != null) {
            gson = null;
        }
    }



    /**
     * Measures and prepares the attached music if there is one, shows the source file size, and
     * prepares the preview with a fresh VideoPlayerListener.
     */
    public final void loadVideo(String videoUri, final boolean withMusic) {
        // With no music path the music player is only stopped.
        if (musicFilePath != null && !musicFilePath.isEmpty()) {
            String mAudioSourcePath = musicFilePath;
            if (ActivityUtils.isContextValid(baseActivity) && isAdded()) {
                if (mAudioSourcePath != null && !mAudioSourcePath.isEmpty()) {
                    if (FileUtils2.isFileExists(mAudioSourcePath)) {
                        MediaUri dataSourceRequest = new MediaUri(mAudioSourcePath);
                        MediaFileReader dataSource = new MediaFileReader(new MediaObjectFactory(baseActivity, 0));
                        try {
                            dataSource.setUri(dataSourceRequest);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        // The reader returns microseconds; dividing by 1000 stores the duration in
                        // milliseconds.
                        float currentAudioDurationInMicSec = dataSource.getDurationInMicroSec();
                        float currentAudioDurationInMillis = currentAudioDurationInMicSec / 1000;
                        audioDuration = (long) currentAudioDurationInMillis;
                        // The music is prepared only if one of the two duration sources returns
                        // non-zero; otherwise a report goes to Crashlytics and nothing is
                        // prepared.
                        if (audioDuration != 0) {
                            prepareMusicPlayer(mAudioSourcePath);
                        } else {
                            audioDuration = FileUtils2.getDurationFromUri(baseActivity, Uri.parse(FileUtils2.resolvePath(mAudioSourcePath)));
                            if (audioDuration != 0) {
                                prepareMusicPlayer(mAudioSourcePath);
                            } else {
                                String crashMessage = ActivityUtils.buildErrorReport("VideoToolsFragment", "getAudioDuration()",
                                        "MediaMetadataRetriever  & M4M returns 0 duration of given Audio Duration !!",
                                        "AudioPath :- " + mAudioSourcePath, 21101,
                                        getString(com.karumi.dexter.R.string.app_name),
                                        "MediaMetadataRetriever & M4M both are failed to Audio Duration !! ||  audioDurationInMillis = " + audioDuration);
                                if (FirebaseCrashlytics.getInstance() != null) {
                                    StringUtils.recordException(crashMessage, FirebaseCrashlytics.getInstance());
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (musicPlayer != null) {
                musicPlayer.stop();
            }
        }
        // The spinner is shown while the video prepares; this method never hides it.
        progressBar.setVisibility(View.VISIBLE);

        try {
            File file = FileUtils2.getFile(videoUri);
            // Size in KB, switching to MB above 1000 KB: 2,560,000 bytes is 2500 KB and shows 2.44
            // MB; 512,000 bytes shows 500.00 KB.
            float length = file.length() / 1024f;
            if (length > 1000) {
                length = length / 1024;
                Size = String.format(Locale.US, "%1$.2f %2$s", length, baseActivity.getString(R.string.megabyte));
                VideoSize.setText(getString(R.string.compress_size_text) + " " + FileUtils2.toDisplayText(Size));
            } else {
                Size = String.format(Locale.US, "%1$.2f %2$s", length, baseActivity.getString(R.string.kilobyte));
                VideoSize.setText(getString(R.string.compress_size_text) + " " + FileUtils2.toDisplayText(Size));
            }
            // Setting a new item replaces whatever the preview was playing before.
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUri));
            videoPlayer.setMediaItem(mediaItem);
            videoPlayer.prepare();

            // The previous listener is removed first, so repeated loads keep exactly one
            // VideoPlayerListener on the player.
            if (videoPlayerListener != null) {
                videoPlayer.removeListener(videoPlayerListener);
            }
            videoPlayerListener = new VideoPlayerListener(this, withMusic);
            videoPlayer.addListener(videoPlayerListener);

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Returns the height of the first decoded frame, or 0 if the file cannot be opened or decoded.
     */
    public float getVideoHeight(File file) {
        float height = 0;
        FileInputStream inputStream = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            inputStream = new FileInputStream(file.getAbsolutePath());
            mediaMetadataRetriever.setDataSource(inputStream.getFD());
            // A null frame throws a NullPointerException on the next line, which the
            // RuntimeException branch catches, so the result is 0.
            Bitmap thumbnailBitmap = mediaMetadataRetriever.getFrameAtTime();
            height = thumbnailBitmap.getHeight();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // The retriever and the stream are released in finally, so both are freed on success
            // and on failure.
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return height;
    }

    /**
     * Same approach as getVideoHeight, reading the frame's width instead.
     */
    public float getVideoWidth(File file) {
        float width = 0;
        FileInputStream inputStream = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            inputStream = new FileInputStream(file.getAbsolutePath());
            mediaMetadataRetriever.setDataSource(inputStream.getFD());
            Bitmap thumbnailBitmap = mediaMetadataRetriever.getFrameAtTime();
            width = thumbnailBitmap.getWidth();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return width;
    }

    /**
     * Decodes one frame and returns both sides from it, saving the second decode that calling
     * getVideoWidth and getVideoHeight would need.
     */
    public Pair<Float, Float> getVideoWidthHeight(String absolutePath) {
        float width = 0;
        float height = 0;

        FileInputStream inputStream = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            inputStream = new FileInputStream(absolutePath);
            mediaMetadataRetriever.setDataSource(inputStream.getFD());
            Bitmap thumbnailBitmap = mediaMetadataRetriever.getFrameAtTime();
            width = thumbnailBitmap.getWidth();
            height = thumbnailBitmap.getHeight();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return new Pair<>(width, height);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RQ_CODE_PICK_AUDIO) {
            switch (resultCode) {
                case RESULT_CODE_TRIMMER_AUDIO: {
                    if (data != null && data.hasExtra("TRIM_FILE_PATH")) {
                        String trimmedMusicFilePath = data.getStringExtra("TRIM_FILE_PATH");
                        // A missing duration extra leaves 0, which triggers the metadata lookup
                        // below.
                        int trimmedMusicFileDuration = data.hasExtra("TRIM_FILE_DURATION") ? data.getIntExtra("TRIM_FILE_DURATION", 0) : 0;
                        audioTitle = FileUtils2.getFileName(trimmedMusicFilePath);
                        audioDuration = trimmedMusicFileDuration;
                        audioPath = trimmedMusicFilePath;
                        // The metadata fallback runs only for a non-empty path while the activity
                        // is valid.
                        if (audioDuration == 0 && audioPath != null && !(audioPath.length() <= 0)) {
                            String audioPath = this.audioPath;
                            String audioDurationInMillis = "";
                            try {
                                if (ActivityUtils.isContextValid(baseActivity)) {
                                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                    try {
                                        mediaMetadataRetriever.setDataSource(baseActivity, Uri.parse(audioPath));
                                        audioDurationInMillis = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                    } finally {
                                        mediaMetadataRetriever.release();
                                    }
                                }
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            if (!(audioDurationInMillis == null || audioDurationInMillis.isEmpty())) {
                                // Metadata is in milliseconds; "185000" becomes 185.0 seconds.
                                audioDuration = Float.parseFloat(audioDurationInMillis);
                                audioDuration = audioDuration / 1000;
                            }
                        }
                        // Refreshes the music card from audioTitle, audioDuration and audioPath,
                        // which were just set.
                        updateAudioUI();

                        // The music plays at full volume, and the preview restarts from 0 muted,
                        // so picture and track begin together.
                        if (musicPlayer != null) {
                            musicPlayer.setVolume(1);
                            musicPlayer.setPlayWhenReady(true);
                            if (videoPlayer != null) {
                                videoPlayer.setVolume(0f);
                            }
                            if (videoPlayer != null) {
                                videoPlayer.seekTo(0);
                                videoPlayer.play();
                                ivPlayPause.setImageResource(com.google.android.exoplayer2.ui.R.drawable.exo_controls_pause);
                            }
                            // playMusic reads musicFilePath, which is only updated on the next
                            // line, so here it sees the previous selection.
                            playMusic();
                        }
                        // The path is resolved before loadVideo, which measures and prepares the
                        // new track.
                        musicFilePath = FileUtils2.resolvePath(trimmedMusicFilePath);
                        loadVideo(VIDEO_PATH, true);
                    }
                }
                break;
                // Clears all music state, hides the card and restores the preview's sound.
                case RESULT_CODE_NONE: {
                    audioTitle = "";
                    audioDuration = 0;
                    audioPath = "";

                    layMusicView.setVisibility(View.GONE);
                    musicFilePath = "";
                    if (musicPlayer != null) {
                        musicPlayer.stop();
                    }
                    // If the preview player is gone, reloading the video without music rebuilds
                    // the preview.
                    if (musicPlayer != null) {
                        if (videoPlayer != null) {
                            videoPlayer.setVolume(1f);
                        } else {
                            loadVideo(VIDEO_PATH, false);
                        }
                        if (musicPlayer != null) {
                            musicPlayer.stop();
                        }
                    }
                }
                break;
                // Only the stored trim path is cleared; the current music stays attached.
                case RESULT_CODE_CLOSE_TRIMMER: {
                    AppPreferences.getInstance().setTrimAudioPath("");

                }
                break;
            }
        }
    }

    /**
     * Shows the track title and a mm:ss length, or hides the card when no track is attached;
     * audioDuration is read as seconds.
     */
    public void updateAudioUI() {

        if (audioPath != null && audioPath.length() > 0) {
            valueMusicTitle.setText(audioTitle);
            float audioDurationInSec = audioDuration;
            int minutes = (int) (audioDurationInSec / 60);
            int seconds = (int) (audioDurationInSec % 60);
            // Example: 185.7 s gives minutes = 3 and seconds = (int)(185.7 % 60) = 5, shown as
            // "03:05".
            DecimalFormat decimalFormat = new DecimalFormat("00", DecimalFormatSymbols.getInstance(Locale.US));
            decimalFormat.setDecimalFormatSymbols(new DecimalFormatSymbols() {{
                setDecimalSeparator('.');
            }});
            String timeStr = decimalFormat.format(minutes) + ":" + decimalFormat.format(seconds);
            valueMusicDuration.setText(timeStr);
            layMusicView.setVisibility(View.VISIBLE);
        } else {
            layMusicView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a full-screen, non-cancelable export dialog and binds the progress views that
     * setExportProgress updates; it must run before any statistics arrive.
     */
    public final void showExportDialog() {
        if (ActivityUtils.isContextValid(baseActivity)) {
            try {
                compress_dialog = new Dialog(baseActivity, R.style.FullScreenDialog);
                compress_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                compress_dialog.setCancelable(false);
                compress_dialog.setContentView(R.layout.compress_dilog_exporting);
                // These fields are replaced with each new dialog, so progress updates always go to
                // the most recent one.
                exportProgressBar = compress_dialog.findViewById(R.id.progressBar);
                exportProgressText = compress_dialog.findViewById(R.id.txtProgress);
                dialogClose = compress_dialog.findViewById(R.id.dialogClose);
                // frameLayout is rebound to the dialog's banner container, so later ad and
                // visibility code works on that container instead of the screen's.
                frameLayout = compress_dialog.findViewById(R.id.bannerAdView);

                exportProgressBar.setIndeterminate(true);
                if (!AppPreferences.getInstance().isAdFree()) {
                    if (frameLayout != null) {
                        AdsManager.getInstance().loadAdaptiveBannerAd(frameLayout, baseActivity, AdDisplayMode.TOP);
                    }
                } else {
                    if (frameLayout != null) {
                        frameLayout.setVisibility(View.GONE);
                    }
                }

                // The close button is the only way to act on the dialog, because back presses are
                // disabled.
                dialogClose.setOnClickListener(new HeaderClickListener(
                        this,
                        6));

                compress_dialog.show();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

    }


    String outPathVideoToMp3 = "";
    String inputPath = "";
    String path = "";

    // Runs ffprobe on the video and reads the bitrate from its log output.
    public long getVideoBitrateFfmpeg(String path) {

        // Resolves the path and runs ffprobe with only the input and -hide_banner, then looks for
        // the container-level "bitrate:" value in the log.
        String inputPath = FileUtils2.resolvePath(path);

        // The path is quoted so that one with spaces stays a single argument once the command is
        // parsed.
        String[] commands = new String[]{
                "-i", "\"" + inputPath + "\"",
                "-hide_banner"
        };
        StringBuilder builder = new StringBuilder();
        builder.append(commands[0]);
        for (int g = 1; g < commands.length; g++) {
            builder.append(" ");
            builder.append(commands[g]);
        }

        String commandToExecute = builder.toString();
        String[] arguments = FFmpegKitConfig.e(commandToExecute);

        // The session is built and run by hand: its state, start and end times and return code are
        // set around the native call below.
        FFprobeSession session = new FFprobeSession(arguments, FFmpegKitConfig.j);

        session.state = SessionState.RUNNING;
        session.startTime = new Date();

        String[] argumentsArray = session.arguments;

        try {

            // The native call blocks until ffprobe exits, so whichever thread calls this method
            // waits for the whole probe.
            int returnCode = FFmpegKitConfig.nativeFFprobeExecute(session.sessionId, argumentsArray);

            session.returnCode = new ReturnCode(returnCode);
            session.state = SessionState.COMPLETED;
            session.endTime = new Date();

        } catch (Exception e) {

            session.failStackTrace = android.util.Log.getStackTraceString(e);
            session.state = SessionState.FAILED;

            session.endTime = new Date();

            FFmpegKitConfig.a(argumentsArray);

            android.util.Log.getStackTraceString(e);
        }

        if (ReturnCode.isSuccess(session.returnCode)) {

            int timeOut = 5000;
            long startMs = System.currentTimeMillis();

            // Wait until the remaining log messages of the session have arrived.
            while (FFmpegKitConfig.messagesInTransmit(session.sessionId) != 0
                    && System.currentTimeMillis() < (startMs + timeOut)) {
                // Object.wait needs the session's monitor, so each 100 ms pause happens inside the
                // synchronized block; the loop ends after 5000 ms even if log messages are still
                // in transit.
                synchronized (session) {
                    try {
                        session.wait(100);
                    } catch (InterruptedException ignored) {
                    }
                }
            }

            if (FFmpegKitConfig.messagesInTransmit(session.sessionId) != 0) {
                String.format("getAllLogsAsString was called to return all logs but there are still logs being transmitted for session id %d.",
                        Long.valueOf(session.sessionId));
            }

            // Example: a log line "Duration: 00:00:10.00, start: 0.000000, bitrate: 1234 kb/s"
            // matches "bitrate: 1234", the second pattern pulls out "1234", and bitrate becomes
            // 1234.
            String sessionOutput = session.getAllLogsAsString();
            String regex = "(bitrate:\\s)(\\d+)";
            Pattern pattern = Pattern.compile(regex);
            Scanner scanner = new Scanner(sessionOutput);
            try {
                String videoBitRateLine = scanner.findWithinHorizon(pattern, 0);
                String regex2 = "(\\d+)";
                Pattern pattern2 = Pattern.compile(regex2);
                // When no match is found the line is null and building the scanner throws; the
                // catch leaves bitrate at its previous value.
                Scanner scanner2 = new Scanner(videoBitRateLine);
                String bit = scanner2.findWithinHorizon(pattern2, 0);
                bitrate = Integer.parseInt(bit);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // Returns the field, so a failed parse returns whatever an earlier call stored, which
            // is 0 at first.
            return bitrate;
        }
        // A run without a success return code reports 0 and does not change the field.
        return 0;
    }


}
