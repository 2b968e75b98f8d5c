package unnamed;

import com.arthenica.ffmpegkit.ReturnCode;
import com.digitalmarketing.slideshowmaker.R;

/**
 * Handles the outcome of an audio processing session for {@link SplitAudioFragment}.
 *
 * <p>On success it finishes the save. On cancel it clears the in-progress flag.
 * On failure it also resets the fragment's state and shows an error alert.</p>
 */
public final class AudioSaveTask implements Runnable {

  public final FileDiskCache holder;
  public final ReturnCode processor;
  public final String[] paths;
  public final String fileName;
  public final long durationMs;
  public final String outputPath;

  public AudioSaveTask(FileDiskCache holder, ReturnCode processor,
      String[] paths, String fileName, long durationMs, String outputPath) {
    this.holder = holder;
    this.processor = processor;
    this.paths = paths;
    this.fileName = fileName;
    this.durationMs = durationMs;
    this.outputPath = outputPath;
  }

  @Override
  public final void run() {
    // There are three outcomes. The verbose state counts as success, the silent state as cancel,
    // and anything else as failure.
    if (ReturnCode.isSuccess(processor)) {
      SplitAudioFragment fragment = holder.fragment;
      fragment.isSaveProcessStart = false;
      fragment.tempProgress = 0;
      // On success, progress is set to 50 and the failure flag is cleared before the save is
      // finished.
      fragment.setExportProgress(50);
      fragment.isFail = false;
      fragment.endTime = System.currentTimeMillis();
      SplitAudioFragment.startSecondSplit(holder.fragment, paths, fileName, durationMs, outputPath);
    } else {
      if (ReturnCode.isCancel(processor)) {
        SplitAudioFragment fragment = holder.fragment;
        fragment.isSaveProcessStart = false;
      } else {
        SplitAudioFragment fragment = holder.fragment;
        // On failure, state is reset before the in-progress flag is cleared. The alert is shown
        // only while the fragment is attached to a valid activity.
        SplitAudioFragment.dismissDialog(fragment);
        fragment.isSaveProcessStart = false;
        if (ActivityUtils.isActivityValid(fragment.baseActivity)
            && holder.fragment.isAdded()) {
          holder.fragment
              .showAlert(holder.fragment.getString(R.string.err_process_audio),
                  holder.fragment.getString(R.string.error));
        }
      }
    }
  }
}
