/*
 * Applies one page of a paged music reply to a CategoryMusicFragment2. Loading and error
 * indicators are cleared first in every case. Then, if the fragment still has a host activity and
 * is attached, the page's items are appended to responseArrayList, an insert notice goes to
 * obCategoryMusicListAdapter, and the adapter's next-page state is updated. The page number given
 * at construction drives that state.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

public final class MusicPageResponseListener implements Response.Listener {
    public final CategoryMusicFragment2 fragment;
    public final Integer page;

    public MusicPageResponseListener(CategoryMusicFragment2 fragment, Integer page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onResponse(Object obj) {
        MusicResponse2 response = (MusicResponse2) obj;
        CategoryMusicFragment2 fragment = this.fragment;
        CategoryMusicFragment2.hideProgressIndicator(fragment);
        CategoryMusicFragment2.hideErrorView(fragment);
        fragment.removeProgressItem();
        CategoryMusicFragment2.removeLoadingItem(fragment);
        if (fragment.hostActivity != null && fragment.isAdded() && response != null && response.getResponse() != null) {
            Boolean nextPage = response.getResponse().getIsNextPage();
            // A null isNextPage ends handling here, with no list change and no empty-view check.
            if (nextPage != null) {
                // An empty page skips the append and leaves isLoading unchanged, but paging is
                // still updated.
                boolean totalCount = response.getResponse().getMusicArrayList().size() > 0;
                Integer currentPage = page;
                if (totalCount) {
                    fragment.obCategoryMusicListAdapter.isLoading = false;
                    // Items pass through markDownloadedItems before being appended.
                    ArrayList musicArrayList = new ArrayList(
                            CategoryMusicFragment2.markDownloadedItems(fragment, response.getResponse().getMusicArrayList()));
                    musicArrayList.toString();
                    if (currentPage.intValue() == 1) {
                        if (musicArrayList.size() > 0) {
                            musicArrayList.size();
                            // start is read from adapter.items before appending, and the insert
                            // notice covers the page's size from that position.
                            int start = fragment.obCategoryMusicListAdapter.items.size();
                            fragment.responseArrayList.addAll(musicArrayList);
                            fragment.obCategoryMusicListAdapter.notifyItemRangeInserted(
                                    start, musicArrayList.size());
                        }
                    }
                    else {
                        int start = fragment.obCategoryMusicListAdapter.items.size();
                        fragment.responseArrayList.addAll(musicArrayList);
                        fragment.obCategoryMusicListAdapter.notifyItemRangeInserted(
                                start, musicArrayList.size());
                    }
                }

                if (nextPage.booleanValue()) {
                    // Example: page 3 with isNextPage true sets nextPage to 4 and hasNextPage to
                    // true.
                    fragment.obCategoryMusicListAdapter.nextPage = currentPage.intValue() + 1;
                    fragment.obCategoryMusicListAdapter.hasNextPage = true;
                }
                else {
                    fragment.obCategoryMusicListAdapter.hasNextPage = false;
                }
                CategoryMusicFragment2.showEmptyViewIfEmpty(fragment);
            }
        }
    }
}
