/*
 * A mutable pair with value equality: two pairs are equal when each slot holds equal objects or
 * both slots hold null.
 */
package unnamed;

public final class Pair2 {
    /**
     * Changing either field while the pair is a HashSet element or HashMap key loses it there,
     * because its hash changes.
     */
    public Object first;

    public Object second;

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair2)) {
            return false;
        }

        final Pair2 other = (Pair2) obj;

        if (this.first == null && other.first != null || this.first != null && other.first == null
                || this.first != null && !this.first.equals(other.first)) {
            return false;
        }

        return !(this.second == null && other.second != null || this.second != null && other.second == null
                || this.second != null && !this.second.equals(other.second));
    }

    /**
     * A null slot adds nothing, so (null, null) hashes to 0 and a null second leaves first's hash
     * alone. With hashes 2 and 3 the result is 2*31+3 = 65.
     */
    public final int hashCode() {
        int res = (this.first != null) ? this.first.hashCode() : 0;
        return (this.second != null) ? res * 31 + this.second.hashCode() : res;
    }

    public final String toString() {
        return "(" + ((this.first == null) ? "NULL" : this.first.toString()) + ", " + ((this.second == null) ? "NULL" : this.second.toString()) + ")";
    }
}
