/*
 * Plain holder grouping a running Animator with its transition, target view, name, captured values
 * and window id.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class TransitionRecord {
  public androidx.transition.Transition transition;
  public View view;
  public String name;
  public Animator animator;
  public TransitionValues transitionValues;
  public WindowId windowId;
}
