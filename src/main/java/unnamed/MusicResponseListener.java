/*
 * Clears the load-more row, error view and progress row on every answer, before any check; tracks
 * are appended and paging updated only when baseActivity is set, the fragment attached, and the
 * body and its next-page flag are non-null, so a null flag changes neither.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * One page of CategoryMusicFragment's track list (MusicResponse2): status views are reset, new
 * tracks (downloaded ones flagged) appended and the adapter's paging updated, as
 * MusicPageResponseListener does for CategoryMusicFragment2.
 */
public final class MusicResponseListener implements Response.Listener {
    public final CategoryMusicFragment fragment;
    public final Integer page;

    public MusicResponseListener(CategoryMusicFragment fragment, Integer page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(Object obj) {
        MusicResponse2 response = (MusicResponse2) obj;
        CategoryMusicFragment.hideLoadMoreItem(fragment);
        CategoryMusicFragment.hideErrorView(fragment);
        fragment.removeProgressItem();
        if (fragment.baseActivity != null && fragment.isAdded() && response != null && response.getResponse() != null) {
            Boolean nextPage = response.getResponse().getIsNextPage();
            if (nextPage != null) {
                if (response.getResponse().getMusicArrayList().size() > 0) {
                    fragment.categoryMusicListAdapter.isLoading = false;
                    ArrayList<MusicList> newItems = CategoryMusicFragment.filterNewMusic(fragment, response.getResponse().getMusicArrayList());
                    // Page 1 with every track filtered out inserts nothing; a later page still
                    // reaches the insert, with a count of 0 when nothing is new.
                    if (page.intValue() != 1 || newItems.size() > 0) {
                        // Read before addAll so it is the first new row: 20 rows plus 10 new
                        // tracks announces rows 20 to 29.
                        int start = fragment.categoryMusicListAdapter.items.size();
                        fragment.responseArrayList.addAll(newItems);
                        fragment.categoryMusicListAdapter.notifyItemRangeInserted(start, newItems.size());
                    }
                }
                if (nextPage.booleanValue()) {
                    // Page 3 with more to come sets nextPage to 4 for the next load.
                    fragment.categoryMusicListAdapter.nextPage = page.intValue() + 1;
                    fragment.categoryMusicListAdapter.hasNextPage = true;
                } else {
                    fragment.categoryMusicListAdapter.hasNextPage = false;
                }
                CategoryMusicFragment.showEmptyViewIfNeeded(fragment);
            }
        }
    }
}
