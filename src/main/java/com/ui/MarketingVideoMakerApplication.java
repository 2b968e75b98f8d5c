/*
 * Prepares process-wide state when the Android application is created, before any activity runs.
 * It first derives storage folder names from the app's display name and copies server endpoints
 * from a native library into ServerConfig. It then initialises Firebase, preferences, analytics,
 * remote config, billing texts and Fresco. Next it configures the ad stack: first the global
 * flags, then the banner, interstitial, rewarded and app-open handlers, which read those flags.
 * Finally it configures the font, shape-cropper and audio-picker helpers with storage paths,
 * endpoint URLs and category ids from resources. State is shared through static fields and
 * getInstance() singletons whose fields are assigned directly, so the order of assignments here is
 * the order other components see.
 */
package com.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.karumi.dexter.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityUtils;
import unnamed.AdArrayIds;
import unnamed.AdApp;
import unnamed.AdPlacement;
import unnamed.AdResIds;
import unnamed.AdsHelper;
import unnamed.AdsInitListener;
import unnamed.AdsManager;
import unnamed.AdvertiseDbHelper;
import unnamed.AdvertiseSyncManager;
import unnamed.Analytics;
import unnamed.AppConfig;
import unnamed.AppConstants2;
import unnamed.AppInitializer;
import unnamed.AppPreferences;
import unnamed.AppPreferences2;
import unnamed.AudioPickerHolder;
import unnamed.BannerAdHandler;
import unnamed.BaseApplication;
import unnamed.BaseUtils;
import unnamed.BillingManager;
import unnamed.CategoryManager;
import unnamed.ConsentFormCallback;
import unnamed.ConsentInfoFailureListener;
import unnamed.ConsentInfoListener;
import unnamed.ConsentManager;
import unnamed.FileUtils2;
import unnamed.FontPrefs;
import unnamed.FontResIds;
import unnamed.FullScreenAdCallback;
import unnamed.InterstitialAdHandler;
import unnamed.InterstitialLoadCallback;
import unnamed.Logger3;
import unnamed.MemoryCache;
import unnamed.ObAdsManager;
import unnamed.ObAdsResIds;
import unnamed.ObAdsSessionManager;
import unnamed.OpenAdHandler;
import unnamed.RemoteConfigFetchListener;
import unnamed.RemoteConfigHelper;
import unnamed.ResourceManager;
import unnamed.RewardedAdManager;
import unnamed.RewardedLoadCallback;
import unnamed.ServerConfig;
import unnamed.TaggedHolder;
import unnamed.TaggedListener;
import unnamed.ToolsConfig;
import unnamed.ToolsInitializer;
import unnamed.ToolsResIds;
import unnamed.VideoPreviewManager;

public class MarketingVideoMakerApplication extends BaseApplication {

    /**
     * Assigned from getApplicationContext() in onCreate, so it stays null for any code that reads
     * it before the application is created.
     */
    public static Context appContext;
    /**
     * Created in the font section; its getFilesPath() supplies the value that
     * ResourceManager.fontFolder finally holds.
     */
    public FileUtils2 storageHelper;
    /**
     * Read once in onCreate from the notification manager and also persisted under the
     * "open_notification" preference key.
     */
    public boolean openNotificationEnabled;
    /**
     * Filled with two fixed ids in onCreate; this list is separate from AdsManager.testDeviceIds,
     * which onCreate fills from a resource array.
     */
    public ArrayList<String> testDeviceIds = new ArrayList<>();

    static {
        // Runs once when the class is first loaded, before any instance exists, so the native
        // getters below can be bound; if the library cannot be found, class initialisation fails
        // with UnsatisfiedLinkError.
        System.loadLibrary("server_config");
    }

    /**
     * These defaults hold only until onCreate assigns the real names, so any read of these statics
     * before onCreate returns "All".
     */
    public static String fileNamePrefix = "AllImages";
    public static String audioDownloadFolder = "All";
    public static String appName = "All";
    public static String tempBgFolder = "All";
    public static String previewVideoFolder = "All";
    public static String patternFolder = "All";
    public static String templatesFolder = "All";
    public static String imageCropFolder = "All";
    public static String templateSampleImageFolder = "All";
    public static String tempFolder = "All";
    public static String exportedFileFolder = "All";
    public static String imageEraserFolder = "All";
    public static String toolsFolder = "All";
    public static String tempAudioFolder = "All";
    public static String tempVideoFolder = "All";
    public static String framesFolder = "All";
    public static String hiddenTempFolder = "All";

    /**
     * The native getters are implemented in the library loaded by the static block; onCreate
     * copies each result into a ServerConfig static once.
     */
    public native String getServiceName();

    public native String getBaseUrl();

    public native String getBucketName();

    public native String getImageBucketName();

    public native String getVideoBucketName();

