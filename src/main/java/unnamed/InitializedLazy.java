/*
 * Lazy-value holder that is created already holding its value. getValue returns it unchanged,
 * isInitialized always returns true, and toString prints the value or "null".
 */
package unnamed;

import java.io.Serializable;

public final class InitializedLazy implements ValueProvider, Serializable {
    private final Object value;

    public InitializedLazy(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
