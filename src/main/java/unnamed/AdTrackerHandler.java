package unnamed;

import android.view.View;

/**
 * Scroll callbacks of the My Videos list: the next page of drafts is loaded from the given
 * offset, and the scroll-to-top button follows the list.
 */
public final class AdTrackerHandler implements AdTracker {
    public final MyDraftFragment fragment;
    public final int kind;

    public AdTrackerHandler(MyDraftFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onPositionChanged(int position) {
        MyDraftFragment owner = this.fragment;
        if (owner.adapter == null || owner.adapter.isLoading || !owner.adapter.hasMore) {
            return;
        }
        owner.adapter.isLoading = true;
        // A null entry is the loading footer; DraftLoadTask removes it again.
        owner.items.add(null);
        owner.adapter.notifyItemInserted(owner.items.size() - 1);
        owner.executor.execute(new DraftLoadTask(owner, position));
    }

    @Override
    public final void setBottomButtonVisible(boolean visible) {
        View button = this.fragment.scrollToTopButton;
        if (button == null) {
            return;
        }
        int wanted = visible ? View.VISIBLE : View.GONE;
        if (button.getVisibility() != wanted) {
            button.setVisibility(wanted);
        }
    }
}