    public native String getAdvBaseUrl();

    public native String getTutorialVideoUrl();

    public native String getFontBucketName();

    /**
     * Created in onCreate with this application and immediately asked to dispatchSync(4); null
     * until then.
     */
    public CategoryManager appStarter;

    @Override
    public void onCreate() {
        // Runs first so BaseApplication finishes its own setup before this subclass starts
        // assigning shared state.
        super.onCreate();
        BaseUtils.contextRef = new WeakReference<>(this);
        // Whitespace is removed so the name can be used in folder and file names; for example, a
        // display name "My App" gives appName "MyApp", fileNamePrefix "MyApp_", tempBgFolder
        // "MyApp/.tempbg" and framesFolder "MyApp/frames" where File.separator is "/".
        appName = getString(R.string.app_name).replaceAll("\\s+", "");
        fileNamePrefix = appName + "_";
        tempBgFolder = appName + File.separator + "." + "tempbg";
        audioDownloadFolder = "audio_download";
        patternFolder = appName + File.separator + "pattern";
        previewVideoFolder = "preview_video";
        templatesFolder = "app_templates";
        imageCropFolder = "image_u_crop";
        templateSampleImageFolder = "template_sample_image";
        tempFolder = "temp";
        exportedFileFolder = "exported_file";
        imageEraserFolder = "image_eraser";
        toolsFolder = appName + File.separator + "MarketingVideoMakerTools";
        // Built from tempFolder, which must already hold its final value; with "temp" this yields
        // "temp/temp_audio" here and "temp/temp_video" on the next line.
        tempAudioFolder = tempFolder + File.separator + "temp_audio";
        tempVideoFolder = tempFolder + File.separator + "temp_video";
        framesFolder = appName + File.separator + "frames";
        // Dot-prefixed form of tempFolder, so "temp" becomes ".temp".
        hiddenTempFolder = "." + tempFolder;

        Integer.parseInt(getString(com.digitalmarketing.slideshowmaker.R.string.bg_sub_cat_id));
        Integer.parseInt(getString(com.digitalmarketing.slideshowmaker.R.string.sticker_sub_cat_id));
        Integer.parseInt(getString(com.digitalmarketing.slideshowmaker.R.string.frame_sub_cat_id));

        // serviceName is assigned first because baseUrl is built by prefixing it to the native
        // base path; the other endpoints are stored exactly as the native code returns them.
        ServerConfig.serviceName = getServiceName();
        ServerConfig.baseUrl = ServerConfig.serviceName + getBaseUrl();
        ServerConfig.bucketName = getBucketName();
        ServerConfig.imageBucketName = getImageBucketName();
        ServerConfig.videoBucketName = getVideoBucketName();
        ServerConfig.advBaseUrl = getAdvBaseUrl();
        ServerConfig.tutorialVideoUrl = getTutorialVideoUrl();
        ServerConfig.fontBucketName = getFontBucketName();

        appContext = getApplicationContext();
        // Lets AppCompat inflate vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        testDeviceIds.add("33FD60A7A073A8CD1C967766296BC8E2");
        testDeviceIds.add("9CB2D44BFCD36B25408860733EF58EFA");

        // Firebase is initialised before the analytics and remote-config singletons below, which
        // obtain FirebaseAnalytics and FirebaseRemoteConfig instances that need the default
        // Firebase app to exist.
        FirebaseApp.initializeApp(this);
        Context initializerContext = getApplicationContext();
        // The initializer is created lazily, once per process; initialize() is then called on that
        // shared instance each time onCreate runs.
        if (AppInitializer.instance == null) {
            AppInitializer.instance = new AppInitializer(initializerContext);
        }
        AppInitializer.initialize();

        AppPreferences appPreferences = AppPreferences.getInstance();
        Context preferencesContext = getApplicationContext();
        appPreferences.context = preferencesContext;
        // The default store is a private preferences file named after the package, for example
        // "com.example.app".
        appPreferences.preferences = preferencesContext
                .getSharedPreferences(preferencesContext.getApplicationInfo().packageName, Context.MODE_PRIVATE);
        try {
            // On API 23 and above the code tries to switch to a secure store; if
            // createSecurePreferences returns null, or anything in this block throws, the plain
            // store stays in use.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SharedPreferences securePreferences = appPreferences.createSecurePreferences(preferencesContext);
                if (securePreferences != null) {
                    // Move any existing values into the secure preferences
                    if (!appPreferences.preferences.getAll().isEmpty()) {
                        // The plain store is cleared only after the copy returns, so if the copy
                        // throws, control jumps to the catch and the original values are kept.
                        appPreferences.copyPreferences(appPreferences.preferences, securePreferences, true);
                        SharedPreferences.Editor editor = appPreferences.preferences.edit();
                        editor.clear();
                        editor.apply();
                    }
                    appPreferences.preferences = securePreferences;
                }
            }
        } catch (Throwable e) {
            // Catching Throwable means a failure while setting up the secure store is only printed
            // and does not stop application start.
            e.printStackTrace();
        }
        // The editor is created only after the store is chosen, so later writes such as
        // "open_notification" go to whichever store is active.
        appPreferences.editor = appPreferences.preferences.edit();

