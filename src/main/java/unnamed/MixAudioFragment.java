/*
 * Previews two audio tracks side by side and exports a mix of them as an MP3 through FFmpegKit.
 * onCreate reads the two paths from the arguments into static fields. onCreateView then either
 * calls startMixPlayback directly or first copies files into app storage through
 * copyExternalFilesToInternal, whose callback calls startMixPlayback. startMixPlayback builds the
 * two static MediaPlayers, fills the trim ranges and starts seekUpdation, which reposts itself
 * every 300 ms through manage_mix_preview; the loop keeps the preview bar, pause points and
 * rewinds in step with the "shortest" or "longest" mode held in mix_according_duration. mixAudio
 * opens the save dialog; startMixProcess runs the FFmpeg arguments asynchronously,
 * updateExportProgress turns log lines into a percentage, and showExportDialog offers cancel.
 * onDestroy stops the polling loop, releases both players and dismisses the export dialog.
 */
package unnamed;

import com.arthenica.ffmpegkit.Log;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.digitalmarketing.slideshowmaker.R;
import com.ui.MarketingVideoMakerApplication;
import com.ui.activity.ShareImgActivity;
import com.ui.audiovideoeditor.view.WindowedSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.Scanner;
import java.util.regex.Pattern;

public class MixAudioFragment extends BaseFragment2 implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public static int spareIntA, spareIntB, spareIntC, spareIntD;
    /**
     * Created in onAttach from the host. onCreate and mixAudio both use it, so it must exist
     * before onCreate runs, which the fragment lifecycle order (attach before create) provides.
     */
    private StorageHelper storage;

    Activity baseActivity;
    /**
     * Static, so every instance shares it. onCreate overwrites it from the SONG_FIRST_PATH
     * argument, and the copy callback may replace it with the internal copy's path before
     * startMixPlayback opens it.
     */
    public static String mixSongPath1;
    SeekBar mixplayer_seekbar;
    TextView mixPlayerStartTime, mixPlayerEndTime;
    private TextView txtTitle, txtDuration, txtTitle1;
    /**
     * Static cache for getTotalTime, in seconds. When the end-time label is missing, the previous
     * value, possibly set by another instance, is returned.
     */
    static long TotalTime;
    /**
     * Drives the preview polling loop. run calls seekUpdation, which posts run again 300 ms later,
     * so the pair forms one repeating cycle that only removeCallbacks in onDestroy stops.
     */
    Handler manage_mix_preview;
    Runnable run;
    /**
     * Static players shared by all instances. startMixPlayback replaces them, every playback
     * control touches them, and onDestroy releases them.
     */
    public static MediaPlayer mixMedia1;
    public static MediaPlayer mixMedia2;
    private ImageView chnage_music1;

    TextView start_time1, endTime1, start_time2, endTime2;
    ImageView btnPlayPause;
    /**
     * Trim range of each track in milliseconds, boxed. They stay null until startMixPlayback
     * copies floor and ceiling into them, so arithmetic on them before that unboxes null and
     * throws, which the surrounding catch blocks absorb.
     */
    Double end_time_value1, start_time_value1, end_time_value2, start_time_value2;
    private WindowedSeekBar wsb;
    private WindowedSeekBar wsb2;
    /**
     * Full-track bounds in milliseconds. The floors are 0, and the ceilings come from
     * MediaPlayer.getDuration, falling back to 20000 when a player could not be created.
     */
    double ceiling1, ceiling2, floor1, floor2;
    String songname;
    private LinearLayout video_rannge_linerlayout1, video_rannge_linerlayout2;
    private SeekBar mix_song1_seek;
    private SeekBar mix_song2_seek;
    private CardView mix;
    private ImageView chnage_music;
    private LinearLayout mix_longest;
    private LinearLayout mix_shortest;
    private RadioButton mix_short;
    private RadioButton mix_long;
    private int selectOPt = 1;
    /**
     * Held so the export dialog's cancel button and dismissExportDialog can cancel the running
     * FFmpeg session.
     */
    FFmpegSession fFmpegSession;
    private FrameLayout frameLayout;
    private String songUrl1;
    float firstsongvolume;
    float secondsongvolume;
    public static String mixSongPath2;
    /**
     * Volume of track one as a percent string, "50" until the first volume bar reports a change;
     * secondvalume holds the same for track two.
     */
    String firstvalume = "50";
    /**
     * Either "shortest" or "longest", compared case-insensitively. It picks whether the preview
     * length is the shorter or the longer trimmed range, and how seekUpdation pauses the tracks.
     */
    String mix_according_duration = "shortest";
    boolean isFail = false;
    /**
     * Highest export percent shown so far. updateExportProgress ignores any lower value so the bar
     * never moves backwards, and startMixProcess resets it to 0 for each new run.
     */
    int tempProgress = 0;
    long startTime = 0L;
    long endTime = 0L;
    /**
     * True from the start of an FFmpeg run until the user cancels or openShareScreen hands off the
     * result.
     */
    boolean isSaveProcessStart = false;
    /**
     * The export dialog built in showExportDialog; dismissExportDialog closes it only while it is
     * showing.
     */
    private AlertDialog dialog;
    private ProgressDialog progress, progressPer;
    private int width;
    private LinearLayout addnewsound2;
    private LinearLayout addnewsound1;
    private TextView txtDuration1;
    private TextView text_volume2;
    private TextView text_volume1;
    private String songTitle;
    /**
     * Filled by showExportDialog. updateExportProgress checks both views for null, so percentages
     * that arrive before the dialog exists are not drawn.
     */
    private ProgressBar exportProgressBar;
    private TextView exportProgressText;
    private String songTitle1;
    private String songTime1;
    private String songTime;
    private int selectmsc;
    /**
     * Matches the 0–100 range set on the two volume bars in onViewCreated; the logarithmic curve
     * in onProgressChanged divides by its log.
     */
    private int MAX_VOLUME = 100;
    String Title1 = "", Title2 = "";
    private String songduraction;
    String secondvalume = "50";
    /**
     * Passed to the share screen as the "audio_opt" extra.
     */
    private int selectedOpt = 1;
    /**
     * Remembers the chosen mode as a boolean: setLongestMode sets it, resetMixPlayback clears it,
     * and onCreateView checks the matching radio button from it.
     */
    private boolean check_selected_mix_duration = false;
    /**
     * When true, openShareScreen returns the result intent to the caller with setResult instead of
     * opening the share screen.
     */
    private boolean isFromShare = false;
    /**
     * Path of the file being exported, stored by startMixProcess so the cancel button can delete
     * the partial output.
     */
    String outPathMixAudioMp3 = "";
    /**
     * Selects which static path or paths the copy callback overwrites; it stays -1 until
     * onCreateView decides a copy is needed.
     */
    int isFrom = -1;
    boolean isCopyProcessStart = false;
    /**
     * Written only by checkMemoryAvailable; any failure while reading storage stats leaves it
     * false.
     */
    private boolean isMemoryAvailable;

    /**
     * Computes free space on external storage as available blocks times block size, converted to
     * whole MiB by dividing by 1048576. For example, 8000 blocks of 4096 bytes give 32,768,000
     * bytes, which is 31 MiB after integer division, so the flag becomes true; 7000 blocks give 27
     * MiB and leave it false.
     */
    public static void checkMemoryAvailable(MixAudioFragment fragment) {
        fragment.isMemoryAvailable = false;
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // more than 30 MB must be free
            if ((long) statFs.getAvailableBlocks() * statFs.getBlockSize() / 1048576L > 30L) {
                fragment.isMemoryAvailable = true;
            } else {
                fragment.isMemoryAvailable = false;
            }
        } catch (Throwable e) {
            fragment.isMemoryAvailable = false;
        }
    }

    /**
     * Parses the preview end-time label with PermissionHelper.parseDuration and divides by 1000,
     * truncating, so a parsed value of 95500 yields 95. The result is also stored in the static
     * TotalTime.
     */
    public static long getTotalTime(MixAudioFragment fragment) {
        if (fragment.mixPlayerEndTime != null) {
            fragment.mixPlayerEndTime.getText().toString();
            TotalTime = PermissionHelper.parseDuration(fragment.mixPlayerEndTime.getText().toString()) / 1000L;
        }
        return TotalTime;
    }

    /**
     * Starts an export. It records the output path, hides the progress bar, and installs a
     * ProgressCallback carrying the expected duration on FFmpegKitConfig before the session
     * starts. It then launches the run asynchronously with a CompletionCallback that receives the
     * output path. The call returns at once: the per-step progress dialog is dismissed, the export
     * dialog is shown and the start time is recorded. Any exception only resets and dismisses the
     * progress dialog.
     */
    public static void startMixProcess(MixAudioFragment fragment, String[] command, String outPath, long duration) {
        fragment.outPathMixAudioMp3 = outPath;
        fragment.hideProgressBar();
        try {
            FFmpegKitConfig.g = new ProgressCallback(fragment, duration, 2);
            // join the command parts with spaces
            StringBuilder builder = new StringBuilder();
            if (command.length > 0) {
                builder.append(command[0]);
                for (int i = 1; i < command.length; i++) {
                    builder.append(" ");
                    builder.append(command[i]);
                }
            }
            // The arguments go to FFmpeg as an array, so each element is one argument and no
            // splitting or quoting of a joined string takes place. The returned session is kept
            // for cancelling.
            fragment.fFmpegSession = FFmpegKit.executeWithArgumentsAsync(command, new CompletionCallback(8, fragment, outPath));
            fragment.isSaveProcessStart = true;
            if (fragment.progressPer != null) {
                fragment.progressPer.setProgress(0);
                fragment.progressPer.dismiss();
            }
            // Reset so a previous run's high-water mark cannot hold back this run's percentages in
            // updateExportProgress.
            fragment.tempProgress = 0;
            if (ActivityUtils.isValidActivity(fragment.baseActivity) && fragment.isAdded()) {
                // The dialog touches views, so it is built on the UI thread, and only while the
                // host is valid and the fragment is added.
                fragment.baseActivity.runOnUiThread(() -> showExportDialog(fragment));
            }
            fragment.startTime = System.currentTimeMillis();
        } catch (Throwable e) {
            e.printStackTrace();
            if (fragment.progressPer != null) {
                fragment.progressPer.setProgress(0);
                fragment.progressPer.dismiss();
            }
        }
    }

    /**
     * Builds the share-screen intent with both paths, the current orientation and the audio
     * option, then clears the save flag. It either returns the intent as the caller's result or
     * starts the share screen; in both cases the host activity finishes. A failure clears the flag
     * and shows a retry alert.
     */
    public static void openShareScreen(MixAudioFragment fragment, String imagePath, String imagePath1) {
        try {
            if (ActivityUtils.isValidActivity(fragment.baseActivity) && fragment.isAdded()) {
                Intent intent = new Intent(fragment.baseActivity, ShareImgActivity.class);
                intent.putExtra("img_path", imagePath);
                intent.putExtra("img_path1", imagePath1);
                intent.putExtra("orientation", fragment.getResources().getConfiguration().orientation);
                intent.putExtra("audio_opt", fragment.selectedOpt);
                intent.putExtra("is_from_video", 1);
                fragment.isSaveProcessStart = false;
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
            fragment.showAlert(fragment.getString(R.string.please_try_again), fragment.getString(R.string.alert));
        }
    }

    /**
     * Inflates the exporting layout and keeps its progress bar and text in fields, which is how
     * updateExportProgress reaches them later. The bar starts indeterminate until a nonzero
     * percent arrives. The dialog is not cancelable, so the user can leave it only through its
     * cancel button.
     */
    public static void showExportDialog(MixAudioFragment fragment) {
        if (ActivityUtils.isValidActivity(fragment.baseActivity) && fragment.isAdded()) {
            try {
                View view = fragment.getLayoutInflater().inflate(R.layout.dialog_exporting, null);
                fragment.exportProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                fragment.exportProgressText = (TextView) view.findViewById(R.id.txtProgress);
                fragment.exportProgressBar.setIndeterminate(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.baseActivity, R.style.CustomAlertDialogStyle);
                builder.setCancelable(false);
                builder.setView(view);
                builder.setNegativeButton(fragment.getString(R.string.label_cancel), (dialog, which) -> {
                    // DialogClickHandler kind 4: cancel the export and drop its output.
                    dialog.dismiss();
                    fragment.isSaveProcessStart = false;
                    if (fragment.fFmpegSession != null) {
                        fragment.fFmpegSession.cancel();
                    }
                    FileUtils2.deleteFile(fragment.outPathMixAudioMp3);
                });
                AlertDialog alertDialog = builder.show();
                // Stored in the field so dismissExportDialog can close it, and cancel the session,
                // when the fragment is destroyed.
                fragment.dialog = alertDialog;
                if (alertDialog != null) {
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                            .setTextColor(ContextCompat.getColor(fragment.baseActivity, R.color.alert_dialog_negative_btn_text_color));
                    fragment.dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                            .setTextColor(ContextCompat.getColor(fragment.baseActivity, R.color.alert_dialog_negative_btn_text_color));
                    fragment.dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                            .setTextColor(ContextCompat.getColor(fragment.baseActivity, R.color.alert_dialog_negative_btn_text_color));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false for null. An Activity counts as valid only while it is neither destroyed nor
     * finishing; any other kind of context, such as the application context, is always valid.
     */
    public static boolean isValidContext(Context context) {
        boolean isValid = false;

        if (context == null) {
            return false;
        }

        if (context instanceof Activity) { // Check if context is Activity
            Activity activity = (Activity) context;
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                isValid = true;
            }
        } else { // if not activity context (like ApplicationContext or ServiceContext)
            isValid = true;
        }

        return isValid;
    }

    /**
     * Finishes the host activity and is wired to the first change-music icon. baseActivity is
     * cleared in onDetach, so this works only while attached.
     */
    public static void closeActivity(MixAudioFragment activity) {
        activity.baseActivity.finish();
    }

    /**
     * Turns one FFmpeg log line into an export percentage. A nonzero duration, in seconds,
     * replaces the stored total; zero keeps the previous one. The "time=" value is split into
     * hours, minutes and seconds, so "time=00:01:30.50" with a 180-second total gives 90.5 / 180 ×
     * 100 = 50. The bar shows at most 98 and never drops below the highest value already shown.
     */
    public static void updateExportProgress(MixAudioFragment activity, Log logMessage, long duration) {
        if (logMessage != null) {
            String message = logMessage.message;
            if (message != null && !message.isEmpty()) {
                int progress = 0;
                // Stored as a float in totalDurationInSec. While it stays 0, no percentage is
                // computed and progress remains 0.
                if (duration != 0) {
                    activity.totalDurationInSec = duration;
                }
                Scanner input = null;

                try {
                    // The lookbehind keeps "time=" out of the match, so only digits, colons and
                    // dots are returned; a horizon of 0 lets the scanner search the whole message.
                    Pattern p = Pattern.compile("(?<=time=)[\\d:.]*");
                    input = new Scanner(message);
                    String time = input.findWithinHorizon(p, 0);
                    if (time != null) {
                        // A value without two colons leaves fewer than three parts. The index
                        // error, or a number parse error, is caught below with progress still 0
                        // for this line.
                        String[] parts = time.split(":");
                        if (activity.totalDurationInSec != 0) {
                            float delay = (Integer.parseInt(parts[0]) * 3600)
                                    + (Integer.parseInt(parts[1]) * 60)
                                    + (Float.parseFloat(parts[2]));
                            progress = (int) ((delay / activity.totalDurationInSec) * 100f);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Equal values still refresh the view. A line with no time yields 0, which passes
                // this check only while nothing higher has been shown.
                if (progress >= activity.tempProgress) {
                    activity.tempProgress = progress;
                    int newProgress = Math.min(progress, 98);
                    if (activity.exportProgressBar != null && activity.exportProgressText != null) {
                        activity.exportProgressBar.setProgress(newProgress);
                        // At 0 the bar returns to indeterminate, because no real position is known
                        // yet.
                        if (newProgress == 0) {
                            activity.exportProgressBar.setIndeterminate(true);
                        } else {
                            activity.exportProgressBar.setIndeterminate(false);
                        }
                        MiscUtils.setIntText(newProgress, "%",
                                activity.exportProgressText);
                    }
                }
            }
        }
    }

    /**
     * Rounds to two decimals by formatting with Locale.US, which guarantees a dot as decimal
     * separator so Float.parseFloat can read it back; 0.456f becomes "0.46" and then 0.46f.
     */
    public static float roundFormate(float value) {
        return Float.parseFloat(String.format(Locale.US, "%.2f", value));
    }

    /**
     * Same effect as closeActivity, wired to the second change-music icon.
     */
    public static void closeHostActivity(MixAudioFragment activity) {
        activity.baseActivity.finish();
    }

    /**
     * Switches to shortest mode: checks the radio buttons, pauses both players, rewinds each to
     * its trim start and sets the preview bar to the shorter trimmed range. With track one trimmed
     * to 0–180000 ms and track two to 10000–70000 ms, the lengths are 180000 and 60000, so the bar
     * max becomes 60000 and the end label shows that duration.
     */
    public final void resetMixPlayback() {
        try {
            mix_according_duration = "shortest";
            // Checking mix_short fires its listener, which calls this method once more. The inner
            // call finds the button already checked, so the nesting stops after one level.
            mix_short.setChecked(true);
            mix_long.setChecked(false);
            check_selected_mix_duration = false;
            try {
                MediaPlayer mixMedia1 = MixAudioFragment.mixMedia1;
                if (mixMedia1 != null) {
                    if (mixMedia1.isPlaying()) {
                        mixMedia1.pause();
                    }
                    // The rewind uses the trim start, not 0, so playback resumes at the start of
                    // the selected range.
                    mixMedia1.seekTo((int) (start_time_value1 - 0d));
                }
                MediaPlayer mixMedia2 = MixAudioFragment.mixMedia2;
                if (mixMedia2 != null) {
                    if (mixMedia2.isPlaying()) {
                        mixMedia2.pause();
                    }
                    mixMedia2.seekTo((int) (start_time_value2 - 0d));
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);
            if (ActivityUtils.isValidActivity(baseActivity) && isAdded()) {
                // The mode was set to shortest above, so the first branch runs here. The ">="
                // sends equal lengths to the track-two branch, which gives the same value.
                if (mix_according_duration.equalsIgnoreCase("shortest")) {
                    if ((end_time_value1 - start_time_value1) >= (end_time_value2 - start_time_value2)) {
                        mixplayer_seekbar.setMax((int) (end_time_value2 - start_time_value2));
                        mixplayer_seekbar.setProgress(0);
                        mixPlayerStartTime.setText(getString(R.string.start_duration));
                        mixPlayerEndTime.setText(PermissionHelper.formatDuration((int) (end_time_value2 - start_time_value2)));
                    } else {
                        mixplayer_seekbar.setMax((int) (end_time_value1 - start_time_value1));
                        mixplayer_seekbar.setProgress(0);
                        mixPlayerStartTime.setText(getString(R.string.start_duration));
                        mixPlayerEndTime.setText(PermissionHelper.formatDuration((int) (end_time_value1 - start_time_value1)));
                    }
                } else {
                    if ((end_time_value1 - start_time_value1) >= (end_time_value2 - start_time_value2)) {
                        mixplayer_seekbar.setMax((int) (end_time_value1 - start_time_value1));
                        mixplayer_seekbar.setProgress(0);
                        mixPlayerStartTime.setText(getString(R.string.start_duration));
                        mixPlayerEndTime.setText(PermissionHelper.formatDuration((int) (end_time_value1 - start_time_value1)));
                    } else {
                        mixplayer_seekbar.setMax((int) (end_time_value2 - start_time_value2));
                        mixplayer_seekbar.setProgress(0);
                        mixPlayerStartTime.setText(getString(R.string.start_duration));
                        mixPlayerEndTime.setText(PermissionHelper.formatDuration((int) (end_time_value2 - start_time_value2)));
                    }
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows nothing unless the host is valid, the fragment is added, and both strings are non-null
     * and non-empty.
     */
    public final void showAlert(String msg, String title) {
        if (ActivityUtils.isValidActivity(baseActivity) && isAdded()) {
            if (msg == null) {
                return;
            }
            if (msg.isEmpty()) {
                return;
            }
            if (title == null) {
                return;
            }
            if (title.isEmpty()) {
                return;
            }
            ActivityUtils.showAlertDialog(baseActivity, msg, title);
        }
    }

    /**
     * Runs FileCopyHelper on the given paths and keeps isCopyProcessStart set until its callback
     * fires. A null or empty result hides the progress bar and shows the not-found alert;
     * otherwise the copies replace the static paths and playback starts. UI work from the callback
     * is posted with runOnUiThread, and only while the host is valid and the fragment is added.
     */
    public void copyExternalFilesToInternal(Activity activity, String[] pathArray) {
        try {
            isCopyProcessStart = true;
            ArrayList list = new ArrayList<>();

            if (pathArray != null && pathArray.length > 0) {
                // AudioBank's mix role (TaskHolder2 kind 24): the copies take the slots isFrom
                // names (0 second, 1 first, 2 both), then playback starts on the UI thread.
                FileCopyHelper.copyFilesToInternal(activity, pathArray, null, copiedPaths -> {
                    isCopyProcessStart = false;
                    if (copiedPaths == null || copiedPaths.size() <= 0) {
                        if (ActivityUtils.isActivityValid(baseActivity) && isAdded()) {
                            baseActivity.runOnUiThread(() -> {
                                hideProgressBar();
                                if (isAdded()) {
                                    showAlert(getString(R.string.err_audio_not_found), getString(R.string.alert));
                                }
                            });
                        }
                        return;
                    }
                    if (isFrom == 0) {
                        mixSongPath2 = copiedPaths.get(0);
                    } else if (isFrom == 1) {
                        mixSongPath1 = copiedPaths.get(0);
                    } else if (isFrom == 2) {
                        mixSongPath1 = copiedPaths.get(0);
                        // In the both-files case, a result with a single entry updates only the
                        // first path; the second keeps its original value.
                        if (copiedPaths.size() > 1) {
                            mixSongPath2 = copiedPaths.get(1);
                        }
                    }
                    if (ActivityUtils.isActivityValid(baseActivity) && isAdded()) {
                        baseActivity.runOnUiThread(() -> {
                            hideProgressBar();
                            startMixPlayback();
                        });
                    }
                });
            } else {
                isCopyProcessStart = false;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Scales by densityDpi / 160 in float math, so 35 dp on a 480 dpi screen is 35 × 3.0 = 105 px.
     */
    public float dpToPx(Context context, int dp) {
        float density = context.getResources()
                .getDisplayMetrics()
                .densityDpi;
        return (float) dp * (density / 160);
    }

    /**
     * Pauses both players when both exist and rejects either trimmed range shorter than 1000 ms.
     * It then builds two paths from one generated name: a temporary MP3 in the project output
     * folder, and the final path under the Music directory, which the save dialog displays.
     * MixSaveDialogListener receives the name and the temporary path.
     */
    public void mixAudio() {
        try {
            if ((mixMedia1 != null) && (mixMedia2 != null)) {
                mixMedia1.pause();
                mixMedia2.pause();
            }
        } catch (IllegalStateException e) {
            try {
                e.printStackTrace();
            } catch (IllegalStateException e1) {
                e1.printStackTrace();
                return;
            } catch (Throwable e1) {
                e1.printStackTrace();
                return;
            }
        } catch (Throwable e) {
            try {
                e.printStackTrace();
            } catch (IllegalStateException e1) {
                e1.printStackTrace();
                return;
            } catch (Throwable e1) {
                e1.printStackTrace();
                return;
            }
        }
        try {
            btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);
            if ((end_time_value1 - start_time_value1) < 1000) { // video duration could not be less thn 1 second
                showAlert(getString(R.string.less_duration), getString(R.string.alert));
                return;
            }
            if ((end_time_value2 - start_time_value2) < 1000) {
                showAlert(getString(R.string.less_duration), getString(R.string.alert));
                return;
            }

            if (ActivityUtils.isValidActivity(baseActivity)) {
                // One generated name is used for both paths, so the temporary file and the final
                // file differ only in folder.
                final String tempouputMp3Name = FileUtils2.generateFileName("mix_audio");
                String extr = ProjectConfig.getOutputDirectory(baseActivity);
                String outPathMp3 = extr + File.separator + tempouputMp3Name + ".mp3";
                // Built from StorageHelper's root, the standard Music directory name and the app
                // name. In this method it only supplies the dialog's message.
                String finalFileMusic = storage.getRootPath() + File.separator + Environment.DIRECTORY_MUSIC + File.separator + MarketingVideoMakerApplication.appName + File.separator + tempouputMp3Name + ".mp3";
                final AlertDialogFragment kf1 = AlertDialogFragment.newTwoButtonInstance(getString(R.string.save_song), finalFileMusic, getString(R.string.save_text), getString(R.string.label_cancel));
                kf1.listener = new MixSaveDialogListener(MixAudioFragment.this, tempouputMp3Name, outPathMp3);
                final Dialog dialog = kf1.createDialog(baseActivity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            try {
                e.printStackTrace();
            } catch (IllegalStateException e1) {
                e1.printStackTrace();
                return;
            } catch (Throwable e1) {
                e1.printStackTrace();
                return;
            }
        }
    }


    /**
     * Keeps the host activity and builds the StorageHelper from it. onCreate depends on both, and
     * the framework calls onAttach first.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.baseActivity = activity;
        this.storage = new StorageHelper(this.baseActivity);
    }

    /**
     * One handler serves the save card and the play button. Save requires both static paths to be
     * non-empty and both files to exist before mixAudio runs; otherwise the not-found alert is
     * shown. Play checks that each trimmed range is at least 1000 ms, with a separate message per
     * track. It then toggles each player on its own, sets the icon from the real playing state and
     * calls seekUpdation.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.btnPlayPause) {
            if (id == R.id.mix_ok) {
                if (mixSongPath1 != null && !mixSongPath1.isEmpty()) {
                    if (mixSongPath2 != null && !mixSongPath2.isEmpty()) {
                        File file = new File(mixSongPath1);
                        File file2 = new File(mixSongPath2);
                        if (file == null || !file.exists() || file2 == null || !file2.exists()) {
                            showAlert(getString(R.string.err_audio_not_found), getString(R.string.alert));
                            return;
                        } else {
                            mixAudio();
                            return;
                        }
                    }
                }
                showAlert(getString(R.string.err_audio_not_found), getString(R.string.alert));
            }
        } else {
            try {
                // These calls throw NullPointerException while playback has not been set up; that
                // jumps to the catch below, and the button does nothing.
                end_time_value1.doubleValue();
                start_time_value1.doubleValue();
                end_time_value2.doubleValue();
                start_time_value2.doubleValue();
                if ((end_time_value1 - start_time_value1) < 1000) {
                    showAlert(getString(R.string.first_song_less_duration), getString(R.string.alert));
                } else if ((end_time_value2 - start_time_value2) < 1000) {
                    showAlert(getString(R.string.second_song_less_duration), getString(R.string.alert));
                } else {
                    try {
                        MediaPlayer mixMedia1 = MixAudioFragment.mixMedia1;
                        if (mixMedia1 != null) {
                            if (mixMedia1.isPlaying()) {
                                mixMedia1.pause();
                            } else {
                                mixMedia1.start();
                            }
                        }

                        MediaPlayer mixMedia2 = MixAudioFragment.mixMedia2;
                        if (mixMedia2 != null) {
                            if (mixMedia2.isPlaying()) {
                                mixMedia2.pause();
                            } else {
                                mixMedia2.start();
                            }
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // The icon is set only when both players exist, from their actual state after
                    // the toggle.
                    if ((MixAudioFragment.mixMedia1 != null) && (MixAudioFragment.mixMedia2 != null)) {
                        if (MixAudioFragment.mixMedia1.isPlaying() || MixAudioFragment.mixMedia2.isPlaying()) {
                            btnPlayPause.setImageResource(R.drawable.ic_transition_pause_black);
                        } else {
                            btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);
                        }
                    }
                    seekUpdation();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies both paths from the arguments into the static fields, and the titles and durations
     * into instance fields; missing keys give null. It then deletes the temp folder under the
     * internal files directory when it exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {

            MixAudioFragment.mixSongPath1 = arguments.getString("SONG_FIRST_PATH");
            MixAudioFragment.mixSongPath2 = arguments.getString("SONG_SECOND_PATH");

            Title1 = arguments.getString("SONG_FIRST_TITLE");
            Title2 = arguments.getString("SONG_SECOND_TITLE");

            songTime = arguments.getString("SONG_FIRST_TIME");
            songTime1 = arguments.getString("SONG_SECOND_TIME");
        }
        String mixAudioCacheFinalDir;
        if (ActivityUtils.isValidActivity(baseActivity) && isAdded()) {
            // The folder path is built only while the host is valid and the fragment is added;
            // otherwise it is null.
            mixAudioCacheFinalDir = (baseActivity.getFilesDir().getAbsolutePath() + File.separator + MarketingVideoMakerApplication.tempFolder);
        } else {
            mixAudioCacheFinalDir = null;
        }
        if (storage.isDirectoryExists(mixAudioCacheFinalDir)) {
            storage.deleteDirectory(mixAudioCacheFinalDir);
        }
    }

    /**
     * Binds every view and sets the default volume labels. It wires the change-music icons to
     * finish the host, builds the polling Handler and Runnable, and decides whether files must be
     * copied before playback. It also wires the mode controls, shows titles and durations, loads a
     * banner ad unless the user is ad-free, and restores the mode radio buttons. The Handler and
     * Runnable are built before any playback start, because startMixPlayback ends in seekUpdation,
     * which posts run on manage_mix_preview.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_mix_audio_activity, container, false);
        this.txtTitle = (TextView) view.findViewById(R.id.txt_mix_Title);
        this.txtTitle1 = (TextView) view.findViewById(R.id.txtTitle1);
        this.txtDuration = (TextView) view.findViewById(R.id.txt_mix_duration);
        this.txtDuration1 = (TextView) view.findViewById(R.id.txt_duration1);
        this.addnewsound2 = (LinearLayout) view.findViewById(R.id.music_add2);
        this.text_volume1 = (TextView) view.findViewById(R.id.mix_song1_volume);
        MixAudioFragment.this.mixplayer_seekbar = (SeekBar) view.findViewById(R.id.mix_player_seekbar);
        this.text_volume2 = (TextView) view.findViewById(R.id.mix_song2_volume);
        if (ActivityUtils.isValidActivity(baseActivity) && isAdded()) {
            if (this.text_volume1 != null && this.text_volume2 != null) {
                this.text_volume1.setText(getString(R.string.volume_text) + " : " + getString(R.string.volume_percent));
                this.text_volume2.setText(getString(R.string.volume_text) + " : " + getString(R.string.volume_percent));
            }
        }
        this.start_time1 = (TextView) view.findViewById(R.id.videorage_leftthumb_time);
        this.endTime2 = (TextView) view.findViewById(R.id.videorage_rightthumb_time2);
        MixAudioFragment.this.mixPlayerEndTime = (TextView) view.findViewById(R.id.mix_player_seek_end_txt);
        MixAudioFragment.this.mixPlayerStartTime = (TextView) view.findViewById(R.id.mix_player_seek_start_txt);
        MixAudioFragment.this.wsb = (WindowedSeekBar) view.findViewById(R.id.windowedseekbar);
        MixAudioFragment.this.wsb2 = (WindowedSeekBar) view.findViewById(R.id.windowedseekbar2);
        this.endTime1 = (TextView) view.findViewById(R.id.videorage_rightthumb_time);
        this.start_time2 = (TextView) view.findViewById(R.id.videorage_leftthumb_time2);
        MixAudioFragment.this.mix = (CardView) view.findViewById(R.id.mix_ok);
        MixAudioFragment.this.mix_song1_seek = (SeekBar) view.findViewById(R.id.mix_seekbar_song1);
        MixAudioFragment.this.mix_song2_seek = (SeekBar) view.findViewById(R.id.mix_seekbar_song2);
        MixAudioFragment.this.btnPlayPause = (ImageView) view.findViewById(R.id.btnPlayPause);
        MixAudioFragment.this.frameLayout = (FrameLayout) view.findViewById(R.id.bannerAdView);
        MixAudioFragment.this.chnage_music = (ImageView) view.findViewById(R.id.img_chnage_music);
        MixAudioFragment.this.chnage_music1 = (ImageView) view.findViewById(R.id.img_chnage_music1);

        MixAudioFragment.this.chnage_music.setOnClickListener(v -> closeActivity(this));
        MixAudioFragment.this.chnage_music1.setOnClickListener(v -> closeHostActivity(this));
        video_rannge_linerlayout1 = (LinearLayout) view.findViewById(R.id.videorange_linerlayout1);
        video_rannge_linerlayout2 = (LinearLayout) view.findViewById(R.id.videorange_linerlayout2);
        MixAudioFragment.this.mix_longest = (LinearLayout) view.findViewById(R.id.mix_longest_layout);
        MixAudioFragment.this.mix_shortest = (LinearLayout) view.findViewById(R.id.mix_shortest_layout);

        MixAudioFragment.this.mix_short = (RadioButton) view.findViewById(R.id.shortest_mix);
        MixAudioFragment.this.mix_long = (RadioButton) view.findViewById(R.id.longest_mix);

        manage_mix_preview = new Handler();
        run = new Runnable() {
            @Override
            public void run() {
                seekUpdation();
            }
        };

        // files outside the app's external data folder are copied to internal storage first
        try {
            String fileList1 = mixSongPath1;
            String fileList2 = mixSongPath2;
            // Paths are tested for the "storage/emulated/0/Android/data" substring. Both inside
            // starts playback directly; only the first inside copies the second (isFrom 0); only
            // the second inside copies the first (isFrom 1); neither copies both (isFrom 2). For
            // example, /storage/emulated/0/Download/a.mp3 as the first path and
            // /storage/emulated/0/Android/data/x/b.mp3 as the second take the isFrom 1 branch.
            if (FileUtils2.isValidFile(fileList1) && FileUtils2.isValidFile(fileList2)) {
                if (fileList1.contains("storage/emulated/0/Android/data") && fileList2.contains("storage/emulated/0/Android/data")) {
                    startMixPlayback();
                } else if (fileList1.contains("storage/emulated/0/Android/data")) {
                    isFrom = 0;
                    showProgressBarWithoutHide();
                    copyExternalFilesToInternal(baseActivity, new String[]{fileList2});
                } else if (fileList2.contains("storage/emulated/0/Android/data")) {
                    isFrom = 1;
                    showProgressBarWithoutHide();
                    copyExternalFilesToInternal(baseActivity, new String[]{fileList1});
                } else {
                    isFrom = 2;
                    showProgressBarWithoutHide();
                    copyExternalFilesToInternal(baseActivity, new String[]{fileList1, fileList2});
                }
            } else if (FileUtils2.isValidFile(fileList1)) {
                if (fileList1.contains("storage/emulated/0/Android/data")) {
                    startMixPlayback();
                } else {
                    isFrom = 1;
                    showProgressBarWithoutHide();
                    copyExternalFilesToInternal(baseActivity, new String[]{fileList1});
                }
            } else if (FileUtils2.isValidFile(fileList2)) {
                if (fileList2.contains("storage/emulated/0/Android/data")) {
                    startMixPlayback();
                } else {
                    isFrom = 0;
                    showProgressBarWithoutHide();
                    copyExternalFilesToInternal(baseActivity, new String[]{fileList2});
                }
            } else {
                // Neither path is valid. startMixPlayback still runs, and any exception it throws
                // is caught below.
                startMixPlayback();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


        // Sets the mode directly; setLongestMode then sets it again, along with the radio buttons
        // and the preview range.
        MixAudioFragment.this.mix_longest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mix_according_duration = "longest";
                setLongestMode();

            }
        });
        MixAudioFragment.this.mix_shortest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetMixPlayback();


            }
        });
        if (MixAudioFragment.this.txtTitle != null && this.txtTitle1 != null) {
            MixAudioFragment.this.txtTitle.setText(Title1);
            this.txtTitle1.setText(Title2);
            MixAudioFragment.this.txtTitle.setSelected(true);
            this.txtTitle1.setSelected(true);
        }
        if (MixAudioFragment.this.txtDuration != null && this.txtDuration1 != null) {
            MixAudioFragment.this.txtDuration.setText(songTime);
            this.txtDuration1.setText(songTime1);
        }
        // The banner is requested only for users without ad-free status and only while the host is
        // valid. onResume hides the container if ad-free is on by then.
        if (!AppPreferences.getInstance().isAdFree()) {
            if (MixAudioFragment.this.frameLayout != null) {
                if (ActivityUtils.isValidActivity(baseActivity) && isAdded()) {
                    AdsManager adsManager = AdsManager.getInstance();
                    adsManager.loadAdaptiveBannerAd(frameLayout, baseActivity, AdDisplayMode.BOTH);
                }
            }
        }
        // Both listeners react only to a button becoming checked, so the matching uncheck on the
        // other button does not run the opposite mode method.
        mix_short.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if ((isChecked)) {
                    resetMixPlayback();
                }
            }
        });

        mix_long.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if ((isChecked)) {
                    setLongestMode();
                }
            }
        });

        // Checking a button here fires the listeners set just above, so resetMixPlayback or
        // setLongestMode runs now, possibly before playback has set the trim ranges. Those methods
        // catch their own exceptions.
        try {
            if (MixAudioFragment.this.check_selected_mix_duration) {
                mix_long.setChecked(true);
                mix_short.setChecked(false);
            } else {
                mix_short.setChecked(true);
                mix_long.setChecked(false);
            }
        } catch (Throwable th) {
            ActivityUtils.logException(new Throwable(StringUtils.concatWithThrowable("MizAudioFragment: onCreate: setBackgroundResource ", th)));
        }
        return view;
    }

    /**
     * Stops the polling loop before releasing the players, so a pending seekUpdation does not run
     * against released players. After super.onDestroy the export dialog is dismissed, which also
     * cancels a running session.
     */
    @Override
    public void onDestroy() {
        ActivityUtils.cleanUp();
        try {
            manage_mix_preview.removeCallbacks(run);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            if (mixMedia1 != null) {
                mixMedia1.release();
            }
            if (mixMedia2 != null) {
                mixMedia2.release();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        super.onDestroy();
        dismissExportDialog();
    }

    /**
     * Acts only when the export dialog is showing: it closes the dialog and cancels the session,
     * and logs any exception through ActivityUtils.
     */
    public final void dismissExportDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
                if (fFmpegSession != null) {
                    fFmpegSession.cancel();
                }
            } catch (Throwable th) {
                ActivityUtils.logException(th);
            }
        }
    }

    @Override
    public void onDetach() {
        // Drops the host reference taken in onAttach before the superclass detaches.
        baseActivity = null;
        super.onDetach();
    }

    /**
     * Pauses both players only when both exist and shows the play icon; IllegalStateException from
     * a player is ignored. The polling loop is not stopped here, so seekUpdation keeps running
     * while paused.
     */
    @Override
    public void onPause() {
        try {
            if ((mixMedia1 != null) && (mixMedia2 != null)) {
                mixMedia1.pause();
                mixMedia2.pause();
            }
        } catch (IllegalStateException ignored) {

        } catch (Throwable e) {
            e.printStackTrace();
        }
        btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);
        super.onPause();
    }

    /**
     * A single listener serves three bars, told apart by id. The preview bar reacts only to user
     * drags. If either player is running, it restarts any stopped player whose trimmed length
     * still exceeds the current progress. It then seeks each player to progress plus its trim
     * start, so progress 5000 with a start of 2000 seeks to 7000 ms.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.mix_player_seekbar:
                if (fromUser) {
                    try {
                        if (mixMedia1 != null && mixMedia2 != null) {
                            if (mixMedia1.isPlaying() || mixMedia2.isPlaying()) {
                                try {
                                    // A player that stopped at the end of its shorter range
                                    // restarts only while the drag position is still inside that
                                    // range.
                                    if (!mixMedia1.isPlaying() && mixplayer_seekbar.getProgress() < end_time_value1 - start_time_value1) {
                                        mixMedia1.start();
                                    }
                                    if (!mixMedia2.isPlaying() && mixplayer_seekbar.getProgress() < end_time_value2 - start_time_value2) {
                                        mixMedia2.start();
                                    }
                                } catch (IllegalStateException e) {
                                    e.printStackTrace();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        if ((mixMedia1 != null) && (mixMedia2 != null)) {
                            if (mixMedia1.isPlaying() || mixMedia2.isPlaying()) {
                                btnPlayPause.setImageResource(R.drawable.ic_transition_pause_black);
                            } else {
                                btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);
                            }
                        }
                        try {
                            if (mixMedia1 != null) {
                                mixMedia1.seekTo((int) (progress + start_time_value1));
                            }
                            if (mixMedia2 != null) {
                                mixMedia2.seekTo((int) (progress + start_time_value2));
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Volume uses 1 − log(100 − p) / log(100): p = 0 gives 0, p = 50 about 0.15, p = 90
            // gives 0.5, and p = 99 gives 1. At p = 100 the log of 0 is negative infinity, so 1 −
            // vol is positive infinity and Math.min clamps it to 1.
            case R.id.mix_seekbar_song1:
                try {
                    firstvalume = MixAudioFragment.this.firstvalume = progress + "";
                    // logarithmic volume scale
                    double vol = ((Math.log(((double) MAX_VOLUME) - ((double) progress)) / Math.log((double) MAX_VOLUME)));
                    double volf1 = Math.min(1d, 1 - vol);
                    float volume1 = ((float) volf1);
                    this.text_volume1.setText(getString(R.string.volume_text) + " : " + progress + "%");
                    try {
                        if (mixMedia1 != null) {
                            mixMedia1.setVolume(volume1, volume1);
                        }
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                    break;
                }
            // Same curve and label for track two, applied to mixMedia2.
            case R.id.mix_seekbar_song2:
                try {
                    MixAudioFragment.this.secondvalume = progress + "";

                    double vol = ((Math.log(((double) MAX_VOLUME) - ((double) progress)) / Math.log((double) MAX_VOLUME)));
                    double volf1 = Math.min(1d, 1 - vol);
                    float volume2 = ((float) volf1);
                    this.text_volume2.setText(String.format("%s : %d%%", getString(R.string.volume_text), progress));
                    try {
                        if (mixMedia2 != null) {
                            mixMedia2.setVolume(volume2, volume2);
                        }
                        break;
                    } catch (Throwable e1) {
                        e1.getLocalizedMessage();
                        break;
                    }
                } catch (Throwable e2) {
                    e2.getLocalizedMessage();
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Re-reads the ad-free flag on every resume and hides the banner container when it is set;
     * nothing here shows the container again.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (AppPreferences.getInstance().isAdFree() && frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Sets the volume bars to 0–100 to match MAX_VOLUME and registers this fragment as the click
     * and seek listener. The completion listeners are empty and attach only to players that
     * already exist at this point; the end of a range is handled by seekUpdation instead.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(R.string.action_audio_mix);
        MixAudioFragment.this.mix_song1_seek.setMax(100);
        MixAudioFragment.this.mix_song2_seek.setMax(100);
        if (ActivityUtils.isValidActivity(baseActivity) && isAdded()) {
            this.text_volume1.setText(getString(R.string.volume_text) + " : " + getString(R.string.volume_percent));
            this.text_volume2.setText(getString(R.string.volume_text) + " : " + getString(R.string.volume_percent));
        }
        if (MixAudioFragment.mixMedia1 != null) {
            MixAudioFragment.mixMedia1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                }
            });
        }
        if (MixAudioFragment.mixMedia2 != null) {
            MixAudioFragment.mixMedia2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                }
            });
        }
        this.mix.setOnClickListener(this);
        this.btnPlayPause.setOnClickListener(this);
        this.mixplayer_seekbar.setOnSeekBarChangeListener(this);
        this.mix_song1_seek.setOnSeekBarChangeListener(this);
        this.mix_song2_seek.setOnSeekBarChangeListener(this);
    }

    /**
     * Runs every 300 ms. In shortest mode, once the bar is within 500 ms of its max, both players
     * pause and rewind to their trim starts; the bar always follows track one. In longest mode the
     * longer range drives the bar, the shorter track is paused once the bar passes its length, and
     * near the max both rewind. With max 60000 and progress 59600, the check 59600 ≥ 59500 stops
     * playback.
     */
    public void seekUpdation() {

        if (mix_according_duration.equalsIgnoreCase("shortest")) {
            try {
                if (mixMedia1 != null && mixMedia2 != null) {
                    // The 500 ms window is wider than the 300 ms polling step, so during normal
                    // playback at least one tick lands inside it before the bar reaches its max.
                    if (mixplayer_seekbar.getProgress() >= mixplayer_seekbar.getMax() - 500) {
                        try {
                            if (mixMedia1 != null && mixMedia1.isPlaying()) {
                                mixMedia1.pause();
                                mixMedia1.seekTo((int) (start_time_value1 - 0d));
                            }
                            if (mixMedia2 != null && mixMedia2.isPlaying()) {
                                mixMedia2.pause();
                                mixMedia2.seekTo((int) (start_time_value2 - 0d));
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);
                    }

                    if (mixMedia1 != null) {
                        // Progress is the player position minus the trim start, so a position of
                        // 12000 ms with a start of 2000 gives 10000.
                        mixplayer_seekbar.setProgress((int) (mixMedia1.getCurrentPosition() - start_time_value1));
                        mixPlayerStartTime.setText(PermissionHelper.formatDuration((long) (mixMedia1.getCurrentPosition() - start_time_value1)));
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (mixMedia1 != null && mixMedia2 != null) {
                    // Track one is at least as long here, so it drives the bar, and track two is
                    // paused once the bar passes track two's trimmed length.
                    if ((end_time_value1 - start_time_value1) >= (end_time_value2 - start_time_value2)) {

                        if (mixMedia2 != null && mixMedia2.isPlaying()) {

                            if (mixplayer_seekbar.getProgress() >= (end_time_value2 - start_time_value2)) {
                                mixMedia2.pause();
                            }
                        }
                        if (mixplayer_seekbar.getProgress() >= mixplayer_seekbar.getMax() - 500) {
                            try {
                                if (mixMedia1 != null && mixMedia1.isPlaying()) {
                                    mixMedia1.pause();
                                    mixMedia1.seekTo((int) (start_time_value1 - 0d));
                                    // Whichever player was still running, both are rewound
                                    // together so the next play starts both at their trim starts.
                                    mixMedia2.seekTo((int) (start_time_value2 - 0d));
                                }
                                if (mixMedia2 != null && mixMedia2.isPlaying()) {
                                    mixMedia2.pause();
                                    mixMedia2.seekTo((int) (start_time_value2 - 0d));
                                    mixMedia1.seekTo((int) (start_time_value1 - 0d));
                                }
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);
                        }

                        if (mixMedia1 != null) {
                            mixplayer_seekbar.setProgress((int) (mixMedia1.getCurrentPosition() - start_time_value1));
                            mixPlayerStartTime.setText(PermissionHelper.formatDuration((long) (mixMedia1.getCurrentPosition() - start_time_value1)));
                        }
                    } else {

                        // Track two is longer here, so the roles swap: track one is paused at its
                        // length, and track two's position drives the bar.
                        try {
                            if (mixMedia1 != null && mixMedia1.isPlaying()) {
                                if (mixplayer_seekbar.getProgress() >= (end_time_value1 - start_time_value1)) {
                                    mixMedia1.pause();
                                }
                            }
                            if (mixplayer_seekbar.getProgress() >= mixplayer_seekbar.getMax() - 500) {

                                if (mixMedia1 != null && mixMedia1.isPlaying()) {
                                    mixMedia1.pause();
                                    mixMedia1.seekTo((int) (start_time_value1 - 0d));
                                    mixMedia2.seekTo((int) (start_time_value2 - 0d));
                                }
                                if (mixMedia2 != null && mixMedia2.isPlaying()) {
                                    mixMedia2.pause();
                                    mixMedia2.seekTo((int) (start_time_value2 - 0d));
                                }
                                btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);
                            }

                            if (mixMedia2 != null) {
                                mixplayer_seekbar.setProgress((int) (mixMedia2.getCurrentPosition() - start_time_value2));
                                mixPlayerStartTime.setText(PermissionHelper.formatDuration((long) (mixMedia2.getCurrentPosition() - start_time_value2)));
                            }

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Reposts itself on every call, whatever the mode and even after a caught error; only
        // removeCallbacks in onDestroy ends the cycle.
        manage_mix_preview.postDelayed(run, 300);
    }

    /**
     * Opens both tracks as MediaPlayers and starts them at the default volume. It reads their
     * durations as the full trim ranges, sizes the preview bar for the current mode, lays out both
     * range bars with thumbs at 0% and 100%, and starts the polling loop. If either player can't
     * be created, a non-cancelable alert finishes the host on OK, while the rest of the setup
     * continues with whichever player exists.
     */
    public final void startMixPlayback() {
        if (ActivityUtils.isValidActivity(baseActivity) && isAdded()) {
            MixAudioFragment.mixMedia1 = MediaPlayer.create(baseActivity, Uri.parse(mixSongPath1.startsWith("content://") ? mixSongPath1 : FileUtils2.toUriString(mixSongPath1)));
            MixAudioFragment.mixMedia2 = MediaPlayer.create(baseActivity, Uri.parse(FileUtils2.toUriString(mixSongPath2)));
            Objects.toString(mixMedia1);
            Objects.toString(mixMedia2);
            if (MixAudioFragment.mixMedia1 == null || MixAudioFragment.mixMedia2 == null) {
                if (ActivityUtils.isValidActivity(baseActivity) && isAdded()) {
                    String heading = getString(R.string.alert);
                    final AlertDialogFragment kf1 = AlertDialogFragment.newOneButtonInstance(heading, getString(R.string.err_audio_not_found), getString(R.string.label_ok));
                    kf1.setCancelable(false);
                    kf1.listener = (dialog, which, obj) -> baseActivity.finish();
                    final Dialog dialog = kf1.createDialog(baseActivity);
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }
            if (MixAudioFragment.mixMedia1 != null) {
                MixAudioFragment.mixMedia1.start();
            }
            if (MixAudioFragment.mixMedia2 != null) {
                MixAudioFragment.mixMedia2.start();
            }
            if (MixAudioFragment.mixMedia1 != null) {
                // The default volume is the volume-bar formula at 50: 1 − log(50) / log(100) ≈
                // 0.15, matching the initial "50" in firstvalume and secondvalume.
                double vol = ((Math.log((double) (100 - 50)) / Math.log((double) 100)));
                double volf1 = (1 - vol);
                mixMedia1.setVolume(((float) volf1), ((float) volf1));
            }
            if (MixAudioFragment.mixMedia2 != null) {
                double vol = ((Math.log((double) (100 - 50)) / Math.log((double) 100)));
                double volf1 = (1 - vol);
                mixMedia2.setVolume(((float) volf1), ((float) volf1));
            }
            if ((MixAudioFragment.mixMedia1 != null) && (MixAudioFragment.mixMedia2 != null)) {
                if (MixAudioFragment.mixMedia1.isPlaying() || MixAudioFragment.mixMedia2.isPlaying()) {
                    btnPlayPause.setImageResource(R.drawable.ic_transition_pause_black);
                } else {
                    btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);
                }
            }
            this.floor1 = 0.0d;
            this.floor2 = 0.0d;
            // 20000 ms is the fallback length when a player is missing, which keeps the ceilings
            // nonzero for the thumb percentages below.
            this.ceiling1 = 20000.0d;
            this.ceiling2 = 20000.0d;
            MediaPlayer mediaPlayer = MixAudioFragment.mixMedia1;
            if (mediaPlayer != null) {
                try {
                    this.ceiling1 = mediaPlayer.getDuration();
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
            }
            MediaPlayer mediaPlayer2 = MixAudioFragment.mixMedia2;
            if (mediaPlayer2 != null) {
                try {
                    this.ceiling2 = mediaPlayer2.getDuration();
                } catch (Throwable e3) {
                    e3.printStackTrace();
                }
            }

            // Picks the preview length from the full durations: 180000 and 60000 ms give 60000 in
            // shortest mode and 180000 in longest. Equal lengths take the first branch.
            if (mix_according_duration.equalsIgnoreCase("shortest")) {
                if (ceiling1 >= ceiling2) {
                    MixAudioFragment.this.mixplayer_seekbar.setMax((int) (ceiling2));
                    MixAudioFragment.this.mixPlayerStartTime.setText(PermissionHelper.formatDuration(0));
                    MixAudioFragment.this.mixPlayerEndTime.setText(PermissionHelper.formatDuration(((int) ceiling2)));
                } else {
                    MixAudioFragment.this.mixplayer_seekbar.setMax((int) (ceiling1));
                    MixAudioFragment.this.mixPlayerStartTime.setText(PermissionHelper.formatDuration(0));
                    MixAudioFragment.this.mixPlayerEndTime.setText(PermissionHelper.formatDuration(((int) ceiling1)));
                }
            } else {
                if (ceiling1 >= ceiling2) {
                    MixAudioFragment.this.mixplayer_seekbar.setMax((int) (ceiling1));
                    MixAudioFragment.this.mixPlayerStartTime.setText(PermissionHelper.formatDuration(0));
                    MixAudioFragment.this.mixPlayerEndTime.setText(PermissionHelper.formatDuration(((int) ceiling1)));
                } else {
                    MixAudioFragment.this.mixplayer_seekbar.setMax((int) (ceiling2));
                    MixAudioFragment.this.mixPlayerStartTime.setText(PermissionHelper.formatDuration(0));
                    MixAudioFragment.this.mixPlayerEndTime.setText(PermissionHelper.formatDuration(((int) ceiling2)));
                }
            }
            DisplayMetrics metrics = new DisplayMetrics();
            MiscUtils.getDisplayMetrics(baseActivity, metrics);
            width = metrics.widthPixels;
            // These must be set before the seekUpdation call at the end, which reads them.
            this.start_time_value1 = this.floor1;
            this.end_time_value1 = this.ceiling1;
            this.start_time_value2 = this.floor2;
            this.end_time_value2 = this.ceiling2;
            if (baseActivity != null) {
                // The range bar width is the screen width minus 35 dp, for example 1080 − 105 =
                // 975 px on a 480 dpi screen.
                this.wsb.setViewWidth(width - ((int) dpToPx(baseActivity, 35)));
            }
            this.wsb.getLayoutParams().width = this.wsb.getWidth1();
            this.wsb.invalidate();
            this.wsb.initThumbs();
            // floor × 100 / ceiling and ceiling × 100 / ceiling put the thumbs at 0% and 100%.
            this.wsb.setLeftThumb((this.floor1 * 100.0d) / this.ceiling1);
            this.wsb.setRightThumb((this.ceiling1 * 100.0d) / this.ceiling1);
            this.wsb.setSeekBarChangeListener(new TrackRangeController(this, 0));
            if (baseActivity != null) {
                this.wsb2.setViewWidth(width - ((int) dpToPx(baseActivity, 35)));
            }
            this.wsb2.getLayoutParams().width = this.wsb2.getWidth1();
            this.wsb2.invalidate();
            this.wsb2.initThumbs();
            this.wsb2.setLeftThumb((this.floor2 * 100.0d) / this.ceiling2);
            this.wsb2.setRightThumb((this.ceiling2 * 100.0d) / this.ceiling2);
            this.wsb2.setSeekBarChangeListener(new TrackRangeController(this, 1));
            this.start_time1.setText(PermissionHelper.formatDuration(0));
            this.endTime1.setText(PermissionHelper.formatDuration(((int) ceiling1)));
            this.start_time2.setText(PermissionHelper.formatDuration(0));
            this.endTime2.setText(PermissionHelper.formatDuration(((int) ceiling2)));
            // Starts the polling loop. The Handler and Runnable must already exist, which
            // onCreateView provides by building them before any call that can reach this method.
            seekUpdation();
        }
    }

    /**
     * Mirror of resetMixPlayback for longest mode. It sets the flag, checks mix_long, pauses and
     * rewinds both players, and sizes the preview bar to the longer trimmed range: 180000 ms
     * against 60000 ms gives 180000. Checking mix_long fires its listener, which re-enters this
     * method once.
     */
    public final void setLongestMode() {
        try {
            mix_according_duration = "longest";
            mix_long.setChecked(true);
            mix_short.setChecked(false);
            check_selected_mix_duration = true;
            try {
                MediaPlayer mixMedia1 = MixAudioFragment.mixMedia1;
                if (mixMedia1 != null) {
                    if (mixMedia1.isPlaying()) {
                        mixMedia1.pause();
                    }
                    mixMedia1.seekTo((int) (start_time_value1 - 0d));
                }
                MediaPlayer mixMedia2 = MixAudioFragment.mixMedia2;
                if (mixMedia2 != null) {
                    if (mixMedia2.isPlaying()) {
                        mixMedia2.pause();
                    }
                    mixMedia2.seekTo((int) (start_time_value2 - 0d));
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (ActivityUtils.isValidActivity(baseActivity) && isAdded()) {
                btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);
                // The mode was set to longest above, so the else branch runs here.
                if (mix_according_duration.equalsIgnoreCase("shortest")) {
                    if ((end_time_value1 - start_time_value1) >= (end_time_value2 - start_time_value2)) {
                        mixplayer_seekbar.setMax((int) (end_time_value2 - start_time_value2));
                        mixplayer_seekbar.setProgress(0);
                        mixPlayerStartTime.setText(getString(R.string.start_duration));
                        mixPlayerEndTime.setText(PermissionHelper.formatDuration((int) (end_time_value2 - start_time_value2)));
                    } else {
                        mixplayer_seekbar.setMax((int) (end_time_value1 - start_time_value1));
                        mixplayer_seekbar.setProgress(0);
                        mixPlayerStartTime.setText(getString(R.string.start_duration));
                        mixPlayerEndTime.setText(PermissionHelper.formatDuration((int) (end_time_value1 - start_time_value1)));
                    }
                } else {
                    if ((end_time_value1 - start_time_value1) >= (end_time_value2 - start_time_value2)) {
                        mixplayer_seekbar.setMax((int) (end_time_value1 - start_time_value1));
                        mixplayer_seekbar.setProgress(0);
                        mixPlayerStartTime.setText(getString(R.string.start_duration));
                        mixPlayerEndTime.setText(PermissionHelper.formatDuration((int) (end_time_value1 - start_time_value1)));
                    } else {
                        mixplayer_seekbar.setMax((int) (end_time_value2 - start_time_value2));
                        mixplayer_seekbar.setProgress(0);
                        mixPlayerStartTime.setText(getString(R.string.start_duration));
                        mixPlayerEndTime.setText(PermissionHelper.formatDuration((int) (end_time_value2 - start_time_value2)));
                    }
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Expected export length in seconds, set from the nonzero duration passed to
     * updateExportProgress. While it is 0, every computed percentage stays 0.
     */
    private float totalDurationInSec;

}
