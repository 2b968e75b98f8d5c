/*
 * Runs a home screen: five fragments sit in a non-swipeable pager switched by a bottom navigation
 * bar, and start-up shows banner and interstitial ads for users who are not ad-free, requests ad
 * consent, checks for in-app updates and asks for notification and exact-alarm permission. Most of
 * the code is billing: onResume registers product IDs read from string resources with the
 * BillingManager singleton and starts a sync, and the results come back to this activity through
 * its billing callbacks. onProductDetailsResponse stores fresh prices in AppPreferences, keeps a
 * lower stored price for the owned subscription, and then either queries purchases or reports
 * updated details. onQueryPurchasesResponse and onQueryPurchasesFailed decide pro status.
 * grantProAccess, grantProAccessFallback and clearPurchaseState write that status into six flags
 * across six singletons.
 */
package com.ui.activity;

import android.app.Activity;
import unnamed.AdDisplayMode;
import android.app.AlarmManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.Purchase;
import com.android.facebook.ads;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.ui.view.NonSwipeableViewPager;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import unnamed.AdsManager;
import unnamed.AlarmPermissionCheckListener;
import unnamed.BusinessCardClickListener;
import unnamed.AlertDialogCompat;
import unnamed.AppConfig;
import unnamed.AppConstants2;
import unnamed.AppPreferences;
import unnamed.AppPreferences2;
import unnamed.AppUpdateManager2;
import unnamed.AppUpdateSuccessListener;
import unnamed.AppUpdateSuccessListener2;
import unnamed.AppUpdateSuccessListener3;
import unnamed.AppUpdateSuccessListener4;
import unnamed.ActivityUtils;
import unnamed.AudioVideoToolsFragment;
import unnamed.BaseActivity;
import unnamed.BillingCallbackWrapper;
import unnamed.BillingClientBase;
import unnamed.BillingClientImpl;
import unnamed.BillingEvents;
import unnamed.BillingManager;
import unnamed.BundleUtils;
import unnamed.BusinessCardDismissListener;
import unnamed.CardAnimationListener;
import unnamed.HomeCategoryFragment;
import unnamed.ConfigHolder;
import unnamed.ConsentFormCallback;
import unnamed.ConsentInfoFailureListener;
import unnamed.ConsentManager;
import unnamed.ConsentInfoListener;
import unnamed.CoreProductDetails;
import unnamed.SlideShowJson;
import unnamed.ErrorHandler;
import unnamed.BillingResult;
import unnamed.BillingRequestType;
import unnamed.PurchaseEventListener;
import unnamed.FeedbackListener;
import unnamed.InterstitialAdCallback;
import unnamed.AdPlacement;
import unnamed.MyDraftFragment;
import unnamed.NotNowListener;
import unnamed.NotificationPermissionListener;
import unnamed.NullChecks;
import unnamed.ActivityPermissionErrorListener;
import unnamed.PremiumState;
import unnamed.ProductDetails;
import unnamed.ProductParams;
import unnamed.RateAppListener;
import unnamed.RatingDialog;
import unnamed.HomeCreateFragment;
import unnamed.ResourceCompat;
import unnamed.ResourceManager;
import unnamed.SampleJson;
import unnamed.CategoryFragment2;
import unnamed.SendTask;
import unnamed.SkuPriceInfo;
import unnamed.StringUtils;
import unnamed.SubscriptionCallback;
import unnamed.SyncTrigger;

/**
 * Listens for its own buttons, the bottom bar, the in-app update manager, the interstitial ad
 * callbacks and the billing events. Most of its methods are therefore entry points that other
 * objects call, not steps its own code calls. Purchase and price state is not held in this class:
 * it is read from and written to AppPreferences, and pro status is pushed into several singletons
 * at once. Every field is public, so other classes in the package can read or change them
 * directly.
 */
public class NEWBusinessCardMainActivity extends BaseActivity implements View.OnClickListener, AppUpdateManager2.UpdateListener, InterstitialAdCallback, PurchaseEventListener, BottomNavigationView.OnNavigationItemSelectedListener {

    public static final String TAG = NEWBusinessCardMainActivity.class.getSimpleName();
    /**
     * Static, so the value outlives a single instance; each onCreate overwrites it from the
     * DEFAULT_PURCHASE_SELECTION string. It only matters when the application purchase type is the
     * combined value: 1, 2 or 3 select subscriptions, 4 selects the in-app product, and any other
     * number leaves selectedPurchaseType empty.
     */
    public static int defaultPurchaseSelection = 0;
    /**
     * Built once by getPriceMapType and reused afterwards. It describes a map from product ID to
     * CoreProductDetails, so Gson can decode the stored inactive price maps into that exact type.
     */
    public Type priceMapType;
    /**
     * Shared scratch map for decoded inactive price details. getPriceMap empties it on every call,
     * so it only holds whatever the most recent caller decoded, and each reader must use it right
     * after its own putAll. onDestroy clears it and drops the reference.
     */
    public HashMap<String, CoreProductDetails> priceMap;
    /**
     * Created on first use by getGson. onDestroy sets it to null, and a later call simply creates
     * a fresh instance.
     */
    public Gson gson;
    public BottomNavigationView bottomNavigation;
    /**
     * Set when the first-launch welcome dialog is built. onDestroy dismisses it if it is still
     * showing, so its window is not left attached to a destroyed activity.
     */
    public AlertDialogCompat welcomeDialog;
    public ImageView searchButton;
    /**
     * Kept so that checkExactAlarmPermission does not build a second alarm dialog while this one
     * is still on screen.
     */
    public AlertDialogCompat alarmDialog;
    /**
     * Banner host. onPause and onResume both hide it once the user is ad-free, so a purchase made
     * meanwhile removes the banner at the next pause or resume.
     */
    public FrameLayout adContainer;
    /**
     * Created lazily by showProgressDialog and reused for later ad loads. It is dismissed and
     * released in onDestroy.
     */
    public ProgressDialog progressDialog;
    /**
     * Its page indexes follow the order in which onCreate adds fragments; onNavigationItemSelected
     * and the restart branch in onCreate both depend on that order.
     */
    public NonSwipeableViewPager viewPager;
    public ImageView proButton;
    public ImageView settingButton;
    public RelativeLayout buttonsLayout;
    public Toolbar toolbar;
    /**
     * Holds the five home fragments and records the primary one in currentFragment, which onResume
     * and openSelectedTab read.
     */
    public MainPagerAdapter pagerAdapter;
    public TextView titleView;

    // Current app name
    public String appName = "MarketingVideoMaker";

    /**
     * Filled from resources in onCreate. While it is still empty, showMessage ignores it and no
     * dialog appears.
     */
    public String connectionErrorMessage = "";

    public String purchaseSuccessMessage = "";

    /**
     * Title of every error dialog shown through showMessage. An empty title suppresses the dialog
     * just as an empty message does.
     */
    public String errorTitle = "";

    public String successTitle = "";

    // In-app purchase (IAP) product IDs
    public String adFreePurchaseId = "", weeklyPurchaseId = "", monthlyPurchaseId = "",
            sixMonthPurchaseId = "", twelveMonthPurchaseId = "";

    /**
     * Product IDs of older twelve-month subscriptions, read from a string array resource. They are
     * added to the subscription query, priced into their own stored map, and still unlock pro when
     * found in a purchase. If the resource is missing, the list stays empty and hasInactiveTwelve
     * returns false.
     */
    public ArrayList<String> inactiveTwelveIds = new ArrayList<>();
    /**
     * Six-month counterpart of inactiveTwelveIds, loaded and used in the same way, with its own
     * stored price map.
     */
    public ArrayList<String> inactiveSixIds = new ArrayList<>();
    /**
     * Monthly counterpart of inactiveTwelveIds. It feeds the subscription query, the inactive
     * monthly price map and the purchase matching.
     */
    public ArrayList<String> inactiveMonthlyIds = new ArrayList<>();
    /**
     * Weekly counterpart of inactiveTwelveIds. It feeds the subscription query, the inactive
     * weekly price map and the purchase matching in onQueryPurchasesResponse.
     */
    public ArrayList<String> inactiveWeeklyIds = new ArrayList<>();
    /**
     * Chooses which product lists onResume builds. The in-app value queries only the ad-free
     * product, the subscription value queries the active and inactive subscriptions, and the
     * combined value queries both. A value matching none of the three leaves both lists empty.
     */
    public String queryInventoryType = "";
    /**
     * Decided once in onCreate from the application purchase type. It is read only in the code 7
     * case of onQueryPurchasesFailed: the in-app value picks grantProAccess, and anything else,
     * including an empty value, picks grantProAccessFallback.
     */
    public String selectedPurchaseType = "";
    /**
     * Resource strings compared with equals against the type fields above. They must match the
     * configured values exactly, including case, for any branch to be taken.
     */
    public String inAppType = "", subsType = "", bothType = "", applicationPurchaseType = "";

    /**
     * Set by a back press that shows the exit toast, and reset by a runnable 2000 ms later. A back
     * press made while it is true ends the process.
     */
    public boolean exitPending = false;
    /** Cleared by DelayedAction kind 0 after a click was handled (double-tap guard). */
    public boolean clickLocked = false;
    /** Mode the home was last put in (read by ObjectHandler.setValue). */
    public static int currentMode;
    /** Read (value unused) by MixedHandler's settings-prompt and feedback roles. */
    public static int counter;
    // Whether this is the first launch of the app after installation
    public boolean firstTime = false;
    // Whether the inventory query has been started in this activity
    public boolean inventoryQueried = false;
    // Whether the purchase query has been completed in this activity
    public boolean purchaseQueryDone = false;
    // Whether the activity is being resumed for the first time
    public boolean firstResume = true;
    /**
     * True only when this onCreate stored the asked flag and started the permission request. It
     * keeps the welcome dialog from opening on the same launch as the permission prompt.
     */
    public boolean notificationPermissionAsked = false;