        Analytics analytics = Analytics.getInstance();
        analytics.context = getApplicationContext();
        analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(analytics.context);
        analytics.firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // The timeout is given in milliseconds: 1800000 ms is 30 minutes of inactivity before a
        // new analytics session starts.
        analytics.firebaseAnalytics.setSessionTimeoutDuration(1800000L);

        RemoteConfigHelper remoteConfigHelper = RemoteConfigHelper.getInstance();
        remoteConfigHelper.remoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults come from an XML resource, so values can be read before any fetch completes.
        remoteConfigHelper.remoteConfig
                .setDefaultsAsync(com.digitalmarketing.slideshowmaker.R.xml.remote_config_defaults);
        // Twelve hours is 43200 seconds; fetch requests made sooner than that are answered from
        // cached values.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12L)).build();
        remoteConfigHelper.remoteConfig.setConfigSettingsAsync(settings);
        // The fetch runs asynchronously; RemoteConfigFetchListener handles completion with the
        // helper, and onCreate does not wait for it.
        remoteConfigHelper.remoteConfig.fetch().addOnCompleteListener(new RemoteConfigFetchListener(remoteConfigHelper));

        BaseUtils.appContext = getApplicationContext();
        TaggedHolder.getInstance(this);

        BillingManager billingManager = BillingManager.getInstance();
        Context billingContext = getApplicationContext();
        billingManager.context = billingContext;
        // Billing texts are filled in only when isValidContext accepts the context; otherwise the
        // manager holds only the context.
        if (BillingManager.isValidContext(billingContext)) {
            billingContext.getString(com.digitalmarketing.slideshowmaker.R.string.PaymentKey);
            billingManager.pleaseWaitText = billingContext.getString(com.digitalmarketing.slideshowmaker.R.string.please_wait);
            billingManager.appName = billingContext.getString(R.string.app_name);
            billingManager.inAppType = billingContext.getString(com.digitalmarketing.slideshowmaker.R.string.INAPP);
            billingManager.subsType = billingContext.getString(com.digitalmarketing.slideshowmaker.R.string.SUBS);
            billingManager.bothType = billingContext.getString(com.digitalmarketing.slideshowmaker.R.string.BOTH);
            billingManager.queryInventoryPurchaseType = billingContext
                    .getString(com.digitalmarketing.slideshowmaker.R.string.QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE);
            billingManager.restoreTryAgainText = billingContext
                    .getString(com.digitalmarketing.slideshowmaker.R.string.purchase_restore_try_again);
            billingManager.pendingDialogTitle = billingContext
                    .getString(com.digitalmarketing.slideshowmaker.R.string.pending_dialog_title);
            billingManager.pendingDialogMessage = billingContext
                    .getString(com.digitalmarketing.slideshowmaker.R.string.pending_dialog_msg);
            billingManager.priceChangeDialogTitle = billingContext
                    .getString(com.digitalmarketing.slideshowmaker.R.string.price_change_dialog_title);
            billingManager.priceChangeDialogMessage = billingContext
                    .getString(com.digitalmarketing.slideshowmaker.R.string.price_change_dialog_msg);
            billingManager.okText = billingContext.getString(com.digitalmarketing.slideshowmaker.R.string.general_ok);
        }
        BaseUtils.setup(getApplicationContext());

        // Fresco must be initialised before any of its drawee views are inflated, so it is set up
        // here, before any activity starts.
        Fresco.initialize(this);

        // ADS ...
        AdsManager adManager = AdsManager.getInstance();
        Context adContext = getApplicationContext();
        String adTag = AdsManager.TAG;
        adManager.context = adContext;
        adManager.rewardedLoadFailMessage = adContext.getString(AdResIds.obadmob_rewarded_ad_failt_to_load);
        adManager.rewardedShowFailMessage = adContext.getString(AdResIds.obadmob_rewarded_ad_failt_to_show);
        String[] adTestDeviceIds = adContext.getResources().getStringArray(AdArrayIds.obadmob_test_device_ids_array);
        // Ids from the resource array are appended, so entries already in the manager's list are
        // kept.
        adManager.testDeviceIds.addAll(Arrays.asList(adTestDeviceIds));
        // MobileAds initialisation is asynchronous; AdsInitListener receives the completion
        // together with the manager.
        MobileAds.initialize(adContext, new AdsInitListener(adManager));
        adManager.getAdRequest();

