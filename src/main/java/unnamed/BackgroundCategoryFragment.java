/*
 * Shows background choices as tabs: a fixed "Pick Your Own" picker page followed by one list page
 * per catalog in catalogItems, and routes rewarded-ad unlocks to the visible page. When the view
 * is created it starts ad loading for non-premium users and calls loadCatalogs, which posts an
 * authenticated catalog request or falls back to a guest request when no auth token is stored.
 * populateTabs rebuilds the pager and tabs from catalogItems. pagerAdapter.currentFragment is the
 * shared hand-off point: activity results, reward unlocks and ad-close refreshes all act on
 * whichever page it holds. Lifecycle callbacks pause, resume and cancel the ad timer and drop view
 * and context references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ui.view.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a background category screen in the application
 * Implements catalog fetching, caching, and display functionality
 */
public class BackgroundCategoryFragment extends BaseProgressFragment implements View.OnClickListener, ItemClickListener4, InterstitialAdCallback, RewardedAdListener {

    /**
     * Copy of the inherited hostActivity taken in onAttach; most Activity work here first checks
     * it through ActivityUtils.isActivityValid, and clearReferences sets it to null.
     */
    public Activity hostActivity2;
    public ImageLoader sessionManager;
    /**
     * Dismissed once a rewarded unlock has been applied, and again in onDestroyView, which also
     * drops the reference.
     */
    public androidx.appcompat.app.AlertDialog progressDialog2;



    /**
     * Overwritten from the "orientation" argument in onCreate and passed to every page and to list
     * fragments opened from onItemClick.
     */
    public int orientation = 1;
    public MyViewPager viewPager;

    public TabLayout tabLayout;
    public ProgressBar loadingIndicator;
    public RelativeLayout errorView, emptyView;
    public ProgressBar errorProgress;
    public TextView progressText;
    public ImageView proButton;
    public ImageView cancelButton;

    /**
     * Sample size read from the arguments in onCreate; populateTabs copies both values into each
     * page's arguments.
     */
    public float sampleWidth;
    public float sampleHeight;

    /**
     * Catalogs shown as tabs, one page each after the picker page; onViewCreated reloads without
     * the progress text when this already has entries, for example after the view is recreated.
     */
    public ArrayList<CatalogItem2> catalogItems = new ArrayList<>();

    public BusinessCardResolver unlockStore;

    public FrameLayout bannerContainer;

    /**
     * Set by onUserEarnedReward and consumed by onAdDismissed, so an unlock happens only once the
     * ad closes and only for a dismissal that followed a reward.
     */
    public boolean rewardEarned = false;

    /**
     * Parsed from the bg_sub_cat_id string resource in onAttach; a non-numeric value throws
     * NumberFormatException there.
     */
    public int subCategoryId = 0;


    /**
     * Its currentFragment is the page that activity results, reward unlocks and ad-close refreshes
     * are delivered to; it is dropped in onDestroyView and rebuilt in onCreateView.
     */
    public BackgroundPagerAdapter pagerAdapter;

    /**
     * Catalog ids already purchased, refilled on each populateTabs run and used to open those
     * pages as free.
     */
    public final ArrayList<Integer> unlockedIds = new ArrayList<>();


    public BackgroundCategoryFragment() {
    }



