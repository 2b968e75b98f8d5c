/*
 * Drives a window-insets animation frame by frame. On each ValueAnimator update it gives the raw
 * fraction to the animation and reads back the interpolated fraction. It then builds insets that
 * keep the start values for unmasked types and blend start toward end for masked ones. Finally it
 * dispatches the result, with this animation as the only running one, to the view's progress
 * callbacks. The builder class is chosen by SDK level on every update.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final AnimationHost animation;

    public final WindowInsets2 startInsets;
    public final WindowInsets2 endInsets;

    public final int typeMask;
    public final View view;

    public InsetsAnimationUpdater(AnimationHost animation, WindowInsets2 startInsets, WindowInsets2 endInsets, int typeMask, View view) {
        this.animation = animation;

        this.startInsets = startInsets;
        this.endInsets = endInsets;

        this.typeMask = typeMask;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {

        float originalFraction = animator.getAnimatedFraction();

        // getInterpolatedFraction is read after setFraction, so it reflects this frame's fraction
        // rather than the previous one.
        animation.impl.setFraction(originalFraction);
        float interFraction = animation.impl.getInterpolatedFraction();

        PathInterpolator interpolator = InsetsUtil.DEFAULT_INTERPOLATOR;

        // API 30 and up, API 29, and older levels each get their own builder, and all three start
        // from startInsets.
        InsetsBuilder startB = (Build.VERSION.SDK_INT >= 30)
                ? new InsetsBuilderApi30(startInsets)
                : (Build.VERSION.SDK_INT >= 29)
			 ? new InsetsBuilderApi29(startInsets)
                : new InsetsBuilderLegacy(startInsets);

        // Types outside the mask keep their start insets; the others are interpolated toward the end insets.
        for (int insetsType = 1; insetsType <= 256; insetsType <<= 1) {
            // Types are single bits from 1 to 256, nine values in all. A set bit in typeMask marks
            // that type as animated.
            if ((typeMask & insetsType) == 0) {
                startB.setInsets(insetsType, startInsets.impl.getInsets(insetsType));
            } else {
			    InsetValues startFrame = startInsets.impl.getInsets(insetsType);
                InsetValues endFrame = endInsets.impl.getInsets(insetsType);
                // Each side passes (start - end) * (1 - f) + 0.5, truncated to int, to insetInsets
                // along with startFrame. For example, start left 100, end left 0 and f 0.25 give
                // 100 * 0.75 = 75, plus 0.5 is 75.5, so 75 is passed. At f 1 every amount becomes
                // (int) 0.5, which is 0.
                startB.setInsets(insetsType,WindowInsets2.insetInsets(
                		startFrame,
                    (int) (0.5 + (startFrame.left - endFrame.left) * (1f - interFraction)),
                    (int) (0.5 + (startFrame.top - endFrame.top) * (1f - interFraction)),
                    (int) (0.5 + (startFrame.right - endFrame.right) * (1f - interFraction)),
                    (int) (0.5 + (startFrame.bottom - endFrame.bottom) * (1f - interFraction))));
            }
        }
        WindowInsets2 windowInsets = startB.build();
	   // singletonList is immutable and holds only this animation.
	   List<AnimationHost> animations = Collections.singletonList(animation);
        InsetsUtil.dispatchWindowInsetsAnimationProgress(view, windowInsets, animations);
    }
}
