/*
 * Looks up, once at class load, the memory offset of FileOutputStream's channel field through
 * FieldAccessor. channelFieldOffset is -1 when the class cannot be loaded, when
 * FieldAccessor.available is false, or when the lookup throws, so users must check for -1 first.
 */
package unnamed;

public abstract class ChannelOffsets {
    public static final long channelFieldOffset;
    public static final Class fileOutputStreamClass;
    public static final ThreadLocal threadLocal = new ThreadLocal();

    static {
        Class<?> cls = null;
        try {
            cls = Class.forName("java.io.FileOutputStream");
        } catch (ClassNotFoundException e) {
        }
        fileOutputStreamClass = cls;
        long offset;
        if (cls != null) {
            try {
                offset = FieldAccessor.available ? FieldAccessor.accessor.objectFieldOffset(cls.getDeclaredField("channel")) : -1L;
            } catch (Throwable th) {
                offset = -1L;
            }
        } else {
            offset = -1L;
        }
        channelFieldOffset = offset;
    }
}
