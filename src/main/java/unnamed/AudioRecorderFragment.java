/*
 * Records microphone audio to a file in the app's output folder, shows the elapsed time on a
 * chronometer, and offers a naming dialog when recording stops. startRecording asks for
 * permissions through Dexter and hands the outcome to RecordPermissionsListener. beginRecording
 * builds a fresh MediaRecorder, while stopRecording, confirmExit and dismissAllowingStateLoss end
 * and release it. The mRecorder, isFromError, fileName and outFilePath fields are shared across
 * these paths: beginRecording sets the file name that showSaveDialog later shows, and isFromError
 * tells stopRecording whether stop may be called. onAttach must run before onCreate, because
 * onCreate already uses the storage helper that onAttach creates.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.digitalmarketing.slideshowmaker.R;
import com.karumi.dexter.Dexter;
import com.ui.MarketingVideoMakerApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.audiovideoeditor.activity.ConvertedAudioActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AudioRecorderFragment extends BaseFragment2 implements View.OnClickListener, MediaRecorder.OnInfoListener {
  Animation animation;
  Chronometer chronometer;
  /**
   * Recorded duration in milliseconds, set by stopRecording from the chronometer base.
   */
  long time1;
  ImageView btnPlayPause;
  ImageView btnplayAnim;
  Activity baseActivity;
  ContentHelper databaseUtils;
  AudioDao convertAudioDAO;
  ConvertedAudio convertedAudio;
  /**
   * When false, the record button opens the converted-audio screen instead of stopping a
   * recording.
   */
  boolean isRecordStart = false;
  boolean isClick = true;
  private MediaRecorder mRecorder;
  /**
   * Empty until beginRecording builds it from the output directory, a separator, fileName and the
   * ".amr" suffix.
   */
  String outFilePath = "";
  private String fileName = "";
  private StorageHelper storage;
  private ImageView btnBack;
  private CardView btnrecorder;
  private ImageView btnPro;
  protected TextView textTitle;
  private FrameLayout frameLayout;

  public AudioRecorderFragment() {
  }

  // Starts a new AMR recording into the app's audio folder and runs the timer.
  public static void beginRecording(AudioRecorderFragment fragment) {
    try {
      // Releasing any earlier recorder first means at most one MediaRecorder is held when
      // recording restarts.
      if (fragment.mRecorder != null) {
        fragment.mRecorder.release();
      }

      fragment.mRecorder = new MediaRecorder();
      fragment.mRecorder.setOnInfoListener(fragment);
      // MediaRecorder needs this order: audio source, then output format, then output file and
      // encoder, then prepare and start. Calling them out of order throws IllegalStateException.
      fragment.mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
      fragment.mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
      // The same base name is used for the recorded file here and for the path that showSaveDialog
      // shows later.
      fragment.fileName = FileUtils2.buildFileName("record_audio");
      fragment.outFilePath = ProjectConfig.getOutputDirectory(fragment.baseActivity) + File.separator + fragment.fileName + ".amr";
      fragment.mRecorder.setOutputFile(fragment.outFilePath);
      fragment.mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);

      // An IOException from prepare sets the error flag, shows the warning and skips the timer;
      // other failures reach the outer handler, which does the same.
      try {
        fragment.mRecorder.prepare();
        fragment.mRecorder.start();
      } catch (IOException e) {
        e.printStackTrace();
        fragment.isFromError = true;
        fragment.showRecordingError();
        return;
      }

      // The timer base is reset only after start succeeds, so the shown time counts from the start
      // of capture.
      fragment.chronometer.setBase(SystemClock.elapsedRealtime());
      fragment.chronometer.start();
    } catch (Throwable e) {
      e.printStackTrace();
      // The flag makes stopRecording skip stop on a recorder that did not start.
      fragment.isFromError = true;
      fragment.showRecordingError();
    }

  }

  // Asks the user to grant the missing permissions from the app settings.
  public static void showPermissionSettingsDialog(AudioRecorderFragment fragment) {
    // The prompt is built only while the activity passes the validity check and the fragment is
    // attached, since getString throws on a detached fragment.
    if (ActivityUtils.isValidActivity(fragment.baseActivity) && fragment.isAdded()) {
      AlertDialogFragment alert = AlertDialogFragment.newInstance(fragment.getString(R.string.need_permission_title),
          fragment.getString(R.string.need_permission_message), fragment.getString(R.string.goto_settings),
          fragment.getString(R.string.label_cancel));
      // "Go to settings" opens the app's settings page; cancel closes the prompt.
      alert.listener = (dialog, which, obj) -> {
        if (which == DialogInterface.BUTTON_POSITIVE) {
          openAppSettings(fragment);
        } else if (dialog != null) {
          dialog.cancel();
        }
      };
      Dialog d = alert.createDialog(fragment.baseActivity);
      if (d != null) {
        d.show();
      }
    }

  }

  public static void openAppSettings(AudioRecorderFragment fragment) {
    if (ActivityUtils.isValidActivity(fragment.baseActivity)) {
      // Opens this app's details page in system settings, picked by a "package" URI built from the
      // package name; the result returns to this fragment under request code 400.
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
      intent.setData(Uri.fromParts("package", fragment.baseActivity.getPackageName(), null));
      fragment.startActivityForResult(intent, 400);
    }

  }

  public final void confirmExit() {
    if (ActivityUtils.isValidActivity(this.baseActivity) && this.isAdded()) {
      // With no recorder the activity closes at once. With one, a prompt asks first, and the stop
      // button releases the recorder through dismissAllowingStateLoss before finishing.
      if (this.mRecorder != null) {
        String title = this.getString(R.string.stop_recording);
        String msg = this.getString(R.string.stop_recording_message);
        String positiveText = this.getString(R.string.stop_text);
        String negativeText = this.getString(R.string.no);
        AlertDialogFragment alert = AlertDialogFragment.newInstance(title, msg, positiveText, negativeText);
        // Because the prompt is not cancelable, it closes only through its buttons, not through
        // back or an outside tap.
        alert.setCancelable(false);
        // MultiTypeHandler kind 7: stop closes the recorder; no only closes the prompt.
        alert.listener = (dialog, which, obj) -> {
          if (which == DialogInterface.BUTTON_POSITIVE) {
            dismissAllowingStateLoss();
            baseActivity.finish();
          } else if (which == DialogInterface.BUTTON_NEGATIVE && dialog != null) {
            dialog.cancel();
          }
        };
        Dialog d = alert.createDialog(this.baseActivity);
        if (d != null) {
          d.show();
        }
      } else {
        this.baseActivity.finish();
      }
    }

  }

  /**
   * type is passed through to the permission listener; onClick calls this with 0.
   */
  public final void startRecording(int type) {
    if (ActivityUtils.isValidActivity(this.baseActivity)) {
      // RECORD_AUDIO and READ_EXTERNAL_STORAGE are always requested. Below API 29, write access to
      // external storage is added, so on API 29 to 32 only those two are requested.
      ArrayList<String> permissions = new ArrayList<>();
      permissions.add("android.permission.RECORD_AUDIO");
      permissions.add("android.permission.READ_EXTERNAL_STORAGE");
      int sdkInt = Build.VERSION.SDK_INT;
      if (sdkInt >= 33) {
        permissions.add("android.permission.RECORD_AUDIO");
      } else if (sdkInt < 29) {
        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
      }

      // onSameThread delivers the listener callbacks on the calling thread, and the empty error
      // listener ignores permission request errors.
      Dexter.withContext(this.baseActivity).withPermissions(permissions)
          .withListener(new RecordPermissionsListener(type, 0, this))
          .withErrorListener(error -> { }).onSameThread().check();
    }

  }

  /**
   * Works out the recorded duration and then shows the save dialog. A failure outside stop, such
   * as a chronometer that was never bound, switches to the error dialog instead.
   */
  public final void stopRecording(int type) {
    try {
      try {
        // stop() throws IllegalStateException on a recorder that did not start, so it is skipped
        // after an error; any other exception from stop is only logged, and release always runs.
        if (this.mRecorder != null && !this.isFromError) {
          this.mRecorder.stop();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (this.mRecorder != null) {
        this.mRecorder.release();
      }

      // Clearing the field lets confirmExit finish without prompting, and keeps
      // dismissAllowingStateLoss from touching a released recorder.
      this.mRecorder = null;
      this.chronometer.stop();
      this.chronometer.getBase();
      SystemClock.elapsedRealtime();
      // Example: a chronometer base set at 5,000 ms of elapsed realtime and a stop at 17,500 ms
      // give time1 = 12,500 ms.
      this.time1 = SystemClock.elapsedRealtime() - this.chronometer.getBase();
      this.showSaveDialog(type);
    } catch (Throwable e) {
      e.printStackTrace();
      this.isFromError = true;
      this.showRecordingError();
    }

  }

  /**
   * The message is a path under the storage base directory's music folder and app-name folder, not
   * outFilePath, ending in fileName and ".amr". RecordingSaveListener receives type and handles
   * the button presses.
   */
  public final void showSaveDialog(int type) {
    StringBuilder path = new StringBuilder().append(this.storage.getBaseDir()).append(File.separator)
        .append(Environment.DIRECTORY_MUSIC).append(File.separator)
        .append(MarketingVideoMakerApplication.appName).append(File.separator);
    String fullPath = MiscUtils.appendTwoStrings(path, this.fileName, ".amr");
    AlertDialogFragment alert = AlertDialogFragment.newInstance(this.getString(R.string.recording_name), fullPath, this.getString(R.string.create), this.getString(R.string.label_cancel));
    alert.listener = new RecordingSaveListener(type, this);
    Dialog d = alert.createDialog(this.baseActivity);
    if (d != null) {
      d.show();
    }

  }

  /**
   * The prompt is shown non-cancelable, so OK is the only way out, and it finishes the activity.
   */
  public final void showRecordingError() {
    if (ActivityUtils.isValidActivity(this.baseActivity) && this.isAdded()) {
      String title = this.getString(R.string.obaudiopicker_err_warning_rec_title);
      String msg = this.getString(R.string.obaudiopicker_err_warning_rec_msg);
      String positiveText = this.getString(R.string.ok);
      AlertDialogFragment alert = AlertDialogFragment.newInstance(title, msg, positiveText);
      alert.setCancelable(false);
      // DispatchHolder kind 8: closes the recorder.
      alert.listener = (dialog, which, obj) -> {
        dialog.dismiss();
        baseActivity.finish();
      };
      Dialog d = alert.createDialog(this.baseActivity);
      if (d != null) {
        d.show();
      }
    }

  }

  /**
   * Any exception while launching the activity is swallowed, so a failed launch leaves this screen
   * unchanged.
   */
  public final void openConvertedAudio() {
    try {
      if (ActivityUtils.isValidActivity(this.getActivity())) {
        Intent intent = new Intent(this.getActivity(), ConvertedAudioActivity.class);
        intent.putExtra("selected_from_recording_screen", true);
        this.startActivity(intent);
      }
    } catch (Exception e) {
    }

  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Kept so the static helpers and the dialog listeners can reach the activity.
    this.baseActivity = activity;
    this.convertedAudio = new ConvertedAudio();
    this.databaseUtils = new ContentHelper(activity);
    this.convertAudioDAO = new AudioDao(activity);
    this.storage = new StorageHelper(activity);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Each time the fragment is created, the temp folder under the app's internal files directory
    // is deleted if it exists.
    String path = this.baseActivity.getFilesDir().getAbsolutePath() + File.separator + MarketingVideoMakerApplication.tempFolder;
    if (this.storage.exists(path)) {
      this.storage.delete(path);
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.audio_recording, container, false);
    this.chronometer = view.findViewById(R.id.chronometerTimer1);
    // With the base set to now, the timer reads 00:00 before any recording starts.
    this.chronometer.setBase(SystemClock.elapsedRealtime());
    this.btnPlayPause = view.findViewById(R.id.btnPlayPause);
    this.btnplayAnim = view.findViewById(R.id.btnplayAnim);
    this.btnrecorder = view.findViewById(R.id.btnrecorder);
    this.btnBack = view.findViewById(R.id.btnBack);
    this.btnPro = view.findViewById(R.id.btnPro);
    this.frameLayout = view.findViewById(R.id.bannerAdView);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.setToolbarTitle(R.string.action_audio_recorder);
    this.btnPlayPause.setOnClickListener(this);
    this.hideToolbar();
    // The lambda set next replaces this listener, so a tap on btnPro opens the signup screen
    // rather than reaching onClick.
    if (this.btnPro != null) {
      this.btnPro.setOnClickListener(this);
      this.btnPro.setOnClickListener(v -> {
        if (ActivityUtils.isValidActivity(this.baseActivity)) {
          Intent intent = new Intent(this.baseActivity, BaseFragmentActivity.class);
          intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
          startActivity(intent);
        }
      });
    }

    this.btnBack.setOnClickListener(v -> onBackPress());
    this.btnrecorder.setOnClickListener(v -> onNext());
    // The banner loads only for non-premium users, and onResume hides its container once the user
    // is premium.
    if (!AppPreferences.getInstance().isPremium() && this.frameLayout != null) {
      AdsManager.getInstance().loadAdaptiveBannerAd(this.frameLayout, this.baseActivity, AdDisplayMode.BOTH);
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    if (AppPreferences.getInstance().isPremium() && this.frameLayout != null) {
      this.frameLayout.setVisibility(View.GONE);
    }

  }

  public void onNext() {

    if (!this.isRecordStart) {
      this.openConvertedAudio();
    } else {
      // The animation is cleared only if one was assigned; stopRecording(2) then ends the
      // recording and shows the save dialog.
      if (this.animation != null) {
        this.btnplayAnim.clearAnimation();
      }

      this.stopRecording(2);
    }

  }

  public void onBackPress() {

    this.confirmExit();
  }

  @Override
  public void onClick(View view) {
    int btnId = view.getId();
    if (btnId == R.id.btnPlayPause) {
      // While isClick is true, a tap asks for permissions through startRecording. The handler sets
      // isClick back to true 300 ms after each tap.
      if (this.isClick) {
        this.startRecording(0);

      }

      Handler handler = new Handler();
      handler.postDelayed(() -> this.isClick = true, 300L);
    }

  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    // Ends and frees the recorder when the fragment is destroyed without passing through
    // confirmExit.
    this.dismissAllowingStateLoss();
    super.onDestroy();
  }

  /**
   * Unlike stopRecording, this ignores isFromError and shows no dialog; it only ends and frees the
   * recorder.
   */
  public void dismissAllowingStateLoss() {
    try {
      // An IllegalStateException from stop is logged; release and clearing still run.
      if (this.mRecorder != null) {
        try {
          this.mRecorder.stop();
        } finally {
          this.mRecorder.release();
          this.mRecorder = null;
        }
      }
    } catch (IllegalStateException e) {
      e.printStackTrace();
    } catch (Throwable e) {
      e.printStackTrace();
    }

  }

  /**
   * The recorder reports info events here, but none of them are acted on.
   */
  @Override
  public void onInfo(MediaRecorder mr, int what, int extra) {
  }

  /**
   * Set when starting or stopping fails; while true, stopRecording does not call stop.
   */
  private boolean isFromError = false;
}
