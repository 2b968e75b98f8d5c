package unnamed;

/** Appends two parts to a builder and returns the text (TaskHolder's error-text accumulation). */
public final class StringHelper {
    private StringHelper() {}

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
