/*
 * Lets the user play a song, pick a split point and cut the song into two MP3 files with
 * FFmpegKit. The fragment arguments supply the title, source path and a time string. onCreateView
 * resolves a playable path, copying some files into internal storage first, and startPlayback
 * prepares a MediaPlayer whose duration bounds both seek bars. The split point is the progress of
 * the split seek bar, which dragging, the plus and minus buttons or the time-entry dialog change,
 * and each change also seeks the player. saveSplitAudio checks that point, starts the first FFmpeg
 * pass asynchronously and shows an export dialog whose bar covers 0–50 for the first pass and
 * 50–98 for the second.
 */
package unnamed;

import com.arthenica.ffmpegkit.Log;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.digitalmarketing.slideshowmaker.R;
import com.ui.MarketingVideoMakerApplication;
import com.ui.activity.ShareImgActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Pattern;

public class SplitAudioFragment extends BaseFragment2 implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener {
    private ProgressDialog progress;
    /**
     * Set in onAttach and used as the Context for dialogs, storage, intents and the output
     * directory, so every method here expects the fragment to be attached first.
     */
    Activity baseActivity;
    private TextView Endtime, Starttime;
    private ImageView btnPlus, btnMinus, btnPlayPause, img;
    private SeekBar mainSeekbar;
    /**
     * Shared by the time-entry dialog and the export dialog; whichever was shown last is the one
     * that dismissDialog, closeDialog, onDestroy and the cancel buttons act on.
     */
    private AlertDialog dialog;
    private TextView editTime;
    /**
     * Split-point bar in milliseconds; its max is set to the player's duration in startPlayback,
     * and saveSplitAudio reads its progress as the cut position.
     */
    public SeekBar seekBar;
    private CardView btnSplit;
    private Handler handler;
    /**
     * Bound to seekUpdation in onCreateView; posting it on handler every 500 ms keeps the playback
     * bar moving, and removeCallbacks(run) is how that loop is stopped.
     */
    private Runnable run;
    private MediaPlayer mediaPlayer;
    /**
     * The path actually handed to MediaPlayer and FFmpeg: either the argument path itself or the
     * internal copy made by copyExternalFilesToInternal.
     */
    String audio_path;
    boolean isFail = false;
    /**
     * Highest export percentage shown so far; the two progress updaters only move the bar forward
     * from it, and each pass resets it to its own starting value (0 or 50).
     */
    int tempProgress=0;
    long startTime=0;
    long endTime = 0;
    /**
     * Session of the FFmpeg pass currently running, replaced when the second pass starts; the
     * export dialog's cancel button cancels whatever session is stored here.
     */
    FFmpegSession fFmpegSession;
    private ProgressDialog progressPer;
    private String songTitle, songTime;
    String songUrl;
    private TextView songName;


    private StorageHelper storage;

    private FrameLayout frameLayout;
    private LinearLayout BottomBannerAdLayout;

    private ProgressBar exportProgressBar;
    private TextView exportProgressText;
    private TextView txtExportPath, txtFile1, txtFile2;

    private boolean isFromShare = false;
    /**
     * Sent to the share screen as "audio_opt"; nothing shown here changes it from 4.
     */
    private int selectedOpt = 4;

    private String finalDuration;
    private long songUrl1;

    /**
     * Duration in seconds used as the denominator by getProgressFromLog; it keeps its last
     * non-zero value across calls, so a call with 0 reuses the previous duration.
     */
    private float totalDurationInSec;

    public SplitAudioFragment() {
    }

