/*
 * Shared helpers for the proto message classes: a UTF-8 charset, one shared empty byte array, a
 * null check, long hashing and a merge of two messages into a new one. The static block runs once
 * at class load and creates an empty reader over EMPTY_BYTES.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoUtil {
    public static final Charset utf8Charset = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTES = new byte[0];

    static {
        Charset.forName("ISO-8859-1");
        ByteBuffer.wrap(EMPTY_BYTES);
        AbstractCodedReader.newInstance(EMPTY_BYTES, 0, 0, false);
    }

    public static void requireNonNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    public static int hashLong(long j) {
        // XOR folds the high 32 bits into the low ones before the int cast; 0x100000001 hashes to
        // 0, and any value from 0 up to 2^32 - 1 keeps its low 32 bits.
        return (int) (j ^ (j >>> 32));
    }

    /**
     * A fresh builder from the first message gets the first message merged in, then the second,
     * and is built. The second must be an instance of the builder's default class, or
     * IllegalArgumentException is thrown after the first merge.
     */
    public static GeneratedProtoMessage mergeMessages(Object obj, Object obj2) {
        GeneratedProtoMessage message = (GeneratedProtoMessage) ((ProtoMessage) obj);
        ProtoMessageBuilder builder = (ProtoMessageBuilder) message.invoke(ProtoMethod.NEW_BUILDER);
        builder.ensureMutable();
        ProtoMessageBuilder.mergeMessage(builder.instance, message);
        ProtoMessage other = (ProtoMessage) obj2;
        if (!builder.defaultInstance.getClass().isInstance(other)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        GeneratedProtoMessage otherMessage = (GeneratedProtoMessage) ((AbstractProtoMessage) other);
        builder.ensureMutable();
        ProtoMessageBuilder.mergeMessage(builder.instance, otherMessage);
        return builder.build();
    }
}
