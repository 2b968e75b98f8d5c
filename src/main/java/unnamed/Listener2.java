package unnamed;

/**
 * Change observer of an ObservableList (one per list). SectionedList implements it to forward a
 * section's changes, shifted to flat positions. ObservableList's notify calls use the onItem/onRange
 * names; they are the same four events.
 */
public interface Listener2 {
    void onSectionRangeChanged(ObservableList observableList, int positionStart, int itemCount);

    void onSectionItemInserted(ObservableList observableList, int position);

    void onSectionRangeMoved(ObservableList observableList, int positionStart, int itemCount);

    void onSectionItemRemoved(ObservableList observableList, int position);

    default void onItemInserted(ObservableList observableList, int position) {
        onSectionItemInserted(observableList, position);
    }

    default void onRangeChanged(ObservableList observableList, int positionStart, int itemCount) {
        onSectionRangeChanged(observableList, positionStart, itemCount);
    }

    default void onRangeRemoved(ObservableList observableList, int positionStart, int itemCount) {
        onSectionRangeMoved(observableList, positionStart, itemCount);
    }

    default void onItemRemoved(ObservableList observableList, int position) {
        onSectionItemRemoved(observableList, position);
    }
}
