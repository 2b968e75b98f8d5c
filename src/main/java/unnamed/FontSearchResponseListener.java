/*
 * Volley listener that applies one page of font search results to a FontListFragment. It first
 * clears progress, paging and loading state and refreshes the adapter, then stops if the fragment
 * is detached. Filtered families are appended to fontFamilies with a range insert, an empty first
 * page shows the empty view, and the next-page flag sets the adapter's paging fields. At the end a
 * non-empty list is refreshed; otherwise a search error may appear.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

public final class FontSearchResponseListener implements Response.Listener<FontListResponse2> {
    public final FontListFragment fragment;
    public final int page;
    public final String query;

    public FontSearchResponseListener(final FontListFragment fragment, final int page, final String query) {
        this.fragment = fragment;
        this.page = page;
        this.query = query;
    }

    @Override
    public final void onResponse(final FontListResponse2 obj) {
        final FontListFragment fragment = this.fragment;
        fragment.hideProgress();
        fragment.resetPaging();
        FontListFragment.hideLoadingState(fragment);
        FontListFragment.refreshAdapter(fragment);
        // Returns after the loading UI is cleared, so a detached fragment's adapter is never
        // touched.
        if (!ActivityUtils3.isActive(fragment.activity) || !fragment.isAdded()) {
            FontListFragment.logResponse();
            ScreenUtils2.trace();
            return;
        }
        // isNextPage returns a boxed value that is unboxed further down, so this null check guards
        // that unboxing.
        if (obj != null && ((FontListResponse2)obj).getData() != null && (((FontListResponse2)obj).getData()).isNextPage() != null) {
            final FontSearchFamilyAdapter obFontSearchFamilyAdapter = fragment.obFontSearchFamilyAdapter;
            if (obFontSearchFamilyAdapter != null) {
                final ArrayList<FontFamily2> fontFamily = ((FontListResponse2)obj).getData().getFontFamily();
                final int page = this.page;
                // Needs both a family list and a positive count from MiscUtils.fontFamilyCount;
                // otherwise showEmpty runs for this page.
                if (fontFamily != null && MiscUtils.fontFamilyCount(obj) > 0) {
                    obFontSearchFamilyAdapter.isLoading = false;
                    FontListFragment.logResponse();
                    ((FontListResponse2)obj).getData().getFontFamily().size();
                    ScreenUtils2.trace();
                    final ArrayList<FontFamily2> list = new ArrayList<FontFamily2>(FontListFragment.filterFamilies(fragment, ((FontListResponse2)obj).getData().getFontFamily()));
                    // Page 1 may show the empty view or a search error; later pages only append.
                    if (page == 1) {
                        if (list.size() > 0) {
                            if (fragment.fontFamilies != null && fragment.obFontSearchFamilyAdapter != null) {
                                // Example: with 10 families already held and 5 new ones, items 10
                                // to 14 are reported inserted.
                                final int start = fragment.fontFamilies.size();
                                fragment.fontFamilies.addAll(list);
                                final FontSearchFamilyAdapter obFontSearchFamilyAdapter2 = fragment.obFontSearchFamilyAdapter;
                                obFontSearchFamilyAdapter2.notifyItemRangeInserted(start, list.size());
                            }
                        }
                        else {
                            FontListFragment.logResponse();
                            ScreenUtils2.trace();
                            FontListFragment.showEmpty(fragment, page, ((FontListResponse2)obj).getData().isNextPage());
                        }
                        // On page 1 the search error is also shown when ON_IME_ACTION_SEARCH_DONE
                        // is set, the query is non-empty and the response carries a code.
                        if (FontListFragment.ON_IME_ACTION_SEARCH_DONE && (this.query != null && !this.query.isEmpty()) && ((FontListResponse2)obj).getCode() != null) {
                            FontListFragment.showSearchError(fragment);
                        }
                    }
                    else if (fragment.fontFamilies != null && fragment.obFontSearchFamilyAdapter != null) {
                        final int start = fragment.fontFamilies.size();
                        fragment.fontFamilies.addAll(list);
                        final FontSearchFamilyAdapter obFontSearchFamilyAdapter3 = fragment.obFontSearchFamilyAdapter;
                        obFontSearchFamilyAdapter3.notifyItemRangeInserted(start, list.size());
                    }
                }
                else {
                    FontListFragment.showEmpty(fragment, page, ((FontListResponse2)obj).getData().isNextPage());
                }
                if (fragment.obFontSearchFamilyAdapter != null) {
                    // Example: page 2 with more results sets nextPage to 3 and hasNextPage to
                    // true.
                    if (((FontListResponse2)obj).getData().isNextPage()) {
                        FontListFragment.logResponse();
                        ScreenUtils2.trace();
                        fragment.obFontSearchFamilyAdapter.nextPage = page + 1;
                        fragment.obFontSearchFamilyAdapter.hasNextPage = true;
                    }
                    else {
                        fragment.obFontSearchFamilyAdapter.hasNextPage = false;
                    }
                }
            }
        }
        // Any families held means updateList and showEmptyState are called and nothing below runs.
        if (fragment.fontFamilies != null && fragment.fontFamilies.size() > 0) {
            fragment.updateList();
            FontListFragment.showEmptyState(fragment);
            return;
        }
        FontListFragment.logResponse();
        ScreenUtils2.trace();
        // The error needs a non-empty query and a non-null response with a code.
        if (this.query != null && !this.query.isEmpty() && obj != null && ((FontListResponse2)obj).getCode() != null) {
            FontListFragment.showSearchError(fragment);
        }
        // A null list skips this; only an empty list calls showEmptyState.
        if (fragment.fontFamilies != null && fragment.fontFamilies.size() == 0) {
            FontListFragment.showEmptyState(fragment);
        }
    }
}
