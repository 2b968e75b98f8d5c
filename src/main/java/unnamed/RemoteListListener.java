package unnamed;

/** The sticker page's list answer (CatalogResponse4): its images fill the grid; see CatalogPageListener. */
public final class RemoteListListener extends CatalogPageListener {
    public RemoteListListener(StickerListFragment fragment) {
        super(fragment, () -> fragment.progressIndicator, () -> fragment.activity, fragment.items, () -> fragment.adapter,
                () -> StickerListFragment.updateEmptyState(fragment));
    }
}
