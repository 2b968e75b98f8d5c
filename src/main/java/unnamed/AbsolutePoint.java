/*
 * Immutable pair of float coordinates with value equality, hashing and a readable string form.
 */
package unnamed;

public final class AbsolutePoint extends ActivityUtils {
    public final float absoluteX;
    public final float absoluteY;

    public AbsolutePoint(float absoluteX, float absoluteY) {
        this.absoluteX = absoluteX;
        this.absoluteY = absoluteY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AbsolutePoint)) return false;
        AbsolutePoint absolutePoint = (AbsolutePoint) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals in step with hashCode.
        return Float.compare(this.absoluteX, absolutePoint.absoluteX) == 0 && Float.compare(this.absoluteY, absolutePoint.absoluteY) == 0;
    }

    @Override
    public final int hashCode() {
        // Same as 31 times the hash of x plus the hash of y, so equal points always hash alike.
        return Float.hashCode(this.absoluteY) + (Float.hashCode(this.absoluteX) * 31);
    }

    @Override
    public final String toString() {
        return "Absolute(x=" + this.absoluteX + ", y=" + this.absoluteY + ")";
    }
}
