package unnamed;

import com.arthenica.ffmpegkit.Log;

import android.app.Activity;
import android.view.Display;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.ui.mergevideo.activity.VideoMergeActivity;
import com.ui.videoeditor.activity.VideoEditorActivity;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

import java.util.concurrent.CountDownLatch;

/**
 * One callback object for several interfaces. target must have the type that the called method
 * casts it to, or a ClassCastException is thrown.
 */
public final class ActionRunner implements Continuation,
        ResultCallback,
        VideoFrameReleaseHelper.DisplayHelper.Listener,
        SynchronizationGuard.CriticalSection {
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
            int editorRequestCode = VideoEditorActivity.REQUEST_CODE;
            VideoEditorActivity videoEditorActivity = (VideoEditorActivity) obj;
            // getClass() throws NullPointerException on a null target before any runnable is
            // queued.
            videoEditorActivity.getClass();
            videoEditorActivity.runOnUiThread(new DispatchRunnable(21, videoEditorActivity, loadResult));
            return;
         case 2:
            int transitionRequestCode = VideoEditorNewTransitionActivity.REQUEST_CODE;
            VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = (VideoEditorNewTransitionActivity) obj;
            videoEditorNewTransitionActivity.getClass();
            videoEditorNewTransitionActivity.runOnUiThread(new DispatchRunnable(22, videoEditorNewTransitionActivity, loadResult));
            return;
         case 4:
            int mergeRequestCode = VideoMergeActivity.REQUEST_CODE;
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

   /**
    * The interface methods below ignore kind. Each casts target to the type it needs.
    */
   @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
   public Object execute() {
      return WorkInitializer.a((WorkInitializer) this.target);
   }

   @Override // com.google.android.exoplayer2.video.VideoFrameReleaseHelper.DisplayHelper.Listener
   public void onDefaultDisplayChanged(Display display) {
      VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, display);
   }

   @Override // com.google.android.gms.tasks.Continuation
   public Object then(Task task) {
      return Utils.b((CountDownLatch) this.target, task);
   }
}