    /***
     * onCreate
     * @param savedInstanceState
     * @return void
     * @description
     * Inflate / Initialize all UI items
     * Create Fragments and add them to ViewPager
     * Set up ads, consent, in-app update and permissions
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ads.get(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; otherwise every lookup
        // returns null.
        setContentView(R.layout.activity_main_new);

        adContainer = (FrameLayout) findViewById(R.id.bannerAdView); // Banner Ad View
        viewPager = (NonSwipeableViewPager) findViewById(R.id.viewpager); // Non Swipeable View Pager
        bottomNavigation = findViewById(R.id.bottomNavigationView); // Bottom Navigation for selecting fragments
        proButton = findViewById(R.id.btnPro);
        settingButton = findViewById(R.id.btnSetting);
        searchButton = findViewById(R.id.btnSearch);
        buttonsLayout = findViewById(R.id.layBtns);
        titleView = (TextView) findViewById(R.id.txtAppTitle);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Active product IDs for the lifetime and the four subscription periods. Any of them may
        // be empty, and onResume then leaves that product out of the query lists.
        adFreePurchaseId = getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);
        weeklyPurchaseId = getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
        monthlyPurchaseId = getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
        sixMonthPurchaseId = getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
        twelveMonthPurchaseId = getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);

        // Each inactive list loads in its own try block, so a missing array for one tier leaves
        // only that list empty. Resources.getStringArray throws NotFoundException for an unknown
        // ID, and the error is only printed. Clearing first means the list never carries entries
        // from an earlier fill.
        try {
            inactiveTwelveIds.clear();
            inactiveTwelveIds.addAll(
                    Arrays.asList(
                            getResources().getStringArray(R.array.SUBS_INACTIVE_TWELVE_PURCHASE_IDS)
                    )
            );
        } catch (Throwable th) {
            th.printStackTrace();
        }

        try {
            inactiveSixIds.clear();
            inactiveSixIds.addAll(
                    Arrays.asList(
                            getResources().getStringArray(R.array.SUBS_INACTIVE_SIX_PURCHASE_IDS)
                    )
            );
        } catch (Throwable th) {
            th.printStackTrace();
        }

        try {
            inactiveMonthlyIds.clear();
            inactiveMonthlyIds.addAll(
                    Arrays.asList(
                            getResources().getStringArray(R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS)
                    )
            );
        } catch (Throwable th) {
            th.printStackTrace();
        }

        try {
            inactiveWeeklyIds.clear();
            inactiveWeeklyIds.addAll(
                    Arrays.asList(
                            getResources().getStringArray(R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS)
                    )
            );
        } catch (Throwable th) {
            th.printStackTrace();
        }

        // These strings drive every purchase-type decision in the class. They are only compared
        // with equals and never parsed.
        inAppType = getString(R.string.INAPP);
        subsType = getString(R.string.SUBS);
        bothType = getString(R.string.BOTH);
        queryInventoryType = getString(R.string.QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE);
        applicationPurchaseType = getString(R.string.APPLICATION_PURCHASE_TYPE);
        // The resource must hold a plain integer. Integer.parseInt throws NumberFormatException
        // otherwise, and nothing here catches it, so onCreate would fail at this point.
        defaultPurchaseSelection = Integer.parseInt(getString(R.string.DEFAULT_PURCHASE_SELECTION));

        connectionErrorMessage = getString(R.string.err_no_unable_to_connect);
        purchaseSuccessMessage = getString(R.string.purchase_success);
        errorTitle = getString(R.string.error);
        successTitle = getString(R.string.success);
        appName = getString(com.karumi.dexter.R.string.app_name);

        // Example: with the application type equal to the combined value and a selection of 2,
        // subscriptions are chosen; a selection of 4 chooses the in-app product; a selection of 0
        // leaves the field empty, which later sends code 7 to grantProAccessFallback.
        if (applicationPurchaseType.equals(inAppType)) {
            selectedPurchaseType = inAppType;
        } else if (applicationPurchaseType.equals(subsType)) {
            selectedPurchaseType = subsType;
        } else if (applicationPurchaseType.equals(bothType)) {
            if (defaultPurchaseSelection == 1 || defaultPurchaseSelection == 2 || defaultPurchaseSelection == 3) {
                selectedPurchaseType = subsType;
            } else if (defaultPurchaseSelection == 4) {
                selectedPurchaseType = inAppType;
            }
        }

        // The pro button is null-checked, but the setting and search buttons below are not, so the
        // layout must contain btnSetting and btnSearch.
        if (proButton != null) {
            proButton.setOnClickListener(this);
        }

        settingButton.setOnClickListener(this);

        searchButton.setOnClickListener(this);

        bottomNavigation.setOnNavigationItemSelectedListener(this);
        // Keep the original icon colors
        bottomNavigation.setItemIconTintList(null);

        ViewPager viewPager = this.viewPager;

        // Adding the fragments to the adapter
        if (ActivityUtils.isContextAlive(this)) {

            // Built only when the context is alive. Otherwise pagerAdapter stays null and the
            // pager is given no adapter, though the page limit and current item are still set
            // below.
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
            // Insertion order fixes the page indexes: 0 templates, 1 create, 2 category, 3 tools,
            // 4 my videos. fragments and fragmentTitles are parallel lists, so every add must be
            // paired. openSelectedTab casts currentFragment to CategoryFragment2 or
            // MyDraftFragment according to the selected tab, so these types must stay at these
            // positions.
            pagerAdapter.fragments.add(new CategoryFragment2());
            pagerAdapter.fragmentTitles.add(getString(R.string.template));
            pagerAdapter.fragments.add(new HomeCreateFragment());
            pagerAdapter.fragmentTitles.add(getString(R.string.create));
            pagerAdapter.fragments.add(new HomeCategoryFragment());
            pagerAdapter.fragmentTitles.add(getString(R.string.category));
            pagerAdapter.fragments.add(new AudioVideoToolsFragment());
            pagerAdapter.fragmentTitles.add(getString(R.string.tools));
            pagerAdapter.fragments.add(new MyDraftFragment());
            pagerAdapter.fragmentTitles.add(getString(R.string.myvideos));
            viewPager.setAdapter(pagerAdapter);
        }

        // Up to three pages on either side of the current one stay attached. From page 0 that
        // means pages 0 to 3; page 4 is created only once the current page comes within three of
        // it.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);

        // If not pro, preload the interstitial ad
        if (!AppPreferences.getInstance().isAdFree() && AdsManager.getInstance() != null) {
            // Preloaded for the card-click placement only when the user is not ad-free and the
            // manager exists. This activity implements the interstitial callback, and both
            // notLoadedYetGoAhead and onAdClosed continue to openSelectedTab.
            AdsManager.getInstance().requestNewInterstitialAd(AdPlacement.CARD_CLICK);
        }

        // If not pro, load the banner ad
        if (!AppPreferences.getInstance().isAdFree() && adContainer != null) {
            // Loaded into adContainer with this activity and the BOTH display mode, and only for
            // users who are not ad-free.
            AdsManager.getInstance().loadBannerAd(
                    adContainer,
                    this,
                    false,
                    AdDisplayMode.BOTH,
                    null
            );
        }

        // Launching UMP Consent Form
        AdsManager adManager = AdsManager.getInstance();
        // Consent is requested behind a chain of validity checks on the ad manager's context and
        // on this activity. A failing check only writes a debug log, so on that launch no consent
        // request is made and nothing here retries it.
        String adTag = AdsManager.TAG;
        ErrorHandler.logDebug(adTag, " launchUMPConsentForm : ");
        ErrorHandler.logMessage(adTag, "Has purchased pro? " + AdsManager.getInstance().isAdFree());
        if (!NullChecks.isValid(adManager.context)) {
            ErrorHandler.logDebug(adTag, "launchUMPConsentForm: context getting null --> ");
        } else if (!NullChecks.isValid(this)) {
            ErrorHandler.logDebug(adTag, "launchUMPConsentForm: Activity getting null --> ");
        } else {
            ErrorHandler.logDebug(adTag, "launchUMPConsentForm: above 21 --> ");
            if (!NullChecks.isValid(adManager.context)) {
                ErrorHandler.logDebug(adTag, "showUMPConsentForm: context getting null --> ");
            } else if (!NullChecks.isValid(this)) {
                ErrorHandler.logDebug(adTag, "showUMPConsentForm: Activity getting null --> ");
            } else {
                ConsentManager consentInfoHolder = ConsentManager.getInstance(adManager.context);
                Context adContext = adManager.context;
                ConsentFormCallback consentFormCallback = new ConsentFormCallback(adManager);
                ErrorHandler.logDebug("GoogleMobileAdsConsentM", " ** showConsentForm:  --> ");
                if (!NullChecks.isValid(this)) {
                    ErrorHandler.logDebug("GoogleMobileAdsConsentM", "showConsentForm: activity getting null --> ");
                } else if (!NullChecks.isValid(adContext)) {
                    ErrorHandler.logDebug("GoogleMobileAdsConsentM", "showConsentForm: context getting null --> ");
                } else {
                    // The success and failure listeners are both built around the same
                    // ConsentManager and ConsentFormCallback, so either outcome is handled with
                    // the same consent state and callback.
                    consentInfoHolder.consentInformation.requestConsentInfoUpdate(
                            this,
                            ConsentManager.buildRequestParameters(adContext),
                            new ConsentInfoListener(consentInfoHolder, this, consentFormCallback),
                            new ConsentInfoFailureListener(consentInfoHolder, consentFormCallback)
                    );
                }
            }
        }

        // Initializing in-app update
        ConfigHolder.getInstance().getForceUpdateVersion();
        ConfigHolder.getInstance().getFlexibleUpdateVersion();
        ConfigHolder.getInstance().isInAppUpdateEnabled();
        // The update singleton is configured with this activity as both listener and host before
        // any version check runs. onResume, onActivityResult and onDestroy read the same singleton
        // back later.
        AppUpdateManager2 appUpdateManager = AppUpdateManager2.getInstance();
        appUpdateManager.currentVersionCode = 71;
        appUpdateManager.forceUpdateVersion = ConfigHolder.getInstance().getForceUpdateVersion();
        appUpdateManager.flexibleUpdateVersion = ConfigHolder.getInstance().getFlexibleUpdateVersion();
        appUpdateManager.isUpdateEnabled = ConfigHolder.getInstance().isInAppUpdateEnabled();
        appUpdateManager.downloadedMessage = "Update downloaded successfully.";
        appUpdateManager.listener = this;
        int requestCode = AppUpdateManager2.requestCode;
        appUpdateManager.activity = this;
        AppUpdateManager2.requestCode = requestCode;
        // Nothing below runs when updates are disabled or the activity is not alive; updateType
        // then keeps whatever value it already had, and onResume reads that value.
        if (AppUpdateManager2.isActivityAlive(this) && appUpdateManager.isUpdateEnabled) {
            AppUpdateManager manager = AppUpdateManagerFactory.create(appUpdateManager.activity);
            appUpdateManager.updateManager = manager;
            int versionCode = appUpdateManager.currentVersionCode;
            // Thresholds are compared with a strict less-than against currentVersionCode. If the
            // force threshold is above the current code, updateType becomes 1 and an immediate
            // update is checked. If only the flexible threshold is above it, updateType becomes 0.
            // If neither is, updateType becomes -1 and onResume skips both re-checks. A code equal
            // to a threshold does not trigger that update.
            if (versionCode < appUpdateManager.forceUpdateVersion) {
                // Immediate update
                appUpdateManager.updateType = 1;
                if (manager != null && AppUpdateManager2.isActivityAlive(appUpdateManager.activity)) {
                    appUpdateManager.updateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener2(appUpdateManager));
                }
            } else if (versionCode < appUpdateManager.flexibleUpdateVersion) {
                // Flexible update
                if (manager != null) {
                    // The flexible path needs an install-state listener. It is registered on the
                    // Play Core manager before update info is fetched, and onDestroy unregisters
                    // it. Without a listener the whole flexible path is skipped, including setting
                    // updateType to 0.
                    InstallStateUpdatedListener installStateListener = appUpdateManager.installStateListener;
                    if (installStateListener != null) {
                        manager.registerListener(installStateListener);
                        appUpdateManager.updateType = 0;
                        if (appUpdateManager.updateManager != null && AppUpdateManager2.isActivityAlive(appUpdateManager.activity)) {
                            appUpdateManager.updateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener3(appUpdateManager));
                        }
                    }
                }
            } else {
                appUpdateManager.updateType = -1;
            }
        }

        // After an app restart open the "my design" tab
        if (AppPreferences.getInstance().prefs.getInt("is_app_restart", 0) == 1 && viewPager != null) {
            // The restart flag is reset and committed before the tab switch, so the next normal
            // launch opens on the default page; commit writes synchronously. Page 4 and
            // navigation_my_design are set together so the pager and the bar agree.
            AppPreferences preferences = AppPreferences.getInstance();
            preferences.editor.putInt("is_app_restart", 0);
            preferences.editor.commit();
            viewPager.setCurrentItem(4);
            bottomNavigation.setSelectedItemId(R.id.navigation_my_design);
        }

        // Asking notification permission on Android 13 and above
        if (!AppPreferences.getInstance().prefs.getBoolean("is_notification_permission_asked", false) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The asked flag is stored before the request is made, so the prompt is attempted at
            // most once per install, even when the activity turns out not to be alive.
            // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older versions
            // skip this block entirely.
            AppPreferences preferences = AppPreferences.getInstance();
            preferences.editor.putBoolean("is_notification_permission_asked", true);
            preferences.editor.commit();
            notificationPermissionAsked = true;

            if (ActivityUtils.isContextAlive(this)) {

                ArrayList<String> permissions = StringUtils.listOf("android.permission.POST_NOTIFICATIONS");

                // With onSameThread, Dexter delivers results on the calling thread. Results go to
                // NotificationPermissionListener and request errors to
                // ActivityPermissionErrorListener.
                Dexter.withContext(this)
                        .withPermissions(permissions)
                        .withListener(new NotificationPermissionListener(this, this))
                        .withErrorListener(new ActivityPermissionErrorListener(this))
                        .onSameThread()
                        .check();
            }
        }

        // Defaults to true when not stored yet
        boolean isFirstTime = firstTime = AppPreferences.getInstance().prefs.getBoolean("is_first_time", true);

        // Show the welcome dialog on first launch, with a short delay
        if (!notificationPermissionAsked && isFirstTime) {
            // is_first_time defaults to true when it has never been stored. Example: on a first
            // launch on Android 13 the permission prompt runs, the welcome dialog is skipped and
            // is_first_time stays true. On the next launch the asked flag is already set, so the
            // welcome dialog shows and is_first_time is stored as false.
            AppPreferences preferences = AppPreferences.getInstance();
            preferences.editor.putBoolean("is_first_time", false);
            preferences.editor.commit();
            // The no-argument Handler binds to the current thread's looper, here the main thread,
            // and runs the dialog 100 ms later. Any failure while building or showing it is caught
            // and only printed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    NEWBusinessCardMainActivity activity = NEWBusinessCardMainActivity.this;
                    try {
                        View welcomeDialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_welcome, null);

                        // Populate layout fields
                        CardView btnHowToUse = welcomeDialogLayout.findViewById(R.id.btnHowToUse);
                        ImageView btnClose = welcomeDialogLayout.findViewById(R.id.btnClose);
                        CardView cardContainer = welcomeDialogLayout.findViewById(R.id.layContainer);

                        // Attach the custom layout to the dialog
                        AlertDialogCompat.AppAlertDialogBuilder builder = new AlertDialogCompat.AppAlertDialogBuilder(activity);
                        builder.setView(welcomeDialogLayout);
                        AlertDialogCompat dialog = builder.create();
                        activity.welcomeDialog = dialog;

                        if (dialog != null) {
                            dialog.show();

                            if (activity.welcomeDialog.getWindow() != null) {
                                // Transparent background with an inset
                                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                                // The transparent background is inset by 22 pixels on every side
                                // of the dialog window.
                                InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 22);

                                activity.welcomeDialog.getWindow().setBackgroundDrawable(insetDrawable);
                            }

                            // Touches outside the dialog do not close it, so it closes through its
                            // own buttons or the back key.
                            activity.welcomeDialog.setCanceledOnTouchOutside(false);

                            if (cardContainer != null && cardContainer.getViewTreeObserver() != null) {
                                // Registered as a global layout listener, so it is invoked once
                                // the card has been laid out.
                                cardContainer.getViewTreeObserver().addOnGlobalLayoutListener(new CardAnimationListener(cardContainer));
                            }

                            // The integer picks the listener's role: 0 for the close button and 1
                            // for the how-to-use button. The alarm dialog uses the same class with
                            // roles 2 to 4.
                            btnClose.setOnClickListener(new BusinessCardClickListener(activity, 0));
                            btnHowToUse.setOnClickListener(new BusinessCardClickListener(activity, 1));
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }, 100L);
        }
    }

    /***
     * onPause
     * @description
     * Pause the ad manager
     * Hide Banner Ad View for pro users
     */
    @Override
    public void onPause() {
        super.onPause();

        // Any error from the ad manager or preferences is caught and printed, so this block never
        // throws after super.onPause has run.
        try {
            if (AdsManager.getInstance() != null) {
                AdsManager.getInstance().pause();
            }

            if (AppPreferences.getInstance().isAdFree()) {
                // Hide Banner Ad View as pro user
                if (this.adContainer != null) {
                    this.adContainer.setVisibility(View.GONE);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * onResume
     *
     * @param
     * @return void
     * @description
     * Check App Update
     * Init BillingManager and query products once
     * Check exact alarm permission once
     * Resume Ad Manager
     * Hide Banner Ad View for pro users
     */
    @Override
    public void onResume() {
        super.onResume();

        // An update is re-checked on each resume using the type chosen in onCreate. Type 1 uses
        // AppUpdateSuccessListener, and only while the stored activity is alive. Type 0 uses
        // AppUpdateSuccessListener4. Type -1, or disabled updates, skip both.
        AppUpdateManager2 appUpdateManager = AppUpdateManager2.getInstance();
        if (appUpdateManager.isUpdateEnabled) {
            // Immediate update
            if (appUpdateManager.updateType == 1) {
                if (appUpdateManager.updateManager != null && AppUpdateManager2.isActivityAlive(appUpdateManager.activity)) {
                    appUpdateManager.updateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(appUpdateManager));
                }
            }
            // Flexible update
            if (appUpdateManager.updateType == 0) {
                if (appUpdateManager.updateManager != null) {
                    appUpdateManager.updateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener4(appUpdateManager));
                }
            }
        }

        // Products are registered and synced once per activity instance, on the first resume.
        // inventoryQueried is set first, so a later resume neither rebuilds the lists nor starts
        // another sync.
        if (!inventoryQueried) {
            inventoryQueried = true;

            BillingManager.getInstance().init(this, this);

            // Example: with the subscription query type, weekly and monthly IDs set, six- and
            // twelve-month IDs empty and one inactive weekly ID, subsProductList gets three
            // entries and inAppProductList stays empty.
            ArrayList<ProductParams.Product> inAppProductList = new ArrayList<>();
            ArrayList<ProductParams.Product> subsProductList = new ArrayList<>();

            // The in-app query type registers only the ad-free product, and only when its ID is
            // non-empty.
            if (queryInventoryType.equals(inAppType)) {
                if (adFreePurchaseId != null && !adFreePurchaseId.isEmpty()) {
                    ProductParams.Product.Builder builder = new ProductParams.Product.Builder();
                    builder.productId = adFreePurchaseId;
                    builder.productType = "inapp";
                    inAppProductList.add(builder.build());
                }

            } else if (queryInventoryType.equals(subsType)) {

                if (weeklyPurchaseId != null && !weeklyPurchaseId.isEmpty()) {
                    ProductParams.Product.Builder builder = new ProductParams.Product.Builder();
                    builder.productId = weeklyPurchaseId;
                    builder.productType = "subs";
                    subsProductList.add(builder.build());
                }

                if (monthlyPurchaseId != null && !monthlyPurchaseId.isEmpty()) {
                    ProductParams.Product.Builder builder = new ProductParams.Product.Builder();
                    builder.productId = monthlyPurchaseId;
                    builder.productType = "subs";
                    subsProductList.add(builder.build());
                }

                if (sixMonthPurchaseId != null && !sixMonthPurchaseId.isEmpty()) {
                    ProductParams.Product.Builder builder = new ProductParams.Product.Builder();
                    builder.productId = sixMonthPurchaseId;
                    builder.productType = "subs";
                    subsProductList.add(builder.build());
                }

                if (twelveMonthPurchaseId != null && !twelveMonthPurchaseId.isEmpty()) {
                    ProductParams.Product.Builder builder = new ProductParams.Product.Builder();
                    builder.productId = twelveMonthPurchaseId;
                    builder.productType = "subs";
                    subsProductList.add(builder.build());
                }

                // INACTIVE SUBS
                if (hasInactiveWeekly()) {
                    // Inactive IDs are added after the active ones. Null or empty entries are
                    // skipped, while an ID repeated in the array would be added once per
                    // occurrence.
                    for (String inactiveId : inactiveWeeklyIds) {
                        if (inactiveId != null && !inactiveId.isEmpty()) {
                            ProductParams.Product.Builder builder = new ProductParams.Product.Builder();
                            builder.productId = inactiveId;
                            builder.productType = "subs";
                            subsProductList.add(builder.build());
                        }
                    }
                }

                if (hasInactiveMonthly()) {
                    for (String inactiveId : inactiveMonthlyIds) {
                        if (inactiveId != null && !inactiveId.isEmpty()) {
                            ProductParams.Product.Builder builder = new ProductParams.Product.Builder();
                            builder.productId = inactiveId;
                            builder.productType = "subs";
                            subsProductList.add(builder.build());
                        }
                    }
                }

                if (hasInactiveSix()) {
                    for (String inactiveId : inactiveSixIds) {
                        if (inactiveId != null && !inactiveId.isEmpty()) {
                            ProductParams.Product.Builder builder = new ProductParams.Product.Builder();
                            builder.productId = inactiveId;
                            builder.productType = "subs";
                            subsProductList.add(builder.build());
                        }
                    }
                }

                if (hasInactiveTwelve()) {
                    for (String inactiveId : inactiveTwelveIds) {
                        if (inactiveId != null && !inactiveId.isEmpty()) {
                            ProductParams.Product.Builder builder = new ProductParams.Product.Builder();
                            builder.productId = inactiveId;
                            builder.productType = "subs";
                            subsProductList.add(builder.build());
                        }
                    }
                }

            } else if (queryInventoryType.equals(bothType)) {

                // The combined type registers the ad-free product plus every subscription entry
                // that the subscription branch would add.
                if (adFreePurchaseId != null && !adFreePurchaseId.isEmpty()) {
                    ProductParams.Product.Builder builder = new ProductParams.Product.Builder();
                    builder.productId = adFreePurchaseId;
                    builder.productType = "inapp";
                    inAppProductList.add(builder.build());
                }

                if (weeklyPurchaseId != null && !weeklyPurchaseId.isEmpty()) {
                    ProductParams.Product.Builder builder = new ProductParams.Product.Builder();
                    builder.productId = weeklyPurchaseId;
                    builder.productType = "subs";
                    subsProductList.add(builder.build());
                }

                if (monthlyPurchaseId != null && !monthlyPurchaseId.isEmpty()) {
                    ProductParams.Product.Builder builder = new ProductParams.Product.Builder();
                    builder.productId = monthlyPurchaseId;
                    builder.productType = "subs";
                    subsProductList.add(builder.build());
                }

                if (sixMonthPurchaseId != null && !sixMonthPurchaseId.isEmpty()) {
                    ProductParams.Product.Builder builder = new ProductParams.Product.Builder();
                    builder.productId = sixMonthPurchaseId;
                    builder.productType = "subs";
                    subsProductList.add(builder.build());
                }

                if (twelveMonthPurchaseId != null && !twelveMonthPurchaseId.isEmpty()) {
                    ProductParams.Product.Builder builder = new ProductParams.Product.Builder();
                    builder.productId = twelveMonthPurchaseId;
                    builder.productType = "subs";
                    subsProductList.add(builder.build());
                }

                // INACTIVE SUBS
                if (hasInactiveWeekly()) {
                    for (String inactiveId : inactiveWeeklyIds) {
                        if (inactiveId != null && !inactiveId.isEmpty()) {
                            ProductParams.Product.Builder builder = new ProductParams.Product.Builder();
                            builder.productId = inactiveId;
                            builder.productType = "subs";
                            subsProductList.add(builder.build());
                        }
                    }
                }

                if (hasInactiveMonthly()) {
                    for (String inactiveId : inactiveMonthlyIds) {
                        if (inactiveId != null && !inactiveId.isEmpty()) {
                            ProductParams.Product.Builder builder = new ProductParams.Product.Builder();
                            builder.productId = inactiveId;
                            builder.productType = "subs";
                            subsProductList.add(builder.build());
                        }
                    }
                }

                if (hasInactiveSix()) {
                    for (String inactiveId : inactiveSixIds) {
                        if (inactiveId != null && !inactiveId.isEmpty()) {
                            ProductParams.Product.Builder builder = new ProductParams.Product.Builder();
                            builder.productId = inactiveId;
                            builder.productType = "subs";
                            subsProductList.add(builder.build());
                        }
                    }
                }

                if (hasInactiveTwelve()) {
                    for (String inactiveId : inactiveTwelveIds) {
                        if (inactiveId != null && !inactiveId.isEmpty()) {
                            ProductParams.Product.Builder builder = new ProductParams.Product.Builder();
                            builder.productId = inactiveId;
                            builder.productType = "subs";
                            subsProductList.add(builder.build());
                        }
                    }
                }
            }

            // Both lists are handed to BillingManager before the sync starts, and either may be
            // empty. startSync is called with false and the AUTO_SYNC trigger.
            BillingManager.getInstance().setProductLists(inAppProductList, subsProductList);

            // Query now
            BillingManager.getInstance().startSync(false, SyncTrigger.AUTO_SYNC);
        }

        // The exact-alarm check runs only on the first resume of this instance, and only while the
        // open_notification preference is true, which is also its default.
        if (firstResume) {
            firstResume = false;

            // Check if Alarm Permission is allowed
            if (AppPreferences.getInstance().prefs.getBoolean("open_notification", true)) {
                checkExactAlarmPermission();
            }
        }

        try {
            // Resume ad manager
            if (AdsManager.getInstance() != null) {
                AdsManager.getInstance().resume();
            }

            // Check if user is premium
            if (AppPreferences.getInstance().isAdFree()) {
                // Hide Banner Ad View
                if (this.adContainer != null) {
                    this.adContainer.setVisibility(View.GONE);
                }
            }

            // Only the drafts page is refreshed this way: its onResume is called directly whenever
            // it is the primary fragment at resume time.
            if (pagerAdapter != null) {
                if (pagerAdapter.currentFragment instanceof MyDraftFragment) {
                    pagerAdapter.currentFragment.onResume();
                }
            }

        } catch (IllegalArgumentException illegalArgumentException) {
            illegalArgumentException.printStackTrace();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * notLoadedYetGoAhead
     *
     * @param
     * @return void
     * @description
     * When the ad is not loaded yet, continue with the selected tab
     */
    @Override
    public void notLoadedYetGoAhead() {
        // This callback and onAdClosed continue to the same step, so openSelectedTab runs whether
        // or not an interstitial was actually shown.
        openSelectedTab();
    }

    /**
     * onAdClosed
     *
     * @param
     * @return void
     * @description
     * When the ad is closed, continue with the selected tab
     */
    @Override
    public void onAdClosed() {
        openSelectedTab();
    }

    /**
     * Takes no action. Opening the edit screen continues only through notLoadedYetGoAhead or
     * onAdClosed.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /**
     * onDestroy
     *
     * @param
     * @return void
     * @description Perform a cleaning-up operations
     */
    @Override
    public void onDestroy() {
        // Unregisters the install-state listener that the flexible update path registered in
        // onCreate, but only when both the manager and the listener exist.
        AppUpdateManager2 appUpdateManager = AppUpdateManager2.getInstance();
        AppUpdateManager updateManager = appUpdateManager.updateManager;
        if (updateManager != null) {
            InstallStateUpdatedListener installStateListener = appUpdateManager.installStateListener;
            if (installStateListener != null) {
                updateManager.unregisterListener(installStateListener);
            }
        }

        ActivityUtils.releaseResources();

        // Destroy Ad manager
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().destroy();
        }

        // Destroy Billing Manager
        BillingManager.getInstance().removeListener();
        // The listener is removed before the billing singleton is destroyed. Both calls act on the
        // shared BillingManager instance, not on an object owned by this activity.
        BillingManager.getInstance().destroy();

        // A dialog still showing is dismissed first; Android reports a leaked window for a dialog
        // that outlives its activity.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }

        // View references and click listeners are dropped so the destroyed activity no longer
        // holds them.
        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager = null;
        }
        if (proButton != null) {
            proButton.setOnClickListener(null);
            proButton = null;
        }
        if (settingButton != null) {
            settingButton.setOnClickListener(null);
            settingButton = null;
        }
        if (buttonsLayout != null) {
            buttonsLayout.setOnClickListener(null);
            buttonsLayout = null;
        }
        if (toolbar != null) {
            toolbar.removeAllViews();
            toolbar = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (titleView != null) {
            titleView = null;
        }
        if (gson != null) {
            gson = null;
        }

        // Close Welcome Dialog
        if (welcomeDialog != null) {
            if (welcomeDialog.isShowing()) {
                welcomeDialog.dismiss();
            }

            welcomeDialog = null;
        }

        // The price map is cleared as well as set to null. getPriceMap would create a new one if
        // anything called it later.
        if (priceMap != null) {
            priceMap.clear();
            priceMap = null;
        }

        super.onDestroy();
    }

    /**
     * onPriceChangeConfirmationResult
     *
     * @param syncReason
     * @return void
     * @description
     * Open the subscriptions page of the Play Store
     */
    @Override
    public void onPriceChangeConfirmationResult(SyncTrigger syncReason) {
        // Opens the store's subscriptions page through BillingManager, only while this activity is
        // alive.
        if (ActivityUtils.isContextAlive(this)) {
            BillingManager.getInstance().openUrl(this, Uri.parse("https://play.google.com/store/account/subscriptions"));
        }
    }

    /**
     * Takes no action here; products are registered and synced from onResume instead.
     */
    @Override
    public void onBillingClientSetupFinished() {

    }

    /**
     * onBillingClientRetryFailed
     *
     * @param requestType - RequestType
     * @param syncReason  - SyncReason
     * @return void
     * @description
     * Show connection error dialog
     */
    @Override
    public void onBillingClientRetryFailed(BillingRequestType requestType, SyncTrigger syncReason) {
        // Shows the connection error whenever this activity is alive, whatever request type
        // failed.
        if (ActivityUtils.isContextAlive(this)) {
            showMessage(connectionErrorMessage, errorTitle);
        }

        requestType.ordinal();
    }

    /**
     * onProductDetailsFailed
     *
     * @param errorEvent  - BillingResult
     * @param sku         - String
     * @param fromReceipt - SyncReason
     * @return void
     * @description
     * Show connection error dialog for response code 2
     */
    @Override
    public void onProductDetailsFailed(BillingResult errorEvent, String sku, SyncTrigger fromReceipt) {
        // Only response code 2 shows the connection error. Any other code, or a null result, is
        // ignored here.
        if (errorEvent != null && errorEvent.responseCode == 2 && ActivityUtils.isContextAlive(this)) {
            showMessage(connectionErrorMessage, errorTitle);
        }
    }

    /**
     * onProductDetailsResponse
     *
     * @param list
     * @param syncReason
     * @return void
     * @description
     * Iterate through all products and store their price details.
     * For the purchased product, a stored lower price is kept.
     */
    @Override
    public void onProductDetailsResponse(List<ProductDetails> list, SyncTrigger syncReason) {

        // The list must not be null, because its size is read before any check. An empty list
        // skips all processing below, so neither queryPurchases nor onProductDetailsUpdated is
        // called.
        int totalCount = list.size();
        // One map per inactive tier, filled during the loop and written at the end as a single
        // JSON map that replaces the stored one. When the map is non-empty, an inactive ID missing
        // from this response therefore drops out of the stored map.
        HashMap<String, CoreProductDetails> showAbleInactiveWeekly = new HashMap<>();
        HashMap<String, CoreProductDetails> showAbleInactiveMonthly = new HashMap<>();
        HashMap<String, CoreProductDetails> showAbleInactiveSix = new HashMap<>();
        HashMap<String, CoreProductDetails> showAbleInactiveTwelve = new HashMap<>();
        // Stays null unless some owned subscription kept a stored lower price. At the end, null
        // leads to a purchase query and non-null leads to onProductDetailsUpdated.
        ProductDetails productDetails = null;
        Purchase purchase = null;
        // The stored purchase JSON is decoded to find which product the user owns. A parse failure
        // is printed and leaves purchase null, and every product is then treated as not owned.
        try {
            purchase = getGson().fromJson(AppPreferences.getInstance().getPurchasedDetail(), Purchase.class);
        } catch (JsonSyntaxException jsonSyntaxException) {
            jsonSyntaxException.printStackTrace();
        } catch (Throwable th) {
            th.printStackTrace();
        }

        // Holds the first non-empty product ID of the stored purchase. It stays empty when there
        // is no stored purchase, when it has no products, or when the call in the condition below
        // returns true. An empty value makes every branch store the fresh price.
        String purchasedItemId = "";
        if (purchase != null) {
            List<String> productIds = purchase.getProducts();

            if (productIds.size() > 0 && !purchase.e()) {
                for (String id : productIds) {
                    if (id != null && id.length() > 0) {
                        purchasedItemId = id;
                        break;
                    }
                }
            }
        }

        // Null entries are skipped. expectedValue restarts at 0 for each product and stays 0 when
        // no pricing phase is found.
        if (list.size() > 0) {
            for (ProductDetails inAppProductDetails : list) {
                if (inAppProductDetails == null) {
                    continue;
                }

                String productId = inAppProductDetails.getProductId();
                long expectedValue = 0;

                // The ad-free price is always overwritten with the fresh details; no stored-price
                // comparison applies to it.
                if (adFreePurchaseId.equals(productId)) {
                    CoreProductDetails pd = new CoreProductDetails();
                    pd.setAllValuesForInApp(inAppProductDetails);
                    AppPreferences.getInstance().setActiveLifeTimePriceDetails(getGson().toJson(pd, CoreProductDetails.class));

                }
                // Weekly details
                else if (weeklyPurchaseId.equals(productId)) {
                    String productDetailLog = " >>> onSkuDetailsResponse <<< : MONTH productDetails -> " + inAppProductDetails;
                    // expectedValue becomes the fresh price in micros, millionths of the currency
                    // unit, taken from the pricing phase that ErrorHandler selects.
                    ProductDetails.PricingPhase pricingPhase = ErrorHandler.getPricingPhase(inAppProductDetails);
                    if (pricingPhase != null) {
                        expectedValue = pricingPhase.getPriceAmountMicros();
                    }

                    try {
                        // Not the owned product: the fresh weekly details always replace the
                        // stored ones, and the loop moves on.
                        if (purchasedItemId.isEmpty() || !weeklyPurchaseId.equals(purchasedItemId)) {
                            CoreProductDetails coreProductDetails = new CoreProductDetails();
                            coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                            String productDetailLog2 = getGson().toJson(coreProductDetails);

                            AppPreferences.getInstance().setActiveWeeklyPriceDetails(getGson().toJson(coreProductDetails, CoreProductDetails.class));
                            continue;
                        }

                        SkuPriceInfo priceInfo1 = ErrorHandler.getPriceInfo(getGson().fromJson(AppPreferences.getInstance().getActiveWeeklyPriceDetails(), CoreProductDetails.class));

                        // Owned product: fresh details replace the stored ones when nothing usable
                        // is stored or the stored price is greater than or equal to the fresh one.
                        // Example: stored 4,990,000 micros and fresh 3,990,000 replaces; stored
                        // 4,990,000 and fresh 5,990,000 keeps the stored price. With no pricing
                        // phase, expectedValue is 0, so any stored non-negative price is replaced.
                        if (priceInfo1 == null || priceInfo1.getPriceAmountMicros() >= expectedValue) {
                            CoreProductDetails coreProductDetails = new CoreProductDetails();
                            coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                            String productDetailLog1 = " >>> onProductDetailsResponse <<< : coreProductDetails -> " + coreProductDetails;

                            AppPreferences.getInstance().setActiveWeeklyPriceDetails(getGson().toJson(coreProductDetails, CoreProductDetails.class));
                            continue;
                        }
                    } catch (Throwable th) {
                        // Any failure while decoding or storing is reported with the stored price
                        // JSON, and the product is skipped with its stored details unchanged.
                        logSkuDetailsCrash(productId, th);
                        continue;
                    }

                    // The stored lower price is kept
                    productDetails = inAppProductDetails;
                }
                // Monthly details
                else if (monthlyPurchaseId.equals(productId)) {
                    String productDetailLog = " >>> onSkuDetailsResponse <<< : MONTH productDetails -> " + inAppProductDetails;
                    ProductDetails.PricingPhase pricingPhase = ErrorHandler.getPricingPhase(inAppProductDetails);
                    if (pricingPhase != null) {
                        expectedValue = pricingPhase.getPriceAmountMicros();
                    }

                    try {
                        // Same rule as the weekly branch, applied to the stored active monthly
                        // details. A monthly product the user does not own always takes the fresh
                        // price.
                        if (purchasedItemId.isEmpty() || !monthlyPurchaseId.equals(purchasedItemId)) {
                            CoreProductDetails coreProductDetails = new CoreProductDetails();
                            coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                            String productDetailLog3 = getGson().toJson(coreProductDetails);

                            AppPreferences.getInstance().setActiveMonthlyPriceDetails(getGson().toJson(coreProductDetails, CoreProductDetails.class));
                            continue;
                        }

                        SkuPriceInfo priceInfo1 = ErrorHandler.getPriceInfo(getGson().fromJson(AppPreferences.getInstance().getActiveMonthlyPriceDetails(), CoreProductDetails.class));

                        // For the owned monthly product, a stored price lower than the fresh one
                        // survives and sets productDetails. An equal or higher stored price is
                        // replaced.
                        if (priceInfo1 == null || priceInfo1.getPriceAmountMicros() >= expectedValue) {
                            CoreProductDetails coreProductDetails = new CoreProductDetails();
                            coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                            String productDetailLog2 = " >>> onProductDetailsResponse <<< : coreProductDetails -> " + coreProductDetails;

                            AppPreferences.getInstance().setActiveMonthlyPriceDetails(getGson().toJson(coreProductDetails, CoreProductDetails.class));
                            continue;
                        }
                    } catch (Throwable th) {
                        logSkuDetailsCrash(productId, th);
                        continue;
                    }

                    // The stored lower price is kept
                    productDetails = inAppProductDetails;
                }
                // Six month details
                else if (sixMonthPurchaseId.equals(productId)) {
                    ProductDetails.PricingPhase pricingPhase = ErrorHandler.getPricingPhase(inAppProductDetails);
                    if (pricingPhase != null) {
                        expectedValue = pricingPhase.getPriceAmountMicros();
                    }

                    try {
                        // The six-month branch applies the same keep-the-lower-stored-price rule
                        // against the stored six-month details.
                        if (purchasedItemId.isEmpty() || !sixMonthPurchaseId.equals(purchasedItemId)) {
                            CoreProductDetails coreProductDetails = new CoreProductDetails();
                            coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                            AppPreferences.getInstance().setActiveSixMonthlyPriceDetails(getGson().toJson(coreProductDetails, CoreProductDetails.class));
                            continue;
                        }

                        SkuPriceInfo priceInfo1 = ErrorHandler.getPriceInfo(getGson().fromJson(AppPreferences.getInstance().getActiveSixMonthlyPriceDetails(), CoreProductDetails.class));

                        if (priceInfo1 == null || priceInfo1.getPriceAmountMicros() >= expectedValue) {
                            CoreProductDetails coreProductDetails = new CoreProductDetails();
                            coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                            AppPreferences.getInstance().setActiveSixMonthlyPriceDetails(getGson().toJson(coreProductDetails, CoreProductDetails.class));
                            continue;
                        }
                    } catch (Throwable th) {
                        logSkuDetailsCrash(productId, th);
                        continue;
                    }

                    // The stored lower price is kept
                    productDetails = inAppProductDetails;
                }
                // Check for the inactive weekly IDs
                else if (isInactiveWeekly(productId)) {
                    // The inactive tests come before the active twelve-month test, so an ID listed
                    // both as inactive and as the active twelve-month product is handled here as
                    // inactive.
                    ProductDetails.PricingPhase pricingPhase = ErrorHandler.getPricingPhase(inAppProductDetails);
                    if (pricingPhase != null) {
                        expectedValue = pricingPhase.getPriceAmountMicros();
                    }

                    // The loop only locates the matching ID. Every path breaks right after it, so
                    // at most one entry per product reaches the map.
                    for (String id : inactiveWeeklyIds) {
                        if (id.equals(productId)) {
                            CoreProductDetails storedDetails;
                            try {
                                // Not the owned product: its fresh details go into the map that
                                // will replace the stored inactive weekly map.
                                if (purchasedItemId.isEmpty() || !id.equals(purchasedItemId)) {
                                    CoreProductDetails coreProductDetails = new CoreProductDetails();
                                    coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                                    showAbleInactiveWeekly.put(id, coreProductDetails);

                                    break;
                                }

                                // Owned product with nothing stored: the fresh details are used.
                                String serialisedPriceDetails = AppPreferences.getInstance().getInactiveWeeklyPriceDetails();
                                if (serialisedPriceDetails == null || serialisedPriceDetails.isEmpty()) {
                                    CoreProductDetails coreProductDetails = new CoreProductDetails();
                                    coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                                    showAbleInactiveWeekly.put(id, coreProductDetails);

                                    break;
                                }

                                // getPriceMap clears the shared map first, so after putAll it
                                // holds exactly the stored inactive weekly map.
                                getPriceMap().putAll(
                                        getGson().fromJson(
                                                serialisedPriceDetails,
                                                getPriceMapType()
                                        )
                                );

                                // An owned ID that is missing from the stored map takes the fresh
                                // details.
                                if (priceMap == null || (priceMap.size() <= 0 || !priceMap.containsKey(id))) {
                                    CoreProductDetails coreProductDetails = new CoreProductDetails();
                                    coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                                    showAbleInactiveWeekly.put(id, coreProductDetails);

                                    break;
                                }

                                storedDetails = priceMap.get(id);
                                SkuPriceInfo priceInfoFromSku = ErrorHandler.getPriceInfo(storedDetails);
                                // Example: stored 2,990,000 micros and fresh 3,490,000 keeps the
                                // stored details; stored 3,490,000 and fresh 2,990,000 takes the
                                // fresh ones.
                                if (priceInfoFromSku == null || priceInfoFromSku.getPriceAmountMicros() >= expectedValue) {
                                    CoreProductDetails coreProductDetails = new CoreProductDetails();
                                    coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                                    showAbleInactiveWeekly.put(id, coreProductDetails);

                                    break;
                                }
                            } catch (Throwable th) {
                                logSkuDetailsCrash(productId, th);
                                break;
                            }

                            // The stored lower price is kept
                            try {
                                // The kept stored details are put back into the map, so the
                                // rewrite at the end does not lose them.
                                showAbleInactiveWeekly.put(id, storedDetails);
                            } catch (Throwable th) {
                                logSkuDetailsCrash(productId, th);
                            }
                            productDetails = inAppProductDetails;

                            break;
                        }
                    }
                }
                // Check for the inactive monthly IDs
                else if (isInactiveMonthly(productId)) {
                    ProductDetails.PricingPhase pricingPhase = ErrorHandler.getPricingPhase(inAppProductDetails);
                    if (pricingPhase != null) {
                        expectedValue = pricingPhase.getPriceAmountMicros();
                    }

                    // Same steps as the inactive weekly branch, reading and rebuilding the
                    // inactive monthly map instead.
                    for (String id : inactiveMonthlyIds) {
                        if (id.equals(productId)) {
                            CoreProductDetails storedDetails;
                            try {
                                if (purchasedItemId.isEmpty() || !id.equals(purchasedItemId)) {
                                    CoreProductDetails coreProductDetails = new CoreProductDetails();
                                    coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                                    showAbleInactiveMonthly.put(id, coreProductDetails);

                                    break;
                                }

                                String serialisedPriceDetails = AppPreferences.getInstance().getInactiveMonthlyPriceDetails();
                                if (serialisedPriceDetails == null || serialisedPriceDetails.isEmpty()) {
                                    CoreProductDetails coreProductDetails = new CoreProductDetails();
                                    coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                                    showAbleInactiveMonthly.put(id, coreProductDetails);

                                    break;
                                }

                                getPriceMap().putAll(
                                        getGson().fromJson(
                                                serialisedPriceDetails,
                                                getPriceMapType()
                                        )
                                );

                                if (priceMap == null || (priceMap.size() <= 0 || !priceMap.containsKey(id))) {
                                    CoreProductDetails coreProductDetails = new CoreProductDetails();
                                    coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                                    showAbleInactiveMonthly.put(id, coreProductDetails);

                                    break;
                                }

                                storedDetails = priceMap.get(id);
                                SkuPriceInfo priceInfoFromSku = ErrorHandler.getPriceInfo(storedDetails);
                                if (priceInfoFromSku == null || priceInfoFromSku.getPriceAmountMicros() >= expectedValue) {
                                    CoreProductDetails coreProductDetails = new CoreProductDetails();
                                    coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                                    showAbleInactiveMonthly.put(id, coreProductDetails);

                                    break;
                                }
                            } catch (Throwable th) {
                                logSkuDetailsCrash(productId, th);
                                break;
                            }

                            // The stored lower price is kept
                            try {
                                showAbleInactiveMonthly.put(id, storedDetails);
                            } catch (Throwable th) {
                                logSkuDetailsCrash(productId, th);
                            }
                            productDetails = inAppProductDetails;

                            break;
                        }
                    }
                }
                // Check for the inactive six IDs
                else if (isInactiveSix(productId)) {
                    ProductDetails.PricingPhase pricingPhase = ErrorHandler.getPricingPhase(inAppProductDetails);
                    if (pricingPhase != null) {
                        expectedValue = pricingPhase.getPriceAmountMicros();
                    }

                    // Same steps again for the inactive six-month map. Each comparison starts from
                    // a freshly cleared shared map.
                    for (String id : inactiveSixIds) {
                        if (id.equals(productId)) {
                            CoreProductDetails storedDetails;
                            try {
                                if (purchasedItemId.isEmpty() || !id.equals(purchasedItemId)) {
                                    CoreProductDetails coreProductDetails = new CoreProductDetails();
                                    coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                                    showAbleInactiveSix.put(id, coreProductDetails);

                                    break;
                                }

                                String serialisedPriceDetails = AppPreferences.getInstance().getInactiveSixMonthlyPriceDetails();
                                if (serialisedPriceDetails == null || serialisedPriceDetails.isEmpty()) {
                                    CoreProductDetails coreProductDetails = new CoreProductDetails();
                                    coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                                    showAbleInactiveSix.put(id, coreProductDetails);

                                    break;
                                }

                                getPriceMap().putAll(
                                        getGson().fromJson(
                                                serialisedPriceDetails,
                                                getPriceMapType()
                                        )
                                );

                                if (priceMap == null || (priceMap.size() <= 0 || !priceMap.containsKey(id))) {
                                    CoreProductDetails coreProductDetails = new CoreProductDetails();
                                    coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                                    showAbleInactiveSix.put(id, coreProductDetails);

                                    break;
                                }

                                storedDetails = priceMap.get(id);
                                SkuPriceInfo priceInfoFromSku = ErrorHandler.getPriceInfo(storedDetails);
                                if (priceInfoFromSku == null || priceInfoFromSku.getPriceAmountMicros() >= expectedValue) {
                                    CoreProductDetails coreProductDetails = new CoreProductDetails();
                                    coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                                    showAbleInactiveSix.put(id, coreProductDetails);

                                    break;
                                }
                            } catch (Throwable th) {
                                logSkuDetailsCrash(productId, th);
                                break;
                            }

                            // The stored lower price is kept
                            try {
                                showAbleInactiveSix.put(id, storedDetails);
                            } catch (Throwable th) {
                                logSkuDetailsCrash(productId, th);
                            }
                            productDetails = inAppProductDetails;

                            break;
                        }
                    }
                    showAbleInactiveSix.size();
                }
                // Check for the inactive twelve IDs
                else if (isInactiveTwelve(productId)) {
                    ProductDetails.PricingPhase pricingPhase = ErrorHandler.getPricingPhase(inAppProductDetails);
                    if (pricingPhase != null) {
                        expectedValue = pricingPhase.getPriceAmountMicros();
                    }

                    // Inactive twelve-month IDs follow the same steps against their own stored
                    // map.
                    for (String id : inactiveTwelveIds) {
                        if (id.equals(productId)) {
                            CoreProductDetails storedDetails;
                            try {
                                if (purchasedItemId.isEmpty() || !id.equals(purchasedItemId)) {
                                    CoreProductDetails coreProductDetails = new CoreProductDetails();
                                    coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                                    showAbleInactiveTwelve.put(id, coreProductDetails);

                                    break;
                                }

                                String serialisedPriceDetails = AppPreferences.getInstance().getInactiveTwelveMonthlyPriceDetails();
                                if (serialisedPriceDetails == null || serialisedPriceDetails.isEmpty()) {
                                    CoreProductDetails coreProductDetails = new CoreProductDetails();
                                    coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                                    showAbleInactiveTwelve.put(id, coreProductDetails);

                                    break;
                                }

                                getPriceMap().putAll(
                                        getGson().fromJson(
                                                serialisedPriceDetails,
                                                getPriceMapType()
                                        )
                                );

                                if (priceMap == null || (priceMap.size() <= 0 || !priceMap.containsKey(id))) {
                                    CoreProductDetails coreProductDetails = new CoreProductDetails();
                                    coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                                    showAbleInactiveTwelve.put(id, coreProductDetails);

                                    break;
                                }

                                storedDetails = priceMap.get(id);
                                SkuPriceInfo priceInfoFromSku = ErrorHandler.getPriceInfo(storedDetails);
                                if (priceInfoFromSku == null || priceInfoFromSku.getPriceAmountMicros() >= expectedValue) {
                                    CoreProductDetails coreProductDetails = new CoreProductDetails();
                                    coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                                    showAbleInactiveTwelve.put(id, coreProductDetails);

                                    break;
                                }
                            } catch (Throwable th) {
                                logSkuDetailsCrash(productId, th);
                                break;
                            }

                            // The stored lower price is kept
                            try {
                                showAbleInactiveTwelve.put(id, storedDetails);
                            } catch (Throwable th) {
                                logSkuDetailsCrash(productId, th);
                            }
                            productDetails = inAppProductDetails;

                            break;
                        }
                    }
                    showAbleInactiveTwelve.size();
                }
                // Yearly details
                else if (twelveMonthPurchaseId.equals(productId)) {
                    // Reached only for IDs that no inactive list contains. It uses the same rule
                    // against the stored twelve-month details.
                    ProductDetails.PricingPhase pricingPhase = ErrorHandler.getPricingPhase(inAppProductDetails);
                    if (pricingPhase != null) {
                        expectedValue = pricingPhase.getPriceAmountMicros();
                    }

                    try {
                        if (purchasedItemId.isEmpty() || !twelveMonthPurchaseId.equals(purchasedItemId)) {
                            CoreProductDetails coreProductDetails = new CoreProductDetails();
                            coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                            AppPreferences.getInstance().setActiveTwelveMonthlyPriceDetails(getGson().toJson(coreProductDetails, CoreProductDetails.class));
                            continue;
                        }

                        SkuPriceInfo priceInfo1 = ErrorHandler.getPriceInfo(getGson().fromJson(AppPreferences.getInstance().getActiveTwelveMonthlyPriceDetails(), CoreProductDetails.class));

                        if (priceInfo1 == null || priceInfo1.getPriceAmountMicros() >= expectedValue) {
                            CoreProductDetails coreProductDetails = new CoreProductDetails();
                            coreProductDetails.setAllValuesForSubs(inAppProductDetails);

                            AppPreferences.getInstance().setActiveTwelveMonthlyPriceDetails(getGson().toJson(coreProductDetails, CoreProductDetails.class));
                            continue;
                        }
                    } catch (Throwable th) {
                        logSkuDetailsCrash(productId, th);
                        continue;
                    }

                    // The stored lower price is kept
                    productDetails = inAppProductDetails;
                }
            }

            // Each non-empty inactive map overwrites its stored JSON in one write. An empty map
            // leaves the stored one untouched.
            if (hasInactiveWeekly() && showAbleInactiveWeekly.size() > 0) {
                String log = showAbleInactiveWeekly.toString();

                String serializedPriceDetails = getGson().toJson(showAbleInactiveWeekly);
                AppPreferences.getInstance().setInactiveWeeklyPriceDetails(serializedPriceDetails);
            }

            if (hasInactiveMonthly() && showAbleInactiveMonthly.size() > 0) {
                String log = showAbleInactiveMonthly.toString();

                String serializedPriceDetails = getGson().toJson(showAbleInactiveMonthly);
                AppPreferences.getInstance().setInactiveMonthlyPriceDetails(serializedPriceDetails);
            }

            if (hasInactiveSix() && showAbleInactiveSix.size() > 0) {
                String log = showAbleInactiveSix.toString();

                String serializedPriceDetails = getGson().toJson(showAbleInactiveSix);
                AppPreferences.getInstance().setInactiveSixMonthlyPriceDetails(serializedPriceDetails);
            }

            if (hasInactiveTwelve() && showAbleInactiveTwelve.size() > 0) {
                String log = showAbleInactiveTwelve.toString();

                String serializedPriceDetails = getGson().toJson(showAbleInactiveTwelve);
                AppPreferences.getInstance().setInactiveTwelveMonthlyPriceDetails(serializedPriceDetails);
            }

            // With no kept lower price, the purchase query runs next. Otherwise BillingManager is
            // told on the UI thread that the details were updated, provided this activity is still
            // alive; if it is not, neither call is made.
            if (productDetails == null) {
                BillingManager.getInstance().queryPurchases(false, syncReason);
            } else {

                if (!ActivityUtils.isContextAlive(this)) {
                    return;
                }
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                BillingManager.getInstance().onProductDetailsUpdated(syncReason);
                            }
                        }
                );

            }

        }
    }

