/*
 * Shows one catalog's background patterns in a grid, fetches the list over the network and can
 * return a chosen pattern path to the host activity. onAttach caches the host, onCreate reads the
 * catalog id, orientation and free flag from the arguments, and onViewCreated borrows the unlocked
 * catalog ids from a sibling category fragment, sizes the grid, then calls fetchBackgroundList,
 * which falls back to fetchDefaultList when no auth token is stored. The adapter receives the
 * fragment's own items list, so whatever items holds is what the grid shows. Clicks are gated by
 * itemClickLocked and load the image through Glide into PatternImageTarget; onDestroyView and
 * releaseResources tear down.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.digitalmarketing.slideshowmaker.R;
import com.google.gson.Gson;
import com.ui.mergevideo.activity.BackgroundPatternActivityLandscape;
import com.ui.mergevideo.activity.BackgroundPatternActivityPortrait;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Implements ItemClickListener4 so the adapter can report taps back here; of its overloads only
 * onItemClick(int, String) does any work.
 */
public class BackgroundListFragment extends BaseProgressFragment implements ItemClickListener4 {

    /**
     * Read from the "catalog_id" argument; it is sent as the catalog id of the background request
     * and looked up in freeCatalogIds by onResume.
     */
    public int catalogId;
    /**
     * Created once in the constructor and handed by reference to the adapter in onViewCreated, so
     * it must be changed in place and never replaced; releaseResources clears it, which empties
     * the adapter's data too.
     */
    public final ArrayList items;
    /**
     * Assigned in onViewCreated and non-null from then on: it is the category fragment's
     * unlockedIds list itself when that has entries, otherwise a new empty list.
     */
    public ArrayList freeCatalogIds;
    public TextView progressIndicator;
    public RecyclerView recyclerView;
    public RelativeLayout emptyView;
    public Activity activity;
    /**
     * patternImagePath is what returnSelectedPattern sends back; while it is blank, nothing is
     * returned.
     */
    public String patternImagePath = "", pendingPath = "";
    /**
     * A value of 1 selects the portrait result activity and any other value the landscape one;
     * onCreate overwrites this from the "orientation" argument.
     */
    public int orientation = 1;
    public BusinessCardResolver requestHelper;
    public PlayerControls listener;
    public RelativeLayout errorView;
    public ProgressBar errorProgressBar;
    public BackgroundAdapter adapter;
    public ContentHelper sessionHelper;
    /**
     * Starts from the "is_free" argument; onResume may switch it on and then copies it to the
     * adapter and the arguments.
     */
    public boolean isFree = false;
    public ImageLoader imageHelper;
    /**
     * Built in onCreate and posted 500 ms after each accepted click; releaseResources removes it
     * from the handler.
     */
    public DelayedAction timeoutRunnable;
    public Handler handler;
    /**
     * Set true by the first accepted click; while it stays true, onItemClick(int, String) returns
     * without doing anything.
     */
    public boolean itemClickLocked;

    public BackgroundListFragment() {
        items = new ArrayList();
    }

