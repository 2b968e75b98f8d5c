/*
 * Static byte helpers: a shared UTF-8 charset, a range comparison that reads both arrays from
 * given offsets, and a guard for offset and count against a size.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class ByteUtils2 {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static boolean rangeEquals(byte[] bArr, int i, byte[] bArr2, int i2, int i3) {
        int i4 = 0;
        while (i4 < i3) {
            if (bArr[i4 + i] != bArr2[i4 + i2]) {
                return false;
            }
            i4++;
        }
        return true;
    }

    public static void checkOffsetAndCount(long j, long j2, long j3) {
        // ORing offset and count is negative if either is, and j - j2 < j3 avoids the overflow
        // that j2 + j3 could hit; e.g. size 10, offset 8, count 3 throws because 10 - 8 = 2 < 3.
        if ((j2 | j3) < 0 || j2 > j || j - j2 < j3) {
            throw new ArrayIndexOutOfBoundsException(StringUtils.newBuilderWithLong(j, "size=", " offset=").append(j2).append(" byteCount=").append(j3).toString());
        }
    }
}
