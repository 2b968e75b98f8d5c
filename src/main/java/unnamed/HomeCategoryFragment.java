/*
 * Fragment that lists categories in a vertical RecyclerView and opens a catalog screen when an
 * item is tapped. When the view is created, it fills the list at once from categories cached as
 * JSON in preferences. A refresh fetches the catalog list with a bearer token, or first requests a
 * session token when none is stored. Both requests are queued only while the host is available and
 * the fragment is added. A filter popup highlights the current sort option. `releaseResources`,
 * run from both `onDestroy` and `onDetach`, clears the lists and nulls view and helper references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.digitalmarketing.slideshowmaker.R;
import com.google.gson.Gson;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BusinessCardMainActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeCategoryFragment extends BaseProgressFragment
        implements View.OnClickListener,
        ItemClickListener4 {

    public LinearLayout searchLayout;
    public Activity activity;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    /**
     * The same list instance becomes the adapter's categoryList in onViewCreated, so adding to or
     * clearing it changes the adapter's data directly.
     */
    public ArrayList categories = new ArrayList();
    /**
     * Holds hex colour strings. onViewCreated parses them into a separate list of ints, which is
     * what the adapter receives.
     */
    public ArrayList colors = new ArrayList();
    public ArrayList savedItems = new ArrayList();
    public CategoryAdapter adapter;
    public RelativeLayout errorView, emptyView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * subCategoryId is replaced in onAttach from a string resource. catalogId and catalogName are
     * set on each item click and then read by `sendCategoryClickEvent`.
     */
    public int subCategoryId = DEFAULT_VALUE, catalogId = DEFAULT_VALUE;
    public String catalogName = "";

    public static final int DEFAULT_VALUE = 0;
    public ImageView filterButton;
    public TextView mostPopularText, sortAZText, sortZAText;
    /**
     * After onViewCreated this holds an R.id value of a popup text view, not a small index, and
     * `highlightSortOption` switches on it.
     */
    public int sortOption = DEFAULT_VALUE;
    public int counter = 0;
    public BusinessCardResolver cardAdapter;
    public ContentHelper sessionHelper;
    public Gson gson;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Stored here because onCreate checks it before building the helpers, and onAttach runs
        // before onCreate.
        activity = hostActivity;
        // `parseInt` throws NumberFormatException if the resource is not a plain integer.
        subCategoryId = Integer.parseInt(getString(R.string.sticker_sub_cat_id));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the host is unavailable, gson stays null, and `loadCachedCategories` then returns an
        // empty list, so the empty or error state is shown.
        if (!ActivityUtils.isActivityAvailable(activity)) {
            return;
        }
        cardAdapter = new BusinessCardResolver(activity, 3);

        sessionHelper = new ContentHelper(activity);
        gson = new Gson();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_category, container, false);
        searchLayout = view.findViewById(R.id.laySearch);
        recyclerView = view.findViewById(R.id.listAllCategory);
        emptyView = view.findViewById(R.id.emptyView);
        refreshLayout = view.findViewById(R.id.swipeRefresh);
        // The swipe gesture starts disabled, so the refresh listener set in onViewCreated does not
        // fire from a pull until the layout is enabled.
        refreshLayout.setEnabled(false);
        errorView = view.findViewById(R.id.errorView);
        TextView errorLabel = view.findViewById(R.id.labelError);
        progressBar = view.findViewById(R.id.errorProgressBar);
        if (ActivityUtils.isActivityAvailable(activity) && isAdded()) {
            // getString needs an attached context, so the label keeps its layout text when the
            // fragment is not added.
            errorLabel.setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        }
        activity.getApplicationContext();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        filterButton = view.findViewById(R.id.layFilterList);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchLayout.setOnClickListener(this);

        filterButton.setOnClickListener(this);
        // Makes "most popular" the option highlighted the first time the filter popup opens.
        sortOption = R.id.txt_op_most_popular;
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorStart),
                ContextCompat.getColor(activity, R.color.colorAccent),
                ContextCompat.getColor(activity, R.color.colorEnd));
        // A refresh passes clearAll true, so `fetchCategoriesWithAuth` shows the spinner while the
        // request runs.
        refreshLayout.setOnRefreshListener(() -> fetchCategoriesWithAuth(true));
        errorView.setOnClickListener(new DispatchingClickListener(this, 1));
        Activity activity = this.activity;
        ArrayList list = this.categories;
        // This local list of parsed ints shadows the field. Each call also appends eight more
        // strings to the field, so a second view creation leaves 16 strings and gives the adapter
        // 16 ints.
        ArrayList colors = new ArrayList();
        this.colors.add("#ccf0ef");
        this.colors.add("#f8dcef");
        this.colors.add("#d5d8ff");
        this.colors.add("#e7f2cc");
        this.colors.add("#fde7e3");
        this.colors.add("#f9e2ff");
        this.colors.add("#d8f7ff");
        this.colors.add("#fff5d7");
        int i;
        for (i = 0; i < this.colors.size(); i++) {
            colors.add(Color.parseColor((String) this.colors.get(i)));
        }
        // The adapter's fresh categoryList is immediately replaced by the fragment's list, so both
        // refer to one instance.
        CategoryAdapter homeCategoryAdapter = new CategoryAdapter(2);
        homeCategoryAdapter.categoryList = new ArrayList();
        homeCategoryAdapter.filteredList = new ArrayList();
        new ArrayList();
        homeCategoryAdapter.categoryList = list;
        homeCategoryAdapter.colorList = colors;
        homeCategoryAdapter.activity = activity;
        list.size();
        this.adapter = homeCategoryAdapter;
        homeCategoryAdapter.listener = this;
        this.recyclerView.setAdapter(homeCategoryAdapter);
        // Skips the cache restore if any of these references has been nulled by
        // `releaseResources`.
        if (categories != null && adapter != null && emptyView != null && recyclerView != null) {
            categories.clear();
            ArrayList cachedCategories = loadCachedCategories();
            ArrayList tempList = new ArrayList(cachedCategories);
            i = tempList.size();
            if (i > 0) {
                categories.addAll(tempList);
                CategoryAdapter adapter = this.adapter;
                adapter.notifyItemInserted(adapter.categoryList.size());
                CategoryAdapter adp = this.adapter;
                // filteredList is refilled from categoryList so that the filtered view starts out
                // identical to the full list.
                ArrayList filtered = adp.filteredList;
                filtered.clear();
                filtered.addAll(adp.categoryList);
                playListAnimation();
                hideErrorAndLoading();
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Indexes follow list order: for example, three cached categories get indexes 0, 1
                // and 2.
                if (categories != null && categories.size() > 0) {
                    for (int j = 0; j < categories.size(); ++j) {
                        ((Category) categories.get(j)).setIndex(j);
                    }
                }
            } else {
                // With nothing cached, the list is empty, so `updateEmptyState` shows the error
                // view.
                updateEmptyState();
            }
        }
    }

    @Override
    public final void onItemClick(View view, int position) {

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Together with onDetach, this calls `releaseResources` twice. Every field is null-checked
        // there, so the second call skips what is already cleared.
        ActivityUtils.cleanUp();

        releaseResources();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Release all reference of variables
        releaseResources();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (searchLayout != null) {
            searchLayout = null;
        }
        // The RecyclerView is detached only while an adapter exists. The adapter field itself is
        // kept.
        if (adapter != null) {
            if (recyclerView != null) {
                recyclerView.setAdapter(null);
                recyclerView = null;
            }
        }
    }

    /**
     * User swipe or select one tab in view pager
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the tab becomes visible, the whole list is rebound and the entry animation
        // replayed.
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                playListAnimation();
            }
        }
    }

    @Override
    public final void onItemChecked(int pos, Boolean isChecked) {
        // A checked item shows the empty view in place of the list, and unchecking restores the
        // list.
        if (emptyView != null && recyclerView != null) {
            if (isChecked) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onItemClick(int position) {

    }

    @Override
    public final void onItemClick(int position, String callbackType) {

    }

    @Override
    public final void onItemClick(int position, Object object) {
        // A null or non-Category argument throws inside this try, and the outer catch prints the
        // stack trace and nothing opens.
        try {
            Category category = (Category) object;
            catalogId = category.getCatalogId();
            catalogName = category.getName();
            int openCatalogId = category.getCatalogId();
            try {
                if (ActivityUtils.isActivityAvailable(activity)) {
                    // The event reads the catalogId and catalogName fields set just above, so it
                    // must run after they are assigned.
                    sendCategoryClickEvent();
                    Intent theme = new Intent(activity, BusinessCardMainActivity.class);
                    theme.putExtra("catalog_id", openCatalogId);
                    startActivity(theme);
                }
            } catch (final Throwable th) {
                th.printStackTrace();
            }
        } catch (final Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onItemClick(int position, int value) {

    }

    /**
     * Clear objects and views reference
     */
    public final void releaseResources() {
        // Afterwards categories, colors and savedItems are null. That is why `updateEmptyState`
        // tests categories for null.
        if (categories != null) {
            categories.clear();
            categories = null;
        }
        if (activity != null) {
            activity = null;
        }
        if (emptyView != null) {
            emptyView.removeAllViews();
            emptyView = null;
        }
        if (errorView != null) {
            errorView.removeAllViews();
            errorView = null;
        }
        if (progressBar != null) {
            progressBar = null;
        }
        if (cardAdapter != null) {
            cardAdapter = null;
        }
        if (sessionHelper != null) {
            sessionHelper = null;
        }
        if (colors != null) {
            colors.clear();
            colors = null;
        }
        if (savedItems != null) {
            savedItems.clear();
            savedItems = null;
        }
        if (refreshLayout != null) {
            refreshLayout = null;
        }
        if (filterButton != null) {
            filterButton.setOnClickListener(null);
            filterButton = null;
        }
        if (mostPopularText != null) {
            mostPopularText.setOnClickListener(null);
            mostPopularText = null;
        }
        if (sortAZText != null) {
            sortAZText.setOnClickListener(null);
            sortAZText = null;
        }
        if (sortZAText != null) {
            sortZAText.setOnClickListener(null);
            sortZAText = null;
        }
        if (adapter != null) {
            if (recyclerView != null) {
                recyclerView.setAdapter(null);
                recyclerView = null;
            }
        }
    }

    /**
     * Returns without changes unless the host is available and the fragment is added.
     */
    public final void hideErrorAndLoading() {
        if (!ActivityUtils.isActivityAvailable(activity) || !isAdded()) {
            return;
        }

        if ((errorView != null) && (progressBar != null)) {
            errorView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    public final void updateEmptyState() {
        if (categories != null) {
            categories.size();
        }
        // Fewer than two categories, including exactly one, counts as a failure. For example, one
        // cached category shows the error view and hides the progress bar and empty view.
        if (categories == null || categories.size() < 2) {
            if (errorView != null && progressBar != null && emptyView != null) {
                errorView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
            }
        } else {
            hideErrorAndLoading();
        }
    }

    /**
     * Does nothing when either text is null or empty, or when the fragment cannot show a dialog.
     */
    public final void showAlert(String title, String message) {
        if (!ActivityUtils.isActivityAvailable(activity) || !isAdded()) {
            return;
        }
        if (title == null || title.isEmpty() || message == null || message.isEmpty()) {
            return;
        }
        ActivityUtils.showMessageDialog(activity, title, message);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.laySearch:
                if (ActivityUtils.isActivityAvailable(activity) && isAdded()) {
                    Intent intent = new Intent(activity, BaseFragmentActivity.class);
                    // Search opens BaseFragmentActivity with 19 as the EXTRA_FRAGMENT_SIGNUP
                    // extra.
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 19);
                    startActivity(intent);
                }
                break;
            case R.id.layFilterList:

                if (ActivityUtils.isActivityAvailable(activity)) {
                    LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated without a parent, so the popup's wrap_content size comes from the
                    // PopupWindow constructor.
                    View convertvView = layoutInflater.inflate(R.layout.popup_filter_window, null);
                    CardView cardView = convertvView.findViewById(R.id.lay_popup_card_view);
                    cardView.setCardElevation(5);
                    mostPopularText = convertvView.findViewById(R.id.txt_op_most_popular);
                    sortAZText = convertvView.findViewById(R.id.txt_op_sort_AZ);
                    sortZAText = convertvView.findViewById(R.id.txt_op_sort_ZA);
                    // The option views are new each time the popup opens, so the stored option has
                    // to be highlighted again.
                    highlightSortOption(sortOption);

                    final PopupWindow popupWindow = new PopupWindow(convertvView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setElevation(20);
                    int[] location = new int[2];
                    filterButton.getLocationInWindow(location);
                    int x = location[0];
                    int y = location[1];
                    // The popup is placed at the button's window position, shifted 160 px left.
                    // For example, a button at (900, 120) puts the popup at (740, 120).
                    popupWindow.showAtLocation(filterButton, Gravity.NO_GRAVITY, x - 160, y);
                    // These listeners get indexes 0, 1 and 2, while sortOption holds view ids.
                    mostPopularText.setOnClickListener(new SortOptionClickListener(this, popupWindow, 0));
                    sortAZText.setOnClickListener(new SortOptionClickListener(this, popupWindow, 1));
                    sortZAText.setOnClickListener(new SortOptionClickListener(this, popupWindow, 2));
                }
                break;
        }
    }

    public final void sendCategoryClickEvent() {
        Bundle params = new Bundle();
        params.putString("category_id", String.valueOf(catalogId));
        params.putString("category_name", catalogName);
        params.putString("category_click_from", "category_list");
        TaggedHolder.getDefault().logAnalyticsEvent("category_click", params);
    }

    public final void playListAnimation() {
        if (recyclerView != null) {
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_animation_from_bottom);
            recyclerView.setLayoutAnimation(controller);
            recyclerView.scheduleLayoutAnimation();
        }
    }

    /**
     * Update sort option UI display
     *
     * @param optionId select sort option Id
     */
    public final void highlightSortOption(int optionId) {
        // Before the popup has been opened the views are null, so sortOption is left unchanged.
        if (mostPopularText == null || sortAZText == null || sortZAText == null) {
            return;
        }
        sortOption = optionId;
        // Only the chosen option is set to black. The other two keep their layout colour.
        switch (optionId) {
            case R.id.txt_op_most_popular:
                mostPopularText.setTextColor(Color.BLACK);
                break;
            case R.id.txt_op_sort_AZ:
                sortAZText.setTextColor(Color.BLACK);
                break;
            case R.id.txt_op_sort_ZA:
                sortZAText.setTextColor(Color.BLACK);
                break;
        }
    }

    /**
     * Requests a session token with an empty JSON body. clearAll is handed to the success
     * listener, and failures go to CategoryErrorListener.
     */
    public final void fetchCategories(final boolean clearAll) {
        try {
            String url = ApiUrls.SESSION_TOKEN_URL;
            ApiRequest categoryGeturl = new ApiRequest(url, "{}", ApiResponse.class, null,
                    new SessionTokenListener5(this, clearAll),
                    new CategoryErrorListener(this));

            // If the host is gone or the fragment is detached, the request is built but never
            // queued.
            if (ActivityUtils.isActivityAvailable(activity) && isAdded()) {
                // Caching is first switched off and then turned on only when the preference allows
                // it. Otherwise Volley's cached entry for this key is invalidated without a full
                // expiry.
                categoryGeturl.setShouldCache(false);
                if (AppPreferences.getInstance().isCacheEnabled()) {
                    categoryGeturl.enableCache();
                } else {
                    //Remove cache for this whenever cache is disabled
                    String cacheKey = categoryGeturl.getCacheKey();
                    TaggedHolder.getInstance(hostActivity.getApplicationContext()).getRequestQueue().getCache().invalidate(cacheKey, false);
                }
                // The timeout comes from ApiUrls.REQUEST_TIMEOUT, with Volley's default retry
                // count and backoff.
                categoryGeturl.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.REQUEST_TIMEOUT.intValue(), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                TaggedHolder.getInstance(activity).addRequest(categoryGeturl);
            }
        } catch (final Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Returns an empty list when gson is null or the stored JSON is null or empty. Malformed JSON
     * makes Gson throw out of this method.
     */
    public final ArrayList loadCachedCategories() {
        ArrayList cachedCategories = new ArrayList();
        if (gson == null) {
            return cachedCategories;
        }
        String categoryList = AppPreferences.getInstance().getCachedCategories();
        if (categoryList != null && !categoryList.isEmpty()) {
            Type listType = new CategoryListType().getType();
            final List<Category> categories = gson.fromJson(categoryList, listType);
            if (categories != null && categories.size() > 0) {
                cachedCategories.addAll(categories);
            }
        }
        cachedCategories.size();
        return cachedCategories;
    }

    /**
     * Without a stored token, it falls back to fetching a session token and passes clearAll along.
     */
    public final void fetchCategoriesWithAuth(final boolean clearAll) {
        try {
            String authToken = AppPreferences.getInstance().getSessionToken();
            if (authToken == null || authToken.length() == 0) {
                fetchCategories(clearAll);
                return;
            }
            // The spinner is shown only for a full refresh.
            if (clearAll) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(true);
                }
            }
            CatalogQuery catalogRequest = new CatalogQuery();
            catalogRequest.setSubCategoryId(subCategoryId);
            // The last sync time comes from the "category_last_sync" preference and defaults to
            // "0" when it is absent.
            catalogRequest.setLastSyncTime(AppPreferences.getInstance().preferences.getString("category_last_sync", "0"));
            // Sends 1 or 0 to match the cache preference, and 1 if no preferences instance exists.
            catalogRequest.setIsCacheEnable(AppPreferences.getInstance() != null ? (AppPreferences.getInstance().isCacheEnabled() ? 1 : 0) : 1);
            Gson gson = new Gson();
            String requestData = gson.toJson(catalogRequest, CatalogQuery.class);

            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("Authorization", "Bearer " + authToken);

            String url = ApiUrls.CATALOG_LIST_URL;
            // The success listener (selector 18) gets the same Gson instance. The error listener
            // (selector 4) gets clearAll.
            ApiRequest categoryGeturl = new ApiRequest(
                    url, requestData,
                    CategorySyncResponse.class,
                    headers,
                    new CategorySuccessListener(18, this, gson),
                    new ListenerEventDispatcher(4, this, clearAll));

            if (ActivityUtils.isActivityAvailable(activity) && isAdded()) {
                categoryGeturl.setShouldCache(false);
                if (AppPreferences.getInstance().isCacheEnabled()) {
                    categoryGeturl.enableCache();
                } else {
                    //Remove cache for this whenever cache is disabled
                    String cacheKey = categoryGeturl.getCacheKey();
                    TaggedHolder.getInstance(hostActivity.getApplicationContext()).getRequestQueue().getCache().invalidate(cacheKey, false);
                }
                categoryGeturl.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.REQUEST_TIMEOUT.intValue(), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                TaggedHolder.getInstance(activity).addRequest(categoryGeturl);
            }
        } catch (final Throwable th) {
            th.printStackTrace();
        }
    }
}
