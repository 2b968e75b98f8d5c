/*
 * Shows a horizontal row of template categories above a vertical, paged list of templates, and
 * fetches each page from a catalog, industry or default endpoint through a shared request queue.
 * onCreate builds the helpers, onCreateView binds the views, and onViewCreated wires both adapters
 * before populateCategories fills the category row and showIndustryPromptIfNeeded either starts a
 * load or asks the user for industries. Tapping a category clears templateList and requests page
 * 1, and scrolling requests later pages through onLoadMore. Response and error listeners receive
 * this fragment and call back into the static helpers such as filterNewTemplates and
 * onTemplatesLoaded. templateList and categoryList are shared with their adapters, so each change
 * to them is followed by a notify call.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.digitalmarketing.slideshowmaker.R;
import com.google.gson.Gson;
import com.ui.activity.EditActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the load-more listener for the template adapter and as the click listener for the
 * category adapter; only onItemClick(int, Object) has a body among the click callbacks.
 */
public class CategoryFragment2 extends BaseProgressFragment implements OnLoadMoreListener, ItemClickListener4 {
    /**
     * Set to the most recently attached fragment in onAttach, so code elsewhere can reach the live
     * fragment through this static field.
     */
    public static CategoryFragment2 instance;
    /**
     * When true, onResume rebuilds the category row, and populateCategories then switches the
     * selection to the For You entry and clears the flag.
     */
    public boolean needsReload;
    public Activity activity;
    public RecyclerView templateRecycler, categoryRecycler;
    /**
     * Holds a GlideImageLoader used to preload sample images of newly received templates;
     * filterNewTemplates recreates it if it is null while the fragment is attached.
     */
    public ImageLoader appPrefs;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView btnBottomTop;
    public RelativeLayout errorView, emptyIndustryView;
    public LinearLayout layoutErrorView;
    public TextView primaryLabel, secondaryLabel;
    public ProgressBar errorProgressBar;
    public TemplateAdapter templateAdapter;
    public CategoryAdapter categoryAdapter;
    /**
     * Backing list handed to TemplateAdapter; besides SampleJson items it can hold a
     * loading-footer entry with json id -11 and null entries that hideRefreshing trims from the
     * end.
     */
    public ArrayList templateList = new ArrayList<>();
    public BusinessCardResolver templateLoader;
    public CategoryManager industryPromptHelper;
    /**
     * Passed to EditActivity as the "orientation" extra in gotoEditScreen.
     */
    public final int orientation = ApiUrls.ORIENTATION;
    public SampleJson selectedTemplate;
    /**
     * Sent as "category_name" in the template_click analytics event.
     */
    public final String categoryName = "";
    public Button startButton;
    public RecyclerView unusedRecycler;
    public androidx.appcompat.app.AlertDialog industryDialog;
    /**
     * First two entries are always the fixed Featured and For You items when filled by
     * populateCategories, so a size of 2 or less means no real catalogs are present.
     */
    public ArrayList categoryList = new ArrayList<>();
    /**
     * Filled with eight hex strings in setupCategoryAdapter and parsed into the colour ints given
     * to the category adapter.
     */
    public ArrayList colorHexList = new ArrayList<>();
    /**
     * Catalog id of the selected category; 0 is the Featured entry, and ApiUrls.FOR_YOU_CATALOG_ID
     * routes loads to loadTemplatesByIndustry instead of loadTemplatesByCatalog.
     */
    public int selectedCatalogId = 0;
    public Gson gson;
    /**
     * Serialized with Gson into the "industry_preference_list" preference by
     * saveIndustryPreferences.
     */
    public final ArrayList industryIds = new ArrayList<>();
    /**
     * Only catalog requests are added here; they are cancelled and the list cleared when a non-For
     * You category is tapped.
     */
    public final ArrayList pendingRequests = new ArrayList<>();
    /**
     * Parsed from a string resource in onCreate and used as the sub-category id for every industry
     * load.
     */
    public int industryPrefSubCatId = 0;
    /**
     * Catalog id of the last catalog load, or -1 after an industry load.
     */
    public int lastSubCategoryId = 0;
    public Handler handler;
    /**
     * Created in onCreate; its pending callbacks are removed from handler in onDestroy and
     * onDetach.
     */
    public DelayedRunnable retryRunnable;
    public boolean requestInFlight;

    public CategoryFragment2() {
        this.needsReload = false;
    }

