/*
 * Fetches one draft page from the fragment's adManager on whatever thread calls run(). It then
 * hands the page to the host activity's UI thread, which drops the loading row, merges the page
 * into the fragment's items or replaces them, updates the adapter's paging flags and swaps the
 * empty view and the list. Only that UI-thread step touches the list and the views.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

/**
 * Loads one page of saved drafts (10 rows from the given offset, newest first) off the main
 * thread and shows it in the My Videos list. Offset 0 replaces the list.
 */
public final class DraftLoadTask implements Runnable {
    public final MyDraftFragment fragment;
    public final int offset;

    public DraftLoadTask(MyDraftFragment fragment, int offset) {
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    public final void run() {
        final MyDraftFragment owner = this.fragment;
        // Starting empty means a missing adManager counts as an empty page, not a failure.
        ArrayList<SlideShowJson> loaded = new ArrayList<>();
        try {
            if (owner.adManager != null) {
                loaded = owner.adManager.getPage(this.offset);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Null marks failure, so the UI step keeps the current items and only clears the
            // loading state.
            loaded = null;
        }
        final ArrayList<SlideShowJson> page = loaded;
        Activity activity = owner.hostActivity;
        // Without an activity nothing reaches the UI, so the loading row stays.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                owner.removeLoadingItem();
                if (owner.adapter == null) {
                    owner.setLoadingVisible(false);
                    return;
                }
                if (page == null) {
                    owner.adapter.isLoading = false;
                    owner.setLoadingVisible(false);
                    return;
                }
                if (DraftLoadTask.this.offset == 0) {
                    owner.items.clear();
                }
                owner.items.addAll(page);
                owner.adapter.notifyDataSetChanged();
                // Seven rows give false; exactly ten give true, so one more load may return
                // nothing.
                owner.adapter.hasMore = page.size() >= 10;
                owner.adapter.isLoading = false;
                owner.setLoadingVisible(false);
                if (owner.emptyView != null && owner.recyclerView != null) {
                    boolean empty = owner.items.isEmpty();
                    owner.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                    owner.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                }
            }
        });
    }
}
