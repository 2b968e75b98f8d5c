/*
 * Thrown for a lone UTF-16 surrogate; the message carries its index and the text length.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(StringUtils.concatWithIndexes(index, length, "Unpaired surrogate at index ", " of "));
    }
}
