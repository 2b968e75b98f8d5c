package unnamed;

/** A frame catalog page's answer (CatalogResponse4): its images fill the grid; see CatalogPageListener. */
public final class FrameListSuccessListener extends CatalogPageListener {
    public FrameListSuccessListener(FrameListFragment3 fragment) {
        super(fragment, () -> fragment.progressIndicator, () -> fragment.activity, fragment.frameItems,
                () -> fragment.frameAdapter, () -> FrameListFragment3.updateEmptyView(fragment));
    }
}
