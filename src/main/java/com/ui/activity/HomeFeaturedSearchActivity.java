/*
 * Screen that searches templates by typed text or by tapping one of a fixed set of tags, and shows
 * paged results with native ad placeholders mixed in. A query is stored in categoryName, then
 * applySearchQuery empties the list and calls fetchSamplesBySearch, which posts a paged request
 * with a bearer session token and first gets a guest token through requestGuestLogin when none is
 * stored. Each page is merged into sampleList by buildPageWithAds and the adapter is notified.
 * Special rows in that list are a null loading row, a -11 page indicator and -22 ad slots;
 * onLoadMore, appendLoadingIndicator, clearLoadingState and removePageIndicator add and remove
 * them. onCreate must run before any of this, since the rest uses the views and adapter it sets
 * up, and onDestroy drops them again; tapping a result opens EditActivity with the template's
 * details.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.ui.obLogger.ObLogger;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AdsManager;
import unnamed.TaggedHolder;
import unnamed.AppConstants;
import unnamed.ActivityUtils;
import unnamed.CachedGsonRequest;
import unnamed.VolleyRequestError;
import unnamed.NetworkUtils;
import unnamed.GsonRequest;
import unnamed.ApiResponse;
import unnamed.ImageLoader;
import unnamed.ItemClickListener4;
import unnamed.ActivityUtils3;
import unnamed.ListScrollListener;
import unnamed.OnLoadMoreListener;
import unnamed.ObAdsManager;
import unnamed.FileUtils2;
import unnamed.SampleJson;
import unnamed.SampleTemplateAdapter;
import unnamed.CatalogQuery;
import unnamed.SearchTemplateResponse;
import unnamed.AppPreferences;
import unnamed.TagAdapter;
import unnamed.GlideImageLoader;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Implements View.OnClickListener for the more-apps, back and search buttons, and
 * OnLoadMoreListener so the result adapter can ask this activity for further pages.
 */
public class HomeFeaturedSearchActivity extends AppCompatActivity implements View.OnClickListener, OnLoadMoreListener {

    /**
     * Static, so one tag is shared by every instance; releaseResources sets it to null when any
     * instance is destroyed, and getLogTag then returns null.
     */
    public static String TAG = HomeFeaturedSearchActivity.class.getSimpleName();
    public AdsManager adHandler;
    public FrameLayout bannerAdView;
    public Activity activity;
    public Gson gson;
    public RecyclerView resultList;
    public SwipeRefreshLayout swipeRefresh;
    public TextView popularTagsLabel,
            resultLabel;
    public RecyclerView tagList;
    public ImageView backButton, moreAppButton, searchButton, clearButton, scrollTopButton;
    /**
     * tagNames holds the fixed tag chips built in setupTagList; cachedNames and extraNames are
     * only cleared, in releaseResources.
     */
    public ArrayList<String> tagNames, cachedNames, extraNames;
    public TagAdapter tagAdapter;
    public EditText searchInput;
    /**
     * Last result card the user tapped; gotoEditScreen reads it to build the editor intent.
     */
    public SampleJson selectedTemplate;
    public SampleTemplateAdapter adapter;
    public ArrayList<SampleJson> sampleList;
    public RelativeLayout errorView;
    public ProgressBar errorProgress;
    /**
     * Purchase state as read in onCreate or the last onResume; onResume compares it with the
     * stored preference to decide whether every result row must be rebound.
     */
    public boolean isPurchased;
    /**
     * orientation is passed to the editor as an extra. totalNativeAds counts the ad placeholders
     * put into sampleList, and nativeAdStartPos is the index of the first one; buildPageWithAds
     * uses both to place each later ad six rows after the one before.
     */
    public int orientation, totalNativeAds, nativeAdStartPos;
    /**
     * Current search term; an empty string means no search is active and the tag view is shown. A
     * response whose request used a different term is dropped.
     */
    public String categoryName;
    /**
     * Handle to the looping pulse on the more-apps button, kept so onDestroy can stop it.
     */
    private YoYo.YoYoString moreAppPulse;

    /**
     * nativeAdStartPos 3 puts the first ad placeholder after the first three results.
     */
    public HomeFeaturedSearchActivity() {
        categoryName = "";
        sampleList = new ArrayList<>();
        tagNames = new ArrayList<>();
        cachedNames = new ArrayList<>();
        extraNames = new ArrayList<>();
        isPurchased = false;
        orientation = AppConstants.DEFAULT_ORIENTATION;
        totalNativeAds = 0;
        nativeAdStartPos = 3;
    }

