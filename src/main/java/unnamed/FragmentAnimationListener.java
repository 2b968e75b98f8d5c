/*
 * Watches a fragment's view animation. When the animation ends, it posts a SwitchRunnable2 built
 * from this listener with code 18 onto the container. That runnable then runs on a later message
 * of the container's thread instead of inside the animation callback. The view, container,
 * operation and fragment are kept in public fields and reach the runnable through this. The start
 * and end callbacks also check whether FragmentManager verbose logging is on.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.Objects;

public final class FragmentAnimationListener implements Animation.AnimationListener {
  public final ViewGroup container;
  public final View view;
  public final androidx.fragment.app.SpecialEffectsController.Operation operation;
  public final androidx.fragment.app.Fragment fragment;

  public FragmentAnimationListener(
          View view, ViewGroup container, androidx.fragment.app.SpecialEffectsController.Operation operation, androidx.fragment.app.Fragment fragment) {
      this.fragment = fragment;
      this.container = container;
      this.view = view;
      this.operation = operation;
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {}

  @Override
  public final void onAnimationEnd(Animation animation) {
    SwitchRunnable2 switchRunnable = new SwitchRunnable2(this, 18);
    container.post(switchRunnable);
    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
      Objects.toString(fragment);
    }
  }

  @Override
  public final void onAnimationStart(Animation animation) {
    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
      Objects.toString(fragment);
    }
  }
}
