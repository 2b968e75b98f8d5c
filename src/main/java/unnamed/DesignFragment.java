/*
 * Builds its own layout in code, with a search box above a list and a centred empty or retry text,
 * and pages through backend entries into a shared BlogListAdapter. In that adapter, loadedItems
 * holds everything fetched and items holds what is shown. onViewCreated wires the adapter and asks
 * for page 1, and scrolling to the last row asks for the next page. Each request needs a session
 * token: without one a guest login runs first and the same page is asked again. onPageLoaded
 * extends or replaces loadedItems and then either re-runs the search or shows everything, while
 * isLoading keeps page requests from overlapping.
 */
package unnamed;

import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.digitalmarketing.slideshowmaker.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The "Learn design" page of the how-to-use screen: the help center's learn entries of one type
 * from the backend (ApiUrls.BLOG_LIST), 20 per page, with a search box that filters the loaded
 * entries (ConfigurableTextWatcher kind 2). A tap opens the entry's page. Errors go to
 * DesignErrorListener: 401 renews the session token and asks again, 400 logs in as guest first,
 * anything else shows the error and, on the first page, the retry text. LoadMoreController is the
 * "Learn tools" page of the same kind.
 */
public class DesignFragment extends BaseFragment2 implements BlogClickListener, OnItemCheckedListener {
    public static final int ITEM_COUNT = 20;

    /**
     * Created lazily by listAdapter() and reused, so every call returns the same adapter.
     */
    public BlogPresenter designListAdapter;
    /**
     * The same list object as the adapter's items (set in onViewCreated), so changes here change
     * what the adapter shows; a trailing null is the loading row.
     */
    public ArrayList<BlogItem> items;
    /** The list's adapter (ListUpdateTask adds and removes the loading row through it). */
    public RecyclerView.Adapter adapter;
    public EditText searchText;
    public RecyclerView contentView;
    public TextView emptyView;
    /**
     * True from the start of a request until its page arrives or fails; while set, the scroll
     * listener asks for nothing.
     */
    public boolean isLoading = false;
    /**
     * Taken from the last page's response; false until page 1 arrives, so no scroll load runs
     * before the first page.
     */
    public boolean isNextPage = false;
    /**
     * Last page loaded; 0 means nothing has loaded yet, which makes the empty view act as a retry
     * button and keeps onItemChecked from changing it.
     */
    public int currentPage = 0;

    /** blog_type_id of this page's entries (2 design). */
    public int blogTypeId() {
        return 2;
    }

    /** ConfigurableTextWatcher kind of this page's search box. */
    public int searchKind() {
        return 2;
    }

