/*
 * Static helpers that read an animator's total duration and seek an animator set to a play time.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

public abstract class AnimatorCompat {
	public static long getDuration(Animator animator) {
		return animator.getTotalDuration();
	}

	/**
	 * The caller must pass an AnimatorSet; any other animator fails the cast.
	 */
	public static void setPlayTime(Animator animator, long playTime) {
		((AnimatorSet)animator).setCurrentPlayTime(playTime);
	}
}
