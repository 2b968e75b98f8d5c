/*
 * Unchecked error for an operation that is not implemented. The constructor taking a mask and a
 * marker substitutes the fixed text "An operation is not implemented." when bit 0 is set, and the
 * no-argument constructor sets that bit.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotImplementedError extends Error {
    public NotImplementedError() {
        this(null, 1, null);
    }

    public NotImplementedError(String message) {
        super(message);
        ArgChecks.checkParameter(message, "message");
    }

    // Bit 0 of the mask selects the default message.
    public NotImplementedError(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "An operation is not implemented." : message);
    }
}
