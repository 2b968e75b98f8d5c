/*
 * Mutable pair of float coordinates with value equality.
 */
package unnamed;

public final class Vector2
{
    public float x;
    public float y;

    public Vector2(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Vector2)) {
            return false;
        }
        final Vector2 vector = (Vector2)o;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f. hashCode, built from
        // Float.hashCode as 31 * hash(x) + hash(y), follows the same rule, so equal vectors hash
        // alike.
        return Float.compare(this.x, vector.x) == 0 && Float.compare(this.y, vector.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y) + Float.hashCode(this.x) * 31;
    }

    @Override
    public final String toString() {
        return "Vector(x=" + this.x + ", y=" + this.y + ")";
    }
}
