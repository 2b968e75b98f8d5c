/*
 * Shows a non-draggable, expanded bottom-sheet paywall offering a one-time unlock and up to four
 * subscription periods. It keeps its screen in step with the purchase JSON and flags stored in
 * AppPreferences, and hands purchases, restores and queries to the BillingManager singleton.
 * onCreate reads product ids, labels and the default plan code from resources. onViewCreated wires
 * clicks, restores the selection from any stored purchase, draws the layout and queries purchases.
 * BillingManager answers through the PurchaseEventListener methods: the success callbacks reprice
 * and post UI work, the failure ones show a retry snackbar or alert and may clear the stored
 * purchase. Plans use codes 1 monthly, 2 six-month, 3 twelve-month, 5 weekly, with 4 or 0 for the
 * one-time product.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;
import com.talrono.audiopicker.ui.activity.ObBaseAudioActivity;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BaseFragmentTutorialVideoActivity;
import com.ui.activity.BusinessCardMainActivity;
import com.ui.activity.ConvertedVideoActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.FullScreenActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.audiovideoeditor.activity.AudioPickerMainActivity;
import com.ui.audiovideoeditor.activity.BaseAudioActivity;
import com.ui.audiovideoeditor.activity.CompressShareActivity;
import com.ui.audiovideoeditor.activity.ConvertedAudioActivity;
import com.ui.audiovideoeditor.activity.FilterVideoActivity;
import com.ui.audiovideoeditor.activity.FullScreenMusicActivity;
import com.ui.eraser.EraserActivity;
import com.ui.mergevideo.activity.VideoMergeActivity;
import com.ui.obgallarylib.activity.PhotoPickerActivity;
import com.ui.videoeditor.activity.VideoEditorActivity;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PremiumPurchaseFragment extends BottomSheetDialogFragment implements View.OnClickListener, PurchaseEventListener {
    /**
     * Plan code parsed from DEFAULT_PURCHASE_SELECTION in onCreate. The field is static, so every
     * instance shares the value parsed last. It seeds selectedPlan. In the BOTH setting it also
     * decides whether the one-time card starts highlighted (4) or a subscription is the starting
     * type (1, 2, 3 or 5).
     */
    public static int defaultPurchaseSelection;
    public TextView weekCurrency;
    public TextView inAppPurchaseButton;
    public TextView consumeButton;
    public TextView subsPurchaseButton;
    public RelativeLayout subsPurchaseLayout;
    public RelativeLayout consumeLayout;
    public RelativeLayout inAppPurchaseLayout;
    public RelativeLayout twelveMonthParent;
    public RelativeLayout oneMonthParent;
    public RelativeLayout sixMonthParent;
    public RelativeLayout weekParent;
    public RelativeLayout sixMonthOfferLayout;
    public RelativeLayout twelveMonthOfferLayout;
    public LinearLayout allPurchaseContainer;
    /**
     * Posts delayedRefreshTask once, one second after onCreateView. releaseResources removes the
     * callback if it is still pending, so the task does not run against a released fragment.
     */
    public Handler delayHandler;
    public LinearLayout subsDetailsContainer;
    public ViewTaskRunnable delayedRefreshTask;
    public LinearLayout subPurchaseContainer;
    public LinearLayout whiteShimmerBackground;
    public TextView sixMonthOfferText;
    public TextView twelveMonthOfferText;
    public TextView oneMonthOfferText;
    /**
     * Created with refreshRunnable in onCreateView. releaseResources removes any pending
     * refreshRunnable callback from it before dropping both references.
     */
    public Handler refreshHandler;
    public TextView twelveMonthPerMonthPrice;
    public ViewTaskRunnable refreshRunnable;
    public TextView sixMonthPerMonthPrice;
    public TextView weekPriceDetails;
    public TextView oneMonthPrice;
    public RelativeLayout mainLayout;
    public TextView weekPrice;
    public Activity activity;
    public TextView oneMonthFullPrice;
    public androidx.fragment.app.FragmentActivity hostActivity;
    public TextView monthlyPriceDetails;
    /**
     * The indefinite retry snackbar from showRetrySnackbar. It is kept so that onResume and the
     * two response callbacks can dismiss it once a later request succeeds.
     */
    public Snackbar snackbar;
    public ScrollView scrollView;
    public TextView sixMonthPriceDetails;
    public ImageView closeButton;
    public TextView twelveMonthPriceDetails;
    /**
     * Built in onCreate with at most two fraction digits. releaseResources sets it back to null.
     */
    public DecimalFormat priceFormat;
    public RecyclerView premiumList;
    public TextView oneMonthHeader;
    /**
     * Created lazily by getGson and shared by every method that parses the stored purchase JSON.
     * After releaseResources nulls it, the next getGson call builds a new instance.
     */
    public Gson gson;
    public FeatureListAdapter featureAdapter;
    public TextView sixMonthHeader;
    public TextView twelveMonthHeader;
    public TextView weekHeader;
    public ImageView oneTimeLayout;
    public TextView weekFullPrice;
    public TextView subsDetailsHeading;
    public TextView subsDescription;
    public ImageView twelveMonthLayout;
    public ShimmerFrameLayout shimmerContainer;
    public LinearLayout oneTimeSuccessLayout;
    public LinearLayout oneTimePriceLayout;
    public TextView oneTimeDiscountPrice;
    public TextView oneTimeOriginalPrice;
    public ImageView sixMonthLayout;
    public RelativeLayout oneTimeContainer;
    public ImageView oneMonthLayout;
    public RelativeLayout oneMonthOfferLayout;
    public RelativeLayout twelveMonthActiveLayout;
    public ImageView weekLayout;
    public RelativeLayout sixMonthActiveLayout;
    public RelativeLayout oneMonthActiveLayout;
    public TextView sixMonthFullPrice;
    public RelativeLayout weekActiveLayout;
    public TextView twelveMonthFullPrice;
    public TextView termsOfUseLink;
    public TextView oneMonthCurrency;
    public TextView privacyPolicyLink;
    public TextView twelveMonthCurrency;
    public TextView restorePurchaseLink;
    public TextView noCommitTagLine;
    public TextView purchaseHeaderNote;
    public TextView sixMonthCurrency;
    /**
     * Asset paths for the horizontal feature list, filled in onViewCreated and cleared in
     * onDestroyView. releaseResources sets the field to null, so a later onViewCreated skips
     * building the list.
     */
    public ArrayList featureImages = new ArrayList<>();
    /**
     * Current plan code: 1 monthly, 2 six-month, 3 twelve-month, 5 weekly, and 0 after the
     * one-time card is chosen. Any value outside 1, 2, 3 and 5 makes getSelectedPlanId return an
     * empty string.
     */
    public int selectedPlan = 0;
    public String appName = "MarketingVideoMaker";
    /**
     * Product ids of the active catalog, read from string resources in onCreate. An empty id hides
     * that period's card and detail line in updatePriceDetailVisibility.
     */
    public String adFreeProductId = "";
    public String weeklyProductId = "";
    public String monthlyProductId = "";
    public String sixMonthProductId = "";
    public String twelveMonthProductId = "";
    /**
     * Older product ids for each period, loaded from string-array resources in onCreate. A held id
     * found here still selects its period's card in onViewCreated and gets that period's expiry
     * rule in isPurchaseStillActive. A non-empty list also counts as "this period exists" when the
     * fallback labels are chosen.
     */
    public final ArrayList inactiveTwelveMonthIds = new ArrayList<>();
    public final ArrayList inactiveSixMonthIds = new ArrayList<>();
    public final ArrayList inactiveMonthlyIds = new ArrayList<>();
    public final ArrayList inactiveWeeklyIds = new ArrayList<>();
    /**
     * Product id that each period's card currently shows. It is normally the active id, but
     * onViewCreated swaps in an inactive id the user still holds, and setPurchaseStateAfterError
     * resets all four. getPlanId reads these fields, so prices, highlights and purchases follow
     * the swapped id.
     */
    public String selectedWeeklyId = "";
    public String selectedMonthlyId = "";
    public String selectedSixMonthId = "";
    public String selectedTwelveMonthId = "";
    /**
     * Holds inAppType or subsType and is compared with equals. It only matches after onCreate has
     * loaded those strings from resources.
     */
    public String selectedPurchaseType = "";
    /**
     * Value of the APPLICATION_PURCHASE_TYPE resource. showPurchaseSelectionUI and
     * resetSelectedPurchaseType branch on whether it equals inAppType, subsType or bothType, and
     * skip their branches for any other value.
     */
    public String purchaseTypeSetting = "";
    public String inAppType = "";
    public String subsType = "";
    public String bothType = "";
    public String restoreRetryMessage = "";
    public String errorTitle = "";
    public String alertTitle = "";
    public String successTitle = "";
    /**
     * Price in micros and id of the first plan with a non-empty id, checked in the order weekly,
     * monthly, six-month, twelve-month. Both stay at their previous values when no id is found or
     * PriceFormatter returns no price. The price starts at zero.
     */
    public long availableSmallestPlanPriceAmountInMicros = 0L;
    public String availableSmallestPlanId = "";
    public boolean isEnabled = true;
    public String weeklyPriceAmount = "";
    public String monthlyPriceAmount = "";
    public String sixMonthPriceAmount = "";
    public String twelveMonthPriceAmount = "";
    public String lifetimeDiscountPrice = "";
    public String lifetimeOriginalPrice = "";
    public String perWeekOfMonthLabel = "";
    public String perWeekOfSixMonthLabel = "";
    public String perWeekOfTwelveMonthLabel = "";
    public String perSixMonthOfTwelveMonthLabel = "";
    public String perMonthOfTwelveMonthLabel = "";
    public String perMonthOfSixMonthLabel = "";
    public String currencySymbol = "";
    public String perWeekTag = "";
    public String perMonthTag = "";
    public String perSixMonthTag = "";
    public String monthOfferTitle = "";
    public String sixMonthOfferTitle = "";
    public String twelveMonthOfferTitle = "";
    public String defaultMonthOffer = "";
    public String defaultSixMonthOffer = "";
    public String defaultTwelveMonthOffer = "";
    public String subsDescriptionText = "";
    public String proAppName = "";
    public String subsWeeklyPriceDescription = "";
    public String subsMonthlyPriceDescription = "";
    public String subsSixMonthPriceDescription = "";
    public String subsYearlyPriceDescription = "";
    public String continueLabel = "";
    public String manageSubscriptionsLabel = "";
    public String resubscribeLabel = "";
    public String termsOfUseUrl = "";
    public String privacyPolicyUrl = "";
    public String nothingToRestoreMessage = "";
    public String restoredSuccessMessage = "";
    public String queryFailedMessage = "";
    public final int initialFeatureCount = 6;
    public final int maxFeatureCount = 50;
    public String sourceScreen = "";
    /**
     * Set by logPurchaseButtonClick and cleared by the first failure or success event. Each armed
     * click therefore produces at most one failure or success analytics event.
     */
    public boolean purchaseInProgress = false;
    /**
     * Premium flag captured at the end of onCreate. notifyActivitiesOnPremiumChange compares it
     * with the current flag and refreshes other screens only when the two differ.
     */
    public boolean wasPremium = false;

    /**
     * Walks the fragment tree depth first. Each visible fragment is added before its visible
     * children, and the whole subtree of a hidden fragment is skipped. A throwable, for example
     * from the cast, is printed and stops the walk at that level only, because each recursive call
     * has its own catch.
     */
    public static void collectVisibleFragments(List list, ArrayList visibleFragments) {
        try {
            if (list == null || list.isEmpty()) return;

            for (int i = 0; i < list.size(); i++) {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) list.get(i);
                if (fragment != null && fragment.isVisible()) {
                    visibleFragments.add(fragment);
                    androidx.fragment.app.FragmentManager fm = fragment.getChildFragmentManager();
                    if (fm != null) {
                        collectVisibleFragments(fm.getFragments(), visibleFragments);
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Opens url in a Custom Tab with the title hidden and a toolbar coloured from colorStart. Play
     * Store links go to the Play Store app when it is enabled; other links go to the Chrome
     * package when enabled, else to any app that handles the intent. An invalid activity makes
     * this return at once. Exceptions from launchUrl reach the caller, and onClick turns them into
     * a toast.
     */
    public static void openBrowserUsingCustomTab(Activity activity, String url) {
        if (!ActivityUtils.isActivityValid(activity)) return;

        CustomTabsIntent.Builder tabsBuilder = new CustomTabsIntent.Builder();
        tabsBuilder.setShowTitle(false);

        // OR-ing 0xff000000 forces full alpha, so the toolbar is opaque whatever alpha the colour
        // resource has. For example 0x803F51B5 becomes 0xFF3F51B5.
        Integer color = ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.colorStart) | 0xff000000;

        Bundle bundle = new Bundle();
        bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        tabsBuilder.setToolbarColor(color);

        CustomTabsIntent tabsIntent = tabsBuilder.build();
        Objects.toString(Uri.parse(url));
        // Only the http and https forms of play.google.com/ match. Any other scheme or host takes
        // the ordinary web-link path.
        boolean isPlayStoreUrl = url.startsWith("http://play.google.com/") || url.startsWith("https://play.google.com/");
        Intent intent = (Intent) tabsIntent.intent;
        // setPackage pins the tab intent to one app. When that package is not enabled, the intent
        // stays unpinned and the system picks the handler.
        if (!isPlayStoreUrl || !ActivityUtils.isPackageEnabled(activity.getPackageManager(), "com.android.vending")) {
            if (ActivityUtils.isPackageEnabled(activity.getPackageManager(), "com.android.chrome")) {
                intent.setPackage("com.android.chrome");
                tabsIntent.launchUrl(activity, Uri.parse(url));
            } else {
                tabsIntent.launchUrl(activity, Uri.parse(url));
            }
        } else {
            intent.setPackage("com.android.vending");
            tabsIntent.launchUrl(activity, Uri.parse(url));
        }
    }

    /**
     * Each purchase-type branch of showPurchaseSelectionUI calls this to undo the one-time-success
     * layout. The success panel is hidden, and the restore link and the no-commitment tag line are
     * shown again.
     */
    public final void showRestoreOptions() {
        if (this.oneTimeSuccessLayout != null) {
            this.oneTimeSuccessLayout.setVisibility(8);
        }
        if (this.restorePurchaseLink != null) {
            this.restorePurchaseLink.setVisibility(0);
        }
        if (this.noCommitTagLine != null) {
            this.noCommitTagLine.setVisibility(0);
        }
    }

    /**
     * Shows or hides each subscription card and its detail line based only on whether that
     * period's active product id is non-empty. Selected ids and the inactive lists are not
     * consulted, so a period with an empty active id stays hidden even when the user holds an
     * older id for it.
     */
    public final void updatePriceDetailVisibility() {
        if (weeklyProductId == null || weeklyProductId.isEmpty()) {
            if (weekPriceDetails != null) {
                weekPriceDetails.setVisibility(8);
            }
            if (weekParent != null) {
                weekParent.setVisibility(8);
            }
        } else {
            if (weekPriceDetails != null) {
                weekPriceDetails.setVisibility(0);
            }
            if (weekParent != null) {
                weekParent.setVisibility(0);
            }
        }
        if (monthlyProductId == null || monthlyProductId.isEmpty()) {
            if (oneMonthParent != null) {
                oneMonthParent.setVisibility(8);
            }
            if (monthlyPriceDetails != null) {
                monthlyPriceDetails.setVisibility(8);
            }
        } else {
            if (oneMonthParent != null) {
                oneMonthParent.setVisibility(0);
            }
            if (monthlyPriceDetails != null) {
                monthlyPriceDetails.setVisibility(0);
            }
        }
        if (sixMonthProductId == null || sixMonthProductId.isEmpty()) {
            if (sixMonthParent != null) {
                sixMonthParent.setVisibility(8);
            }
            if (this.sixMonthPriceDetails != null) {
                this.sixMonthPriceDetails.setVisibility(8);
            }
        } else {
            if (sixMonthParent != null) {
                sixMonthParent.setVisibility(0);
            }
            if (this.sixMonthPriceDetails != null) {
                this.sixMonthPriceDetails.setVisibility(0);
            }
        }
        if (twelveMonthProductId == null || twelveMonthProductId.isEmpty()) {
            if (twelveMonthParent != null) {
                twelveMonthParent.setVisibility(8);
            }
            if (this.twelveMonthPriceDetails != null) {
                this.twelveMonthPriceDetails.setVisibility(8);
            }
        } else {
            if (twelveMonthParent != null) {
                twelveMonthParent.setVisibility(0);
            }
            if (this.twelveMonthPriceDetails != null) {
                this.twelveMonthPriceDetails.setVisibility(0);
            }
        }
    }

    /**
     * Lays out the sheet for purchaseTypeSetting. INAPP shows only the one-time block. SUBS shows
     * only the plan cards. BOTH shows both and picks the action button from selectedPurchaseType.
     * msg is a log trail; each branch appends its own step name and passes the trail to the price
     * updaters.
     */
    public final void showPurchaseSelectionUI(String msg) {
        if (this.purchaseTypeSetting.equals(this.inAppType)) {
            String msg2 = StringUtils.concat(msg, "displayPurchaseSelectionUI() \n> ");
            if (allPurchaseContainer != null) {
                allPurchaseContainer.setVisibility(0);
            }
            if (whiteShimmerBackground != null) {
                whiteShimmerBackground.setVisibility(0);
            }
            // The subscription containers and button are hidden so that, in the INAPP setting,
            // only the one-time block and its button remain.
            hideSubsDetails();
            if (subsPurchaseLayout != null) {
                subsPurchaseLayout.setVisibility(8);
            }
            if (subsDetailsContainer != null) {
                subsDetailsContainer.setVisibility(8);
            }
            if (this.oneTimeContainer != null) {
                this.oneTimeContainer.setVisibility(0);
            }
            showInAppPurchaseButton();
            showRestoreOptions();
            // Prices are filled before any highlighting, using the smallest-plan figures that
            // updateSmallestPlanPrice left in the fields.
            updateInAppPrice(msg2 + "lunchInAppPurchaseUI() \n> ");
            // resetOneTimeHighlight hides the in-app button and greys the card, and
            // highlightOneTimeOption then shows the button and applies blue styling. Swapping
            // these two calls would leave the button hidden.
            resetOneTimeHighlight();
            highlightOneTimeOption();
        } else if (this.purchaseTypeSetting.equals(this.subsType)) {
            String message = StringUtils.concat(msg, "displayPurchaseSelectionUI() \n> ");
            if (allPurchaseContainer != null) {
                allPurchaseContainer.setVisibility(0);
            }
            if (whiteShimmerBackground != null) {
                whiteShimmerBackground.setVisibility(0);
            }
            // The one-time panels and the in-app and consume buttons are hidden, so only the plan
            // cards and the subscribe button remain.
            hideOneTimeSuccess();
            hideInAppPurchase();
            showRestoreOptions();
            if (subsDetailsContainer != null) {
                subsDetailsContainer.setVisibility(0);
            }
            if (subsDetailsContainer != null) {
                subsDetailsContainer.setVisibility(0);
            }
            if (subPurchaseContainer != null) {
                subPurchaseContainer.setVisibility(0);
            }
            showSubsPurchaseButton();
            // Order matters: card visibility from the active ids, then prices from billing data or
            // resource fallbacks, then highlighting of selectedPlan. updatePlanSelectionUI also
            // sets the subscribe button label from the stored purchase.
            updatePriceDetailVisibility();
            updateSubsPrices(message + "lunchSubsPurchaseUI() \n> ");
            updatePlanSelectionUI();
        } else if (this.purchaseTypeSetting.equals(this.bothType)) {
            String message2 = StringUtils.concat(msg, "displayPurchaseSelectionUI() \n> ");
            if (allPurchaseContainer != null) {
                allPurchaseContainer.setVisibility(0);
            }
            if (whiteShimmerBackground != null) {
                whiteShimmerBackground.setVisibility(0);
            }
            if (this.oneTimeContainer != null) {
                this.oneTimeContainer.setVisibility(0);
            }
            showRestoreOptions();
            updateInAppPrice(message2 + "lunchBothPurchaseUI() \n> ");
            resetOneTimeHighlight();
            // The one-time card starts blue when the configured default is 4 or the one-time type
            // is already selected. Otherwise it keeps the grey look that resetOneTimeHighlight
            // applied.
            if (defaultPurchaseSelection == 4 || isInAppSelected()) {
                highlightOneTimeOption();
            }
            if (subsDetailsContainer != null) {
                subsDetailsContainer.setVisibility(0);
            }
            if (subsDetailsContainer != null) {
                subsDetailsContainer.setVisibility(0);
            }
            if (subPurchaseContainer != null) {
                subPurchaseContainer.setVisibility(0);
            }
            updatePriceDetailVisibility();
            updateSubsPrices(message2 + "lunchBothPurchaseUI() \n> ");
            updatePlanSelectionUI();
            // Final button choice in the BOTH setting. One-time selected: show the in-app button
            // and hide the subscribe button. Subscription selected: show the subscribe button and
            // hide the in-app one. If the type is neither, the buttons stay as the calls above
            // left them.
            if (isInAppSelected()) {
                showInAppPurchaseButton();
                if (subsPurchaseLayout != null) {
                    subsPurchaseLayout.setVisibility(8);
                }
            } else if (this.selectedPurchaseType.equals(this.subsType)) {
                showSubsPurchaseButton();
                hideInAppPurchase();
            }
        }
    }

    /**
     * Counterpart of hideInAppPurchase. It shows only the in-app button and keeps the consume
     * button hidden.
     */
    public final void showInAppPurchaseButton() {
        if (inAppPurchaseLayout != null) {
            inAppPurchaseLayout.setVisibility(0);
        }
        if (consumeLayout != null) {
            consumeLayout.setVisibility(8);
        }
    }

    /**
     * Shows the subscribe button. resetPlanHighlights hides it again at the start of every
     * updatePlanSelectionUI call.
     */
    public final void showSubsPurchaseButton() {
        if (subsPurchaseLayout != null) {
            subsPurchaseLayout.setVisibility(0);
        }
    }

    /**
     * Returns the first non-empty string in purchase.a() of the stored purchase. It returns ""
     * when the user is not marked purchased, the JSON is missing or fails to parse, or no such
     * string exists. Gson rebuilds the Purchase straight from the stored JSON, the form
     * handlePurchaseSuccess writes with toJson.
     */
    public final String getPurchasedProductId() {
        boolean purchased = AppPreferences.getInstance().isPurchased();
        Purchase purchase;
        String purchasedId = "";
        if (purchased && AppPreferences.getInstance().getPurchaseJson() != null && !AppPreferences.getInstance().getPurchaseJson().isEmpty()) {
            purchase = null;
            try {
                purchase = getGson().fromJson(AppPreferences.getInstance().getPurchaseJson(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            if (purchase != null) {
                purchase.a();
                if (purchase.a().size() > 0) {
                    purchase.a().toString();

                    for (Object next : purchase.a()) {
                        String id = (String) next;
                        if (id != null && id.length() > 0) {
                            purchasedId = id;
                            break;
                        }
                    }
                    return purchasedId;
                }
            }
        }
        return purchasedId;
    }

    /**
     * Runs the same lookup as getPurchasedProductId: the first non-empty string from purchase.a()
     * of the stored purchase, or "". The offer-label code and the active-plan marking in
     * updatePlanSelectionUI use this one to find the subscription the user holds.
     */
    public final String getPurchasedSubsId() {
        boolean purchased = AppPreferences.getInstance().isPurchased();
        Purchase purchase;
        String purchasedId = "";
        if (purchased && AppPreferences.getInstance().getPurchaseJson() != null && !AppPreferences.getInstance().getPurchaseJson().isEmpty()) {
            purchase = null;
            try {
                purchase = getGson().fromJson(AppPreferences.getInstance().getPurchaseJson(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            if (purchase != null) {
                purchase.a();
                if (purchase.a().size() > 0) {
                    purchase.a().toString();

                    for (Object next : purchase.a()) {
                        String id = (String) next;
                        if (id != null && id.length() > 0) {
                            purchasedId = id;
                            break;
                        }
                    }
                    return purchasedId;
                }
            }
        }
        return purchasedId;
    }

    /**
     * Returns purchase.d() from the stored purchase when the user is marked purchased and the
     * value is non-empty, otherwise "". Both purchase starters pass this value to
     * BillingManager.startPurchase.
     */
    public final String getPurchaseToken() {
        if (AppPreferences.getInstance().isPurchased() && AppPreferences.getInstance().getPurchaseJson() != null && !AppPreferences.getInstance().getPurchaseJson().isEmpty()) {
            Purchase purchase = null;
            try {
                purchase = getGson().fromJson(AppPreferences.getInstance().getPurchaseJson(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            if (purchase != null && purchase.d() != null && !purchase.d().isEmpty()) {
                return purchase.d();
            }
        }
        return "";
    }

    /**
     * Creates and caches one Gson. Callers after releaseResources get a fresh instance.
     */
    public final Gson getGson() {
        if (this.gson == null) {
            this.gson = new Gson();
        }
        return this.gson;
    }

    /**
     * Maps a plan code to the id its card currently holds: 1 monthly, 2 six-month, 3 twelve-month,
     * 5 weekly. Codes 0, 4 and any other value return an empty string, which callers treat as "no
     * such plan".
     */
    public final String getPlanId(int i) {
        if (i == 1) {
            return selectedMonthlyId;
        } else if (i == 2) {
            return selectedSixMonthId;
        } else if (i == 3) {
            return selectedTwelveMonthId;
        } else if (i != 5) {
            return "";
        } else {
            return selectedWeeklyId;
        }
    }

    /**
     * Applies getPlanId to selectedPlan. It returns "" for the one-time selection (0) and for code
     * 4.
     */
    public final String getSelectedPlanId() {
        int i = this.selectedPlan;
        if (i == 1) {
            return getPlanId(1);
        } else if (i == 2) {
            return getPlanId(2);
        } else if (i == 3) {
            return getPlanId(3);
        } else {
            if (i != 5) {
                return "";
            }
            return getPlanId(5);
        }
    }

    /**
     * True only when the one-time product is the chosen purchase type.
     */
    public final boolean isInAppSelected() {
        return this.selectedPurchaseType.equals(this.inAppType);
    }

    /**
     * Decides whether a plan-card tap goes on to openSubscriptionManagement. It returns true when
     * nothing is purchased. It returns false when the user is purchased but the JSON is missing or
     * fails to parse. When the JSON parses, it returns true unless the stored first id equals the
     * selected plan id.
     */
    public final boolean needsSubscriptionRestore() {
        String selectedId = getSelectedPlanId();
        if (AppPreferences.getInstance().isPurchased()) {
            if (AppPreferences.getInstance().getPurchaseJson() != null && !AppPreferences.getInstance().getPurchaseJson().isEmpty()) {
                String purchasedId = "";
                Purchase purchase = null;
                try {
                    purchase = getGson().fromJson(AppPreferences.getInstance().getPurchaseJson(), Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                if (purchase != null) {
                    purchase.a();
                    if (purchase.a().size() > 0) {
                        Iterator it = purchase.a().iterator();
                        while (it.hasNext()) {
                            String next = (String) it.next();
                            if (next != null && next.length() > 0) {
                                purchasedId = next;
                                break;
                            }
                        }
                    }
                    // Example: selected monthly id equal to the stored id gives false, so the tap
                    // only highlights the card. A stored weekly id with monthly selected gives
                    // true, and the tap goes on to a purchase of the monthly plan.
                    return purchasedId.isEmpty() || !selectedId.equals(purchasedId);
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Linear equals search of the inactive monthly ids. An empty list gives false, and a null
     * productId never matches.
     */
    public final boolean isInactiveMonthlyProduct(String productId) {
        boolean z = false;
        if (this.inactiveMonthlyIds == null || this.inactiveMonthlyIds.size() == 0) {
            return false;
        }
        Iterator<String> it = this.inactiveMonthlyIds.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String id = it.next();
            if (id.equals(productId)) {
                z = true;
                break;
            }
        }
        return z;
    }

    /**
     * Same search over the inactive six-month ids. updateOfferPriceLabels and both fallback
     * branches of updateSubsPrices call it with the held subscription id to decide whether the
     * per-week default label is shown.
     */
    public final boolean isInactiveSixMonthProduct(String str) {
        boolean z = false;
        if (this.inactiveSixMonthIds == null || this.inactiveSixMonthIds.size() == 0) {
            return false;
        }
        Iterator<String> it = this.inactiveSixMonthIds.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String id = it.next();
            if (id.equals(str)) {
                z = true;
                break;
            }
        }
        return z;
    }

    /**
     * Same search over the inactive twelve-month ids. It is used to restore the selection in
     * onViewCreated and to pick the one-year rule in isPurchaseStillActive.
     */
    public final boolean isInactiveTwelveMonthProduct(String productId) {
        boolean z = false;
        if (this.inactiveTwelveMonthIds == null || this.inactiveTwelveMonthIds.size() == 0) {
            return false;
        }
        Iterator<String> it = this.inactiveTwelveMonthIds.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String id = it.next();
            if (id.equals(productId)) {
                z = true;
                break;
            }
        }
        return z;
    }

    /**
     * Same search over the inactive weekly ids. It is used to restore the selection in
     * onViewCreated and to pick the one-week rule in isPurchaseStillActive.
     */
    public final boolean isInactiveWeeklyProduct(String productId) {
        boolean z = false;
        if (this.inactiveWeeklyIds == null || this.inactiveWeeklyIds.size() == 0) {
            return false;
        }
        Iterator<String> it = this.inactiveWeeklyIds.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String id = it.next();
            if (id.equals(productId)) {
                z = true;
                break;
            }
        }
        return z;
    }

    /**
     * Estimates locally whether a stored subscription is still in its period. The purchase time is
     * read as epoch milliseconds, and a period is added by the list the id belongs to. A zero
     * time, an empty id or an id in no list gives false. Only the code-3 branch of
     * onQueryPurchasesFailed calls this.
     */
    public final Boolean isPurchaseStillActive(String productId, Long purchaseTime) {
        if (purchaseTime.longValue() == 0L || productId == null || productId.equals("")) {
            return Boolean.FALSE;
        }

        Date d1 = new Date(purchaseTime.longValue());
        Date currentTime = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d1);

        // Active ids are checked before the inactive lists, so an id present in both uses its
        // active period. Calendar field 2 is MONTH and field 1 is YEAR, giving one month, six
        // months and one year.
        if (productId.equals(monthlyProductId)) {
            return !MiscUtils.addAndCheckBefore(calendar, 2, 1, dateFormat, currentTime);
        }
        if (productId.equals(sixMonthProductId)) {
            return !MiscUtils.addAndCheckBefore(calendar, 2, 6, dateFormat, currentTime);
        }
        if (productId.equals(twelveMonthProductId)) {
            return !MiscUtils.addAndCheckBefore(calendar, 1, 1, dateFormat, currentTime);
        }
        if (productId.equals(weeklyProductId)) {
            // Calendar field 4 is WEEK_OF_MONTH, and adding 1 moves the date forward seven days.
            // Example: bought 1 March 10:00, end 8 March 10:00. Checked on 7 March, the end is not
            // before now, so true. Checked on 9 March, false.
            calendar.add(4, 1);
            return !calendar.getTime().before(currentTime);
        }
        // Inactive lists are checked in the order twelve, monthly, six, weekly, each with the same
        // field and amount as its active counterpart: YEAR+1, MONTH+1, MONTH+6, WEEK_OF_MONTH+1.
        if (isInactiveTwelveMonthProduct(productId)) {
            return !MiscUtils.addAndCheckBefore(calendar, 1, 1, dateFormat, currentTime);
        }
        if (isInactiveMonthlyProduct(productId)) {
            return !MiscUtils.addAndCheckBefore(calendar, 2, 1, dateFormat, currentTime);
        }
        if (isInactiveSixMonthProduct(productId)) {
            return !MiscUtils.addAndCheckBefore(calendar, 2, 6, dateFormat, currentTime);
        }
        if (isInactiveWeeklyProduct(productId)) {
            return !MiscUtils.addAndCheckBefore(calendar, 4, 1, dateFormat, currentTime);
        }
        return Boolean.FALSE;
    }

    /**
     * Acts on the selected plan. If the stored purchase's first id is that plan, it opens the Play
     * Store subscriptions page for that plan and this package. Otherwise, when subscription is the
     * selected type, it starts a purchase of the selected plan. A missing or unparsable stored
     * purchase also leads to a purchase. Nothing happens unless the activity is valid and the
     * fragment is added.
     */
    public final void openSubscriptionManagement() {
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            Purchase purchase = null;
            try {
                purchase = getGson().fromJson(AppPreferences.getInstance().getPurchaseJson(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            if (purchase != null) {
                String purchasedId = "";
                purchase.a();
                if (purchase.a().size() > 0) {
                    Iterator it = purchase.a().iterator();
                    while (it.hasNext()) {
                        String s = (String) it.next();
                        if (s != null && s.length() > 0) {
                            purchasedId = s;
                            break;
                        }
                    }
                }
                if (!purchasedId.isEmpty() && getSelectedPlanId().equals(purchasedId)) {
                    if (purchase.c.optBoolean("autoRenewing") && ActivityUtils.isActivityValid(this.activity) && isAdded()) {
                        // The sku parameter comes from getSelectedPlanId, which cannot be empty
                        // here because it equals the non-empty stored id. The package parameter is
                        // the activity's package name.
                        ActivityUtils.openUrl(this.activity, "https://play.google.com/store/account/subscriptions?sku=" + getSelectedPlanId() + "&package=" + this.activity.getPackageName());
                    } else {
                        ActivityUtils.openUrl(this.activity, "https://play.google.com/store/account/subscriptions?sku=" + getSelectedPlanId() + "&package=" + this.activity.getPackageName());
                    }
                } else if (this.selectedPurchaseType.equals(this.subsType)) {
                    startSubsPurchase(getSelectedPlanId());
                }
            } else if (this.selectedPurchaseType.equals(this.subsType)) {
                startSubsPurchase(getSelectedPlanId());
            }
        }
    }

    /**
     * Logs purchase_button_click_from_<source> and arms purchaseInProgress, but only when the
     * sheet was opened with a come_from argument. Without one, no click event is sent and the
     * later failure or success events are skipped as well.
     */
    public final void logPurchaseButtonClick() {
        if (sourceScreen != null && !sourceScreen.isEmpty()) {
            purchaseInProgress = true;
            Bundle bundle = new Bundle();
            bundle.putString("source", PremiumPurchaseFragment.class.getName());
            String event = "purchase_button_click_from_" + sourceScreen;
            TaggedHolder.getDefault().logAnalyticsEvent(event, bundle);
        }
    }

    /**
     * Logs at most once per armed click. purchaseInProgress is cleared before logging, so repeated
     * failure callbacks for the same attempt send a single event.
     */
    public final void logPurchaseFailed() {
        if (sourceScreen != null && !sourceScreen.isEmpty() && purchaseInProgress) {
            purchaseInProgress = false;
            Bundle bundle = new Bundle();
            bundle.putString("source", PremiumPurchaseFragment.class.getName());
            String event = "purchase_failed_from_" + sourceScreen;
            TaggedHolder.getDefault().logAnalyticsEvent(event, bundle);
        }
    }

    /**
     * Logs purchase_screen_close_from_<source> without checking purchaseInProgress. Nothing is
     * sent without a source screen.
     */
    public final void logScreenClose() {
        if (sourceScreen == null || sourceScreen.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("source", PremiumPurchaseFragment.class.getName());
        String event = "purchase_screen_close_from_" + sourceScreen;
        TaggedHolder.getDefault().logAnalyticsEvent(event, bundle);
    }

    /**
     * Does nothing unless the premium flag differs from wasPremium, so closing without a status
     * change leaves other screens alone. Otherwise it records the new flag, then calls onResume on
     * every visible fragment, nested ones included, and on the host activity when it is one of the
     * listed types. Those screens thereby re-run their resume code with the new status.
     */
    public final void notifyActivitiesOnPremiumChange() {
        if (ActivityUtils.isActivityValid(this.hostActivity) && isAdded()) {
            boolean currentPremium = AppPreferences.getInstance().isPurchased();
            if (this.wasPremium == currentPremium) {
                return;
            }
            // wasPremium is updated before the calls, so a second dismiss with the same status
            // returns at the check above.
            this.wasPremium = AppPreferences.getInstance().isPurchased();

            ArrayList visibleFragments = new ArrayList<>();
            if (ActivityUtils.isActivityValid(this.hostActivity) && isAdded()) {
                androidx.fragment.app.FragmentManager supportFragmentManager = this.hostActivity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    collectVisibleFragments(supportFragmentManager.getFragments(), visibleFragments);
                }
            }

            Iterator it = visibleFragments.iterator();
            while (it.hasNext()) {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) it.next();
                if (fragment != null) {
                    fragment.getTag();
                    // onResume is called directly, outside the normal lifecycle, so any side
                    // effects in a fragment's onResume run again here.
                    fragment.onResume();
                }
            }
            // Each instanceof check is independent. An activity matching several listed types, or
            // a type listed twice, gets onResume once per match.
            androidx.fragment.app.FragmentActivity activity = this.hostActivity;
            if (activity instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) activity).onResume();
            }
            androidx.fragment.app.FragmentActivity activity2 = this.hostActivity;
            if (activity2 instanceof BaseFragmentTutorialVideoActivity) {
                ((BaseFragmentTutorialVideoActivity) activity2).onResume();
            }
            androidx.fragment.app.FragmentActivity activity3 = this.hostActivity;
            if (activity3 instanceof BusinessCardMainActivity) {
                ((BusinessCardMainActivity) activity3).onResume();
            }
            androidx.fragment.app.FragmentActivity activity4 = this.hostActivity;
            if (activity4 instanceof ConvertedVideoActivity) {
                ((ConvertedVideoActivity) activity4).onResume();
            }
            androidx.fragment.app.FragmentActivity activity5 = this.hostActivity;
            if (activity5 instanceof EditActivity) {
                ((EditActivity) activity5).onResume();
            }
            androidx.fragment.app.FragmentActivity activity6 = this.hostActivity;
            if (activity6 instanceof FullScreenActivity) {
                ((FullScreenActivity) activity6).onResume();
            }
            androidx.fragment.app.FragmentActivity activity7 = this.hostActivity;
            if (activity7 instanceof NEWBusinessCardMainActivity) {
                ((NEWBusinessCardMainActivity) activity7).onResume();
            }
            androidx.fragment.app.FragmentActivity activity8 = this.hostActivity;
            if (activity8 instanceof ShareImgActivity) {
                ((ShareImgActivity) activity8).onResume();
            }
            androidx.fragment.app.FragmentActivity activity9 = this.hostActivity;
            if (activity9 instanceof EraserActivity) {
                ((EraserActivity) activity9).onResume();
            }
            androidx.fragment.app.FragmentActivity activity10 = this.hostActivity;
            if (activity10 instanceof VideoTrimmerActivity) {
                ((VideoTrimmerActivity) activity10).onResume();
            }
            androidx.fragment.app.FragmentActivity activity11 = this.hostActivity;
            if (activity11 instanceof AudioPickerMainActivity) {
                ((AudioPickerMainActivity) activity11).onResume();
            }
            androidx.fragment.app.FragmentActivity activity12 = this.hostActivity;
            if (activity12 instanceof BaseAudioActivity) {
                ((BaseAudioActivity) activity12).onResume();
            }
            androidx.fragment.app.FragmentActivity activity13 = this.hostActivity;
            if (activity13 instanceof ConvertedVideoActivity) {
                ((ConvertedVideoActivity) activity13).onResume();
            }
            androidx.fragment.app.FragmentActivity activity14 = this.hostActivity;
            if (activity14 instanceof FilterVideoActivity) {
                ((FilterVideoActivity) activity14).onResume();
            }
            androidx.fragment.app.FragmentActivity activity15 = this.hostActivity;
            if (activity15 instanceof FullScreenMusicActivity) {
                ((FullScreenMusicActivity) activity15).onResume();
            }
            androidx.fragment.app.FragmentActivity activity16 = this.hostActivity;
            if (activity16 instanceof ConvertedAudioActivity) {
                ((ConvertedAudioActivity) activity16).onResume();
            }
            androidx.fragment.app.FragmentActivity activity17 = this.hostActivity;
            if (activity17 instanceof BaseToolbarActivity) {
                ((BaseToolbarActivity) activity17).onResume();
            }
            androidx.fragment.app.FragmentActivity activity18 = this.hostActivity;
            if (activity18 instanceof VideoMergeActivity) {
                ((VideoMergeActivity) activity18).onResume();
            }
            androidx.fragment.app.FragmentActivity activity19 = this.hostActivity;
            if (activity19 instanceof CompressShareActivity) {
                ((CompressShareActivity) activity19).onResume();
            }
            androidx.fragment.app.FragmentActivity activity20 = this.hostActivity;
            if (activity20 instanceof PhotoPickerActivity) {
                ((PhotoPickerActivity) activity20).onResume();
            }
            androidx.fragment.app.FragmentActivity activity21 = this.hostActivity;
            if (activity21 instanceof VideoEditorActivity) {
                ((VideoEditorActivity) activity21).onResume();
            }
            androidx.fragment.app.FragmentActivity activity22 = this.hostActivity;
            if (activity22 instanceof VideoEditorNewTransitionActivity) {
                ((VideoEditorNewTransitionActivity) activity22).onResume();
            }
            androidx.fragment.app.FragmentActivity activity23 = this.hostActivity;
            if (activity23 instanceof ObCShapeMainActivity) {
                ((ObCShapeMainActivity) activity23).onResume();
            }
            androidx.fragment.app.FragmentActivity activity24 = this.hostActivity;
            if (activity24 instanceof ObCShapeListActivity) {
                ((ObCShapeListActivity) activity24).onResume();
            }
            androidx.fragment.app.FragmentActivity activity25 = this.hostActivity;
            if (activity25 instanceof ObFontMainActivity) {
                ((ObFontMainActivity) activity25).onResume();
            }
            androidx.fragment.app.FragmentActivity activity26 = this.hostActivity;
            if (activity26 instanceof ObBaseAudioActivity) {
                ((ObBaseAudioActivity) activity26).onResume();
            }
            androidx.fragment.app.FragmentActivity activity27 = this.hostActivity;
            if (activity27 instanceof ObAudioPickerMainActivity) {
                ((ObAudioPickerMainActivity) activity27).onResume();
            }
        }
    }

    /**
     * Starts the one-time purchase of adFreeProductId with the stored purchase token and the
     * PURCHASE_IN_APP trigger, after arming the analytics click. An invalid activity makes it do
     * nothing.
     */
    public final void startInAppPurchase() {
        if (ActivityUtils.isActivityValid(this.activity)) {
            logPurchaseButtonClick();
            String purchaseToken = getPurchaseToken();
            BillingManager.getInstance().startPurchase(this.activity, "inapp", adFreeProductId, "", purchaseToken, SyncTrigger.PURCHASE_IN_APP, ProductKind.ONE_TIME);
        }
    }

    /**
     * When a purchase is stored, its first id is passed as oldProductId along with the stored
     * token; otherwise the old id is empty. Both calls use the PURCHASE_SUBS trigger and the
     * BASE_PLAN kind, and str is the plan id to buy.
     */
    public final void startSubsPurchase(String str) {
        if (ActivityUtils.isActivityValid(this.activity)) {
            String oldProductId = getPurchasedProductId();
            String purchaseToken = getPurchaseToken();
            if (!oldProductId.isEmpty()) {
                BillingManager.getInstance().startPurchase(this.activity, "subs", str, oldProductId, purchaseToken, SyncTrigger.PURCHASE_SUBS, ProductKind.BASE_PLAN);
            } else {
                BillingManager.getInstance().startPurchase(this.activity, "subs", str, "", purchaseToken, SyncTrigger.PURCHASE_SUBS, ProductKind.BASE_PLAN);
            }
        }
    }

    /**
     * Marks the selected card as the owned plan: green border, light-green price background and
     * its active badge. It also hides the one-time block and the in-app button. Only
     * updatePlanSelectionUI calls it, when the selected plan equals the stored purchase, after
     * that method has already styled the card blue.
     */
    public final void highlightActivePlan() {
        if (ActivityUtils.isActivityValid(this.activity)) {
            hideOneTimeSuccess();
            hideInAppPurchase();
            int i = this.selectedPlan;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 5 && weekLayout != null && weekFullPrice != null && weekActiveLayout != null) {
                            weekLayout.setBackground(ContextCompat.getDrawable(activity, com.digitalmarketing.slideshowmaker.R.drawable.border_rect_green));
                            weekFullPrice.setBackgroundColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.purchase_color_light_green));
                            weekActiveLayout.setVisibility(0);
                        }
                    } else if (twelveMonthLayout != null && twelveMonthFullPrice != null && twelveMonthActiveLayout != null) {
                        twelveMonthLayout.setBackground(ContextCompat.getDrawable(activity, com.digitalmarketing.slideshowmaker.R.drawable.border_rect_green));
                        twelveMonthFullPrice.setBackgroundColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.purchase_color_light_green));
                        twelveMonthActiveLayout.setVisibility(0);
                    }
                } else if (sixMonthLayout != null && sixMonthFullPrice != null && sixMonthActiveLayout != null) {
                    sixMonthLayout.setBackground(ContextCompat.getDrawable(activity, com.digitalmarketing.slideshowmaker.R.drawable.border_rect_green));
                    sixMonthFullPrice.setBackgroundColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.purchase_color_light_green));
                    sixMonthActiveLayout.setVisibility(0);
                }
            } else if (oneMonthLayout != null && oneMonthFullPrice != null && oneMonthActiveLayout != null) {
                oneMonthLayout.setBackground(ContextCompat.getDrawable(activity, com.digitalmarketing.slideshowmaker.R.drawable.border_rect_green));
                oneMonthFullPrice.setBackgroundColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.purchase_color_light_green));
                oneMonthActiveLayout.setVisibility(0);
            }
        }
    }

    /**
     * Resets every period's selected id to its active id except the period given by plan, which
     * keeps whatever id it holds. For example, plan 1 leaves selectedMonthlyId untouched. Codes
     * other than 1, 2, 3 and 5 change nothing.
     */
    public final void setSelectedPlanIds(int plan) {
        switch (plan) {
            case 1:
                selectedWeeklyId = weeklyProductId;
                selectedSixMonthId = sixMonthProductId;
                selectedTwelveMonthId = twelveMonthProductId;
                return;
            case 2:
                selectedWeeklyId = weeklyProductId;
                selectedMonthlyId = monthlyProductId;
                selectedTwelveMonthId = twelveMonthProductId;
                return;
            case 3:
                selectedWeeklyId = weeklyProductId;
                selectedMonthlyId = monthlyProductId;
                selectedSixMonthId = sixMonthProductId;
                return;
            default:
                if (plan == 5) {
                    selectedMonthlyId = monthlyProductId;
                    selectedSixMonthId = sixMonthProductId;
                    selectedTwelveMonthId = twelveMonthProductId;
                    return;
                }
                return;
        }
    }

    /**
     * The in-app button is shown even when the activity check fails. Only the blue border and
     * sky-blue price background depend on the activity being valid and the fragment added.
     */
    public final void highlightOneTimeOption() {
        showInAppPurchaseButton();
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            if (oneTimeLayout != null) {
                oneTimeLayout.setBackground(ContextCompat.getDrawable(activity, com.digitalmarketing.slideshowmaker.R.drawable.border_rect_blue));
            }
            if (oneTimePriceLayout != null) {
                oneTimePriceLayout.setBackgroundColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.purchase_color_sky_blue));
            }
        }
    }

    /**
     * Picks the first non-empty id in the order weekly, monthly, six-month, twelve-month; if all
     * are empty the previous id is kept. Its micros price then comes from
     * PriceFormatter.getProductPrice. updateInAppPrice and updateSubsPrices compare ids against
     * this result to choose per-unit prices and savings, so it has to run before them.
     */
    public final void updateSmallestPlanPrice(String logText) {
        if (getPlanId(5) != null && !getPlanId(5).isEmpty()) {
            this.availableSmallestPlanId = getPlanId(5);
        } else if (getPlanId(1) != null && !getPlanId(1).isEmpty()) {
            this.availableSmallestPlanId = getPlanId(1);
        } else if (getPlanId(2) != null && !getPlanId(2).isEmpty()) {
            this.availableSmallestPlanId = getPlanId(2);
        } else if (getPlanId(3) != null && !getPlanId(3).isEmpty()) {
            this.availableSmallestPlanId = getPlanId(3);
        }

        String text = this.availableSmallestPlanId;
        String text2 = StringUtils.concat(logText, "> setAvailableSmallestPlanPriceAmountInMicros() \n");
        if (text != null && !text.isEmpty()) {
            String text3 = StringUtils.concat(text2, "> getPriceAmountInMicros() \n");
            ProductPrice price = PriceFormatter.getProductPrice(this.activity, text, text3);
            // A null price, for example when product details have not arrived yet, keeps the old
            // micros value, which is zero on first use.
            if (price != null) {
                this.availableSmallestPlanPriceAmountInMicros = price.priceMicros;
            }
        }
        this.availableSmallestPlanPriceAmountInMicros = this.availableSmallestPlanPriceAmountInMicros;
    }

    /**
     * With isReset false, returns at once. Otherwise selectedPlan goes back to the configured
     * default and the type follows the setting. INAPP and SUBS force their own type. BOTH derives
     * the type from the default code: 1, 2, 3 or 5 give subscription, 4 gives one-time, and any
     * other code leaves the type as it was.
     */
    public final void resetSelectedPurchaseType(boolean isReset) {
        if (!isReset) {
            return;
        }
        this.selectedPlan = defaultPurchaseSelection;
        if (this.purchaseTypeSetting.equals(this.inAppType)) {
            this.selectedPurchaseType = this.inAppType;
        } else if (this.purchaseTypeSetting.equals(this.subsType)) {
            this.selectedPurchaseType = this.subsType;
        } else if (this.purchaseTypeSetting.equals(this.bothType)) {
            int i = defaultPurchaseSelection;
            if (i != 1 && i != 2 && i != 3) {
                if (i == 4) {
                    this.selectedPurchaseType = this.inAppType;
                    return;
                } else if (i != 5) {
                    return;
                }
            }
            this.selectedPurchaseType = this.subsType;
        }
    }

    /**
     * Resource fallback for the monthly card, used when store prices cannot be shown. All six
     * views must be present, otherwise nothing changes. It writes the resource currency, price and
     * description. The per-week label and default offer badge appear only when a weekly id exists,
     * active or inactive, and the held id is not an inactive six-month one; otherwise both are
     * hidden.
     */
    public final void updateOfferPriceLabels() {
        try {
            if (this.oneMonthCurrency != null && this.oneMonthPrice != null && this.oneMonthOfferLayout != null && this.oneMonthFullPrice != null && this.oneMonthOfferText != null && this.monthlyPriceDetails != null) {
                this.oneMonthCurrency.setText(this.currencySymbol);
                this.oneMonthFullPrice.setText(monthlyPriceAmount);
                this.monthlyPriceDetails.setText(String.format(this.subsMonthlyPriceDescription, monthlyPriceAmount));
                if ((this.weeklyProductId != null && !this.weeklyProductId.isEmpty()) || (this.inactiveWeeklyIds != null && this.inactiveWeeklyIds.size() > 0)) {
                    if (!isInactiveSixMonthProduct(getPurchasedSubsId())) {
                        this.oneMonthPrice.setVisibility(0);
                        this.oneMonthOfferLayout.setVisibility(0);
                        this.oneMonthPrice.setText(this.perWeekOfMonthLabel + this.perWeekTag);
                        this.oneMonthOfferText.setText(String.format(this.monthOfferTitle, this.defaultMonthOffer));
                        return;
                    }
                }
                this.oneMonthPrice.setVisibility(8);
                this.oneMonthOfferLayout.setVisibility(8);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Skips silently when either string is null or empty, so an empty reason or an unloaded title
     * produces no dialog.
     */
    public final void showAlertMessage(String message, String title) {
        if (ActivityUtils.isActivityValid(this.activity) && isAdded() && message != null && !message.isEmpty() && title != null && !title.isEmpty()) {
            ActivityUtils.showAlert(this.activity, message, title);
        }
    }

    /**
     * Shows PremiumSuccessDialog in FullScreenDialog style on the host activity's fragment
     * manager, tagged with its class name. Nothing happens when the host is invalid or this
     * fragment is not added.
     */
    public final void showSuccessDialog() {
        if (ActivityUtils.isActivityValid(this.hostActivity) && isAdded()) {
            androidx.fragment.app.FragmentManager supportFragmentManager = this.hostActivity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                PremiumSuccessDialog successDialogFragment = new PremiumSuccessDialog();
                successDialogFragment.setStyle(0, com.digitalmarketing.slideshowmaker.R.style.FullScreenDialog);
                successDialogFragment.show(supportFragmentManager, PremiumSuccessDialog.class.getName());
            }
        }
    }

    /**
     * The snackbar is anchored to closeButton, so nothing shows once onDestroyView has nulled it.
     * Duration -2 is LENGTH_INDEFINITE: the bar stays until dismissed. Its Retry action is a
     * ClickDispatcher carrying the failed request type and trigger. Any throwable is printed and
     * swallowed.
     */
    public final void showRetrySnackbar(String message, BillingRequestType action, SyncTrigger trigger) {
        try {
            if (this.closeButton == null || !ActivityUtils.isActivityValid(this.activity) || !isAdded()) {
                return;
            }

            Snackbar snackbar2 = Snackbar.make(this.closeButton, message, -2);
            this.snackbar = snackbar2;
            if (snackbar2 != null) {
                snackbar2.setAction("Retry", new ClickDispatcher(this, 24, action, trigger));
                this.snackbar.show();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Persists first and updates the UI after. The purchase is serialised with Gson into the
     * stored JSON that every id and token lookup reads, and the purchased and pro flags are set.
     * Success analytics fire only for an armed click. A null purchase, passed on the already-owned
     * path of onQueryPurchasesFailed, still sets both flags but shows no dialog.
     */
    public final void handlePurchaseSuccess(Purchase purchase, boolean isOneTimePurchase, SyncTrigger trigger) {
        if (sourceScreen != null && !sourceScreen.isEmpty() && purchaseInProgress) {
            purchaseInProgress = false;
            Bundle bundle = new Bundle();
            bundle.putString("source", PremiumPurchaseFragment.class.getName());
            String event = "purchase_success_from_" + sourceScreen;
            TaggedHolder.getDefault().logAnalyticsEvent(event, bundle);
        }

        AppPreferences.getInstance().setPurchaseJson(getGson().toJson(purchase, Purchase.class));
        AppPreferences.getInstance().setPurchased(true);
        AppPreferences.getInstance().setProUser(true);

        // The success dialog only follows a purchase flow that BillingManager marked as started.
        // Clearing the flag stops a later callback reporting the same purchase from showing the
        // dialog again.
        if (ActivityUtils.isActivityValid(this.activity) && isAdded() && BillingManager.getInstance().isPurchaseFlowStarted) {
            BillingManager.getInstance().isPurchaseFlowStarted = false;
            if (purchase != null) {
                // A subscription whose stored autoRenewing flag is true, or any one-time purchase,
                // gets the dialog. A non-renewing subscription does not.
                if (purchase.c.optBoolean("autoRenewing")) {
                    showSuccessDialog();
                } else if (isOneTimePurchase) {
                    showSuccessDialog();
                }
            }
        }

        // A restore reports success with an alert, on top of the dialog rule above.
        if (trigger == SyncTrigger.RESTORE) {
            showAlertMessage(this.restoredSuccessMessage, this.successTitle);
        }

        // One-time purchase: every offer panel and button is hidden and only the success panel
        // stays visible, so the sheet offers nothing further to buy.
        if (isOneTimePurchase) {
            hideInAppPurchase();
            hideOneTimeSuccess();
            if (subsPurchaseLayout != null) subsPurchaseLayout.setVisibility(8);
            hideSubsDetails();
            if (subsDetailsContainer != null) subsDetailsContainer.setVisibility(8);
            if (allPurchaseContainer != null) allPurchaseContainer.setVisibility(8);
            if (whiteShimmerBackground != null) whiteShimmerBackground.setVisibility(8);
            if (oneTimeSuccessLayout != null) oneTimeSuccessLayout.setVisibility(0);
            if (restorePurchaseLink != null) restorePurchaseLink.setVisibility(8);
            if (noCommitTagLine != null) noCommitTagLine.setVisibility(8);

            String url = ApiUrls.baseUrl;
            if (consumeLayout != null) consumeLayout.setVisibility(8);
        } else {
            // Subscription: the smallest plan is recomputed and prices and highlights redrawn.
            // updatePlanSelectionUI then marks the held plan and labels the button Manage or
            // Resubscribe according to its renewal flag.
            updateSmallestPlanPrice("userHasPurchasedPremiumSubs() \n");
            if (subsDetailsContainer != null) subsDetailsContainer.setVisibility(0);
            if (subsDetailsContainer != null) subsDetailsContainer.setVisibility(0);
            if (subPurchaseContainer != null) subPurchaseContainer.setVisibility(0);
            updateSubsPrices("userHasPurchasedPremiumSubs() \n> ");
            updatePlanSelectionUI();
        }
    }

    /**
     * Greys the one-time card and hides the in-app button. The button is hidden even when the
     * activity check fails.
     */
    public final void resetOneTimeHighlight() {
        hideInAppPurchase();
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            if (oneTimeLayout != null) {
                oneTimeLayout.setBackground(ContextCompat.getDrawable(activity, com.digitalmarketing.slideshowmaker.R.drawable.border_rect_gray));
            }
            if (oneTimePriceLayout != null) {
                oneTimePriceLayout.setBackgroundColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.purchaseDefaultSubColor));
            }
        }
    }

    /**
     * Returns every subscription card to the unselected look, hides the active badges and hides
     * the subscribe button. updatePlanSelectionUI calls this first, so no styling from an earlier
     * selection lingers.
     */
    public final void resetPlanHighlights() {
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            if (subsPurchaseLayout != null) subsPurchaseLayout.setVisibility(8);

            if (weekPrice != null && weekLayout != null && weekFullPrice != null && weekActiveLayout != null) {
                weekPrice.setTextColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.color_price_gray));
                weekLayout.setBackground(ContextCompat.getDrawable(activity, com.digitalmarketing.slideshowmaker.R.drawable.border_rect_gray));
                weekFullPrice.setTextColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.color_black));
                weekFullPrice.setBackground(ContextCompat.getDrawable(activity, com.digitalmarketing.slideshowmaker.R.drawable.border_round_black));
                weekActiveLayout.setVisibility(8);
            }

            if (oneMonthPrice != null && oneMonthLayout != null && oneMonthFullPrice != null && oneMonthActiveLayout != null) {
                oneMonthPrice.setTextColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.color_price_gray));
                oneMonthLayout.setBackground(ContextCompat.getDrawable(activity, com.digitalmarketing.slideshowmaker.R.drawable.border_rect_gray));
                oneMonthFullPrice.setTextColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.color_black));
                oneMonthFullPrice.setBackground(ContextCompat.getDrawable(activity, com.digitalmarketing.slideshowmaker.R.drawable.border_round_black));
                oneMonthActiveLayout.setVisibility(8);
            }

            if (sixMonthPerMonthPrice != null && sixMonthFullPrice != null && sixMonthLayout != null && sixMonthActiveLayout != null) {
                sixMonthPerMonthPrice.setTextColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.color_price_gray));
                sixMonthFullPrice.setBackground(ContextCompat.getDrawable(activity, com.digitalmarketing.slideshowmaker.R.drawable.border_round_black));
                sixMonthFullPrice.setBackgroundColor(getResources().getColor(com.digitalmarketing.slideshowmaker.R.color.purchaseDefaultSubColor));
                sixMonthLayout.setBackgroundResource(com.digitalmarketing.slideshowmaker.R.drawable.border_rect_gray);
                sixMonthActiveLayout.setVisibility(8);
            }

            if (twelveMonthPerMonthPrice != null && twelveMonthFullPrice != null && twelveMonthLayout != null && twelveMonthActiveLayout != null) {
                twelveMonthPerMonthPrice.setTextColor(getResources().getColor(com.digitalmarketing.slideshowmaker.R.color.grey_500));
                twelveMonthFullPrice.setBackground(ContextCompat.getDrawable(activity, com.digitalmarketing.slideshowmaker.R.drawable.border_round_black));
                twelveMonthFullPrice.setBackgroundColor(getResources().getColor(com.digitalmarketing.slideshowmaker.R.color.purchaseDefaultSubColor));
                twelveMonthLayout.setBackgroundResource(com.digitalmarketing.slideshowmaker.R.drawable.border_rect_gray);
                twelveMonthActiveLayout.setVisibility(8);
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the attaching context to be an Activity. This field is the context for
        // billing calls, resources and dialogs throughout the class.
        this.activity = (Activity) context;
    }

    @Override
    public final void onBillingClientRetryFailed(String debugMessage, BillingRequestType requestType, SyncTrigger trigger) {
        // Appends this callback's name to the debug trail and logs it under the PURCHASE_SCREEN_V1
        // tag.
        if (debugMessage != null && !debugMessage.isEmpty()) {
            String message = debugMessage.concat("> onBillingClientRetryFailed() \n");
            ActivityUtils.logMessage(this.activity, "PURCHASE_SCREEN_V1", message);
        }

        if (ActivityUtils.isActivityValid(this.activity)) {
            // The retry snackbar repeats the same request type and trigger.
            showRetrySnackbar(this.queryFailedMessage, requestType, trigger);
        }

        switch (requestType) {
            case QUERY_PURCHASE:
                // For a restore, a failed purchase query also shows the try-again alert. Other
                // request types only get the snackbar.
                if (trigger == SyncTrigger.RESTORE) {
                    showAlertMessage(this.restoreRetryMessage, this.alertTitle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        // On every click, this fragment and its activity are set as BillingManager's target and
        // listener, so that callbacks from an action started here reach this sheet.
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            BillingManager billingManager = BillingManager.getInstance();
            billingManager.activity = this.activity;
            billingManager.purchaseEventListener = this;
        }

        switch (view.getId()) {
            case com.digitalmarketing.slideshowmaker.R.id.btnClose:
                if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
                    logScreenClose();
                    dismissSheet();
                }
                break;
            case com.digitalmarketing.slideshowmaker.R.id.layBtnConsume:
                // Each billing action below runs only when isReadyToPurchase is true; otherwise
                // the tap is ignored without feedback.
                if (BillingManager.getInstance().isReadyToPurchase()) {
                    String url = ApiUrls.baseUrl;
                }
                break;
            case com.digitalmarketing.slideshowmaker.R.id.layInAppPurchase:
                if (BillingManager.getInstance().isReadyToPurchase()) {
                    // The type is set to in-app just before the check, so the check always passes
                    // and the one-time purchase starts after the click is logged.
                    this.selectedPurchaseType = this.inAppType;
                    logPurchaseButtonClick();
                    if (isInAppSelected()) {
                        startInAppPurchase();
                    }
                }
                break;
            case com.digitalmarketing.slideshowmaker.R.id.layOneMonths:
                if (BillingManager.getInstance().isReadyToPurchase()) {
                    this.selectedPurchaseType = this.subsType;
                    // A tap on the plan that is already selected does nothing. A new plan is
                    // highlighted, and the purchase flow for it starts at once unless the stored
                    // purchase is exactly this plan or cannot be read.
                    if (this.selectedPlan != 1) {
                        this.selectedPlan = 1;
                        resetOneTimeHighlight();
                        updatePlanSelectionUI();
                        if (needsSubscriptionRestore()) {
                            openSubscriptionManagement();
                        }
                    }
                }
                break;
            case com.digitalmarketing.slideshowmaker.R.id.layOneTime:
                // Acts only while the one-time product is not yet selected, so a second tap on the
                // card is ignored. The first tap selects it, clears the plan cards and starts the
                // one-time purchase.
                if (BillingManager.getInstance().isReadyToPurchase() && !isInAppSelected()) {
                    this.selectedPurchaseType = this.inAppType;
                    this.selectedPlan = 0;
                    resetPlanHighlights();
                    resetOneTimeHighlight();
                    highlightOneTimeOption();
                    logPurchaseButtonClick();
                    if (isInAppSelected()) {
                        startInAppPurchase();
                    }
                }
                break;
            case com.digitalmarketing.slideshowmaker.R.id.laySixMonths:
                if (BillingManager.getInstance().isReadyToPurchase()) {
                    this.selectedPurchaseType = this.subsType;
                    if (this.selectedPlan != 2) {
                        this.selectedPlan = 2;
                        resetOneTimeHighlight();
                        updatePlanSelectionUI();
                        if (needsSubscriptionRestore()) {
                            openSubscriptionManagement();
                        }
                    }
                }
                break;
            case com.digitalmarketing.slideshowmaker.R.id.laySubsPurchase:
                if (BillingManager.getInstance().isReadyToPurchase()) {
                    // Subscribe button: with a stored purchase equal to the selected plan it opens
                    // the Play subscriptions page; otherwise it starts a purchase of the selected
                    // plan.
                    this.selectedPurchaseType = this.subsType;
                    openSubscriptionManagement();
                }
                break;
            case com.digitalmarketing.slideshowmaker.R.id.layTwelveMonths:
                if (BillingManager.getInstance().isReadyToPurchase()) {
                    this.selectedPurchaseType = this.subsType;
                    if (this.selectedPlan != 3) {
                        this.selectedPlan = 3;
                        resetOneTimeHighlight();
                        updatePlanSelectionUI();
                        if (needsSubscriptionRestore()) {
                            openSubscriptionManagement();
                        }
                    }
                }
                break;
            case com.digitalmarketing.slideshowmaker.R.id.layWeeks:
                if (BillingManager.getInstance().isReadyToPurchase()) {
                    this.selectedPurchaseType = this.subsType;
                    if (this.selectedPlan != 5) {
                        this.selectedPlan = 5;
                        resetOneTimeHighlight();
                        updatePlanSelectionUI();
                        if (needsSubscriptionRestore()) {
                            openSubscriptionManagement();
                        }
                    }
                }
                break;
            case com.digitalmarketing.slideshowmaker.R.id.txtViewPrivacyPolicyLink:
                if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
                    try {
                        // A launch failure, such as no app to open the link, is caught here and
                        // shown as a short toast.
                        openBrowserUsingCustomTab(this.activity, this.privacyPolicyUrl);
                    } catch (Exception e) {
                        Toast.makeText(this.activity, getString(com.digitalmarketing.slideshowmaker.R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                break;
            case com.digitalmarketing.slideshowmaker.R.id.txtViewRestorePurchase:
                // Restore does not check isReadyToPurchase. The RESTORE trigger makes the
                // callbacks show the restored, nothing-to-restore or try-again alert.
                BillingManager.getInstance().refreshProducts(true, SyncTrigger.RESTORE);
                break;
            case com.digitalmarketing.slideshowmaker.R.id.txtViewTermsOfUseLink:
                if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
                    try {
                        openBrowserUsingCustomTab(this.activity, this.termsOfUseUrl);
                    } catch (Exception e2) {
                        Toast.makeText(this.activity, getString(com.digitalmarketing.slideshowmaker.R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
                        e2.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate. On recreation, if the saved flag is set and no product
        // details are cached, QUERY_INVENTORY is recorded as BillingManager's pending request.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean("need_to_call_query_inventory") && (BillingManager.getInstance().productDetailsMap == null || BillingManager.getInstance().productDetailsMap.size() == 0)) {
                BillingManager billingManager = BillingManager.getInstance();
                BillingRequestType requestType = BillingRequestType.QUERY_INVENTORY;
                billingManager.getClass();
                Objects.toString(requestType);
                billingManager.pendingRequestType = requestType;
            }
            savedInstanceState.getBoolean("NEED_TO_CALL_QUERY_INVENTORY");
        }

        super.onCreate(savedInstanceState);
        // A recreated sheet asks to be dismissed instead of being shown again. The rest of
        // onCreate still runs, so every field is filled.
        if (savedInstanceState != null && ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            dismissSheet();
        }

        ProjectConfig settings = ProjectConfig.getInstance();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // come_from may be absent, leaving sourceScreen null. Every analytics method checks
            // for null or empty before logging.
            this.sourceScreen = arguments.getString("come_from");
        }
        getGson();
        priceFormat = new DecimalFormat();
        priceFormat.setMaximumFractionDigits(2);
        this.appName = getString(com.karumi.dexter.R.string.app_name);
        adFreeProductId = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_PURCHASE_ID_AD_FREE);
        weeklyProductId = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_WEEKLY_PURCHASE_ID);
        monthlyProductId = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_MONTHLY_PURCHASE_ID);
        sixMonthProductId = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
        twelveMonthProductId = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);

        try {
            // Each list is cleared and refilled in its own try, so a missing or bad array resource
            // empties only that list and prints the stack trace.
            this.inactiveTwelveMonthIds.clear();
            this.inactiveTwelveMonthIds.addAll(Arrays.asList(getResources().getStringArray(com.digitalmarketing.slideshowmaker.R.array.SUBS_INACTIVE_TWELVE_PURCHASE_IDS)));
        } catch (Throwable th) {
            th.printStackTrace();
        }

        try {
            this.inactiveSixMonthIds.clear();
            this.inactiveSixMonthIds.addAll(Arrays.asList(getResources().getStringArray(com.digitalmarketing.slideshowmaker.R.array.SUBS_INACTIVE_SIX_PURCHASE_IDS)));
        } catch (Throwable th2) {
            th2.printStackTrace();
        }

        try {
            this.inactiveMonthlyIds.clear();
            this.inactiveMonthlyIds.addAll(Arrays.asList(getResources().getStringArray(com.digitalmarketing.slideshowmaker.R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS)));
        } catch (Throwable th3) {
            th3.printStackTrace();
        }

        try {
            this.inactiveWeeklyIds.clear();
            this.inactiveWeeklyIds.addAll(Arrays.asList(getResources().getStringArray(com.digitalmarketing.slideshowmaker.R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS)));
        } catch (Throwable th4) {
            th4.printStackTrace();
        }

        // Selected ids start as the active ids. onViewCreated may replace one with an inactive id
        // the user holds.
        selectedWeeklyId = weeklyProductId;
        selectedMonthlyId = monthlyProductId;
        selectedSixMonthId = sixMonthProductId;
        selectedTwelveMonthId = twelveMonthProductId;

        this.inAppType = getString(com.digitalmarketing.slideshowmaker.R.string.INAPP);
        this.subsType = getString(com.digitalmarketing.slideshowmaker.R.string.SUBS);
        this.bothType = getString(com.digitalmarketing.slideshowmaker.R.string.BOTH);

        getString(com.digitalmarketing.slideshowmaker.R.string.QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE);
        this.purchaseTypeSetting = getString(com.digitalmarketing.slideshowmaker.R.string.APPLICATION_PURCHASE_TYPE);

        // DEFAULT_PURCHASE_SELECTION must be an integer string; parseInt throws
        // NumberFormatException otherwise and onCreate fails.
        defaultPurchaseSelection = Integer.parseInt(getString(com.digitalmarketing.slideshowmaker.R.string.DEFAULT_PURCHASE_SELECTION));

        monthlyPriceAmount = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_MONTHLY_PURCHASE_AMOUNT);
        sixMonthPriceAmount = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT);
        twelveMonthPriceAmount = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT);
        lifetimeDiscountPrice = getString(com.digitalmarketing.slideshowmaker.R.string.LIFE_TIME_PURCHASE_DISCOUNT_AMOUNT_WITH_CURRENCY);
        lifetimeOriginalPrice = getString(com.digitalmarketing.slideshowmaker.R.string.LIFE_TIME_PURCHASE_ORIGINAL_AMOUNT_WITH_CURRENCY);
        this.perWeekOfMonthLabel = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_PER_WEEKLY_OF_MONTH);
        this.perWeekOfSixMonthLabel = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_PER_WEEKLY_OF_SIX_MONTHLY);
        this.perWeekOfTwelveMonthLabel = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_PER_WEEKLY_OF_TWELVE_MONTHLY);
        this.currencySymbol = getString(com.digitalmarketing.slideshowmaker.R.string.PRICE_CURRENCY);
        this.perSixMonthOfTwelveMonthLabel = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY);
        this.perMonthOfTwelveMonthLabel = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY);
        this.perMonthOfSixMonthLabel = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_PER_MONTH_OF_SIX_MONTHLY);
        this.perSixMonthTag = getString(com.digitalmarketing.slideshowmaker.R.string.price_tag_per_six_month);
        this.perMonthTag = getString(com.digitalmarketing.slideshowmaker.R.string.price_tag_per_month);
        this.perWeekTag = getString(com.digitalmarketing.slideshowmaker.R.string.price_tag_per_week);
        this.sixMonthOfferTitle = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_SIX_MONTH_OFFER_LABEL);
        this.monthOfferTitle = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_MONTH_OFFER_LABEL);
        this.twelveMonthOfferTitle = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_TWELVE_MONTH_OFFER_LABEL);
        this.defaultMonthOffer = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_DEFAULT_MONTH_OFFER);
        this.defaultSixMonthOffer = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_DEFAULT_SIX_MONTH_OFFER);
        this.defaultTwelveMonthOffer = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_DEFAULT_TWELVE_MONTH_OFFER);
        weeklyPriceAmount = getString(com.digitalmarketing.slideshowmaker.R.string.ACTIVE_WEEKLY_PURCHASE_AMOUNT);
        this.subsDescriptionText = getString(com.digitalmarketing.slideshowmaker.R.string.app_subs_description);
        this.proAppName = getString(com.digitalmarketing.slideshowmaker.R.string.app_name_pro);
        subsWeeklyPriceDescription = getString(com.digitalmarketing.slideshowmaker.R.string.app_subs_description_weekly_price);
        this.subsMonthlyPriceDescription = getString(com.digitalmarketing.slideshowmaker.R.string.app_subs_description_monthly_price);
        this.subsSixMonthPriceDescription = getString(com.digitalmarketing.slideshowmaker.R.string.app_subs_description_six_monthly_price);
        this.subsYearlyPriceDescription = getString(com.digitalmarketing.slideshowmaker.R.string.app_subs_description_yearly_price);
        this.restoreRetryMessage = getString(com.digitalmarketing.slideshowmaker.R.string.purchase_restore_try_again);

        getString(com.digitalmarketing.slideshowmaker.R.string.purchase_consume);
        getString(com.digitalmarketing.slideshowmaker.R.string.purchase_success);
        this.errorTitle = getString(com.digitalmarketing.slideshowmaker.R.string.error);
        this.alertTitle = getString(com.digitalmarketing.slideshowmaker.R.string.alert);
        this.successTitle = getString(com.digitalmarketing.slideshowmaker.R.string.success);
        this.continueLabel = getString(com.digitalmarketing.slideshowmaker.R.string.btnContinue);
        this.manageSubscriptionsLabel = getString(com.digitalmarketing.slideshowmaker.R.string.btnManageSubscriptions);
        this.resubscribeLabel = getString(com.digitalmarketing.slideshowmaker.R.string.btnResubscribe);
        getString(com.digitalmarketing.slideshowmaker.R.string.btnConsume);
        this.selectedPlan = defaultPurchaseSelection;
        this.restoredSuccessMessage = getString(com.digitalmarketing.slideshowmaker.R.string.purchase_text_restored_successfully);
        this.nothingToRestoreMessage = getString(com.digitalmarketing.slideshowmaker.R.string.purchase_text_nothing_to_restore);
        this.queryFailedMessage = getString(com.digitalmarketing.slideshowmaker.R.string.msg_query_inventory_failed);
        getString(com.digitalmarketing.slideshowmaker.R.string.retryBtn);
        this.termsOfUseUrl = getString(com.digitalmarketing.slideshowmaker.R.string.terms_of_use_link);
        this.privacyPolicyUrl = getString(com.digitalmarketing.slideshowmaker.R.string.privacy_policy_link);
        getString(com.digitalmarketing.slideshowmaker.R.string.in_app_price);
        this.perMonthTag = getString(com.digitalmarketing.slideshowmaker.R.string.price_tag_per_month);

        // The type and plan are reset only after all resource strings are loaded, because the
        // comparisons need inAppType, subsType and bothType. The smallest plan is then priced from
        // whatever product details BillingManager already holds.
        resetSelectedPurchaseType(true);
        updateSmallestPlanPrice("onCreate() \n");

        // The open event is sent once per onCreate, and only with a source screen.
        if (this.sourceScreen != null && !this.sourceScreen.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("source", PremiumPurchaseFragment.class.getName());
            String event = "purchase_screen_open_from_" + this.sourceScreen;
            TaggedHolder.getDefault().logAnalyticsEvent(event, bundle);
        }

        // Captured last, so notifyActivitiesOnPremiumChange compares against the status at the
        // time the sheet opened.
        this.wasPremium = AppPreferences.getInstance().isPurchased();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog != null) {
            // Touching outside does not close the sheet. Soft input mode 16 is
            // SOFT_INPUT_ADJUST_RESIZE.
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setSoftInputMode(16);
            }

            if (dialog instanceof BottomSheetDialog) {
                BottomSheetDialog bottomSheet = (BottomSheetDialog) dialog;
                // Dragging is disabled and state 3 is STATE_EXPANDED, so the sheet opens fully and
                // cannot be swiped away. Back-key and show handling are delegated to
                // BackKeyHandler and OnDialogShowListener.
                bottomSheet.getBehavior().setDraggable(false);
                bottomSheet.getBehavior().setState(3);
            }
            dialog.setOnShowListener(new OnDialogShowListener(this));
            dialog.setOnKeyListener(new BackKeyHandler(this, 2));
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // findViewById returns null for an id absent from the inflated layout. Methods elsewhere
        // check each view for null before touching it, and onDestroyView nulls these fields again.
        View view = inflater.inflate(com.digitalmarketing.slideshowmaker.R.layout.fragment_premium_redesign, container, false);
        scrollView = (ScrollView) view.findViewById(com.facebook.R.id.scrollView);
        oneMonthLayout = (ImageView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.layOneMonths);
        oneMonthCurrency = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtOneMonthCurrency);
        sixMonthLayout = (ImageView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.laySixMonths);
        sixMonthFullPrice = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtSixMonthFullPrice);
        twelveMonthFullPrice = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtTwelveMonthFullPrice);
        oneMonthFullPrice = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtOneMonthFullPrice);
        oneMonthPrice = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtOneMonthPrice);
        sixMonthPerMonthPrice = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtPerMonthPriceForSixMonth);
        twelveMonthPerMonthPrice = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtPerMonthPriceForTwelveMonth);
        weekParent = (RelativeLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.layParentWeek);
        weekPriceDetails = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtWeeklyPriceDetails);
        weekHeader = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtWeekHeader);
        weekCurrency = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtWeekCurrency);
        weekPrice = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtWeekPrice);
        weekFullPrice = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtWeekFullPrice);
        weekLayout = (ImageView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.layWeeks);
        weekActiveLayout = (RelativeLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.layWeekActivePlan);
        twelveMonthParent = (RelativeLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.layParentTwelveMonths);
        oneMonthParent = (RelativeLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.layParentOneMonth);
        sixMonthParent = (RelativeLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.layParentSixMonths);
        oneMonthHeader = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtOneMonthHeader);
        sixMonthHeader = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtSixMonthHeader);
        twelveMonthHeader = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtTwelveMonthHeader);
        twelveMonthLayout = (ImageView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.layTwelveMonths);
        subPurchaseContainer = (LinearLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.containerSubPurchase);
        inAppPurchaseButton = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnInAppPurchase);
        consumeButton = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnConsume);
        subsPurchaseButton = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnSubsPurchase);
        allPurchaseContainer = (LinearLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.viewAllPurchase);
        consumeLayout = (RelativeLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.layBtnConsume);
        subsPurchaseLayout = (RelativeLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.laySubsPurchase);
        inAppPurchaseLayout = (RelativeLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.layInAppPurchase);
        subsDetailsContainer = (LinearLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.containerSubsDetails);
        purchaseHeaderNote = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtPurchaseHeaderNoteText);
        sixMonthOfferText = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtSixMonthOfferLabel);
        oneMonthOfferText = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtOneMonthOfferLabel);
        twelveMonthOfferText = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtTwelveMonthOfferLabel);
        premiumList = (RecyclerView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.listAllPremium);
        closeButton = (ImageView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnClose);
        sixMonthCurrency = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtSixMonthCurrency);
        twelveMonthCurrency = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtTwelveMonthCurrency);
        twelveMonthPriceDetails = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtTwelveMonthPriceDetails);
        sixMonthPriceDetails = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtSixMonthlyPriceDetails);
        monthlyPriceDetails = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtMonthlyPriceDetails);
        subsDetailsHeading = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtSubsDetailsHeadingPro);
        subsDescription = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtSubsDescription);
        shimmerContainer = (ShimmerFrameLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.shimmer_view_container);
        whiteShimmerBackground = (LinearLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.relativeWhiteSimmerBg);
        termsOfUseLink = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtViewTermsOfUseLink);
        privacyPolicyLink = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtViewPrivacyPolicyLink);
        noCommitTagLine = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtViewNoCommitTagLine);
        restorePurchaseLink = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtViewRestorePurchase);
        oneTimeSuccessLayout = (LinearLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.laySuccessOneTimePurchased);
        oneTimeLayout = (ImageView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.layOneTime);
        oneTimePriceLayout = (LinearLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.layOneTimePrice);
        oneTimeDiscountPrice = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtOneTimeDiscountPriceText);
        oneTimeOriginalPrice = (TextView) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.txtOneTimePriceOriginal);
        oneTimeContainer = (RelativeLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.containerOneTimePurchase);
        oneMonthActiveLayout = (RelativeLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.layOneMonthActivePlan);
        sixMonthActiveLayout = (RelativeLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.laySixMonthActivePlan);
        twelveMonthActiveLayout = (RelativeLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.layTwelveMonthActivePlan);
        oneMonthOfferLayout = (RelativeLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.layOneMonthOfferLabel);
        sixMonthOfferLayout = (RelativeLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.laySixMonthOfferLabel);
        twelveMonthOfferLayout = (RelativeLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.layTwelveMothOfferLabel);

        this.mainLayout = (RelativeLayout) view.findViewById(com.digitalmarketing.slideshowmaker.R.id.mainParentLayout);

        this.delayHandler = new Handler();
        this.delayedRefreshTask = new ViewTaskRunnable(this, 0);
        // delayedRefreshTask runs once, one second after the view is created, unless
        // releaseResources removes it first.
        this.delayHandler.postDelayed(this.delayedRefreshTask, 1000L);

        this.refreshHandler = new Handler();
        this.refreshRunnable = new ViewTaskRunnable(this, 1);

        String noteText = getString(com.digitalmarketing.slideshowmaker.R.string.premium_sub_string);
        SpannableString spannableString = new SpannableString(noteText);
        if (spannableString.length() > 0) {
            String periodicallyText = getString(com.digitalmarketing.slideshowmaker.R.string.app_periodically_text);
            // If periodicallyText does not occur in noteText, indexOf returns -1, setSpan throws,
            // and the plain text is shown instead.
            try {
                // Highlight the "periodically" part of the header note in black
                spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), noteText.indexOf(periodicallyText), noteText.indexOf(periodicallyText) + periodicallyText.length(), 0);
                purchaseHeaderNote.setText(spannableString);
            } catch (Exception e) {
                purchaseHeaderNote.setText(noteText);
                e.printStackTrace();
            }
        } else {
            purchaseHeaderNote.setText(noteText);
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disconnects the shared BillingManager when this sheet is destroyed, then releases cached
        // objects. releaseResources runs a second time from onDetach.
        BillingManager.getInstance().disconnect();
        releaseResources();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaching the adapter and listeners and nulling the view fields leaves the fragment
        // holding nothing from the old view. Callbacks that arrive later hit the null checks in
        // the UI methods and skip their work.
        if (this.premiumList != null) {
            this.premiumList.setAdapter(null);
            this.premiumList = null;
        }

        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(null);
            this.closeButton = null;
        }

        if (this.featureAdapter != null) {
            this.featureAdapter = null;
        }
        // The list is cleared but kept, so onViewCreated can refill it if the view is rebuilt
        // before releaseResources nulls it.
        if (this.featureImages != null) {
            this.featureImages.clear();
        }

        if (this.twelveMonthLayout != null) {
            this.twelveMonthLayout.setOnClickListener(null);
            this.twelveMonthLayout = null;
        }

        if (this.sixMonthLayout != null) {
            this.sixMonthLayout.setOnClickListener(null);
            this.sixMonthLayout = null;
        }

        if (this.oneMonthLayout != null) {
            this.oneMonthLayout.setOnClickListener(null);
            this.oneMonthLayout = null;
        }

        if (this.weekLayout != null) {
            this.weekLayout.setOnClickListener(null);
            this.weekLayout = null;
        }

        if (twelveMonthFullPrice != null) twelveMonthFullPrice = null;
        if (sixMonthFullPrice != null) sixMonthFullPrice = null;
        if (weekCurrency != null) weekCurrency = null;
        if (oneMonthCurrency != null) oneMonthCurrency = null;
        if (twelveMonthCurrency != null) twelveMonthCurrency = null;
        if (sixMonthCurrency != null) sixMonthCurrency = null;

        if (subsPurchaseButton != null) subsPurchaseButton = null;
        if (inAppPurchaseButton != null) inAppPurchaseButton = null;
        if (consumeButton != null) consumeButton = null;

        if (allPurchaseContainer != null) {
            allPurchaseContainer.setOnClickListener(null);
            allPurchaseContainer = null;
        }

        if (whiteShimmerBackground != null) {
            whiteShimmerBackground.setOnClickListener(null);
            whiteShimmerBackground = null;
        }

        if (twelveMonthParent != null) {
            twelveMonthParent.setOnClickListener(null);
            twelveMonthParent = null;
        }

        if (weekParent != null) {
            weekParent.setOnClickListener(null);
            weekParent = null;
        }

        if (oneMonthParent != null) {
            oneMonthParent.setOnClickListener(null);
            oneMonthParent = null;
        }

        if (sixMonthParent != null) {
            sixMonthParent.setOnClickListener(null);
            sixMonthParent = null;
        }

        if (subsPurchaseButton != null) {
            subsPurchaseButton.setOnClickListener(null);
            subsPurchaseButton = null;
        }

        if (consumeButton != null) {
            consumeButton.setOnClickListener(null);
            consumeButton = null;
        }

        if (this.consumeLayout != null) {
            this.consumeLayout.setOnClickListener(null);
            this.consumeLayout = null;
        }

        if (subsPurchaseLayout != null) {
            subsPurchaseLayout.setOnClickListener(null);
            subsPurchaseLayout = null;
        }

        if (inAppPurchaseLayout != null) {
            inAppPurchaseLayout.setOnClickListener(null);
            inAppPurchaseLayout = null;
        }

        if (this.termsOfUseLink != null) {
            this.termsOfUseLink.setOnClickListener(null);
            this.termsOfUseLink = null;
        }

        if (this.restorePurchaseLink != null) {
            this.restorePurchaseLink.setOnClickListener(null);
            this.restorePurchaseLink = null;
        }

        if (inAppPurchaseButton != null) {
            inAppPurchaseButton.setOnClickListener(null);
            inAppPurchaseButton = null;
        }

        if (this.oneTimeSuccessLayout != null) {
            this.oneTimeSuccessLayout.removeAllViews();
            this.oneTimeSuccessLayout = null;
        }
        if (subsDetailsContainer != null) subsDetailsContainer = null;
        if (subPurchaseContainer != null) subPurchaseContainer = null;
        if (sixMonthOfferText != null) sixMonthOfferText = null;
        if (oneMonthOfferLayout != null) oneMonthOfferLayout = null;
        if (twelveMonthOfferText != null) twelveMonthOfferText = null;
        if (twelveMonthPerMonthPrice != null) twelveMonthPerMonthPrice = null;
        if (sixMonthPerMonthPrice != null) sixMonthPerMonthPrice = null;
        if (weekFullPrice != null) weekFullPrice = null;
        if (oneMonthFullPrice != null) oneMonthFullPrice = null;
        if (weekPriceDetails != null) weekPriceDetails = null;
        if (monthlyPriceDetails != null) monthlyPriceDetails = null;
        if (this.sixMonthPriceDetails != null) this.sixMonthPriceDetails = null;
        if (this.twelveMonthPriceDetails != null) this.twelveMonthPriceDetails = null;
        if (weekHeader != null) weekHeader = null;
        if (oneMonthHeader != null) oneMonthHeader = null;
        if (sixMonthHeader != null) sixMonthHeader = null;
        if (twelveMonthHeader != null) twelveMonthHeader = null;
        if (subsDetailsHeading != null) subsDetailsHeading = null;
        if (subsDescription != null) subsDescription = null;

        if (this.privacyPolicyLink != null) {
            this.privacyPolicyLink.setOnClickListener(null);
            this.privacyPolicyLink = null;
        }

        if (this.noCommitTagLine != null) this.noCommitTagLine = null;
        if (this.oneTimeOriginalPrice != null) this.oneTimeOriginalPrice = null;
        if (this.oneTimeDiscountPrice != null) this.oneTimeDiscountPrice = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Each step in releaseResources checks for null first, so this second call finds most
        // fields already cleared.
        releaseResources();
    }

    @Override
    public final void onProductDetailsFailed(BillingResult billingError, String errorMessage, SyncTrigger syncTrigger) {
        // The message is logged with this callback's name appended. billingError itself is not
        // inspected.
        if (errorMessage != null && !errorMessage.isEmpty()) {
            String str = errorMessage.concat("> onProductDetailsFailed() \n");
            ActivityUtils.logMessage(this.activity, "PURCHASE_SCREEN_V1", str);
        }
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            // Offers a retry of QUERY_INVENTORY with the same trigger while the sheet is attached.
            showRetrySnackbar(this.queryFailedMessage, BillingRequestType.QUERY_INVENTORY, syncTrigger);
        }
    }

    @Override
    public final void onProductDetailsResponse(List productDetailsList, SyncTrigger syncTrigger, boolean z) {
        productDetailsList.size();
        productDetailsList.toString();

        // A successful details query removes any retry snackbar left from an earlier failure.
        if (this.snackbar != null && this.snackbar.isShown()) {
            this.snackbar.dismiss();
        }

        // The smallest plan is repriced from the new details before BillingManager refreshes with
        // the same flag and trigger. ViewTaskRunnable code 2 is then posted to the UI thread while
        // the sheet is attached.
        updateSmallestPlanPrice(" onProductDetailsResponse() \n");
        BillingManager.getInstance().refreshProducts(z, syncTrigger);

        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            this.activity.runOnUiThread(new ViewTaskRunnable(this, 2));
        }
    }

    @Override
    public final void onPurchaseFlowLaunchingFailed(String errorMessage, SyncTrigger syncTrigger) {
        // Shows the launch error under the error title (skipped if empty) and logs a failure event
        // if a click was armed.
        showAlertMessage(errorMessage, this.errorTitle);
        logPurchaseFailed();
    }

    @Override
    public final void onQueryPurchasesFailed(int responseCode, String reason, int requestType, SyncTrigger syncTrigger) {
        // For a restore only the try-again alert is shown. The stored purchase and the UI are left
        // unchanged.
        if (syncTrigger == SyncTrigger.RESTORE) {
            showAlertMessage(this.restoreRetryMessage, this.alertTitle);
            return;
        }

        String purchaseProductId = "";
        String method;
        String callbackName;
        String errorDescription;
        // requestType 0 or 1 picks the method, callback and description used in the error report;
        // any other value leaves them empty.
        if (requestType != 0) {
            if (requestType != 1) {
                method = "";
                callbackName = "";
                errorDescription = "";
            } else {
                method = "queryPurchasesAsync ";
                callbackName = "onQueryPurchasesResponse()";
                errorDescription = "Error occurred while QueryPurchase failed.";
            }
        } else {
            method = "establishConnection ";
            callbackName = "onPurchasesUpdated()";
            errorDescription = "Error occurred while BillingClient establish OR Purchase flow lunch failed.";
        }

        String message = ActivityUtils.buildErrorMessage("InAppBilling", method, callbackName, errorDescription, responseCode, this.appName, reason);
        logPurchaseFailed();
        // Outcome by responseCode. -2, -1, 2, 4, 8 and 12 fall through to the error alert with
        // reason. 1 returns silently. 3 checks the stored purchase locally. 7 is recorded as a
        // purchase success. Any other code is sent to Crashlytics with no alert.
        if (responseCode != -2 && responseCode != -1) {
            if (responseCode == 1) {
                return;
            }
            if (responseCode != 2) {
                Purchase purchase = null;
                // Code 3, labelled BILLING_UNAVAILABLE in the logs. The stored purchase is kept
                // while the local expiry estimate says it is active and cleared otherwise. A
                // purchased flag with no JSON, or a purchase without an id or time, is cleared at
                // once. Nothing changes when the user is not marked purchased.
                if (responseCode == 3) {
                    if (FirebaseCrashlytics.getInstance() != null) {
                        StringUtils.recordException(message, FirebaseCrashlytics.getInstance());
                    }
                    if (AppPreferences.getInstance().isPurchased()) {
                        if (AppPreferences.getInstance().getPurchaseJson() != null && !AppPreferences.getInstance().getPurchaseJson().isEmpty()) {
                            try {
                                if (this.gson == null) {
                                    // Builds a GsonBuilder instance when none is cached and stores
                                    // it in the same field that getGson reads.
                                    this.gson = new GsonBuilder().create();
                                }
                                purchase = this.gson.fromJson(AppPreferences.getInstance().getPurchaseJson(), Purchase.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                            // Labelled block that takes the first non-empty string from
                            // purchase.a(); purchaseProductId stays empty if there is none.
                            productIdSearch:
                            {
                                if (purchase != null) {
                                    purchase.a();
                                    if (purchase.a().size() > 0) {
                                        Iterator iterator = purchase.a().iterator();
                                        String productId;
                                        do {
                                            if (!iterator.hasNext()) {
                                                break productIdSearch;
                                            }
                                            productId = (String) iterator.next();
                                        } while (productId == null || productId.length() <= 0);
                                        purchaseProductId = productId;
                                    }
                                }
                            }
                            // purchase.c() is the value passed to isPurchaseStillActive as
                            // purchaseTime; a null purchase or zero counts as missing.
                            long purchaseTime = purchase != null && purchase.c() != 0L ? purchase.c() : 0L;
                            if (!purchaseProductId.isEmpty() && purchaseTime != 0L) {
                                // Each matching period returns here, and
                                // setPurchaseStateAfterError runs only when the estimate says the
                                // period has ended. Example: a weekly id bought ten days ago ended
                                // three days ago, so the stored purchase is cleared, premium is
                                // removed and the selection UI is redrawn.
                                if (this.monthlyProductId.equals(purchaseProductId)) {
                                    Long time = purchase.c();
                                    if (!isPurchaseStillActive(this.monthlyProductId, time)) {
                                        setPurchaseStateAfterError(false, syncTrigger, MiscUtils.concatThree("onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : ", purchaseProductId, "\n"));
                                    }
                                    return;
                                }
                                if (this.sixMonthProductId.equals(purchaseProductId)) {
                                    Long time = purchase.c();
                                    if (!isPurchaseStillActive(this.sixMonthProductId, time)) {
                                        setPurchaseStateAfterError(false, syncTrigger, MiscUtils.concatThree("onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : ", purchaseProductId, "\n"));
                                    }
                                    return;
                                }
                                if (this.twelveMonthProductId.equals(purchaseProductId)) {
                                    Long time = purchase.c();
                                    if (!isPurchaseStillActive(this.twelveMonthProductId, time)) {
                                        setPurchaseStateAfterError(false, syncTrigger, MiscUtils.concatThree("onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : ", purchaseProductId, "\n"));
                                    }
                                    return;
                                }
                                if (this.weeklyProductId.equals(purchaseProductId)) {
                                    Long time = purchase.c();
                                    if (!isPurchaseStillActive(this.weeklyProductId, time)) {
                                        setPurchaseStateAfterError(false, syncTrigger, MiscUtils.concatThree("onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : ", purchaseProductId, "\n"));
                                    }
                                    return;
                                }
                                if (isInactiveWeeklyProduct(purchaseProductId)) {
                                    if (!isPurchaseStillActive(purchaseProductId, purchase.c())) {
                                        setPurchaseStateAfterError(false, syncTrigger, MiscUtils.concatThree("onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : ", purchaseProductId, "\n"));
                                    }
                                    return;
                                }
                                if (isInactiveMonthlyProduct(purchaseProductId)) {
                                    if (!isPurchaseStillActive(purchaseProductId, purchase.c())) {
                                        setPurchaseStateAfterError(false, syncTrigger, MiscUtils.concatThree("onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : ", purchaseProductId, "\n"));
                                    }
                                    return;
                                }
                                if (isInactiveSixMonthProduct(purchaseProductId)) {
                                    if (!isPurchaseStillActive(purchaseProductId, purchase.c())) {
                                        setPurchaseStateAfterError(false, syncTrigger, MiscUtils.concatThree("onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : ", purchaseProductId, "\n"));
                                    }
                                    return;
                                }
                                // An id found in none of the active or inactive lists reaches this
                                // point and returns with the stored purchase untouched.
                                if (isInactiveTwelveMonthProduct(purchaseProductId) && !isPurchaseStillActive(purchaseProductId, purchase.c())) {
                                    setPurchaseStateAfterError(false, syncTrigger, MiscUtils.concatThree("onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : ", purchaseProductId, "\n"));
                                }
                                return;
                            }
                            // Purchased, but the JSON yields no id or no time, so the purchase is
                            // cleared without an expiry check.
                            setPurchaseStateAfterError(false, syncTrigger, "onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > ELSE 1 : setPurchaseStateAfterBillingError() \n");
                            return;
                        }
                        // Marked purchased but no JSON is stored, so the flags are reset.
                        setPurchaseStateAfterError(false, syncTrigger, "onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > ELSE 2 : setPurchaseStateAfterBillingError() \n");
                    }
                    return;
                }
                if (responseCode != 4) {
                    if (responseCode == 7) {
                        // Code 7 goes through handlePurchaseSuccess with a null purchase. The
                        // selected type decides between one-time and subscription handling.
                        if (isInAppSelected()) {
                            handlePurchaseSuccess(null, true, syncTrigger);
                            return;
                        }
                        handlePurchaseSuccess(null, false, syncTrigger);
                        return;
                    }
                    // 8 and 12 skip the Crashlytics report and reach the alert below; all other
                    // unlisted codes are only reported.
                    if (responseCode != 8 && responseCode != 12) {
                        if (FirebaseCrashlytics.getInstance() != null) {
                            StringUtils.recordException(message, FirebaseCrashlytics.getInstance());
                        }
                        return;
                    }
                }
            }
        }
        // Reached for -2, -1, 2, 4, 8 and 12. reason is shown under the error title, and
        // showAlertMessage skips it if empty.
        showAlertMessage(reason, this.errorTitle);
    }

    @Override
    public final void onQueryPurchasesResponse(List purchases, SyncTrigger syncTrigger) {
        // A successful purchase query removes the retry snackbar. The purchase list and trigger
        // are then handed to ProductDetailsRunnable code 7 on the UI thread, provided the activity
        // is valid.
        if (this.snackbar != null && this.snackbar.isShown()) {
            this.snackbar.dismiss();
        }
        if (ActivityUtils.isActivityValid(this.activity)) {
            this.activity.runOnUiThread(new ProductDetailsRunnable(this, 7, purchases, syncTrigger));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The BillingManager target and listener point back to this sheet each time it resumes, in
        // case another screen took them.
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            BillingManager billingManager = BillingManager.getInstance();
            billingManager.activity = this.activity;
            billingManager.purchaseEventListener = this;
        }

        // Only acts while BillingManager reports it is not initialized. With product details
        // cached, it refreshes them under AUTO_SYNC. With none cached, it dismisses the snackbar,
        // prepares the client and queries purchases.
        if (!BillingManager.getInstance().isInitialized) {
            HashMap productDetailsMap = BillingManager.getInstance().productDetailsMap;
            int needsReset = 0;
            if (productDetailsMap != null && !BillingManager.getInstance().productDetailsMap.isEmpty()) {
                BillingManager.getInstance().refreshProducts(false, SyncTrigger.AUTO_SYNC);
            } else {
                if (this.snackbar != null && this.snackbar.isShown()) {
                    this.snackbar.dismiss();
                }

                BillingManager billingManager = BillingManager.getInstance();
                Integer clientState = billingManager.getConnectionState();
                // A null or 0 state only sets the one-second reconnect delay. State 3 is reset
                // first and then gets the delay. Any other state leaves the delay unchanged.
                if (clientState != null && clientState != 0) {
                    Integer currentState = billingManager.getConnectionState();
                    // A closed client (state 3) has to be reset before reconnecting
                    if ((currentState != null ? currentState : -1) == 3) {
                        billingManager.reset();
                        needsReset = 1;
                    }
                } else {
                    needsReset = 1;
                }
                if (needsReset != 0) {
                    billingManager.reconnectMilliseconds = 1000L;
                }
                BillingManager.getInstance().queryPurchases(true, SyncTrigger.AUTO_SYNC);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate on recreation to queue QUERY_INVENTORY when no product details are
        // cached.
        outState.putBoolean("need_to_call_query_inventory", true);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Feature list setup
        if (this.premiumList != null && ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            if (this.featureImages != null) {
                // Twelve asset paths for the feature list. GridLayoutManager with span 2 and
                // orientation 0 (HORIZONTAL) lays them out in two rows that scroll sideways. The
                // adapter receives the same list object, not a copy.
                this.featureImages.add("premium_card/img_premium_remove_ads.webp");
                this.featureImages.add("premium_card/img_premium_templates.webp");
                this.featureImages.add("premium_card/img_premium_remove_watermark.webp");
                this.featureImages.add("premium_card/img_premium_hd_exporting.webp");
                this.featureImages.add("premium_card/img_premium_unlimited_fonts.webp");
                this.featureImages.add("premium_card/img_premium_unlimited_graphics.webp");
                this.featureImages.add("premium_card/img_premium_unlimited_music.webp");
                this.featureImages.add("premium_card/img_premium_transition.webp");
                this.featureImages.add("premium_card/img_premium_merge.webp");
                this.featureImages.add("premium_card/img_premium_shape_cropping.webp");
                this.featureImages.add("premium_card/img_premium_animations.webp");
                this.featureImages.add("premium_card/img_premium_priority_support.webp");

                GlideImageLoader imageLoader = new GlideImageLoader(this.activity);
                ArrayList images = this.featureImages;
                FeatureListAdapter adapter = new FeatureListAdapter(0);
                new ArrayList<>();
                adapter.imageLoader = imageLoader;
                adapter.items = images;
                images.size();
                this.featureAdapter = adapter;
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, 0, false);
                this.premiumList.setLayoutManager(layoutManager);
                this.premiumList.setAdapter(this.featureAdapter);
                this.premiumList.addOnItemTouchListener(new ItemTouchBlocker(this, 1));
                this.premiumList.addOnScrollListener(new MultiScrollListener(this, 2));
            }
        }

        // Click listeners
        if (this.closeButton != null) this.closeButton.setOnClickListener(this);
        if (this.oneMonthLayout != null) this.oneMonthLayout.setOnClickListener(this);
        if (this.weekLayout != null) this.weekLayout.setOnClickListener(this);
        if (this.sixMonthLayout != null) this.sixMonthLayout.setOnClickListener(this);
        if (this.twelveMonthLayout != null) this.twelveMonthLayout.setOnClickListener(this);
        if (inAppPurchaseLayout != null) inAppPurchaseLayout.setOnClickListener(this);
        if (consumeLayout != null) consumeLayout.setOnClickListener(this);
        if (subsPurchaseLayout != null) subsPurchaseLayout.setOnClickListener(this);
        if (this.oneTimeLayout != null) this.oneTimeLayout.setOnClickListener(this);
        if (this.termsOfUseLink != null) this.termsOfUseLink.setOnClickListener(this);
        if (this.privacyPolicyLink != null) this.privacyPolicyLink.setOnClickListener(this);
        if (this.restorePurchaseLink != null) this.restorePurchaseLink.setOnClickListener(this);

        // Restore purchase state from existing purchase
        String purchasedProductId = getPurchasedProductId();
        // Restores the selection from the stored purchase before the layout is drawn. The one-time
        // id shows the success panel. An active or inactive subscription id selects its period's
        // card and points that period's selected id at the held id. Matching order is one-time,
        // active weekly, monthly, six, twelve, then the inactive weekly, monthly, six and twelve
        // lists.
        if (!purchasedProductId.isEmpty()) {
            if (this.adFreeProductId.equals(purchasedProductId)) {
                // One-time owner: all offer panels are hidden and only the success panel remains,
                // as handlePurchaseSuccess does after a one-time purchase.
                this.selectedPurchaseType = this.inAppType;
                if (this.oneTimeSuccessLayout != null) this.oneTimeSuccessLayout.setVisibility(0);
                if (this.restorePurchaseLink != null) this.restorePurchaseLink.setVisibility(8);
                if (this.noCommitTagLine != null) this.noCommitTagLine.setVisibility(8);
                if (allPurchaseContainer != null) allPurchaseContainer.setVisibility(8);
                if (whiteShimmerBackground != null) whiteShimmerBackground.setVisibility(8);
                hideSubsDetails();
                try {
                    if (this.gson == null) {
                        this.gson = new GsonBuilder().create();
                    }
                    this.gson.fromJson(AppPreferences.getInstance().getPurchaseJson(), Purchase.class);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                String str = ApiUrls.baseUrl;
                if (consumeLayout != null) consumeLayout.setVisibility(8);
            } else if (this.weeklyProductId.equals(purchasedProductId)) {
                this.selectedPurchaseType = this.subsType;
                selectedWeeklyId = this.weeklyProductId;
                this.selectedPlan = 5;
                updatePlanSelectionUI();
            } else if (this.monthlyProductId.equals(purchasedProductId)) {
                this.selectedPurchaseType = this.subsType;
                selectedMonthlyId = this.monthlyProductId;
                this.selectedPlan = 1;
                updatePlanSelectionUI();
            } else if (this.sixMonthProductId.equals(purchasedProductId)) {
                this.selectedPurchaseType = this.subsType;
                selectedSixMonthId = this.sixMonthProductId;
                this.selectedPlan = 2;
                updatePlanSelectionUI();
            } else if (this.twelveMonthProductId.equals(purchasedProductId)) {
                this.selectedPurchaseType = this.subsType;
                selectedTwelveMonthId = this.twelveMonthProductId;
                this.selectedPlan = 3;
                updatePlanSelectionUI();
            } else if (isInactiveWeeklyProduct(purchasedProductId)) {
                this.selectedPurchaseType = this.subsType;
                // The held inactive id replaces the weekly selected id, so the weekly card's
                // price, highlight and purchase now use that older product.
                selectedWeeklyId = purchasedProductId;
                this.selectedPlan = 5;
                updatePlanSelectionUI();
            } else if (isInactiveMonthlyProduct(purchasedProductId)) {
                this.selectedPurchaseType = this.subsType;
                selectedMonthlyId = purchasedProductId;
                this.selectedPlan = 1;
                updatePlanSelectionUI();
            } else if (isInactiveSixMonthProduct(purchasedProductId)) {
                this.selectedPurchaseType = this.subsType;
                selectedSixMonthId = purchasedProductId;
                this.selectedPlan = 2;
                updatePlanSelectionUI();
                // For a held inactive six-month id, the six-month card is forced visible and the
                // weekly card hidden. In the SUBS and BOTH settings, showPurchaseSelectionUI then
                // calls updatePriceDetailVisibility, which sets these views again from the active
                // ids.
                if (this.sixMonthPriceDetails != null) this.sixMonthPriceDetails.setVisibility(0);
                if (sixMonthParent != null) sixMonthParent.setVisibility(0);
                if (weekPriceDetails != null) weekPriceDetails.setVisibility(8);
                if (weekParent != null) weekParent.setVisibility(8);
            } else if (isInactiveTwelveMonthProduct(purchasedProductId)) {
                this.selectedPurchaseType = this.subsType;
                selectedTwelveMonthId = purchasedProductId;
                this.selectedPlan = 3;
                updatePlanSelectionUI();
            }
        }

        // Draws the layout for the purchase-type setting, then queries purchases with AUTO_SYNC.
        // Results come back through the listener methods.
        showPurchaseSelectionUI("onViewCreated() \n> ");
        BillingManager billingManager = BillingManager.getInstance();
        SyncTrigger trigger = SyncTrigger.AUTO_SYNC;
        billingManager.queryPurchases(true, trigger);

        if (this.scrollView != null && whiteShimmerBackground != null) {
            // Asks the scroll view to bring the purchase area into view.
            this.scrollView.requestChildFocus(whiteShimmerBackground, whiteShimmerBackground);
        }

        BillingManager.getInstance().registerListener(this, this.activity);

        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            // A second query follows with the same trigger. Its first argument is false when
            // product details are already cached and true when they are empty.
            if (BillingManager.getInstance().productDetailsMap != null && !BillingManager.getInstance().productDetailsMap.isEmpty()) {
                BillingManager.getInstance().queryPurchases(false, trigger);
            } else {
                BillingManager.getInstance().queryPurchases(true, trigger);
            }
        }
    }

    /**
     * Fills the one-time card: the button label, a discounted price built from the store's
     * formatted one-time price, and a crossed-out price derived from the smallest subscription
     * plan. Without details for adFreeProductId, both price texts fall back to the lifetime
     * resource strings.
     */
    public final void updateInAppPrice(String logMessage) {
        if (inAppPurchaseButton != null) {
            inAppPurchaseButton.setText(this.continueLabel);
        }

        String adfreePurchaseId = adFreeProductId;
        String str = StringUtils.concat(logMessage, "> updateInAppPriceByCurrency() \n");
        Activity activity2 = this.activity;
        HashMap productDetailsMap = BillingManager.getInstance().productDetailsMap;
        String currencyMatch = null;
        ProductPrice oneTimePurchaseProductDetails;
        // Details are looked up in BillingManager's productDetailsMap by product id. A wrapper
        // without one-time offer details is logged and treated as missing, and a throwable is
        // logged with its message.
        if (productDetailsMap != null && !BillingManager.getInstance().productDetailsMap.isEmpty() && BillingManager.getInstance().productDetailsMap.get(adfreePurchaseId) != null) {
            ProductDetails wrapper = null;
            try {
                wrapper = (ProductDetails) BillingManager.getInstance().productDetailsMap.get(adfreePurchaseId);
                if (wrapper != null && wrapper.getOneTimePurchaseOfferDetails() != null) {
                    oneTimePurchaseProductDetails = new ProductPrice(wrapper.getOneTimePurchaseOfferDetails().json);
                } else {
                    StringBuilder builder = new StringBuilder().append(str)
                            .append("> getOneTimeOfferProductDetails() \n > Product Id:").append(adfreePurchaseId)
                            .append("\n > Product Details:");
                    String details;
                    if (wrapper != null) {
                        details = wrapper.toString();
                    } else {
                        details = "";
                    }
                    ActivityUtils.logInfo(activity2, builder.append(details).append("\n ").toString());
                    oneTimePurchaseProductDetails = null;
                }
            } catch (Throwable th) {
                th.printStackTrace();
                ActivityUtils.logException(activity2,
                        new StringBuilder().append(str).append("> getOneTimeOfferProductDetails() \n > Product Id:")
                                .append(adfreePurchaseId).append("\n > Product Details:").append(wrapper != null ? wrapper.toString() : "")
                                .append("\n > Exception: ").append(th.getMessage()).toString());
                oneTimePurchaseProductDetails = null;
            }
        } else {
            // Missing details produce a warning only when billing is ready and logging is enabled,
            // so a call made before details arrive stays quiet.
            if (BillingManager.getInstance().isBillingReady() && ActivityUtils.isLoggingEnabled(activity2)) {
                ActivityUtils.logWarning(activity2, str + " getOneTimeOfferProductDetails()\n Product ID:" + adfreePurchaseId + "\n");
            }
            oneTimePurchaseProductDetails = null;
        }
        if (oneTimePurchaseProductDetails != null) {
            // The multiplier depends on which period the smallest plan has, and the result is in
            // currency units, not micros. Monthly example: 4,990,000 micros gives 4.99 × 24 =
            // 119.76, and ceil gives 120 before getRoundedPrice.
            boolean isWeeklySmallest = this.availableSmallestPlanId.equals(getPlanId(5));
            long productDetailsPriceMicros = oneTimePurchaseProductDetails.priceMicros;
            float yearlyPrice;
            // Yearly cost of the smallest available plan, used as the crossed-out lifetime price
            if (isWeeklySmallest) {
                long smallestPriceMicros = this.availableSmallestPlanPriceAmountInMicros;
                // Weekly example: 1,990,000 micros gives 1.99 × 104.28576 ≈ 207.53, and ceil gives
                // 208.
                yearlyPrice = (float) (smallestPriceMicros / 1E06F * 104.28576000000001);
                PriceFormatter.addPrice((long) (smallestPriceMicros * 104.28576000000001), productDetailsPriceMicros);
            } else if (this.availableSmallestPlanId.equals(getPlanId(1))) {
                long smallestPriceMicros = this.availableSmallestPlanPriceAmountInMicros;
                yearlyPrice = (float) (smallestPriceMicros / 1E06F * 24.0);
                PriceFormatter.addPrice((long) (smallestPriceMicros * 24.0), productDetailsPriceMicros);
            } else if (this.availableSmallestPlanId.equals(getPlanId(2))) {
                long smallestPriceMicros = this.availableSmallestPlanPriceAmountInMicros;
                yearlyPrice = (float) (smallestPriceMicros / 1E06F * 4.0);
                PriceFormatter.addPrice((long) (smallestPriceMicros * 4.0), productDetailsPriceMicros);
            } else if (this.availableSmallestPlanId.equals(getPlanId(3))) {
                long smallestPriceMicros = this.availableSmallestPlanPriceAmountInMicros;
                yearlyPrice = (float) (smallestPriceMicros / 1E06F * 2.0);
                PriceFormatter.addPrice((long) (smallestPriceMicros * 2.0), productDetailsPriceMicros);
            } else {
                // If no period matches, 0 is used, so the crossed-out text comes from
                // getRoundedPrice(0).
                yearlyPrice = 0.0F;
            }
            String formattedPrice = oneTimePurchaseProductDetails.formattedPrice;
            if (this.oneTimeOriginalPrice != null) {
                long roundedPrice = PriceFormatter.getRoundedPrice((int) Math.ceil(yearlyPrice));
                String originalCurrencyCode = this.currencySymbol;
                // The currency symbol is the first run of characters other than digits, dot,
                // underscore and comma in the formatted price. "$9.99" gives "$" and "US$9.99"
                // gives "US$". If no such run exists, the currency code is used, and failing that
                // the PRICE_CURRENCY resource.
                Matcher m = Pattern.compile("[^\\d._,]+").matcher(formattedPrice);
                if (m.find()) {
                    m.group();
                    currencyMatch = m.group();
                }
                if (currencyMatch != null && !currencyMatch.isEmpty()) {
                    originalCurrencyCode = currencyMatch;
                } else {
                    String currencyCode = oneTimePurchaseProductDetails.currencyCode;
                    if (currencyCode != null && !currencyCode.isEmpty()) {
                        originalCurrencyCode = currencyCode;
                    }
                }
                // Symbol followed by the rounded integer, with no separator, for example "$" + 120
                // giving "$120".
                this.oneTimeOriginalPrice.setText(originalCurrencyCode.concat("" + roundedPrice));
            }
            if (this.oneTimeDiscountPrice != null) {
                // The discounted text combines the lifetime discount resource with the store's
                // formatted price through PriceFormatter.formatPrice.
                this.oneTimeDiscountPrice.setText(PriceFormatter.formatPrice(lifetimeDiscountPrice, formattedPrice));
            }
        } else {
            if (inAppPurchaseButton != null) {
                inAppPurchaseButton.setText(this.continueLabel);
            }
            if (this.oneTimeOriginalPrice != null) {
                this.oneTimeOriginalPrice.setText(lifetimeOriginalPrice);
            }
            if (this.oneTimeDiscountPrice != null) {
                this.oneTimeDiscountPrice.setText(lifetimeDiscountPrice);
            }
        }
    }

    public final void releaseResources() {
        // Clears the shared shown flag that dismissSheet also clears, then drops cached objects
        // and pending callbacks.
        Navigator.sBsdShown = false;
        if (this.gson != null) {
            this.gson = null;
        }
        if (priceFormat != null) {
            priceFormat = null;
        }
        if (this.appName != null) {
            this.appName = null;
        }
        if (this.featureImages != null) {
            this.featureImages.clear();
            this.featureImages = null;
        }
        if (this.delayHandler != null) {
            // A handler is released only while its runnable is still set, and its pending callback
            // is removed before both references are dropped.
            if (this.delayedRefreshTask != null) {
                this.delayHandler.removeCallbacks(this.delayedRefreshTask);
                this.delayHandler = null;
                this.delayedRefreshTask = null;
            }
        }
        if (this.shimmerContainer != null) {
            // Called directly rather than by the view system, before the reference is dropped.
            this.shimmerContainer.onDetachedFromWindow();
            this.shimmerContainer = null;
        }
        if (this.refreshHandler != null) {
            if (this.refreshRunnable != null) {
                this.refreshHandler.removeCallbacks(this.refreshRunnable);
                this.refreshHandler = null;
                this.refreshRunnable = null;
            }
        }
    }

    /**
     * For each period with a non-empty selected id, it fetches the store price. With a price, it
     * shows the formatted full price and description and, for a longer period than the smallest
     * plan, a per-unit price and savings badge. Without one, it uses resource prices and default
     * offer labels. The heading and description are then formatted with appName.
     */
    public final void updateSubsPrices(String logText) {
        String weeklyLog = StringUtils.concat(logText, "> updateSubsPriceByCurrency() \n");
        // The weekly card has no per-unit line or savings badge; it shows either the store price
        // or the resource amount.
        if (getPlanId(5) != null && !getPlanId(5).isEmpty()) {
            String weeklyId = getPlanId(5);
            String priceLog = StringUtils.concat(weeklyLog, " setWeeklyPriceDetails() ");
            ProductPrice productPrice = PriceFormatter.getProductPrice(this.activity, weeklyId, priceLog);
            if (productPrice != null) {
                if (weekFullPrice != null && weekPriceDetails != null) {
                    String formattedPrice = productPrice.formattedPrice;
                    weekFullPrice.setText(PriceFormatter.formatPrice(this.weeklyPriceAmount, formattedPrice));
                    weekPriceDetails.setText(String.format(this.subsWeeklyPriceDescription, PriceFormatter.formatPrice(this.weeklyPriceAmount, formattedPrice)));
                }
            } else {
                try {
                    if (weekFullPrice != null && weekPriceDetails != null) {
                        weekFullPrice.setText(this.weeklyPriceAmount);
                        weekPriceDetails.setText(String.format(this.subsWeeklyPriceDescription, this.weeklyPriceAmount));
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }

        String monthlyLog = StringUtils.concat(logText, "> updateSubsPriceByCurrency() \n");
        if (getPlanId(1) != null && !getPlanId(1).isEmpty()) {
            String monthlyId = getPlanId(1);
            String priceLog = StringUtils.concat(monthlyLog, " setMonthlyPriceDetails()");
            ProductPrice productPrice2 = PriceFormatter.getProductPrice(this.activity, monthlyId, priceLog);
            if (productPrice2 != null) {
                long priceMicros = productPrice2.priceMicros;
                // Dividing micros by 1,000,000 gives currency units, for example 9,990,000
                // becoming 9.99.
                float monthlyPrice = priceMicros / 1E06F;
                if (oneMonthFullPrice != null && monthlyPriceDetails != null) {
                    String formattedPrice = productPrice2.formattedPrice;
                    if (formattedPrice != null && !formattedPrice.isEmpty()) {
                        String priceCurrency = PriceFormatter.getPriceText(productPrice2, this.currencySymbol);
                        oneMonthFullPrice.setText(PriceFormatter.formatPrice(monthlyPriceAmount, formattedPrice));
                        monthlyPriceDetails.setText(String.format(this.subsMonthlyPriceDescription, PriceFormatter.formatPrice(monthlyPriceAmount, formattedPrice)));
                        if (this.oneMonthPrice != null && this.oneMonthOfferLayout != null) {
                            // The per-week line and savings badge appear only when weekly is the
                            // smallest plan. When monthly is the smallest, its own card shows
                            // neither.
                            if (this.availableSmallestPlanId.equals(getPlanId(5))) {
                                this.oneMonthPrice.setVisibility(0);
                                this.oneMonthOfferLayout.setVisibility(0);
                                // Per-week figure: 9.99 ÷ 4.34524 ≈ 2.30, and ceil gives 3. The
                                // symbol text from getPriceText is joined with "3" and perWeekTag.
                                this.oneMonthPrice.setText(priceCurrency.concat((int) Math.ceil((float) (monthlyPrice / 4.34524)) + this.perWeekTag));
                                // getSavingsPercent receives the smallest plan's code and micros
                                // and this plan's code and micros. The result is passed through
                                // ceil and given a "%" suffix inside monthOfferTitle.
                                int savings = PriceFormatter.getSavingsPercent(5, 1, this.availableSmallestPlanPriceAmountInMicros, priceMicros);
                                this.oneMonthOfferText.setText(String.format(this.monthOfferTitle, MiscUtils.appendIntAndString(new StringBuilder(), (int) Math.ceil(savings), "%")));
                            } else {
                                this.oneMonthPrice.setVisibility(8);
                                this.oneMonthOfferLayout.setVisibility(8);
                            }
                        }
                    } else {
                        // An empty formatted price, missing views or no store price all lead to
                        // the resource fallback in updateOfferPriceLabels.
                        updateOfferPriceLabels();
                    }
                } else {
                    updateOfferPriceLabels();
                }
            } else {
                updateOfferPriceLabels();
            }
        }

        String sixMonthLog = StringUtils.concat(logText, "> updateSubsPriceByCurrency() \n");
        sixMonthDone:
        {
            if (getPlanId(2) != null && !getPlanId(2).isEmpty()) {
                String sixMonthId = getPlanId(2);
                String priceLog = StringUtils.concat(sixMonthLog, " setSixMonthPriceByCurrency() ");
                ProductPrice productPrice3 = PriceFormatter.getProductPrice(this.activity, sixMonthId, priceLog);
                if (productPrice3 != null) {
                    long priceMicros = productPrice3.priceMicros;
                    float sixMonthPrice = priceMicros / 1E06F;
                    // Per-unit figure follows the smallest plan: price ÷ 26.0715 with perWeekTag
                    // when weekly is smallest, price ÷ 6 with perMonthTag when monthly is
                    // smallest. Example 29.99: ÷ 26.0715 ≈ 1.15 and ceil gives 2; ÷ 6 ≈ 4.998 and
                    // ceil gives 5.
                    float monthlyPriceOfSixMonth = sixMonthPrice / 6.0F;
                    if (sixMonthPerMonthPrice != null && sixMonthFullPrice != null && this.sixMonthPriceDetails != null && this.sixMonthOfferText != null && this.sixMonthOfferLayout != null) {
                        String strSixMonth = PriceFormatter.getPriceText(productPrice3, this.currencySymbol);
                        String formattedPrice = productPrice3.formattedPrice;
                        sixMonthFullPrice.setText(PriceFormatter.formatPrice(this.sixMonthPriceAmount, formattedPrice));
                        this.sixMonthPriceDetails.setText(String.format(this.subsSixMonthPriceDescription, PriceFormatter.formatPrice(this.sixMonthPriceAmount, formattedPrice)));
                        if (this.availableSmallestPlanId.equals(getPlanId(5))) {
                            this.sixMonthPerMonthPrice.setVisibility(0);
                            this.sixMonthOfferLayout.setVisibility(0);
                            this.sixMonthPerMonthPrice.setText(strSixMonth.concat("" + (int) Math.ceil(sixMonthPrice / 26.0715F)).concat(this.perWeekTag));
                            int savings = PriceFormatter.getSavingsPercent(5, 2, this.availableSmallestPlanPriceAmountInMicros, priceMicros);
                            this.sixMonthOfferText.setText(String.format(this.sixMonthOfferTitle, MiscUtils.appendIntAndString(new StringBuilder(), (int) Math.ceil(savings), "%")));
                        } else if (this.availableSmallestPlanId.equals(getPlanId(1))) {
                            this.sixMonthPerMonthPrice.setVisibility(0);
                            this.sixMonthOfferLayout.setVisibility(0);
                            this.sixMonthPerMonthPrice.setText(strSixMonth.concat("" + (int) Math.ceil(monthlyPriceOfSixMonth)).concat(this.perMonthTag));
                            int savings = PriceFormatter.getSavingsPercent(1, 2, this.availableSmallestPlanPriceAmountInMicros, priceMicros);
                            this.sixMonthOfferText.setText(String.format(this.sixMonthOfferTitle, MiscUtils.appendIntAndString(new StringBuilder(), (int) Math.ceil(savings), "%")));
                        } else {
                            // A six-month or twelve-month smallest plan hides the per-unit line
                            // and the badge on this card.
                            this.sixMonthPerMonthPrice.setVisibility(8);
                            this.sixMonthOfferLayout.setVisibility(8);
                        }
                    }
                } else {
                    // Resource fallback. It shows the six-month resource price and description,
                    // then picks a default label. Per-week is chosen when any weekly id exists and
                    // the held id is not an inactive six-month one; otherwise per-month when any
                    // monthly id exists; otherwise no label.
                    try {
                        if (this.sixMonthCurrency != null && this.sixMonthPerMonthPrice != null && this.sixMonthOfferLayout != null && sixMonthFullPrice != null && this.sixMonthPriceDetails != null && this.sixMonthOfferText != null) {
                            this.sixMonthCurrency.setText(this.currencySymbol);
                            sixMonthFullPrice.setText(this.sixMonthPriceAmount);
                            this.sixMonthPriceDetails.setText(String.format(this.subsSixMonthPriceDescription, this.sixMonthPriceAmount));
                            weeklyOffer:
                            {
                                if (weeklyProductId == null || weeklyProductId.isEmpty()) {
                                    if (this.inactiveWeeklyIds == null || this.inactiveWeeklyIds.size() <= 0) {
                                        break weeklyOffer;
                                    }
                                }
                                if (!isInactiveSixMonthProduct(getPurchasedSubsId())) {
                                    this.sixMonthPerMonthPrice.setVisibility(0);
                                    this.sixMonthOfferLayout.setVisibility(0);
                                    this.sixMonthPerMonthPrice.setText(this.perWeekOfSixMonthLabel + this.perWeekTag);
                                    this.sixMonthOfferText.setText(String.format(this.sixMonthOfferTitle, this.defaultSixMonthOffer));
                                    break sixMonthDone;
                                }
                            }
                            if (monthlyProductId == null || monthlyProductId.isEmpty()) {
                                if (this.inactiveMonthlyIds == null || this.inactiveMonthlyIds.size() <= 0) {
                                    this.sixMonthPerMonthPrice.setVisibility(8);
                                    this.sixMonthOfferLayout.setVisibility(8);
                                    break sixMonthDone;
                                }
                            }
                            this.sixMonthPerMonthPrice.setVisibility(0);
                            this.sixMonthOfferLayout.setVisibility(0);
                            this.sixMonthPerMonthPrice.setText(this.perMonthOfSixMonthLabel + this.perMonthTag);
                            this.sixMonthOfferText.setText(String.format(this.sixMonthOfferTitle, this.defaultSixMonthOffer));
                        }
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                }
            }
        }

        String twelveMonthLog = StringUtils.concat(logText, "> updateSubsPriceByCurrency() \n");
        twelveMonthDone:
        {
            if (getPlanId(3) != null && !getPlanId(3).isEmpty()) {
                String twelveMonthId = getPlanId(3);
                String priceLog = StringUtils.concat(twelveMonthLog, " setTwelveMonthPriceByCurrency() ");
                ProductPrice productPrice4 = PriceFormatter.getProductPrice(this.activity, twelveMonthId, priceLog);
                if (productPrice4 != null) {
                    long priceMicros = productPrice4.priceMicros;
                    // Per-unit figure follows the smallest plan: ÷ 52.1429 per week, ÷ 12 per
                    // month or ÷ 2 per six months. Example 59.99: ÷ 52.1429 ≈ 1.15, ceil 2; ÷ 12 ≈
                    // 4.999, ceil 5; ÷ 2 ≈ 29.995, ceil 30.
                    float yearlyPrice = priceMicros / 1E06F;
                    float monthlyPriceOfTwelveMonth = yearlyPrice / 12.0F;
                    float sixMonthPriceOfTwelveMonth = yearlyPrice / 2.0F;
                    if (this.twelveMonthPerMonthPrice != null && this.twelveMonthFullPrice != null && this.twelveMonthPriceDetails != null && this.twelveMonthOfferText != null && this.twelveMonthOfferLayout != null) {
                        String strTwelveMonth = PriceFormatter.getPriceText(productPrice4, this.currencySymbol);
                        String formattedPrice = productPrice4.formattedPrice;
                        this.twelveMonthFullPrice.setText(PriceFormatter.formatPrice(this.twelveMonthPriceAmount, formattedPrice));
                        this.twelveMonthPriceDetails.setText(String.format(this.subsYearlyPriceDescription, PriceFormatter.formatPrice(this.twelveMonthPriceAmount, formattedPrice)));
                        if (this.availableSmallestPlanId.equals(getPlanId(5))) {
                            this.twelveMonthPerMonthPrice.setVisibility(0);
                            this.twelveMonthOfferLayout.setVisibility(0);
                            // Only these three branches set twelveMonthOfferText visible. The hide
                            // branch below hides the layout and the per-unit line but not the text
                            // view itself.
                            this.twelveMonthOfferText.setVisibility(0);
                            this.twelveMonthPerMonthPrice.setText(strTwelveMonth.concat("" + (int) Math.ceil(yearlyPrice / 52.1429F)).concat(this.perWeekTag));
                            int savings = PriceFormatter.getSavingsPercent(5, 3, this.availableSmallestPlanPriceAmountInMicros, priceMicros);
                            this.twelveMonthOfferText.setText(String.format(this.twelveMonthOfferTitle, MiscUtils.appendIntAndString(new StringBuilder(), (int) Math.ceil(savings), "%")));
                        } else if (this.availableSmallestPlanId.equals(getPlanId(1))) {
                            this.twelveMonthPerMonthPrice.setVisibility(0);
                            this.twelveMonthOfferLayout.setVisibility(0);
                            this.twelveMonthOfferText.setVisibility(0);
                            this.twelveMonthPerMonthPrice.setText(strTwelveMonth.concat("" + (int) Math.ceil(monthlyPriceOfTwelveMonth)).concat(this.perMonthTag));
                            int savings = PriceFormatter.getSavingsPercent(1, 3, this.availableSmallestPlanPriceAmountInMicros, priceMicros);
                            this.twelveMonthOfferText.setText(String.format(this.twelveMonthOfferTitle, MiscUtils.appendIntAndString(new StringBuilder(), (int) Math.ceil(savings), "%")));
                        } else if (this.availableSmallestPlanId.equals(getPlanId(2))) {
                            this.twelveMonthPerMonthPrice.setVisibility(0);
                            this.twelveMonthOfferLayout.setVisibility(0);
                            this.twelveMonthOfferText.setVisibility(0);
                            this.twelveMonthPerMonthPrice.setText(strTwelveMonth.concat("" + (int) Math.ceil(sixMonthPriceOfTwelveMonth)).concat(this.perSixMonthTag));
                            int savings = PriceFormatter.getSavingsPercent(2, 3, this.availableSmallestPlanPriceAmountInMicros, priceMicros);
                            this.twelveMonthOfferText.setText(String.format(this.twelveMonthOfferTitle, MiscUtils.appendIntAndString(new StringBuilder(), (int) Math.ceil(savings), "%")));
                        } else {
                            this.twelveMonthPerMonthPrice.setVisibility(8);
                            this.twelveMonthOfferLayout.setVisibility(8);
                        }
                    }
                } else {
                    // Resource fallback picks the first that applies. Per-week, when a weekly id
                    // exists and the held id is not an inactive six-month one. Per-month, when any
                    // monthly id exists. Per-six-month, when any six-month id exists. Otherwise
                    // the line and badge are hidden.
                    try {
                        if (this.twelveMonthCurrency != null && this.twelveMonthPerMonthPrice != null && this.twelveMonthFullPrice != null && this.twelveMonthPriceDetails != null && this.twelveMonthOfferText != null) {
                            this.twelveMonthCurrency.setText(this.currencySymbol);
                            this.twelveMonthFullPrice.setText(this.twelveMonthPriceAmount);
                            this.twelveMonthPriceDetails.setText(String.format(this.subsYearlyPriceDescription, this.twelveMonthPriceAmount));
                            weeklyOffer:
                            {
                                if (weeklyProductId == null || weeklyProductId.isEmpty()) {
                                    if (this.inactiveWeeklyIds == null || this.inactiveWeeklyIds.size() <= 0) {
                                        break weeklyOffer;
                                    }
                                }
                                if (!isInactiveSixMonthProduct(getPurchasedSubsId())) {
                                    this.twelveMonthPerMonthPrice.setVisibility(0);
                                    this.twelveMonthOfferLayout.setVisibility(0);
                                    this.twelveMonthPerMonthPrice.setText(this.perWeekOfTwelveMonthLabel + this.perWeekTag);
                                    this.twelveMonthOfferText.setText(String.format(this.twelveMonthOfferTitle, this.defaultTwelveMonthOffer));
                                    break twelveMonthDone;
                                }
                            }
                            if (monthlyProductId == null || monthlyProductId.isEmpty()) {
                                if (this.inactiveMonthlyIds == null || this.inactiveMonthlyIds.size() <= 0) {
                                    if (sixMonthProductId == null || sixMonthProductId.isEmpty()) {
                                        if (this.inactiveSixMonthIds == null || this.inactiveSixMonthIds.size() <= 0) {
                                            this.twelveMonthPerMonthPrice.setVisibility(8);
                                            this.twelveMonthOfferLayout.setVisibility(8);
                                            break twelveMonthDone;
                                        }
                                    }
                                    this.twelveMonthPerMonthPrice.setVisibility(0);
                                    this.twelveMonthOfferLayout.setVisibility(0);
                                    this.twelveMonthPerMonthPrice.setText(this.perSixMonthOfTwelveMonthLabel + this.perSixMonthTag);
                                    this.twelveMonthOfferText.setText(String.format(this.twelveMonthOfferTitle, this.defaultTwelveMonthOffer));
                                    break twelveMonthDone;
                                }
                            }
                            this.twelveMonthPerMonthPrice.setVisibility(0);
                            this.twelveMonthOfferLayout.setVisibility(0);
                            this.twelveMonthPerMonthPrice.setText(this.perMonthOfTwelveMonthLabel + this.perMonthTag);
                            this.twelveMonthOfferText.setText(String.format(this.twelveMonthOfferTitle, this.defaultTwelveMonthOffer));
                        }
                    } catch (Throwable th3) {
                        th3.printStackTrace();
                    }
                }
            }
        }

        if (this.subsDetailsHeading != null) {
            // proAppName and subsDescriptionText are format strings whose single argument receives
            // appName.
            this.subsDetailsHeading.setText(String.format(this.proAppName, this.appName));
        }
        if (this.subsDescription != null) {
            this.subsDescription.setText(String.format(this.subsDescriptionText, this.appName));
        }
    }

    /**
     * Passes in order: clear all highlights; style the selected card blue and show the subscribe
     * button; mark the card of the held subscription id; set the button label and shimmer from the
     * stored purchase. Nothing happens when the activity is invalid or the fragment is not added.
     */
    public final void updatePlanSelectionUI() {
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            resetPlanHighlights();
            int i = this.selectedPlan;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Plan 0 or 4 matches none of these branches, so no card turns blue and
                        // the subscribe button stays hidden by resetPlanHighlights.
                        if (i == 5) {
                            showSubsPurchaseButton();
                            if (weekCurrency != null && weekPrice != null && weekFullPrice != null && this.weekLayout != null) {
                                weekCurrency.setTextColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.color_price_gray));
                                weekPrice.setTextColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.color_price_gray));
                                weekFullPrice.setTextColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.color_black));
                                weekFullPrice.setBackgroundColor(getResources().getColor(com.digitalmarketing.slideshowmaker.R.color.purchase_color_sky_blue));
                                this.weekLayout.setBackground(ContextCompat.getDrawable(activity, com.digitalmarketing.slideshowmaker.R.drawable.border_rect_blue));
                            }
                        }
                    } else {
                        showSubsPurchaseButton();
                        if (twelveMonthCurrency != null && this.twelveMonthPerMonthPrice != null && this.twelveMonthFullPrice != null && this.twelveMonthLayout != null) {
                            twelveMonthCurrency.setTextColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.color_price_gray));
                            this.twelveMonthPerMonthPrice.setTextColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.color_price_gray));
                            this.twelveMonthFullPrice.setBackgroundColor(getResources().getColor(com.digitalmarketing.slideshowmaker.R.color.purchase_color_sky_blue));
                            this.twelveMonthLayout.setBackground(ContextCompat.getDrawable(activity, com.digitalmarketing.slideshowmaker.R.drawable.border_rect_blue));
                        }
                    }
                } else {
                    showSubsPurchaseButton();
                    if (sixMonthCurrency != null && this.sixMonthFullPrice != null && this.sixMonthLayout != null) {
                        sixMonthCurrency.setTextColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.color_price_gray));
                        this.sixMonthFullPrice.setBackgroundColor(getResources().getColor(com.digitalmarketing.slideshowmaker.R.color.purchase_color_sky_blue));
                        this.sixMonthLayout.setBackground(ContextCompat.getDrawable(activity, com.digitalmarketing.slideshowmaker.R.drawable.border_rect_blue));
                    }
                }
            } else {
                showSubsPurchaseButton();
                if (oneMonthCurrency != null && oneMonthPrice != null && oneMonthFullPrice != null && this.oneMonthLayout != null) {
                    oneMonthCurrency.setTextColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.color_price_gray));
                    oneMonthPrice.setTextColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.color_price_gray));
                    oneMonthFullPrice.setTextColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.color_black));
                    oneMonthFullPrice.setBackgroundColor(getResources().getColor(com.digitalmarketing.slideshowmaker.R.color.purchase_color_sky_blue));
                    this.oneMonthLayout.setBackground(ContextCompat.getDrawable(activity, com.digitalmarketing.slideshowmaker.R.drawable.border_rect_blue));
                }
            }

            // Mark the plan the user is already subscribed to
            String currentPurchasedId = getPurchasedSubsId();
            // The held plan is marked even when another plan is selected. Its card gets a grey
            // border, a green price and its active badge, while the selected card stays blue.
            if (ActivityUtils.isActivityValid(this.activity) && isAdded() && !currentPurchasedId.isEmpty()) {
                if (currentPurchasedId.equals(getPlanId(5))) {
                    if (weekActiveLayout != null && weekFullPrice != null && this.weekLayout != null) {
                        this.weekLayout.setBackground(ContextCompat.getDrawable(activity, com.digitalmarketing.slideshowmaker.R.drawable.border_rect_gray));
                        weekFullPrice.setBackgroundColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.purchase_color_light_green));
                        weekActiveLayout.setVisibility(0);
                    }
                } else if (currentPurchasedId.equals(getPlanId(1))) {
                    if (oneMonthActiveLayout != null && oneMonthFullPrice != null && this.oneMonthLayout != null) {
                        this.oneMonthLayout.setBackground(ContextCompat.getDrawable(activity, com.digitalmarketing.slideshowmaker.R.drawable.border_rect_gray));
                        oneMonthFullPrice.setBackgroundColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.purchase_color_light_green));
                        oneMonthActiveLayout.setVisibility(0);
                    }
                } else if (currentPurchasedId.equals(getPlanId(2))) {
                    if (sixMonthActiveLayout != null && sixMonthFullPrice != null && this.sixMonthLayout != null) {
                        this.sixMonthLayout.setBackground(ContextCompat.getDrawable(activity, com.digitalmarketing.slideshowmaker.R.drawable.border_rect_gray));
                        sixMonthFullPrice.setBackgroundColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.purchase_color_light_green));
                        sixMonthActiveLayout.setVisibility(0);
                    }
                } else if (currentPurchasedId.equals(getPlanId(3)) && twelveMonthActiveLayout != null && twelveMonthFullPrice != null) {
                    if (this.twelveMonthLayout != null) {
                        this.twelveMonthLayout.setBackground(ContextCompat.getDrawable(activity, com.digitalmarketing.slideshowmaker.R.drawable.border_rect_gray));
                        twelveMonthFullPrice.setBackgroundColor(ContextCompat.getColor(activity, com.digitalmarketing.slideshowmaker.R.color.purchase_color_light_green));
                        twelveMonthActiveLayout.setVisibility(0);
                    }
                }
            }

            // Update the subscribe button label for the selected plan
            String selectedPlanId = getSelectedPlanId();
            // Label rules. Selected plan equals the held id and renewing: Manage subscriptions,
            // shimmer hidden. Equal but not renewing: Resubscribe, shimmer shown. Both of those
            // cases also run highlightActivePlan. Any other case: Continue with shimmer shown. If
            // the stored JSON fails to parse, the label and shimmer stay as they were.
            if (AppPreferences.getInstance().isPurchased() && AppPreferences.getInstance().getPurchaseJson() != null && !AppPreferences.getInstance().getPurchaseJson().isEmpty()) {
                Purchase purchase = null;
                try {
                    purchase = getGson().fromJson(AppPreferences.getInstance().getPurchaseJson(), Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                if (purchase != null) {
                    String purchasedId = "";
                    purchase.a();
                    if (purchase.a().size() > 0) {
                        Iterator it = purchase.a().iterator();
                        while (it.hasNext()) {
                            String next = (String) it.next();
                            if (next != null && next.length() > 0) {
                                purchasedId = next;
                                break;
                            }
                        }
                    }
                    if (!purchasedId.isEmpty() && selectedPlanId.equals(purchasedId)) {
                        if (purchase.c.optBoolean("autoRenewing")) {
                            if (subsPurchaseButton != null) {
                                subsPurchaseButton.setText(this.manageSubscriptionsLabel);
                            }
                            if (this.shimmerContainer != null) {
                                this.shimmerContainer.hideShimmer();
                            }
                            highlightActivePlan();
                        } else {
                            if (subsPurchaseButton != null) {
                                subsPurchaseButton.setText(this.resubscribeLabel);
                            }
                            if (this.shimmerContainer != null) {
                                this.shimmerContainer.showShimmer(true);
                            }
                            highlightActivePlan();
                        }
                    } else if (subsPurchaseButton != null) {
                        subsPurchaseButton.setText(this.continueLabel);
                        if (this.shimmerContainer != null) {
                            this.shimmerContainer.showShimmer(true);
                        }
                    }
                }
            } else if (subsPurchaseButton != null) {
                subsPurchaseButton.setText(this.continueLabel);
                if (this.shimmerContainer != null) {
                    this.shimmerContainer.showShimmer(true);
                }
            }
        }
    }

    /**
     * Wipes the stored purchase JSON and both premium flags, and resets the plan and type only
     * when z is true. Every period's selected id points back to its active id before the smallest
     * plan is recomputed and the selection UI redrawn. onQueryPurchasesFailed passes false, so the
     * current plan choice stays selected.
     */
    public final void setPurchaseStateAfterError(boolean z, SyncTrigger syncTrigger, String str) {
        AppPreferences.getInstance().setPurchaseJson("");
        AppPreferences.getInstance().setPurchased(false);
        AppPreferences.getInstance().setProUser(false);
        resetSelectedPurchaseType(z);
        selectedWeeklyId = this.weeklyProductId;
        selectedMonthlyId = this.monthlyProductId;
        selectedSixMonthId = this.sixMonthProductId;
        selectedTwelveMonthId = this.twelveMonthProductId;
        // A restore that found nothing is reported to the user here; other triggers change the
        // state silently.
        if (syncTrigger == SyncTrigger.RESTORE) {
            showAlertMessage(this.nothingToRestoreMessage, this.alertTitle);
        }
        updateSmallestPlanPrice(str + "> userHasNotPurchase() \n");
        updatePriceDetailVisibility();
        showPurchaseSelectionUI(str + "> userHasNotPurchase() \n> ");
    }

    /**
     * Order: clear the shown flag, refresh other screens if premium status changed, dismiss
     * allowing state loss so the call also works after onSaveInstanceState, then log the close.
     * Exceptions are printed and swallowed, and nothing happens when the fragment is not added.
     */
    public final void dismissSheet() {
        try {
            if (isAdded()) {
                Navigator.sBsdShown = false;
                notifyActivitiesOnPremiumChange();
                dismissAllowingStateLoss();
                logScreenClose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides both the in-app and consume buttons. showInAppPurchaseButton brings back only the
     * in-app one.
     */
    public final void hideInAppPurchase() {
        if (inAppPurchaseLayout != null) {
            inAppPurchaseLayout.setVisibility(8);
        }
        if (consumeLayout != null) {
            consumeLayout.setVisibility(8);
        }
    }

    /**
     * Hides the one-time success panel and the one-time offer container together, leaving only
     * subscription content.
     */
    public final void hideOneTimeSuccess() {
        if (this.oneTimeSuccessLayout != null) {
            this.oneTimeSuccessLayout.setVisibility(8);
        }
        if (this.oneTimeContainer != null) {
            this.oneTimeContainer.setVisibility(8);
        }
    }

    /**
     * Hides the subscription details and the plan cards container. showPurchaseSelectionUI shows
     * them again in the SUBS and BOTH settings.
     */
    public final void hideSubsDetails() {
        if (subsDetailsContainer != null) {
            subsDetailsContainer.setVisibility(8);
        }
        if (subPurchaseContainer != null) {
            subPurchaseContainer.setVisibility(8);
        }
    }
}
