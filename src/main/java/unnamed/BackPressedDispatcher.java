/*
 * Routes back presses to the most recently added enabled callback in its queue, whose fragment
 * manager handles the press; otherwise it runs the fallback Runnable. On API 33 and later it also
 * keeps one platform OnBackInvokedCallback registered, but only while some queued callback is
 * enabled. updateEnabledState has to be called after callbacks change their enabled flags.
 * dispatcher has to be set before any registration can happen.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class BackPressedDispatcher {
    public BackCallback activeCallback;
    public final TaskQueue callbacks;
    public OnBackInvokedDispatcher dispatcher;
    public final Runnable fallbackAction;
    public OnBackInvokedCallback backCallback;
    /**
     * Caches the last computed "any enabled" result, so registration changes only when that result
     * flips.
     */
    public boolean hasEnabledCallbacks;
    public boolean registered;

    public BackPressedDispatcher(Runnable runnable) {
        this.fallbackAction = runnable;
        this.callbacks = new TaskQueue();
        // Below API 33, backCallback stays null and setBackCallbackRegistered never registers
        // anything. API 34 builds a callback from four handlers, and API 33 builds it from a
        // single legacy handler.
        if (Build.VERSION.SDK_INT >= 33) {
            this.backCallback = Build.VERSION.SDK_INT >= 34 ? BackAnimationApi34.INSTANCE.createCallback(new BackEventCallback(this), new LastEnabledCallback(this), new BackInvokedCallbackHandler(this), new BackCancelCallback(this)) : BackInvokedApi33.INSTANCE.createCallback(new LegacyBackCallback(this));
        }
    }

    public final void onBackPressed() {
        BackCallback backCallback;
        Object next;
        TaskQueue queue = this.callbacks;
        queue.getClass();
        // Find the most recently added callback that is enabled
        ListIterator listIterator = queue.listIterator(queue.count);
        while (true) {
            if (listIterator.hasPrevious()) {
                next = listIterator.previous();
                if (((BackCallback) next).enabled) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        backCallback = (BackCallback) next;
        this.activeCallback = null;
        if (backCallback != null) {
            androidx.fragment.app.FragmentManager fragmentManager = backCallback.fragmentManager;
            // Pending transactions run first, so the back-stack check sees the latest fragment
            // state.
            fragmentManager.executePendingTransactions();
            if (fragmentManager.h.a) {
                fragmentManager.popBackStackImmediate();
            } else {
                fragmentManager.g.a();
            }
        } else {
            // With no enabled callback the fallback runs, and a null fallback makes the press do
            // nothing.
            Runnable runnable = this.fallbackAction;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * Registers or unregisters only on a real change, tracked by registered, so repeated calls
     * with the same argument do nothing. It registers with priority 0. While dispatcher or
     * backCallback is null, it does nothing and registered stays as it was.
     */
    public final void setBackCallbackRegistered(boolean shouldRegister) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = this.dispatcher;
        OnBackInvokedCallback onBackInvokedCallback = this.backCallback;
        if (onBackInvokedDispatcher != null && onBackInvokedCallback != null) {
            if (shouldRegister && !this.registered) {
                BackInvokedApi33.INSTANCE.register(onBackInvokedDispatcher, 0, onBackInvokedCallback);
                this.registered = true;
            } else if (!shouldRegister && this.registered) {
                BackInvokedApi33.INSTANCE.unregister(onBackInvokedDispatcher, onBackInvokedCallback);
                this.registered = false;
            }
        }
    }

    public final void updateEnabledState() {
        boolean wasEnabled = this.hasEnabledCallbacks;
        TaskQueue queue = this.callbacks;
        boolean anyEnabled = false;
        // An empty queue leaves anyEnabled false.
        if (!(queue instanceof Collection) || !queue.isEmpty()) {
            Iterator iterator = queue.iterator();
            while (iterator.hasNext()) {
                if (((BackCallback) iterator.next()).enabled) {
                    anyEnabled = true;
                    break;
                }
            }
        }
        this.hasEnabledCallbacks = anyEnabled;
        // Registration is touched only when the result differs from the cached one, and only on
        // API 33 or later.
        if (anyEnabled != wasEnabled && Build.VERSION.SDK_INT >= 33) {
            setBackCallbackRegistered(anyEnabled);
        }
    }
}
