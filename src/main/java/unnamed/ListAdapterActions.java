package unnamed;

/**
 * A list adapter whose rows can be reordered by drag (and removed by swipe) through
 * SwipeDragCallback: a row moved, a row dismissed, the drag finished.
 */
public interface ListAdapterActions {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    default void syncLayerPositions() {
    }
}