        Activity activity = null;
        Logger3.log(adTag, "requestUMPConsentForm:  --> ");
        // A consent request needs both a valid context and a valid activity; a missing one is
        // logged and the request is skipped. The inner block checks both again before
        // requestConsentInfoUpdate, and its success and failure listeners share one
        // ConsentFormCallback.
        if (!ActivityUtils.isContextValid(adManager.context)) {
            Logger3.log(adTag, "requestUMPConsentForm: context getting null --> ");
        } else if (!ActivityUtils.isContextValid(activity)) {
            Logger3.log(adTag, "requestUMPConsentForm: activity getting null --> ");
        } else {
            ConsentManager consentManager = ConsentManager.getInstance(adManager.context);
            Context consentContext = adManager.context;
            ConsentFormCallback consentFormCallback = new ConsentFormCallback(adManager);
            Logger3.log("GoogleMobileAdsConsentM", " ** requestConsentForm:  --> ");
            if (!ActivityUtils.isContextValid(activity)) {
                Logger3.log("GoogleMobileAdsConsentM", "requestConsentForm: activity getting null --> ");
            } else if (!ActivityUtils.isContextValid(consentContext)) {
                Logger3.log("GoogleMobileAdsConsentM", "requestConsentForm: context getting null --> ");
            } else {
                consentManager.consentInformation.requestConsentInfoUpdate(activity,
                        consentManager.buildRequestParameters(consentContext),
                        new ConsentInfoListener(consentManager, activity, consentFormCallback),
                        new ConsentInfoFailureListener(consentManager, consentFormCallback));
            }
        }

        AdsManager adConfig = AdsManager.getInstance();
        getString(R.string.app_name);
        Logger3.log(adTag, " initInHouseAdLibrary_P1 : ");
        // The in-house ad setup runs only with a valid context; when it is skipped, the global ad
        // flags and the handlers below are still configured.
        if (ActivityUtils.isContextValid(adConfig.context)) {
            ObAdsManager obAdsManager = ObAdsManager.getInstance();
            Context obAdsContext = adConfig.context;
            obAdsManager.context = obAdsContext;
            ObAdsSessionManager sessionManager = ObAdsSessionManager.getInstance();
            sessionManager.context = obAdsContext;
            // The session preferences file name joins two resource strings with a dot; for
            // example, "a" and "b" give "a.b".
            sessionManager.preferences = obAdsContext.getSharedPreferences(
                    obAdsContext.getString(ObAdsResIds.app_content_provider) + "."
                            + obAdsContext.getString(ObAdsResIds.ob_ads_content_provider), Context.MODE_PRIVATE);
            sessionManager.editor = sessionManager.preferences.edit();
            TaggedHolder.getInstance(obAdsContext);
            BaseUtils.appContext = obAdsContext;
            AdsHelper.setup(obAdsContext);
            AdsHelper.start();
            obAdsManager.advertiseDbHelper = new AdvertiseDbHelper(obAdsContext);
            obAdsManager.syncManager = new AdvertiseSyncManager(obAdsContext);
            new Gson();
            ObAdsManager syncingManager = ObAdsManager.getInstance();
            // adv_cat_id must parse as an int. It is stored under "app_id" with commit(), which
            // writes synchronously, so the value is saved before syncing starts.
            int appId = Integer.parseInt(adConfig.context.getString(AdResIds.adv_cat_id));
            ObAdsSessionManager appIdSessionManager = ObAdsSessionManager.getInstance();
            Logger3.log("ObAdsSessionManager", "AppId changed to: " + appId);
            appIdSessionManager.editor.putInt("app_id", appId);
            appIdSessionManager.editor.commit();
            Logger3.log("ObAdsManager", "startSyncing: ");
            AdvertiseSyncManager syncManager = syncingManager.syncManager;
            // Each stored advertise is synced one by one before the manager-wide sync() runs. If
            // the DAO is null, only a log line is written, and sync() still runs.
            if (syncManager != null) {
                new ArrayList<>();
                AdvertiseDbHelper advertiseDao = syncManager.advertiseDao;
                if (advertiseDao != null) {
                    for (AdApp item : advertiseDao.getAllAdvertises()) {
                        syncManager.syncAdvertise(item);
                    }
                } else {
                    Logger3.log("ObAdsSyncAdvertise", "obAdsAdvertiseDAO getting null");
                }
                syncingManager.syncManager.sync();
            }
            ObAdsManager.getInstance().fontResId = com.digitalmarketing.slideshowmaker.R.font.coopbl;
            ObAdsManager.getInstance().debugMode = false;
        }
        String baseUrl = AppConstants2.baseUrl;
        Logger3.log(adTag, " setForceEnableConsentForm : ");
        adConfig.forceConsentForm = false;
        Logger3.log(adTag, " setConsentTestID : ");
        adConfig.consentTestDeviceId = "2F018D5374E71CC01BF148F0409480ED";
        Logger3.log(adTag, " setPrivacyPolicyLink : ");
        Logger3.log(adTag, " setTestAdEnable TestIdsUsed: false");
        adConfig.testAdEnabled = false;
        // The purchase state is read from AppPreferences, so this line must come after the
        // preferences store and editor are set up.
        adConfig.setPurchased(AppPreferences.getInstance().isPurchased());
        // The test-ad and purchase flags set above are read by the banner, interstitial, rewarded
        // and app-open blocks below. Each block uses them to choose between test and live unit ids
        // and to decide whether to preload ads.
        adConfig.debugMode = false;