    /**
     * Takes the fragment as a parameter rather than acting on this. It acts only when all three
     * state views exist, so it does nothing before onCreateView or after onDestroyView. With items
     * present it hides the empty view, the error view and the error progress bar; with no items it
     * shows the empty view and hides the error view, leaving the progress bar as it was.
     */
    public static void updateListVisibility(BackgroundListFragment fragment) {
        if (fragment.emptyView != null && fragment.errorView != null && fragment.errorProgressBar != null) {
            if (fragment.items != null && fragment.items.size() != 0) {
                fragment.emptyView.setVisibility(View.GONE);
                fragment.errorView.setVisibility(View.GONE);
                fragment.errorProgressBar.setVisibility(View.GONE);
            } else {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.errorView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Saves the pair through ActivityUtils only while the host activity is valid, the fragment is
     * added and both strings are non-null and non-empty; otherwise the call silently does nothing.
     */
    public static void storeKeyValue(BackgroundListFragment fragment, String key, String value) {
        if (ActivityUtils.isActivityValid(fragment.hostActivity) && fragment.isAdded() && key != null && !key.isEmpty() && value != null && !value.isEmpty()) {
            ActivityUtils.putString(fragment.hostActivity, key, value);
        }
    }

    /**
     * The failure counterpart of updateListVisibility: with no items it shows the error view and
     * hides the empty view and the error progress bar; with items it hides all three. It uses the
     * same null guard on the views.
     */
    public static void updateErrorVisibility(BackgroundListFragment fragment) {
        if (fragment.errorView != null && fragment.errorProgressBar != null && fragment.emptyView != null) {
            if (fragment.items != null && fragment.items.size() != 0) {
                fragment.errorView.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.GONE);
                fragment.errorProgressBar.setVisibility(View.GONE);
            } else {
                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.errorProgressBar.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies the stored array into a list and tests membership with equals. A null or empty array
     * gives false; for stored {"a", "b"}, "b" gives true and "c" gives false.
     */
    public static boolean isInStoredList(String value) {
        String[] storedItems = AppPreferences.getInstance().getStoredItems();
        if (storedItems != null && storedItems.length > 0) {
            ArrayList storedList = new ArrayList();
            Collections.addAll(storedList, storedItems);
            if (storedList.size() > 0) {
                return storedList.contains(value);
            }
        }

        return false;
    }

    /**
     * Runs from both onDestroy and onDetach, so every step is guarded and the second call only
     * clears items again.
     */
    public final void releaseResources() {

        // Callbacks are removed before the handler is dropped, so the pending delayed action
        // cannot run after teardown; if only one of the pair is set, both are kept.
        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler = null;
            timeoutRunnable = null;
        }
        if (sessionHelper != null) {
            sessionHelper = null;
        }
        if (requestHelper != null) {
            requestHelper = null;
        }
        if (listener != null) {
            listener = null;
        }
        // Because the adapter holds this same list, clearing it also empties the adapter's data.
        if (items != null) {
            items.clear();
        }
        if (activity != null) {
            activity = null;
        }
    }

    /**
     * Requests the default list with a "{}" body and no headers. The request is queued only while
     * the activity is valid and the fragment is added; otherwise it is built and dropped.
     */
    public final void fetchDefaultList() {
        String url = ApiUrls.defaultListUrl;
        ApiRequest model = new ApiRequest(url, "{}", ApiResponse.class, null, new DefaultListSuccessListener(this), new DefaultListErrorListener(this));
        if (ActivityUtils.isActivityValid(activity) && isAdded()) {
            // When StringUtils.setShouldCacheAndCheck(model, false) returns true, the request
            // loads from cache; otherwise its Volley cache entry is soft-expired (invalidate with
            // fullExpire false) and must be refreshed.
            if (StringUtils.setShouldCacheAndCheck(model, false)) {
                model.loadFromCache();
            } else {
                com.android.volley.Cache cacheManager = CacheManager.getInstance(hostActivity);
                String cacheKey = model.getCacheKey();
                cacheManager.invalidate(cacheKey, false);
            }

            // DefaultRetryPolicy takes the initial timeout in milliseconds, the maximum number of
            // retries and a backoff multiplier. So ApiUrls.retryCount is the timeout here, one
            // retry is allowed, and the multiplier of 1.0 keeps the timeout unchanged on the
            // retry.
            model.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.retryCount, 1, 1.0F));
            TaggedHolder requestQueue = TaggedHolder.getInstance(activity);
            requestQueue.addRequest(model);
        }
    }

    /**
     * Only a non-null, non-empty stored auth token leads to the catalog request; a null or empty
     * token falls through to fetchDefaultList at the end.
     */
    public final void fetchBackgroundList() {
        String url = ApiUrls.backgroundListUrl;
        String authToken = AppPreferences.getInstance().getAuthToken();
        if (authToken != null) {
            if (authToken.length() != 0) {
                CatalogQuery catalogRequest = new CatalogQuery();
                catalogRequest.setCatalogId(catalogId);
                // The cache flag sent is 1 or 0 from the stored preference, or 1 when there is no
                // preferences instance.
                if (AppPreferences.getInstance() != null) {
                    catalogRequest.setIsCacheEnable(AppPreferences.getInstance().isCacheEnabled() ? 1 : 0);
                } else {
                    catalogRequest.setIsCacheEnable(1);
                }

                // Serialized once and used both as the request body and as the "request_json"
                // parameter.
                String requestJson = (new Gson()).toJson(catalogRequest, CatalogQuery.class);
                if (progressIndicator != null) {
                    progressIndicator.setVisibility(View.VISIBLE);
                }

                HashMap headers = new HashMap();
                // The header value is "Bearer " followed by the token; for example, token "abc"
                // gives "Bearer abc".
                StringBuilder bearer = new StringBuilder("Bearer ");
                String authorization = bearer.append(authToken).toString();
                headers.put("Authorization", authorization);
                ApiRequest request = new ApiRequest(url, requestJson, CatalogResponse4.class, headers, new BackgroundSuccessListener(this), new BackgroundErrorListener(this));
                // If a token exists but the activity is gone or the fragment is detached, nothing
                // is sent, and the return below also skips the default-list fallback.
                if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                    request.addParam("api_name", url);
                    request.addParam("request_json", requestJson);
                    request.setShouldCache(true);
                    // Unlike the default list, caching is switched on here and then either read or
                    // soft-expired according to the stored cache preference.
                    if (AppPreferences.getInstance().isCacheEnabled()) {
                        request.loadFromCache();
                    } else {
                        com.android.volley.Cache cacheManager = CacheManager.getInstance(hostActivity);
                        String cacheKey = request.getCacheKey();
                        cacheManager.invalidate(cacheKey, false);
                    }

                    request.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.retryCount, 1, 1.0F));
                    TaggedHolder requestQueue = TaggedHolder.getInstance(activity);
                    requestQueue.addRequest(request);
                }

                return;
            }
        }

