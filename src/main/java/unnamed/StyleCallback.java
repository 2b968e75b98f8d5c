package unnamed;

/** Told which style/font a reorder-list row picked (ClickDispatcher kind 19, MultiClickListener kind 14). */
public interface StyleCallback {
    void onStyleSelected(Object item);
}
