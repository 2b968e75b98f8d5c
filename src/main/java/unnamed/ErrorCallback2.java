package unnamed;

/**
 * Reports a new position / value index (ClickDispatcher2 schedules its list work with it,
 * MultiClickListener2 applies a picked colour or opacity to the text sticker).
 */
public interface ErrorCallback2 {
    void onPositionChanged(int position);
}
