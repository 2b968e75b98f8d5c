/*
 * Shows a grid of music categories loaded from the server and, when one is tapped, opens an audio
 * list screen for it, sometimes after an interstitial ad. onCreateView binds the views and
 * preloads an ad, and onViewCreated builds the grid adapter over the shared catalogIds list and
 * starts loadCategories. loadCategories first gets a session token through a guest request when
 * none is stored, then calls itself again to fetch the catalog with a bearer header. A tap stores
 * categoryId and categoryName, which gotoAudioListScreen reads later, so the tap must come first.
 * A result with code 44444 from the launched screen is passed up and closes the host activity.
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

/**
 * Serves as the adapter's click handler and as the ad callback, and both paths end in
 * gotoAudioListScreen.
 */
public class AudioCategoryFragment extends BaseProgressFragment implements AudioPickerListener, InterstitialAdCallback {
    public RecyclerView categoryList;
    public MusicCategoryAdapter categoryAdapter;
    public View errorView;
    public View emptyView;
    public TextView progressText;
    public ProgressDialog progressDialog5;
    public int categoryId = 0;
    public String categoryName;
    /**
     * The same list instance becomes the adapter's items and goes into the launch bundle, so any
     * entries added to it appear in both places.
     */
    public final ArrayList<MusicCatalog> catalogIds = new ArrayList<>();
    public int audioOpt;
    public int subCategoryId = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // parseInt throws NumberFormatException if the resource text is not an integer, which
        // would fail the attach.
        subCategoryId = Integer.parseInt(getString(R.string.music_sub_cat_id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.obaudiopicker_layout_download_music, container, false);
        emptyView = view.findViewById(R.id.layoutEmptyViewCategory);
        errorView = view.findViewById(R.id.layoutErrorView);
        categoryList = view.findViewById(R.id.recyclerListCategory);
        progressText = view.findViewById(R.id.txtProgressIndicator);
        // The ad is preloaded only when isEnabled() returns false, and onItemClick uses the same
        // flag to skip the ad entirely.
        if (!AppPreferences.getInstance().isEnabled()) {
            if (AdsManager.getInstance() != null) {
                AdsManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }
        }
        Bundle arg = getArguments();
        if (arg != null) {
            // audio_opt stays 0 when the arguments lack it, and it is passed unchanged to the next
            // screen.
            audioOpt = arg.getInt("audio_opt");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This guard covers only the layout setup, because loadCategories below runs either way.
        if (ActivityUtils.isActivityValid(hostActivity) && isAdded() && categoryList != null)  // safety check
        {
            RecyclerView.LayoutManager layoutManager = null;
            boolean isTability = getResources().getBoolean(R.bool.isTablet);
            if (isTability) {
                if (ActivityUtils.isActivityValid(hostActivity) && isAdded()) {
                    // Uses 4 columns, orientation 1 (vertical) and no reversed layout; phones use
                    // 2 columns, and each column count matches the divisor passed to
                    // calculateItemSize below.
                    layoutManager = new GridLayoutManager(getActivity(), 4, 1, false);
                }
            } else {
                if (ActivityUtils.isActivityValid(hostActivity) && isAdded()) {
                    layoutManager = new GridLayoutManager(getActivity(), 2, 1, false);
                }
            }
            if (layoutManager != null)
                categoryList.setLayoutManager(layoutManager);
            MusicCategoryAdapter adapter = new MusicCategoryAdapter(0);
            // The size starts at 0 and stays 0 if the activity is invalid or the screen width is
            // not positive.
            adapter.itemHeight = 0.0F;
            adapter.itemWidth = 0.0F;
            adapter.activity = hostActivity;
            adapter.items = catalogIds;
            adapter.imageLoader = new GlideImageLoader(hostActivity);
            if (ActivityUtils.isActivityValid(hostActivity)) {
                // Item size is derived from the screen width and the column count
                DisplayMetrics metrics = new DisplayMetrics();
                MiscUtils.getDisplayMetrics(hostActivity, metrics);
                float screenWidth = metrics.widthPixels;
                DisplayMetrics densityMetrics = new DisplayMetrics();
                MiscUtils.getDisplayMetrics(hostActivity, densityMetrics);
                float density = densityMetrics.density;
                if (isTability) {
                    if (screenWidth > 0.0F) {
                        adapter.itemWidth = StringUtils.calculateItemSize(80.0F, density, screenWidth, 4.0F);
                    }
                } else if (screenWidth > 0.0F) {
                    adapter.itemWidth = StringUtils.calculateItemSize(48.0F, density, screenWidth, 2.0F);
                }
                // Cells are square because the height copies the computed width.
                adapter.itemHeight = adapter.itemWidth;
            }
            categoryAdapter = adapter;
            categoryAdapter.clickHandler = this;
            categoryList.setAdapter(categoryAdapter);
        }
        loadCategories();
        // Tapping the error view repeats the whole load, including the token step.
        errorView.setOnClickListener(v -> loadCategories());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().cancelTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(int id, int categoryId, String title) {
        this.categoryId = categoryId;
        this.categoryName = title;
        if (AppPreferences.getInstance().isEnabled()) {
            gotoAudioListScreen();
        } else {
            if (!ActivityUtils.isActivityValid(hostActivity))
                return;
            AdsManager.getInstance().showInterstitialAd(hostActivity, this, AdPlacement.INSIDE_EDITOR, false);
        }
    }

    /**
     * Does nothing when hostActivity is null. It nests the arguments under the "bundle" extra and
     * starts the screen with request code 44444, the code onActivityResult checks for.
     */
    public void gotoAudioListScreen() {
        catalogIds.toString();
        if (hostActivity != null) {
            final Bundle args = new Bundle();
            args.putInt("CATEGORY_ID_PASS", this.categoryId);
            args.putString("CATEGORY_NAME_PASS", this.categoryName);
            // The list is stored as Serializable, so its MusicCatalog elements must be
            // serializable when the bundle is parcelled.
            args.putSerializable("catalog_id_list", this.catalogIds);
            args.putInt("audio_opt", this.audioOpt);
            Intent intent = new Intent(hostActivity, BaseAudioActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
            intent.putExtra("bundle", args);
            hostActivity.startActivityForResult(intent, 44444);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ad timer is paused here, resumed in onResume and cancelled in onDestroyView, so it
        // follows the fragment's visibility.
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().pauseTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (AdsManager.getInstance() != null) {
                AdsManager.getInstance().resumeTimer();
            }
            AppPreferences.getInstance().isEnabled();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Has three outcomes: offline, it shows the error view; with no token, it makes a guest
     * request; with a token, it requests the catalog.
     */
    public void loadCategories() {
        if (NetworkUtils.isNetworkAvailable()) {
            String token = AppPreferences.getInstance().getToken();
            // A null or empty token sends the guest request to categoriesUrl with body "{}" and no
            // headers.
            if (token == null || token.length() == 0) {
                String request_json = "{}";
                String api_name = ApiUrls.categoriesUrl;
                ApiRequest jsObjRequest = new ApiRequest(api_name,
                        request_json,
                        ApiResponse.class,
                        null,
                        // Guest login answer: keep the session token, then ask again.
                        response -> {
                            ApiResponse login = (ApiResponse) response;
                            // The token is stored and loading repeated only while the fragment is
                            // still attached and the token is non-empty; otherwise the response is
                            // dropped without a message.
                            if (ActivityUtils.isActivityValid(hostActivity) && isAdded() && login != null && login.getResponse() != null
                                    && login.getResponse().getSessionToken() != null && !login.getResponse().getSessionToken().isEmpty()) {
                                AppPreferences.getInstance().setSessionToken(login.getResponse().getSessionToken());
                                loadCategories();
                            }
                        },
                        new ErrorResponseListener3(this));
                if (ActivityUtils.isActivityValid(hostActivity)) {
                    boolean isEnableCache = false;
                    if (StringUtils.setShouldCacheAndCheck(jsObjRequest, isEnableCache)) {
                        jsObjRequest.deliverFromCache();
                    } else {
                        CacheManager.getCache(hostActivity).invalidate(jsObjRequest.getCacheKey(), isEnableCache);
                    }
                    // Volley takes the first argument as the initial timeout in milliseconds, here
                    // ApiUrls.retryCount, with the default retry count and backoff multiplier.
                    jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.retryCount.intValue(), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    TaggedHolder.getInstance(hostActivity).addRequest(jsObjRequest);
                }
                // Returning here keeps the catalog request from going out before a token exists.
                return;
            }
            String api_name = ApiUrls.catalogUrl;
            Gson gson = new Gson();
            CatalogQuery catalogRequest = new CatalogQuery();
            catalogRequest.setSubCategoryId(subCategoryId);
            catalogRequest.setLastSyncTime("0");
            // isCacheEnable is 1 or 0 from the preference, and 1 when no preferences instance
            // exists.
            if (AppPreferences.getInstance() != null)
                catalogRequest.setIsCacheEnable(AppPreferences.getInstance().isCacheEnabled() ? 1 : 0);
            else
                catalogRequest.setIsCacheEnable(1);
            String request_json = gson.toJson(catalogRequest, CatalogQuery.class);
            if (progressText != null) {
                progressText.setVisibility(View.VISIBLE);
            }
            HashMap<String, String> headers = new HashMap<>();
            // The stored token is sent as an Authorization bearer header.
            headers.put("Authorization", "Bearer " + token);
            ApiRequest jsObjRequest = new ApiRequest(api_name, request_json, MusicCatalogResponse.class, headers, new CatalogResponseListener4(this), new ErrorResponseHandler(this));
            // When the fragment is detached, the request is built but never queued, and no error
            // is shown.
            if (ActivityUtils.isActivityValid(hostActivity) && isAdded()) {
                jsObjRequest.addParam("api_name", api_name);
                jsObjRequest.addParam("request_json", request_json);
                jsObjRequest.setShouldCache(true);
                jsObjRequest.setShouldCache(false);
                // The cache preference decides between serving from the cache and invalidating the
                // cached entry for this request's key.
                if (AppPreferences.getInstance().isCacheEnabled()) {
                    jsObjRequest.deliverFromCache();
                } else {
                    CacheManager.getCache(hostActivity).invalidate(jsObjRequest.getCacheKey(), false);
                }
                // Allows a 60000 ms initial timeout before Volley's default retries.
                jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                TaggedHolder.getInstance(hostActivity).addRequest(jsObjRequest);
            }
        } else {
            // The error view and snackbar appear only when both the list and the error view exist.
            if (null != categoryList) {
                if (errorView != null) {
                    errorView.setVisibility(View.VISIBLE);
                    if (ActivityUtils.isActivityValid(hostActivity)) {
                        showErrorSnackbar(getString(R.string.obaudiopicker_err_no_internet));
                    }
                }
            }
        }
    }

    /**
     * Ignores null or empty messages, and any error while showing the snackbar is printed and
     * swallowed.
     */
    public void showErrorSnackbar(String message) {
        try {
            if (message != null && !message.isEmpty()) {
                if (categoryList != null) {
                    if (ActivityUtils.isActivityValid(hostActivity)) {
                        ActivityUtils.showSnackbar(hostActivity, categoryList, message);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notLoadedYetGoAhead() {
        gotoAudioListScreen();
    }

    @Override
    public void showProgressDialog() {
        // Shows a loading message while the ad is being prepared.
        showDefaultProgressBarWithoutHide(getString(R.string.obaudiopicker_loading_ad));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when both codes are 44444 and data is present; the data becomes the host's
        // result and the host finishes.
        if (hostActivity != null && resultCode == 44444 && requestCode == 44444 && data != null) {
            data.toString();
            hostActivity.setResult(44444, data);
            hostActivity.finish();
        }
    }

    @Override
    public void onAdClosed() {
        // Navigation continues once the ad is dismissed.
        gotoAudioListScreen();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorCode) {
    }

    @Override
    public void showDefaultProgressBarWithoutHide(String message) {
        if (hostActivity != null && ActivityUtils.isActivityValid(hostActivity) && isAdded()) {
            if (progressDialog5 == null) {
                progressDialog5 = new ProgressDialog(hostActivity, R.style.RoundedProgressDialog);
                progressDialog5.setMessage(message);
                progressDialog5.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog5.setIndeterminate(true);
                progressDialog5.setCancelable(false);
                progressDialog5.show();
            } else {
                if (!progressDialog5.isShowing()) {
                    progressDialog5.setMessage(message);
                    progressDialog5.show();
                }
            }
        }
    }

    @Override
    public void hideDefaultProgressBar() {
        // Dismisses without clearing the field, so the next show reuses the same dialog.
        if (progressDialog5 != null) {
            progressDialog5.dismiss();
        }
    }


}