    /**
     * The spinner is driven only through this and showRefreshing, because onCreate turns off the
     * pull gesture.
     */
    public final void hideRefreshing() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    public final void showRefreshing() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(true);
        }
    }

    /**
     * Loads an adaptive banner into bannerAdView; onCreate calls this only when no purchase is
     * recorded, and onResume hides the banner once one is.
     */
    public final void loadBannerAd() {
        if (adHandler != null) {
            ObLogger.e(TAG, "onViewCreated: advertiseHandler ");
            adHandler.loadAdaptiveBanner(bannerAdView, this,
                    getString(R.string.banner_ad1), true,
                    true, false, null);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Dispatches by view id. The search icon follows the same rules as the keyboard search action:
     * an empty query or one equal to the current term starts no search, so tapping twice does not
     * reload.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.btnMoreApp) {
            if (id != R.id.btnback) {
                if (id == R.id.ic_search) {
                    ObLogger.e(TAG, "onClick:categoryName " + categoryName);
                    if (ActivityUtils.isValidContext(activity)) {
                        String text = searchInput.getText().toString().trim();
                        if (!text.isEmpty() && text.length() > 0) {
                            if (!text.equals(categoryName)) {
                                ActivityUtils3.hideKeyboard(activity);
                                categoryName = text;
                                applySearchQuery();
                            }
                        }
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            } else {
                finish();
            }
        } else {
            ObAdsManager.getInstance().showMoreApps(this);
        }
    }

    /**
     * All setup sits in one catch-all, so a failure part way through leaves the later fields unset
     * and their listeners unattached.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ObLogger.d(TAG, "onCreate: ");
        setContentView(R.layout.activity_home_featured_search);

        try {
            moreAppButton = (ImageView) findViewById(R.id.btnMoreApp);
            backButton = (ImageView) findViewById(R.id.btnback);
            searchInput = (EditText) findViewById(R.id.searchIP);
            scrollTopButton = findViewById(R.id.btnBottomTop);
            resultList = (RecyclerView) findViewById(R.id.listAllImgByCat);
            swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
            searchButton = (ImageView) findViewById(R.id.ic_search);
            clearButton = (ImageView) findViewById(R.id.imageViewClose);
            // Turns off the pull-to-refresh gesture; the spinner is still shown and hidden by code
            // while requests run.
            swipeRefresh.setEnabled(false);
            errorView = (RelativeLayout) findViewById(R.id.errorView);
            TextView textView1 = (TextView) findViewById(R.id.labelError);
            errorProgress = (ProgressBar) findViewById(R.id.errorProgressBar);
            // The error label is filled with the app name through the err_error_list format
            // string.
            textView1.setText(String.format(getString(R.string.err_error_list),
                    getString(com.karumi.dexter.R.string.app_name)));
            tagList = (RecyclerView) findViewById(R.id.listTag);
            popularTagsLabel = (TextView) findViewById(R.id.labelPopularTags);
            resultLabel = (TextView) findViewById(R.id.labelResult);
            bannerAdView = (FrameLayout) findViewById(R.id.bannerAdView);
            moreAppButton.setOnClickListener(this);
            backButton.setOnClickListener(this);
            searchButton.setOnClickListener(this);
            gson = new Gson();
            adHandler = AdsManager.getInstance();
            activity = this;
            // Snapshot that onResume later compares with the stored purchase state to detect a
            // change.
            isPurchased = AppPreferences.getInstance().isPurchased();
            if (!AppPreferences.getInstance().isPurchased()) {
                loadBannerAd();
            }
            clearButton.setVisibility(View.GONE);
            String subCategoryId = getString(R.string.sticker_sub_cat_id);
            Integer.parseInt(subCategoryId);
            // The error view doubles as the empty-results view; tapping it shows its progress bar
            // and reruns the current search from page 1.
            errorView.setOnClickListener(v -> {
                errorProgress.setVisibility(View.VISIBLE);
                applySearchQuery();
            });
            scrollTopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getResultList(HomeFeaturedSearchActivity.this).scrollToPosition(0);
                }
            });
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorStart),
                    ContextCompat.getColor(activity, R.color.colorAccent),
                    ContextCompat.getColor(activity, R.color.colorEnd));
            // Stays wired even though the gesture is off; it reruns the whole current search.
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    ObLogger.e(getLogTag(), "onRefresh: categoryName " + getCategoryName(HomeFeaturedSearchActivity.this));
                    triggerSearch(HomeFeaturedSearchActivity.this);
                }
            });
            // Keeps the cursor at the end of the text whenever the field is tapped.
            searchInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getSearchInput(HomeFeaturedSearchActivity.this).setSelection(getSearchInput(HomeFeaturedSearchActivity.this).getText().length());
                }
            });
            // Clearing the text fires the TextWatcher below, which sends the screen back to the
            // tag view.
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getSearchInput(HomeFeaturedSearchActivity.this).getText().length() > 0) {
                        getSearchInput(HomeFeaturedSearchActivity.this).getText().clear();
                        getClearButton(HomeFeaturedSearchActivity.this).setVisibility(View.GONE);
                    }
                }
            });
            // Shows the clear button only while the field holds text.
            searchInput.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0 && getSearchInput(HomeFeaturedSearchActivity.this).getText().length() > 0) {
                        getClearButton(HomeFeaturedSearchActivity.this).setVisibility(View.VISIBLE);
                    } else {
                        getClearButton(HomeFeaturedSearchActivity.this).setVisibility(View.GONE);
                    }
                }

                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                // Any edit hides the scroll-to-top button. Non-empty text only shows the clear
                // button and does not search. When the trimmed text becomes empty, the tag view
                // comes back and categoryName is reset, so searching the same term later is not
                // ignored as a repeat.
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    if (getScrollTopButton(HomeFeaturedSearchActivity.this).getVisibility() != View.GONE) {
                        getScrollTopButton(HomeFeaturedSearchActivity.this).setVisibility(View.GONE);
                    }
                    String trim = getSearchInput(HomeFeaturedSearchActivity.this).getText().toString().trim();
                    if (!trim.equals("") && !trim.isEmpty()) {
                        getClearButton(HomeFeaturedSearchActivity.this).setVisibility(View.VISIBLE);
                        return;
                    }
                    updateResultsVisibility(HomeFeaturedSearchActivity.this, true);
                    setCategoryName(HomeFeaturedSearchActivity.this, "");
                    getClearButton(HomeFeaturedSearchActivity.this).setVisibility(View.GONE);
                    getErrorView(HomeFeaturedSearchActivity.this).setVisibility(View.GONE);
                }
            });
            // Same rules as the search icon: an empty or repeated query starts no search.
            // Returning true consumes the search action; other actions return false, so the
            // editor's default handling still runs.
            searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    // 3 is the IME "search" action
                    if (i == 3) {
                        if (ActivityUtils.isValidContext(getActivityContext(HomeFeaturedSearchActivity.this))) {
                            String trim = getSearchInput(HomeFeaturedSearchActivity.this).getText().toString().trim();
                            if (!trim.isEmpty() && trim.length() > 0) {
                                if (!trim.equals(getCategoryName(HomeFeaturedSearchActivity.this))) {
                                    ActivityUtils3.hideKeyboard(getActivityContext(HomeFeaturedSearchActivity.this));
                                    setCategoryName(HomeFeaturedSearchActivity.this, trim);
                                    triggerSearch(HomeFeaturedSearchActivity.this);
                                }
                            } else {
                                getClearButton(HomeFeaturedSearchActivity.this).setVisibility(View.VISIBLE);
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });
            try {
                // repeat(-1) loops the pulse until onDestroy stops it; a failure here is caught on
                // its own so it does not abort the rest of setup.
                moreAppPulse = YoYo.with(Techniques.Pulse).duration(700).repeat(-1).playOn(moreAppButton);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // Builds the result list and adapter, then the tag chips, then shows the tag view,
            // since no search is active yet.
            initResultList();
            setupTagList();
            setResultsVisible(true);
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
    }

    /**
     * Stops the endless pulse, then detaches adapters, drops view references and empties the
     * lists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ObLogger.d(TAG, "onDestroy: ");
        if (moreAppPulse != null) {
            moreAppPulse.stop();
            moreAppPulse = null;
        }
        ActivityUtils.release();
        releaseViews();
        releaseResources();
    }

    /**
     * Called by the adapter for another page. The null loading row is appended in a post, so it
     * lands after the current work on the UI thread. With loadMore true the request is sent at
     * once, and clearLoadingState removes the null row when the response or finishLoadingSamples
     * runs. With loadMore false a second post removes that row again; posts run in order, so the
     * add always comes first.
     */
    @Override
    public void onLoadMore(int page, Boolean loadMore) {
        resultList.post(new Runnable() {
            @Override
            public void run() {
                try {
                    HomeFeaturedSearchActivity.getSampleList(HomeFeaturedSearchActivity.this).add(null);
                    HomeFeaturedSearchActivity.getAdapter(HomeFeaturedSearchActivity.this).notifyItemInserted(HomeFeaturedSearchActivity.getSampleList(HomeFeaturedSearchActivity.this).size() - 1);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        });
        if (loadMore) {
            ObLogger.d(TAG, "Load More -> ");
            // showLoading is false, so paging relies on the in-list loading row rather than the
            // pull spinner, except on a first page into an empty list.
            fetchSamplesBySearch(page, Boolean.FALSE);
            return;
        }
        // With loadMore false only the loading row is added and removed; no request goes out.
        ObLogger.e(TAG, "Do nothing");
        resultList.post(new Runnable() {
            @Override
            public void run() {
                try {
                    HomeFeaturedSearchActivity.getSampleList(HomeFeaturedSearchActivity.this).remove(HomeFeaturedSearchActivity.getSampleList(HomeFeaturedSearchActivity.this).size() - 1);
                    HomeFeaturedSearchActivity.getAdapter(HomeFeaturedSearchActivity.this).notifyItemRemoved(HomeFeaturedSearchActivity.getSampleList(HomeFeaturedSearchActivity.this).size());
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        });
    }

    /**
     * Writing categoryName back into the field fires the TextWatcher: an empty term switches to
     * the tag view and hides the error view.
     */
    @Override
    public void onResume() {
        super.onResume();
        ObLogger.d(TAG, "onResume: ");
        if (AppPreferences.getInstance().isPurchased()) {
            hideAdBanner();
        }
        searchInput.setText(categoryName);

        EditText editText = searchInput;
        editText.setSelection(editText.getText().length());
        ObLogger.e(TAG, "onResume: :)  isPurchase : " + this.isPurchased + " CheckIsPurchase : " + AppPreferences.getInstance().isPurchased());
        // A changed purchase state updates the snapshot and rebinds every result row.
        if (AppPreferences.getInstance().isPurchased() != this.isPurchased) {
            this.isPurchased = AppPreferences.getInstance().isPurchased();
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Detaches both RecyclerView adapters before dropping the references; only the back button has
     * its click listener removed.
     */
    public final void releaseViews() {
        if (moreAppButton != null) {
            moreAppButton = null;
        }
        if (scrollTopButton != null) {
            scrollTopButton = null;
        }
        if (searchInput != null) {
            searchInput = null;
        }
        ImageView imageView = backButton;
        if (imageView != null) {
            imageView.setOnClickListener(null);
            backButton = null;
        }
        if (resultList != null) {
            resultList.setAdapter(null);
            resultList = null;
        }
        if (tagList != null) {
            tagList.setAdapter(null);
            tagList = null;
        }
        if (adapter != null) {
            adapter = null;
        }
        if (tagAdapter != null) {
            tagAdapter = null;
        }
    }

    /**
     * Empties the lists and nulls TAG and adHandler. TAG is static, so this changes getLogTag for
     * every instance.
     */
    public final void releaseResources() {
        if (TAG != null) {
            TAG = null;
        }
        if (adHandler != null) {
            adHandler = null;
        }
        ArrayList<SampleJson> arrayList = sampleList;
        if (arrayList != null) {
            arrayList.clear();
        }
        ArrayList<String> arrayList2 = cachedNames;
        if (arrayList2 != null) {
            arrayList2.clear();
        }
        ArrayList<String> arrayList3 = extraNames;
        if (arrayList3 != null) {
            arrayList3.clear();
        }
        ArrayList<String> arrayList4 = tagNames;
        if (arrayList4 != null) {
            arrayList4.clear();
        }
    }

    /**
     * Shows nothing unless the activity is still valid and both strings are non-null and
     * non-empty.
     */
    public final void showMessage(String message, String message2) {
        if (ActivityUtils.isValidContext(activity) && message != null && !message.isEmpty() && message2 != null && !message2.isEmpty()) {
            ActivityUtils.showMessage(activity, message, message2);
        }
    }

    /**
     * With any item in sampleList this only hides the error view. With an empty or null list it
     * shows the error view as the empty state, with its progress bar hidden until the user taps to
     * retry.
     */
    public final void showEmptyState() {
        ArrayList<SampleJson> arrayList = sampleList;
        if (arrayList != null && arrayList.size() != 0) {
            hideErrorView();
            return;
        }
        RelativeLayout relativeLayout = errorView;
        if (relativeLayout != null && errorProgress != null) {
            relativeLayout.setVisibility(View.VISIBLE);
            errorProgress.setVisibility(View.GONE);
        }
    }

    public final void hideErrorView() {
        RelativeLayout relativeLayout = errorView;
        if (relativeLayout != null && errorProgress != null) {
            relativeLayout.setVisibility(View.GONE);
            errorProgress.setVisibility(View.GONE);
        }
    }

    /**
     * The more-apps button goes INVISIBLE and so keeps its space in the layout, while the banner
     * frame goes GONE.
     */
    public final void hideAdBanner() {
        ImageView imageView = moreAppButton;
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        FrameLayout frameLayout = bannerAdView;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Gets a guest session token by posting an empty JSON body, with caching off and one retry,
     * then repeats fetchSamplesBySearch with the same page and flag. A missing or empty token ends
     * loading with the empty state instead.
     */
    public final void requestGuestLogin(final int page, final Boolean loadMore) {
        ObLogger.e(TAG, "API_TO_CALL: " + AppConstants.GUEST_LOGIN_URL + "\nRequest:{}");
        Request request = new GsonRequest(Request.Method.POST, AppConstants.GUEST_LOGIN_URL, "{}", ApiResponse.class, null, new Response.Listener<ApiResponse>() {
            @Override
            public void onResponse(ApiResponse response) {
                if (ActivityUtils.isValidContext(activity)) {
                    if (response != null && response.getResponse() != null && response.getResponse().getSessionToken() != null) {
                        String sessionToken = response.getResponse().getSessionToken();
                        ObLogger.e(TAG, "doGuestLoginRequest Response Token received");
                        if (sessionToken == null || sessionToken.length() <= 0) {
                            hideRefreshing();
                            showEmptyState();
                            return;
                        } else {
                            // The token is stored before the repeat, so fetchSamplesBySearch goes
                            // straight to the search request rather than back here.
                            AppPreferences.getInstance().setSessionToken(response.getResponse().getSessionToken());
                            fetchSamplesBySearch(page, loadMore);
                            return;
                        }
                    }
                    hideRefreshing();
                    showEmptyState();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ObLogger.d(getLogTag(), "doGuestLoginRequest Response:" + volleyError.getMessage());
                // On failure the loading row is cleared, finishLoadingSamples appends the page
                // indicator row and the no-internet message is shown.
                if (ActivityUtils.isValidContext(HomeFeaturedSearchActivity.this)) {
                    NetworkUtils.getErrorMessage(volleyError);
                    hideErrorState(HomeFeaturedSearchActivity.this);
                    loadSamplesOnPage(HomeFeaturedSearchActivity.this, page, true);
                    HomeFeaturedSearchActivity searchActivity = HomeFeaturedSearchActivity.this;
                    showErrorMessage(searchActivity, searchActivity.getString(R.string.err_no_internet_templates), "Error");
                }
            }
        });
        if (ActivityUtils.isValidContext(activity)) {
            request.setShouldCache(false);
            // DefaultRetryPolicy(timeout, 1, backoff) allows a single retry after the first
            // attempt times out.
            request.setRetryPolicy(new DefaultRetryPolicy(AppConstants.TIMEOUT.intValue(), 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            TaggedHolder.getInstance(activity).addToRequestQueue(request);
        }
    }

    /**
     * Requests one page of results for categoryName; num is the 1-based page and showLoading
     * forces the pull spinner. Without a stored token it detours through requestGuestLogin, which
     * calls back here. While the request is in flight the adapter is told no more data is
     * available; the response sets this back to true only when the server reports a next page.
     */
    public final void fetchSamplesBySearch(final Integer num, final Boolean showLoading) {
        ObLogger.e(TAG, "getAllSampleBySearch: " + num);
        // Clears any leftover page indicator first, so a new load never leaves two at the end of
        // the list.
        removePageIndicator();
        // The spinner also shows for a first page into an empty list, even when showLoading is
        // false.
        if (showLoading || (num == 1 && sampleList.size() == 0)) {
            showRefreshing();
        }
        String token = AppPreferences.getInstance().getSessionToken();
        if (token == null || token.length() == 0) {
            requestGuestLogin(num, showLoading);
            return;
        }
        // Fixed request fields: the sub-category comes from the sticker_sub_cat_id string
        // resource, which must parse as an integer, along with platform 1 and 10 items per page.
        final CatalogQuery searchTemplateRequest = new CatalogQuery();
        searchTemplateRequest.setSubCategoryId(Integer.valueOf(getString(R.string.sticker_sub_cat_id)));
        searchTemplateRequest.setPlatform(1);
        searchTemplateRequest.setSearchCategory(categoryName);
        searchTemplateRequest.setPage(num);
        searchTemplateRequest.setItemCount(10);
        final String json = gson.toJson(searchTemplateRequest, CatalogQuery.class);
        SampleTemplateAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.setMoreDataAvailable(Boolean.FALSE);
        }
        ObLogger.e(TAG, "TOKEN: available");
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", "Bearer " + token);
        ObLogger.e(TAG, "API_TO_CALL: " + AppConstants.SEARCH_TEMPLATE_URL + "\tRequest: \n" + json);
        CachedGsonRequest request = new CachedGsonRequest(Request.Method.POST, AppConstants.SEARCH_TEMPLATE_URL, json, SearchTemplateResponse.class, hashMap, new Response.Listener<SearchTemplateResponse>() {
            @Override
            public void onResponse(SearchTemplateResponse response) {
                clearLoadingState();
                removePageIndicator();
                hideErrorView();
                // Drops stale responses. Example: the user searches Food, then Music before Food
                // returns; the Food request's term no longer equals categoryName, so its rows are
                // not added. The loading and error rows above are cleared either way.
                if (!ActivityUtils.isValidContext(activity) || !searchTemplateRequest.getSearchCategory().equals(categoryName)) {
                    ObLogger.d(TAG, "Activity Getting Null. ");
                } else if (response != null && response.getSearchDataResponse() != null && response.getSearchDataResponse().getIsNextPage() != null && response.getCode() != null) {
                    // A valid response with no results goes through finishLoadingSamples: the
                    // empty state on page 1, and a page indicator when the server reports a next
                    // page.
                    if (response.getSearchDataResponse().getResult() == null || response.getSearchDataResponse().getResult().size() <= 0) {
                        finishLoadingSamples(num, response.getSearchDataResponse().getIsNextPage());
                    } else {
                        adapter.setLoaded();
                        // Ads are interleaved and templates already listed are dropped before the
                        // page is added.
                        ArrayList<SampleJson> pageWithAds = buildPageWithAds(response.getSearchDataResponse().getResult());
                        if (num == 1) {
                            if (pageWithAds.size() > 0) {
                                ObLogger.e(TAG, "First Page Load : " + pageWithAds.size());
                                if (response.getCode() == 200) {
                                    logSearchEvent(categoryName, "success");
                                }
                                // Code 200 logs the search as a success. Code 427 with a message
                                // logs it as failed and puts a message row (id -20) ahead of the
                                // first page's results.
                                if (response.getCode() == 427 && !response.getMessage().isEmpty()) {
                                    logSearchEvent(categoryName, "failed");
                                    sampleList.add(new SampleJson(response.getMessage(), Integer.valueOf(-20)));
                                }
                                sampleList.addAll(pageWithAds);
                                int itemCount = adapter.getItemCount();
                                adapter.notifyItemInserted(itemCount);
                            } else {
                                ObLogger.e(TAG, "Offline Page Load. ");
                                finishLoadingSamples(num, response.getSearchDataResponse().getIsNextPage());
                            }
                        } else {
                            sampleList.addAll(pageWithAds);
                            int itemCount2 = adapter.getItemCount();
                            adapter.notifyItemInserted(itemCount2);
                        }
                    }
                    // Pagination state: with a next page, the adapter's next page becomes num + 1,
                    // so after page 2 it will ask for page 3.
                    if (adapter != null) {
                        if (response.getSearchDataResponse().getIsNextPage()) {
                            ObLogger.e(TAG, "Has more data");
                            adapter.setPageNumber(num + 1);
                            adapter.setMoreDataAvailable(Boolean.TRUE);
                            return;
                        }
                        adapter.setMoreDataAvailable(Boolean.FALSE);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (ActivityUtils.isValidContext(activity)) {
                    // Handling by status code: 400 asks for a new guest token, which reruns this
                    // page, and still falls through to the message and page indicator. 401 stores
                    // the replacement token from the error and retries quietly, or returns with
                    // the list unchanged if none came. Any other code shows the error's own
                    // message.
                    if (volleyError instanceof VolleyRequestError) {
                        VolleyRequestError customError = (VolleyRequestError) volleyError;
                        ObLogger.d(TAG, "Status Code:" + customError.getCode());
                        int code = customError.getCode();
                        if (code != 400) {
                            if (code == 401) {
                                // the new session token comes back in the error cause
                                String errCause = customError.getErrCause();
                                if (errCause != null && !errCause.isEmpty()) {
                                    AppPreferences.getInstance().setSessionToken(errCause);
                                    fetchSamplesBySearch(num, showLoading);
                                    return;
                                }
                                return;
                            }
                        } else {
                            requestGuestLogin(num, showLoading);
                        }
                        ObLogger.d(TAG, "getAllSample Response:" + customError.getMessage());
                        showMessage(volleyError.getMessage(), "Error");
                        // Passing true appends the page indicator row once the loading row is
                        // cleared.
                        finishLoadingSamples(num, true);
                        return;
                    }
                    String errorMessage = NetworkUtils.getErrorMessage(volleyError);
                    ObLogger.d(TAG, "getAllSample Response:" + errorMessage);
                    // Errors of any other type get the generic no-internet text.
                    showMessage(getString(R.string.err_no_internet_templates), "Error");
                    finishLoadingSamples(num, true);
                }
            }
        });
        if (ActivityUtils.isValidContext(activity)) {
            request.putParam("api_name", AppConstants.SEARCH_TEMPLATE_URL);
            request.putParam("request_json", json);
            request.setShouldCache(true);
            // The request is cacheable, but any cache entry for this key is first soft-expired
            // (fullExpire false), so Volley treats it as needing a refresh from the network.
            TaggedHolder.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(request.getCacheKey(), false);
            request.setRetryPolicy(new DefaultRetryPolicy(AppConstants.TIMEOUT.intValue(), 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            TaggedHolder.getInstance(activity.getApplicationContext()).addToRequestQueue(request);
        }
    }

    /**
     * Ends a load that added no rows: stops the spinner, removes the loading row and the old page
     * indicator, shows the empty state on page 1 when nothing is listed, and appends a fresh
     * indicator when z is true. Example: a timeout on page 3 keeps pages 1 and 2 and ends the list
     * with a -11 row.
     */
    public final void finishLoadingSamples(int i, boolean z) {
        clearLoadingState();
        removePageIndicator();
        if (i == 1) {
            ArrayList<SampleJson> arrayList = sampleList;
            if (arrayList == null || arrayList.size() == 0) {
                ArrayList<SampleJson> arrayList2 = new ArrayList<>();
                if (arrayList2.size() > 0) {
                    sampleList.addAll(arrayList2);
                    adapter.notifyItemInserted(adapter.getItemCount());
                } else {
                    showEmptyState();
                }
            }
        }
        if (z) {
            appendLoadingIndicator();
        }
    }

    // the page indicator is an item with json id -11
    public final void removePageIndicator() {
        try {
            // The indicator is looked for in the last position, then in the second-to-last, where
            // it sits when a null loading row was appended after it. Each call removes at most one
            // indicator.
            if (sampleList.size() > 0 && sampleList.get(sampleList.size() - 1) != null && sampleList.get(sampleList.size() - 1).getJsonId() != null && sampleList.get(sampleList.size() - 1).getJsonId().intValue() == -11) {
                sampleList.remove(sampleList.size() - 1);
                // After removing the last item, its old index equals the new size.
                adapter.notifyItemRemoved(sampleList.size());
                ObLogger.d(TAG, "Remove Page Indicator from last position.");
            } else if (sampleList.size() > 1 && sampleList.get(sampleList.size() - 2) != null && sampleList.get(sampleList.size() - 2).getJsonId() != null && sampleList.get(sampleList.size() - 2).getJsonId().intValue() == -11) {
                sampleList.remove(sampleList.size() - 2);
                // After removing index size - 2, the removed position equals the new size - 1.
                adapter.notifyItemRemoved(sampleList.size() - 1);
                ObLogger.d(TAG, "Remove Page Indicator from second last position.");
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    /**
     * Stops the spinner and removes the null loading row added by onLoadMore, but only when it is
     * the last item.
     */
    public final void clearLoadingState() {
        hideRefreshing();
        if (sampleList.size() > 0 && sampleList.get(sampleList.size() - 1) == null) {
            try {
                sampleList.remove(sampleList.size() - 1);
                adapter.notifyItemRemoved(sampleList.size());
                ObLogger.d(TAG, "Remove Page Indicator.");
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Marks the adapter's load as finished, then, in a post that runs after the pending list
     * changes, appends one page indicator. An empty list also gets one, so even a failed first
     * page ends with it; a list already ending in an indicator or in a null loading row gets none.
     */
    public final void appendLoadingIndicator() {
        adapter.setLoaded();
        resultList.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (sampleList.size() == 0 || (sampleList.get(sampleList.size() - 1) != null && sampleList.get(sampleList.size() - 1).getJsonId().intValue() != -11)) {
                        sampleList.add(new SampleJson(-11));
                        adapter.notifyItemInserted(sampleList.size() - 1);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        });
    }

    // Inserts native ad placeholders (json id -22) every six items and drops samples already listed
    public final ArrayList<SampleJson> buildPageWithAds(ArrayList<SampleJson> arrayList) {
        ArrayList<SampleJson> arrayList2 = new ArrayList<>();
        int i = -22;
        // First page, list empty: the ad count restarts and ads go at nativeAdStartPos and every
        // sixth index after it. The list grows with each insert, so later positions count the ads
        // too. Example: 10 results get ads at 3 and 9 (size 12, totalNativeAds 2); the next try,
        // 15, is past the end.
        if (sampleList.size() == 0) {
            totalNativeAds = 0;
            arrayList2.clear();
            arrayList2.addAll(arrayList);
            if (3 < arrayList2.size()) {
                for (int nativeAdStartPos = this.nativeAdStartPos; nativeAdStartPos < arrayList2.size(); nativeAdStartPos += 6) {
                    arrayList2.add(nativeAdStartPos, new SampleJson(Integer.valueOf(i)));
                    totalNativeAds++;
                }
            } else if (arrayList2.size() > 0) {
                nativeAdStartPos = 3;
                for (int nativeAdStartPos2 = 3; nativeAdStartPos2 <= arrayList2.size(); nativeAdStartPos2 += 6) {
                    arrayList2.add(nativeAdStartPos2, new SampleJson(Integer.valueOf(i)));
                    totalNativeAds++;
                }
            }
        } else if (arrayList != null && arrayList.size() != 0) {
            for (SampleJson sample : arrayList) {
                int jsonId = sample.getJsonId();
                boolean z = false;
                for (SampleJson existing : sampleList) {
                    if (existing != null && existing.getJsonId() != null && existing.getJsonId().intValue() == jsonId) {
                        z = true;
                    }
                }
                if (!z) {
                    ObLogger.e(TAG, " updated totalNativeAds Before: " + totalNativeAds);
                    // Index of the row just before the next ad: 6 * (totalNativeAds - 1) +
                    // nativeAdStartPos + 5. With 2 ads and start 3 this is 14. With 12 rows
                    // listed, the current position runs 11, 12, 13, 14 as new samples go in, so
                    // the ad is added before the fourth new sample and lands at index 15, six
                    // after the ad at 9.
                    int i3 = (totalNativeAds - 1) * 5 + (totalNativeAds - 1) + (nativeAdStartPos + 5);
                    ObLogger.e(TAG, "nextNativeAdPos: " + i3);
                    if (sampleList != null) {
                        int size = (sampleList.size() - 1) + arrayList2.size();
                        ObLogger.e(TAG, "currantPos : " + size + " sampleJsonList : " + sampleList.size() + " tempList : " + arrayList2.size());
                        if (size == i3) {
                            ObLogger.e(TAG, "nextNativeAdPos Found: " + i3);
                            arrayList2.add(new SampleJson(Integer.valueOf(i)));
                            totalNativeAds++;
                            ObLogger.e(TAG, " updated totalNativeAds After: " + totalNativeAds);
                        }
                    }
                    arrayList2.add(sample);
                }
            }
        }
        return arrayList2;
    }

    /**
     * Runs the term in categoryName from scratch, so callers set categoryName first. It writes the
     * term into the field, firing the TextWatcher, then empties and redraws the list. An empty
     * term shows the tag view; otherwise the results area is shown and page 1 is requested with
     * the spinner.
     */
    public final void applySearchQuery() {
        searchInput.setText(categoryName);
        EditText editText = searchInput;
        editText.setSelection(editText.getText().length());
        sampleList.clear();
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        String obj = searchInput.getText().toString().trim();
        if (obj.equals("") || obj.isEmpty()) {
            setResultsVisible(true);
            searchInput.setText("");
        } else {
            setResultsVisible(false);
            fetchSamplesBySearch(1, Boolean.TRUE);
        }
        EditText editText2 = searchInput;
        editText2.setSelection(editText2.getText().length());
    }

    /**
     * Fills the tag chips from a fixed list of 15 names; tapping one makes it the search term and
     * runs the search.
     */
    public final void setupTagList() {
        if (ActivityUtils.isValidContext(activity)) {
            popularTagsLabel.setVisibility(View.VISIBLE);
            tagList.setVisibility(View.VISIBLE);
            tagNames.clear();
            tagNames.add("Presentation");
            tagNames.add("Advertising");
            tagNames.add("Invitation");
            tagNames.add("Products");
            tagNames.add("Event");
            tagNames.add("Fashion");
            tagNames.add("Fitness");
            tagNames.add("Food");
            tagNames.add("Tutorial");
            tagNames.add("Services");
            tagNames.add("Festivals");
            tagNames.add("Music");
            tagNames.add("Technology");
            tagNames.add("Healthcare");
            tagNames.add("Vehicle");
            tagAdapter = new TagAdapter(activity, tagNames);
            tagAdapter.setOnItemClickListener(new ItemClickListener4() {
                public void onItemClick(int i, int i2) {
                }

                public void onItemChecked(int i, Boolean bool) {
                }

                public void onItemClick(int i) {
                }

                public void onItemClick(int i, String str) {
                    ObLogger.e(getLogTag(), "onItemClick: position " + i);
                    // Unlike a typed search, a tag tap runs even when it equals the current term.
                    setCategoryName(HomeFeaturedSearchActivity.this, str);
                    getSearchInput(HomeFeaturedSearchActivity.this).setText(getCategoryName(HomeFeaturedSearchActivity.this));
                    getSearchInput(HomeFeaturedSearchActivity.this).setSelection(getSearchInput(HomeFeaturedSearchActivity.this).getText().length());
                    ActivityUtils3.hideKeyboard(HomeFeaturedSearchActivity.this);
                    triggerSearch(HomeFeaturedSearchActivity.this);
                }

                public void onItemClick(View view, int i) {
                }

                public void onItemClick(int i, Object obj) {
                }
            });
            // In the flexbox library, direction 0 is row and wrap 1 is wrap, so the chips are laid
            // out in rows that wrap onto new lines.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
            flexboxLayoutManager.setFlexDirection(0);
            flexboxLayoutManager.setFlexWrap(1);
            tagList.setLayoutManager(flexboxLayoutManager);
            tagList.setAdapter(tagAdapter);
        }
    }

    /**
     * true shows the tag chips and hides the results area; false does the opposite. Nothing
     * changes if the tag list or its label is missing.
     */
    public final void setResultsVisible(boolean z) {
        TextView textView;
        RecyclerView recyclerView = tagList;
        if (recyclerView != null && (textView = popularTagsLabel) != null) {
            if (z) {
                textView.setVisibility(View.VISIBLE);
                tagList.setVisibility(View.VISIBLE);
                resultLabel.setVisibility(View.GONE);
                resultList.setVisibility(View.GONE);
                swipeRefresh.setVisibility(View.GONE);
                return;
            }
            textView.setVisibility(View.GONE);
            tagList.setVisibility(View.GONE);
            resultLabel.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.VISIBLE);
            swipeRefresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the vertical result list around sampleList; the activity itself adds and removes rows
     * in sampleList and then notifies this adapter.
     */
    public final void initResultList() {
        sampleList.clear();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        resultList.setLayoutManager(linearLayoutManager);
        adapter = new SampleTemplateAdapter(activity, resultList, new GlideImageLoader(activity.getApplicationContext()), sampleList);
        resultList.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener4() {
            public void onItemClick(int i, int i2) {
            }

            @Override
            public void onItemChecked(int i, Boolean bool) {
            }

            @Override
            public void onItemClick(int i) {
            }

            @Override
            public void onItemClick(int i, Object obj) {
                try {
                    if (obj != null && (obj instanceof SampleJson)) {
                        ObLogger.e(getLogTag(), "Card Click -> " + obj.toString());
                        SampleJson sample = (SampleJson) obj;
                        if (sample != null) {
                            setSelectedTemplate(HomeFeaturedSearchActivity.this, sample);
                            // is_pro for analytics is the inverse of isFree: isFree 1 gives 0, and
                            // any other value gives 1.
                            int i2 = getSelectedTemplate(HomeFeaturedSearchActivity.this).getIsFree().intValue() == 1 ? 0 : 1;
                            reportTemplateClick(HomeFeaturedSearchActivity.this, getSelectedTemplate(HomeFeaturedSearchActivity.this), i2);
                            gotoEditScreen();
                        } else {
                            ObLogger.d(getLogTag(), "Selected Json is null");
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }

            @Override
            public void onItemClick(int i, String str) {
            }

            @Override
            public void onItemClick(View view, int i) {
            }
        });

        adapter.setListScrollListener(new ListScrollListener() {
            @Override
            public void showScrollTopButton(boolean z) {
                if (z) {
                    if (getScrollTopButton(HomeFeaturedSearchActivity.this).getVisibility() != View.VISIBLE) {
                        getScrollTopButton(HomeFeaturedSearchActivity.this).setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                if (getScrollTopButton(HomeFeaturedSearchActivity.this).getVisibility() != View.GONE) {
                    getScrollTopButton(HomeFeaturedSearchActivity.this).setVisibility(View.GONE);
                }
            }

            // The adapter reports a tap on the page indicator along with a page number. The last
            // row, expected to be that indicator, is removed and the page is requested through
            // onLoadMore.
            @Override
            public void onPageAppendClick(int i) {
                ObLogger.e(getLogTag(), "onPageAppendClick : " + i);
                getResultList(HomeFeaturedSearchActivity.this).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ObLogger.e(getLogTag(), "List Size : " + getSampleList(HomeFeaturedSearchActivity.this).size());
                            getSampleList(HomeFeaturedSearchActivity.this).remove(getSampleList(HomeFeaturedSearchActivity.this).size() - 1);
                            getAdapter(HomeFeaturedSearchActivity.this).notifyItemRemoved(getSampleList(HomeFeaturedSearchActivity.this).size());
                            onLoadMore(i, Boolean.TRUE);
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                });
            }
        });
        // The adapter calls this activity's onLoadMore when it needs another page.
        adapter.setLoadMoreListener(this);
    }

    /**
     * Offline templates (isOffline 1) send their whole JSON with json id 0 and is_free 1. Other
     * templates send only their json id, an empty JSON string and their real isFree value.
     */
    public void gotoEditScreen() {
        ObLogger.e(TAG, "gotoEditScreen: search");
        SampleJson y = selectedTemplate;
        if (y != null) {
            if (y.getIsOffline().intValue() == 1) {
                openEditScreen(1, 0, gson.toJson(selectedTemplate, SampleJson.class), selectedTemplate.getSampleImg(), selectedTemplate.getWidth(), selectedTemplate.getHeight(), selectedTemplate.getVideoFile(), selectedTemplate.getZipFile(), 1);
                return;
            }
            ObLogger.d(TAG, "Download json from Server");
            openEditScreen(0, selectedTemplate.getJsonId(), "", selectedTemplate.getSampleImg(), selectedTemplate.getWidth(), selectedTemplate.getHeight(), selectedTemplate.getVideoFile(), selectedTemplate.getZipFile(), selectedTemplate.getIsFree());
            return;
        }
        ObLogger.d(TAG, "Selected item json object getting null");
    }

    /**
     * The parameters map in order to the extras is_offline, json_id, json_obj, sample_img,
     * sample_width, sample_height, sample_video_file, sample_zip_file and is_free, and the
     * screen's orientation is added to them.
     */
    public void openEditScreen(int i, int i2, String str, String str2, float f, float f2, String str3, String str4, int i3) {
        ObLogger.d(TAG, "is_offline : " + i);
        ObLogger.d(TAG, "json_id : " + i2);
        ObLogger.d(TAG, "jsonListObj : " + str);
        ObLogger.d(TAG, "sample_img : " + str2);
        ObLogger.d(TAG, "sample_width : " + f);
        ObLogger.d(TAG, "sample_height : " + f2);
        ObLogger.d(TAG, "sample_video_zipfile : " + str3);
        ObLogger.d(TAG, "sample_resource_zipfile : " + str4);
        ObLogger.d(TAG, "isFree : " + i3);
        try {
            if (ActivityUtils.isValidContext(activity)) {
                Intent intent = new Intent(activity, EditActivity.class);
                intent.putExtra("orientation", orientation);
                intent.putExtra("is_offline", i);
                intent.putExtra("json_id", i2);
                intent.putExtra("json_obj", str);
                intent.putExtra("sample_img", str2);
                intent.putExtra("sample_width", f);
                intent.putExtra("sample_height", f2);
                intent.putExtra("sample_video_file", str3);
                intent.putExtra("sample_zip_file", str4);
                intent.putExtra("is_free", i3);
                startActivity(intent);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Logs an analytics event named template_search_ plus the outcome, such as
     * template_search_success, with the search text.
     */
    public final void logSearchEvent(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString("search_text", str);
        String str3 = "template_search_" + str2;
        ObLogger.d(TAG, " EVENT_NAME " + str3);
        ObLogger.e(TAG, " SEARCH_TEXT " + str);
        TaggedHolder.getDefault().logAnalyticsEvent(str3, bundle);
    }

    /**
     * Sent only when the field, the sample, its json id and its image are all present. The
     * category id is always "0", and the category name is the current field text rather than
     * categoryName.
     */
    public final void sendTemplateClickEvent(SampleJson sample, int i) {
        if (searchInput != null && sample != null && sample.getJsonId() != null && sample.getSampleImg() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("template_id", String.valueOf(sample.getJsonId()));
            bundle.putString("template_image", FileUtils2.getFileName(sample.getSampleImg()));
            bundle.putInt("is_pro", i);
            bundle.putString("category_id", String.valueOf(0));
            bundle.putString("category_name", searchInput.getText().toString().trim());
            bundle.putString("template_click_from", "search_templates");
            ObLogger.d(TAG, " EVENT_NAME " + "template_click");
            ObLogger.e(TAG, " TEMPLATE_ID " + sample.getJsonId());
            ObLogger.e(TAG, " TEMPLATE_IMAGE " + FileUtils2.getFileName(sample.getSampleImg()));
            ObLogger.e(TAG, " IS_PRO " + i);
            ObLogger.e(TAG, " CATEGORY_ID " + String.valueOf(0));
            ObLogger.e(TAG, " CATEGORY_NAME " + searchInput.getText().toString().trim());
            ObLogger.e(TAG, " TEMPLATE_CLICK_FROM search_templates");
            TaggedHolder.getDefault().logAnalyticsEvent("template_click", bundle);
        }
    }

    /**
     * The static accessors below let the anonymous listeners reach this activity's fields and
     * methods by taking the activity as an argument.
     */
    public static String getLogTag() {
        return TAG;
    }

    public static Activity getActivityContext(HomeFeaturedSearchActivity homeFeaturedSearchActivity) {
        return homeFeaturedSearchActivity.activity;
    }


    public static RecyclerView getResultList(HomeFeaturedSearchActivity homeFeaturedSearchActivity) {
        return homeFeaturedSearchActivity.resultList;
    }


    public static ArrayList getSampleList(HomeFeaturedSearchActivity homeFeaturedSearchActivity) {
        return homeFeaturedSearchActivity.sampleList;
    }


    public static SampleTemplateAdapter getAdapter(HomeFeaturedSearchActivity homeFeaturedSearchActivity) {
        return homeFeaturedSearchActivity.adapter;
    }


    public static String getCategoryName(HomeFeaturedSearchActivity homeFeaturedSearchActivity) {
        return homeFeaturedSearchActivity.categoryName;
    }


    public static EditText getSearchInput(HomeFeaturedSearchActivity homeFeaturedSearchActivity) {
        return homeFeaturedSearchActivity.searchInput;
    }


    /**
     * Returns the value it stores, so it can be used inline.
     */
    public static String setCategoryName(HomeFeaturedSearchActivity homeFeaturedSearchActivity, String str) {
        homeFeaturedSearchActivity.categoryName = str;
        return str;
    }


    public static ImageView getClearButton(HomeFeaturedSearchActivity homeFeaturedSearchActivity) {
        return homeFeaturedSearchActivity.clearButton;
    }


    public static RelativeLayout getErrorView(HomeFeaturedSearchActivity homeFeaturedSearchActivity) {
        return homeFeaturedSearchActivity.errorView;
    }


    public static ImageView getScrollTopButton(HomeFeaturedSearchActivity homeFeaturedSearchActivity) {
        return homeFeaturedSearchActivity.scrollTopButton;
    }

    public static SampleJson getSelectedTemplate(HomeFeaturedSearchActivity homeFeaturedSearchActivity) {
        return homeFeaturedSearchActivity.selectedTemplate;
    }

    public static SampleJson setSelectedTemplate(HomeFeaturedSearchActivity homeFeaturedSearchActivity, SampleJson y) {
        homeFeaturedSearchActivity.selectedTemplate = y;
        return y;
    }

    public static void reportTemplateClick(HomeFeaturedSearchActivity homeFeaturedSearchActivity, SampleJson y, int i) {
        homeFeaturedSearchActivity.sendTemplateClickEvent(y, i);
    }

    /**
     * Forwards to applySearchQuery, so categoryName must already hold the term to search.
     */
    public static void triggerSearch(HomeFeaturedSearchActivity homeFeaturedSearchActivity) {
        homeFeaturedSearchActivity.applySearchQuery();
    }

    public static void hideErrorState(HomeFeaturedSearchActivity homeFeaturedSearchActivity) {
        homeFeaturedSearchActivity.hideErrorView();
    }

    /**
     * Forwards to finishLoadingSamples, which requests nothing; it only ends a load and may append
     * the page indicator.
     */
    public static void loadSamplesOnPage(HomeFeaturedSearchActivity homeFeaturedSearchActivity, int i, boolean z) {
        homeFeaturedSearchActivity.finishLoadingSamples(i, z);
    }

    public static void showErrorMessage(HomeFeaturedSearchActivity homeFeaturedSearchActivity, String str, String str2) {
        homeFeaturedSearchActivity.showMessage(str, str2);
    }

    public static void updateResultsVisibility(HomeFeaturedSearchActivity homeFeaturedSearchActivity, boolean z) {
        homeFeaturedSearchActivity.setResultsVisible(z);
    }
}
