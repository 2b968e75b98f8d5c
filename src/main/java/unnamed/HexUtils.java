package unnamed;

/**
 * Hex output of a SHA-256 digest (Glide Util's buffers): DIGEST_CHARS holds the 64 characters,
 * HEX_DIGITS the lower-case digits.
 */
public final class HexUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] DIGEST_CHARS = new char[64];

    private HexUtils() {
    }
}
