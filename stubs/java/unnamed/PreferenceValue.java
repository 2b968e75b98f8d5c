// Stand-in for androidx.datastore:datastore-preferences (not served): the Value message of the preferences
// proto: a oneof of boolean (1), float (2), integer (3), long (4), string (5), string_set (6) and
// double (7).
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PreferenceValue {
    public ValueCase valueCase = ValueCase.VALUE_NOT_SET;
    public Object value;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new PreferenceValue());
    }

    public ValueCase getValueCase() {
        return valueCase;
    }

    public boolean getBoolean() {
        return valueCase == ValueCase.BOOLEAN && (Boolean) value;
    }

    public float getFloat() {
        return valueCase == ValueCase.FLOAT ? (Float) value : 0f;
    }

    public double getDouble() {
        return valueCase == ValueCase.DOUBLE ? (Double) value : 0d;
    }

    public int getInteger() {
        return valueCase == ValueCase.INTEGER ? (Integer) value : 0;
    }

    public long getLong() {
        return valueCase == ValueCase.LONG ? (Long) value : 0L;
    }

    public String getString() {
        return valueCase == ValueCase.STRING ? (String) value : "";
    }

    public StringSetProto getStringSet() {
        return valueCase == ValueCase.STRING_SET ? (StringSetProto) value : new StringSetProto();
    }

    private static void set(PreferenceValue target, ValueCase valueCase, Object value) {
        target.valueCase = valueCase;
        target.value = value;
    }

    public static void setBoolean(PreferenceValue target, boolean value) {
        set(target, ValueCase.BOOLEAN, value);
    }

    public static void setFloat(PreferenceValue target, float value) {
        set(target, ValueCase.FLOAT, value);
    }

    public static void setDouble(PreferenceValue target, double value) {
        set(target, ValueCase.DOUBLE, value);
    }

    public static void setInteger(PreferenceValue target, int value) {
        set(target, ValueCase.INTEGER, value);
    }

    public static void setLong(PreferenceValue target, long value) {
        set(target, ValueCase.LONG, value);
    }

    public static void setString(PreferenceValue target, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        set(target, ValueCase.STRING, value);
    }

    public static void setStringSet(PreferenceValue target, StringSetBuilder builder) {
        set(target, ValueCase.STRING_SET, builder.build());
    }

    byte[] toBytes() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        BufferedCodedOutput output = new BufferedCodedOutput(bytes, 256);
        switch (valueCase) {
            case BOOLEAN:
                output.writeTag(1, 0);
                output.writeVarint((Boolean) value ? 1 : 0);
                break;
            case FLOAT:
                output.writeTag(2, 5);
                output.writeFixed32(Float.floatToRawIntBits((Float) value));
                break;
            case INTEGER:
                output.writeTag(3, 0);
                output.writeVarint((long) (Integer) value);
                break;
            case LONG:
                output.writeTag(4, 0);
                output.writeVarint((Long) value);
                break;
            case STRING:
                output.writeString(5, (String) value);
                break;
            case STRING_SET:
                output.writeLengthDelimited(6, ((StringSetProto) value).toBytes());
                break;
            case DOUBLE:
                output.writeTag(7, 1);
                output.writeFixed64(Double.doubleToRawLongBits((Double) value));
                break;
            default:
                break;
        }
        output.flush();
        return bytes.toByteArray();
    }

    static PreferenceValue parse(PreferencesProto.Reader reader) throws ProtocolParseException {
        PreferenceValue v = new PreferenceValue();
        while (!reader.atEnd()) {
            int tag = reader.readVarint32();
            switch (tag) {
                case (1 << 3):
                    set(v, ValueCase.BOOLEAN, reader.readVarint64() != 0);
                    break;
                case (2 << 3) | 5:
                    set(v, ValueCase.FLOAT, Float.intBitsToFloat(reader.readFixed32()));
                    break;
                case (3 << 3):
                    set(v, ValueCase.INTEGER, (int) reader.readVarint64());
                    break;
                case (4 << 3):
                    set(v, ValueCase.LONG, reader.readVarint64());
                    break;
                case (5 << 3) | 2:
                    set(v, ValueCase.STRING, reader.readString());
                    break;
                case (6 << 3) | 2:
                    set(v, ValueCase.STRING_SET, StringSetProto.parse(reader.sub()));
                    break;
                case (7 << 3) | 1:
                    set(v, ValueCase.DOUBLE, Double.longBitsToDouble(reader.readFixed64()));
                    break;
                default:
                    reader.skipField(tag);
            }
        }
        return v;
    }
}