        this.fetchDefaultList();
    }

    /**
     * Requires a valid activity and a non-blank patternImagePath; otherwise nothing happens and
     * the host stays open. Both branches put the same extras and differ only in the intent's
     * target class: orientation 1 names the portrait activity, while 0 or 2 names the landscape
     * one. The host then finishes, which delivers RESULT_OK and the intent to its caller.
     */
    public final void returnSelectedPattern() {
        if (ActivityUtils.isActivityValid(activity) && patternImagePath != null && !patternImagePath.trim().isEmpty()) {
            Intent intent;
            if (orientation == 1) {
                intent = new Intent(activity, BackgroundPatternActivityPortrait.class);
                intent.putExtra("pattern_image_path", patternImagePath);
                intent.putExtra("orientation", orientation);
                activity.setResult(Activity.RESULT_OK, intent);
            } else {
                intent = new Intent(activity, BackgroundPatternActivityLandscape.class);
                intent.putExtra("pattern_image_path", patternImagePath);
                intent.putExtra("orientation", orientation);
                activity.setResult(Activity.RESULT_OK, intent);
            }

            activity.finish();
        }

    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // hostActivity comes from the base class; onCreate builds its helpers with this copy, so
        // it must be set here first.
        activity = hostActivity;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestHelper = new BusinessCardResolver(activity, 2);
        sessionHelper = new ContentHelper(activity);
        imageHelper = new GlideImageLoader(activity);
        // Without arguments the defaults stay (catalog 0, orientation 1, not free). With a bundle
        // that lacks a key, getInt and getBoolean return 0 or false, so a missing "orientation"
        // becomes 0 and selects the landscape result.
        Bundle arguments = getArguments();
        if (arguments != null) {
            catalogId = arguments.getInt("catalog_id");
            orientation = arguments.getInt("orientation");
            isFree = arguments.getBoolean("is_free");
        }

        // The handler binds to the looper of the thread running onCreate, the main thread, so the
        // delayed action runs there.
        handler = new Handler();
        timeoutRunnable = new DelayedAction(this, 14);
    }

    @NonNull @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.background_list_new, container, false);
        recyclerView = rootView.findViewById(R.id.listAllBg);
        progressIndicator = rootView.findViewById(R.id.txtProgressIndicator);
        errorView = rootView.findViewById(R.id.errorView);
        emptyView = rootView.findViewById(R.id.emptyView);
        errorProgressBar = rootView.findViewById(R.id.errorProgressBar);
        TextView labelError = rootView.findViewById(R.id.labelError);
        // The error label is filled in with the app name only while the activity is valid and the
        // fragment is added; both paths return the same inflated view.
        boolean activityValid = ActivityUtils.isActivityValid(activity);
        if (activityValid) {
            if (isAdded()) {
                String errorFormat = getString(R.string.err_error_list);
                String appName = getString(com.karumi.dexter.R.string.app_name);
                labelError.setText(String.format(errorFormat, appName));
                return rootView;
            }
        }

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onDestroy comes before onDetach and both call releaseResources, which tolerates the
        // repeat.
        releaseResources();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter and clearing its listener drops the references back to this
        // fragment; nulling the views turns the static visibility helpers into no-ops from here
        // on.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (adapter != null) {
            adapter.listener = null;
            adapter = null;
        }

        if (emptyView != null) {
            emptyView.removeAllViews();
            emptyView = null;
        }

        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView.removeAllViews();
            errorView = null;
        }

        if (errorProgressBar != null) {
            errorProgressBar = null;
        }

        if (progressIndicator != null) {
            progressIndicator = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    @Override
    public final void onItemChecked(int position, Boolean checked) {
    }

    @Override
    public final void onItemClick(int position, @NonNull Object item) {
    }

    @Override
    public final void onItemClick(int position, int value) {
    }

    @Override
    public final void onItemClick(View view, int position) {
    }

    @Override
    public final void onResume() {
        // The catalog counts as free when the "is_free" argument already said so, the user has
        // purchased, or its id is in freeCatalogIds. Example: isFree false, not purchased,
        // freeCatalogIds [5] and catalogId 5 give nowFree true. Once isFree is true it stays true,
        // because wasFree skips the check.
        super.onResume();
        int currentCatalogId = catalogId;
        boolean wasFree = isFree;
        boolean nowFree = true;
        if (!wasFree && !AppPreferences.getInstance().isPurchased()) {
            ArrayList catalogIds = freeCatalogIds;
            // contains receives the int catalog id boxed as an Integer, so a match needs an
            // Integer entry of equal value.
            if (catalogIds == null || catalogIds.size() <= 0 || !freeCatalogIds.contains(currentCatalogId)) {
                nowFree = false;
            }
        }

        if (nowFree != isFree) {
            isFree = nowFree;
            Bundle arg;
            if ((arg = getArguments()) != null) {
                // Writing the flag into the arguments keeps it when the fragment is recreated from
                // them.
                arg.putBoolean("is_free", isFree);
            }

            // The adapter is refreshed only when the flag has actually changed.
            if (adapter != null) {
                adapter.isFree = isFree;
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sibling fragment is looked up by the category fragment's class name as its tag. Its
        // unlockedIds list is used as the same object rather than a copy, so later changes to it
        // show here.
        if (ActivityUtils.isActivityValid(getActivity()) && isAdded()) {
            androidx.fragment.app.Fragment catalogFragment = getActivity().getSupportFragmentManager().findFragmentByTag(BackgroundCategoryFragment.class.getName());
            if (catalogFragment != null && catalogFragment instanceof BackgroundCategoryFragment) {
                ArrayList catalogIds = ((BackgroundCategoryFragment) catalogFragment).unlockedIds;
                this.freeCatalogIds = catalogIds == null || catalogIds.size() <= 0 ? new ArrayList() : catalogIds;
            } else {
                this.freeCatalogIds = new ArrayList();
            }
        } else {
            freeCatalogIds = new ArrayList();
        }

        // Tapping the error view triggers a retry through RetryClickListener.
        errorView.setOnClickListener(new RetryClickListener(this, 19));
        // The grid has 5 columns on tablets, 3 on phones in portrait and 5 on phones in landscape,
        // always vertical (orientation 1) and not reversed. If the activity is invalid or the
        // fragment is not added, no layout manager is set.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        GridLayoutManager layoutManager = null;
        if (isTablet) {
            if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                layoutManager = new GridLayoutManager(getActivity(), 5, 1, false);
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                layoutManager = new GridLayoutManager(getActivity(), 3, 1, false);
            }
        } else if (ActivityUtils.isActivityValid(activity) && isAdded()) {
            layoutManager = new GridLayoutManager(getActivity(), 5, 1, false);
        }

        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        }

        Activity hostContext = activity;
        ImageLoader adapterImageLoader = new GlideImageLoader(hostContext.getApplicationContext());
        // The adapter briefly gets a new empty list, which is then replaced by the fragment's
        // shared items list.
        BackgroundAdapter backgroundAdapter = new BackgroundAdapter(1);
        backgroundAdapter.itemWidth = 0.0F;
        backgroundAdapter.itemHeight = 0.0F;
        ArrayList initialList = backgroundAdapter.items = new ArrayList();
        backgroundAdapter.imageLoader = adapterImageLoader;
        initialList.clear();
        backgroundAdapter.items = items;
        items.size();
        if (ActivityUtils.isActivityValid(hostContext)) {
            float density = ScreenUtils.getScreenDensity(hostContext);
            float screenWidth = ScreenUtils.getScreenWidth(hostContext);
            // Item size is derived from the screen size and the number of grid columns
            if (isTablet) {
                if (density > 0.0F) {
                    backgroundAdapter.itemHeight = StringUtils.calculateItemSize(48.0F, density, screenWidth, 5.0F);
                }
            } else if (hostContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (density > 0.0F) {
                    backgroundAdapter.itemHeight = StringUtils.calculateItemSize(32.0F, density, screenWidth, 3.0F);
                }
            } else if (density > 0.0F) {
                backgroundAdapter.itemHeight = StringUtils.calculateItemSize(48.0F, density, screenWidth, 5.0F);
            }
            // Cells are square: the width copies whatever height was computed, or 0 if none was.
            backgroundAdapter.itemWidth = backgroundAdapter.itemHeight;
        }

        adapter = backgroundAdapter;
        backgroundAdapter.isFree = isFree;
        backgroundAdapter.listener = this;
        // The fetch starts only after the adapter is attached, so the adapter is in place before
        // any response arrives.
        recyclerView.setAdapter(backgroundAdapter);
        fetchBackgroundList();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public final void onItemClick(int index, String path) {


        // A click while the lock is set is ignored. The lock is taken first, even when the path
        // turns out empty and nothing loads.
        if (!this.itemClickLocked) {
            this.itemClickLocked = true;

            if (this.handler != null && this.timeoutRunnable != null) {
                // The delayed action is posted 500 ms after the accepted click.
                this.handler.postDelayed(this.timeoutRunnable, 500L);
            }
            ImageLoader helper = this.imageHelper;
            ImageRequestOptions options = new ImageRequestOptions(6);
            PatternImageTarget loadListener = new PatternImageTarget(this, index);
            // A path that passes ImageLoader.isUriPath is loaded as a Uri, and any other path as a
            // resource path string; the other variable stays null.
            if (path != null && !path.isEmpty()) {
                boolean isUri = ImageLoader.isUriPath(path);
                String resourcePath = null;
                Uri uri;
                if (isUri) {
                    uri = ImageLoader.toUri(path);
                } else {
                    resourcePath = ImageLoader.toResourcePath(path);
                    uri = null;
                }

                // Both loads go through Glide as a Bitmap with default options and no placeholder,
                // and deliver to PatternImageTarget with the clicked index. Nothing loads if
                // imageHelper or activity is null.
                if (helper != null && this.activity != null) {
                    com.bumptech.glide.request.RequestOptions model = new com.bumptech.glide.request.RequestOptions();
                    Drawable placeholder = null;
                    Context context = this.activity;
                    if (resourcePath != null) {
                        com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = com.bumptech.glide.Glide.with(context).asBitmap().apply(model).load(resourcePath).placeholder(placeholder);
                        request.into(loadListener);
                    } else if (uri != null) {
                        com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = com.bumptech.glide.Glide.with(context).asBitmap().apply(model).load(uri).placeholder(placeholder);
                        request.into(loadListener);
                    }
                }

            }
        }

    }


    @Override
    public final void onItemClick(int position) {
    }
}
