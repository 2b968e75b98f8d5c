package unnamed;

/** BackgroundListFragment's catalog answer: its images become the pattern grid; see CatalogPageListener. */
public final class BackgroundSuccessListener extends CatalogPageListener {
    public BackgroundSuccessListener(BackgroundListFragment fragment) {
        super(fragment, () -> fragment.progressIndicator, () -> fragment.activity, fragment.items, () -> fragment.adapter,
                () -> BackgroundListFragment.updateListVisibility(fragment));
    }
}
