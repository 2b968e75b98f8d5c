/*
 * Base callback whose two hooks both return false unless a subclass overrides them.
 */
package unnamed;

public abstract class ScrollCallback {
    public boolean canScrollUp() {
        return false;
    }

    public boolean handleResult(int[] radius) {
        return false;
    }

}
