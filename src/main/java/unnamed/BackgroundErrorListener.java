package unnamed;

/** BackgroundListFragment's catalog request failed (400: a guest token first); see CatalogPageErrorListener. */
public final class BackgroundErrorListener extends CatalogPageErrorListener {
    public BackgroundErrorListener(BackgroundListFragment fragment) {
        super(fragment, () -> fragment.progressIndicator, () -> fragment.activity, fragment::fetchBackgroundList,
                fragment::fetchDefaultList, error -> BackgroundListFragment.updateErrorVisibility(fragment));
    }
}