        Logger3.log(adTag, " initBannerAdHandler : ");
        Logger3.log(adTag, " getObAdMobBannerAdHandler : '");
        // The banner handler is created once; its unit id is chosen below only when the context is
        // valid.
        if (adConfig.bannerHandler == null) {
            adConfig.bannerHandler = new BannerAdHandler();
        }
        if (ActivityUtils.isContextValid(adConfig.context)) {
            if (adConfig.isTestAdEnabled()) {
                adConfig.bannerAdUnitId = adConfig.context.getString(AdResIds.test_banner_ad1);
                adConfig.context.getString(AdResIds.test_banner_ad2_exit_dialog);
            } else {
                adConfig.bannerAdUnitId = adConfig.context.getString(AdResIds.banner_ad1);
                adConfig.context.getString(AdResIds.banner_ad2_exit_dialog);
            }
        }

        AdPlacement adSlot = AdPlacement.INTERSTITIAL_5;
        Logger3.log(adTag, " initInterstitialHandler : ");
        if (ActivityUtils.isContextValid(adConfig.context)) {
            InterstitialAdHandler interstitialManager = adConfig.getInterstitialHandler();
            Context interstitialContext = adConfig.context;
            String interstitialTag = InterstitialAdHandler.TAG;
            Logger3.log(interstitialTag, " initInterstitialAdHandler : ");
            interstitialManager.context = interstitialContext;
            // All five interstitial slots get either test or live unit ids, depending on one
            // isTestAdEnabled() check.
            if (AdsManager.getInstance().isTestAdEnabled()) {
                Logger3.log(interstitialTag, " initInterstitialAdHandler : isTestAdEnable TRUE");
                interstitialManager.cardClickAdUnitId = interstitialContext.getString(AdResIds.test_interstitial_ad1_card_click);
                interstitialManager.insideEditorAdUnitId = interstitialContext.getString(AdResIds.test_interstitial_ad3_inside_editor);
                interstitialManager.saveAdUnitId = interstitialContext.getString(AdResIds.test_interstitial_ad2_save);
                interstitialManager.interstitial4AdUnitId = interstitialContext.getString(AdResIds.test_interstitial_ad4);
                interstitialManager.interstitial5AdUnitId = interstitialContext.getString(AdResIds.test_interstitial_ad5);
            } else {
                Logger3.log(interstitialTag, " initInterstitialAdHandler : isTestAdEnable FALSE");
                interstitialManager.cardClickAdUnitId = interstitialContext.getString(AdResIds.interstitial_ad1_card_click);
                interstitialManager.saveAdUnitId = interstitialContext.getString(AdResIds.interstitial_ad2_save);
                interstitialManager.insideEditorAdUnitId = interstitialContext.getString(AdResIds.interstitial_ad3_inside_editor);
                interstitialManager.interstitial4AdUnitId = interstitialContext.getString(AdResIds.interstitial_ad4);
                interstitialManager.interstitial5AdUnitId = interstitialContext.getString(AdResIds.interstitial_ad5);
            }
            // For a purchased app, no interstitial is prepared and no listeners or callbacks are
            // created.
            if (AdsManager.getInstance().isPurchased()) {
                Logger3.log(interstitialTag, " initInterstitialAdHandler : APP is FREE !!");
            } else {
                interstitialManager.prepare();
                // Each slot also sets up the listeners of all lower slots
                switch (adSlot.ordinal()) {
                    // There is no break between cases, so execution starts at adSlot's ordinal and
                    // runs down to case 0. An ordinal of 4 creates all five listener and callback
                    // pairs, while an ordinal of 1 creates only the save and card-click pairs. An
                    // ordinal above 4 matches no case and creates nothing. Each field is created
                    // only when it is null, so existing objects are kept.
                    case 4:
                        Logger3.log(interstitialTag, "[--initInterstitialAdd--]: 5");
                        if (interstitialManager.fifthAdListener == null) {
                            // The int given to each InterstitialLoadCallback and
                            // FullScreenAdCallback is different for every slot. Within one slot,
                            // the load number and the full-screen number also differ; card click,
                            // for example, uses 0 and 4. Keep each pair as written when adding or
                            // moving slots.
                            interstitialManager.fifthAdListener = new InterstitialLoadCallback(interstitialManager, 1);
                        }
                        if (interstitialManager.fifthAdCallback == null) {
                            interstitialManager.fifthAdCallback = new FullScreenAdCallback(interstitialManager, 0);
                        }
                    case 3:
                        Logger3.log(interstitialTag, "[--initInterstitialAdd--]: 4");
                        if (interstitialManager.fourthAdListener == null) {
                            interstitialManager.fourthAdListener = new InterstitialLoadCallback(interstitialManager, 2);
                        }
                        if (interstitialManager.fourthAdCallback == null) {
                            interstitialManager.fourthAdCallback = new FullScreenAdCallback(interstitialManager, 1);
                        }
                    case 2:
                        Logger3.log(interstitialTag, "[--initInterstitialAdd--]: 3");
                        if (interstitialManager.editorAdListener == null) {
                            interstitialManager.editorAdListener = new InterstitialLoadCallback(interstitialManager, 4);
                        }
                        if (interstitialManager.editorAdCallback == null) {
                            interstitialManager.editorAdCallback = new FullScreenAdCallback(interstitialManager, 3);
                        }
                    case 1:
                        Logger3.log(interstitialTag, "[--initInterstitialAdd--]:  2 ");
                        if (interstitialManager.saveAdListener == null) {
                            interstitialManager.saveAdListener = new InterstitialLoadCallback(interstitialManager, 3);
                        }
                        if (interstitialManager.saveAdCallback == null) {
                            interstitialManager.saveAdCallback = new FullScreenAdCallback(interstitialManager, 2);
                        }
                    case 0:
                        Logger3.log(interstitialTag, " initInterstitialAdHandler : 1");
                        if (interstitialManager.cardClickAdListener == null) {
                            interstitialManager.cardClickAdListener = new InterstitialLoadCallback(interstitialManager, 0);
                        }
                        if (interstitialManager.cardClickAdCallback == null) {
                            interstitialManager.cardClickAdCallback = new FullScreenAdCallback(interstitialManager, 4);
                        }
                }
            }
        }

