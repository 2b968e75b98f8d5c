package unnamed;

/**
 * The two thumbs of the trimmer's range bar: MIN marks the start, MAX the end.
 */
public enum RangeThumb {
    MIN, MAX
}
