/*
 * Fragment that shows a paged, vertical list of templates for one catalog. newInstance stores the
 * catalog, orientation and background-image text as arguments, and onCreate reads them back.
 * onViewCreated builds a TemplateAdapter over the shared items list and calls refreshList, which
 * clears the list and loads page 1. loadImages sends an authenticated featured-data request when a
 * session token exists, and otherwise falls back to loadTemplates. The response and error
 * listeners, updateListState, removeLoadingItem and stopRefreshing keep the list, its loading row
 * and the refresh and error indicators in step.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class SampleImageListFragment extends BaseProgressFragment implements OnLoadMoreListener {
    /**
     * Forwarded unchanged to EditActivity by gotoEditScreen.
     */
    public int orientation = 0;
    public static final int DEFAULT_LOAD_TYPE = 0;
    public String backgroundImage;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    /**
     * The same list instance is handed to TemplateAdapter, so any change here must be followed by
     * a matching notify call. onDestroy sets it to null.
     */
    public ArrayList<SampleJson> items = new ArrayList<>();
    public TemplateAdapter adapter;
    public SampleJson currentTemplate;
    public ImageLoader sessionManager;
    public Handler handler;
    /**
     * The mode-1 instance is kept here so onDetach and onDestroy can remove it from the handler;
     * other modes are created fresh for each post.
     */
    public UpdateRunnable updateRunnable;
    public RelativeLayout errorView;
    public ImageView scrollToTopButton;
    public ProgressBar errorProgressBar;
    public int categoryId;
    public String categoryName;
    public boolean isLoading;
    /**
     * Reset to false by refreshList, and set to true when updateListState appends entries.
     */
    public boolean hasMoreItems = false;
    public Activity activity;

    public SampleImageListFragment() {
        String baseUrl = ApiUrls.BASE_URL;
    }

    /**
     * The argument keys written here are the ones onCreate reads back; is_featured is always 0 and
     * onCreate never reads it.
     */
    public static SampleImageListFragment newInstance(int orientation, int cat_id, String bg_img_res, String catagoryName) {
        SampleImageListFragment fragment = new SampleImageListFragment();
        Bundle args = new Bundle();
        args.putString("bg_image_res", bg_img_res);
        args.putInt("orientation", orientation);
        args.putInt("catalog_id", cat_id);
        args.putString("catalog_name", catagoryName);
        args.putInt("is_featured", 0);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Always stops the refresh indicator and removes the loading row first. With loadType 1 and an
     * empty list, backgroundImage is parsed as an ImageListResponse. If no entries are added, the
     * error view is shown with its progress bar hidden.
     */
    public static void updateListState(SampleImageListFragment homeFragmentNew, int loadType, boolean forceInvalidate) {
        homeFragmentNew.stopRefreshing();
        homeFragmentNew.removeLoadingItem();
        if (loadType == 1) {
            ArrayList<SampleJson> listCatTemplate = homeFragmentNew.items;
            if (listCatTemplate == null || listCatTemplate.size() == 0) {

                ArrayList<SampleJson> responseArr = new ArrayList<>();
                // Gson returns null for a null string, which the next check covers.
                ImageListResponse imageListResponse = new Gson().fromJson(homeFragmentNew.backgroundImage, ImageListResponse.class);
                if (imageListResponse != null && imageListResponse.getImageList() != null) {
                    imageListResponse.getImageList().size();
                }
                if (responseArr.size() > 0) {
                    responseArr.toString();
                    responseArr.size();
                    homeFragmentNew.items.addAll(responseArr);
                    homeFragmentNew.adapter.notifyItemInserted(homeFragmentNew.adapter.dataList.size());
                    homeFragmentNew.hasMoreItems = true;
                } else {
                    ArrayList<SampleJson> listCatImages = homeFragmentNew.items;
                    if (listCatImages == null || listCatImages.size() == 0) {
                        View viewErrorCont = homeFragmentNew.errorView;
                        if (viewErrorCont != null) {
                            viewErrorCont.setVisibility(View.VISIBLE);
                        }
                        ProgressBar progressBar = homeFragmentNew.errorProgressBar;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        View viewErrorCont = homeFragmentNew.errorView;
                        if (viewErrorCont != null) {
                            viewErrorCont.setVisibility(View.GONE);
                        }
                        ProgressBar progressBar = homeFragmentNew.errorProgressBar;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        // Clears the adapter's loading flag and posts mode-0 UpdateRunnable to the recycler view,
        // so the update runs on the UI thread after the current layout pass.
        if (forceInvalidate && homeFragmentNew.adapter != null && homeFragmentNew.recyclerView != null && homeFragmentNew.items != null) {
            homeFragmentNew.adapter.isLoading = Boolean.FALSE;
            homeFragmentNew.recyclerView.post(new UpdateRunnable(homeFragmentNew, 0));
        }
    }

    /**
     * Logs an event with the given name and label.
     *
     * @param fragment the fragment that logs the event.
     * @param log_name of the event to be logged.
     * @param sLabel   label to attach to the event.
     */
    public static void logEvent(SampleImageListFragment fragment, final String log_name, final String sLabel) {
        // Skipped when the activity is not valid, the fragment is not added, or the name or label
        // is null or empty.
        if (ActivityUtils.isActivityValid(fragment.activity) && fragment.isAdded() && log_name != null && !log_name.isEmpty() && sLabel != null && !sLabel.isEmpty()) {
            ActivityUtils.logEvent(fragment.activity, log_name, sLabel);
        }
    }

    public static void logTemplateClick(SampleImageListFragment fragment, SampleJson template, int isFree) {
        // Logs only for a template with both an id and a sample image, in a category with a
        // non-empty name and a non-zero id. The image is reduced to its file name and the category
        // id is sent as a string.
        if (template != null && template.getJsonId() != null && template.getSampleImage() != null && !fragment.categoryName.isEmpty() && fragment.categoryId != 0) {
            Bundle bundle = new Bundle();
            String sTId = String.valueOf(template.getJsonId());
            bundle.putString("template_id", sTId);
            String templateImage = FileUtils2.getFileName(template.getSampleImage());
            bundle.putString("template_image", templateImage);
            bundle.putInt("is_pro", isFree);
            bundle.putString("category_id", String.valueOf(fragment.categoryId));
            bundle.putString("category_name", fragment.categoryName);
            bundle.putString("template_click_from", "category_screen");
            template.getJsonId();
            FileUtils2.getFileName(template.getSampleImage());
            TaggedHolder.getDefault().logAnalyticsEvent("template_click", bundle);
        }

    }

    /**
     * Load images.
     *
     * @param num   the page to load
     * @param force whether to show the refresh indicator
     */
    public final void loadImages(final Integer num, final Boolean force) {
        // One-element array, so SampleResponseListener receives a flag it can change after this
        // method returns.
        final boolean[] sRes = {false};
        // getString and the adapter below need an attached fragment.
        if (!ActivityUtils.isActivityValid(activity) || !isAdded()) {
            return; // Context safety check
        }
        // The old loading row is removed before each request so the list never shows two.
        removeLoadingItem();
        String token = AppPreferences.getInstance().getSessionToken();
        // With no session token, the unauthenticated loadTemplates request is used instead.
        if (token == null || token.length() == 0) {
            loadTemplates(num, force);
            return;
        }
        // Requests page num with 10 items per page.
        CatalogQuery catalogRequest = new CatalogQuery();
        catalogRequest.setPage(num);
        catalogRequest.setItemCount(10);
        catalogRequest.setPlatform(1);
        catalogRequest.setCatalogId(categoryId);
        // Integer.valueOf throws NumberFormatException if this resource string is not numeric.
        catalogRequest.setSubCategoryId(Integer.valueOf(getString(R.string.sticker_sub_cat_id)));
        catalogRequest.setLastSyncTime("0");
        if (AppPreferences.getInstance() != null) {
            catalogRequest.setIsCacheEnable(AppPreferences.getInstance().isCacheEnabled() ? 1 : 0);
        } else {
            catalogRequest.setIsCacheEnable(1);
        }
        String json = new Gson().toJson(catalogRequest, CatalogQuery.class);
        // The indicator shows for a forced load, or for page 1 into an empty list: refreshList
        // calls (1, false) on a just-cleared list, so it still shows.
        if ((force || (num == 1 && items.size() == 0)) && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        if (adapter != null) {
            // Clears the adapter's last-page flag before each request.
            adapter.isLastPage = Boolean.FALSE;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authorization", "Bearer " + token);
        final String urlGetFeaturedData = ApiUrls.FEATURED_DATA_URL;
        // The success listener gets the request JSON, page and flag array; the error listener gets
        // the page and the force flag.
        ApiRequest stringRequest = new ApiRequest(urlGetFeaturedData, json, SampleListResponse.class, hashMap, new SampleResponseListener(this, json, num, sRes), new SampleErrorListener(this, num, force));
        if (ActivityUtils.isActivityValid(activity) && isAdded()) {
            stringRequest.addExtra("api_name", urlGetFeaturedData);
            stringRequest.addExtra("request_json", json);
            stringRequest.setShouldCache(true);
            // When the cache preference is off, this request's cache entry is invalidated instead
            // of being enabled.
            if (AppPreferences.getInstance().isCacheEnabled()) {
                stringRequest.enableCache();
            } else {
                CacheManager.getCache(hostActivity).invalidate(stringRequest.getCacheKey(), false);
            }
            // Volley policy: ApiUrls.TIMEOUT milliseconds per attempt, one retry, and a backoff
            // multiplier of 1.0, so the retry keeps the same timeout.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.TIMEOUT.intValue(), 1, 1.0F));
            TaggedHolder.getInstance(activity).addRequest(stringRequest);
        }
    }

    /**
     * Remove loading item.
     */
    public final void removeLoadingItem() {
        try {
            // An entry whose jsonId is -11 marks the loading row. It is looked for at the last
            // position, then at the second-to-last. For example, [a, b, loader] removes index 2
            // and notifies position 2, and [a, loader, c] removes index 1 and notifies position 1.
            // Errors, such as a null adapter or list, are only logged.
            if (items.size() > 0 && items.get(items.size() - 1) != null && items.get(items.size() - 1).getJsonId() != null && items.get(items.size() - 1).getJsonId() == -11) {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
                return;
            }

            if (items.size() > 1 && items.get(items.size() - 2) != null && items.get(items.size() - 2).getJsonId() != null && items.get(items.size() - 2).getJsonId() == -11) {
                items.remove(items.size() - 2);
                adapter.notifyItemRemoved(items.size() - 1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the refresh indicator and removes a trailing empty item.
     */
    public final void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // When the entry StringUtils.getFromEnd(1, items) returns is null, the last list entry is
        // removed and the adapter notified at its old position.
        if (items != null && items.size() > 0 && StringUtils.getFromEnd(1, items) == null) {
            try {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts over from page 1: the list is emptied and hasMoreItems reset before loading.
     */
    public final void refreshList() {
        if (items != null) {
            items.clear();
        }
        hasMoreItems = false;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadImages(1, false);
    }

    /**
     * Packs every template field into extras for EditActivity, along with this fragment's
     * orientation. Nothing happens if the fragment is detached, and launch errors are only logged.
     */
    public final void gotoEditScreen(int is_offline, int json_id, String json_obj, String sample_img, float sample_width, float sample_height, String sample_video_file, String sample_zip_file, int is_free) {
        try {
            if (!ActivityUtils.isActivityValid(activity) || !isAdded()) {
                return;
            }
            Intent intent = new Intent(activity, EditActivity.class);
            intent.putExtra("orientation", orientation);
            intent.putExtra("is_offline", is_offline);
            intent.putExtra("json_id", json_id);
            intent.putExtra("json_obj", json_obj);
            intent.putExtra("sample_img", sample_img);
            intent.putExtra("sample_width", sample_width);
            intent.putExtra("sample_height", sample_height);
            intent.putExtra("sample_video_file", sample_video_file);
            intent.putExtra("sample_zip_file", sample_zip_file);
            intent.putExtra("is_free", is_free);
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // activity is taken from hostActivity, not from the context argument.
        activity = hostActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so activity is already set here.
        sessionManager = new GlideImageLoader(activity);
        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments fall back to orientation 0 and category id 0; category id 0 makes
            // logTemplateClick skip logging.
            backgroundImage = args.getString("bg_image_res");
            String baseUrl = ApiUrls.BASE_URL;
            orientation = args.getInt("orientation", 0);

            categoryId = args.getInt("catalog_id");
            categoryName = args.getString("catalog_name");

        }
        handler = new Handler();
        updateRunnable = new UpdateRunnable(this, 1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View viewLayout = inflater.inflate(R.layout.fragment_sample_img_list, container, false);

        recyclerView = viewLayout.findViewById(R.id.listAllImgByCat);
        swipeRefreshLayout = viewLayout.findViewById(R.id.swipeRefresh);
        // The pull gesture is turned off, so the layout only serves as an indicator driven through
        // setRefreshing.
        swipeRefreshLayout.setEnabled(false);

        scrollToTopButton = viewLayout.findViewById(R.id.btnBottomTop);
        errorView = viewLayout.findViewById(R.id.errorView);
        TextView labelError = viewLayout.findViewById(R.id.labelError);
        errorProgressBar = viewLayout.findViewById(R.id.errorProgressBar);

        if (ActivityUtils.isActivityValid(activity) && isAdded()) {
            // The error text is the err_error_list format filled in with the app name.
            String strErr = String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name));
            labelError.setText(strErr);
        }
        return viewLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (ActivityUtils.isActivityValid(activity) && isAdded()) {
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorStart), ContextCompat.getColor(activity, R.color.colorAccent), ContextCompat.getColor(activity, R.color.colorEnd));
        }

        swipeRefreshLayout.setOnRefreshListener(new TaggedHolder(this, 10));

        scrollToTopButton.setOnClickListener(new EditorClickListener(this, 0));

        errorView.setOnClickListener(new EditorClickListener(this, 1));
        if (ActivityUtils.isActivityValid(activity) && isAdded()) {
            // The adapter wraps the same items list and takes this fragment as its load-more
            // listener, so paging comes back through onLoadMore.
            if (items != null) {
                items.clear();
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

                adapter = new TemplateAdapter(activity, recyclerView, new GlideImageLoader(activity), items, 0);
                recyclerView.setAdapter(adapter);

                adapter.itemClickListener = new MultiTypeHandler(this, 14);
                adapter.itemEventListener = new DispatchHolder(this, 14);
                adapter.loadMoreListener = this;
            }

        }

        // Runs even when no adapter was built; loadImages then stops at its attachment check.
        refreshList();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The list is redrawn on resume only when the preferences report changed data.
        if (AppPreferences.getInstance().isDataChanged()) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onLoadMore(final int page, final Boolean isSearch) {
        // Posts mode-2 UpdateRunnable. It then loads the requested page directly when isSearch is
        // true, and otherwise posts mode-3 UpdateRunnable.
        if (recyclerView != null && items != null) {
            recyclerView.post(new UpdateRunnable(this, 2));
            if (isSearch) {
                loadImages(page, false);
            } else {
                recyclerView.post(new UpdateRunnable(this, 3));
            }
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Detaches the adapter from the recycler view and drops it, then removes the pending
        // mode-1 runnable.
        if (adapter != null && recyclerView != null) {
            recyclerView.setAdapter(null);
            adapter = null;
        }

        if (handler != null && updateRunnable != null) {
            handler.removeCallbacks(updateRunnable);
            handler = null;
            updateRunnable = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onDestroy runs before onDetach, so onDetach's checks mostly find null fields afterwards.
        // items becomes null here, which the null checks in updateListState, stopRefreshing,
        // refreshList and onLoadMore allow for, and removeLoadingItem catches.
        ActivityUtils.releaseResources();
        if (adapter != null) {
            adapter = null;
        }

        if (handler != null && updateRunnable != null) {
            handler.removeCallbacks(updateRunnable);
            handler = null;
            updateRunnable = null;
        }

        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView = null;
        }

        if (scrollToTopButton != null) {
            scrollToTopButton.setOnClickListener(null);
            scrollToTopButton = null;
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout = null;
        }

        if (errorProgressBar != null) {
            errorProgressBar = null;
        }

        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (items != null) {
            items.clear();
            items = null;
        }
    }

    /**
     * Fallback request with a "{}" body and no headers; its listeners receive the page and the
     * refresh flag.
     */
    public final void loadTemplates(final int num, final Boolean isRefresh) {
        final String urlTemplateData = ApiUrls.TEMPLATE_DATA_URL;
        String request = "{}";

        ApiRequest sRequest = new ApiRequest(urlTemplateData, request, ApiResponse.class, null, new ApiResponseListener(this, num, isRefresh), new ApiErrorListener(this, num));
        if (ActivityUtils.isActivityValid(activity) && isAdded()) {
            // Caching follows StringUtils.setShouldCacheAndCheck: the cache is enabled when it
            // returns true, and otherwise this request's entry is invalidated.
            if (StringUtils.setShouldCacheAndCheck(sRequest, false)) {
                sRequest.enableCache();
            } else {
                CacheManager.getCache(hostActivity).invalidate(sRequest.getCacheKey(), false);
            }
            sRequest.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.TIMEOUT.intValue(), 1, 1.0F));
            TaggedHolder.getInstance(activity).addRequest(sRequest);
        }
    }
}
