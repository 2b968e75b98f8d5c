/*
 * Holds a payload tagged by dataType, 0 for a string and 1 for a byte array, together with an
 * array of ObjectHolder accessors.
 */
package unnamed;

import java.util.Objects;

public final class DataValue {
    public final String stringData;
    public final ObjectHolder[] dataAccessors;
    public final int dataType;

    public final String getString() {
        int dataType = this.dataType;
        // Returns stringData only for type 0. Type 1 throws IllegalStateException with the message
        // "ArrayBuffer expected, but got String".
        if (dataType != 0) {
            String dataTypeString;
            switch (dataType) {
                case 0:
                    dataTypeString = "String";
                    break;
                case 1:
                    dataTypeString = "ArrayBuffer";
                    break;
                default:
                    dataTypeString = "Unknown";
                    break;
            }
            throw new IllegalStateException("Wrong data accessor type detected. " + dataTypeString + " expected, but got " + "String");
        }
        return this.stringData;
    }

    public DataValue(String stringData, ObjectHolder[] dataAccessors) {
        this.dataType = 0;
        this.stringData = stringData;
        this.dataAccessors = dataAccessors;
    }

    public DataValue(byte[] arrayData, ObjectHolder[] dataAccessors) {
        this.dataType = 1;
        // A null array throws NullPointerException; for this type stringData is null.
        Objects.requireNonNull(arrayData);
        this.stringData = (String) null;
        this.dataAccessors = dataAccessors;
    }

}
