// Stand-in for androidx.datastore:datastore-preferences (not served): the preferences proto's Value.valueCase
// (which field of the oneof is set), in the generated enum's order.
package unnamed;

public enum ValueCase {
    BOOLEAN(1),
    FLOAT(2),
    INTEGER(3),
    LONG(4),
    STRING(5),
    STRING_SET(6),
    DOUBLE(7),
    VALUE_NOT_SET(0);

    /** The proto field number of this case (0 = none set). */
    public final int fieldNumber;

    ValueCase(int fieldNumber) {
        this.fieldNumber = fieldNumber;
    }
}
