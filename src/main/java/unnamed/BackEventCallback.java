/*
 * Picks the active back callback when a back event arrives. The dispatcher's callback list is
 * scanned from its end toward its start, and the first enabled entry met becomes activeCallback.
 * If no entry is enabled, null is stored instead.
 */
package unnamed;

import java.util.ListIterator;

public final class BackEventCallback extends FunctionBase implements FunctionInvoke {
    final BackPressedDispatcher this$0;

    public BackEventCallback(BackPressedDispatcher backPressedDispatcher) {
        super(1);
        this.this$0 = backPressedDispatcher;
    }

    @Override
    public Object invoke(Object o) {
        // The untyped entry point casts its argument, so anything other than a BackEventCompat
        // throws ClassCastException; it always returns the unit value.
        invoke((BackEventCompat) o);
        return UnitValue.INSTANCE;
    }

    public final void invoke(BackEventCompat backEvent) {
        BackCallback backCallback;
        ArgChecks.checkNotNullParameter(backEvent, "backEvent");
        BackPressedDispatcher backPressedDispatcher = this.this$0;
        TaskQueue taskQueue = backPressedDispatcher.callbacks;
        ListIterator listIterator = taskQueue.listIterator(taskQueue.size());
        // Find the last enabled callback
        while (true) {
            if (!listIterator.hasPrevious()) {
                backCallback = null;
                break;
            }
            backCallback = (BackCallback) listIterator.previous();
            if (backCallback.isEnabled) {
                break;
            }
        }
        backPressedDispatcher.activeCallback = backCallback;
    }
}
