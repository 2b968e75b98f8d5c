/*
 * Shows a grid of music catalog categories fetched from the server and, when one is tapped, opens
 * an audio list screen for it, showing an interstitial ad first to users who have not purchased.
 * onAttach reads subCategoryId, onCreateView binds the views and preloads an ad, and onViewCreated
 * builds the grid adapter over catalogIds and calls loadSubCategories. That request carries the
 * stored access token; with no token stored, it sends a request instead whose answer stores a
 * session token and runs loadSubCategories again. onItemClick records the category id and name,
 * which gotoAudioListScreen packs into the launch intent.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.ui.audiovideoeditor.activity.BaseAudioActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class AudioPickerFragment2 extends BaseProgressFragment implements AudioPickerListener, InterstitialAdCallback {

    /**
     * Raw list shared by reference: it becomes the adapter's items in onViewCreated and is passed
     * as "catalog_id_list" in the launch bundle.
     */
    public final ArrayList catalogIds = new ArrayList();
    /**
     * Read from the "audio_opt" argument in onCreateView and forwarded under the same key; it
     * stays 0 when there are no arguments.
     */
    public int audioOption;
    public TextView progressIndicator;
    public View emptyView;
    public View errorView;
    public RecyclerView recyclerView;
    public MusicCategoryAdapter adapter;
    /**
     * Created on first use by showDefaultProgressBarWithoutHide and reused afterwards;
     * hideDefaultProgressBar only dismisses it.
     */
    public ProgressDialog progressDialog6;
    /**
     * Stays 0 until onAttach parses it from a string resource; it is sent as the sub-category of
     * each catalog query.
     */
    public int subCategoryId = 0;
    /**
     * Set together with categoryId by onItemClick, before the ad or navigation that reads both.
     */
    public String categoryName;
    public int categoryId;

    public AudioPickerFragment2() {
    }

    /**
     * Navigation needs the host activity; when it is null nothing happens. The category fields are
     * wrapped in an inner bundle under the "bundle" extra, and the activity is started by the host
     * with request code 44444.
     */
    public final void gotoAudioListScreen() {
        if (hostActivity != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("CATEGORY_ID_PASS", categoryId);
            bundle.putString("CATEGORY_NAME_PASS", categoryName);
            bundle.putSerializable("catalog_id_list", catalogIds);
            bundle.putInt("audio_opt", audioOption);
            Intent intent = new Intent(hostActivity, BaseAudioActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
            intent.putExtra("bundle", bundle);

            hostActivity.startActivityForResult(intent, 44444);
        }
    }

    @Override
    public final void hideDefaultProgressBar() {
        if (progressDialog6 != null)
            progressDialog6.dismiss();
    }

    @Override
    public final void notLoadedYetGoAhead() {
        gotoAudioListScreen();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (hostActivity == null) return;
        // Only a 44444 result answering the 44444 request, and carrying data, is passed on: the
        // host returns that same data as its own result and finishes.
        if (resultCode == 44444 && requestCode == 44444 && data != null) {
            data.toString();
            hostActivity.setResult(resultCode, data);
            hostActivity.finish();
        }
    }

    @Override
    public final void onAdClosed() {
        gotoAudioListScreen();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Integer.parseInt throws NumberFormatException if the resource text is not a plain
        // integer.
        subCategoryId = Integer.parseInt(getString(R.string.sound_sub_cat_id));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.obaudiopicker_layout_download_music, container, false);
        emptyView = rootView.findViewById(R.id.layoutEmptyViewCategory);
        errorView = rootView.findViewById(R.id.layoutErrorView);
        recyclerView = rootView.findViewById(R.id.recyclerListCategory);

        progressIndicator = rootView.findViewById(R.id.txtProgressIndicator);

        // The ad is requested only for users who have not purchased, so it may already be loaded
        // by the time they tap a category.
        if (!AppPreferences.getPrefs().isPurchased() && AdsManager.getInstance() != null) {
            AdsManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            audioOption = bundle.getInt("audio_opt");
        }

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The ad manager's timer is cancelled here, paused in onPause and resumed in onResume.
        if (AdsManager.getInstance() != null)
            AdsManager.getInstance().cancelTimer();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onItemClick(int position, int id, String name) {
        this.categoryId = id;
        this.categoryName = name;
        // Purchasers go straight to the list. Others see the interstitial with this fragment as
        // callback, and onAdClosed or notLoadedYetGoAhead then navigates; if the host is not
        // valid, the tap does nothing.
        if (AppPreferences.getPrefs().isPurchased())
            gotoAudioListScreen();
        else if (ActivityUtils.isActivityValid(hostActivity)) {
            AdsManager.getInstance().showInterstitialAd(hostActivity, this, AdPlacement.INSIDE_EDITOR, false);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (AdsManager.getInstance() != null)
            AdsManager.getInstance().pauseTimer();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Any throwable from resuming the timer is printed and swallowed, so the fragment
            // still resumes.
            if (AdsManager.getInstance() != null)
                AdsManager.getInstance().resumeTimer();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (ActivityUtils.isActivityValid(hostActivity) && isAdded() && recyclerView != null) {
            // The isTablet resource picks a 4-column grid for tablets and 2 columns for phones.
            boolean isTablet = getResources().getBoolean(R.bool.isTablet);
            GridLayoutManager gridLayoutManager = null;
            if (isTablet) {
                //Tablet mode
                if (ActivityUtils.isActivityValid(hostActivity) && isAdded())
                    gridLayoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
            } else {
                //Phone mode
                if (ActivityUtils.isActivityValid(hostActivity) && isAdded())
                    gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
            }
            // The manager is still null only if the activity stopped being valid between the
            // checks; then the existing layout manager is kept.
            if (gridLayoutManager != null)
                recyclerView.setLayoutManager(gridLayoutManager);

            // The adapter holds the same catalogIds list, so the grid follows whatever that list
            // holds.
            MusicCategoryAdapter categoryAdapter = new MusicCategoryAdapter(1);
            categoryAdapter.itemHeight = 0.0F;
            categoryAdapter.itemWidth = 0.0F;
            categoryAdapter.activity = hostActivity;
            categoryAdapter.items = catalogIds;
            categoryAdapter.imageLoader = new GlideImageLoader(hostActivity);
            if (ActivityUtils.isActivityValid(hostActivity)) {
                // Item size is derived from the screen width and the number of columns
                DisplayMetrics metrics = new DisplayMetrics();
                MiscUtils.getDisplayMetrics(hostActivity, metrics);
                float screenWidth = metrics.widthPixels;
                DisplayMetrics densityMetrics = new DisplayMetrics();
                MiscUtils.getDisplayMetrics(hostActivity, densityMetrics);
                float density = densityMetrics.density;
                if (isTablet) {
                    // Item sizes stay 0 when the screen width is not positive or the activity is
                    // not valid. The tablet case passes 80 and 4 columns, the phone case 48 and 2.
                    if (screenWidth > 0.0F) {
                        categoryAdapter.itemWidth = StringUtils.calculateItemSize(80.0F, density, screenWidth, 4.0F);
                    }
                } else if (screenWidth > 0.0F) {
                    categoryAdapter.itemWidth = StringUtils.calculateItemSize(48.0F, density, screenWidth, 2.0F);
                }
                // Height copies width, so the cells are square.
                categoryAdapter.itemHeight = categoryAdapter.itemWidth;
            }
            adapter = categoryAdapter;
            categoryAdapter.clickHandler = this;

            recyclerView.setAdapter(categoryAdapter);
        }
        // The catalog load runs even when the adapter setup was skipped; tapping the error view
        // retries it.
        loadSubCategories();
        errorView.setOnClickListener(v -> loadSubCategories());
    }

    @Override
    public final void showDefaultProgressBarWithoutHide(String msg) {
        // Creates a spinner that cannot be cancelled on first use. Later calls only set the
        // message and show it again when hidden, so a dialog already on screen keeps its old
        // message.
        if (hostActivity != null && ActivityUtils.isActivityValid(hostActivity) && isAdded()) {
            if (progressDialog6 == null) {
                progressDialog6 = new ProgressDialog(hostActivity, R.style.ObAudiopicker_RoundedProgressDialog);
                progressDialog6.setMessage(msg);
                progressDialog6.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog6.setIndeterminate(true);
                progressDialog6.setCancelable(false);
                progressDialog6.show();
            } else {
                if (!progressDialog6.isShowing()) {
                    progressDialog6.setMessage(msg);
                    progressDialog6.show();
                }
            }
        }
    }

    @Override
    public final void showProgressDialog() {
        showDefaultProgressBarWithoutHide(getString(R.string.obaudiopicker_loading_ad));
    }

    /**
     * Sends the catalog request when a network is available. With no stored access token it first
     * asks for a session token, and without a network it shows the error view and a snackbar
     * instead.
     */
    public final void loadSubCategories() {
        if (NetworkUtils.isNetworkAvailable()) {
            String authToken = AppPreferences.getPrefs().getAccessToken();
            // A null or empty access token takes the session token branch below.
            if (authToken != null && authToken.length() != 0) {
                String apiName = ApiUrls.catalogUrl;
                Gson gson = new Gson();
                CatalogQuery requestBody = new CatalogQuery();
                requestBody.setSubCategoryId(subCategoryId);
                // Last sync time "0" and a cache flag taken from the preferences, or 1 when the
                // preferences object is null, are serialized with Gson as the request body.
                requestBody.setLastSyncTime("0");
                if (AppPreferences.getPrefs() != null)
                    requestBody.setIsCacheEnable(AppPreferences.getPrefs().isCacheEnabled() ? 1 : 0);
                else
                    requestBody.setIsCacheEnable(1);
                String json = gson.toJson(requestBody, CatalogQuery.class);

                // The indicator is shown here; this method never hides it.
                if (progressIndicator != null)
                    progressIndicator.setVisibility(View.VISIBLE);
                HashMap<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + authToken);

                // The success and error listeners each receive this fragment.
                ApiRequest request = new ApiRequest(apiName, json, MusicCatalogResponse.class, params, new AudioListResponseListener(this), new AudioListErrorListener(this));

                // The request is queued only while the host is valid and the fragment is added;
                // otherwise it is built and dropped.
                if (ActivityUtils.isActivityValid(hostActivity) && isAdded()) {
                    request.addParam("api_name", apiName);
                    request.addParam("request_json", json);
                    request.setShouldCache(true);
                    // With caching off, any cached response under this request's key is
                    // invalidated.
                    if (AppPreferences.getPrefs().isCacheEnabled()) {
                        request.enableCache();
                    } else {
                        CacheManager.getInstance(hostActivity).invalidate(request.getCacheKey(), false);
                    }
                    // Timeout of 60000 ms, one retry, backoff multiplier 1.
                    request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1));
                    TaggedHolder.getInstance(hostActivity).addRequest(request);
                }
            } else {
                String apiName = ApiUrls.CATALOG_URL;
                String json = "{}";
                // Guest login answer: keep the session token, then ask again.
                ApiRequest request = new ApiRequest(apiName, json, ApiResponse.class, null, response -> {
                    ApiResponse login = (ApiResponse) response;
                    if (ActivityUtils.isActivityValid(hostActivity) && isAdded() && login != null && login.getResponse() != null
                            && login.getResponse().getSessionToken() != null && !login.getResponse().getSessionToken().isEmpty()) {
                        AppPreferences.getPrefs().setSessionToken(login.getResponse().getSessionToken());
                        loadSubCategories();
                    }
                }, new VolleyErrorListener(this));

                // This branch checks only that the activity is valid before queuing, not isAdded;
                // its response handler checks both.
                if (ActivityUtils.isActivityValid(hostActivity)) {
                    if (StringUtils.setShouldCacheAndCheck(request, false)) {
                        request.enableCache();
                    } else {
                        CacheManager.getInstance(hostActivity).invalidate(request.getCacheKey(), false);
                    }
                    request.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.RETRY_COUNT, 1, 1.0f));
                    TaggedHolder.getInstance(hostActivity).addRequest(request);
                }
            }
        } else {
            // Both views must exist, so nothing is shown before onCreateView; the visible error
            // view doubles as the retry button.
            if (recyclerView != null && errorView != null) {
                errorView.setVisibility(View.VISIBLE);
                if (ActivityUtils.isActivityValid(hostActivity))
                    showSnackbar(getString(R.string.obaudiopicker_err_no_internet));
            }
        }
    }

    /**
     * Null or empty messages are ignored, and any throwable from showing the snackbar is printed
     * and swallowed.
     */
    public final void showSnackbar(String message) {
        try {
            if (message != null && !message.isEmpty()) {
                if (recyclerView != null && ActivityUtils.isActivityValid(hostActivity))
                    ActivityUtils.showSnackbar(hostActivity, recyclerView, message);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
