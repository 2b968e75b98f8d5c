// Access to package-private state of the served vectordrawable-animated AnimatedVectorDrawableCompat
// (not public API): its registered animation callbacks, which the app's flattened copy of its
// animator listener (TaggedAnimatorListener kind 1) notifies.
package androidx.vectordrawable.graphics.drawable;

import java.util.ArrayList;

public final class AnimatedVectorDrawableAccess {
    private AnimatedVectorDrawableAccess() {
    }

    public static ArrayList<Animatable2Compat.AnimationCallback> getCallbacks(AnimatedVectorDrawableCompat drawable) {
        return drawable.mAnimationCallbacks == null ? new ArrayList<>() : drawable.mAnimationCallbacks;
    }
}