    /**
     * Null-checked dismissal of whichever dialog the shared dialog field currently holds.
     */
    public static void dismissDialog(SplitAudioFragment fragment) {
        Dialog dialog = fragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void closeDialog(SplitAudioFragment fragment) {
        fragment.dialog.dismiss();
    }

    /**
     * Packs both output paths, the screen orientation and selectedOpt into an Intent for
     * ShareImgActivity. When isFromShare is set the intent becomes the activity result instead of
     * being started, and the hosting activity is finished in both cases. Any failure clears
     * isSaveProcessStart and shows a retry alert if the fragment is still attached.
     */
    public static void openShareScreen(SplitAudioFragment fragment, String imgPath, String vidPath, String imgPath1, String vidPath1) {
        try {
            Intent intent = new Intent(fragment.baseActivity, ShareImgActivity.class);
            intent.putExtra("img_path", imgPath);
            intent.putExtra("img_path1", imgPath1);
            intent.putExtra("vid_path", vidPath);
            intent.putExtra("vid_path1", vidPath1);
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
        } catch (Throwable e) {
            e.printStackTrace();
            fragment.isSaveProcessStart = false;
            if (ActivityUtils.isValid(fragment.baseActivity) && fragment.isAdded()) {
                fragment.showAlert(fragment.getString(R.string.please_try_again), fragment.getString(R.string.alert));
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        baseActivity = activity;
        // Created here because onCreate needs storage to clear the temp folder, and onAttach
        // always runs before onCreate.
        storage = new StorageHelper(baseActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            songTitle = bundle.getString("SONG_TITLE");
            songUrl = bundle.getString("SONG_URL");
            songTime = bundle.getString("SONG_TIME");
            // The Handler is bound to the main thread's Looper, which is the thread seekUpdation
            // updates views on.
            handler = new Handler();
        }
        // Wipes the app's temp folder under internal files each time the fragment is created,
        // removing leftovers from earlier runs.
        String path = baseActivity.getFilesDir().getAbsolutePath() + File.separator + MarketingVideoMakerApplication.tempFolder;
        if (storage.exists(path)) {
            storage.clear(path);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_spit_audio, container, false);

        seekBar = rootView.findViewById(R.id.SplitPointProgressSeekbar);
        btnPlus = rootView.findViewById(R.id.btnPlus);
        editTime = rootView.findViewById(R.id.editTime);
        btnMinus = rootView.findViewById(R.id.btnMinus);
        btnPlayPause = rootView.findViewById(R.id.btnPlayPause);
        Endtime = rootView.findViewById(R.id.totaltime);
        Starttime = rootView.findViewById(R.id.currentplaytime);
        mainSeekbar = rootView.findViewById(R.id.MainSeekBar);
        songName = rootView.findViewById(R.id.SongNameTextView);
        frameLayout = rootView.findViewById(R.id.bannerAdView);

        btnSplit = rootView.findViewById(R.id.btnSplit);
        img = rootView.findViewById(R.id.img_split_audio);
        // The cast requires the ic_converter drawable to be a bitmap resource; a different
        // drawable type would throw here.
        Drawable my_drawable = getResources().getDrawable(R.drawable.ic_converter);
        int cornerRadius = 60;
        Bitmap bitmap = ((BitmapDrawable) my_drawable).getBitmap();

        Bitmap roundedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

        Canvas canvas = new Canvas(roundedBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // CLAMP on both axes repeats edge pixels outside the bitmap, but the rectangle drawn below
        // exactly covers the bitmap, so only its rounded corners are cut away.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        // Draws the source through the shader into a same-sized bitmap with 60-pixel corner radii,
        // giving a rounded copy of the icon.
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), cornerRadius, cornerRadius, paint);

        img.setImageBitmap(roundedBitmap);
        songName.setText(songTitle);

        mediaPlayer = new MediaPlayer();

        run = this::seekUpdation;
        // Three routes to audio_path: a valid file whose path contains the app-data storage prefix
        // is played where it is; any other valid file is first copied to internal storage, and
        // playback starts from the copy's callback; anything FileUtils2.isValidFile rejects is
        // handed to MediaPlayer unchanged.
        if (FileUtils2.isValidFile(songUrl)) {
            if (songUrl.contains("storage/emulated/0/Android/data")) {
                audio_path = songUrl;
                startPlayback();
            } else {
                showProgressBarWithoutHide();
                String[] paths = {songUrl};
                copyExternalFilesToInternal(baseActivity, paths);
            }
        } else {
            audio_path = songUrl;
            startPlayback();
        }

        return rootView;
    }

    /**
     * Prepares synchronously on the calling thread, then starts playing and sizes both seek bars
     * to the duration. The split point starts halfway: for a 180000 ms song it is placed at 90000
     * ms. Any failure, including a missing data source, shows a non-cancelable alert whose button
     * finishes the activity.
     */
    public final void startPlayback() {
        try {
            mediaPlayer.setDataSource(audio_path);
            mediaPlayer.prepare();
            mediaPlayer.start();
            mainSeekbar.setMax(mediaPlayer.getDuration());
            Endtime.setText(PermissionHelper.formatTime(mediaPlayer.getDuration()));
            seekBar.setMax(mediaPlayer.getDuration());
            seekBar.setProgress(mediaPlayer.getDuration() / 2);
            editTime.setText(PermissionHelper.formatTime(seekBar.getProgress()));
            // Starts the 500 ms update loop that keeps the playback bar and current-time label in
            // step with the player.
            seekUpdation();
        } catch (Throwable e) {
            e.printStackTrace();
            if (ActivityUtils.isValid(baseActivity) && isAdded()) {
                AlertDialogFragment newInstance = AlertDialogFragment.newInstance(getString(R.string.alert), getString(R.string.err_audio_not_found), getString(R.string.label_ok));
                newInstance.setCancelable(false);
                newInstance.listener = (dialog, which, obj) -> baseActivity.finish();
                Dialog alertDialog = newInstance.createDialog(baseActivity);
                if (alertDialog != null) {
                    alertDialog.show();
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(R.string.action_audio_split);
        // Registered after onCreateView, which has already created the player and may have started
        // it.
        mediaPlayer.setOnCompletionListener(this);
        try {
            editTime.setOnClickListener(this);
            seekBar.setOnSeekBarChangeListener(this);
            mainSeekbar.setOnSeekBarChangeListener(this);
            btnSplit.setOnClickListener(this);
            btnMinus.setOnClickListener(this);
            btnPlus.setOnClickListener(this);
            btnPlayPause.setOnClickListener(this);
            // The banner is loaded only for non-premium users; onResume hides the container later
            // if the user has become premium since.
            if (!AppPreferences.getInstance().isPremiumUser()) {
                if (frameLayout != null) {
                    AdsManager.getInstance().loadAdaptiveBannerAd(frameLayout, baseActivity, AdDisplayMode.BOTH);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing on leave keeps audio from playing in the background; the icon is reset so a
        // later tap on play resumes.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            boolean isPremiumUser = AppPreferences.getInstance().isPremiumUser();
            if (isPremiumUser) {
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Split runs saveSplitAudio and play/pause toggles playback. Plus and minus pause playback
        // first and then move the split point by one second. A tap on the time label opens the
        // time-entry dialog unless one is already showing. Any other id does nothing.
        int id = view.getId();
        if (id != R.id.btnSplit) {
            if (id == R.id.btnPlayPause) {
                playPauseSong();
                return;
            } else if (id != R.id.editTime) {
                switch (id) {
                    case R.id.btnPlus:
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);
                        }
                        plusSpliteTime();
                        return;

                    case R.id.btnMinus:
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);
                        }
                        minusSpliteTime();
                        return;

                    default:
                        return;
                }
            }
            // Playback is paused so the time copied into the dialog matches a player that is not
            // moving.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);
            }
            if (ActivityUtils.isValid(baseActivity) && isAdded()) {
                if (dialog == null || !dialog.isShowing()) {
                    View inflate = LayoutInflater.from(baseActivity).inflate(R.layout.split_dialog_edittime, null);
                    TextView btnOk = inflate.findViewById(R.id.btnSave);
                    TextView btnCancel = inflate.findViewById(R.id.btnCancel);
                    TextView tvWarning = inflate.findViewById(R.id.tvWarning);
                    EditText editStartHours = inflate.findViewById(R.id.editStartHours);
                    EditText editStartMinute = inflate.findViewById(R.id.editStartMinute);
                    EditText editStartSecond = inflate.findViewById(R.id.editStartSecond);
                    String currentTimeStr = editTime.getText().toString();
                    String endTimeStr = Endtime.getText().toString();
                    String warningMessage = getString(R.string.split_audio_warning_note) + " " + endTimeStr + ".";
                    tvWarning.setText(warningMessage);
                    // Both labels are converted back to a time span; the two divisions by 1000
                    // below treat the result as milliseconds.
                    long currentTimeMillis = PermissionHelper.toMillis(currentTimeStr);
                    long endTimeMillis = PermissionHelper.toMillis(endTimeStr);
                    try {
                        // Splits whole seconds into hours, minutes and seconds; for example
                        // 3725000 ms becomes 3725 s, then 1 h, 2 min and 5 s, shown as "01", "02",
                        // "05".
                        long totalSeconds = currentTimeMillis / 1000;
                        int currentHours = (int) (totalSeconds / 3600);
                        int currentMinutes = (int) ((totalSeconds / 60) % 60);
                        int currentSeconds = (int) (totalSeconds % 60);
                        totalSeconds = endTimeMillis / 1000;
                        int endHours = (int) (totalSeconds / 3600);
                        int endMinutes = (int) ((totalSeconds / 60) % 60);
                        int endSeconds = (int) (totalSeconds % 60);
                        // Formatting with %02d and parsing back yields the same integer, so these
                        // equal endHours, endMinutes and endSeconds; they only drive the
                        // field-disabling checks.
                        int endHoursUI = Integer.parseInt(String.format(Locale.US, "%02d", endHours));
                        int endMinutesUI = Integer.parseInt(String.format(Locale.US, "%02d", endMinutes));
                        int endSecondssUI = Integer.parseInt(String.format(Locale.US, "%02d", endSeconds));
                        editStartHours.setText(String.format(Locale.US, "%02d", currentHours));
                        editStartMinute.setText(String.format(Locale.US, "%02d", currentMinutes));
                        editStartSecond.setText(String.format(Locale.US, "%02d", currentSeconds));
                        // Each field accepts at most two characters, matching the two-digit values
                        // written into it.
                        editStartHours.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
                        editStartMinute.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
                        editStartSecond.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
                        // a field whose unit and all larger units are zero over the whole song cannot be edited
                        if (endHoursUI == 0) {
                            disableTimeField(editStartHours);
                        }
                        if (endHoursUI == 0 && endMinutesUI == 0) {
                            disableTimeField(editStartMinute);
                        }
                        if (endHoursUI == 0 && endMinutesUI == 0 && endSecondssUI == 0) {
                            disableTimeField(editStartSecond);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    editStartHours.addTextChangedListener(new TimeTextWatcher(this, editStartHours, editStartMinute, editStartSecond, 0));
                    editStartMinute.addTextChangedListener(new TimeTextWatcher(this, editStartHours, editStartMinute, editStartSecond, 1));
                    editStartSecond.addTextChangedListener(new TimeTextWatcher(this, editStartHours, editStartMinute, editStartSecond, 2));
                    // Save checks and applies the entered time; the dialog stays open with field
                    // errors when the time is rejected.
                    btnOk.setOnClickListener(v -> applyEditedTime(this, editStartHours, editStartMinute, editStartSecond));
                    btnCancel.setOnClickListener(v -> dialog.dismiss());
                    AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity, R.style.CustomAlertDialogStyle);
                    builder.setView(inflate);
                    dialog = builder.create();
                    dialog.show();
                    // Touches outside do not close the dialog, so it only closes through Save,
                    // Cancel or the back key.
                    dialog.setCanceledOnTouchOutside(false);
                    return;
                }
                return;
            }
            return;
        }
        saveSplitAudio();
    }

    /**
     * Rebuilds the entered time from the three fields, using "00" for any empty one, and clears
     * the error marks on enabled fields once the time no longer exceeds the song length from the
     * arguments. Disabled fields are skipped because applyEditedTime never puts an error on them.
     */
    public static void clearTimeErrors(SplitAudioFragment fragment, EditText editStartHours, EditText editStartMinute, EditText editStartSecond) {
        long enteredTime = PermissionHelper.toMillis((editStartHours.getText().length() == 0 ? "00" : editStartHours.getText().toString()) + ":"
                + (editStartMinute.getText().length() == 0 ? "00" : editStartMinute.getText().toString()) + ":"
                + (editStartSecond.getText().length() != 0 ? editStartSecond.getText().toString() : "00"));
        if (PermissionHelper.toMillis(fragment.songTime) >= enteredTime) {
            if (editStartHours.isEnabled()) {
                editStartHours.setError(null);
            }
            if (editStartMinute.isEnabled()) {
                editStartMinute.setError(null);
            }
            if (editStartSecond.isEnabled()) {
                editStartSecond.setError(null);
            }
        }
    }

    /**
     * Validates and applies the dialog's time. Empty fields count as "00"; a total of zero or one
     * longer than songTime marks every enabled field with an error and keeps the dialog open.
     * Otherwise the player and the split bar move to that time, and the label drops the hour part
     * when it is "00", so 00:01:05 is shown as "01:05".
     */
    public static void applyEditedTime(SplitAudioFragment fragment, EditText editStartHours, EditText editStartMinute, EditText editStartSecond) {
        String hours, minute, second;
        if (editStartHours.getText().length() == 0) {
            hours = "00";
        } else {
            hours = editStartHours.getText().toString();
        }
        if (editStartMinute.getText().length() == 0) {
            minute = "00";
        } else {
            minute = editStartMinute.getText().toString();
        }
        if (editStartSecond.getText().length() == 0) {
            second = "00";
        } else {
            second = editStartSecond.getText().toString();
        }
        // Both this value and the entered time go through PermissionHelper.toMillis, so the
        // comparison below uses one unit despite the variable's name.
        long totalSeconds = PermissionHelper.toMillis(fragment.songTime);
        long currentProgressTime = PermissionHelper.toMillis(hours + ":" + minute + ":" + second);
        if (currentProgressTime == 0) {
            if (ActivityUtils.isValid(fragment.baseActivity) && fragment.isAdded()) {
                if (editStartHours.isEnabled()) {
                    editStartHours.setError(fragment.getString(R.string.err_enter_valid_hours));
                }
                if (editStartMinute.isEnabled()) {
                    editStartMinute.setError(fragment.getString(R.string.err_enter_valid_minute));
                }
                if (editStartSecond.isEnabled()) {
                    editStartSecond.setError(fragment.getString(R.string.err_enter_valid_second));
                }
            }
        } else if (totalSeconds < currentProgressTime) {
            if (ActivityUtils.isValid(fragment.baseActivity) && fragment.isAdded()) {
                if (editStartHours.isEnabled()) {
                    editStartHours.setError(fragment.getString(R.string.err_enter_valid_hours));
                }
                if (editStartMinute.isEnabled()) {
                    editStartMinute.setError(fragment.getString(R.string.err_enter_valid_minute));
                }
                if (editStartSecond.isEnabled()) {
                    editStartSecond.setError(fragment.getString(R.string.err_enter_valid_second));
                }
            }
        } else {
            String updatedTime;
            if (hours.equals("00")) {
                updatedTime = minute.concat(":").concat(second);
            } else {
                updatedTime = hours.concat(":").concat(minute).concat(":").concat(second);
            }
            // The split bar is set directly here, so onProgressChanged sees fromUser false and
            // does not seek a second time.
            fragment.mediaPlayer.seekTo((int) currentProgressTime);
            fragment.seekBar.setProgress((int) currentProgressTime);
            fragment.Starttime.setText(updatedTime);
            fragment.editTime.setText(updatedTime);
            fragment.dialog.dismiss();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Only changes made by the user act here; calls to setProgress from code (seekUpdation,
        // plus and minus, applyEditedTime) pass fromUser false, so they never feed back into
        // seekTo.
        switch (seekBar.getId()) {
            case R.id.MainSeekBar:
                if (b) {
                    mediaPlayer.seekTo(i);
                    return;
                }
                return;

            case R.id.SplitPointProgressSeekbar:
                // Dragging the split point pauses playback and moves the player to that point so
                // the user hears exactly where the cut will fall; both time labels follow it.
                if (b) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);
                    }
                    mediaPlayer.seekTo(i);
                    seekBar.setProgress(i);
                    editTime.setText(PermissionHelper.formatTime((long) i));
                    Starttime.setText(PermissionHelper.formatTime((long) i));
                    return;
                }
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * At the end of the song the player is rewound to the start and the icon shows play, so the
     * next tap restarts from the beginning.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        mediaPlayer.seekTo(0);
        btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);
    }

    /**
     * Toggles playback and the icon; resuming restarts the position updates through seekUpdation.
     */
    public void playPauseSong() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);
                return;
            }
            mediaPlayer.start();
            btnPlayPause.setImageResource(R.drawable.ic_transition_pause_black);
            seekUpdation();
        }
    }

