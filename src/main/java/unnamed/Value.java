/*
 * Wraps one arbitrary object with value semantics. Two Value instances are equal when
 * ArgChecks.areEqual accepts their contents, and the hash is the content's own hash, or 0 for
 * null. toString prints ClosedToken content by its own text and any other content as
 * Value(content), so 42 prints as Value(42).
 */
package unnamed;

public final class Value extends Object {
    public static final ChannelFailure SHARED_INSTANCE = new ChannelFailure();

    public final Object value;

    public Value(Object value) { this.value = value; }

    public final boolean equals(Object other) {
        boolean bool = other instanceof Value;
        if (!bool) return false;
        other = ((Value)other).value;
        return ArgChecks.areEqual(this.value, other);
    }

    public final int hashCode() {
        Object object = this.value;
        int i = 0;
        if (object != null) {
            i = object.hashCode();
        }

        return i;
    }

    public final String toString() {
        String str;
        Object object = this.value;
        boolean bool = object instanceof ClosedToken;
        if (bool) {
            str = ((ClosedToken)object).toString();
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            str = "Value(";
            stringBuilder = stringBuilder.append(str);
            stringBuilder = stringBuilder.append(object);
            str = ")";
            str = stringBuilder.append(str).toString();
        }

        return str;
    }
}
