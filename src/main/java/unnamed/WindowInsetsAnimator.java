/*
 * Animates window-inset changes on a view by comparing each new set of insets with the last one
 * seen. When the view is laid out and some inset types changed, it builds an AnimationHost for
 * those types and reports the start. It then drives progress with a 160 ms ValueAnimator, started
 * through a posted runnable. In every case the new insets are also dispatched to the view right
 * away. currentInsets holds the insets that the next call compares against.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsAnimator implements View.OnApplyWindowInsetsListener {
    public WindowInsets2 currentInsets;
    public final AnimationCallback callback;

    /**
     * Starts from a copy of the view's root insets, built for the running API level (30 and up,
     * 29, or older). The copy is null when the view has no root insets yet.
     */
    public WindowInsetsAnimator(View view, AnimationCallback callback) {
        this.callback = callback;
        WeakHashMap weakHashMap = ViewCompatHelper2.tags;
        WindowInsets2 rootInsets = ViewInsets.getRootInsets(view);
        WindowInsets2 build = null;
        if (rootInsets != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            build = (sdkInt >= 30 ? new InsetsBuilder30(rootInsets) : sdkInt >= 29 ? new InsetsBuilder29(rootInsets) : new InsetsBuilderBase(rootInsets)).build();
        }
        this.currentInsets = build;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Before the first layout, the insets are only recorded and passed on, with no animation.
        if (!view.isLaidOut()) {
            this.currentInsets = WindowInsets2.fromWindowInsets(view, windowInsets);
            return InsetsUtil.dispatchInsets(view, windowInsets);
        }
        WindowInsets2 targetInsets = WindowInsets2.fromWindowInsets(view, windowInsets);
        // A missing baseline is filled from the root insets. If it is still null, the new insets
        // become the baseline without any animation.
        if (this.currentInsets == null) {
            WeakHashMap weakHashMap = ViewCompatHelper2.tags;
            this.currentInsets = ViewInsets.getRootInsets(view);
        }
        WindowInsets2 previousInsets = this.currentInsets;
        if (previousInsets == null) {
            this.currentInsets = targetInsets;
            return InsetsUtil.dispatchInsets(view, windowInsets);
        }
        AnimationCallback dispatchedCallback = InsetsUtil.getCallback(view);
        // Insets equal to the ones the view's callback last dispatched are passed on without
        // starting another animation.
        if (dispatchedCallback != null && Objects.equals(dispatchedCallback.mDispachedInsets, windowInsets)) {
            return InsetsUtil.dispatchInsets(view, windowInsets);
        }
        int type = 1;
        int changedTypes = 0;
        InsetsHolder insetsHolder;
        // Collect every inset type whose value differs between the previous and the new insets
        while (true) {
            // When the loop ends, insetsHolder holds the new insets' compat data, which the code
            // below uses as the animation target.
            insetsHolder = targetInsets.compat;
            // Checks the nine bits 1, 2, 4 and so on up to 256; for example, if only types 1 and 8
            // differ, changedTypes ends as 9.
            if (type > 256) {
                break;
            }
            Insets newInsets = insetsHolder.getInsets(type);
            Insets oldInsets = previousInsets.compat.getInsets(type);
            if (!newInsets.equals(oldInsets)) {
                changedTypes |= type;
            }
            type <<= 1;
        }
        if (changedTypes == 0) {
            return InsetsUtil.dispatchInsets(view, windowInsets);
        }
        WindowInsets2 startInsets = this.currentInsets;
        // Direction matters only when bit 8 changed: a larger new bottom inset picks
        // interpolatorIn, and a smaller or equal one picks interpolatorOut. Any other change uses
        // interpolatorDefault.
        Interpolator interpolator = (changedTypes & 8) != 0 ? (insetsHolder.getInsets(8).bottom > startInsets.compat.getInsets(8).bottom ? InsetsUtil.interpolatorIn : InsetsUtil.interpolatorOut) : InsetsUtil.interpolatorDefault;
        AnimationHost host = new AnimationHost(changedTypes, interpolator, 160L);
        host.animation.setFraction(0.0f);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(host.animation.getDuration());
        Insets targetTypeInsets = insetsHolder.getInsets(changedTypes);
        Insets startTypeInsets = startInsets.compat.getInsets(changedTypes);
        // Takes the per-side minimum and maximum across start and target for all changed types
        // together; for example, bottoms of 0 and 800 give bounds of 0 and 800.
        Insets lowerBound = Insets.of(Math.min(targetTypeInsets.left, startTypeInsets.left), Math.min(targetTypeInsets.top, startTypeInsets.top), Math.min(targetTypeInsets.right, startTypeInsets.right), Math.min(targetTypeInsets.bottom, startTypeInsets.bottom));
        Insets upperBound = Insets.of(Math.max(targetTypeInsets.left, startTypeInsets.left), Math.max(targetTypeInsets.top, startTypeInsets.top), Math.max(targetTypeInsets.right, startTypeInsets.right), Math.max(targetTypeInsets.bottom, startTypeInsets.bottom));
        InsetsBounds insetsBounds = new InsetsBounds(lowerBound, upperBound);
        InsetsUtil.dispatchStart(view, host, windowInsets, false);
        ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new InsetsAnimationUpdater(host, targetInsets, startInsets, changedTypes, view);
        animator.addUpdateListener(animatorUpdateListener);
        animator.addListener(new MultiModeAnimatorListener(view, host, 2));
        // The start has already been dispatched, but the animator itself is started later, by this
        // runnable posted to the view.
        ViewPost.post(view, new AnimationStartRunnable(view, host, insetsBounds, animator));
        // The target becomes the baseline for the next call even while this animation is still
        // running.
        this.currentInsets = targetInsets;
        return InsetsUtil.dispatchInsets(view, windowInsets);
    }
}
