/*
 * Names value kinds and pairs each with a default: zeros for the numbers, false, an empty string,
 * ByteSequence.EMPTY, and null for ENUM and MESSAGE.
 */
package unnamed;

import java.io.Serializable;

public enum JavaType {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.valueOf(false)),
    STRING(""),
    BYTE_STRING(ByteSequence.EMPTY),
    ENUM(null),
    MESSAGE(null);
    
    private final Object defaultDefault;

    private JavaType(Serializable obj) {
        this.defaultDefault = obj;
    }

    public Object getDefaultDefault() {
        return this.defaultDefault;
    }
}
