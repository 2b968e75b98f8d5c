/*
 * Marks the image sequence adapter as having a dialog shown when a dialog appears. On show it
 * finds the ImageSequenceFragment registered under its class name in the host activity's fragment
 * manager and sets its adapter's dialogShown flag. Kind 0 expects a VideoEditorActivity and any
 * other kind a VideoEditorNewTransitionActivity. A host of the wrong class throws
 * ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ui.videoeditor.activity.VideoEditorActivity;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

import java.util.Objects;

public final class DialogShowListener implements DialogInterface.OnShowListener {
   public final int kind;
   public final AppCompatActivity activity;

   public DialogShowListener(AppCompatActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onShow(DialogInterface dialog) {
      // Kind only chooses which activity class the host is cast to; both branches then do the same
      // lookup.
      switch(this.kind) {
      case 0:
         System.currentTimeMillis();
         VideoEditorActivity editorActivity = (VideoEditorActivity)this.activity;
         Fragment editorFragment = editorActivity.getSupportFragmentManager().findFragmentByTag(ImageSequenceFragment.class.getName());
         Objects.toString(editorFragment);
         // A missing fragment, a fragment of another type or a null adapter leaves everything
         // unchanged.
         if (editorFragment instanceof ImageSequenceFragment) {
            SequenceAdapter editorAdapter = ((ImageSequenceFragment)editorFragment).adapter;
            if (editorAdapter != null) {
               editorAdapter.dialogShown = true;
               System.currentTimeMillis();
            }
         }
         break;
      default:
         int currentState = VideoEditorNewTransitionActivity.currentState;
         System.currentTimeMillis();
         VideoEditorNewTransitionActivity transitionActivity = (VideoEditorNewTransitionActivity)this.activity;
         Fragment transitionFragment = transitionActivity.getSupportFragmentManager().findFragmentByTag(ImageSequenceFragment.class.getName());
         Objects.toString(transitionFragment);
         if (transitionFragment instanceof ImageSequenceFragment) {
            SequenceAdapter transitionAdapter = ((ImageSequenceFragment)transitionFragment).adapter;
            if (transitionAdapter != null) {
               transitionAdapter.dialogShown = true;
               System.currentTimeMillis();
            }
         }
      }

   }
}
