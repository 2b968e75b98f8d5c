// Stand-in for androidx.datastore:datastore-preferences (not served): the PreferenceMap message of the
// preferences file (map<string, Value> preferences = 1), read from and written to the protobuf
// wire format.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PreferencesProto implements ProtoMessage {
    public final LinkedHashMap<String, PreferenceValue> preferences = new LinkedHashMap<>();

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new PreferencesProto());
    }

    public Map getPreferencesMap() {
        return preferences;
    }

    public static Map mutablePreferencesMap(PreferencesProto proto) {
        return proto.preferences;
    }

    public static PreferencesProto parse(InputStream input) throws IOException {
        byte[] bytes = input.readAllBytes();
        Reader reader = new Reader(bytes, 0, bytes.length);
        PreferencesProto proto = new PreferencesProto();
        while (!reader.atEnd()) {
            int tag = reader.readVarint32();
            if (tag == ((1 << 3) | 2)) {
                Reader entry = reader.sub();
                String key = "";
                PreferenceValue value = new PreferenceValue();
                while (!entry.atEnd()) {
                    int entryTag = entry.readVarint32();
                    if (entryTag == ((1 << 3) | 2)) {
                        key = entry.readString();
                    } else if (entryTag == ((2 << 3) | 2)) {
                        value = PreferenceValue.parse(entry.sub());
                    } else {
                        entry.skipField(entryTag);
                    }
                }
                proto.preferences.put(key, value);
            } else {
                reader.skipField(tag);
            }
        }
        return proto;
    }

    private byte[] toBytes() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        BufferedCodedOutput output = new BufferedCodedOutput(bytes, 4096);
        for (Map.Entry<String, PreferenceValue> e : preferences.entrySet()) {
            ByteArrayOutputStream entryBytes = new ByteArrayOutputStream();
            BufferedCodedOutput entry = new BufferedCodedOutput(entryBytes, 256);
            entry.writeString(1, e.getKey());
            entry.writeLengthDelimited(2, e.getValue().toBytes());
            entry.flush();
            output.writeLengthDelimited(1, entryBytes.toByteArray());
        }
        output.flush();
        return bytes.toByteArray();
    }

    @Override
    public int getSerializedSize() {
        try {
            return toBytes().length;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void writeTo(BufferedCodedOutput output) throws IOException {
        output.writeRawBytes(toBytes());
    }

    /** Reads protobuf wire-format fields from bytes[start, end). */
    static final class Reader {
        private final byte[] bytes;
        private int pos;
        private final int end;

        Reader(byte[] bytes, int start, int end) {
            this.bytes = bytes;
            this.pos = start;
            this.end = end;
        }

        boolean atEnd() {
            return pos >= end;
        }

        private int readByte() throws ProtocolParseException {
            if (pos >= end) {
                throw new ProtocolParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            }
            return bytes[pos++] & 0xFF;
        }

        long readVarint64() throws ProtocolParseException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                int b = readByte();
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new ProtocolParseException("CodedInputStream encountered a malformed varint.");
        }

        int readVarint32() throws ProtocolParseException {
            return (int) readVarint64();
        }

        int readFixed32() throws ProtocolParseException {
            int value = 0;
            for (int i = 0; i < 4; i++) {
                value |= readByte() << (8 * i);
            }
            return value;
        }

        long readFixed64() throws ProtocolParseException {
            long value = 0;
            for (int i = 0; i < 8; i++) {
                value |= (long) readByte() << (8 * i);
            }
            return value;
        }

        /** The next length-delimited field as its own reader. */
        Reader sub() throws ProtocolParseException {
            int length = readVarint32();
            if (length < 0 || pos + length > end) {
                throw new ProtocolParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            }
            Reader r = new Reader(bytes, pos, pos + length);
            pos += length;
            return r;
        }

        String readString() throws ProtocolParseException {
            Reader r = sub();
            return new String(bytes, r.pos, r.end - r.pos, StandardCharsets.UTF_8);
        }

        void skipField(int tag) throws ProtocolParseException {
            switch (tag & 7) {
                case 0:
                    readVarint64();
                    break;
                case 1:
                    readFixed64();
                    break;
                case 2:
                    sub();
                    break;
                case 5:
                    readFixed32();
                    break;
                default:
                    throw new ProtocolParseException("Protocol message tag had invalid wire type.");
            }
        }
    }
}
