package unnamed;

/**
 * UI-thread refresh of ImageSequenceFragment (refreshUi, kind 9): the strip is redrawn from
 * imageItems and the empty view updated.
 */
public final class RefreshRunnable3 implements Runnable {
    public final ImageSequenceFragment fragment;
    public final int kind;

    public RefreshRunnable3(ImageSequenceFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!ActivityUtils.isActivityValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.updateEmptyState();
    }
}
