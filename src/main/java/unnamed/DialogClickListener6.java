package unnamed;

/**
 * Choice of a single-choice dialog: the index picked and the item, if any.
 */
public interface DialogClickListener6 {
    void onRotationSelected(int which, Object extra);
}
