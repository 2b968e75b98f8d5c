/*
 * Holds two points as the lower and upper bounds of a range, compares both bounds for equality and
 * prints them as between(min=…, max=…).
 */
package unnamed;

public final class BetweenRange extends ActivityUtils {
    public final ActivityUtils max;
    public final ActivityUtils min;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BetweenRange)) {
            return false;
        }
        BetweenRange other = (BetweenRange) object;
        if (!ArgChecks.equalValues(this.min, other.min)) {
            return false;
        }
        if (!ArgChecks.equalValues(this.max, other.max)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Weights the min hash by 31 and adds the max hash, so min hash 3 and max hash 2 give 93 +
        // 2 = 95.
        return this.max.hashCode() + (this.min.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "between(min=" + this.min + ", max=" + this.max + ")";
    }

    public BetweenRange(AbsolutePoint min, AbsolutePoint max) {
        this.min = min;
        this.max = max;
    }
}
