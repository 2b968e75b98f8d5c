/*
 * Mutable float rectangle stored as origin plus size rather than as two corners.
 */
package unnamed;

public final class FloatRect {
    public float left;
    public float top;
    public float width;
    public float height;

    public FloatRect(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.width = f3;
        this.height = f4;
    }

    /**
     * Derived, not stored: left 10 and width 5 give right 15.
     */
    public final float getRight() {
        return this.left + this.width;
    }

    public final float getBottom() {
        return this.top + this.height;
    }

    @Override
    public final String toString() {
        return "[" + this.left + " " + this.top + " " + this.width + " " + this.height + "]";
    }

    /**
     * Copies the four values, so later edits to either rectangle do not affect the other.
     */
    public FloatRect(FloatRect rect) {
        this.left = rect.left;
        this.top = rect.top;
        this.width = rect.width;
        this.height = rect.height;
    }
}
