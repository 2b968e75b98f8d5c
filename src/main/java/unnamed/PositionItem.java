package unnamed;

/**
 * A row position carried as a click payload (MultiClickListener kind 9).
 */
public final class PositionItem {
    public final int position;

    public PositionItem(int position) {
        this.position = position;
    }
}
