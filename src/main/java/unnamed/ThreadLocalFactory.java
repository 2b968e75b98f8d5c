/*
 * Gives each thread its own instance of one of three objects, chosen by kind: a 32-byte
 * ByteBuffer, a Random, or a formatter for RFC 1123 HTTP dates. None of these three types is safe
 * to share across threads.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class ThreadLocalFactory extends ThreadLocal {
    public final int kind;

    public ThreadLocalFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object initialValue() {
        switch (kind) {
            case 0:
                return ByteBuffer.allocate(32);
            case 1:
                return new Random();
            default:
                DateFormat rfc1123 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Strict parsing rejects out-of-range fields instead of rolling them over.
                rfc1123.setLenient(false);
                rfc1123.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
                return rfc1123;
        }
    }
}
