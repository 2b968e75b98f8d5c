package unnamed;

/** The sticker page's list request failed (400: guest login, then the list); see CatalogPageErrorListener. */
public final class RemoteListErrorListener extends CatalogPageErrorListener {
    public RemoteListErrorListener(StickerListFragment fragment) {
        super(fragment, () -> fragment.progressIndicator, () -> fragment.activity, fragment::loadRemoteList,
                fragment::loadStaticList, error -> StickerListFragment.updateErrorState(fragment));
    }
}
