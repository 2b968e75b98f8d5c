/*
 * Mutable holder of two flags and an index that starts at -1.
 */
package unnamed;

public final class FlagState {
    public boolean active;
    public int index = -1;
    public boolean pending;
}