        Logger3.log(adTag, " initRewardedHandler : ");
        // The rewarded unit id is chosen first and then handed to the manager, so the manager gets
        // the test or live id that matches the flag.
        if (ActivityUtils.isContextValid(adConfig.context)) {
            if (adConfig.isTestAdEnabled()) {
                adConfig.rewardedAdUnitId = adConfig.context.getString(AdResIds.test_rewarded_video_ad1);
            } else {
                adConfig.rewardedAdUnitId = adConfig.context.getString(AdResIds.rewarded_video_ad1);
            }
            RewardedAdManager rewardedManager = adConfig.getRewardedHandler();
            Context rewardedContext = adConfig.context;
            String rewardedAdUnitId = adConfig.rewardedAdUnitId;
            Logger3.log(RewardedAdManager.TAG, "initializeRewardedHandler: ");
            rewardedManager.context = rewardedContext;
            rewardedManager.adUnitId = rewardedAdUnitId;
            // Load callback, state listener and request helper are each created only when null, so
            // existing instances survive if this runs again.
            if (rewardedManager.loadCallback == null) {
                rewardedManager.loadCallback = new RewardedLoadCallback(rewardedManager);
            }
            if (rewardedManager.stateListener == null) {
                // Uses 5, a number no interstitial slot above uses, for the FullScreenAdCallback
                // class it shares with them.
                rewardedManager.stateListener = new FullScreenAdCallback(rewardedManager, 5);
            }
            if (rewardedManager.requestHelper == null) {
                rewardedManager.requestHelper = new TaggedListener(rewardedManager, 16);
            }
        }

        Logger3.log(adTag, " initAppOpenAdHandler : ");
        // If the context is invalid, appOpenAdUnitId is not set here, and the OpenAdHandler below
        // is still built with whatever value the field holds.
        if (ActivityUtils.isContextValid(adConfig.context)) {
            if (adConfig.isTestAdEnabled()) {
                adConfig.appOpenAdUnitId = adConfig.context.getString(AdResIds.test_app_open_ad1);
            } else {
                adConfig.appOpenAdUnitId = adConfig.context.getString(AdResIds.app_open_ad1);
            }
        }
        Logger3.log(adTag, " getObAdMobAppOpenHandler : ");
        if (adConfig.openAdHandler == null) {
            // The handler is created only once, with the unit id held at that moment.
            adConfig.openAdHandler = new OpenAdHandler(adConfig.appOpenAdUnitId);
        }
        // ADS ...