    /**
     * Static helper that takes the fragment explicitly; it logs a "template_click" event with the
     * selected template's id, its image file name, the pro flag i, category id "0" and the source
     * "home_featured", and returns without logging when the template, its id or its image is null.
     */
    public static void sendTemplateClickEvent(CategoryFragment2 categoryFragment2, int i) {
        if (categoryFragment2.selectedTemplate == null || categoryFragment2.selectedTemplate.getJsonId() == null || categoryFragment2.selectedTemplate.getSampleImage() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("template_id", String.valueOf(categoryFragment2.selectedTemplate.getJsonId()));
        bundle.putString("template_image", FileUtils2.getFileName(categoryFragment2.selectedTemplate.getSampleImage()));
        bundle.putInt("is_pro", i);
        bundle.putString("category_id", String.valueOf(0));
        bundle.putString("category_name", categoryFragment2.categoryName);
        bundle.putString("template_click_from", "home_featured");
        categoryFragment2.selectedTemplate.getJsonId();
        FileUtils2.getFileName(categoryFragment2.selectedTemplate.getSampleImage());
        TaggedHolder.getDefault().logAnalyticsEvent("template_click", bundle);
    }

    /**
     * Called with the loaded page number i and a flag z; it first stops the spinner and removes
     * the loading footer so neither remains once a page settles.
     */
    public static void onTemplatesLoaded(CategoryFragment2 categoryFragment2, int i, boolean z) {
        categoryFragment2.hideRefreshing();
        categoryFragment2.removeLoadingFooter();
        // On page 1 with no templates held, the list has nothing to show, so the error state is
        // shown.
        if (i == 1) {
            if (categoryFragment2.templateList == null || categoryFragment2.templateList.size() == 0) {
                ArrayList arrayList = new ArrayList<>();
                if (arrayList.size() > 0) {
                    if (categoryFragment2.templateList != null && categoryFragment2.templateAdapter != null) {
                        categoryFragment2.templateList.addAll(arrayList);
                        TemplateAdapter templateAdapter = categoryFragment2.templateAdapter;
                        templateAdapter.notifyItemInserted(templateAdapter.items.size());
                    }
                } else {
                    categoryFragment2.showNoInternetState();
                }
            }
        }
        // When z is set, the adapter is marked as not loading so it may ask for another page, and
        // a DelayedRunnable is posted to run later on the recycler's thread.
        if (z) {
            TemplateAdapter templateAdapter2 = categoryFragment2.templateAdapter;
            if (templateAdapter2 != null) {
                templateAdapter2.isLoading = Boolean.FALSE;
            }
            if (categoryFragment2.templateRecycler != null) {
                categoryFragment2.templateRecycler.post(new DelayedRunnable(categoryFragment2, 2));
            }
        }
    }

    /**
     * Returns the templates from arrayList whose json id is not already in templateList, and
     * queues a preload of each new template's image. Example: templateList ids {5, 7} and incoming
     * ids {7, 9} give a result holding only 9, and only 9's image is preloaded. When templateList
     * is empty, the whole input is copied and no image is preloaded.
     */
    public static ArrayList filterNewTemplates(CategoryFragment2 categoryFragment2, ArrayList arrayList) {
        categoryFragment2.getClass();
        ArrayList arrayList2 = new ArrayList<>();
        if (categoryFragment2.templateList.size() == 0) {
            arrayList2.clear();
            arrayList2.addAll(arrayList);
        } else if (arrayList != null && !arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SampleJson sampleJson = (SampleJson) it.next();
                int jsonId = sampleJson.getJsonId();
                boolean z = false;
                for (Object obj : categoryFragment2.templateList) {
                    // Entries that are null or have a null id never count as a match.
                    if (obj != null && ((SampleJson) obj).getJsonId() != null && ((SampleJson) obj).getJsonId().intValue() == jsonId) {
                        z = true;
                    }
                }
                if (!z) {
                    arrayList2.add(sampleJson);
                    String sampleImage = sampleJson.getSampleImage();
                    // If the loader was released and the fragment is detached, the template is
                    // still returned but its preload is skipped by the continue.
                    if (categoryFragment2.appPrefs == null) {
                        if (!ActivityUtils.isActivityValid(categoryFragment2.activity) || !categoryFragment2.isAdded()) {
                            continue;
                        } else
                            categoryFragment2.appPrefs = new GlideImageLoader(categoryFragment2.activity);
                    }
                    ImageLoader imageLoader = categoryFragment2.appPrefs;
                    // The preload runs at NORMAL priority with the option and error-callback
                    // objects built here.
                    ImageRequestOptions imageRequestOptions = new ImageRequestOptions(2);
                    ErrorCallbackFactory errorCallbackFactory = new ErrorCallbackFactory(2);
                    RequestPriority requestPriority = RequestPriority.NORMAL;
                    imageLoader.preloadImage(sampleImage, imageRequestOptions, errorCallbackFactory, requestPriority);
                }
            }
        }
        return arrayList2;
    }

    /**
     * Writes the Gson form of industryIds only when it differs, ignoring case, from the stored
     * value; apply() saves asynchronously. The industry dialog is then dismissed if it is showing.
     */
    public static void saveIndustryPreferences(CategoryFragment2 categoryFragment2) {
        String json = categoryFragment2.gson.toJson(categoryFragment2.industryIds);
        if (!json.equalsIgnoreCase(AppPreferences.getInstance().preferences.getString("industry_preference_list", ""))) {
            AppPreferences prefs = AppPreferences.getInstance();
            prefs.editor.putString("industry_preference_list", json);
            prefs.editor.apply();
        }
        Dialog dialog = categoryFragment2.industryDialog;
        if (dialog != null && dialog.isShowing()) {
            categoryFragment2.industryDialog.dismiss();
        }
    }

