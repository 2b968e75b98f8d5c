package unnamed;

import android.view.View;

import java.lang.ref.ReferenceQueue;

/**
 * Role of androidx.databinding's ViewDataBinding for its rebind runnable (SwitchRunnable kind 20);
 * local because the served databinding-runtime (only 9.0.0 is served) keeps these members
 * (mPendingRebind, mRoot, mIsExecutingPendingBindings, sReferenceQueue, ROOT_REATTACHED_LISTENER)
 * private. Members take the names ViewDataBinding gives them; ROOT_REATTACHED_LISTENER reruns
 * the rebind once the root is attached again. Nothing in the program builds a binding.
 */
public abstract class DataBindingHolder {
    public static final ReferenceQueue REFERENCE_QUEUE = new ReferenceQueue();
    public static final View.OnAttachStateChangeListener ROOT_REATTACHED_LISTENER = new RunOnAttachListener();

    /** The rebind runnable (SwitchRunnable kind 20) that RunOnAttachListener runs when the root is attached again. */
    public final Runnable rebindRunnable = new SwitchRunnable(this, 20);
    public boolean pendingRebind;
    public View root;
    public boolean isExecutingPendingBindings;

    public abstract void requestRebind();
}
