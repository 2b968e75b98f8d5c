// Stand-in for androidx.datastore:datastore-preferences (not served): the StringSet message (repeated string
// strings = 1) of the preferences proto.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class StringSetProto {
    public final MutableListMarker strings = new MutableListMarker();

    public MutableListMarker getStringsList() {
        return strings;
    }

    public static StringSetBuilder newBuilder() {
        return new StringSetBuilder(new StringSetProto());
    }

    public static void addAllStrings(StringSetProto set, Iterable values) {
        for (Object value : values) {
            set.strings.add((String) value);
        }
    }

    byte[] toBytes() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        BufferedCodedOutput output = new BufferedCodedOutput(bytes, 256);
        for (String s : strings) {
            output.writeString(1, s);
        }
        output.flush();
        return bytes.toByteArray();
    }

    static StringSetProto parse(PreferencesProto.Reader reader) throws ProtocolParseException {
        StringSetProto set = new StringSetProto();
        while (!reader.atEnd()) {
            int tag = reader.readVarint32();
            if ((tag >>> 3) == 1 && (tag & 7) == 2) {
                set.strings.add(reader.readString());
            } else {
                reader.skipField(tag);
            }
        }
        return set;
    }
}
