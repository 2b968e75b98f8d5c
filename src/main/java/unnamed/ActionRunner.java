package unnamed;

import com.arthenica.ffmpegkit.Log;

import com.arthenica.ffmpegkit.Log;
import com.ui.mergevideo.activity.VideoMergeActivity;
import com.ui.videoeditor.activity.VideoEditorActivity;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

/**
 * ffmpeg log callback of the editors, the merge screen and the trimmer; kind picks the target
 * type. (The flattened library lambdas that shared this class - a datatransport critical section,
 * an ExoPlayer display listener and a Crashlytics task continuation - are the libraries' own
 * private code and are not part of it.)
 */
public final class ActionRunner implements ResultCallback {
   public final int kind;
   public final Object target;

   public ActionRunner(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void accept(Log loadResult) {
      Object obj = this.target;
      // kind picks both the expected target type and the DispatchRunnable code. Every kind other
      // than 1, 2, 4 or 5, including 3, is treated as a VideoTrimmerView.
      switch (this.kind) {
         case 1:
            VideoEditorActivity videoEditorActivity = (VideoEditorActivity) obj;
            // getClass() throws NullPointerException on a null target before any runnable is
            // queued.
            videoEditorActivity.getClass();
            videoEditorActivity.runOnUiThread(new DispatchRunnable(21, videoEditorActivity, loadResult));
            return;
         case 2:
            VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = (VideoEditorNewTransitionActivity) obj;
            videoEditorNewTransitionActivity.getClass();
            videoEditorNewTransitionActivity.runOnUiThread(new DispatchRunnable(22, videoEditorNewTransitionActivity, loadResult));
            return;
         case 4:
            VideoMergeActivity videoMergeActivity = (VideoMergeActivity) obj;
            videoMergeActivity.getClass();
            videoMergeActivity.runOnUiThread(new DispatchRunnable(23, videoMergeActivity, loadResult));
            return;
         case 5:
            // Kind 5 and the default go through PermissionHelper.post rather than an activity's
            // runOnUiThread.
            PermissionHelper.post(new DispatchRunnable(27, (TrimListener) obj, loadResult));
            return;
         default:
            int defaultValue = VideoTrimmerView.DEFAULT_VALUE;
            VideoTrimmerView videoTrimmerView = (VideoTrimmerView) obj;
            videoTrimmerView.getClass();
            PermissionHelper.post(new DispatchRunnable(28, videoTrimmerView, loadResult));
            return;
      }
   }
}
