/*
 * Animates a newly loaded drawable onto an ImageView. It wraps the view's current drawable and the
 * new one in a TransitionDrawable, which it starts for the configured duration.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/**
 * A {@link LoadCallback2} that uses a crossfade animation to animate a resource on the target
 * object.
 */
public final class CrossFadeTransition implements LoadCallback2 {
  public final int duration;
  public final boolean crossFadeEnabled;

  public CrossFadeTransition(int duration, boolean crossFadeEnabled) {
    this.duration = duration;
    this.crossFadeEnabled = crossFadeEnabled;
  }

  @Override
  public final boolean transition(Object resource, TransitionTarget target) {
    Drawable drawable = (Drawable) resource;
    ImageTargetHolder listenerView = (ImageTargetHolder) target;
    Drawable current = ((ImageView) listenerView.view).getDrawable();
    // An empty view fades in from a transparent ColorDrawable, so the TransitionDrawable always
    // gets two real layers.
    if (current == null) {
      current = new ColorDrawable(0);
    }

    TransitionDrawable result = new TransitionDrawable(new Drawable[] { current, drawable });
    result.setCrossFadeEnabled(this.crossFadeEnabled);
    result.startTransition(this.duration);

    ((ImageView) listenerView.view).setImageDrawable(result);
    // Reports the resource as handled because the view already holds the transition.
    return true;
  }
}
