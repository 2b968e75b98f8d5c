/*
 * Adapts one stored target to the platform OnBackInvokedCallback, so the same class can register a
 * platform callback, a Material back handler, a Kotlin lambda or a Runnable. Both fields are fixed
 * at construction. Each back event casts the target again according to type, so type and target
 * must be chosen together.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackInvokedCallbackWrapper implements OnBackInvokedCallback {
    public final int type;
    public final Object target;

    public BackInvokedCallbackWrapper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        // type picks how target is cast and called: 0 host, 1 Material handler, 2 Function0, any
        // other value Runnable. A mismatched target throws ClassCastException.
        switch (this.type) {
            case 0:
                ((OnBackInvokedCallback) this.target).onBackInvoked();
                break;
            case 1:
                ((MaterialBackHandler) this.target).handleBackInvoked();
                break;
            case 2:
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.target;
                // Only the lambda case passes its target through ArgChecks.checkNotNull before
                // calling it.
                ArgChecks.checkNotNull(callback, "$onBackInvoked");
                callback.invoke();
                break;
            default:
                ((Runnable) this.target).run();
                break;
        }
    }
}
