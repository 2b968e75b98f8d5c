/*
 * Frame picker screen that loads the frame catalogs of one sub-category from the API and shows
 * each catalog as a tab backed by a FrameListFragment3 page. onAttach reads the sub-category id
 * and builds the pager adapter, onCreateView binds the views, and onViewCreated starts ads for
 * non-buyers and calls fetchFrames. When no session token is stored, fetchFrames requests one
 * through fetchFrameList instead of loading catalogs. The static helpers take the fragment as an
 * argument: reloadTabs rebuilds the tabs from catalogs, and showErrorView and showEmptyView switch
 * the overlays. Ad and reward callbacks reach the visible page through
 * pagerAdapter.currentFragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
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

public class FrameListFragment extends BaseProgressFragment implements
        View.OnClickListener, ItemClickListener4, RewardedAdListener, InterstitialAdCallback {

    /**
     * Loaded Category objects that drive the tabs and overlays. onDetach clears this list and sets
     * it to null, so the static overlay helpers treat null like an empty list.
     */
    public ArrayList catalogs = new ArrayList();
    /**
     * Passed to every FrameListFragment3 page. It starts at 1 and onCreate overwrites it from the
     * "orientation" argument, which gives 0 when the bundle lacks the key.
     */
    public int orientation = 1;
    public ImageView cancelButton, proButton;
    public RelativeLayout errorView, emptyView;
    public ProgressBar errorProgressBar, progressBar;
    public TextView progressIndicator;
    public MyViewPager viewPager;
    public TabLayout tabLayout;
    public BackgroundPagerAdapter pagerAdapter;
    public BusinessCardResolver catalogHelper;
    public FrameLayout bannerAdContainer;
    public Activity activity;
    /**
     * Sub-category sent in every catalog query, parsed from a string resource in onAttach.
     */
    public int subCatId = 0;
    /**
     * Set by onUserEarnedReward and reset in onAdDismissed, so the selected frame is unlocked only
     * when a reward was earned before the ad closed.
     */
    public boolean _isRewarded = false;
    public androidx.appcompat.app.AlertDialog progressDialog3;

    /**
     * Catalog ids bought one by one. reloadTabs refills this list before it decides which tabs are
     * free.
     */
    public final ArrayList unlockedCatalogIds = new ArrayList();
    /** The same list under the name FrameListFragment2 (the other version of the frame page) reads. */
    public final ArrayList freeCatalogIds = unlockedCatalogIds;

    /** After the interstitial (or for a buyer) the current page hands its frame back (FrameListFragment2). */
    public final void continueToEditor() {
        refreshFramePage();
    }

    @Override
    public final void onItemClick(int position, String value) {

    }

    @Override
    public final void onItemClick(View view, int position) {

    }

    @Override
    public final void notLoadedYetGoAhead() {
        // When no interstitial is ready, the selected frame is handed back at once, exactly as
        // after the ad closes.
        refreshFramePage();
    }

    @Override
    public final void onAdClosed() {
        refreshFramePage();
    }

    @Override
    public final void onItemClick(int position, Object object) {
        // Tapping a catalog puts a FrameListFragment3 for it in place of layoutTextFragment and
        // adds that change to the back stack under the class name. A null item does nothing.
        Category catlog = (Category) object;
        if (catlog != null) {
            Fragment fr = new FrameListFragment3();
            Bundle bundle = new Bundle();
            bundle.putInt("catalog_id", catlog.getCatalogId());
            bundle.putInt("orientation", orientation);
            fr.setArguments(bundle);

            if (ActivityUtils.isActivityValid(getActivity())) {
                final FragmentManager fm = getActivity().getSupportFragmentManager();
                final FragmentTransaction ft = fm.beginTransaction();
                String backStateName = FrameListFragment3.class.getName();
                ft.replace(R.id.layoutTextFragment, fr,
                        backStateName);
                ft.addToBackStack(backStateName);
                // commitAllowingStateLoss lets the replace go through even after the activity
                // saved its state, at the cost of the change being lost on restore.
                ft.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public final void onItemClick(int position, int data) {

    }

    @Override
    public final void onItemClick(int position) {

    }

    @Override
    public final void onItemChecked(int position, Boolean isChecked) {

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Buyers get no banner, interstitial or rewarded ad. The rewarded load passes this
        // fragment as the listener for the ad callbacks below.
        if (!AppPreferences.getInstance().isPurchased()) {
            // Load Banner Ads
            if (bannerAdContainer != null) {
                AdsManager.getInstance().loadAdaptiveBannerAd(bannerAdContainer,
                        activity, AdDisplayMode.TOP);
            }
            // Load interstitial ads
            if (AdsManager.getInstance() != null) {
                AdsManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }

            //load reward ad
            if (AdsManager.getInstance() != null) {
                AdsManager.getInstance().loadRewardedVideoAd(this);
            }
        }

        cancelButton.setOnClickListener(this);
        if (proButton != null)
            proButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        // Catalogs kept from an earlier view are refreshed without the progress indicator. An
        // empty list shows the indicator.
        if (this.catalogs.size() > 0) {
            fetchFrames(false);
        } else {
            fetchFrames(true);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // activity mirrors hostActivity. onCreate hands it to catalogHelper, which works because
        // onAttach runs before onCreate.
        this.activity = hostActivity;

        //noinspection ConstantConditions
        this.subCatId = Integer.parseInt(getString(R.string.frame_sub_cat_id));
        this.pagerAdapter = new BackgroundPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.catalogHelper = new BusinessCardResolver(this.activity, 2);

        Bundle bundle = getArguments();
        if (bundle != null) {
            orientation = bundle.getInt("orientation");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        ActivityUtils.releaseResources();

        if (progressDialog3 != null) {
            progressDialog3.dismiss();
        }

        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().cancelTimer();
            AdsManager.getInstance().removeCallbacks();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.pagerAdapter != null) {
            if (this.viewPager != null) {
                // Detaching the adapter lets the pager release its child pages when the view goes
                // away.
                this.viewPager.setAdapter(null);
                this.viewPager = null;
            }
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.pagerAdapter != null) {
            if (this.viewPager != null) {
                this.viewPager.setAdapter(null);
                this.viewPager = null;
            }
        }

        if (this.tabLayout != null) {
            this.tabLayout = null;
        }

        if (this.catalogs != null) {
            // catalogs becomes null here, so code that runs after detach must null-check it, as
            // showErrorView and showEmptyView do.
            this.catalogs.clear();
            this.catalogs = null;
        }

        if (this.cancelButton != null) {
            this.cancelButton = null;
        }

        if (proButton != null) {
            proButton.setOnClickListener(null);
            this.proButton = null;
        }

        if (this.emptyView != null) {
            this.emptyView = null;
        }

        if (this.errorProgressBar != null) {
            this.errorProgressBar = null;
        }

        if (this.progressIndicator != null) {
            this.progressIndicator = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // app went to background, pause timer task
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().pauseTimer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // App returned to foreground, resume timer task
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().resumeTimer();
        }
        try {
            // Hides the banner once a purchase is recorded, including one made while the screen
            // was in the background. Any failure is only logged.
            if (AppPreferences.getInstance().isPurchased()) {
                if (bannerAdContainer != null) {
                    bannerAdContainer.setVisibility(View.GONE);
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_more_frame,
                container, false);
        this.viewPager = (MyViewPager) view.findViewById(R.id.viewpager);
        this.progressIndicator = (TextView) view.findViewById(R.id.txtProgressIndicator);
        this.cancelButton = (ImageView) view.findViewById(R.id.btnCancel);
        this.proButton = (ImageView) view.findViewById(R.id.btnPro);
        this.tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        this.errorView = (RelativeLayout) view.findViewById(R.id.errorView);
        this.emptyView = (RelativeLayout) view.findViewById(R.id.emptyView);
        this.errorProgressBar = (ProgressBar) view.findViewById(R.id.errorProgressBar);
        TextView bkErrorLabel = (TextView) view.findViewById(R.id.labelError);
        if (ActivityUtils.isActivityValid(this.activity)) {
            // Fills the app name into the error label text, but only while the activity is valid.
            bkErrorLabel.setText(String.format(getString(R.string.err_error_list), getString(R.string.app_name)));
        }
        this.bannerAdContainer = view.findViewById(R.id.bannerAdView);

        // Keeps three pages on each side of the current tab alive, so swiping between nearby tabs
        // does not recreate them.
        this.viewPager.setOffscreenPageLimit(3);

        return view;
    }

    @Override
    public final void onClick(View button) {
        switch (button.getId()) {
            case R.id.btnCancel:
                activity.finish();
                break;

            case R.id.btnPro:
                if (ActivityUtils.isActivityValid(this.activity)) {
                    // Opens the purchase sheet tagged "come_from" = "frame", only while the
                    // activity is valid.
                    Bundle bundle = StringUtils.newBundleWith("come_from", "frame");
                    Navigator.getInstance().showBottomExportSheet(getActivity(), bundle, new PurchaseCallback(5));
                }
                break;

            case R.id.errorView:
            case R.id.emptyView:
                // Tapping the error or empty overlay retries the load with the progress indicator
                // shown.
                if (errorProgressBar != null) {
                    errorProgressBar.setVisibility(View.VISIBLE);
                }
                fetchFrames(true);
                break;
        }
    }

    public final void fetchFrameList() {
        // Posts an empty JSON object to the token endpoint with no auth header.
        // SessionTokenListener3 and LoadErrorListener receive the outcome.
        String url = ApiUrls.sessionTokenUrl;
        String params = "{}";
        ApiRequest request = new ApiRequest(
                url, params,
                ApiResponse.class, null,
                new SessionTokenListener3(this),
                new LoadErrorListener(this));
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            // The helper decides whether the cache is used. When it does not enable the cache, the
            // cached entry for this request's key is invalidated.
            if (StringUtils.setShouldCacheAndCheck(request, false)) {
                request.enableCache();
            } else {
                CacheManager.getCache(this.hostActivity).invalidate(
                        request.getCacheKey(), false);
            }
            // Uses the timeout from ApiUrls with Volley's default retry count and backoff
            // multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.requestTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            TaggedHolder.getInstance(activity).addRequest(request);
        }
    }

    public final void fetchFrames(Boolean showProgress) {

        String url = ApiUrls.catalogsBySubCategoryUrl;
        CatalogQuery data = new CatalogQuery();
        data.setSubCategoryId(this.subCatId);
        data.setLastSyncTime("0");
        if (AppPreferences.getInstance() != null) {
            // The cache flag is sent as 1 or 0, and defaults to 1 when no preferences instance
            // exists.
            data.setIsCacheEnable(AppPreferences.getInstance().isCacheEnabled() ? 1 : 0);
        } else {
            data.setIsCacheEnable(1);
        }

        String jwt = AppPreferences.getInstance().getSessionToken();

        // With no stored token this call only requests one and returns, so no catalogs load and
        // the progress indicator stays hidden.
        if (jwt == null || jwt.length() == 0) {
            fetchFrameList();
            return;
        }

        Gson gson = new Gson();
        String requestJSON = gson.toJson(data, CatalogQuery.class);

        // showProgress is a boxed Boolean that is unboxed here, so it must not be null.
        if (showProgress) {
            if (this.progressIndicator != null) {
                this.progressIndicator.setVisibility(View.VISIBLE);
            }
        }

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + jwt);
        ApiRequest request = new ApiRequest(
                url, requestJSON,
                CategorySyncResponse.class, headers,
                new FrameSyncResponseListener(this),
                new ErrorResponseListener(this, showProgress));
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            request.putExtra("api_name", url);
            request.putExtra("request_json",
                    requestJSON);
            // Here the cache preference decides caching directly, unlike in fetchFrameList.
            request.setShouldCache(true);
            if (AppPreferences.getInstance().isCacheEnabled()) {
                request.enableCache();
            } else {
                CacheManager.getCache(this.hostActivity).invalidate(
                        request.getCacheKey(), false);
            }
            request.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.requestTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            TaggedHolder.getInstance(activity).addRequest(request);
        }
    }

    public static void savePreference(FrameListFragment fragment, String key, String value) {
        if (ActivityUtils.isActivityValid(fragment.hostActivity) && fragment.isAdded()
                && key != null && !key.isEmpty() && value != null && !value.isEmpty()) {
            ActivityUtils.showAlert(fragment.hostActivity, key, value);
        }
    }

    // Rebuilds the tabs from the loaded catalogs; a paid catalog is free only if purchased
    public static void reloadTabs(FrameListFragment fragment) {
        try {
            // The adapter's owner is cast back to FrameListFragment. When tabs exist, the tabs,
            // the pager views and the adapter's page and title lists are cleared, and the adapter
            // is re-attached so the pager drops its old pages. Any failure here aborts the whole
            // rebuild.
            BackgroundPagerAdapter adapter = fragment.pagerAdapter;
            FrameListFragment owner = (FrameListFragment) adapter.owner;
            if (owner.tabLayout != null) {
                owner.tabLayout.removeAllTabs();
                owner.viewPager.removeAllViews();
                adapter.fragments.clear();
                adapter.titles.clear();
                owner.viewPager.setAdapter(null);
                owner.viewPager.setAdapter(owner.pagerAdapter);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            return;
        }
        // The same list object is refilled, so unlockedCatalogIds and freeCatalogIds both see the
        // new ids. It stays empty when catalogHelper is null.
        ArrayList purchasedIds = fragment.unlockedCatalogIds;
        try {
            purchasedIds.clear();
            ArrayList ids;
            if (fragment.catalogHelper != null) {
                ids = new ArrayList<>(BusinessCardResolver.getPurchasedCatalogIds());
            } else {
                ids = new ArrayList<>();
            }
            purchasedIds.addAll(ids);
            // After onDetach catalogs is null, so this loop throws and the second catch only logs
            // it.
            for (int i = 0; i < fragment.catalogs.size(); i++) {
                Fragment page = new FrameListFragment3();
                Integer catalogId = ((Category) fragment.catalogs.get(i)).getCatalogId();
                int isFree = ((Category) fragment.catalogs.get(i)).getIsFree();
                boolean free = true;
                Bundle bundle = new Bundle();
                bundle.putInt("catalog_id", catalogId);
                bundle.putInt("orientation", fragment.orientation);
                // A tab is locked only if the catalog's isFree is not 1, the user has not bought
                // the app, and its id is not in purchasedIds. For example, with purchasedIds [12],
                // paid catalog 12 opens free and paid catalog 13 is locked.
                if (isFree != 1 && !AppPreferences.getInstance().isPurchased()
                        && (purchasedIds.size() <= 0 || !purchasedIds.contains(catalogId))) {
                    free = false;
                }
                bundle.putBoolean("is_free", free);
                page.setArguments(bundle);
                String name = ((Category) fragment.catalogs.get(i)).getName();
                fragment.pagerAdapter.fragments.add(page);
                fragment.pagerAdapter.titles.add(name);
            }
            // Re-attaches the rebuilt adapter and links the tab strip to the new pages.
            fragment.viewPager.setAdapter(fragment.pagerAdapter);
            fragment.tabLayout.setupWithViewPager(fragment.viewPager);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public static void showErrorView(FrameListFragment fragment) {
        // With no catalogs, the error overlay replaces the empty one. With catalogs, both are
        // hidden. Nothing changes if either view is null.
        if (fragment.catalogs == null || fragment.catalogs.size() == 0) {
            if (fragment.errorView != null && fragment.emptyView != null) {
                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.emptyView.setVisibility(View.GONE);
            }
        } else {
            if (fragment.errorView != null && fragment.emptyView != null) {
                fragment.errorView.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.GONE);
            }
        }
    }

    public static void showEmptyView(FrameListFragment fragment) {
        // Mirror of showErrorView: with no catalogs the empty overlay shows and the error overlay
        // hides.
        if (fragment.catalogs == null || fragment.catalogs.size() == 0) {
            if (fragment.errorView != null && fragment.emptyView != null) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.errorView.setVisibility(View.GONE);
            }
        } else {
            if (fragment.errorView != null && fragment.emptyView != null) {
                fragment.emptyView.setVisibility(View.GONE);
                fragment.errorView.setVisibility(View.GONE);
            }
        }
    }

    public final void refreshFramePage() {
        if (pagerAdapter != null) {
            // The current page decides how the chosen item is returned. FrameListFragment3 returns
            // its frame, FrameListFragment2 returns its image, and no page or any other page does
            // nothing.
            Fragment frag = pagerAdapter.currentFragment;
            if (frag != null && frag instanceof FrameListFragment3) {
                ((FrameListFragment3) frag).returnSelectedFrame();
            } else if (frag instanceof FrameListFragment2) {
                ((FrameListFragment2) frag).returnSelectedImage();
            }
        }
    }

    @Override
    public final void showProgressDialog() {
        showProgressDialogWithResId(R.string.loading_ad);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        rewardItem.getType();
        rewardItem.getAmount();
        // Only the flag matters here. The reward type and amount are read but not used.
        _isRewarded = true;
    }

    @Override
    public final void onAdShown() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);     //Show progress animation
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void onRewardedAdReady() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (ActivityUtils.isActivityValid(activity) && isAdded()) {
            // Shows the rewarded ad as soon as it is ready, but only while the host is valid and
            // the fragment is added.
            AdsManager.getInstance().showRewardedAd(this, activity);
        }
    }

    @Override
    public final void onAdLoaded() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (ActivityUtils.isActivityValid(activity) && isAdded()) {
            String message = AdsManager.getInstance().rewardedLoadFailMessage;
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onAdLoadFailed(LoadAdError adError) {
        if (adError != null && adError.toString() != null && adError.toString().length() > 0) {
            adError.toString();
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError, String messageToDisplay) {
        if (adError != null) {
            adError.toString();
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (ActivityUtils.isActivityValid(activity)) {
            if (messageToDisplay != null && messageToDisplay.length() > 0) {
                Toast.makeText(activity, messageToDisplay, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onAdDismissed() {
        // download frame and apply
        if (_isRewarded) {
            _isRewarded = false;

            // The unlock applies only when the visible page is a FrameListFragment3.
            if (pagerAdapter != null) {
                Fragment frag = pagerAdapter.currentFragment;
                if (frag != null && frag instanceof FrameListFragment3) {
                    FrameListFragment3 frag1 = ((FrameListFragment3) frag);
                    // The unlock first stores the item id. Then the first item whose imgId equals
                    // selectedItemId is marked free; for example, selectedItemId 42 flags the item
                    // with imgId 42. After that the frame is downloaded and applied and the list
                    // is redrawn.
                    AppPreferences.getInstance().unlockItem(frag1.selectedItemId);
                    if (frag1.frameAdapter != null) {
                        ImageItem item;
                        for (int i = 0; i < frag1.frameItems.size(); i++) {
                            item = (ImageItem) frag1.frameItems.get(i);
                            if (Integer.valueOf(frag1.selectedItemId).equals(item.getImgId())) {
                                item.setIsFree(1);
                                break;
                            }
                        }
                        frag1.downloadAndApplyFrame(true);
                        frag1.frameAdapter.notifyDataSetChanged();
                    }
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);        // done rewarded ad gen. hide progress animation
                    }
                    // Closes the ad progress dialog once the reward has been applied.
                    if (progressDialog3 != null) {
                        progressDialog3.dismiss();
                    }
                }
            }
        }
    }
}