    /**
     * The single way the adapter is reached, so it exists before onViewCreated first uses it.
     */
    public BlogListAdapter listAdapter() {
        if (this.designListAdapter == null) {
            this.designListAdapter = new BlogPresenter();
        }
        return this.designListAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 8 dp converted to pixels for the empty view's padding; at density 3.0 this is 24 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        this.searchText = new EditText(inflater.getContext());
        this.searchText.setSingleLine(true);
        this.searchText.setInputType(InputType.TYPE_CLASS_TEXT);
        this.searchText.setHint(android.R.string.search_go);
        root.addView(this.searchText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout listArea = new FrameLayout(inflater.getContext());
        this.contentView = new RecyclerView(inflater.getContext());
        listArea.addView(this.contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.emptyView = new TextView(inflater.getContext());
        this.emptyView.setGravity(Gravity.CENTER);
        this.emptyView.setPadding(padding, padding, padding, padding);
        this.emptyView.setVisibility(View.GONE);
        listArea.addView(this.emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Height 0 with weight 1 gives the list area all the height left under the search box.
        root.addView(listArea, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BlogListAdapter adapter = listAdapter();
        // Aliases the adapter's own list, so the scroll listener and removeLoadingRow edit the
        // rows the adapter draws.
        this.items = adapter.items;
        this.adapter = adapter;
        adapter.imageLoader = new GlideImageLoader(requireContext());
        adapter.blogClickListener = this;
        // The fragment also receives the search outcome through onItemChecked, which shows or
        // hides the empty text.
        adapter.listener = this;
        this.contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.contentView.setAdapter(adapter);
        this.contentView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Asks for the next page only when scrolling down, with no request in flight, more
                // pages left, no active search (items would hold only a filtered subset) and the
                // last row visible. For example, with 20 rows, a last visible position of 19 meets
                // 19 >= 19 and page currentPage + 1 is requested.
                if (dy > 0 && manager != null && !isLoading && isNextPage && listAdapter().searchQuery.isEmpty()
                        && manager.findLastVisibleItemPosition() >= items.size() - 1) {
                    // The null row is the loading placeholder; removeLoadingRow takes it off when
                    // the page arrives or fails.
                    items.add(null);
                    listAdapter().notifyItemInserted(items.size() - 1);
                    onLoadMore(currentPage + 1, Boolean.TRUE);
                }
            }
        });
        this.searchText.addTextChangedListener(new ConfigurableTextWatcher(this, searchKind()));
        this.emptyView.setOnClickListener(v -> {
            // The empty view retries only while nothing has loaded; after that it just shows the
            // search result text.
            if (this.currentPage == 0) {
                onLoadMore(1, Boolean.FALSE);
            }
        });
        onLoadMore(1, Boolean.FALSE);
    }

    /** Asks for page of the entries; the first request of a session logs in as guest first. */
    public void onLoadMore(int page, Boolean isLoadMore) {
        // Does nothing when the host activity is gone or the fragment is detached; isLoading keeps
        // its value then.
        if (!ActivityUtils.isActivityAlive(this.baseActivity) || !isAdded()) {
            return;
        }
        // Set before the token check, so a request waiting on guest login also counts as loading.
        this.isLoading = true;
        String token = AppPreferences.getInstance().getSessionToken();
        // Without a token, the guest login stores one and calls back here with the same page and
        // flag.
        if (token == null || token.isEmpty()) {
            requestGuestLogin(page, isLoadMore);
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("blog_type_id", blogTypeId());
        body.addProperty("page", page);
        body.addProperty("item_count", ITEM_COUNT);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer ".concat(token));
        ApiRequest<BlogListResponse> request = new ApiRequest<>(ApiUrls.BLOG_LIST, body.toString(), BlogListResponse.class, headers,
                response -> onPageLoaded(page, response), new DesignErrorListener(this, page, isLoadMore));
        // Volley's retry policy: ApiUrls.TIMEOUT milliseconds for the first try and at most one
        // retry.
        request.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.TIMEOUT.intValue(), 1, 1.0f));
        TaggedHolder.getInstance(this.baseActivity).addToRequestQueue(request);
    }

    public void requestGuestLogin(int page, Boolean isLoadMore) {
        // Sends an empty JSON object and no headers.
        ApiRequest<ApiResponse> login = new ApiRequest<>(ApiUrls.GUEST_LOGIN, "{}", ApiResponse.class, null, response -> {
            // Only a non-empty token is stored and retried with. Otherwise the page is marked
            // failed, because storing an empty token would send onLoadMore straight back into
            // another login.
            if (response != null && response.getResponse() != null && response.getResponse().getSessionToken() != null
                    && !response.getResponse().getSessionToken().isEmpty()) {
                AppPreferences.getInstance().setSessionToken(response.getResponse().getSessionToken());
                onLoadMore(page, isLoadMore);
            } else {
                setLoadFailed(this, page, true);
            }
        }, new DesignErrorListener(this, page, isLoadMore));
        TaggedHolder.getInstance(this.baseActivity).addToRequestQueue(login);
    }