    /**
     * Moves the split point one second later, clamped to the duration: at 179500 ms in a 180000 ms
     * song it lands on 180000 rather than 180500.
     */
    public void plusSpliteTime() {
        int progress = seekBar.getProgress() + 1000;
        if (progress >= mediaPlayer.getDuration()) {
            progress = mediaPlayer.getDuration();
        }
        seekBar.setProgress(progress);
        mediaPlayer.seekTo(progress);
        editTime.setText(PermissionHelper.formatTime((long) progress));

    }

    /**
     * Moves the split point one second earlier, clamped at 0, and moves the player there too.
     */
    public void minusSpliteTime() {
        int progress = seekBar.getProgress() - 1000;
        if (progress < 0) {
            progress = 0;
        }
        seekBar.setProgress(progress);
        mediaPlayer.seekTo(progress);
        editTime.setText(PermissionHelper.formatTime((long) progress));

    }

    /**
     * Set while an FFmpeg pass is running or expected, cleared on cancel and when the share screen
     * opens or fails to open.
     */
    boolean isSaveProcessStart = false;

    /**
     * Checks the source file and the split point, stops the position loop and pauses playback
     * before building the two FFmpeg commands. The split must lie more than 100 ms from both ends;
     * a point of 500 ms passes that check but gives 0 whole seconds below and is rejected with the
     * audio-not-found alert.
     */
    public void saveSplitAudio() {
        if (audio_path == null || !FileUtils2.exists(audio_path)) {
            if (ActivityUtils.isValid(baseActivity) && isAdded()) {
                showAlert(getString(R.string.err_audio_not_found), getString(R.string.alert));
            }
            return;
        }
        if (handler != null) {
            handler.removeCallbacks(run);
        }
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);
        }
        if (seekBar.getProgress() <= 100 || seekBar.getProgress() >= this.mediaPlayer.getDuration() - 100) {
            if (ActivityUtils.isValid(baseActivity) && isAdded()) {
                showAlert(getString(R.string.split_audio_limitation), getString(R.string.alert));
            }
            return;
        }

        int getSeekBarProgress = seekBar.getProgress();
        int getTotalSeconds = this.mediaPlayer.getDuration();
        // The second part's length is the player's duration minus the split point. With a
        // duration of 180000 ms and the split at 70000 ms, the second command seeks to 70 s and
        // reads 110 s.
        long totalSeconds = getTotalSeconds;
        // The first command cuts from the start for the split length; with -ss placed before -i,
        // FFmpeg seeks in the input before reading.
        String splitTime1Sce = PermissionHelper.toFfmpegTime((long) getSeekBarProgress);
        String splitTime2Sce = PermissionHelper.toFfmpegTime(totalSeconds - ((long) getSeekBarProgress));

        // Both outputs go into the project output directory under unique names, so repeated splits
        // do not overwrite earlier files.
        String splitSongTimeFirst = FileUtils2.uniqueName("split1_audio");
        String splitSongTimeSecond = FileUtils2.uniqueName("split2_audio");
        String separator = File.separator;
        String tempOutputMp3Path = ProjectConfig.getOutputDirectory(baseActivity) + separator + splitSongTimeFirst + ".mp3";
        String tempOutputMp3PathMix = ProjectConfig.getOutputDirectory(baseActivity) + separator + splitSongTimeSecond + ".mp3";

        if (!TextUtils.isEmpty(splitSongTimeFirst) && !TextUtils.isEmpty(splitSongTimeSecond)) {
            // the first part runs now, the second one is started when the first finishes
            String[] cmdFirst = {
                    "-ss", "00:00:00", "-t",
                    splitTime1Sce,
                    "-i",
                    audio_path,
                    tempOutputMp3Path};
            String[] cmd = new String[]{
                    "-ss",
                    splitTime1Sce,
                    "-t",
                    splitTime2Sce,
                    "-i",
                    audio_path,
                    tempOutputMp3PathMix};
            // Whole seconds: the first pass's progress is scaled against the split point, since
            // that is the first part's length, and the total length is handed on through
            // FileDiskCache.
            long actualProgress = seekBar.getProgress() / 1000;
            long actualTotalSeconds = getTotalSeconds / 1000;
            if (actualProgress == 0 || actualTotalSeconds == 0) {
                if (ActivityUtils.isValid(baseActivity) && isAdded()) {
                    showAlert(getString(R.string.err_audio_not_found), getString(R.string.alert));
                }
                return;
            }
            // Stored on the fragment so the export dialog's cancel button can delete both outputs,
            // even ones not written yet.
            outPathMixAudioMp3 = tempOutputMp3Path;
            outPathMixAudioMp3path = tempOutputMp3PathMix;
            try {
                // The log dispatcher gets the split point in seconds and flag 1, while
                // startSecondSplit installs a new one with its duration and flag 0; the second
                // pass replaces it.
                FFmpegKitConfig.g = new EventDispatcher(this, actualProgress, 1);
                String formattedCommand = toCommandLine(cmdFirst);
                fFmpegSession = FFmpegKit.executeAsync(formattedCommand, new FileDiskCache(this, cmd, tempOutputMp3PathMix, actualTotalSeconds, tempOutputMp3Path));
                isSaveProcessStart = true;
                hideDefaultProgressBar();
                // The first pass starts the export bar at 0; startSecondSplit raises the floor to
                // 50 when it takes over.
                tempProgress = 0;
                showExportDialog();
                startTime = System.currentTimeMillis();
            } catch (Throwable th) {
                th.printStackTrace();
                hideDefaultProgressBar();
            }
        }
    }

    /**
     * Runs the second FFmpeg pass with its own log dispatcher and stores its session so cancel
     * still reaches it. The arguments saveSplitAudio gives FileDiskCache line up with these
     * parameters in the same order. tempProgress is raised to 50 so the second half of the bar
     * never drops below the first pass's share.
     */
    public static void startSecondSplit(SplitAudioFragment fragment, String[] cmd, String outPathMixAudioMp3path, long duration, String outPathMixAudioMp3) {
        fragment.outPathMixAudioMp3 = outPathMixAudioMp3;
        fragment.outPathMixAudioMp3path = outPathMixAudioMp3path;
        try {
            FFmpegKitConfig.g = new EventDispatcher(fragment, duration, 0);
            fragment.fFmpegSession = FFmpegKit.executeAsync(toCommandLine(cmd), new FileDiskCache(fragment, outPathMixAudioMp3, outPathMixAudioMp3path, 4));
            fragment.isSaveProcessStart = true;
            fragment.hideDefaultProgressBar();
            fragment.tempProgress = 50;
            fragment.startTime = System.currentTimeMillis();
        } catch (Throwable th) {
            th.printStackTrace();
            fragment.hideDefaultProgressBar();
        }
    }

    /**
     * Joins the arguments into one command string, wrapping each in single quotes so paths with
     * spaces stay one argument. A single quote inside an argument is written as '"'"', so it's
     * becomes 'it'"'"'s'.
     */
    private static String toCommandLine(String[] arguments) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < arguments.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append('\'').append(arguments[i].replace("'", "'\"'\"'")).append('\'');
        }
        return builder.toString();
    }

    /**
     * Shows a non-cancelable dialog with a bar that stays indeterminate until the first non-zero
     * progress arrives. Its cancel button is the only way out while exporting: it cancels the
     * current session and deletes both output paths. The dialog goes into the shared dialog field,
     * replacing any time-entry dialog reference.
     */
    public final void showExportDialog() {
        if (ActivityUtils.isValid(baseActivity) && isAdded()) {
            try {
                View view = getLayoutInflater().inflate(R.layout.dialog_exporting, null);
                exportProgressBar = view.findViewById(R.id.progressBar);
                exportProgressText = view.findViewById(R.id.txtProgress);
                exportProgressBar.setIndeterminate(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity, R.style.CustomAlertDialogStyle);
                builder.setCancelable(false);
                builder.setView(view);
                builder.setNegativeButton(getString(R.string.label_cancel), (dialog, which) -> {
                    // DialogClickHandler kind 2: cancel both passes and drop the two outputs.
                    dialog.dismiss();
                    isSaveProcessStart = false;
                    if (fFmpegSession != null) {
                        fFmpegSession.cancel();
                    }
                    FileUtils2.deleteFile(outPathMixAudioMp3);
                    FileUtils2.deleteFile(outPathMixAudioMp3path);
                });
                dialog = builder.show();
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                        ContextCompat.getColor(baseActivity, R.color.alert_dialog_negative_btn_text_color));
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                        ContextCompat.getColor(baseActivity, R.color.alert_dialog_negative_btn_text_color));
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(
                        ContextCompat.getColor(baseActivity, R.color.alert_dialog_negative_btn_text_color));

            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * A value of 0 keeps the bar indeterminate; any other value switches it to a determinate
     * percentage. Does nothing before showExportDialog has created the views.
     */
    public final void setExportProgress(int i) {
        if (exportProgressBar != null && exportProgressText != null) {
            exportProgressBar.setProgress(i);
            if (i == 0) {
                exportProgressBar.setIndeterminate(true);
            } else {
                exportProgressBar.setIndeterminate(false);
            }
            MiscUtils.setIntText(i, "%", exportProgressText);
        }
    }

    /**
     * Shows a message only while the activity is usable and the fragment attached, and only when
     * both strings are non-empty; calls here pass the message first and the title second.
     */
    public final void showAlert(String str, String str2) {
        if (ActivityUtils.isValid(baseActivity) && isAdded() && str != null && !str.isEmpty() &&
                str2 != null && !str2.isEmpty()) {
            ActivityUtils.showMessage(baseActivity, str, str2);
        }
    }

    /**
     * Paths of the first and second output files of the current split, kept for deletion on
     * cancel.
     */
    String outPathMixAudioMp3 = "";
    String outPathMixAudioMp3path = "";

    public void hideProgressBar_() {
        Dialog dialog = progress;
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Dismisses the plain progress dialog and resets and dismisses the percentage dialog if one
     * was created.
     */
    public void hideDefaultProgressBar() {
        hideProgressBar_();
        if (progressPer != null) {
            progressPer.setProgress(0);
            progressPer.dismiss();
        }
    }

    /**
     * Copies the player position into the playback bar and label, then reposts itself 500 ms
     * later. The loop keeps running even while paused; only removeCallbacks in saveSplitAudio and
     * onDestroy stop it.
     */
    public void seekUpdation() {
        if (mediaPlayer.getCurrentPosition() <= mediaPlayer.getDuration()) {
            mainSeekbar.setProgress(mediaPlayer.getCurrentPosition());
            handler.postDelayed(run, 500);
            Starttime.setText(PermissionHelper.formatTime((long)mediaPlayer.getCurrentPosition()));
        }
    }

    /**
     * Maps a log line's 0–100 percentage onto the first half of the bar: 50 percent of the pass
     * shows as 25, capped at 50. The >= test keeps the bar from moving backwards when log lines
     * arrive out of step.
     */
    public static void updateMixProgress(SplitAudioFragment fragment, Log result, long duration) {
        int n = fragment.getProgressFromLog(result.message, duration) / 2;
        if (n >= fragment.tempProgress) {
            fragment.tempProgress = n;
            fragment.setExportProgress(Math.min(n, 50));
        }
    }

    /**
     * Maps a log line's percentage onto 50 and above, capped at 98: 30 percent of the pass shows
     * as 80 and 50 percent as 98 rather than 100. Empty or null messages are ignored, and only
     * strictly higher values update the bar.
     */
    public static void updateSplitProgress(SplitAudioFragment fragment, Log result, long duration) {
        String message = result.message;
        if (message != null && !message.isEmpty()) {
            int re = fragment.getProgressFromLog(result.message, duration);
            int n = re + 50;
            if (n > fragment.tempProgress) {
                fragment.tempProgress = n;
                fragment.setExportProgress(Math.min(n, 98));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Both branches stop and release the player; a player in an error state may throw here,
        // which is caught so handler cleanup still runs.
        ActivityUtils.release();
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                } else {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removes pending position updates so seekUpdation is not run again after the player is
        // released.
        if (handler != null) {
            handler.removeCallbacks(run);
        }
    }

    /**
     * Creates a horizontal 0–100 progress dialog the first time and reuses it afterwards, updating
     * title and percentage and reshowing it if hidden. When both titles are non-empty the
     * secondary one is set last and is the one shown. The plain progress dialog is dismissed at
     * the end.
     */
    public void showDefaultProgressDialogWithoutHide(String primaryTitle, String secondaryTitle, int percentage) {
        if (progressPer == null) {
            this.progressPer = new ProgressDialog(baseActivity, R.style.RoundedProgressDialog);
            this.progressPer.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            if (progressPer != null && !primaryTitle.isEmpty()) {
                progressPer.setTitle(primaryTitle);
            }
            if (progressPer != null && !secondaryTitle.isEmpty()) {
                progressPer.setTitle(secondaryTitle);
            }
            progressPer.setMax(100);
            progressPer.setProgress(percentage);
            progressPer.setCancelable(false);
            progressPer.show();
        } else if (progressPer.isShowing()) {
            if (progressPer != null && !primaryTitle.isEmpty()) {
                progressPer.setTitle(primaryTitle);
            }
            if (progressPer != null && !secondaryTitle.isEmpty()) {
                progressPer.setTitle(secondaryTitle);
            }
            this.progressPer.setProgress(percentage);
        } else if (!progressPer.isShowing()) {
            if (progressPer != null && !primaryTitle.isEmpty()) {
                progressPer.setTitle(primaryTitle);
            }
            if (progressPer != null && !secondaryTitle.isEmpty()) {
                progressPer.setTitle(secondaryTitle);
            }
            this.progressPer.setProgress(percentage);
            this.progressPer.show();
        }
        hideProgressBar_();
    }

    /**
     * Copies the given files into app storage and, back on the UI thread, hides the progress shown
     * by onCreateView. Only the first copied path is used. Does nothing for a null or empty array.
     */
    public void copyExternalFilesToInternal(Activity activity, String[] strArr) {
        ArrayList<String> paths = new ArrayList<>();
        if (strArr != null && strArr.length > 0) {
            // The copy becomes the song to split, then playback starts (AudioTaskRunnable mode 1);
            // no copy shows the processing error (mode 0).
            FileCopyHelper.copyFiles(activity, strArr, null, copiedPaths -> activity.runOnUiThread(() -> {
                hideProgressBar();
                if (copiedPaths != null && copiedPaths.size() > 0) {
                    audio_path = copiedPaths.get(0);
                    startPlayback();
                } else if (ActivityUtils.isValid(baseActivity) && isAdded()) {
                    showAlert(getString(R.string.err_process_audio), getString(R.string.alert));
                }
            }));
        }
    }

    /**
     * Makes a field read-only and greyed out; setEnabled(false) is what the isEnabled checks in
     * the error handling rely on to skip it, and the null key listener blocks typing.
     */
    public final void disableTimeField(EditText editText) {
        editText.setFocusable(false);
        editText.setTextColor(getResources().getColor(R.color.obaudiopicker_dark_gray));
        editText.setEnabled(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
    }

    /**
     * Finds the first text after "time=" in an FFmpeg log line and turns it into a percentage of
     * the duration in seconds. For "time=00:01:30.50" with 180 s this gives 60 + 30.5 = 90.5 s,
     * and 90.5 / 180 × 100 rounds down to 50. A line without "time=" returns 0, and so does a zero
     * duration.
     */
    public final int getProgressFromLog(String getLog, long i) {
        if (i != 0) {
            totalDurationInSec = (float) i;
        }
        Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]*");
        pattern.toString();
        Scanner scanner = new Scanner(getLog);
        try {
            // A horizon of 0 searches the whole input. The pattern can match an empty string (for
            // "time=N/A"); the split then has one element, indexing sp[1] throws, and the catch
            // returns 0.
            String value = scanner.findWithinHorizon(pattern, 0);
            if (value != null) {
                String[] sp = value.split(":");
                String hoursPart = sp[0];
                String minutesPart = sp[1];
                String secondsPart = sp[2];
                float prog = 0;
                if (totalDurationInSec != 0) {
                    prog = (
                            (Integer.parseInt(hoursPart) * 3600)
                                    + (Integer.parseInt(sp[1]) * 60)
                                    + (Float.parseFloat(sp[2]))
                    );
                    prog = (prog / totalDurationInSec) * 100;
                }
                return (int) prog;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            String error = ex.getLocalizedMessage();
            return 0;
        }
        return 0;
    }


}