    /**
     * Used when no session token exists: it posts an empty JSON object to the default templates
     * URL with no headers, and the listeners receive the page i, the catalog id i2 and the refresh
     * flag. The request is built in any case but queued only while the fragment is attached.
     */
    public final void loadFeaturedFallback(int i, int i2, Boolean bool) {
        ApiRequest apiRequest = new ApiRequest(ApiUrls.DEFAULT_TEMPLATES_URL, "{}", ApiResponse.class, null, new CategoryResponseListener2(this, i2, i, bool), new CategoryErrorListener2(this, i));
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            // Caching is turned on when StringUtils.shouldCacheRequest allows it; otherwise the
            // cached entry for this request's key is dropped, so a stale response is not served.
            if (StringUtils.shouldCacheRequest(apiRequest, false)) {
                apiRequest.enableCaching();
            } else {
                CacheManager.getCache(this.hostActivity).invalidate(apiRequest.getCacheKey(), false);
            }
            // Volley's DefaultRetryPolicy here allows one retry, and the backoff multiplier of 1
            // keeps the timeout unchanged for that retry.
            apiRequest.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.TIMEOUT.intValue(), 1, 1.0f));
            TaggedHolder.getInstance(this.activity).addToRequestQueue(apiRequest);
        }
    }

    /**
     * Requests page num of catalog i, ten items per page; bool marks a refresh that shows the
     * spinner. Without a session token it defers to loadFeaturedFallback, and when the fragment is
     * detached it shows the error state instead.
     */
    public final void loadTemplatesByCatalog(Integer num, Boolean bool, int i) {
        // One-element array handed to the response listener, so the listener can change a flag
        // that outlives this call.
        final boolean[] zArr = {false};
        if (!ActivityUtils.isActivityValid(this.activity) || !isAdded()) {
            showNoInternetState();
            return;
        }
        // Any leftover loading footer is removed before a new request, so at most one footer sits
        // in the list.
        removeLoadingFooter();
        // The spinner shows for a refresh or for the first page of an empty list, not for later
        // pages.
        if (bool.booleanValue() || (num.intValue() == 1 && this.templateList.size() == 0)) {
            SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
        }
        String token = AppPreferences.getInstance().getSessionToken();
        if (token == null || token.length() == 0) {
            loadFeaturedFallback(num, i, bool);
            return;
        }
        CatalogQuery catalogRequest = new CatalogQuery();
        catalogRequest.setPage(num);
        catalogRequest.setItemCount(10);
        catalogRequest.setPlatform(1);
        catalogRequest.setCatalogId(i);
        // The sub-category id comes from a string resource; Integer.valueOf throws if that string
        // is not a number.
        catalogRequest.setSubCategoryId(Integer.valueOf(getString(R.string.sticker_sub_cat_id)));
        catalogRequest.setLastSyncTime("0");
        // Sends 1 or 0 for the cache flag from the preference, and 1 when the preferences object
        // is null.
        if (AppPreferences.getInstance() != null) {
            catalogRequest.setIsCacheEnable(AppPreferences.getInstance().isCacheEnabled() ? 1 : 0);
        } else {
            catalogRequest.setIsCacheEnable(1);
        }
        this.lastSubCategoryId = i;
        String json = new Gson().toJson(catalogRequest, CatalogQuery.class);
        // isLastPage is reset so that the adapter can ask for further pages of the new source.
        if (this.templateAdapter != null) {
            this.templateAdapter.isLastPage = Boolean.FALSE;
        }
        HashMap hashMap = new HashMap();
        // The session token is sent as a Bearer Authorization header.
        hashMap.put("Authorization", "Bearer ".concat(token));
        final String str = ApiUrls.CATALOG_TEMPLATES_URL;
        ApiRequest apiRequest = new ApiRequest(str, json, SampleListResponse.class, hashMap, new CatalogResponseListener2(this, catalogRequest, json, num, zArr), new TemplateErrorListener(this, num, bool, i));
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            // The endpoint name and request body are attached as extras on the request.
            apiRequest.addExtra("api_name", str);
            apiRequest.addExtra("request_json", json);
            apiRequest.setShouldCache(true);
            if (AppPreferences.getInstance().isCacheEnabled()) {
                apiRequest.enableCaching();
            } else {
                CacheManager.getCache(this.hostActivity).invalidate(apiRequest.getCacheKey(), false);
            }
            apiRequest.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.TIMEOUT.intValue(), 1, 1.0f));
            // The request is recorded so that a later category tap can cancel it.
            this.pendingRequests.add(apiRequest);
            TaggedHolder.getInstance(this.activity).addToRequestQueue(apiRequest);
        }
    }

    /**
     * Requests page num of templates for the industries the user chose, using sub-category i.
     * Unlike catalog loads, this request is not added to pendingRequests, so switching categories
     * does not cancel it.
     */
    public final void loadTemplatesByIndustry(Integer num, Boolean bool, int i) {
        final boolean[] zArr = {false};
        if (!ActivityUtils.isActivityValid(this.activity) || !isAdded()) {
            showNoInternetState();
            return;
        }
        ArrayList arrayList = new ArrayList<>();
        // Builds a comma-joined list of chosen industry names. Example: stored preferences Retail
        // (added), Food (not added) and Travel (added) give "Retail,Travel".
        String string = AppPreferences.getInstance().preferences.getString("industry_preference_list", "");
        if (string != null && !string.isEmpty()) {
            // ItemListTypeToken supplies the generic list type that Gson needs to rebuild the
            // preference objects.
            List<IndustryPreference> list = (List) this.gson.fromJson(string, new ItemListTypeToken().getType());
            if (list != null && list.size() > 0) {
                for (IndustryPreference industryPreference : list) {
                    if (industryPreference.getPreferenceAdded()) {
                        arrayList.add(industryPreference.getName());
                    }
                }
            }
        }
        String join = TextUtils.join(",", arrayList);
        // With no chosen industry, the template list is hidden in favour of the empty-industry
        // view and no request is sent.
        if (join == null || join.isEmpty()) {
            this.templateRecycler.setVisibility(View.GONE);
            this.emptyIndustryView.setVisibility(View.VISIBLE);
            return;
        }
        this.templateRecycler.setVisibility(View.VISIBLE);
        this.emptyIndustryView.setVisibility(View.GONE);
        removeLoadingFooter();
        if (bool.booleanValue() || (num.intValue() == 1 && this.templateList.size() == 0)) {
            SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
        }
        String token = AppPreferences.getInstance().getSessionToken();
        if (token == null || token.length() == 0) {
            loadFeaturedFallback(num, i, bool);
            return;
        }
        CatalogQuery catalogRequest = new CatalogQuery();
        catalogRequest.setSubCategoryId(i);
        catalogRequest.setSearchCategory(join);
        catalogRequest.setPage(num);
        catalogRequest.setItemCount(10);
        // -1 marks that the last load came from the industry source rather than a catalog.
        this.lastSubCategoryId = -1;
        if (AppPreferences.getInstance() != null) {
            catalogRequest.setIsCacheEnable(AppPreferences.getInstance().isCacheEnabled() ? 1 : 0);
        } else {
            catalogRequest.setIsCacheEnable(1);
        }
        String json = new Gson().toJson(catalogRequest, CatalogQuery.class);
        if (this.templateAdapter != null) {
            this.templateAdapter.isLastPage = Boolean.FALSE;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", "Bearer ".concat(token));
        ApiRequest apiRequest = new ApiRequest(ApiUrls.INDUSTRY_TEMPLATES_URL, json, SampleListResponse.class, hashMap, new IndustryResponseListener(this, num, zArr), new IndustryErrorListener(this, num, bool, i));
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            // The api_name extra carries the catalog URL even though the request is sent to the
            // industry URL.
            apiRequest.addExtra("api_name", ApiUrls.CATALOG_TEMPLATES_URL);
            apiRequest.addExtra("request_json", json);
            apiRequest.setShouldCache(true);
            if (AppPreferences.getInstance().isCacheEnabled()) {
                apiRequest.enableCaching();
            } else {
                CacheManager.getCache(this.hostActivity).invalidate(apiRequest.getCacheKey(), false);
            }
            apiRequest.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.TIMEOUT.intValue(), 1, 1.0f));
            TaggedHolder.getInstance(this.activity).addToRequestQueue(apiRequest);
        }
    }

    /**
     * Acts only when both views are bound, which is not the case after onDestroy.
     */
    public final void hideErrorView() {
        if (this.errorView != null && this.errorProgressBar != null) {
            this.errorView.setVisibility(View.GONE);
            this.errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the footer placeholder from the last position or, failing that, from the one before
     * it. Example: [A, B, footer] removes index 2 and notifies position 2, while [A, footer, null]
     * removes index 1 and notifies position 1. Any exception is printed and swallowed.
     */
    public final void removeLoadingFooter() {
        try {
            // An item with json id -11 is the loading footer placeholder
            if (this.templateList != null && this.templateAdapter != null) {
                if (this.templateList.size() > 0 && this.templateList.get(this.templateList.size() - 1) != null && ((SampleJson) this.templateList.get(this.templateList.size() - 1)).getJsonId() != null && ((SampleJson) this.templateList.get(this.templateList.size() - 1)).getJsonId().intValue() == -11) {
                    this.templateList.remove(this.templateList.size() - 1);
                    this.templateAdapter.notifyItemRemoved(this.templateList.size());
                    return;
                }
                if (this.templateList.size() > 1 && this.templateList.get(this.templateList.size() - 2) != null && ((SampleJson) this.templateList.get(this.templateList.size() - 2)).getJsonId() != null && ((SampleJson) this.templateList.get(this.templateList.size() - 2)).getJsonId().intValue() == -11) {
                    this.templateList.remove(this.templateList.size() - 2);
                    this.templateAdapter.notifyItemRemoved(this.templateList.size() - 1);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Stops the pull-to-refresh spinner; then, when StringUtils.getFromEnd(1, templateList) yields
     * null, the final entry is removed and the adapter is told of that removal.
     */
    public final void hideRefreshing() {
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (this.templateList == null || this.templateAdapter == null || this.templateList.size() <= 0 || StringUtils.getFromEnd(1, this.templateList) != null) {
            return;
        }
        try {
            this.templateList.remove(this.templateList.size() - 1);
            this.templateAdapter.notifyItemRemoved(this.templateList.size());
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // hostActivity comes from the base fragment; onCreate relies on activity being set here,
        // because it builds its helpers with it.
        this.activity = this.hostActivity;
        instance = this;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Resets the shared selected position so that setupCategoryAdapter starts with the first
        // entry highlighted.
        ApiUrls.selectedCategoryPosition = 0;
        // Parsing throws if the resource string is not numeric.
        this.industryPrefSubCatId = Integer.valueOf(getString(R.string.industry_pref_sub_cat_id));
        ProjectConfig.init();
        // templateLoader, the image loader, the handler, the industry prompt helper, the retry
        // runnable and Gson all live until onDestroy nulls them.
        this.templateLoader = new BusinessCardResolver(this.activity, 3);
        this.appPrefs = new GlideImageLoader(this.activity);
        this.handler = new Handler();
        this.industryPromptHelper = new CategoryManager(this.activity);
        this.retryRunnable = new DelayedRunnable(this, 3);
        this.gson = new Gson();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_features_img_list, viewGroup, false);
        this.templateRecycler = inflate.findViewById(R.id.listAllImgByCat);
        this.categoryRecycler = inflate.findViewById(R.id.recylerCategoryList);
        this.swipeRefresh = inflate.findViewById(R.id.swipeRefresh);
        // Pull-to-refresh gestures are disabled; setRefreshing is still used elsewhere to show the
        // spinner during loads.
        this.swipeRefresh.setEnabled(false);
        this.btnBottomTop = inflate.findViewById(R.id.btnBottomTop);
        this.errorView = inflate.findViewById(R.id.errorView);
        this.layoutErrorView = inflate.findViewById(R.id.layoutErrorView);
        TextView findViewById = inflate.findViewById(R.id.labelError);
        this.errorProgressBar = inflate.findViewById(R.id.errorProgressBar);
        this.startButton = inflate.findViewById(R.id.btnLetsStart);
        this.emptyIndustryView = inflate.findViewById(R.id.emptyIndustryView);
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            // The error label is formatted with the app name, and only while attached, because
            // getString needs a host.
            findViewById.setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        }
        this.startButton.setOnClickListener(new ClickListener(this, 0));
        return inflate;
    }

    /**
     * Releases views, adapters, lists and helpers; templateList and categoryList become null,
     * which is why most methods check them for null. templateRecycler is nulled only when an
     * adapter was set.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityUtils.cleanup();
        if (this.appPrefs != null) {
            this.appPrefs = null;
        }
        if (this.swipeRefresh != null) {
            this.swipeRefresh = null;
        }
        if (this.btnBottomTop != null) {
            this.btnBottomTop = null;
        }
        if (this.errorView != null) {
            this.errorView.removeAllViews();
            this.errorView = null;
        }
        if (this.errorProgressBar != null) {
            this.errorProgressBar = null;
        }
        if (this.templateAdapter != null && this.templateRecycler != null) {
            this.templateRecycler.setAdapter(null);
            this.templateAdapter = null;
            this.templateRecycler = null;
        }
        if (this.templateLoader != null) {
            this.templateLoader = null;
        }
        if (this.templateList != null) {
            this.templateList.clear();
            this.templateList = null;
        }
        if (this.selectedTemplate != null) {
            this.selectedTemplate = null;
        }
        if (this.categoryRecycler != null) {
            this.categoryRecycler.setAdapter(null);
            this.categoryRecycler.removeAllViews();
            this.categoryRecycler = null;
        }
        if (this.categoryAdapter != null) {
            this.categoryAdapter = null;
        }
        if (this.categoryList != null) {
            this.categoryList.clear();
            this.categoryList = null;
        }
        if (this.colorHexList != null) {
            this.colorHexList.clear();
            this.colorHexList = null;
        }
        // Pending retry callbacks are removed before the handler is dropped, so none can run on a
        // torn-down fragment.
        if (this.handler != null && this.retryRunnable != null) {
            this.handler.removeCallbacks(this.retryRunnable);
            this.handler = null;
            this.retryRunnable = null;
        }
        if (this.industryPromptHelper != null) {
            this.industryPromptHelper = null;
        }
    }

    /**
     * Detaches the template adapter and cancels pending callbacks; because handler and
     * retryRunnable are nulled, a later onDestroy skips that step.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.templateAdapter != null && this.templateRecycler != null) {
            this.templateRecycler.setAdapter(null);
            this.templateAdapter = null;
        }
        if (this.handler != null && this.retryRunnable != null) {
            this.handler.removeCallbacks(this.retryRunnable);
            this.handler = null;
            this.retryRunnable = null;
        }
    }

    /**
     * Left empty; onItemClick(int, Object) is the only click callback that acts.
     */
    @Override
    public final void onItemChecked(int i, Boolean bool) {
    }

    @Override
    public final void onItemClick(View view, int i) {
    }

    /**
     * Called by the template adapter with the next page number i. A DelayedRunnable is always
     * posted first; when bool is true, page i is fetched from the industry or catalog source
     * matching selectedCatalogId without a refresh spinner, and otherwise a second DelayedRunnable
     * is posted instead.
     */
    @Override
    public final void onLoadMore(int i, Boolean bool) {
        if (this.templateRecycler == null || this.templateList == null || this.templateAdapter == null) {
            return;
        }
        this.templateRecycler.post(new DelayedRunnable(this, 0));
        if (bool.booleanValue()) {
            if (this.selectedCatalogId == ApiUrls.FOR_YOU_CATALOG_ID) {
                loadTemplatesByIndustry(Integer.valueOf(i), Boolean.FALSE, this.industryPrefSubCatId);
                return;
            } else {
                loadTemplatesByCatalog(Integer.valueOf(i), Boolean.FALSE, this.selectedCatalogId);
                return;
            }
        }
        this.templateRecycler.post(new DelayedRunnable(this, 1));
    }

    /**
     * Rebuilds categories when a reload was requested, and always redraws the template list so its
     * rows reflect current state.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.needsReload) {
            populateCategories();
        }
        if (this.templateAdapter != null) {
            this.templateAdapter.notifyDataSetChanged();
        }
        // Purchase state swaps which label is visible, when those labels are bound.
        if (AppPreferences.getInstance().isPurchased()) {
            if (this.primaryLabel != null) {
                this.primaryLabel.setVisibility(View.GONE);
            }
            if (this.secondaryLabel != null) {
                this.secondaryLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Order matters: both adapters must exist before populateCategories notifies them, and
     * showIndustryPromptIfNeeded reads categoryList, so it runs after populateCategories. An
     * exception at any step is printed and the remaining steps are skipped.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        try {
            if (this.swipeRefresh != null) {
                if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
                    this.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this.activity, R.color.colorStart), ContextCompat.getColor(this.activity, R.color.colorAccent), ContextCompat.getColor(this.activity, R.color.colorEnd));
                }
                this.swipeRefresh.setOnRefreshListener(new LoadMoreHolder(this));
            }
            if (this.btnBottomTop != null) {
                this.btnBottomTop.setOnClickListener(new ClickListener(this, 1));
            }
            if (this.layoutErrorView != null) {
                this.layoutErrorView.setOnClickListener(new ClickListener(this, 2));
            }
            setupTemplateAdapter();
            setupCategoryAdapter();
            populateCategories();
            showIndustryPromptIfNeeded();
            ((com.ui.MarketingVideoMakerApplication) this.activity.getApplication()).appStarter.holder = new CategorySyncCallback(new FeedSyncScreen(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
    }

    @Override
    public final void onItemClick(int i, String str) {
    }

    @Override
    public final void onItemClick(int i, int i2) {
    }

    @Override
    public final void onItemClick(int i) {
    }

    /**
     * Handles a tap on a category chip at position i. The highlight moves before the type check,
     * so it moves even when obj is not a Category. For a Category with a catalog id, the template
     * list is cleared and page 1 is loaded as a refresh from the industry or catalog source;
     * exceptions are printed and swallowed.
     */
    @Override
    public final void onItemClick(int i, Object obj) {
        ApiUrls.selectedCategoryPosition = i;
        if (this.categoryAdapter != null) {
            this.categoryAdapter.selectedPosition = i;
            this.categoryAdapter.notifyDataSetChanged();
        }
        try {
            if (this.categoryAdapter == null || !(obj instanceof Category)) {
                return;
            }
            Category category = (Category) obj;
            if (category.getCatalogId() != null) {
                this.selectedCatalogId = category.getCatalogId();
                category.getCatalogId();
                if (this.templateList != null && !this.templateList.isEmpty()) {
                    this.templateList.clear();
                    if (this.templateAdapter != null) {
                        this.templateAdapter.notifyDataSetChanged();
                    }
                }
                if (category.getCatalogId().intValue() == ApiUrls.FOR_YOU_CATALOG_ID) {
                    loadTemplatesByIndustry(1, Boolean.TRUE, this.industryPrefSubCatId);
                    return;
                }
                this.pendingRequests.size();
                // Outstanding catalog requests are cancelled, so a slow response for the old
                // category cannot fill the new list.
                Iterator it = this.pendingRequests.iterator();
                while (it.hasNext()) {
                    ApiRequest apiRequest = (ApiRequest) it.next();
                    apiRequest.cancel();
                }
                this.pendingRequests.clear();
                loadTemplatesByCatalog(1, Boolean.TRUE, category.getCatalogId());
                // Restores the template list in case an empty industry selection had hidden it.
                this.templateRecycler.setVisibility(View.VISIBLE);
                this.emptyIndustryView.setVisibility(View.GONE);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Rebuilds categoryList from the cached catalog JSON. With stored industry preferences, the
     * order is Featured, For You, then catalogs matching a chosen industry, then the rest in
     * cached order. Without preferences, the order is Featured, For You and every catalog. With no
     * cached catalogs and no preferences, the error state is shown.
     */
    public final void populateCategories() {
        int i = 0;
        ArrayList allCategoriesList = new ArrayList<>();
        if (this.gson != null) {
            String categoriesJson = AppPreferences.getInstance().getCatalogListJson();
            if (categoriesJson != null && !categoriesJson.isEmpty()) {
                List<Category> list = (List) this.gson.fromJson(categoriesJson, new CategoryListType().getType());
                if (list != null && list.size() > 0) {
                    allCategoriesList.addAll(list);
                }
            }
        }
        ArrayList arrayList = new ArrayList(allCategoriesList);
        String string = AppPreferences.getInstance().preferences.getString("industry_preference_list", "");
        if (string != null && !string.isEmpty()) {
            if (this.categoryList == null) {
                this.categoryList = new ArrayList<>();
            }
            if (this.categoryList != null) {
                this.categoryList.clear();
                // Featured uses catalog id 0, which matches the initial selectedCatalogId.
                this.categoryList.add(new Category(0, "Featured", 0, Boolean.FALSE));
                this.categoryList.add(new Category(ApiUrls.FOR_YOU_CATALOG_ID, "For You", 1, Boolean.FALSE));
                List<IndustryPreference> preferences = AppPreferences.getInstance().getIndustryPreferences();
                // An empty preference list returns with only the two fixed entries and no adapter
                // notify.
                if (preferences == null || preferences.size() <= 0) {
                    return;
                }
                // Categories matching a chosen industry come first
                for (IndustryPreference industryPreference : preferences) {
                    for (Category category : (ArrayList<Category>) arrayList) {
                        // Matching catalogs are flagged as preferred; the contains check keeps a
                        // catalog listed under two industries from appearing twice. Example:
                        // industry A added with catalogs {3} and cached catalogs 1, 2, 3 give
                        // Featured, For You, 3, 1, 2.
                        if (industryPreference.getCatalogIds().contains(category.getCatalogId()) && industryPreference.getPreferenceAdded() && !this.categoryList.contains(category)) {
                            category.setPreferenceAdded(Boolean.TRUE);
                            this.categoryList.add(category);
                        }
                    }
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Category category2 = (Category) it.next();
                    boolean z = false;
                    for (IndustryPreference industryPreference2 : preferences) {
                        // A catalog is skipped in this pass when any added preference lists it,
                        // because the loop above already placed it.
                        if (industryPreference2.getCatalogIds().contains(category2.getCatalogId()) && industryPreference2.getPreferenceAdded()) {
                            z = true;
                        }
                    }
                    if (!z) {
                        this.categoryList.add(category2);
                    }
                }
                // Cycle through the 8 gradients
                for (int i2 = 0; i2 < this.categoryList.size(); i2++) {
                    // Worked example: position 10 gives gradient 10 - 8 = 2, matching the eight
                    // colours set in setupCategoryAdapter.
                    int i3 = i2;
                    while (i3 >= 8) {
                        i3 -= 8;
                    }
                    ((Category) this.categoryList.get(i2)).setGradient_id(i3);
                }
                // A pending reload forces the For You entry to be selected.
                if (this.needsReload) {
                    this.selectedCatalogId = ApiUrls.FOR_YOU_CATALOG_ID;
                    this.needsReload = false;
                }
                if (this.selectedCatalogId == ApiUrls.FOR_YOU_CATALOG_ID) {
                    // Position 1 is the For You chip, and scrolling to 0 brings the start of the
                    // chip row into view.
                    ApiUrls.selectedCategoryPosition = 1;
                    if (this.categoryAdapter != null) {
                        this.categoryAdapter.selectedPosition = 1;
                        this.categoryAdapter.notifyDataSetChanged();
                        this.categoryRecycler.scrollToPosition(0);
                    }
                    if (this.templateList != null && this.templateList.size() > 0) {
                        this.templateList.clear();
                        if (this.templateAdapter != null) {
                            this.templateAdapter.notifyDataSetChanged();
                        }
                    }
                    loadTemplatesByIndustry(1, Boolean.TRUE, this.industryPrefSubCatId);
                }
                RecyclerView.Adapter adapter = this.categoryAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            return;
        }
        // Without industry preferences, any cached catalogs still fill the row and the error view
        // is hidden.
        if (arrayList.size() > 0) {
            if (this.categoryList == null) {
                this.categoryList = new ArrayList<>();
            }
            if (this.categoryList != null) {
                this.categoryList.clear();
                this.categoryList.add(new Category(0, "Featured", 0, Boolean.FALSE));
                this.categoryList.add(new Category(ApiUrls.FOR_YOU_CATALOG_ID, "For You", 1, Boolean.FALSE));
                this.categoryList.addAll(arrayList);
                while (true) {
                    int i4 = i;
                    if (i4 >= this.categoryList.size()) {
                        break;
                    }
                    int i6 = i4;
                    while (i6 >= 8) {
                        i6 -= 8;
                    }
                    ((Category) this.categoryList.get(i4)).setGradient_id(i6);
                    i = i4 + 1;
                }
                if (this.categoryAdapter != null) {
                    RecyclerView.Adapter adapter = this.categoryAdapter;
                    adapter.notifyDataSetChanged();
                }
                hideErrorView();
                return;
            }
            return;
        }
        // No categories at all falls through to the error state.
        showNoInternetState();
    }

    /**
     * Clears the template list and reloads page 1 of the selected source as a refresh; nothing is
     * requested while categoryList is null or empty.
     */
    public final void reloadTemplates() {
        if (this.templateList != null && this.templateList.size() > 0) {
            this.templateList.clear();
            if (this.templateAdapter != null) {
                this.templateAdapter.notifyDataSetChanged();
            }
        }
        if (this.categoryList != null && this.categoryList.size() > 0) {
            if (this.selectedCatalogId == ApiUrls.FOR_YOU_CATALOG_ID) {
                ApiUrls.selectedCategoryPosition = 1;
                if (this.categoryAdapter != null) {
                    this.categoryAdapter.selectedPosition = 1;
                    this.categoryAdapter.notifyDataSetChanged();
                }
                loadTemplatesByIndustry(1, Boolean.TRUE, this.industryPrefSubCatId);
                return;
            }
            loadTemplatesByCatalog(1, Boolean.TRUE, this.selectedCatalogId);
        }
    }

    /**
     * Builds a vertical list over templateList, which is cleared first. The adapter reports item
     * taps to a CategoryHolder, and it calls onLoadMore on this fragment when more pages are
     * needed.
     */
    public final void setupTemplateAdapter() {
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            if (this.templateList != null && this.templateRecycler != null) {
                this.templateList.clear();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                this.templateRecycler.setLayoutManager(linearLayoutManager);
                this.templateAdapter = new TemplateAdapter(this.activity, this.templateRecycler, new GlideImageLoader(this.activity), this.templateList, 1);
                this.templateRecycler.setAdapter(this.templateAdapter);
                TemplateAdapter templateAdapter2 = this.templateAdapter;
                templateAdapter2.itemListener = new CategoryHolder(this);
                this.templateAdapter.loadMoreHolder = new LoadMoreHolder(this);
                this.templateAdapter.loadMoreListener = this;
            }
        }
    }

    /**
     * Builds the horizontal chip row over categoryList, which is cleared first, together with the
     * eight parsed colours. The selected position is restored from
     * ApiUrls.selectedCategoryPosition, so the highlight follows the shared value.
     */
    public final void setupCategoryAdapter() {
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            if (this.categoryRecycler != null && this.categoryList != null) {
                this.categoryList.clear();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                this.categoryRecycler.setLayoutManager(linearLayoutManager);
                Activity activity2 = this.activity;
                ArrayList categoryList2 = this.categoryList;
                ArrayList arrayList = new ArrayList<>();
                this.colorHexList.add("#ccf0ef");
                this.colorHexList.add("#f8dcef");
                this.colorHexList.add("#d5d8ff");
                this.colorHexList.add("#e7f2cc");
                this.colorHexList.add("#fde7e3");
                this.colorHexList.add("#f9e2ff");
                this.colorHexList.add("#d8f7ff");
                this.colorHexList.add("#fff5d7");
                for (int i = 0; i < this.colorHexList.size(); i++) {
                    // Color.parseColor turns each hex string into an ARGB int; it throws on a
                    // malformed string.
                    arrayList.add(Color.parseColor((String) this.colorHexList.get(i)));
                }
                this.categoryAdapter = new CategoryAdapter(0);
                this.categoryAdapter.categories = new ArrayList<>();
                new ArrayList<>();
                this.categoryAdapter.selectedPosition = 0;
                // The adapter keeps categoryList itself, so later edits in populateCategories only
                // need notifyDataSetChanged.
                this.categoryAdapter.categories = categoryList2;
                this.categoryAdapter.colors = arrayList;
                this.categoryAdapter.activity = activity2;
                categoryList2.size();
                this.categoryAdapter.itemClickListener = this;
                this.categoryRecycler.setAdapter(this.categoryAdapter);
                this.categoryAdapter.selectedPosition = ApiUrls.selectedCategoryPosition;
                this.categoryAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A null list or more than the two fixed entries leads straight to a template reload;
     * otherwise the industry prompt is shown and given a CategoryHolder listener.
     */
    public final void showIndustryPromptIfNeeded() {
        if (this.categoryList == null || this.categoryList.size() > 2) {
            reloadTemplates();
        } else if (this.industryPromptHelper != null) {
            this.industryPromptHelper.show();
            this.industryPromptHelper.listener = new CategoryHolder(this);
        }
    }

    /**
     * Shows a message only while attached and only when both the message and the title are
     * non-empty.
     */
    public final void showErrorSnackbar(String str, String str2) {
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            if (str == null || str.isEmpty() || str2 == null || str2.isEmpty()) {
                return;
            }
            ActivityUtils.showMessage(this.activity, str, str2);
        }
    }

    /**
     * Existing templates stay on screen and only the error overlay is hidden; with an empty or
     * null list, a no-internet message is shown and the error view appears without its progress
     * bar.
     */
    public final void showNoInternetState() {
        Objects.toString(this.templateList);
        if (this.templateList != null && this.templateList.size() != 0) {
            hideErrorView();
            return;
        }
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            showErrorSnackbar(getString(R.string.err_no_internet_templates), getString(R.string.error));
        }
        if (this.errorProgressBar != null && this.errorView != null) {
            this.errorView.setVisibility(View.VISIBLE);
            this.errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the template's offline flag, id, JSON, sample image and size, video and zip file, and
     * free flag to EditActivity, along with the fixed orientation. It starts only while attached,
     * and failures are printed and swallowed.
     */
    public final void gotoEditScreen(int i, int i2, String str, String str2, float f, float f2, String str3, String str4, int i3) {
        try {
            if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
                Intent intent = new Intent(this.activity, EditActivity.class);
                intent.putExtra("orientation", this.orientation);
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
}
