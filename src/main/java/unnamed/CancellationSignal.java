/*
 * Holds a cancel flag and at most one listener; a listener set after the signal is already
 * canceled is invoked immediately.
 */
package unnamed;

public final class CancellationSignal {
    public boolean canceled;
    public CancelListener onCancelListener;
    public boolean inUse;

    public final void setOnCancelListener(CancelListener cancelListener) {
        synchronized (this)
        {
            // wait until a running cancellation has finished
            while (inUse) {
                try
                {
                    wait();
                }
                catch (InterruptedException e) {
                    // keep waiting
                }
            }

            if (onCancelListener == cancelListener)
            {
                return;
            }
            onCancelListener = cancelListener;
            if (!canceled || cancelListener == null) {
                return;
            }
        }
        // Runs outside the monitor, and only when the listener actually changed to a non-null one
        // while canceled was already true.
        cancelListener.onCancel();
    }
}