    public void onPageLoaded(int page, BlogListResponse response) {
        if (!isAdded()) {
            return;
        }
        // Loading state and the placeholder row are cleared before the response is checked, so
        // even an empty or missing response leaves no spinner row.
        this.isLoading = false;
        removeLoadingRow();
        if (response == null || response.getData() == null) {
            setLoadFailed(this, page, true);
            return;
        }
        BlogListAdapter adapter = listAdapter();
        // Page 1 means a first load or a retry, so older entries are dropped; later pages append.
        if (page == 1) {
            adapter.loadedItems.clear();
        }
        adapter.loadedItems.addAll(response.getData().getBlogList());
        this.currentPage = page;
        this.isNextPage = response.getData().isNextPage();
        if (!adapter.searchQuery.isEmpty()) {
            // The shown list follows the search box: the filter runs again over the new entries.
            this.searchText.setText(this.searchText.getText());
        } else {
            // Without a search, the shown list becomes every loaded entry. currentPage is already
            // above 0 here, so onItemChecked shows "nothing found" when the list is empty and
            // hides the empty view otherwise.
            this.items.clear();
            this.items.addAll(adapter.loadedItems);
            adapter.notifyDataSetChanged();
            onItemChecked(0, this.items.isEmpty());
        }
    }

    public void removeLoadingRow() {
        // Only a trailing null is removed. The notification then uses the new size, which is the
        // index the null held: with 21 rows and the null at 20, the size after removal is 20.
        if (this.items != null && !this.items.isEmpty() && this.items.get(this.items.size() - 1) == null) {
            this.items.remove(this.items.size() - 1);
            listAdapter().notifyItemRemoved(this.items.size());
        }
    }

    /** 401: the error listener stored the new token; ask again. */
    public void onUnauthorized(Integer page, Boolean isLoadMore) {
        onLoadMore(page, isLoadMore);
    }

    /** 400: the session is gone; log in as guest and ask again. */
    public void onBadRequest(Integer page, Boolean isLoadMore) {
        requestGuestLogin(page, isLoadMore);
    }

    public static void showErrorDialog(DesignFragment fragment, String message, String title) {
        // A null or empty message, or a screen that is gone, shows nothing.
        if (ActivityUtils.isActivityAlive(fragment.baseActivity) && fragment.isAdded() && message != null && !message.isEmpty()) {
            ActivityUtils.showAlertDialog(fragment.baseActivity, message, title);
        }
    }

    /** A failed page: the loading row goes; with nothing shown the page offers a retry. */
    public static void setLoadFailed(DesignFragment fragment, Integer page, boolean failed) {
        fragment.isLoading = false;
        fragment.removeLoadingRow();
        // The retry text appears only when nothing is listed, so a failed later page keeps the
        // rows already shown; with failed false, only the loading state is cleared.
        if (failed && fragment.emptyView != null && (fragment.items == null || fragment.items.isEmpty())) {
            fragment.emptyView.setText(R.string.err_no_internet_show_blog);
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /** The search result: checked = TRUE when nothing is shown. */
    @Override
    public void onItemChecked(int position, Boolean checked) {
        if (this.emptyView == null) {
            return;
        }
        // Before any page has loaded (currentPage 0), the empty view is left as it is, keeping the
        // retry text.
        if (Boolean.TRUE.equals(checked) && this.currentPage > 0) {
            this.emptyView.setText(R.string.learn_nothing_found);
            this.emptyView.setVisibility(View.VISIBLE);
        } else if (this.currentPage > 0) {
            this.emptyView.setVisibility(View.GONE);
        }
    }

    /** Opens the entry's page. */
    @Override
    public void onBlogClick(int blogId, String title) {
        if (!ActivityUtils.isActivityAlive(this.baseActivity)) {
            return;
        }
        for (BlogItem item : listAdapter().loadedItems) {
            // Searches loadedItems rather than the filtered rows and matches by id; entries
            // without a URL are skipped, and no match opens nothing.
            if (item != null && item.getBlogId() != null && item.getBlogId() == blogId && item.getBlogUrl() != null) {
                ActivityUtils.openCustomTab(this.baseActivity, item.getBlogUrl());
                return;
            }
        }
    }
}