    @Override
    public void onPurchaseFlowLaunchingFailed(String str, SyncTrigger syncReason) {

    }

    /**
     * onQueryPurchasesFailed
     *
     * @param responseCode - int
     * @param str          - String
     * @param querytype    - int
     * @param syncReason   - SyncReason
     * @return void
     * @description
     * Log the error to Firebase
     * Response code 3: for pro users, revoke access when the stored subscription has expired
     * Response code 7: grant pro access
     * Response codes -2, -1, 2, 4, 8, 12: show the error message
     */
    @Override
    public void onQueryPurchasesFailed(
            int responseCode,
            String str,
            int querytype,
            SyncTrigger syncReason
    ) {
        // Labels for the crash report: querytype 0 covers connection or purchase-flow failures,
        // and 1 a failed purchase query. Any other value leaves all three strings empty.
        String keyName = "", methodName = "", msg = "";
        if (querytype == 0) {
            keyName = "establishConnection ";
            methodName = "onPurchasesUpdated()";
            msg = "Error occurred while BillingClient establish OR Purchase flow lunch failed.";
        } else if (querytype == 1) {
            keyName = "queryPurchasesAsync ";
            methodName = "onQueryPurchasesResponse()";
            msg = "Error occurred while QueryPurchase failed.";
        }
        String errorMessage = ActivityUtils.buildErrorMessage(
                "InAppBilling",
                keyName,
                methodName,
                msg,
                responseCode,
                this.appName,
                str
        );
        // Log error to Firebase
        if (FirebaseCrashlytics.getInstance() != null) {
            // The report always goes to Crashlytics before any handling specific to the response
            // code.
            StringUtils.logToCrashlytics(errorMessage, FirebaseCrashlytics.getInstance());
        }

        // Check the response code
        switch (responseCode) {
            // These codes only show the message text passed in. An empty text or a dead activity
            // shows nothing, and purchase state is left unchanged.
            case -2:
            case -1:
            case 2:
            case 4:
            case 8:
            case 12: {
                showMessage(str, errorTitle);
                break;
            }
            case 3: {

                // Code 3 changes state only for users currently flagged ad-free. A missing stored
                // purchase revokes pro at once; otherwise the owned product's period decides.
                if (AppPreferences.getInstance().isAdFree()) {

                    if ((AppPreferences.getInstance().getPurchasedDetail() == null || AppPreferences.getInstance().getPurchasedDetail().isEmpty())) {
                        clearPurchaseState();
                    } else {
                        // A stored string that fails to decode leaves purchase null, and pro is
                        // then revoked below.
                        Purchase purchase = null;
                        try {
                            purchase = (Purchase) getGson().fromJson(
                                    AppPreferences.getInstance().getPurchasedDetail(),
                                    Purchase.class
                            );
                        } catch (JsonSyntaxException jsonSyntaxException) {
                            jsonSyntaxException.printStackTrace();
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }


                        String purchasedItemId = "";
                        if (purchase != null) {
                            List<String> productIds = purchase.getProducts();

                            if (productIds.size() > 0) {
                                for (String id : productIds) {
                                    if (id != null && id.length() > 0) {
                                        purchasedItemId = id;
                                        break;
                                    }
                                }
                            }
                        }

                        // A stored purchase without a product ID or without a purchase time is
                        // treated as expired and revokes pro.
                        long purchaseTime = 0;
                        if (purchase != null && purchase.getPurchaseTime() != 0) {
                            purchaseTime = purchase.getPurchaseTime();
                        }
                        if (purchasedItemId.isEmpty() || purchaseTime == 0) {
                            clearPurchaseState();
                        } else {
                            // Each known subscription is checked with isSubscriptionActive, and
                            // pro is revoked once its period has passed. Example: a weekly
                            // purchase ten days old ended three days ago, so pro is cleared. IDs
                            // matching none of these branches, the ad-free ID among them, leave
                            // pro state as it is.
                            if (monthlyPurchaseId.equals(purchasedItemId)) {
                                // Check subscription expiry date
                                Boolean isActive = isSubscriptionActive(
                                        purchase.getPurchaseTime(),
                                        monthlyPurchaseId
                                );
                                // This item is expired, clear the purchase state
                                if (!isActive) {
                                    clearPurchaseState();
                                }
                            }
                            else if (sixMonthPurchaseId.equals(purchasedItemId)) {
                                Boolean isActive = isSubscriptionActive(
                                        purchase.getPurchaseTime(),
                                        sixMonthPurchaseId
                                );
                                if (!isActive) {
                                    clearPurchaseState();
                                }
                            }
                            else if (twelveMonthPurchaseId.equals(purchasedItemId)) {
                                Boolean isActive = isSubscriptionActive(
                                        purchase.getPurchaseTime(),
                                        twelveMonthPurchaseId
                                );
                                if (!isActive) {
                                    clearPurchaseState();
                                }
                            }
                            else if (weeklyPurchaseId.equals(purchasedItemId)) {
                                Boolean isActive = isSubscriptionActive(
                                        purchase.getPurchaseTime(),
                                        weeklyPurchaseId
                                );
                                if (!isActive) {
                                    clearPurchaseState();
                                }
                            }
                            else if (isInactiveTwelve(purchasedItemId)) {
                                for (String inactiveId : inactiveTwelveIds) {
                                    if (inactiveId.equals(purchasedItemId)) {
                                        Boolean isActive = isSubscriptionActive(
                                                purchase.getPurchaseTime(),
                                                inactiveId
                                        );
                                        if (!isActive) {
                                            clearPurchaseState();
                                        }
                                        break;
                                    }
                                }
                            }
                            else if (isInactiveSix(purchasedItemId)) {
                                for (String inactiveId : inactiveSixIds) {
                                    if (inactiveId.equals(purchasedItemId)) {
                                        Boolean isActive = isSubscriptionActive(
                                                purchase.getPurchaseTime(),
                                                inactiveId
                                        );
                                        if (!isActive) {
                                            clearPurchaseState();
                                        }
                                        break;
                                    }
                                }
                            }
                            else if (isInactiveMonthly(purchasedItemId)) {
                                for (String inactiveId : inactiveMonthlyIds) {
                                    if (inactiveId.equals(purchasedItemId)) {
                                        Boolean isActive = isSubscriptionActive(
                                                purchase.getPurchaseTime(),
                                                inactiveId
                                        );
                                        if (!isActive) {
                                            clearPurchaseState();
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                break;
            }
            // Code 7 grants pro. grantProAccess and grantProAccessFallback set the same flags, so
            // the chosen purchase type changes only which of the two methods runs.
            case 7: {
                if (selectedPurchaseType.equals(inAppType)) {
                    grantProAccess();
                } else {
                    grantProAccessFallback();
                }
                break;
            }
        }
    }

    /**
     * onQueryPurchasesResponse
     *
     * @param list         - List<Purchase>
     * @param syncReason - SyncReason
     * @return void
     * @description
     * For each purchased purchase, store it and grant pro access for known product IDs
     * Hand a pending purchase to the BillingManager
     * Clear the purchase state when no purchased purchase exists
     * Once per activity, request the in-app messages of the billing client
     */
    @Override
    public void onQueryPurchasesResponse(final List<Purchase> list, final SyncTrigger syncReason) {
        // Nothing happens when this activity is not alive, including any change to purchase state.
        // Otherwise all the work runs on the UI thread.
        if (ActivityUtils.isContextAlive(this)) {
            runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {

                            if (list != null && list.size() > 0) {
                                int totalCount = list.size();

                                Purchase pendingPurchase = null;
                                boolean didGoForPendingTask = false;
                                boolean isPurchasedFound = false;

                                // Every non-empty product ID of each purchased entry is matched
                                // against the known IDs. The ad-free ID is handled as a lifetime
                                // purchase and the subscriptions as non-lifetime. With several
                                // matching entries, the purchase stored last is the one that
                                // remains.
                                for (int i = 0; i < list.size(); i++) {
                                    Purchase purchase = list.get(i);

                                    if (purchase == null) {
                                        continue;
                                    }

                                    int state = purchase.getPurchaseState();
                                    if (state == Purchase.PurchaseState.PURCHASED) {

                                        List<String> productIds = purchase.getProducts();
                                        if (productIds.size() > 0) {
                                            String log = productIds.toString();
                                            String productId;

                                            for (int j = 0; j < productIds.size(); j++) {
                                                productId = productIds.get(j);
                                                if (productId == null || productId.isEmpty()) {
                                                    continue;
                                                }

                                                // Check for the life time application
                                                if (adFreePurchaseId.equals(productId)) {
                                                    handlePurchase2(purchase, true);
                                                } else if (monthlyPurchaseId.equals(productId)) {
                                                    handlePurchase2(purchase, false);
                                                }
                                                else if (sixMonthPurchaseId.equals(productId)) {
                                                    handlePurchase2(purchase, false);
                                                }
                                                else if (twelveMonthPurchaseId.equals(productId)) {
                                                    handlePurchase2(purchase, false);
                                                }
                                                else if (weeklyPurchaseId.equals(productId)) {
                                                    handlePurchase2(purchase, false);
                                                }
                                                else if (isInactiveTwelve(productId)) {
                                                    for (String inactiveId : inactiveTwelveIds) {
                                                        if (inactiveId.equals(productId)) {
                                                            handlePurchase2(purchase, false);
                                                            break;
                                                        }
                                                    }
                                                }
                                                else if (isInactiveSix(productId)) {
                                                    for (String inactiveId : inactiveSixIds) {
                                                        if (inactiveId.equals(productId)) {
                                                            handlePurchase2(purchase, false);
                                                            break;
                                                        }
                                                    }
                                                }
                                                else if (isInactiveMonthly(productId)) {
                                                    for (String inactiveId : inactiveMonthlyIds) {
                                                        if (inactiveId.equals(productId)) {
                                                            handlePurchase2(purchase, false);
                                                            break;
                                                        }
                                                    }
                                                }
                                                else if (isInactiveWeekly(productId)) {
                                                    for (String inactiveId : inactiveWeeklyIds) {
                                                        if (inactiveId.equals(productId)) {
                                                            handlePurchase2(purchase, false);
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Any purchased entry counts as found, even if none of its
                                        // IDs match a configured product. Such an entry neither
                                        // grants nor clears pro.
                                        isPurchasedFound = true;

                                    } else if (state == Purchase.PurchaseState.PENDING) {
                                        // Only the last pending entry is kept, and it is passed to
                                        // BillingManager once after the loop.
                                        pendingPurchase = purchase;
                                        didGoForPendingTask = true;
                                    } else {
                                        int log1 = purchase.getPurchaseState();
                                    }
                                }

                                if (didGoForPendingTask && pendingPurchase != null) {
                                    BillingManager.getInstance().handlePendingPurchase(pendingPurchase);
                                }

                                if (!isPurchasedFound) {
                                    clearPurchaseState();
                                }
                            } else {
                                // A null or empty list means nothing is owned, so pro is revoked.
                                clearPurchaseState();
                            }

                            // In-app messages are requested once per activity instance, after the
                            // first purchase result. If the client is not ready, a reconnect is
                            // requested instead; otherwise the request is sent only while
                            // BillingManager's activity is alive.
                            if (!purchaseQueryDone) {
                                purchaseQueryDone = true;

                                BillingManager billingManager = BillingManager.getInstance();
                                billingManager.inAppMessagesRequested = true;

                                if (!billingManager.isReady()) {
                                    billingManager.retryConnection(true, BillingRequestType.NONE, syncReason);
                                } else if (BillingManager.isActivityAlive(billingManager.activity)) {
                                    HashSet<Integer> messageCategories = new HashSet<>();
                                    messageCategories.add(2);

                                    ArrayList<Integer> categoryIds = new ArrayList<>(Collections.unmodifiableList(new ArrayList<>(messageCategories)));

                                    BillingClientBase billingClient = billingManager.billingClient;
                                    Activity activity = billingManager.activity;
                                    SubscriptionCallback subscriptionCallback = new SubscriptionCallback(billingManager);

                                    // The client must be a BillingClientImpl; a client of another
                                    // type makes this cast throw ClassCastException inside the
                                    // UI-thread runnable.
                                    BillingClientImpl billingClientImpl = ((BillingClientImpl) billingClient);
                                    BillingResult errorInfo;
                                    if (!billingClientImpl.isReady()) {
                                        zzb.zzj("BillingClient", "Service disconnected.");
                                        errorInfo = BillingEvents.SERVICE_DISCONNECTED;
                                    } else if (!billingClientImpl.inAppMessagingSupported) {
                                        zzb.zzj("BillingClient", "Current client doesn't support showing in-app messages.");
                                        errorInfo = BillingEvents.FEATURE_NOT_SUPPORTED;
                                    } else {

                                        // The content view's window token and on-screen bounds are
                                        // packed into the request bundle. The view must be
                                        // attached to a window, or getWindowToken returns null.
                                        View decorView = activity.findViewById(android.R.id.content);
                                        IBinder windowToken = decorView.getWindowToken();

                                        Rect activityBounds = new Rect();
                                        decorView.getGlobalVisibleRect(activityBounds);

                                        Bundle bundle = new Bundle();
                                        BundleUtils.putBinder(bundle, "KEY_WINDOW_TOKEN", windowToken);
                                        bundle.putInt("KEY_DIMEN_LEFT", activityBounds.left);
                                        bundle.putInt("KEY_DIMEN_TOP", activityBounds.top);
                                        bundle.putInt("KEY_DIMEN_RIGHT", activityBounds.right);
                                        bundle.putInt("KEY_DIMEN_BOTTOM", activityBounds.bottom);

                                        bundle.putString("playBillingLibraryVersion", billingClientImpl.libraryVersion);

                                        bundle.putIntegerArrayList("KEY_CATEGORY_IDS", categoryIds);

                                        BillingCallbackWrapper resultReceiver = new BillingCallbackWrapper(billingClientImpl.handler, subscriptionCallback);

                                        // Sent asynchronously on the client's handler with a 5000
                                        // ms timeout. The result is delivered through
                                        // BillingCallbackWrapper to SubscriptionCallback.
                                        billingClientImpl.executeAsync(new SendTask(billingClientImpl, bundle, activity, resultReceiver), 5000L, null, billingClientImpl.handler);

                                        errorInfo = BillingEvents.OK;
                                    }
                                }

                            }
                        }
                    }
            );
        }
    }

    /**
     * onBackPressed
     *
     * @param
     * @return void
     * @description
     * Exit the app on a second press
     * On every third press show the rating dialog
     */
    @Override
    public void onBackPressed() {
        // Second press within the 2000 ms window: normal back handling runs, and System.exit(0)
        // then ends the whole process.
        if (exitPending) {
            super.onBackPressed();
            System.exit(0);
        } else {

            // The counter is read before it is incremented, so the rating dialog shows when the
            // stored value is 0, 3, 6 and so on. Example: stored 0 shows the dialog and stores 1;
            // stored 1 shows the exit toast and stores 2; a further press within 2000 ms exits.
            int feedbackCounter = AppPreferences.getInstance().prefs.getInt("feedback_counter_home", 0);
            // Increment counter by 1
            AppPreferences preferences = AppPreferences.getInstance();
            preferences.editor.putInt("feedback_counter_home", feedbackCounter + 1);
            preferences.editor.commit();

            if ((feedbackCounter % 3) == 0 && !AppPreferences.getInstance().isRated() && !AppConstants2.isRatingDisabled) {
                if (!AppPreferences.getInstance().isRated() && !AppConstants2.isRatingDisabled) {
                    // The dialog branch does not set exitPending, so the next press still has to
                    // pass through the toast step before the app can exit.
                    try {
                        // Check if context is alive before showing a dialog
                        if (ActivityUtils.isContextAlive(this)) {
                            // One-element array shared by the not-now and feedback listeners, so
                            // both see the same rating value.
                            float[] rating = {0.0F};
                            // Build a rating dialog
                            RatingDialog.Builder ratingDialogBuilder = new RatingDialog.Builder(this);
                            ratingDialogBuilder.header = ResourceCompat.DrawableHelper.getDrawable(this, R.drawable.app_logo_five_star_rateus);
                            ratingDialogBuilder.threshold = 4.0F;
                            ratingDialogBuilder.title = getString(R.string.rating_dialog_experience);
                            // Colors are passed as resource IDs, not as resolved color values.
                            ratingDialogBuilder.titleTextColor = R.color.black;
                            ratingDialogBuilder.cancelButtonText = getString(R.string.rating_dialog_not_now);
                            ratingDialogBuilder.noteButtonText = getString(R.string.rating_dialog_never);
                            ratingDialogBuilder.positiveButtonTextColor = R.color.colorPrimary;
                            ratingDialogBuilder.negativeButtonTextColor = R.color.grey_500;
                            ratingDialogBuilder.noteDescriptionTextColor = R.color.black;
                            ratingDialogBuilder.feedbackTextHint = getString(R.string.rating_dialog_feedback_title);
                            ratingDialogBuilder.hint = getString(R.string.rating_dialog_hint_text);
                            ratingDialogBuilder.submitButtonText = getString(R.string.rating_dialog_submit);
                            ratingDialogBuilder.closeButtonText = getString(R.string.rating_dialog_cancel);
                            ratingDialogBuilder.ratingBarColor = R.color.colorPrimary;
                            ratingDialogBuilder.feedbackEmail = Boolean.TRUE;
                            // The store link is built from this app's own package name.
                            ratingDialogBuilder.playStoreUrl = "http://play.google.com/store/apps/details?id=" + getPackageName();
                            ratingDialogBuilder.onRatingDialogListener = new RateAppListener(this);
                            ratingDialogBuilder.cancelButtonDismissListener = new BusinessCardDismissListener(this);
                            ratingDialogBuilder.notNowClickListener = new NotNowListener(this, rating);
                            ratingDialogBuilder.feedbackClickListener = new FeedbackListener(this, rating);

                            // Create and show the dialog
                            ratingDialogBuilder.build().show();
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            } else {
                // Press again to exit
                exitPending = true;
                // The toast shows only while the activity is alive, but exitPending is set and its
                // reset is scheduled either way.
                int durationToast = Toast.LENGTH_SHORT;
                if (ActivityUtils.isContextAlive(this)) {
                    Toast.makeText(
                            this,
                            getString(R.string.exit_app_msg),
                            durationToast
                    ).show();
                }
                // Clears the flag after 2000 ms on the current thread's looper; the activity stays
                // referenced until the runnable has run.
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                exitPending = false;
                            }
                        }, 2000L
                );
            }
        }
    }

    /**
     * onClick
     *
     * @param v
     * @return void
     * @description
     * Open the pro, setting or search screen
     */
    @Override
    public void onClick(View v) {
        // Each button opens BaseFragmentActivity with an EXTRA_FRAGMENT_SIGNUP value that selects
        // the screen: 4 for pro, 1 for settings, 19 for search. The settings case starts the
        // activity without the alive check the other two make.
        switch (v.getId()) {
            case R.id.btnPro: {

                if (ActivityUtils.isContextAlive(this)) {
                    Intent proIntent = new Intent(NEWBusinessCardMainActivity.this, BaseFragmentActivity.class);
                    proIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                    startActivity(proIntent);
                }
                break;
            }
            case R.id.btnSetting: {
                Intent intent = new Intent(NEWBusinessCardMainActivity.this, BaseFragmentActivity.class);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
                startActivity(intent);
                break;
            }
            case R.id.btnSearch: {
                if (ActivityUtils.isContextAlive(this)) {
                    Intent searchIntent = new Intent(NEWBusinessCardMainActivity.this, BaseFragmentActivity.class);
                    searchIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", 19);
                    startActivity(searchIntent);
                }
                break;
            }

        }
    }

    /**
     * onActivityResult
     *
     * @param requestCode - int
     * @param resultCode  - int
     * @param data        - Intent
     * @return void
     * @description
     * Finish the activity when an immediate in-app update was cancelled
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppUpdateManager2 appUpdateManager = AppUpdateManager2.getInstance();
        // Only a cancelled result for the update request code is handled. A cancelled immediate
        // update finishes the activity, and a cancelled flexible update leaves it open. The
        // listener is cast without a check, so it must be this activity type.
        if (requestCode == AppUpdateManager2.requestCode && resultCode == RESULT_CANCELED) {
            // Immediate update cancelled
            if (appUpdateManager.updateType == 1) {
                AppUpdateManager2.UpdateListener listener = appUpdateManager.listener;
                if (listener != null) {
                    ((NEWBusinessCardMainActivity) listener).finish();
                }
            }
            // Flexible update cancelled
            if (appUpdateManager.updateType == 0) {
                AppUpdateManager2.UpdateListener listener = appUpdateManager.listener;
                if (listener != null) {
                    NEWBusinessCardMainActivity activity = (NEWBusinessCardMainActivity) listener;
                }
            }
        }
    }

    /**
     * openSelectedTab
     *
     * @param
     * @return void
     * @description
     * Open the edit screen for the design or sample selected in the current tab
     */
    public final void openSelectedTab() {

        // The selected bottom item decides which fragment type currentFragment is cast to, so the
        // primary page must match the selected tab. The other tabs do nothing.
        if (bottomNavigation != null) {
            int position = this.bottomNavigation.getSelectedItemId();
            switch (bottomNavigation.getSelectedItemId()) {
                case R.id.navigation_my_design: {
                    // currentFragment is a MyDraftFragment here only when page 4 is primary; any
                    // other primary fragment makes this cast throw ClassCastException.
                    MyDraftFragment myDesignFragment = (MyDraftFragment) pagerAdapter.currentFragment;
                    if (myDesignFragment != null) {
                        SlideShowJson designData = myDesignFragment.selectedJson;
                        // Without a selected draft, nothing opens.
                        if (designData != null) {
                            designData.toStringForDisplay();
                            int designType = 1;
                            String designDetail = myDesignFragment.getGson().toJson(myDesignFragment.selectedJson, SlideShowJson.class);
                            // A missing re-edit ID is passed on as -1.
                            int jsonId = myDesignFragment.selectedJson.getReEdit_Id() != null ? myDesignFragment.selectedJson.getReEdit_Id() : -1;
                            // The first image's sample path is passed on, so the draft must have
                            // at least one image in its sequence.
                            String imgPath = myDesignFragment.selectedJson.getImageSequence().get(0).getSampleImg();
                            float zipFileSampleCanvasWidth = myDesignFragment.selectedJson.getWidth();
                            float zipFileSampleCanvasHeight = myDesignFragment.selectedJson.getHeight();
                            myDesignFragment.startEditActivity(
                                    designDetail,
                                    jsonId,
                                    imgPath,
                                    zipFileSampleCanvasWidth,
                                    zipFileSampleCanvasHeight
                            );
                        }
                    }
                    break;
                }
                case R.id.navigation_templates: {
                    CategoryFragment2 samplesFragment = (CategoryFragment2) this.pagerAdapter.currentFragment;
                    if (samplesFragment != null) {

                        SampleJson sampleJson = samplesFragment.selectedTemplate;
                        if (sampleJson != null) {
                            String log = "[gotoEditScreen]sampleJson: " + samplesFragment.selectedTemplate.getIsOffline();
                            // Example: an offline template (getIsOffline 1) opens screen 1 with
                            // its serialized JSON as the source, JSON ID 0 and type 1. Any other
                            // value opens screen 0 with the template's JSON ID, an empty source
                            // and the free flag as the type.
                            if (samplesFragment.selectedTemplate.getIsOffline() == 1) {
                                int selectedEditScreen = 1;
                                int sample_json_id = 0;
                                String sampleImgSrc = new Gson().toJson(samplesFragment.selectedTemplate, SampleJson.class);
                                String thumbImgName = samplesFragment.selectedTemplate.getSampleImage();
                                int zipFileSampleCanvasWidth = samplesFragment.selectedTemplate.getWidth();
                                int zipFileSampleCanvasHeight = samplesFragment.selectedTemplate.getHeight();
                                String srcVideoOfflineTemp = samplesFragment.selectedTemplate.getVideoFile();
                                String srcZipFile = samplesFragment.selectedTemplate.getZipFile();
                                int sampleType = 1;
                                samplesFragment.gotoEditScreen(
                                        selectedEditScreen,
                                        sample_json_id,
                                        sampleImgSrc,
                                        thumbImgName,
                                        zipFileSampleCanvasWidth,
                                        zipFileSampleCanvasHeight,
                                        srcVideoOfflineTemp, srcZipFile,
                                        sampleType
                                );
                            } else {
                                int selectedEditScreen = 0;
                                int sample_json_id = samplesFragment.selectedTemplate.getJsonId();
                                String sampleImgSrc = "";
                                String thumbImgName = samplesFragment.selectedTemplate.getSampleImage();
                                int zipFileSampleCanvasWidth = samplesFragment.selectedTemplate.getWidth();
                                int zipFileSampleCanvasHeight = samplesFragment.selectedTemplate.getHeight();
                                String srcVideoOfflineTemp = samplesFragment.selectedTemplate.getVideoFile();
                                String srcZipFile = samplesFragment.selectedTemplate.getZipFile();
                                int sampleType = samplesFragment.selectedTemplate.getIsFree();
                                samplesFragment.gotoEditScreen(
                                        selectedEditScreen,
                                        sample_json_id,
                                        sampleImgSrc,
                                        thumbImgName,
                                        zipFileSampleCanvasWidth,
                                        zipFileSampleCanvasHeight,
                                        srcVideoOfflineTemp, srcZipFile,
                                        sampleType
                                );
                            }
                        }
                    }

                    break;
                }
            }
        }
    }

    /**
     * logSkuDetailsCrash
     *
     * @param str          - String
     * @param th           - Throwable
     * @description
     * Log Error to Firebase together with the stored price details of the product
     */
    public final void logSkuDetailsCrash(final String str, final Throwable th) {
        // The report combines the exception message with the stored price JSON of the product that
        // failed, so Crashlytics receives the stored data that was being read.
        String primaryPart = StringUtils.newStringBuilder("Query Inventory getting a crash while parsing Json from session.\n --Crash Report: ").append(th.getMessage()).toString();
        String secondaryPart = "Price Details of";

        // Active IDs are checked before inactive ones. An ID found in no list keeps the bare
        // "Price Details of" text.
        if (weeklyPurchaseId.equals(str)) {
            secondaryPart = "Price Details of".concat(" WEEK : ").concat(AppPreferences.getInstance().getActiveWeeklyPriceDetails());
        } else if (monthlyPurchaseId.equals(str)) {
            secondaryPart = "Price Details of".concat(" MONTH : ").concat(AppPreferences.getInstance().getActiveMonthlyPriceDetails());
        } else if (sixMonthPurchaseId.equals(str)) {
            secondaryPart = "Price Details of".concat(" SIX_MONTH : ").concat(AppPreferences.getInstance().getActiveSixMonthlyPriceDetails());
        } else if (twelveMonthPurchaseId.equals(str)) {
            secondaryPart = "Price Details of".concat(" TWELVE_MONTH : ").concat(AppPreferences.getInstance().getActiveTwelveMonthlyPriceDetails());
        } else if (isInactiveWeekly(str)) {
            String id = null;
            for (String inactiveId : inactiveWeeklyIds) {
                if (inactiveId.equals(str)) {
                    id = inactiveId;
                    break;
                }
            }
            if (id != null) {
                // Decoding goes through getPriceMap, which clears the shared map the caller was
                // using. Each caller breaks or continues right after this method returns, so it
                // does not read that map again.
                getPriceMap().putAll(
                        getGson().fromJson(
                                AppPreferences.getInstance().getInactiveWeeklyPriceDetails(),
                                getPriceMapType()
                        )
                );
                if (priceMap != null && priceMap.size() > 0 && priceMap.containsKey(id)) {
                    CoreProductDetails skuDetails = priceMap.get(id);

                    secondaryPart = "Price Details of".concat(" INACTIVE_WEEK : ").concat(
                            getGson().toJson(skuDetails)
                    );
                }
            }
        } else if (isInactiveMonthly(str)) {
            String id = null;
            for (String inactiveId : inactiveMonthlyIds) {
                if (inactiveId.equals(str)) {
                    id = inactiveId;
                    break;
                }
            }
            if (id != null) {
                getPriceMap().putAll(
                        getGson().fromJson(
                                AppPreferences.getInstance().getInactiveMonthlyPriceDetails(),
                                getPriceMapType()
                        )
                );
                if (priceMap != null && priceMap.size() > 0 && priceMap.containsKey(id)) {
                    CoreProductDetails skuDetails = priceMap.get(id);

                    secondaryPart = "Price Details of".concat(" INACTIVE_MONTH_1 : ").concat(
                            getGson().toJson(skuDetails)
                    );
                }
            }
        } else if (isInactiveSix(str)) {
            String id = null;
            for (String inactiveId : inactiveSixIds) {
                if (inactiveId.equals(str)) {
                    id = inactiveId;
                    break;
                }
            }
            if (id != null) {
                getPriceMap().putAll(
                        getGson().fromJson(
                                AppPreferences.getInstance().getInactiveSixMonthlyPriceDetails(),
                                getPriceMapType()
                        )
                );
                if (priceMap != null && priceMap.size() > 0 && priceMap.containsKey(id)) {
                    CoreProductDetails skuDetails = priceMap.get(id);

                    secondaryPart = "Price Details of".concat(" INACTIVE_MONTH_6 : ").concat(
                            getGson().toJson(skuDetails)
                    );
                }
            }
        } else if (isInactiveTwelve(str)) {
            String id = null;
            for (String inactiveId : inactiveTwelveIds) {
                if (inactiveId.equals(str)) {
                    id = inactiveId;
                    break;
                }
            }
            if (id != null) {
                getPriceMap().putAll(
                        getGson().fromJson(
                                AppPreferences.getInstance().getInactiveTwelveMonthlyPriceDetails(),
                                getPriceMapType()
                        )
                );
                if (priceMap != null && priceMap.size() > 0 && priceMap.containsKey(id)) {
                    CoreProductDetails skuDetails = priceMap.get(id);

                    secondaryPart = "Price Details of".concat(" INACTIVE_MONTH_12 : ").concat(
                            getGson().toJson(skuDetails)
                    );
                }
            }
        }

        // Logged with response code -1 under the Query Inventory label.
        String errorMessage = ActivityUtils.buildErrorMessage(
                "InAppBilling",
                "Query Inventory",
                "onSkuDetailsResponse()",
                primaryPart,
                -1,
                this.appName,
                secondaryPart
        );

        if (FirebaseCrashlytics.getInstance() != null) {
            StringUtils.logToCrashlytics(errorMessage, FirebaseCrashlytics.getInstance());
        }
    }

    /**
     * clearPurchaseState
     *
     * @param
     * @return void
     * @description
     * Clear the stored purchase
     * Revoke Pro Access
     */
    public final void clearPurchaseState() {

        // Revokes pro everywhere at once. The stored purchase string is emptied and committed
        // synchronously, then the ad-free flags and purchase flags across six singletons are set
        // to false. A purchase flag kept anywhere else would not be reset by this method.
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.editor.putString("purchased_detail", "");
        preferences.editor.commit();
        // Set user ad free to false
        AppPreferences.getInstance().setAdFree(false);
        ResourceManager.getInstance().isPurchased = false;
        AppConfig.getInstance().isPurchased = false;
        AdsManager.getInstance().setAdFree(false);
        PremiumState.getInstance().isPurchased = false;
        AppPreferences2.getInstance().isPurchased = false;
    }

    /**
     * Sets to true the same six flags that clearPurchaseState clears. It does not store a purchase
     * itself.
     */
    public final void grantProAccess() {
        // Set Ad Free to true
        AppPreferences.getInstance().setAdFree(true);
        ResourceManager.getInstance().isPurchased = true;
        AppConfig.getInstance().isPurchased = true;
        AdsManager.getInstance().setAdFree(true);
        PremiumState.getInstance().isPurchased = true;
        AppPreferences2.getInstance().isPurchased = true;
    }

    /**
     * Same effects as grantProAccess; callers choose one or the other by lifetime versus
     * subscription purchase.
     */
    public final void grantProAccessFallback() {
        // Set Ad Free to true
        AppPreferences.getInstance().setAdFree(true);
        ResourceManager.getInstance().isPurchased = true;
        AppConfig.getInstance().isPurchased = true;
        AdsManager.getInstance().setAdFree(true);
        PremiumState.getInstance().isPurchased = true;
        AppPreferences2.getInstance().isPurchased = true;
    }

    /**
     * Stores the whole Purchase as Gson JSON, which onProductDetailsResponse and
     * onQueryPurchasesFailed later decode to find the owned product and its purchase time. It then
     * grants pro; the flag only chooses between the two grant methods.
     */
    public final void handlePurchase2(final Purchase purchase, boolean isLifetimePurchase) {

        final String purchaseData = purchase.a;

        if (purchaseData != null) {
            purchaseData.isEmpty();
        }

        // Store the current purchase
        AppPreferences.getInstance().setPurchasedDetail(getGson().toJson(purchase, Purchase.class));

        if (isLifetimePurchase) {
            grantProAccess();
        } else {
            grantProAccessFallback();
        }
    }

    /**
     * Does nothing, without any message, when the activity is gone or when the message or title is
     * null or empty.
     */
    public final void showMessage(String message, String title) {
        if (ActivityUtils.isContextAlive(this) && message != null && !message.isEmpty() && title != null && !title.isEmpty()) {
            ActivityUtils.showAlertDialog(this, message, title);
        }
    }

    /**
     * Linear scan of the weekly list. It returns false for an empty list or an ID that is not
     * present, and a null argument never matches.
     */
    public final boolean isInactiveWeekly(String str) {
        if (this.inactiveWeeklyIds == null || this.inactiveWeeklyIds.size() == 0) {
            return false;
        }

        boolean found = false;
        for (String id : this.inactiveWeeklyIds) {

            if (id.equals(str)) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Same scan over the inactive monthly list.
     */
    public final boolean isInactiveMonthly(String str) {
        if (this.inactiveMonthlyIds == null || this.inactiveMonthlyIds.size() == 0) {
            return false;
        }

        boolean found = false;
        for (String id : this.inactiveMonthlyIds) {

            if (id.equals(str)) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Same scan over the inactive six-month list.
     */
    public final boolean isInactiveSix(String str) {
        if (this.inactiveSixIds == null || this.inactiveSixIds.size() == 0) {
            return false;
        }

        boolean found = false;
        for (String id : this.inactiveSixIds) {

            if (id.equals(str)) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Same scan over the inactive twelve-month list.
     */
    public final boolean isInactiveTwelve(String str) {
        if (this.inactiveTwelveIds == null || this.inactiveTwelveIds.size() == 0) {
            return false;
        }

        boolean found = false;
        for (String id : this.inactiveTwelveIds) {

            if (id.equals(str)) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * True when the tier has at least one inactive ID. This gates both the query entries and the
     * final write of that tier's price map.
     */
    public final boolean hasInactiveWeekly() {
        return this.inactiveWeeklyIds != null && this.inactiveWeeklyIds.size() > 0;
    }

    public final boolean hasInactiveMonthly() {
        return this.inactiveMonthlyIds != null && this.inactiveMonthlyIds.size() > 0;
    }

    public final boolean hasInactiveSix() {
        return this.inactiveSixIds != null && this.inactiveSixIds.size() > 0;
    }

    public final boolean hasInactiveTwelve() {
        return this.inactiveTwelveIds != null && this.inactiveTwelveIds.size() > 0;
    }

    /**
     * A single instance, created lazily, serves every serialization in this class.
     */
    public final Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * TypeToken captures the generic map type, so Gson builds a HashMap of CoreProductDetails
     * rather than maps of untyped values.
     */
    public final Type getPriceMapType() {
        if (priceMapType == null) {
            priceMapType = new TypeToken<HashMap<String, CoreProductDetails>>() {
            }.getType();
        }
        return priceMapType;
    }

    // Returns an empty price map, creating it when needed
    public final HashMap<String, CoreProductDetails> getPriceMap() {
        // Because it empties the shared field, two callers cannot hold decoded contents at the
        // same time; each must read priceMap before the next call.
        if (priceMap == null) {
            priceMap = new HashMap<>();
        } else {
            priceMap.clear();
        }
        return priceMap;
    }

    /**
     * A null or zero purchase time, or a null or empty ID, counts as not active. Active IDs are
     * tested before inactive ones, and an ID found in no list returns false. The Calendar uses the
     * device's default time zone and starts at the purchase time.
     */
    public final Boolean isSubscriptionActive(final Long purchaseTimeLong, String purchasedID) {
        if (purchaseTimeLong == null || purchaseTimeLong == 0 || purchasedID == null || purchasedID.equals("")) {
            return false;
        }

        Date purchaseDate = new Date(purchaseTimeLong);

        Date todayDate = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

        Calendar c = Calendar.getInstance();
        c.setTime(purchaseDate);

        if (purchasedID.equals(monthlyPurchaseId)) {
            // Check subscription expiry date
            return !StringUtils.hasExpired(c, Calendar.MONTH, 1, simpleDateFormat, todayDate);
        } else if (purchasedID.equals(sixMonthPurchaseId)) {
            return !StringUtils.hasExpired(c, Calendar.MONTH, 6, simpleDateFormat, todayDate);
        } else if (purchasedID.equals(twelveMonthPurchaseId)) {
            return !StringUtils.hasExpired(c, Calendar.YEAR, 1, simpleDateFormat, todayDate);
        } else if (purchasedID.equals(weeklyPurchaseId)) {
            // The weekly case is computed inline: one week is added, and the subscription is
            // active unless that end lies before now. Example: a purchase made five days ago ends
            // two days ahead, so it is active; an end exactly equal to now still counts as active.
            c.add(Calendar.WEEK_OF_MONTH, 1);
            return !c.getTime().before(todayDate);
        }
        else if (isInactiveTwelve(purchasedID)) {
            return !StringUtils.hasExpired(c, Calendar.YEAR, 1, simpleDateFormat, todayDate);
        } else if (isInactiveSix(purchasedID)) {
            return !StringUtils.hasExpired(c, Calendar.MONTH, 6, simpleDateFormat, todayDate);
        } else if (isInactiveWeekly(purchasedID)) {
            return !StringUtils.hasExpired(c, Calendar.WEEK_OF_MONTH, 1, simpleDateFormat, todayDate);
        } else if (isInactiveMonthly(purchasedID)) {
            return !StringUtils.hasExpired(c, Calendar.MONTH, 1, simpleDateFormat, todayDate);
        } else {
            return false;
        }
    }

    /***
     * MainPagerAdapter
     * @description
     * Main View Pager Adapter Class
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {
        /**
         * Updated in setPrimaryItem to the fragment the pager currently shows as primary. It is
         * null until the pager first sets one.
         */
        public Fragment currentFragment;
        /**
         * Pre-built fragment instances returned by getItem. FragmentPagerAdapter asks for an item
         * only when the fragment manager holds none for that position.
         */
        public final ArrayList<Fragment> fragments = new ArrayList<>();
        /**
         * Titles kept index for index with fragments. getPageTitle reads them by the same
         * position.
         */
        public final ArrayList<String> fragmentTitles = new ArrayList<>();

        public MainPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }

        /***
         * setPrimaryItem
         * @param container,position,object
         * @return void
         * @description
         * Remember the given fragment as the current one
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Only the reference is updated here; the superclass call still runs on every
            // invocation.
            if (currentFragment != object) {
                currentFragment = (Fragment) object;
            }
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance for a position each time it is asked, rather than creating
            // a new one.
            return fragments.get(position);
        }
    }

    @Override
    public void showProgressDialog() {
        // Builds the non-cancelable loading dialog once and reuses it afterwards. A call made
        // while it is already showing does nothing.
        if (ActivityUtils.isContextAlive(this)) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
                progressDialog.setMessage(getString(R.string.loading_ad));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else if (!progressDialog.isShowing()) {
                progressDialog.setMessage(getString(R.string.loading_ad));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }
    }

    @Override
    public void hideProgressDialog() {
        // Dismisses the dialog without dropping the instance, so the next showProgressDialog
        // reuses it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Maps each bottom item to its page index from the fragment order in onCreate. Returning
        // true marks the item as selected, even for an unknown ID that leaves the page unchanged.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.navigation_category) {
            viewPager.setCurrentItem(2);
        } else if (itemId == R.id.navigation_create) {
            viewPager.setCurrentItem(1);
        } else if (itemId == R.id.navigation_my_design) {
            viewPager.setCurrentItem(4);
        } else if (itemId == R.id.navigation_templates) {
            viewPager.setCurrentItem(0);
        } else if (itemId == R.id.navigation_tools) {
            viewPager.setCurrentItem(3);
        }
        return true;
    }

    /***
     * checkExactAlarmPermission
     * @param
     * @return void
     * @description
     * Show a dialog asking for the exact alarm permission when it is not granted
     */
    public final void checkExactAlarmPermission() {
        // canScheduleExactAlarms exists from Android 12 (API 31), so older versions skip the whole
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityUtils.isContextAlive(this)) {

            // The dialog is offered only when exact alarms are not allowed and the
            // is_alarm_permission_dialog_show preference is still false.
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

            // Exact Alarm Permission not granted and dialog not shown before
            if (alarmManager != null && !alarmManager.canScheduleExactAlarms()
                    && !AppPreferences.getInstance().prefs.getBoolean("is_alarm_permission_dialog_show", false)) {

                // Check that no dialog is shown and the activity is alive
                if ((alarmDialog == null || !alarmDialog.isShowing()) && ActivityUtils.isContextAlive(this) && !isFinishing()) {

                    // No new dialog is built while alarmDialog is showing, or when the activity is
                    // finishing or no longer alive.
                    View alarmDialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_alarm_permission, null);

                    // Populate layout fields
                    TextView txtAllow = alarmDialogLayout.findViewById(R.id.txtViewRE_Yes);
                    TextView txtMaybeLater = alarmDialogLayout.findViewById(R.id.txtViewRE_No);
                    ImageView btnClose = alarmDialogLayout.findViewById(R.id.imageViewRE_close);
                    CheckBox checkboxAlarm = (AppCompatCheckBox) alarmDialogLayout.findViewById(R.id.checkboxRE);

                    // Attach the custom layout to the dialog
                    AlertDialogCompat.AppAlertDialogBuilder builder = new AlertDialogCompat.AppAlertDialogBuilder(
                            this,
                            android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth
                    );
                    builder.setView(alarmDialogLayout);
                    alarmDialog = builder.create();

                    // The window background is made transparent, leaving only the inflated layout
                    // drawn.
                    if (alarmDialog.getWindow() != null) {
                        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                        alarmDialog.getWindow().setBackgroundDrawable(colorDrawable);
                    }

                    if (alarmDialog != null) {
                        alarmDialog.setCanceledOnTouchOutside(false);
                    }

                    // Populate clickers and listeners
                    checkboxAlarm.setOnCheckedChangeListener(new AlarmPermissionCheckListener(this));
                    // BusinessCardClickListener roles 3, 2 and 4 serve the maybe-later text, the
                    // close icon and the allow text; changes to the checkbox go to
                    // AlarmPermissionCheckListener.
                    txtMaybeLater.setOnClickListener(new BusinessCardClickListener(this, 3));
                    btnClose.setOnClickListener(new BusinessCardClickListener(this, 2));
                    txtAllow.setOnClickListener(new BusinessCardClickListener(this, 4));

                    if (alarmDialog != null) {
                        alarmDialog.show();
                    }
                }
            }
        }
    }



    /**
     * Called by MixedHandler's "open app settings" permission dialog when it closes (either
     * button). The home keeps no state for that dialog, so nothing is left to reset here.
     */
    public void onPermissionDialogClosed() {
    }

    /**
     * Called by BusinessCardClickListener when the exact-alarm dialog closes (any of its buttons).
     * Its "don't show again" box has already stored the choice, so nothing is left to do here.
     */
    public void onAlarmDialogClosed() {
    }
}
