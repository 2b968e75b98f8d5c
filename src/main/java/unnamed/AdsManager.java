/*
 * Central access point to the Google Mobile Ads SDK. One lazily created instance keeps a handler
 * for each ad format (banner, native, rewarded and interstitial) and builds each handler the first
 * time it is needed. Every load or show path first checks that the activity is usable and that the
 * consent state allows ad requests. Banner, native and rewarded paths also check the ad-free flag.
 * On refusal the code hides the container or tells the caller to go on without an ad. Banner loads
 * use one cached AdRequest, and the first request for it starts SDK initialisation once on a
 * background thread. The handlers keep the activity, listener, placement and countdown timer
 * between calls, so each new call replaces what the previous one stored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdsManager {
    public static final String TAG = "sL";
    /**
     * Single shared instance, created by the first getInstance call. The handlers and flags below
     * are therefore global to the app.
     */
    public static AdsManager instance;
    /**
     * Used for consent checks, SDK start-up and the native AdLoader. It has to be set before those
     * paths run, because canRequestAds returns false whenever ActivityUtils.isContextValid rejects
     * it.
     */
    public Context context;
    /**
     * Each per-format handler is created on first use and then kept for the life of the instance.
     */
    public BannerAdHandler bannerHandler;
    public NativeAdLoader nativeHandler;
    public RewardedAdManager rewardedHandler;
    public InterstitialAdHandler interstitialHandler;
    public final boolean isEnabled = true;
    public String appOpenAdUnitId = "";
    public String rewardedAdUnitId = "";
    public String interstitialAdUnitId = "";
    /**
     * getAdvertise fills this from ObAdsManager only while it holds fewer than advertiseLimit
     * entries. With a limit of 1, that means only while it is empty.
     */
    public final ArrayList advertiseList = new ArrayList();
    public final int advertiseLimit = 1;
    /**
     * Read only when the cached AdRequest is first built. Ids added later are not passed to the
     * SDK by getAdRequest.
     */
    public final ArrayList testDeviceIds = new ArrayList();
    /**
     * Becomes true as soon as SDK start-up is launched, not when start-up completes.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public String bannerAdUnitId = "";
    /**
     * The native AdLoader.Builder captures this value when the native handler is first created. It
     * is also passed to each refreshAd call.
     */
    public String nativeAdUnitId = "";
    public String rewardedInterstitialAdUnitId = "";
    /**
     * Built once by getAdRequest and returned to every later caller.
     */
    public AdRequest adRequest;
    public boolean canShowAds = true;
    public boolean isAdShowing = false;
    /**
     * The only ad-free flag read in this class. Both setPurchased and setAdFree write it.
     */
    public boolean isPurchaseAdFree = false;
    public boolean isAdDisabled = false;
    public OpenAdHandler openAdHandler;
    public String rewardedLoadFailMessage = "";
    public String rewardedShowFailMessage = "";
    public boolean forceConsentForm = false;
    public String consentTestDeviceId = "";
    public boolean testAdEnabled = false;
    public boolean debugMode = false;

    /**
     * The first call creates the instance; later calls return the same object.
     */
    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public final boolean canRequestAds() {
        Logger3.log("sL", "canRequestAds: --> ");
        // Without a usable context the consent state cannot be queried, so ads are treated as not
        // allowed.
        if (ActivityUtils.isContextValid(this.context)) {
            ConsentManager consentManager = ConsentManager.getInstance(this.context);
            Logger3.log("GoogleMobileAdsConsentM", " ** canRequestAds:  --> ");
            return consentManager.consentInformation.canRequestAds();
        }
        return false;
    }

    public final void cancelRetryRewardedAd() {
        Logger3.log("sL", " cancelRetryRewardedAdShowing : ");
        // Clearing this stops showRewardedAd from calling onAdLoaded on the listener after a
        // failed show.
        getRewardedHandler().showOnRetry = false;
    }

    public final void cancelTimer() {
        Logger3.log("sL", " cancelTimer : ");
        InterstitialAdHandler interstitialAdHandler = getInterstitialHandler();
        interstitialAdHandler.getClass();
        Logger3.log("zL", " cancelTimer : ");
        CountdownTimer countdownTimer = interstitialAdHandler.timer;
        // The timer's pending message is removed and the reference is cleared. After that,
        // pauseTimer and resumeTimer do nothing until showInterstitialAd starts a new timer.
        if (countdownTimer != null) {
            ((TimerHandler) countdownTimer.handler).removeMessages(1);
            interstitialAdHandler.timer = null;
        }
    }

    public final AdRequest getAdRequest() {
        // The first ad request also triggers SDK start-up. The call returns at once because the
        // start-up work runs on its own thread.
        if (!this.initialized.get() && ActivityUtils.isContextValid(this.context)) {
            Logger3.log("sL", "getAdRequestInstance: Init Admob --> ");
            initMobileSdk(this.context);
        }
        if (this.adRequest == null) {
            Logger3.log("sL", "initAdRequest: ");
            Bundle bundle = new Bundle();
            AdRequest.Builder builder = new AdRequest.Builder();
            RequestConfiguration.Builder builder2 = new RequestConfiguration.Builder();
            ArrayList arrayList = this.testDeviceIds;
            // A null or empty list leaves the request configuration without test devices.
            if (arrayList != null && arrayList.size() > 0) {
                builder2.setTestDeviceIds(arrayList);
            }
            // The configuration is applied globally through MobileAds before the cached request is
            // built.
            MobileAds.setRequestConfiguration(builder2.build());
            // This throwaway request is built only to log whether the current device counts as a
            // test device. The cached request is built separately below.
            boolean isTestDevice = builder.build().isTestDevice(this.context);
            Logger3.log("sL", " -*-*-*-*-*-*-*-*-*-*-*-*-*- initAdRequest isTestDevice == " + isTestDevice + " -*-*-*-*-*-*-*-*-*-*-*-*-*- ");
            // An empty Bundle is attached as the AdMob adapter's network extras.
            this.adRequest = builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        }
        return this.adRequest;
    }

    public final ArrayList getAdvertise() {
        Logger3.log("sL", " getAdvertise : ");
        ArrayList arrayList = this.advertiseList;
        // The list is refilled only while it is below the limit. Example: an empty list plus 3
        // items from ObAdsManager gives 3 entries. Later calls return those 3 without fetching
        // again, because 3 is not below 1.
        if (arrayList != null && arrayList.size() < this.advertiseLimit) {
            ArrayList list = ObAdsManager.getInstance().getAdvertiseList();
            if (!list.isEmpty()) {
                arrayList.addAll(list);
            }
        }
        // The live list is returned, so changes the caller makes to it persist in this instance.
        return arrayList;
    }

    public final InterstitialAdHandler getInterstitialHandler() {
        Logger3.log("sL", " getObAdMobInterstitialHandler : ");
        InterstitialAdHandler interstitialAdHandler = this.interstitialHandler;
        // Created on first use with every placement's ad unit id empty and no ad requested yet.
        if (interstitialAdHandler == null) {
            InterstitialAdHandler interstitialAdHandler2 = new InterstitialAdHandler();
            interstitialAdHandler2.currentAd = null;
            interstitialAdHandler2.placement = null;
            interstitialAdHandler2.isRequiredNewInterstitial = false;
            interstitialAdHandler2.saveAdUnitId = "";
            interstitialAdHandler2.saveAdRequested = false;
            interstitialAdHandler2.insideEditorAdUnitId = "";
            interstitialAdHandler2.insideEditorAdRequested = false;
            interstitialAdHandler2.cardClickAdUnitId = "";
            interstitialAdHandler2.cardClickAdRequested = false;
            interstitialAdHandler2.interstitial4AdUnitId = "";
            interstitialAdHandler2.interstitial4AdRequested = false;
            interstitialAdHandler2.interstitial5AdUnitId = "";
            interstitialAdHandler2.interstitial5AdRequested = false;
            this.interstitialHandler = interstitialAdHandler2;
            return interstitialAdHandler2;
        }
        return interstitialAdHandler;
    }

    public final NativeAdLoader getNativeAdHandler() {
        Logger3.log("sL", " getObAdMobNativeAdHandler : ");
        NativeAdLoader nativeAdLoader = this.nativeHandler;
        // The builder keeps the context and nativeAdUnitId present at this moment, so both must be
        // set before the first native load.
        if (nativeAdLoader == null) {
            Context context = this.context;
            NativeAdLoader nativeAdLoader2 = new NativeAdLoader();
            nativeAdLoader2.nativeAds = new ArrayList<>();
            nativeAdLoader2.recentlyUpdated = new ArrayList<>();
            nativeAdLoader2.adLoaderBuilder = new AdLoader.Builder(context, this.nativeAdUnitId);
            this.nativeHandler = nativeAdLoader2;
            return nativeAdLoader2;
        }
        return nativeAdLoader;
    }

    public final RewardedAdManager getRewardedHandler() {
        Logger3.log("sL", " getObAdMobRewardedHandler : ");
        RewardedAdManager rewardedAdManager = this.rewardedHandler;
        if (rewardedAdManager == null) {
            RewardedAdManager rewardedAdManager2 = new RewardedAdManager();
            rewardedAdManager2.isLoading = false;
            rewardedAdManager2.loadFailed = false;
            rewardedAdManager2.showOnRetry = false;
            rewardedAdManager2.adUnitId = "";
            this.rewardedHandler = rewardedAdManager2;
            return rewardedAdManager2;
        }
        return rewardedAdManager;
    }

    public final void initMobileSdk(Context context) {
        Logger3.log("sL", "initMobileSDK:  --> ");
        // getAndSet lets only the first caller through. Any later or concurrent call sees true and
        // returns without starting another thread.
        if (this.initialized.getAndSet(true)) {
            return;
        }
        new Thread(new DispatchRunnable(13, this, context)).start();
    }

    public final boolean isAdLoadedRewardedAd() {
        Logger3.log("sL", " isAdLoadedRewardedAd : ");
        return getRewardedHandler().isAdLoaded();
    }

    public final boolean isPurchaseAdFreeUser() {
        Logger3.log("sL", " isPurchaseAdFree : ");
        return this.isPurchaseAdFree;
    }

    /**
     * Shows an anchored adaptive banner inside frameLayout. Each refusal hides the container
     * instead of leaving empty space.
     */
    public final void loadAdaptiveBannerAd(FrameLayout frameLayout, Activity activity, AdDisplayMode adDisplayMode) {
        Logger3.log("sL", " loadAdaptiveBannerAd : ");
        if (ActivityUtils.isContextValid(activity)) {
            Logger3.log("sL", " getObAdMobBannerAdHandler : '");
            BannerAdHandler bannerAdHandler = this.bannerHandler;
            // Created lazily and kept. pause, resume and destroy act on this same handler, which
            // is also passed to the banner listener.
            if (bannerAdHandler == null) {
                bannerAdHandler = new BannerAdHandler();
                this.bannerHandler = bannerAdHandler;
            }
            BannerAdHandler bannerAdHandler2 = bannerAdHandler;
            String str = this.bannerAdUnitId;
            Logger3.log("oL", " loadAdaptiveBanner : ");
            // A null container, an unusable activity, no consent or an empty or null banner unit
            // id each stop the load. In the null-container case the container is not touched; in
            // the others it is hidden.
            if (frameLayout == null || !ActivityUtils.isContextValid(activity) || !getInstance().canRequestAds() || str == null || str.isEmpty()) {
                if (frameLayout == null) {
                    return;
                }
                frameLayout.setVisibility(View.GONE);
                return;
            }
            Logger3.log("oL", " loadAdaptiveBanner : All Validation Approved..");
            // Ad-free users get the container hidden, checked only after the other conditions
            // pass.
            if (getInstance().isPurchaseAdFreeUser()) {
                frameLayout.setVisibility(View.GONE);
                return;
            }
            Logger3.log("oL", " loadAdaptiveBanner : App is not Purchases!!");
            // Old content is cleared first so that repeated loads do not stack banners.
            frameLayout.removeAllViews();
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            if (layoutInflater == null) {
                frameLayout.setVisibility(View.GONE);
                return;
            }
            View bannerView = layoutInflater.inflate(LayoutIds4.ob_admob_ad_banner_view_fix_height, null);
            if (bannerView != null) {
                frameLayout.addView(bannerView);
                AdView adView = new AdView(activity);
                // Blocking descendant focus keeps the ad's inner views from taking keyboard or
                // D-pad focus.
                adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                adView.setAdUnitId(str);
                FrameLayout frameLayout2 = (FrameLayout) bannerView.findViewById(ViewIds3.adViewContainer);
                View dividerTop = bannerView.findViewById(ViewIds3.dividerTop);
                View dividerBottom = bannerView.findViewById(ViewIds3.dividerBottom);
                LinearLayout linearLayout = (LinearLayout) bannerView.findViewById(ViewIds3.layLoadingView);
                Logger3.log("oL", " getAdSize : ");
                AdSize adSize = null;
                if (ActivityUtils.isContextValid(activity)) {
                    WindowManager windowManager = activity.getWindowManager();
                    if (windowManager != null) {
                        Display defaultDisplay = windowManager.getDefaultDisplay();
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        defaultDisplay.getMetrics(displayMetrics);
                        // The width is passed in dp. Example: 1080 px at density 2.625 gives
                        // 411.43, truncated to 411 dp. The SDK then returns the matching banner
                        // height for the current orientation.
                        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (displayMetrics.widthPixels / displayMetrics.density));
                    }
                }
                // The inner container is sized to the ad's exact pixel dimensions before the
                // AdView is added.
                frameLayout2.setLayoutParams(new RelativeLayout.LayoutParams(adSize.getWidthInPixels(activity), adSize.getHeightInPixels(activity)));
                frameLayout2.removeAllViews();
                frameLayout2.addView(adView);
                // TOP shows only the upper divider, BOTTOM only the lower one and BOTH shows both;
                // any other value keeps the dividers as inflated. adDisplayMode must not be null,
                // because switching on a null enum throws NullPointerException.
                switch (adDisplayMode) {
                    case TOP:
                        dividerTop.setVisibility(View.VISIBLE);
                        dividerBottom.setVisibility(View.GONE);
                        break;
                    case BOTTOM:
                        dividerTop.setVisibility(View.GONE);
                        dividerBottom.setVisibility(View.VISIBLE);
                        break;
                    case BOTH:
                        dividerTop.setVisibility(View.VISIBLE);
                        dividerBottom.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                // The loading view is shown now. BannerAdListener receives it together with the
                // AdView and the outer container.
                linearLayout.setVisibility(View.VISIBLE);
                adView.setAdSize(adSize);
                adView.loadAd(getInstance().getAdRequest());
                adView.setAdListener(new BannerAdListener(bannerAdHandler2, linearLayout, adView, frameLayout));
                return;
            }
            // Inflation returned no view, so the container is hidden.
            frameLayout.setVisibility(View.GONE);
        }
    }

    public final void loadNativeAd(Activity activity, FrameLayout frameLayout) {
        Logger3.log("sL", " loadNativeAd frameLayout : ");
        if (ActivityUtils.isContextValid(activity)) {
            NativeAdLoader nativeAdHandler = getNativeAdHandler();
            String str = this.nativeAdUnitId;
            Logger3.log("DL", "loadNativeAd: " + str);
            // On refusal, the container is hidden through the native handler's static helper.
            if (ActivityUtils.isContextValid(activity) && getInstance().canRequestAds() && !getInstance().isPurchaseAdFreeUser()) {
                Logger3.log("DL", "loadNativeAd: All Validation Approved --> ");
                // The activity is stored on the shared native handler, replacing the one from any
                // earlier call.
                nativeAdHandler.activity = activity;
                // This variant passes no parent view and never refreshes.
                nativeAdHandler.refreshAd(frameLayout, null, str, false);
                return;
            }
            NativeAdLoader.hideNativeParentView(null, frameLayout);
        }
    }

    public final void loadNativeAdWithParentView(Activity activity, FrameLayout frameLayout, LinearLayout linearLayout, boolean isRefresh) {
        Logger3.log("sL", " loadNativeAd parentView : ");
        if (ActivityUtils.isContextValid(activity)) {
            NativeAdLoader nativeAdHandler = getNativeAdHandler();
            String str = this.nativeAdUnitId;
            Logger3.log("DL", "loadNativeAd with Parent View : " + str);
            if (ActivityUtils.isContextValid(activity) && getInstance().canRequestAds() && !getInstance().isPurchaseAdFreeUser()) {
                Logger3.log("DL", "loadNativeAd: All Validation Approved --> ");
                nativeAdHandler.activity = activity;
                // isRefresh is passed through unchanged. On refusal, the parent layout is hidden
                // together with the container.
                nativeAdHandler.refreshAd(frameLayout, linearLayout, str, isRefresh);
                return;
            }
            NativeAdLoader.hideNativeParentView(linearLayout, frameLayout);
        }
    }

    public final void loadRewardedVideoAd(RewardedAdListener adHandlerListener) {
        Logger3.log("sL", " loadRewardedVideoAd : ");
        RewardedAdManager rewardedHandler = getRewardedHandler();
        rewardedHandler.getClass();
        Logger3.log("GL", "loadRewardedVideoAd: ");
        Logger3.log("GL", "setAdHandlerListener: ");
        // Replaces any earlier listener before a new rewarded ad is requested.
        rewardedHandler.listener = adHandlerListener;
        rewardedHandler.requestNewRewardedVideoAd();
    }

    public final void pauseTimer() {
        Logger3.log("sL", " pauseTimer : ");
        InterstitialAdHandler interstitialAdHandler = getInterstitialHandler();
        interstitialAdHandler.getClass();
        Logger3.log("zL", " pauseTimer : ");
        CountdownTimer countdownTimer = interstitialAdHandler.timer;
        if (countdownTimer != null) {
            // A positive pendingDelay means the remaining time is already saved. A second pause
            // then returns without overwriting it.
            long remaining = countdownTimer.pendingDelay;
            if (remaining > 0) {
                return;
            }
            if (remaining <= 0) {
                // Remaining time is startTime minus now, clamped at zero. Example: startTime 10000
                // ms and now 7500 ms give 2500 ms, while now 12000 ms gives 0.
                remaining = countdownTimer.startTime - SystemClock.elapsedRealtime();
                if (remaining < 0) {
                    remaining = 0;
                }
            }
            // The remainder is kept in pendingDelay and the pending message is removed, which
            // stops the countdown.
            countdownTimer.pendingDelay = remaining;
            ((TimerHandler) countdownTimer.handler).removeMessages(1);
        }
    }

    public final void removeCallbacks() {
        Logger3.log("sL", " removeCallbacks : ");
        // Only logs, but calling getRewardedHandler still creates the rewarded handler if none
        // exists.
        getRewardedHandler().getClass();
        Logger3.log("GL", "removeCallbacks: ");
    }

    public final void requestNewInterstitialAd(AdPlacement adPlacement) {
        Logger3.log("sL", " requestNewInterstitialAd : ");
        getInterstitialHandler().requestNewInterstitialAd(adPlacement);
    }

    public final void resumeTimer() {
        Logger3.log("sL", " resumeTimer : ");
        InterstitialAdHandler interstitialAdHandler = getInterstitialHandler();
        interstitialAdHandler.getClass();
        Logger3.log("zL", " resumeTimer : ");
        CountdownTimer countdownTimer = interstitialAdHandler.timer;
        // The timer is null before the first shown interstitial and after cancelTimer, so there is
        // nothing to resume in those states.
        if (countdownTimer != null) {
            countdownTimer.restartTimer();
        }
    }

    public final void showInterstitialAd(Activity activity, InterstitialAdCallback interstitialAdCallback, AdPlacement adPlacement, boolean isRequiredNewInterstitial) {
        Logger3.log("sL", " showInterstitialAd : ");
        if (!ActivityUtils.isContextValid(activity)) {
            Logger3.log("sL", "showInterstitialAd: Request not access  --> ");
            return;
        }
        InterstitialAdHandler interstitialAdHandler = getInterstitialHandler();
        interstitialAdHandler.getClass();
        Logger3.log("zL", " showInterstitialAd : ");
        // These fields live on the shared interstitial handler. Each call replaces the activity,
        // callback, placement and flag stored by the previous one.
        interstitialAdHandler.activity = activity;
        Logger3.log("zL", " setInterstitialAdHandlerListener : ");
        interstitialAdHandler.callback = interstitialAdCallback;
        interstitialAdHandler.placement = adPlacement;
        interstitialAdHandler.isRequiredNewInterstitial = isRequiredNewInterstitial;
        Logger3.log("zL", " showInterstitialAd : isRequiredNewInterstitial:" + isRequiredNewInterstitial);
        // Picks the cached ad for the placement. adPlacement must not be null, because switching
        // on a null enum throws NullPointerException.
        switch (adPlacement) {
            case SAVE:
                Logger3.log("zL", " showInterstitialAd : SAVE");
                interstitialAdHandler.currentAd = interstitialAdHandler.saveAd;
                break;
            case INSIDE_EDITOR:
                Logger3.log("zL", " showInterstitialAd : INSIDE_EDITOR");
                interstitialAdHandler.currentAd = interstitialAdHandler.insideEditorAd;
                break;
            case CARD_CLICK:
                Logger3.log("zL", " showInterstitialAd : CARD_CLICK");
                interstitialAdHandler.currentAd = interstitialAdHandler.cardClickAd;
                break;
            case INTERSTITIAL_4:
                Logger3.log("zL", " showInterstitialAd : INTERSTITIAL_4");
                interstitialAdHandler.currentAd = interstitialAdHandler.interstitial4Ad;
                break;
            case INTERSTITIAL_5:
                Logger3.log("zL", " showInterstitialAd : INTERSTITIAL_5");
                interstitialAdHandler.currentAd = interstitialAdHandler.interstitial5Ad;
                break;
        }
        // An ad is shown only when consent allows requests and the placement's ad exists and
        // passes isAdReady. Otherwise control falls through to the not-loaded path below.
        if (getInstance().canRequestAds()) {
            InterstitialAd interstitialAd = interstitialAdHandler.currentAd;
            if (interstitialAd != null && InterstitialAdHandler.isAdReady(interstitialAd)) {
                if (interstitialAdCallback != null) {
                    Logger3.log("zL", " showInterstitialAd : showProgressDialog");
                    // The caller gets its progress dialog before the countdown starts.
                    interstitialAdCallback.showProgressDialog();
                }
                Logger3.log("zL", " startTimer : ");
                interstitialAdHandler.startTimer();
                CountdownTimer countdownTimer = interstitialAdHandler.timer;
                if (countdownTimer != null) {
                    // The timer's delay fields are read and written under the timer's own monitor.
                    synchronized (countdownTimer) {
                        long delay = countdownTimer.currentDelay;
                        // A delay of zero or less finishes the countdown at once. A positive delay
                        // is saved in pendingDelay.
                        if (delay <= 0) {
                            countdownTimer.onFinish();
                        } else {
                            countdownTimer.pendingDelay = delay;
                        }
                        // Repeating timers are restarted after that step.
                        if (countdownTimer.repeating) {
                            countdownTimer.restartTimer();
                        }
                    }
                }
                return;
            }
        }
        Logger3.log("zL", " showInterstitialAd : requestNewInterstitialAd CALL");
        // A fresh ad for this placement is requested only when the caller asked for one.
        if (interstitialAdHandler.isRequiredNewInterstitial) {
            Logger3.log("zL", " showInterstitialAd : isRequiredNewInterstitial = TRUE");
            interstitialAdHandler.requestNewInterstitialAd(adPlacement);
        }
        if (interstitialAdCallback != null) {
            Logger3.log("zL", " showInterstitialAd : notLoadedYetGoAhead CALLBACK SEND");
            // This callback lets the caller go on without an ad.
            interstitialAdCallback.notLoadedYetGoAhead();
        }
    }

    public final void showRetryRewardedAd(RewardedAdListener newListener) {
        Logger3.log("sL", " showRetryRewardedAd : ");
        RewardedAdManager rewardedHandler = getRewardedHandler();
        rewardedHandler.getClass();
        // A null listener makes the whole call do nothing.
        if (newListener != null) {
            Logger3.log("GL", "setAdHandlerListener: ");
            rewardedHandler.listener = newListener;
            // onAdShown is called before any ad is loaded. Then showOnRetry is set, which
            // showRewardedAd reads after a failed show.
            newListener.onAdShown();
            rewardedHandler.showOnRetry = true;
            Logger3.log("GL", "loadRewardedVideoAd: ");
            Logger3.log("GL", "setAdHandlerListener: ");
            rewardedHandler.listener = newListener;
            rewardedHandler.requestNewRewardedVideoAd();
        }
    }

    public final void showRewardedAd(RewardedAdListener newListener, Activity activity) {
        Logger3.log("sL", " showRewardedAd : ");
        if (ActivityUtils.isContextValid(activity)) {
            RewardedAdManager rewardedHandler = getRewardedHandler();
            rewardedHandler.getClass();
            // newListener must not be null, since its class name is read here.
            Logger3.log("GL", "showRewardedAd FROM : " + newListener.getClass().getName());
            Logger3.log("GL", "setAdHandlerListener: ");
            rewardedHandler.listener = newListener;
            // The ad is shown only for a non-ad-free user with a usable activity, consent and a
            // loaded ad.
            if (!getInstance().isPurchaseAdFreeUser() && ActivityUtils.isContextValid(activity) && getInstance().canRequestAds() && rewardedHandler.rewardedAd != null && rewardedHandler.isAdLoaded()) {
                RewardedAd rewardedAd = rewardedHandler.rewardedAd;
                // The show callback is created once and reused for later shows.
                if (rewardedHandler.requestHelper == null) {
                    rewardedHandler.requestHelper = new TaggedListener(rewardedHandler, 16);
                }
                rewardedAd.show(activity, rewardedHandler.requestHelper);
                return;
            }
            // Logs the first reason found, in this order: ad-free, not loaded, no callback yet, no
            // consent, and otherwise the activity.
            if (getInstance().isPurchaseAdFreeUser()) {
                Logger3.logWarning("GL", "ALREADY PRO USER.");
            } else if (!rewardedHandler.isAdLoaded()) {
                Logger3.logWarning("GL", "AD NOT LOADED YET.");
            } else if (rewardedHandler.requestHelper == null) {
                Logger3.logWarning("GL", "rewardedAdCallback GETTING NULL.");
            } else if (!getInstance().canRequestAds()) {
                Logger3.log("GL", "CAN'T REQUEST ADS");
            } else {
                Logger3.logWarning("GL", "ACTIVITY GETTING NULL.");
            }
            Logger3.log("GL", "showRewardedAd: isDirectRewardedAdShowOnRetry --> " + rewardedHandler.showOnRetry);
            // After a failed show during a retry, the flag is cleared and the listener's
            // onAdLoaded is called instead.
            if (rewardedHandler.showOnRetry) {
                rewardedHandler.showOnRetry = false;
                String rewardedAdUnitId = getInstance().rewardedAdUnitId;
                newListener.onAdLoaded();
            }
        }
    }

    // ---- set-up flags (MarketingVideoMakerApplication) and the names the screens use ----

    public final boolean isTestAdEnabled() {
        return this.testAdEnabled;
    }

    /** Purchased (pro / ad-free) users get no ads. */
    public final void setPurchased(boolean purchased) {
        this.isPurchaseAdFree = purchased;
    }

    public final void setAdFree(boolean adFree) {
        // Writes the same flag as setPurchased.
        this.isPurchaseAdFree = adFree;
    }

    public final boolean isPurchased() {
        // isPurchased and isAdFree both read the single isPurchaseAdFree flag.
        return isPurchaseAdFreeUser();
    }

    public final boolean isAdFree() {
        return isPurchaseAdFreeUser();
    }

    /** Banner in container; isRefresh and the listener are not used by the adaptive banner. */
    public final void loadBannerAd(FrameLayout frameLayout, Activity activity, boolean isRefresh, AdDisplayMode adDisplayMode, Object listener) {
        loadAdaptiveBannerAd(frameLayout, activity, adDisplayMode);
    }

    /**
     * showBannerAd, showBanner and loadBanner are further aliases of the same adaptive banner
     * load.
     */
    public final void showBannerAd(FrameLayout frameLayout, Activity activity, boolean isRefresh, AdDisplayMode adDisplayMode, Object listener) {
        loadAdaptiveBannerAd(frameLayout, activity, adDisplayMode);
    }

    public final void showBanner(FrameLayout frameLayout, Activity activity, boolean isRefresh, AdDisplayMode adDisplayMode, Object listener) {
        loadAdaptiveBannerAd(frameLayout, activity, adDisplayMode);
    }

    public final void loadBanner(FrameLayout frameLayout, Activity activity, boolean isRefresh, AdDisplayMode adDisplayMode, Object listener) {
        loadAdaptiveBannerAd(frameLayout, activity, adDisplayMode);
    }

    public final void showInterstitial(Activity activity, InterstitialAdCallback interstitialAdCallback, AdPlacement adPlacement, boolean isRequiredNewInterstitial) {
        showInterstitialAd(activity, interstitialAdCallback, adPlacement, isRequiredNewInterstitial);
    }

    public final void preloadAd(AdPlacement adPlacement) {
        // preloadAd and loadInterstitialAd only request the placement's ad; nothing is shown.
        requestNewInterstitialAd(adPlacement);
    }

    /** Screen paused: the interstitial countdown and the banner stop. */
    public final void pause() {
        pauseTimer();
        // The banner is paused only when the handler and its AdView both exist.
        if (this.bannerHandler != null && this.bannerHandler.adView != null) {
            this.bannerHandler.adView.pause();
        }
    }

    public final void resume() {
        // The countdown resumes through resumeTimer, then the banner's AdView resumes if one
        // exists.
        resumeTimer();
        if (this.bannerHandler != null && this.bannerHandler.adView != null) {
            this.bannerHandler.adView.resume();
        }
    }

    /** Screen gone: the countdown is cancelled and the banner destroyed. */
    public final void destroy() {
        cancelTimer();
        if (this.bannerHandler != null) {
            this.bannerHandler.destroy();
        }
    }

    public final void release() {
        // release is an alias of destroy.
        destroy();
    }

    public final void showRewardedVideoAd(RewardedAdListener listener, Activity activity) {
        showRewardedAd(listener, activity);
    }

    public final void loadInterstitialAd(AdPlacement adPlacement) {
        requestNewInterstitialAd(adPlacement);
    }

    public final boolean isRewardedAdReady() {
        return isAdLoadedRewardedAd();
    }

    /** Older ads-library call (HomeFeaturedSearchActivity): ad unit id and flags are the library's; same adaptive banner. */
    public final void loadAdaptiveBanner(FrameLayout frameLayout, Activity activity, String adUnitId, boolean isRefresh, boolean isTop, boolean isCollapsible, Object listener) {
        // The adUnitId argument and every flag are ignored. bannerAdUnitId is used, and the
        // display mode is fixed to TOP.
        loadAdaptiveBannerAd(frameLayout, activity, AdDisplayMode.TOP);
    }
}
