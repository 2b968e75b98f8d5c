package com.ui.videoeditor.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.arthenica.mobileffmpeg.Config;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.ui.view.MyCardViewNew;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;
import java.util.regex.Pattern;
import unnamed.ImageItem;
import unnamed.ExecuteCallback;
import unnamed.FFmpegRunner;
import unnamed.CountDownTimerImpl;
import unnamed.VideoProject;
import unnamed.ResultCallback;
import unnamed.LogMessage;
import unnamed.ShareNavigationCallback;
import unnamed.SaveVideoTask;
import unnamed.ClipTransition;
import unnamed.PurchaseManager;
import unnamed.ActivityUtils;
import unnamed.UserPrefs;
import unnamed.CountDownBase;
import unnamed.ItemListener;
import unnamed.FragmentManagerCompat;
import unnamed.FileUtils;
import unnamed.FragmentTransactionBuilder;
import unnamed.ProgressListener;
import unnamed.DialogListener;
import unnamed.AlertDialog2;
import unnamed.BaseActivity;
import unnamed.BackgroundItem;
import unnamed.CrashlyticsLogger;
import unnamed.EditorSettings;
import unnamed.ImageSequenceListener;
import unnamed.ExecutorTask;

public class VideoEditorNewTransitionActivity extends BaseActivity
        implements
        View.OnClickListener,
        TabLayout.OnTabSelectedListener,
        SeekBar.OnSeekBarChangeListener,
        ImageSequenceListener,
        Player.Listener,
        MyCardViewNew.CardClickListener,
        ItemListener.Callback,
        ProgressListener, DialogListener {
    public static final String TAG = VideoEditorNewTransitionActivity.class.getSimpleName();
    public Gson gson;
    public int defaultRatioId;
    public int aspectMode;

    public int currentIndex;

    public AlertDialog2 alertDialog;

    public ImageView previewImage, musicIcon;
    public ImageView playButton, repeatButton;

    /**
     * Static, so the value is shared by every instance of this activity and outlives any one of
     * them.
     */
    public static int selectedIndex = -1;

    public TabLayout tabLayout;

    public RelativeLayout rootLayout;
    public LinearLayout toolbarLayout;

    public SimpleExoPlayer player;
    public AnimatorSet animatorSet;

    public ProgressDialog progressDialog;

    public EditorSettings editOptions;
    public float baseScale;
    public boolean isCancelled;

    public String inputVideoPath, effectName;

    public FrameLayout containerLayout;
    public MyCardViewNew cardView;

    public ArrayList<ImageItem> imageItems;
    public int lastProgress;
    public float scaleX;
    public boolean captureReady;
    public long endTime;
    public long lastTickTime;
    public float aspectWidth;
    public float aspectHeight;
    public ArrayList<ClipTransition> clipList;

    public CountDownBase countDownTimer;

    public int previewHeight;

    public ObjectAnimator scaleAnimator;
    public ObjectAnimator blinkAnimator;
    public boolean isAudioEnabled;
    public boolean hasMusic;
    public String currentTitle;

    public FrameLayout fragmentHost;

    public LinearLayout errorLayout;

    public int audioState, audioStatus, qualityLevel;

    /**
     * Static, so the playback position is shared across instances of this activity.
     */
    public static long currentPositionMs = 0;
    public AlertDialog2 adHelper;

    public ProgressBar exportProgressBar;
    public TextView  exportProgressText;
    public float sampleWidth;
    public float endOffset;
    public VideoProject project;
    public float musicDurationSec;
    public String musicFilePath;

    public final void showSaveDialog() {

        if (ActivityUtils.isContextAlive(this)) {

            try {

                View view = getLayoutInflater().inflate(R.layout.dialog_save, null);
                LinearLayout layVideoHolder = view.findViewById(R.id.linearLayVideo);
                LinearLayout layImageHolder = view.findViewById(R.id.linearLayImage);

                layVideoHolder.setVisibility(View.VISIBLE);
                layImageHolder.setVisibility(View.GONE);

                ImageView ivClose = view.findViewById(R.id.btnClose);
                ImageView ivFullHDProLabel = view.findViewById(R.id.ProLabelFullHD);
                ImageView ivHDProLabel = view.findViewById(R.id.ProLabelHD);


                // The pro labels are only shown, never hidden here, so they stay at their layout
                // default for premium users.
                if (!UserPrefs.getInstance()
                        .isPremium()) {
                    ivFullHDProLabel.setVisibility(View.VISIBLE);
                    ivHDProLabel.setVisibility(View.VISIBLE);
                }

                CardView cardSaveFullHDVideo = view.findViewById(R.id.cardFullHDVideo);
                CardView cardViewHDVideo = view.findViewById(R.id.cardHDVideo);
                CardView cardViewSDVideo = view.findViewById(R.id.cardSDVideo);

                // These listeners use adHelper, which is assigned further down. They can only fire
                // after show(), when it is set.
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adHelper.dismiss();
                    }
                });

                cardSaveFullHDVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adHelper.dismiss();
                        if (UserPrefs.getInstance().isPremium()) {
                            // Quality 0 is the full HD card and 1 the HD card. Both need premium;
                            // otherwise the user is sent to sign up and no export starts.
                            qualityLevel = 0;
                            captureReady = true;
                            pausePlayback();
                            prepareAudio(VideoEditorNewTransitionActivity.this);
                        } else {
                            openSignupActivity("editor_save");
                        }
                    }
                });

                cardViewHDVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adHelper.dismiss();
                        if (UserPrefs.getInstance().isPremium()) {
                            qualityLevel = 1;
                            captureReady = true;
                            pausePlayback();
                            prepareAudio(VideoEditorNewTransitionActivity.this);

                        } else {
                            openSignupActivity("editor_save");
                        }
                    }
                });

                // The SD card, quality 2, is open to every user.
                cardViewSDVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed before the export starts.
                        adHelper.dismiss();

                        qualityLevel = 2;
                        captureReady = true;
                        pausePlayback();
                        prepareAudio(VideoEditorNewTransitionActivity.this);
                    }
                });


                AlertDialog2.AlertDialogBuilder builder = new AlertDialog2.AlertDialogBuilder(this, R.style.CustomSaveAlertDialogStyle);
                builder.setView(view);
                adHelper = builder.create();
                // Tapping outside does not close the dialog, so the user must pick a quality or
                // use the close button.
                adHelper.setCanceledOnTouchOutside(false);


                adHelper.show();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public final void updateAdVisibility(boolean shouldShow, boolean shouldShow2) {
        // Ads are shown only to non-premium users while ads are enabled
        if (!UserPrefs.getInstance().isPremium() && PurchaseManager.getInstance().isAdsEnabled()) {
            // shouldShow2 takes precedence and hides the container even when shouldShow is also
            // true.
            if (shouldShow2) {
                containerLayout.setVisibility(View.GONE);
                hasMusic = true;

            } else if (shouldShow) {
                containerLayout.setVisibility(View.VISIBLE);
                hasMusic = false;
            } else {
                containerLayout.setVisibility(View.VISIBLE);
                hasMusic = false;
            }
        } else {
            containerLayout.setVisibility(View.GONE);
            hasMusic = true;
        }
    }

    public final void resetExportPosition() {
        if (countDownTimer != null) {
            // The timer is locked so its remaining time and start state are read and changed
            // together.
            synchronized (countDownTimer) {
                // No time left: finish right away, otherwise restart from the remaining time
                if (countDownTimer.millisLeft <= 0) {
                    CountDownTimerImpl impl = (CountDownTimerImpl) countDownTimer;
                    impl.activity.finishCountdown();
                    impl.activity.refreshAfterCountdown();
                } else {
                    countDownTimer.millisInFuture = countDownTimer.millisLeft;
                }
                // The timer is started again only if a restart was requested, in either branch.
                if (countDownTimer.restartPending) {
                    countDownTimer.start();
                }
            }
        }
    }

    @Override
    public void onAspectChanged() {
        editOptions.getAspectSize();

        aspectWidth = editOptions.getAspectSize().x;
        aspectHeight = editOptions.getAspectSize().y;

        // The new aspect is saved to the project before the preview is resized. An error while
        // saving does not stop the resize.
        if (project != null) {

            try {

                project.setVideoAspectX(aspectWidth);
                project.setVideoAspectY(aspectHeight);

                saveProject();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // For a square ratio the root layout gets the aspect values directly as its pixel width
        // and height. Other ratios only update the card and settings.
        if (aspectWidth == aspectHeight) {

            if (cardView != null && rootLayout != null) {
                // The layout is resized only when both views exist; otherwise nothing here changes
                // the preview.
                cardView.setAspectRatio(aspectWidth / aspectHeight, aspectWidth, aspectHeight);
                rootLayout.getLayoutParams().width = (int) aspectWidth;
                rootLayout.getLayoutParams().height = (int) aspectHeight;
                editOptions.setAspectSize(aspectWidth, aspectHeight);
            }

        } else {
            applyAspectRatio();
        }

    }

    public final void showFragment(Fragment fragment) {

        try {

            fragmentHost.setVisibility(View.VISIBLE);

            // The class name is used as both the fragment tag and the back-stack name, so each
            // fragment type is replaced and popped under one name.
            String fragName = fragment.getClass().getName();

            FragmentManagerCompat fragmentManager = getSupportFragmentManager();
            FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(fragmentManager);

            transaction.setAnimations(R.anim.right_to_left_enter_anim, R.anim.left_to_right_exit_anim);

            transaction.replaceFragment(R.id.layoutFHostFragment, fragment, fragName);
            transaction.addToBackStack(fragName);
            transaction.commitTransaction();
            // The tab that was selected when the fragment opened is remembered in currentIndex.
            currentIndex = tabLayout.getSelectedTabPosition();

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * projectName is the input video path. It is checked for existence if FFmpeg fails.
     */
    public final void transcodeVideo2(String[] cmd, String projectName, int bgMusicPosition, int bgMusicPositionArray, String themeName) {

        try {

            Config.d();
            Config.a = new ResultCallback() {
                @Override
                public void accept(LogMessage logMessage) {

                    if (ActivityUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                String logMessageText = logMessage.text;

                                if (logMessageText != null && !logMessageText.isEmpty()) {

                                    // Percentage of the video length reached by the "time=hh:mm:ss.xx" value in the FFmpeg log
                                    int progress;
                                    // FFmpeg prints its position as "time=hh:mm:ss.xx". The
                                    // lookbehind keeps only the digits, colons and dots after it,
                                    // and scaleX is the divisor for the total length in seconds.
                                    // For example, "time=00:01:30.50" with scaleX 180 gives 90.5 /
                                    // 180 * 100 = 50.
                                    Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]*");
                                    Scanner scanner = new Scanner(logMessageText);
                                    try {
                                        String time = scanner.findWithinHorizon(pattern, 0);
                                        if (time != null) {
                                            String[] timeParts = time.split(":");
                                            // A zero length would divide by zero, so progress
                                            // stays 0 until scaleX is known. A missing time value
                                            // or a part that fails to parse also gives 0.
                                            if (scaleX != 0.0F) {
                                                int hoursInSeconds = Integer.parseInt(timeParts[0]) * 3600;
                                                progress = (int) ((Integer.parseInt(timeParts[1]) * 60 + hoursInSeconds + Float.parseFloat(timeParts[2]))
                                                        / scaleX * 100.0F);
                                            } else {
                                                progress = 0;
                                            }
                                        } else {
                                            progress = 0;
                                        }
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                        progress = 0;
                                    }

                                    // Only a value at least as high as the last one is shown, so
                                    // the bar never moves backwards. lastProgress keeps the raw
                                    // value, before it is capped and mapped.
                                    if (progress >= lastProgress) {
                                        lastProgress = progress;
                                        if (progress > 99) progress = 99;
                                        // This stage fills the upper half of the bar: raw 0 shows
                                        // as 50, raw 50 as 75, and the cap of 99 as 99. The bar
                                        // never shows 100 from the log.
                                        progress = 50 + (int) (progress * 0.5);

                                        if (exportProgressBar != null && exportProgressText != null) {
                                            exportProgressBar.setIndeterminate(false);
                                            exportProgressBar.setProgress(progress);
                                            CrashlyticsLogger.setPercentText(progress, "%", exportProgressText);
                                        }
                                    }
                                }
                            }
                        });
                    }

                }
            };

            // Reset before the run starts, so the check above compares against this export and not
            // a previous one.
            lastProgress = 0;
            lastTickTime = System.currentTimeMillis();

            // captureReady stays true on success and is cleared on cancel or failure.
            captureReady = true;

            FFmpegRunner.run(cmd, new ExecuteCallback() {
                @Override
                public void onStatusChanged(long executionId, int returnCode) {

                    if (returnCode == 0) {
                        lastProgress = 0;
                        endTime = System.currentTimeMillis();
                        dismissLoadingDialog(VideoEditorNewTransitionActivity.this);

                        // The export's inputs are stored on the activity before the save task is
                        // built and run.
                        effectName = themeName;
                        audioStatus = bgMusicPosition;
                        audioState = bgMusicPositionArray;
                        inputVideoPath = projectName;

                        try {
                            SaveVideoTask saveTask = new SaveVideoTask(VideoEditorNewTransitionActivity.this);
                            ShareNavigationCallback shareCallback = new ShareNavigationCallback(VideoEditorNewTransitionActivity.this);
                            ExecutorTask executorTask = new ExecutorTask<>();
                            executorTask.backgroundTask = saveTask;
                            executorTask.resultCallback = shareCallback;
                            // No error callback is set on the save task.
                            executorTask.errorCallback = null;
                            executorTask.execute();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        long timeTaken = (endTime - lastTickTime);

                    } else if (returnCode == 255) {
                        captureReady = false;
                    } else {
                        lastProgress = 0;
                        dismissLoadingDialog(VideoEditorNewTransitionActivity.this);
                        captureReady = false;

                        if (ActivityUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {

                            showAlertDialog(
                                    getString(R.string.err_process_video),
                                    getString(R.string.error)
                            );
                        }

                        boolean hasError = false;

                        // Each missing input is reported on its own with its own code, 54401 to
                        // 54403. Several can be logged for one failure.
                        if (projectName == null || projectName.isEmpty() || !FileUtils.exists(projectName)) {
                            hasError = true;
                            String message = ActivityUtils.buildErrorMessage(
                                    "VideoEditorNewTransitionActivity",
                                    "transcodeVideo()",
                                    CrashlyticsLogger.startBuilder("InputVideoFilePath :- ").append(projectName)
                                            .append("\nMVM: transcodeVideo IP onFailure() for CMD =>")
                                            .append(Arrays.toString(cmd)).toString(),
                                    "InputVideoFile does not exist",
                                    54401,
                                    "Marketing Video Maker",
                                    "Exporting failed"
                            );
                            if (FirebaseCrashlytics.getInstance() != null) {
                                CrashlyticsLogger.logToCrashlytics(message, FirebaseCrashlytics.getInstance());
                            }
                        }

                        // Only checked when a music path is set; with no music this report is
                        // skipped.
                        if (musicFilePath != null && !musicFilePath.isEmpty() && !FileUtils.exists(musicFilePath)) {
                            hasError = true;
                            String message = ActivityUtils.buildErrorMessage(
                                    "VideoEditorNewTransitionActivity",
                                    "transcodeVideo()",
                                    CrashlyticsLogger.startBuilder("MusicFilePath :- ").append(musicFilePath)
                                            .append("\nMVM: transcodeVideo IP onFailure() for CMD =>")
                                            .append(Arrays.toString(cmd)).toString(),
                                    "musicFilePath does not exist",
                                    54402,
                                    "Marketing Video Maker",
                                    "Exporting failed"
                            );
                            if (FirebaseCrashlytics.getInstance() != null) {
                                CrashlyticsLogger.logToCrashlytics(message, FirebaseCrashlytics.getInstance());
                            }
                        }

                        String framePath = FileUtils.canonicalPath(EditorSettings.getTempPngFile(VideoEditorNewTransitionActivity.this).getAbsolutePath());

                        if (framePath != null && !framePath.isEmpty() && !FileUtils.exists(framePath)) {
                            hasError = true;
                            String message = ActivityUtils.buildErrorMessage(
                                    "VideoEditorNewTransitionActivity",
                                    "transcodeVideo()",
                                    CrashlyticsLogger.startBuilderJoined("framePath :- ", framePath,
                                                    "\nMVM: transcodeVideo IP onFailure() for CMD =>")
                                            .append(Arrays.toString(cmd)).toString(),
                                    "framePath does not exist",
                                    54403,
                                    "Marketing Video Maker",
                                    "Exporting failed"
                            );
                            if (FirebaseCrashlytics.getInstance() != null) {
                                CrashlyticsLogger.logToCrashlytics(message, FirebaseCrashlytics.getInstance());
                            }
                        }

                        // The generic report, 54404 with the return code and FFmpeg's error text,
                        // is sent only when every file check above passed.
                        if (!hasError) {

                            String commandError = Config.b();
                            String message = ActivityUtils.buildErrorMessage(
                                    "VideoEditorNewTransitionActivity",
                                    "transcodeVideo()",
                                    CrashlyticsLogger.joinWithNumber("FFmpeg Command execution failed with rc = ", returnCode),
                                    CrashlyticsLogger.joinParts(
                                            CrashlyticsLogger.startBuilder("MVM: transcodeVideo IP onFailure() for CMD => "),
                                            Arrays.toString(cmd),
                                            "\nCommand Error :- ", commandError == null ? "" : commandError), 54404,
                                    "Marketing Video Maker",
                                    "Exporting failed"
                            );
                            if (FirebaseCrashlytics.getInstance() != null) {
                                CrashlyticsLogger.logToCrashlytics(message, FirebaseCrashlytics.getInstance());
                            }

                        }

                    }
                }
            });
        } catch (Throwable throwable) {
            throwable.getMessage();
            throwable.printStackTrace();
        }
    }

    public void setMusicRepeat(boolean isChecked) {
        if (isChecked) {
            repeatButton.setImageResource(R.drawable.ic_music_repeat_on);
        } else {
            repeatButton.setImageResource(R.drawable.ic_music_repeat_off);
        }

        if (project != null) {
            project.setAudioRepeat(isChecked);
            saveProject();
        }

        // The player's repeat mode follows the same flag as the project, so preview playback
        // matches the export.
        if (isChecked) {
            if (player != null) {
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
            }
        } else {
            if (player != null) {
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
            }
        }

        try {
            File audioListFile = EditorSettings.getAudioListFile(this);

            // Check if the file exists, delete it if it does
            if (audioListFile.exists()) {
                audioListFile.delete();
            }

            // Create the file if it doesn't exist
            if (!audioListFile.exists()) {
                audioListFile.createNewFile();
            }

            // The music length is measured once and cached. getMediaDuration's value is divided by
            // 1000 to get seconds.
            if (musicDurationSec == 0) {
                musicDurationSec = Float.parseFloat(getMediaDuration(musicFilePath)) / 1000f;
            }

            // With no project the list file is left empty.
            if (project != null) {
                if (project.isAudioRepeat()) {
                    // Open the file in append mode
                    BufferedWriter bw = new BufferedWriter(new FileWriter(audioListFile, true));

                    // List the music file as often as needed to cover the whole video
                    int i = 0;
                    // The file is listed once for each start time before the video ends. For
                    // example, a 25 s video with 10 s music writes three lines, for starts at 0,
                    // 10 and 20 s. The 30 s start is not below 25, so the loop stops there.
                    while (true) {

                        if (scaleX > (musicDurationSec * i)) {
                            // One "file '<path>'" line per entry, the FFmpeg concat list format.
                            String formattedString = String.format("file '%s'", musicFilePath);
                            try {
                                bw.append(formattedString);
                                bw.newLine();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        } else {
                            break;
                        }
                        i++;
                    }

                    bw.close();
                } else {
                    // Open the file in append mode
                    BufferedWriter bw = new BufferedWriter(new FileWriter(audioListFile, true));
                    String formattedString = String.format("file '%s'", musicFilePath);
                    try {

                        bw.append(formattedString);
                        bw.newLine();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    bw.close();
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void applyAspectRatio() {
        cardView.setAspectRatio(aspectWidth / aspectHeight, aspectWidth, aspectHeight);
        editOptions.setAspectSize(aspectWidth, aspectHeight);
        int canvasWidth = EditorSettings.canvasWidth;
        int canvasHeight = EditorSettings.canvasHeight;
    }


    @Override
    public void onPageUpdated(int pageIndex, BackgroundItem parent) {

    }
}
