/*
 * Plain mutable holder of two int sizes and two boolean flags.
 */
package unnamed;

public final class ViewState {
    public int height;
    public int width;
    public boolean visible;
    public boolean enabled;
}
