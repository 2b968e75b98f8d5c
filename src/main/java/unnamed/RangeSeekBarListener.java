package unnamed;

/**
 * Told by RangeSeekBar3 about a new selection. The offsets are milliseconds within the visible
 * window; action is 0 when a thumb is pressed, 1 when it is released and 2 while it moves.
 */
public interface RangeSeekBarListener {
    void updateTrimRange(long startOffset, long endOffset, int action, RangeThumb thumb);
}