        openNotificationEnabled = NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled();
        AppPreferences notificationPreferences = AppPreferences.getInstance();
        // Writes through the editor created during preferences setup; commit() writes
        // synchronously, so the flag is saved before onCreate continues.
        notificationPreferences.editor.putBoolean("open_notification", openNotificationEnabled);
        notificationPreferences.editor.commit();
        // The manager is kept in appStarter so the same instance outlives this method.
        appStarter = new CategoryManager(this);
        appStarter.dispatchSync(4);

        // Set up font loading library...
        ResourceManager fontManager = ResourceManager.getInstance();
        BaseUtils.printTrace();
        fontManager.context = this;
        fontManager.initialize();
        FontPrefs fontPrefs = FontPrefs.getInstance();
        fontPrefs.context = this;
        // The font preferences file is named by a resource string, separate from the main app
        // preferences.
        fontPrefs.preferences = getSharedPreferences(getString(FontResIds.ob_font_content_provider), Context.MODE_PRIVATE);
        fontPrefs.editor = fontPrefs.preferences.edit();
        BaseUtils.setup(this);
        fontManager.fileUtils = new FileUtils2(this);
        // The font folder is the files path plus "/fonts"; for example, "/data/files" gives
        // "/data/files/fonts". cacheFileName is that folder plus "/" and a fixed number.
        ResourceManager.fontFolder = fontManager.fileUtils.getFilesPath() + "/fonts";
        ResourceManager.cacheFileName = ResourceManager.fontFolder + "/" + 17122018;
        TaggedHolder.getInstance(this);
        BaseUtils.appContext = this;
        // On the first run the stored font list is seeded from the bundled asset. Once the stored
        // JSON is non-empty it is kept, so a changed asset does not replace it.
        if (FontPrefs.getInstance().getFontListJson().isEmpty()) {
            BaseUtils.printTrace();
            String obFontJson = BaseUtils.readAssetContent(fontManager.context, "ob_font_json.json");
            FontPrefs.getInstance().saveFontListJson(obFontJson);
        }
        // The asset manager is set only if nothing has set it already.
        if (fontManager.assets == null) {
            fontManager.assets = getAssets();
        }
        BaseUtils.printTrace();
        // Unlike the font list, the hide list is read from assets again each time onCreate runs
        // and replaces the previous value.
        String hideFontsJson = BaseUtils.readAssetContent(fontManager.context, "ob_font_hide_json.json");
        BaseUtils.printTrace();
        ResourceManager.getInstance().hideJson = hideFontsJson;

        storageHelper = new FileUtils2(this);
        ResourceManager fontSettings = ResourceManager.getInstance();
        // fontFolder is overwritten with the bare files path; cacheFileName was already built from
        // the "/fonts" value and keeps it.
        ResourceManager.fontFolder = storageHelper.getFilesPath();
        // The token URL is also kept in a local so the cropper below is given the same endpoint.
        String tokenUrl = fontSettings.tokenUrl = AppConstants2.tokenUrl;
        fontSettings.catalogUrl = AppConstants2.fontCatalogUrl;
        fontSettings.categoryUrl = AppConstants2.fontCategoryUrl;
        fontSettings.contentUrl = AppConstants2.fontContentUrl;
        String imageBucketUrl = AppConstants2.imageBucketUrl;
        // parseInt throws NumberFormatException if the resource text is not a plain integer, which
        // aborts onCreate; this holds for every sub-category id parsed in this method.
        fontSettings.subCategoryId = Integer.parseInt(getString(com.digitalmarketing.slideshowmaker.R.string.font_sub_cat_id));
        fontSettings.isBasePath = Boolean.FALSE;
        fontSettings.isMultiPath = Boolean.TRUE;
        fontSettings.titleColor = -1;
        fontSettings.backResId = com.digitalmarketing.slideshowmaker.R.drawable.ic_back_white;
        // The session token is read once from preferences at start-up.
        fontSettings.sessionToken = AppPreferences.getInstance().getSessionToken();
        fontSettings.titleResId = com.digitalmarketing.slideshowmaker.R.string.font;
        fontSettings.isEditable = Boolean.TRUE;
        fontSettings.searchUrl = AppConstants2.fontSearchUrl;
        fontSettings.searchTagUrl = AppConstants2.fontSearchTagUrl;
        fontSettings.isSubFolder = false;
        // setup() is called only after every field above is assigned.
        fontSettings.setup();