    @Override
    public void onAdLoaded() {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRewardedAdReady() {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.GONE);
        }
        // Shows the rewarded ad as soon as it is ready, but only while the host activity is usable
        // and the fragment is still attached.
        if (ActivityUtils.isActivityValid(hostActivity2) && isAdded()) {
            AdsManager.getInstance().showRewardedVideoAd(this, hostActivity2);
        }
    }

    @Override
    public void onAdLoadFailed(LoadAdError error) {
        if (error != null && error.toString() != null && error.toString().length() > 0) {
            error.toString();
        }
    }

    @Override
    public void onAdShown() {
        // The indicator stays visible while the ad is on screen and is hidden again by the unlock
        // path or on a show failure.
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        reward.getType();
        reward.getAmount();

        // Only the flag is kept; the reward type and amount are read but unused, and the unlock
        // waits for onAdDismissed.
        rewardEarned = true;
    }

    @Override
    public void onAdDismissed() {
        // Resetting first means a later dismissal without a new reward unlocks nothing.
        if (rewardEarned) {
            rewardEarned = false;
            if (pagerAdapter != null) {
                final androidx.fragment.app.Fragment fragment = pagerAdapter.currentFragment;
                if (fragment != null && fragment instanceof BackgroundListFragment2) {
                    final BackgroundListFragment2 backgroundListFragment4 = (BackgroundListFragment2) fragment;
                    // Records the unlock in AppPreferences for the id the visible list page last
                    // selected.
                    AppPreferences.getInstance().unlockCatalog(backgroundListFragment4.selectedId);


                    if (backgroundListFragment4.adapter != null) {
                        ArrayList<ImageItem> items = backgroundListFragment4.items;
                        // Marks only the first item whose image id equals the selected id as free,
                        // then redraws the list; with selectedId 7, the item with image id 7 gets
                        // isFree 1.
                        for (ImageItem item : items) {
                            if (item.getImgId() == Integer.valueOf(backgroundListFragment4.selectedId)) {
                                item.setIsFree(1);
                                break;
                            }
                        }
                        backgroundListFragment4.adapter.notifyDataSetChanged();
                    }

                    // Continues with the list page's startCrop once the item is marked free, then
                    // hides the indicator and dialog.
                    backgroundListFragment4.startCrop();
                    if (loadingIndicator != null) {
                        loadingIndicator.setVisibility(View.GONE);
                    }
                    if (progressDialog2 != null) {
                        progressDialog2.dismiss();
                    }
                }
            }
        }
    }

    @Override
    public void onAdFailedToShow(AdError adError, String message) {
        if (adError != null) adError.toString();

        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.GONE);
        }
        // A toast appears only for a non-empty message and a usable activity; the indicator is
        // hidden either way.
        if (ActivityUtils.isActivityValid(hostActivity2) && message != null && message.length() > 0)
            Toast.makeText(hostActivity2, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public void notLoadedYetGoAhead() {
        // When no ad is available yet, goes straight to the visible page's startCrop without
        // unlocking anything.
        refreshCurrentFragment();
    }

    @Override
    public void showProgressDialog() {
        showProgressDialogWithResId(R.string.loading_ad);
    }

    /**
     * Handles the result of the activity that was started for the result
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);

        // Forwards the result only to the visible page and only when it is a picker or a
        // background list page; other pages never receive it.
        if (pagerAdapter != null) {
            androidx.fragment.app.Fragment fragment = pagerAdapter.currentFragment;
            if (fragment != null && fragment instanceof ImagePickerFragment) {
                fragment.onActivityResult(i, i1, intent);
            }
            if (fragment != null && fragment instanceof BackgroundListFragment2) {
                fragment.onActivityResult(i, i1, intent);
            }
        }
    }

    @Override
    public void onAdClosed() {
        refreshCurrentFragment();
    }

    /**
     * Handles the initialization of the fragment
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps its own reference to the inherited hostActivity for later lifecycle calls and ad
        // callbacks.
        this.hostActivity2 = hostActivity;
        this.subCategoryId = Integer.parseInt(getString(R.string.bg_sub_cat_id));

        // Built here so the adapter exists before onCreateView; onCreateView only rebuilds it
        // after onDestroyView has cleared it.
        pagerAdapter = new BackgroundPagerAdapter(this, getChildFragmentManager());
    }

    /**
     * Handles click events on UI elements
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPro:

                if (ActivityUtils.isActivityValid(hostActivity2)) {
                    // Tells the export sheet it was opened from the background screen through the
                    // "come_from" key.
                    Bundle arguments = StringUtils.newBundleWith("come_from", "background");
                    Navigator.getInstance().showBottomExportSheet(getActivity(), arguments, new PurchaseCallback(0));
                }

                break;
            case R.id.btnCancel:
                if (ActivityUtils.isActivityValid(hostActivity2)) {
                    hostActivity2.finish();
                }
                break;
            case R.id.errorView:
                // Tapping the error view shows its spinner and retries the catalog load with the
                // progress text shown.
                errorProgress.setVisibility(View.VISIBLE);
                loadCatalogs(Boolean.TRUE);
                break;
        }
    }

    @Override
    public void onItemChecked(int count, Boolean isChecked) {
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemClick(int position, String name) {
    }

    @Override
    public void onItemClick(int from, Object data) {
        final BackgroundListFragment2 fragment;
        final CatalogItem2 catalogItem;

        // data must be a CatalogItem2 or the cast throws; a null item does nothing.
        catalogItem = (CatalogItem2) data;
        if (catalogItem != null) {
            fragment = new BackgroundListFragment2();
            fragment.presenter = null;
            Bundle args = new Bundle();
            args.putInt("catalog_id", catalogItem.getCatalogId());
            args.putInt("orientation", orientation);
            fragment.setArguments(args);
            if (ActivityUtils.isActivityValid(getActivity())) {
                androidx.fragment.app.FragmentManager transaction = getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction =
                        transaction.beginTransaction();
                // The back stack entry lets Back return to the tabbed screen;
                // commitAllowingStateLoss lets the swap go through even after the activity has
                // saved its state.
                fragmentTransaction.addToBackStack(BackgroundListFragment2.class.getName());
                fragmentTransaction.replace(R.id.layoutTextFragment, fragment, BackgroundListFragment2.class.getName());
                fragmentTransaction.commitAllowingStateLoss();
            }


        }
    }

    @Override
    public void onItemClick(int from, int data) {
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * Handles the creation of the fragment
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on hostActivity2 from onAttach, which the fragment lifecycle runs before
        // onCreate.
        sessionManager = new GlideImageLoader(hostActivity2.getApplicationContext());

        unlockStore = new BusinessCardResolver(hostActivity2, 2);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt and getFloat return 0 for missing keys, so a bundle without "orientation"
            // replaces the default of 1 with 0.
            orientation = bundle.getInt("orientation");
            sampleWidth = bundle.getFloat("sample_width");
            sampleHeight = bundle.getFloat("sample_height");
        }

    }

    /**
     * Creates and initializes the fragment's view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.background_fragment_main_new, container, false);
        viewPager = view.findViewById(R.id.viewpager);
        // onDestroyView clears the adapter, so a recreated view needs a new one here.
        if (pagerAdapter == null) {
            pagerAdapter = new BackgroundPagerAdapter(this, getChildFragmentManager());
        }

        progressText = view.findViewById(R.id.txtProgressIndicator);
        proButton = view.findViewById(R.id.btnPro);
        cancelButton = view.findViewById(R.id.btnCancel);
        tabLayout = view.findViewById(R.id.tabLayout);
        errorView = view.findViewById(R.id.errorView);
        emptyView = view.findViewById(R.id.emptyView);
        errorProgress = view.findViewById(R.id.errorProgressBar);

        TextView labelError = view.findViewById(R.id.labelError);
        if (ActivityUtils.isActivityValid(hostActivity2) && isAdded()) {
            // Fills the error message template with the app_name string, only while the fragment
            // is attached so getString can resolve resources.
            labelError.setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        }

        bannerContainer = view.findViewById(R.id.bannerAdView);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Also stops the ad timer and its callbacks so no ad work targets this fragment after it
        // is destroyed.
        ActivityUtils.cleanUp();
        clearReferences();
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().cancelTimer();
            AdsManager.getInstance().removeCallbacks();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching the adapter and dropping every view reference lets the old view hierarchy be
        // collected while the fragment instance lives on, for example on the back stack.
        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
        if (emptyView != null) {
            emptyView = null;
        }
        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView = null;
        }
        if (errorProgress != null) {
            errorProgress = null;
        }
        if (progressText != null) {
            progressText = null;
        }
        if (loadingIndicator != null) {
            loadingIndicator = null;
        }
        if (proButton != null) {
            proButton.setOnClickListener(null);
            proButton = null;
        }
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
            progressDialog2 = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Runs after onDestroy in the normal lifecycle, so clearReferences runs a second time; its
        // null checks cover that.
        clearReferences();
    }

    /**
     * Handles the fragment's pause state by pausing ad timers
     */
    @Override
    public void onPause() {
        super.onPause();
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().pauseTimer();
        }
    }

    /**
     * Handles the fragment's resume state by restarting ad timers
     */
    @Override
    public void onResume() {
        super.onResume();

        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().resumeTimer();
        }

        try {
            // Hides the banner on every resume for premium users, covering a purchase made while
            // away; any exception from the check is printed and ignored.
            if (AppPreferences.getInstance().isPremiumUser()) {
                if (bannerContainer != null) {
                    bannerContainer.setVisibility(View.GONE);
                }
            }
        } catch (Throwable onprouser) {
            onprouser.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Ads are requested only for non-premium users: an adaptive banner at the top, an
        // interstitial for the in-editor placement and a rewarded video whose callbacks return to
        // this fragment.
        if (!AppPreferences.getInstance().isPremiumUser()) {
            if (bannerContainer != null) {
                AdsManager.getInstance().loadAdaptiveBannerAd(bannerContainer, hostActivity2, AdDisplayMode.TOP);
            }

            if (AdsManager.getInstance() != null) {
                AdsManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }
            if (AdsManager.getInstance() != null) {
                AdsManager.getInstance().loadRewardedVideoAd(this);
            }
        }

        // cancelButton and errorView are used without null checks, so the layout must contain
        // both.
        cancelButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        if (proButton != null) {
            proButton.setOnClickListener(this);
        }

        // With catalogs already held, the reload runs without showing the progress text.
        if (catalogItems.size() > 0) {
            loadCatalogs(Boolean.FALSE);
        } else {
            loadCatalogs(Boolean.TRUE);
        }
    }

    public void clearReferences() {
        if (hostActivity2 != null) {
            hostActivity2 = null;
        }
        if (sessionManager != null) {
            sessionManager = null;
        }
        if (unlockStore != null) {
            unlockStore = null;
        }
        // Leaves catalogItems null afterwards; populateTabs checks for that before rebuilding.
        if (catalogItems != null) {
            catalogItems.clear();
            catalogItems = null;
        }
    }

    /**
     * Loads catalog data without authentication
     */
    public void loadCatalogUnauthenticated() {
        // Guest path used when no auth token is stored: posts an empty JSON object with no headers
        // and hands the ApiResponse to CatalogSuccessListener2.
        final String BASE_URL = ApiUrls.GUEST_LOGIN;

        Response.Listener<ApiResponse> successListener = new CatalogSuccessListener2(this);
        ApiRequest customRequest = new ApiRequest(BASE_URL, "{}", ApiResponse.class, null, successListener, new FragmentErrorListener2(this));
        if (ActivityUtils.isActivityValid(hostActivity2) && isAdded()) {
            // StringUtils.setShouldCacheAndCheck with false decides whether a cached response may
            // be used; otherwise the entry under the request's cache key is invalidated.
            if (StringUtils.setShouldCacheAndCheck(customRequest, false)) {
                customRequest.useCachedResponse();
            } else {
                CacheManager.getCache(hostActivity).invalidate(customRequest.getCacheKey(), false);
            }
            // Timeout ApiUrls.TIMEOUT, one retry, backoff multiplier 1.0, so the retry waits as long as
            // the first try.
            customRequest.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.TIMEOUT, 1, (float) (1.0)));
            // Nothing is queued when the activity is gone or the fragment is detached.
            TaggedHolder.getInstance(hostActivity2).addRequest(customRequest);
        }
    }

    /**
     * Loads catalog data from the API
     *
     * @param showProgress boolean indicating whether to show progress indicator
     */
    public void loadCatalogs(Boolean showProgress) {
        final String API_NAME = ApiUrls.CATALOGS;

        // Request body holds the sub-category id plus a cache flag: 1 when caching is enabled or
        // AppPreferences is unavailable, otherwise 0.
        CatalogQuery catalogRequest = new CatalogQuery();
        catalogRequest.setSubCategoryId(subCategoryId);
        if (AppPreferences.getInstance() != null) {
            catalogRequest.setIsCacheEnable(AppPreferences.getInstance().isCacheEnabled() ? 1 : 0);
        } else {
            catalogRequest.setIsCacheEnable(1);
        }

        String sessionToken = AppPreferences.getInstance().getAuthToken();

        // Without a token the guest request is sent instead, and showProgress has no effect.
        if (sessionToken == null || sessionToken.length() == 0) {
            loadCatalogUnauthenticated();
            return;
        }

        Gson gson = new Gson();
        String json = gson.toJson(catalogRequest, CatalogQuery.class);

        if (showProgress) {
            if (progressText != null) {
                progressText.setVisibility(View.VISIBLE);
            }
        }

        Map<String, String> params = new HashMap<>();
        // The stored token goes out as a Bearer token in the Authorization header.
        params.put("Authorization", "Bearer " + sessionToken);

        Response.Listener<CatalogResponse2> successListener = new AuthCatalogSuccessListener(this);

        // The error listener is given showProgress along with this fragment.
        ApiRequest customRequest = new ApiRequest(API_NAME, json, CatalogResponse2.class, params, successListener, new AuthCatalogErrorListener(this, showProgress));
        if (ActivityUtils.isActivityValid(hostActivity2) && isAdded()) {
            // The API name and request JSON are also attached as request params alongside the JSON
            // body.
            customRequest.addParam("api_name", API_NAME);
            customRequest.addParam("request_json", json);
            customRequest.setShouldCache(true);
            // Caching is always on for this request; the stored preference decides whether a
            // cached response is used or the entry for its cache key is invalidated.
            if (AppPreferences.getInstance().isCacheEnabled()) {
                customRequest.useCachedResponse();
            } else {
                CacheManager.getCache(hostActivity).invalidate(customRequest.getCacheKey(), false);
            }
            // Same retry policy as the guest request.
            customRequest.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.TIMEOUT, 1, (float) (1.0)));
            TaggedHolder.getInstance(hostActivity2).addRequest(customRequest);
        }
    }

    /**
     * Populates the tabs with various categories of images
     */
    public void populateTabs() {
        try {
            if (pagerAdapter == null) {
                return;
            }
            if (viewPager == null) {
                return;
            }
            if (unlockedIds == null) {
                return;
            }
            if (catalogItems != null) {
                // Reset the tabs, pages and registered fragments of the adapter
                BackgroundCategoryFragment owner = (BackgroundCategoryFragment) pagerAdapter.owner;
                // pagerAdapter.owner is cast to this class, so the adapter must be built with this
                // fragment as owner, as onAttach and onCreateView do.
                owner.tabLayout.removeAllTabs();
                owner.viewPager.removeAllViews();
                pagerAdapter.fragments.clear();
                pagerAdapter.titles.clear();
                owner.viewPager.setAdapter(null);
                // Reattaching the adapter after clearing its lists makes the pager drop its old
                // pages before the new ones are added.
                owner.viewPager.setAdapter(owner.pagerAdapter);

                unlockedIds.clear();
                ArrayList<Integer> pList = new ArrayList<>();
                // The purchased ids are read only while unlockStore still exists; the call itself
                // is static, so unlockStore only gates it.
                if (unlockStore != null)
                    pList = new ArrayList<>(BusinessCardResolver.getPurchasedCatalogIds());
                unlockedIds.addAll(pList);

                //Pick your own
                androidx.fragment.app.Fragment frag = new ImagePickerFragment();
                Bundle bu = new Bundle();
                bu.putInt("orientation", orientation);
                bu.putFloat("sample_height", sampleHeight);
                bu.putFloat("sample_width", sampleWidth);
                frag.setArguments(bu);
                // The picker is always page 0, so catalog i ends up at page i + 1 and five
                // catalogs give six tabs.
                pagerAdapter.fragments.add(frag);
                pagerAdapter.titles.add("Pick Your Own");

                for (int i = 0; i < catalogItems.size(); i++) {
                    BackgroundListFragment2 fragment = new BackgroundListFragment2();
                    fragment.presenter = null;
                    int imgId = catalogItems.get(i).getCatalogId();
                    Boolean isFree = (catalogItems.get(i).getIsFree() == 1);
                    Bundle args = new Bundle();
                    args.putInt("catalog_id", imgId);
                    args.putInt("orientation", orientation);
                    args.putFloat("sample_height", sampleHeight);
                    args.putFloat("sample_width", sampleWidth);
                    // A page opens unlocked if the catalog is free, the user is premium, or its id
                    // was purchased; catalog 42 with isFree 0 for a non-premium user is unlocked
                    // only when unlockedIds contains 42.
                    args.putBoolean("is_free", isFree || AppPreferences.getInstance().isPremiumUser() || (unlockedIds.size() > 0 && unlockedIds.contains(imgId)));
                    fragment.setArguments(args);
                    pagerAdapter.fragments.add(fragment);
                    pagerAdapter.titles.add(catalogItems.get(i).getName());
                }

                viewPager.setAdapter(pagerAdapter);
                // Tabs are built from the adapter titles, so titles must be filled before this
                // call.
                tabLayout.setupWithViewPager(viewPager);
                // Posted so it runs after the pager has laid out its new pages.
                viewPager.post(new SwitchRunnable2(this, 8));
            }
        } catch (Throwable throwable) {
            // Any failure while rebuilding is printed and swallowed, which can leave only some of
            // the pages in place.
            throwable.printStackTrace();
        }
    }

    /**
     * Runs the visible list page's startCrop without changing any lock state; used when an ad
     * closes or is not loaded yet.
     */
    public void refreshCurrentFragment() {
        if (pagerAdapter != null) {
            final androidx.fragment.app.Fragment fragment = pagerAdapter.currentFragment;
            if (fragment != null && fragment instanceof BackgroundListFragment2) {
                final BackgroundListFragment2 backgroundListFragment4 = (BackgroundListFragment2) fragment;
                backgroundListFragment4.startCrop();
            }
        }
    }
}
