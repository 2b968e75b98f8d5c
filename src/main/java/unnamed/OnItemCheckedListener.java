package unnamed;

/**
 * Told by a filtered list whether nothing is shown (checked = TRUE: no entry matched) or
 * something is (FALSE); the learn pages show their "nothing found" text with it.
 */
public interface OnItemCheckedListener {
    void onItemChecked(int position, Boolean checked);
}
