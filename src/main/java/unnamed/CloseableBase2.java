/*
 * Abstract closeable dispatcher base; its class initializer null-checks the base key and the
 * shared cast instance when the class first loads.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableBase2 extends DispatcherBase implements Closeable {
    static {
        CloseableDispatcherCast safeCast = CloseableDispatcherCast.INSTANCE;
        ArgChecks.checkNotNullParameter(DispatcherBase.Key, "baseKey");
        ArgChecks.checkNotNullParameter(safeCast, "safeCast");
    }
}
