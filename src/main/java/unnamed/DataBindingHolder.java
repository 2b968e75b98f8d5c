package unnamed;

import android.view.View;

import java.lang.ref.ReferenceQueue;

/**
 * Role of androidx.databinding's ViewDataBinding for its rebind runnable (SwitchRunnable kind 20);
 * local because the served databinding-runtime (only 9.0.0 is served) keeps these members
 * (mPendingRebind, mRoot, mIsExecutingPendingBindings, sReferenceQueue, ROOT_REATTACHED_LISTENER)
 * private. Members keep the names the flattened body uses: u = pending rebind,
 * v = root view, w = executing pending bindings, C = queue of collected listener references,
 * D = the listener that reruns the rebind once the root is attached again, c0() = execute the
 * pending bindings. Nothing in the program builds a binding.
 */
public abstract class DataBindingHolder {
    public static final ReferenceQueue C = new ReferenceQueue();
    public static final View.OnAttachStateChangeListener D = new RunOnAttachListener();

    /** The rebind runnable (SwitchRunnable kind 20) that RunOnAttachListener runs when the root is attached again. */
    public final Runnable rebindRunnable = new SwitchRunnable(this, 20);
    public boolean u;
    public View v;
    public boolean w;

    public abstract void c0();
}