        // Set up image cropper library...
        AppConfig cropConfig = AppConfig.getInstance();
        cropConfig.fileUtils = new FileUtils2(this);
        // The cropper's base folder is the files path plus "/image_crop_to_shape".
        AppConfig.baseFolder = cropConfig.fileUtils.getFilesPath() + "/image_crop_to_shape";
        TaggedHolder.getInstance(this);
        BaseUtils.appContext = this;
        // Each run of onCreate replaces the static MemoryCache instance with a new one.
        MemoryCache.instance = new MemoryCache(10485760);
        AppConfig cropSettings = AppConfig.getInstance();
        cropSettings.tokenUrl = tokenUrl;
        cropSettings.catalogUrl = AppConstants2.shapeCatalogUrl;
        cropSettings.contentUrl = AppConstants2.shapeContentUrl;
        cropSettings.shapeEnabled = true;
        cropSettings.patternEnabled = true;
        // The shape sub-category id and the pattern category id both come from resources and must
        // parse as ints.
        cropSettings.shapeSubCatId = Integer.parseInt(getString(com.digitalmarketing.slideshowmaker.R.string.cshape_shape_sub_cat_id));
        cropSettings.patternCatId = Integer.parseInt(getString(com.digitalmarketing.slideshowmaker.R.string.cshape_pattern_cat_id));
        cropSettings.colorEnabled = true;

        // Set up common audio picker library...
        AppPreferences2 audioPicker = AppPreferences2.getInstance();
        Context audioContext = getApplicationContext();
        audioPicker.context = audioContext;
        // The holder is created once. Its preferences file is the package name plus
        // ".obaudiopicker"; for example, "com.example.app" gives "com.example.app.obaudiopicker".
        if (AudioPickerHolder.instance == null) {
            AudioPickerHolder.instance = new AudioPickerHolder();
        }
        AudioPickerHolder audioPickerHolder = AudioPickerHolder.instance;
        audioPickerHolder.context = audioContext;
        audioPickerHolder.preferences = audioContext.getSharedPreferences(
                audioContext.getApplicationInfo().packageName + ".obaudiopicker", Context.MODE_PRIVATE);
        audioPickerHolder.preferences.edit();
        BaseUtils.setup(audioContext);
        TaggedHolder.getInstance(audioContext);
        BaseUtils.appContext = audioContext;
        new ToolsConfig(audioContext);
        new ToolsInitializer();

        // Strips whitespace like the main appName, but uses the tools resource; for example, "My
        // App" gives "MyApp" and the tools folder "MyAppTools".
        audioPicker.appName = audioContext.getString(ToolsResIds.app_name).replaceAll("\\s+", "");
        audioPicker.toolsFolderName = audioPicker.appName.concat("Tools");
        audioPicker.setup();

        // Three private folders sit under the storage root, for example "<root>/audio_download".
        // The shared Music directory is also prepared. Each folder is created before its path is
        // stored in the picker.
        String rootPath = audioPicker.getStorage().getRootPath();
        String audioDownloadPath = rootPath + File.separator + "audio_download";
        String audioTrimPath = rootPath + File.separator + "audio_trim";
        String audioRecordPath = rootPath + File.separator + "audio_record";
        // getExternalStoragePublicDirectory returns the shared top-level Music directory, outside
        // the app's own storage.
        String musicPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                .getAbsolutePath();
        audioPicker.getStorage().createFolder(audioDownloadPath);
        audioPicker.getStorage().createFolder(audioTrimPath);
        audioPicker.getStorage().createFolder(audioRecordPath);
        audioPicker.getStorage().createPublicFolder(musicPath);
        audioPicker.audioDownloadPath = audioDownloadPath;
        audioPicker.audioTrimPath = audioTrimPath;
        audioPicker.audioRecordPath = audioRecordPath;
        audioPicker.musicPath = musicPath;

        AppPreferences2 audioSettings = AppPreferences2.getInstance();
        // The toolbar title colour is resolved to an int through ContextCompat, not kept as a
        // resource id.
        audioSettings.toolbarTitleColor = ContextCompat.getColor(getApplicationContext(),
                com.digitalmarketing.slideshowmaker.R.color.obaudiopicker_color_toolbar_title);
        audioSettings.backIconResId = com.digitalmarketing.slideshowmaker.R.drawable.ic_back_white;
        audioSettings.titleResId = com.digitalmarketing.slideshowmaker.R.string.obaudiopicker_toolbar_title;
        audioSettings.catalogSyncUrl = AppConstants2.audioCatalogUrl;
        audioSettings.audioByCatalogUrl = AppConstants2.audioByCatalogUrl;
        // The music and sound sub-category ids come from resources and must parse as ints.
        audioSettings.musicSubCatId = Integer.parseInt(getString(com.digitalmarketing.slideshowmaker.R.string.music_sub_cat_id));
        audioSettings.soundSubCatId = Integer.parseInt(getString(com.digitalmarketing.slideshowmaker.R.string.sound_sub_cat_id));

        // The preview manager's singleton instance gets the application context as the last step
        // of onCreate.
        VideoPreviewManager previewManager = VideoPreviewManager.Holder.instance;
        previewManager.context = getApplicationContext();

    }


}
