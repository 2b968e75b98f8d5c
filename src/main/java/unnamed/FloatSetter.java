package unnamed;

/**
 * Receiver of one float value (from its first-commit callers: FloatArrayWriter writes it into its
 * array; ObjectHandler and TaggedHolder2 have the same setValue(float)).
 */
public interface FloatSetter {
    void setValue(float value);
}
