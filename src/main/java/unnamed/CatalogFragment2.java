/*
 * Loads the sticker catalogs of one sticker type and builds a pager with a picker page first, then
 * one StickerListFragment per catalog. loadCatalogs fetches a guest session token first when none
 * is stored, then posts a CatalogQuery with a bearer header. A 401 that carries a fresh token and
 * a 400 both lead to another try; any other failure shows the error view. Interstitial callbacks
 * and a rewarded ad's dismissal all end in the current page's returnSelection; a reward also
 * stores that catalog as unlocked.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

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

/**
 * The sticker screen's catalogs (graphics, shapes or text art by stickerType): a "pick your own"
 * page (ImagePickerFragment) and one StickerListFragment page per catalog of the server. A locked
 * sticker opens the purchase dialog (StickerListFragment); a rewarded ad unlocks its catalog.
 * When the chosen sticker may be used (free, bought or unlocked, after the interstitial for users
 * who have not paid) the current page returns it to the editor.
 */
public class CatalogFragment2 extends BaseProgressFragment implements View.OnClickListener, InterstitialAdCallback, RewardedAdListener {
    /**
     * Copied from the inherited hostActivity in onAttach. It is used for validity checks, for
     * finishing the screen and for the request queue.
     */
    public Activity activity;
    /** 1 graphics, 2 shapes, 3 text art ("logo_sticker_type"). */
    public int stickerType = 1;
    /**
     * From the "orientation" argument, default 1, and passed unchanged to every page.
     */
    public int orientation = 1;
    /** Ids of the catalogs unlocked by a rewarded ad (the pages treat them as free). */
    public final ArrayList<Integer> catalogs = new ArrayList<>();
    /**
     * The server's catalog list. It is emptied and refilled on each successful response; showError
     * shows the error view only while it is empty.
     */
    public final ArrayList<CatalogItem2> catalogItems = new ArrayList<>();
    /**
     * Dismissed when a reward is earned and in onDestroyView. This class never assigns it.
     */
    public AlertDialog purchaseDialog;
    /**
     * Hidden once the rewarded ad is ready or fails to load or show. This class never assigns it.
     */
    public ProgressBar retryProgressBar;
    public MyViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Created in onAttach. populateTabs refills its fragment and title lists, and its
     * currentFragment names the page being shown.
     */
    public BackgroundPagerAdapter pagerAdapter;
    public TextView progressText;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public ProgressBar errorProgress;
    public ImageView cancelButton;
    public ImageView proButton;
    /** Set by onUserEarnedReward, read once in onAdDismissed. */
    public boolean rewardEarned;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = this.hostActivity;
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        this.pagerAdapter = new BackgroundPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            orientation = arguments.getInt("orientation", 1);
            stickerType = arguments.getInt("logo_sticker_type", 1);
        }
        // Stored ids are strings. Each one that parses is added, for example "12" adds 12; any
        // that do not parse are skipped.
        String[] unlocked = AppPreferences.getInstance().getFreeCatalogIds();
        if (unlocked != null) {
            for (String id : unlocked) {
                try {
                    catalogs.add(Integer.parseInt(id));
                } catch (NumberFormatException ignored) {
                    // Not a catalog id.
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.background_fragment_main_new, container, false);
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabLayout);
        progressText = view.findViewById(R.id.txtProgressIndicator);
        errorView = view.findViewById(R.id.errorView);
        emptyView = view.findViewById(R.id.emptyView);
        errorProgress = view.findViewById(R.id.errorProgressBar);
        cancelButton = view.findViewById(R.id.btnCancel);
        proButton = view.findViewById(R.id.btnPro);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        if (proButton != null) {
            proButton.setOnClickListener(this);
        }
        // Users who have not paid start loading the editor interstitial and a rewarded ad before
        // the catalogs are requested.
        if (!AppPreferences.getInstance().isPremiumUser()) {
            AdsManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            AdsManager.getInstance().loadRewardedVideoAd(this);
        }
        // The click listeners are set before the load, so a failure can at once show an error view
        // that can be tapped.
        loadCatalogs();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCancel) {
            if (ActivityUtils.isActivityValid(activity)) {
                activity.finish();
            }
        } else if (id == R.id.errorView) {
            // Tapping the error view shows its spinner and loads again; showError hides the
            // spinner if the retry fails too.
            errorProgress.setVisibility(View.VISIBLE);
            loadCatalogs();
        } else if (id == R.id.btnPro && getActivity() != null) {
            // Opens the export sheet with "come_from" set to "graphics"; its result goes to
            // PurchaseCallback kind 22.
            Navigator.getInstance().showBottomExportSheet(getActivity(), StringUtils.newBundleWith("come_from", "graphics"), new PurchaseCallback(22));
        }
    }

    /** The sub-category of this sticker type on the server. */
    public final int getSubCategoryId() {
        // Type 2 (shapes) uses the shape sub-category resource, and every other type uses the
        // sticker one. parseInt throws NumberFormatException if the resource text is not a number.
        String id = stickerType == 2 ? getString(R.string.cshape_shape_sub_cat_id) : getString(R.string.design_sticker_sub_cat_id);
        return Integer.parseInt(id);
    }

    /** Asks the server for the catalogs (after a guest login when there is no session token). */
    public final void loadCatalogs() {
        String token = AppPreferences.getInstance().getAuthToken();
        // With no token (null or empty), a guest session is requested with an empty JSON body. The
        // new token is stored and loadCatalogs runs again; an answer without a token shows the
        // error instead.
        if (token == null || token.isEmpty()) {
            ApiRequest login = new ApiRequest(ApiUrls.sessionTokenUrl, "{}", ApiResponse.class, null,
                    response -> {
                        ApiResponse answer = (ApiResponse) response;
                        if (answer != null && answer.getResponse() != null && answer.getResponse().getSessionToken() != null) {
                            AppPreferences.getInstance().setSessionToken(answer.getResponse().getSessionToken());
                            loadCatalogs();
                        } else {
                            showError();
                        }
                    }, error -> showError());
            send(login);
            return;
        }
        CatalogQuery query = new CatalogQuery();
        query.setSubCategoryId(getSubCategoryId());
        // The cache flag is sent as 1 or 0, following the stored preference.
        query.setIsCacheEnable(AppPreferences.getInstance().isCacheEnabled() ? 1 : 0);
        String json = new Gson().toJson(query, CatalogQuery.class);
        if (progressText != null) {
            progressText.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        ApiRequest request = new ApiRequest(ApiUrls.CATALOGS, json, CatalogResponse2.class, headers, response -> {
            CatalogResponse2 answer = (CatalogResponse2) response;
            // The list is cleared before adding, so a reload does not duplicate pages. With a null
            // answer it stays empty, and populateTabs shows only the picker page and the empty
            // view.
            catalogItems.clear();
            if (answer != null && answer.getResponse() != null && answer.getResponse().getItems() != null) {
                catalogItems.addAll(answer.getResponse().getItems());
            }
            populateTabs();
        }, error -> {
            // A 401 whose errCause holds a token saves it and tries again. A 401 without one falls
            // through to the 400 check and then showError.
            if (error instanceof VolleyRequestError && Integer.valueOf(401).equals(((VolleyRequestError) error).getCode())) {
                String fresh = ((VolleyRequestError) error).getErrCause();
                if (fresh != null && !fresh.isEmpty()) {
                    AppPreferences.getInstance().setSessionToken(fresh);
                    loadCatalogs();
                    return;
                }
            }
            if (error instanceof VolleyRequestError && Integer.valueOf(400).equals(((VolleyRequestError) error).getCode())) {
                // Clearing the token sends the next loadCatalogs call down the guest-login branch.
                AppPreferences.getInstance().setSessionToken("");
                loadCatalogs();
                return;
            }
            showError();
        });
        send(request);
    }

    private void send(ApiRequest request) {
        // Requests are sent only while the activity is valid and the fragment is added; otherwise
        // they are dropped without a callback. The policy uses ApiUrls.TIMEOUT, one retry and a
        // backoff multiplier of 1.0.
        if (ActivityUtils.isActivityValid(activity) && isAdded()) {
            request.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.TIMEOUT, 1, 1.0F));
            TaggedHolder.getInstance(activity).addRequest(request);
        }
    }

    private void showError() {
        if (progressText != null) {
            progressText.setVisibility(View.GONE);
        }
        // The error view appears only when no catalogs are shown, so a failed reload leaves pages
        // that are already built in place.
        if (errorView != null && catalogItems.isEmpty()) {
            errorView.setVisibility(View.VISIBLE);
            errorProgress.setVisibility(View.GONE);
        }
    }

    /** CatalogResponseListener's name for populateTabs. */
    public final void populateItems() {
        populateTabs();
    }

    /** One page per catalog, after the "pick your own" page. */
    public final void populateTabs() {
        // The response may arrive after onDestroyView has nulled viewPager; the method then does
        // nothing.
        if (!isAdded() || viewPager == null || pagerAdapter == null) {
            return;
        }
        if (progressText != null) {
            progressText.setVisibility(View.GONE);
        }
        errorView.setVisibility(View.GONE);
        // Both lists are cleared together so fragments and titles stay aligned: index 0 is the
        // picker, and catalog i sits at index i+1.
        pagerAdapter.fragments.clear();
        pagerAdapter.titles.clear();
        Fragment pickOwn = new ImagePickerFragment();
        Bundle pickArguments = new Bundle();
        pickArguments.putInt("orientation", orientation);
        pickOwn.setArguments(pickArguments);
        pagerAdapter.fragments.add(pickOwn);
        pagerAdapter.titles.add(getString(R.string.select_image));
        for (CatalogItem2 item : catalogItems) {
            StickerListFragment page = new StickerListFragment();
            Bundle arguments = new Bundle();
            int catalogId = item.getCatalogId();
            arguments.putInt("catalog_id", catalogId);
            arguments.putInt("orientation", orientation);
            arguments.putInt("logo_sticker_type", stickerType);
            // A page is free when the server's isFree is 1, when the user has purchased, or when
            // the catalog was unlocked by a reward. For example, isFree 0, no purchase and id 7 in
            // catalogs gives true.
            arguments.putBoolean("is_free", (item.getIsFree() != null && item.getIsFree() == 1)
                    || AppPreferences.getInstance().isPurchased() || catalogs.contains(catalogId));
            page.setArguments(arguments);
            pagerAdapter.fragments.add(page);
            pagerAdapter.titles.add(item.getName());
        }
        // With no catalogs the empty view shows, while the picker page still stays in the pager.
        emptyView.setVisibility(catalogItems.isEmpty() ? View.VISIBLE : View.GONE);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Posted to the pager's queue, so it runs after the adapter and tabs have been attached.
        viewPager.post(new DelayedAction(this, 27));
    }

    /** The chosen sticker may be used: the current page returns it. */
    public final void onPurchased() {
        // When no page is current, or the current page is the picker, nothing is returned.
        Fragment current = pagerAdapter == null ? null : pagerAdapter.currentFragment;
        if (current instanceof StickerListFragment) {
            ((StickerListFragment) current).returnSelection();
        }
    }

    // Interstitial (shown before a free sticker is used by users who have not paid).

    @Override
    public void onAdClosed() {
        // A closed interstitial and an interstitial that has not loaded both go on to return the
        // sticker, so a missing ad does not stop the pick.
        onPurchased();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public void hideProgressDialog() {
        hideDefaultProgressBar();
    }

    @Override
    public void notLoadedYetGoAhead() {
        onPurchased();
    }

    @Override
    public void showProgressDialog() {
        showProgressDialogWithResId(R.string.loading_ad);
    }

    // Rewarded ad (unlocks the catalog of the locked sticker that was tapped).

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onRewardedAdReady() {
        if (retryProgressBar != null) {
            retryProgressBar.setVisibility(View.GONE);
        }
        if (ActivityUtils.isActivityValid(activity) && isAdded()) {
            // The ad is shown as soon as it is ready, but only while the screen is still alive.
            AdsManager.getInstance().showRewardedAd(this, activity);
        }
    }

    @Override
    public void onAdLoadFailed(LoadAdError error) {
        if (retryProgressBar != null) {
            retryProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        rewardEarned = true;
    }

    @Override
    public void onAdDismissed() {
        // A dismissal without a reward does nothing. Resetting the flag means a later dismissal
        // needs a new reward.
        if (!rewardEarned) {
            return;
        }
        rewardEarned = false;
        if (purchaseDialog != null && purchaseDialog.isShowing()) {
            purchaseDialog.dismiss();
        }
        Fragment current = pagerAdapter == null ? null : pagerAdapter.currentFragment;
        if (current instanceof StickerListFragment) {
            StickerListFragment page = (StickerListFragment) current;
            // The unlock is saved to preferences, which onCreate reads next time, and to the
            // in-memory list without duplicates. Setting isFree lets returnSelection treat the
            // page as free.
            AppPreferences.getInstance().unlockCatalog(String.valueOf(page.catalogId));
            if (!catalogs.contains(page.catalogId)) {
                catalogs.add(page.catalogId);
            }
            page.isFree = true;
            page.returnSelection();
        }
    }

    @Override
    public void onAdFailedToShow(AdError adError, String message) {
        if (retryProgressBar != null) {
            retryProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed so it does not outlive the view. Nulling viewPager makes
        // populateTabs return early for late responses.
        if (purchaseDialog != null && purchaseDialog.isShowing()) {
            purchaseDialog.dismiss();
        }
        viewPager = null;
        tabLayout = null;
    }
}
