/*
 * Mutable holder for an int value plus enabled, visible and selected flags.
 */
package unnamed;

public final class ViewFlags {
    public int value;
    public boolean enabled;
    public boolean visible;
    public boolean selected;
}
