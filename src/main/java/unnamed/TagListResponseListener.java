/*
 * Volley success callback that loads one page of tags into a FontListFragment. It resets refresh
 * and error views, stops if the fragment can no longer show results, appends processed tags to
 * tagList while notifying the adapter of the new range, and records whether and which page to
 * request next.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

public final class TagListResponseListener implements Response.Listener {

    public final FontListFragment fragment;
    public final int page;

    public TagListResponseListener(FontListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onResponse(Object obj) {
        TagListResponse basePojoResponse = (TagListResponse) obj;
        FontListFragment fragment = this.fragment;
        fragment.stopRefreshing();
        fragment.hideErrorView();
        // These resets run before the availability check, so they happen even when the rest of the
        // response is ignored.
        FontListFragment._access$3700(fragment);

        if (!ActivityUtils3.isActivityAvailable(fragment.activity) || !this.fragment.isAdded() || this.fragment.adapter == null) {
            return;
        }

        if (basePojoResponse != null && basePojoResponse.getData() != null) {

            ArrayList<TagItem> list = basePojoResponse.getData().getTagList();
            if (list != null && basePojoResponse.getData().getTagList().size() > 0) {
                this.fragment.adapter.isEmpty = Boolean.FALSE;
                ArrayList<TagItem> fontPackageCategories = new ArrayList<>(FontListFragment._access$3800(this.fragment, basePojoResponse.getData().getTagList()));
                if (this.page == 1) {
                    // Only page 1 hands an empty processed result to the helper with page and next
                    // flag; later pages append anyway, notifying an empty range.
                    if (fontPackageCategories.size() <= 0) {
                        FontListFragment._access$3900(this.fragment, this.page, basePojoResponse.getData().isIsNextPage());
                    } else if (this.fragment.tagList != null && this.fragment.adapter != null) {
                        // The size is read before addAll so the range starts at the first new row;
                        // e.g. 20 rows and 10 new tags notify rows 20 to 29.
                        int insertStart = this.fragment.adapter.items.size();
                        this.fragment.tagList.addAll(fontPackageCategories);
                        this.fragment.adapter.notifyItemRangeInserted(insertStart, fontPackageCategories.size());
                    }
                } else if (this.fragment.tagList != null && this.fragment.adapter != null) {
                    int insertStart = this.fragment.adapter.items.size();
                    this.fragment.tagList.addAll(fontPackageCategories);
                    this.fragment.adapter.notifyItemRangeInserted(insertStart, fontPackageCategories.size());
                }

            } else {
                FontListFragment._access$3900(this.fragment, this.page, basePojoResponse.getData().isIsNextPage());
            }
            if (this.fragment.adapter != null) {
                // E.g. page 3 with more data sets nextPage to 4; a null response or data never
                // reaches here, leaving pagination unchanged.
                if (basePojoResponse.getData().isIsNextPage()) {
                    this.fragment.adapter.nextPage = page + 1;
                    this.fragment.adapter.hasNextPage = Boolean.TRUE;
                    return;
                }
                this.fragment.adapter.hasNextPage = Boolean.FALSE;
            }
        }

    }
}
