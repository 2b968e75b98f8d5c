/*
 * Drives the app's settings screen. It binds the rows of fragment_setting to one click handler and
 * builds the language, industry-preference, editor-choice and exact-alarm dialogs on demand. It
 * also keeps the purchase flags stored in AppPreferences in line with what BillingManager reports.
 * Lifecycle order matters: onAttach copies baseActivity into activity, onCreate loads product ids
 * and message texts from resources, onCreateView finds the row views, and onViewCreated wires
 * them. onResume connects billing once per instance and starts a sync whose results come back
 * through the PurchaseEventListener callbacks and end in savePurchase or clearPurchase. Most
 * static helpers take the fragment as a parameter and reach its fields directly, so they share
 * view and dialog state with the instance methods.
 */
package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.digitalmarketing.slideshowmaker.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ui.activity.BaseFragmentActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Settings screen that is also the listener for its own BillingManager connection. onClick
 * dispatches on view id. The fields below hold the inflated settings rows and the views of
 * whichever language dialog was opened last.
 */
public class SettingFragment extends BaseFragment2 implements View.OnClickListener, PurchaseEventListener {
    /**
     * Static tag shared by every instance. onDestroy and onDetach set it to null, so code reading
     * it after either callback sees null instead of the class name.
     */
    public static String tag = "SettingFragment";
    /**
     * Debounce flag for rows that open dialogs or screens. An accepted tap clears it, and a
     * Handler post sets it back after 500 ms (1500 ms for the premium row). Taps that arrive while
     * it is false are ignored, but each one still schedules another reset.
     */
    boolean isClick = true;
    /**
     * Holds the application locale tags read when the language dialog opens, for example "es". It
     * keeps "en" until the dialog is first opened.
     */
    String Language = "en";
    /**
     * Language choice read by highlightSelectedLanguage: 1 Hindi, 2 Chinese, 3 Spanish, 4 Arabic,
     * 5 Portuguese, 6 Japanese, 7 Malay, 8 Russian, 9 French, 10 German, 11 Telugu, 12 English.
     * Zero or any other value highlights nothing.
     */
    int SELECT_OPT = 0;
    /**
     * Host activity, copied from baseActivity in onAttach. Handlers check it with
     * ActivityUtils.isActivityValid before using it.
     */
    Activity activity;
    /**
     * Created lazily by saveIndustryPreferences and reused by later saves.
     */
    private Gson gson;
    /**
     * Current product ids, read from string resources in onCreate. They stay empty if the activity
     * was not valid there. They are compared by exact, case-sensitive equals against the ids
     * reported by the billing library.
     */
    private String ACTIVE_PURCHASE_ID_AD_FREE = "";
    private String ACTIVE_WEEKLY_PURCHASE_ID = "";
    private String ACTIVE_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    /**
     * Retired subscription ids for each billing period, loaded from string arrays in onCreate.
     * Each list is cleared before loading. If the array lookup throws, the list stays empty and
     * the matching isXxxInactive check returns false for every id.
     */
    private ArrayList<String> SUBS_INACTIVE_TWELVE_MONTHS_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_INACTIVE_SIX_MONTHS_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_INACTIVE_MONTHLY_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_INACTIVE_WEEKLY_IDS_LIST = new ArrayList<>();
    /**
     * App name passed into the billing error log in onQueryPurchasesFailed. onCreate replaces it
     * with the app_name string when the activity is valid.
     */
    private String appNAME = "MarketingVideoMaker";
    /**
     * The settings row views are found in onCreateView. btnBack, btnPro, btnDone and the language
     * fields are reassigned every time the language dialog is inflated.
     */
    private LinearLayout btnAboutUs;
    private ImageView btnBack;
    private Button btnDone;
    private LinearLayout btnEditorPref;
    private ImageView btnFacebook;
    private LinearLayout btnFeedBack;
    private LinearLayout btnHelpCenter;
    private LinearLayout btnHowToUSe;
    private LinearLayout btnIndustryPreference;
    private ImageView btnInstagram;
    private ImageView btnLinkIn;
    private LinearLayout btnMoreApp;
    private LinearLayout btnMultiLanguages;
    private LinearLayout btnNotification;
    private RelativeLayout btnPremium;
    private LinearLayout btnPrivacyPolicy;
    private ImageView btnPro;
    private LinearLayout btnRateUs;
    private LinearLayout btnRestorePurchase;
    private LinearLayout btnShare;
    private TextView btnSpanish;
    private ImageView btnTwitter;
    private LinearLayout btnVideoTutorial;
    private ImageView btnYouTube;
    private TextView btarabic;
    /**
     * Language option buttons. Their background switches between app_gradient_language_selected
     * and app_gradient_language, and their text between white and color_text_language_bg.
     */
    private TextView btnchinese;
    private TextView btnenglish;
    private TextView btnfrench;
    private TextView btngerman;
    private TextView btnhindi;
    private TextView btnjapanese;
    private TextView btnmalaysia;
    private TextView btnportuguese;
    private TextView btnrussian;
    private TextView btntelugu;
    /**
     * Checkboxes of the language dialog. They, and the matching btn, txt and lay fields, are null
     * until the language row is first tapped, so highlightSelectedLanguage and
     * resetLanguageSelection must not run before that.
     */
    private CheckBox chkArabic;
    private CheckBox chkChinese;
    private CheckBox chkEnglish;
    private CheckBox chkFrench;
    private CheckBox chkGerman;
    private CheckBox chkHindi;
    private CheckBox chkJapanese;
    private CheckBox chkMalay;
    private CheckBox chkPortuguese;
    private CheckBox chkRussian;
    private CheckBox chkSpanish;
    private CheckBox chkTelugu;
    /**
     * Alarm permission dialog. showAlarmPermissionDialog builds a new one only when this is null
     * or not showing, so repeated calls cannot stack dialogs.
     */
    AlertDialog dialog;
    /**
     * Editor-choice dialog, replaced by every showEditorSelectDialog call.
     */
    AlertDialog editorSelectDialog;
    /**
     * Set on the first onResume, so BillingManager is connected and synced once per fragment
     * instance, not on every resume.
     */
    private boolean isInitPayment = false;
    private IndustryPreferenceAdapter industryPreferenceAdapter;
    /**
     * Industry preference dialog. A new one is built only when this is null or not showing, and
     * saveIndustryPreferences dismisses it.
     */
    private AlertDialog industryPreferenceDialog;
    /**
     * System notification state. It is read on each onResume and copied into the switch and into
     * the open_notification preference.
     */
    private boolean isSwitchOpenNotification;
    /**
     * Row containers of the language dialog. Tapping a row and tapping its checkbox use separate
     * LanguageOptionClickListener codes.
     */
    private LinearLayout layArabic;
    private LinearLayout layChinese;
    private LinearLayout layEnglish;
    private LinearLayout layFrench;
    private LinearLayout layGerman;
    private LinearLayout layHindi;
    private LinearLayout layJapanese;
    private LinearLayout layMalay;
    private LinearLayout layPortuguese;
    private LinearLayout layRussian;
    private LinearLayout laySpanish;
    private LinearLayout layTelugu;
    /**
     * RecyclerView of the industry dialog. It gets a new vertical LinearLayoutManager and a new
     * adapter each time the dialog is built.
     */
    private RecyclerView listAllCategories;
    /**
     * Note below the industry list. It is shown only to users not marked as purchased, and
     * onResume hides it once they are.
     */
    private TextView purchaseDialogNote;
    /**
     * Message texts loaded in onCreate. They remain empty otherwise, and showMessage silently
     * skips an empty title or message.
     */
    private String purchase_text_nothing_to_restore = "";
    private String purchase_text_restored_successfully = "";
    /**
     * Working copy of the industry preferences that is bound to the adapter. It is cleared and
     * refilled every time the dialog opens.
     */
    private ArrayList<IndustryPreference> preferenceArrayList = new ArrayList<>();
    /**
     * Snapshot used to detect edits. onViewCreated sets it from the stored preferences. When that
     * is empty, it is filled with clones of the working entries when the dialog opens, so the
     * snapshot holds separate objects.
     */
    private ArrayList<IndustryPreference> tmpPreferenceList = new ArrayList<>();
    private String errNoUnableToConnect = "";
    private String purchase_restore_try_again = "";
    private String purchase_success = "";
    private String error_text = "";
    private String alert_text = "";
    private String success_text = "";
    /**
     * Mirrors the system notification setting. onViewCreated makes it non-clickable, and onResume
     * updates it.
     */
    private SwitchCompat switchNotification;
    /**
     * Label text views of the language options. They are black when the option is selected and
     * color_text_language_bg otherwise.
     */
    private TextView txt_English;
    private TextView txt_arabic;
    private TextView txt_chinese;
    private TextView txt_french;
    private TextView txt_german;
    private TextView txt_hindi;
    private TextView txt_japanese;
    private TextView txt_malaysia;
    private TextView txt_portuguese;
    private TextView txt_russian;
    private TextView txt_spanish;
    private TextView txt_telugu;

    /** Asks once for the exact-alarm permission on Android 12 and above. */
    public static void showAlarmPermissionDialog(SettingFragment fragment) {
        // Exact-alarm permission checks exist only from Android 12 (API 31), so older versions
        // return without any dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityUtils.isActivityValid(fragment.baseActivity)) {
                // getSystemService may return null, and the next condition handles that case.
                AlarmManager alarmManager = (AlarmManager) fragment.baseActivity.getSystemService("alarm");
                // Prompts only when exact alarms are not yet allowed and the
                // is_alarm_permission_dialog_show preference is still false.
                if (alarmManager != null && !alarmManager.canScheduleExactAlarms()
                        && !AppPreferences.getInstance().prefs.getBoolean("is_alarm_permission_dialog_show", false)) {
                    Dialog currentDialog = fragment.dialog;
                    // Builds a new dialog only when none is showing and the fragment is still
                    // attached to a valid activity.
                    if ((currentDialog == null || !currentDialog.isShowing()) && ActivityUtils.isActivityValid(fragment.baseActivity) && fragment.isAdded()) {
                        View alarmLayout = LayoutInflater.from(fragment.baseActivity).inflate(R.layout.dialog_alarm_permission, null);
                        View btnYes = (TextView) alarmLayout.findViewById(R.id.txtViewRE_Yes);
                        View btnNo = (TextView) alarmLayout.findViewById(R.id.txtViewRE_No);
                        View btnClose = (ImageView) alarmLayout.findViewById(R.id.imageViewRE_close);
                        CompoundButton checkbox = (AppCompatCheckBox) alarmLayout.findViewById(R.id.checkboxRE);
                        // Uses a platform Material dialog theme. The window background is set to
                        // transparent below, so only the inflated layout's own background is
                        // visible.
                        AlertDialog.Builder alarmDialogBuilder = new AlertDialog.Builder(fragment.baseActivity, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
                        alarmDialogBuilder.setView(alarmLayout);
                        // The new dialog replaces fragment.dialog, so later calls see it while it
                        // is showing and do not open a second one.
                        fragment.dialog = alarmDialogBuilder.create();
                        if (fragment.dialog.getWindow() != null) {
                            fragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        if (fragment.dialog != null) {
                            // Touching outside does not dismiss it. The user leaves through the
                            // Yes, No or close views, or the back key.
                            fragment.dialog.setCanceledOnTouchOutside(false);
                        }
                        // AlarmPermissionCheckListener handles the checkbox. The three buttons
                        // share LanguageOptionClickListener, which picks its action from the
                        // integer: here 14, 25 and 27.
                        checkbox.setOnCheckedChangeListener(new AlarmPermissionCheckListener());
                        btnNo.setOnClickListener(new LanguageOptionClickListener(fragment, 14));
                        btnClose.setOnClickListener(new LanguageOptionClickListener(fragment, 25));
                        btnYes.setOnClickListener(new LanguageOptionClickListener(fragment, 27));
                        if (fragment.dialog != null) {
                            fragment.dialog.show();
                        }
                    }
                }
            }
        }
    }

    /** Marks the language option stored in SELECT_OPT as selected. */
    public static void highlightSelectedLanguage(SettingFragment fragment) {
        // Only sets the chosen option to the selected look and never clears the others, so
        // resetLanguageSelection must run first to get a single highlight. Example: SELECT_OPT 3
        // gives Spanish the selected gradient, white button text, black label text and a checked
        // box.
        switch (fragment.SELECT_OPT) {
            case 1:
                fragment.btnhindi.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language_selected));
                fragment.btnhindi.setTextColor(ContextCompat.getColor(fragment.activity, R.color.white));
                fragment.txt_hindi.setTextColor(ContextCompat.getColor(fragment.activity, R.color.black));
                fragment.chkHindi.setChecked(true);
                break;
            case 2:
                fragment.btnchinese.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language_selected));
                fragment.btnchinese.setTextColor(ContextCompat.getColor(fragment.activity, R.color.white));
                fragment.txt_chinese.setTextColor(ContextCompat.getColor(fragment.activity, R.color.black));
                fragment.chkChinese.setChecked(true);
                break;
            case 3:
                fragment.btnSpanish.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language_selected));
                fragment.btnSpanish.setTextColor(ContextCompat.getColor(fragment.activity, R.color.white));
                fragment.txt_spanish.setTextColor(ContextCompat.getColor(fragment.activity, R.color.black));
                fragment.chkSpanish.setChecked(true);
                break;
            case 4:
                fragment.btarabic.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language_selected));
                fragment.btarabic.setTextColor(ContextCompat.getColor(fragment.activity, R.color.white));
                fragment.txt_arabic.setTextColor(ContextCompat.getColor(fragment.activity, R.color.black));
                fragment.chkArabic.setChecked(true);
                break;
            case 5:
                fragment.btnportuguese.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language_selected));
                fragment.btnportuguese.setTextColor(ContextCompat.getColor(fragment.activity, R.color.white));
                fragment.txt_portuguese.setTextColor(ContextCompat.getColor(fragment.activity, R.color.black));
                fragment.chkPortuguese.setChecked(true);
                break;
            case 6:
                fragment.btnjapanese.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language_selected));
                fragment.btnjapanese.setTextColor(ContextCompat.getColor(fragment.activity, R.color.white));
                fragment.txt_japanese.setTextColor(ContextCompat.getColor(fragment.activity, R.color.black));
                fragment.chkJapanese.setChecked(true);
                break;
            case 7:
                fragment.btnmalaysia.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language_selected));
                fragment.btnmalaysia.setTextColor(ContextCompat.getColor(fragment.activity, R.color.white));
                fragment.txt_malaysia.setTextColor(ContextCompat.getColor(fragment.activity, R.color.black));
                fragment.chkMalay.setChecked(true);
                break;
            case 8:
                fragment.btnrussian.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language_selected));
                fragment.btnrussian.setTextColor(ContextCompat.getColor(fragment.activity, R.color.white));
                fragment.txt_russian.setTextColor(ContextCompat.getColor(fragment.activity, R.color.black));
                fragment.chkRussian.setChecked(true);
                break;
            case 9:
                fragment.btnfrench.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language_selected));
                fragment.btnfrench.setTextColor(ContextCompat.getColor(fragment.activity, R.color.white));
                fragment.txt_french.setTextColor(ContextCompat.getColor(fragment.activity, R.color.black));
                fragment.chkFrench.setChecked(true);
                break;
            case 10:
                fragment.btngerman.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language_selected));
                fragment.btngerman.setTextColor(ContextCompat.getColor(fragment.activity, R.color.white));
                fragment.txt_german.setTextColor(ContextCompat.getColor(fragment.activity, R.color.black));
                fragment.chkGerman.setChecked(true);
                break;
            case 11:
                fragment.btntelugu.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language_selected));
                fragment.btntelugu.setTextColor(ContextCompat.getColor(fragment.activity, R.color.white));
                fragment.txt_telugu.setTextColor(ContextCompat.getColor(fragment.activity, R.color.black));
                fragment.chkTelugu.setChecked(true);
                break;
            case 12:
                fragment.btnenglish.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language_selected));
                fragment.btnenglish.setTextColor(ContextCompat.getColor(fragment.activity, R.color.white));
                fragment.txt_English.setTextColor(ContextCompat.getColor(fragment.activity, R.color.black));
                fragment.chkEnglish.setChecked(true);
                break;
            default:
                break;
        }
    }

    /** Stores the given language tag as the application locale. */
    public static void applyAppLanguage(SettingFragment fragment, String languageTag) {
        // A null tag is ignored. For "fr", forLanguageTags gives a one-entry list, and
        // AppCompatDelegate.setApplicationLocales applies it to the whole app, which recreates
        // running AppCompat activities.
        if (languageTag != null) {
            LocaleListCompat locales = LocaleListCompat.forLanguageTags(languageTag);
            Objects.requireNonNull(locales);
            AppCompatDelegate.setApplicationLocales(locales);
        }
    }

    /** Saves the edited industry preferences and closes the dialog. */
    public static void saveIndustryPreferences(SettingFragment fragment, String savedJson) {
        // Counts the edited entries that have a snapshot entry with equal catalog ids and the same
        // added flag. If the count is below the list size, something changed. Example: five
        // categories with one toggled give 4 matches, and 4 != 5, so the shared change flag is
        // set.
        ArrayList<IndustryPreference> preferenceArrayList = fragment.preferenceArrayList;
        if (preferenceArrayList != null && fragment.tmpPreferenceList != null) {
            int unchangedCount = 0;
            // The inner break stops at the first matching snapshot entry, so each edited entry
            // counts at most once and the count never exceeds the list size. The nested loops cost
            // grows with the product of the two list sizes.
            for (IndustryPreference preference : preferenceArrayList) {
                for (IndustryPreference original : fragment.tmpPreferenceList) {
                    if (preference.getCatalogIds().equals(original.getCatalogIds())
                            && preference.getPreferenceAdded() == original.getPreferenceAdded()) {
                        unchangedCount++;
                        break;
                    }
                }
            }
            if (fragment.preferenceArrayList.size() != unchangedCount) {
                // PremiumState.instance is created here when absent, so the change flag can be set
                // even if nothing else has created the instance yet.
                PremiumState appState = PremiumState.instance;
                if (appState == null) {
                    appState = new PremiumState();
                    PremiumState.instance = appState;
                }
                appState.isIndustryPreferenceChanged = true;
            }
        }
        // Gson serialises the edited list. The result is written to industry_preference_list only
        // when it differs, ignoring case, from savedJson, so closing without edits skips the
        // preferences write.
        if (fragment.gson == null) {
            fragment.gson = new Gson();
        }
        String preferenceJson = fragment.gson.toJson(fragment.preferenceArrayList);
        if (!preferenceJson.equalsIgnoreCase(savedJson)) {
            AppPreferences imageLoader = AppPreferences.getInstance();
            imageLoader.editor.putString("industry_preference_list", preferenceJson);
            imageLoader.editor.apply();
        }
        // Dismisses only a dialog that is showing. A null or already dismissed dialog is left
        // alone.
        Dialog industryPreferenceDialog = fragment.industryPreferenceDialog;
        if (industryPreferenceDialog != null && industryPreferenceDialog.isShowing()) {
            fragment.industryPreferenceDialog.dismiss();
        }
    }

    /**
     * Opens the system screen where the user can allow exact alarms for this package, on Android
     * 12 and later and only with a valid activity. A missing screen or any other error is printed
     * and otherwise ignored.
     */
    public static void openExactAlarmSettings(SettingFragment fragment) {
        if (ActivityUtils.isActivityValid(fragment.baseActivity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                // The package: URI points the request at this app's package.
                intent.setData(Uri.parse("package:" + fragment.baseActivity.getPackageName()));
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /** Saves the first purchased product, or clears the purchase when nothing was bought. */
    public static void handleQueryPurchasesResponse(SettingFragment fragment, List list, SyncTrigger trigger) {
        // A null or empty list falls through to the clearPurchase call at the end.
        if (list != null) {
            if (list.size() > 0) {
                list.size();
                boolean isPurchased = false;
                Purchase pendingPurchase = null;
                boolean hasPendingPurchase = false;
                // Walks the purchases in order and stops right after the first one whose b() is 1.
                // Example: [p1 with b()==2, p2 with b()==1 and a known id] records p1 as pending,
                // saves p2 and stops. p1 is then passed to handlePendingPurchase and nothing is
                // cleared.
                for (int index = 0; index < list.size(); index++) {
                    Purchase purchase = (Purchase) list.get(index);
                    if (purchase != null) {
                        // For a purchase whose b() is 1, every non-empty id in a() that equals a
                        // current or retired product id is saved through savePurchase. Several
                        // matching ids save the same purchase again. isPurchased is set even when
                        // no id matches, so such a purchase prevents clearing but stores nothing.
                        if (purchase.b() == 1) {
                            purchase.a();
                            if (purchase.a().size() > 0) {
                                ArrayList products = purchase.a();
                                products.toString();
                                for (String productId : (ArrayList<String>) products) {
                                    if (productId != null && !productId.isEmpty()) {
                                        // The id must equal one of the five current ids or appear
                                        // in one of the four retired lists.
                                        if (fragment.ACTIVE_PURCHASE_ID_AD_FREE.equals(productId)
                                                || fragment.ACTIVE_WEEKLY_PURCHASE_ID.equals(productId)
                                                || fragment.ACTIVE_MONTHLY_PURCHASE_ID.equals(productId)
                                                || fragment.ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(productId)
                                                || fragment.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(productId)
                                                || fragment.isWeeklyInactive(productId)
                                                || fragment.isMonthlyInactive(productId)
                                                || fragment.isSixMonthInactive(productId)
                                                || fragment.isTwelveMonthInactive(productId)) {
                                            fragment.savePurchase(purchase, trigger);
                                        }
                                    }
                                }
                            }
                            isPurchased = true;
                        } else if (purchase.b() == 2) {
                            pendingPurchase = purchase;
                            hasPendingPurchase = true;
                        } else {
                            purchase.b();
                        }
                    }
                    if (isPurchased) {
                        break;
                    }
                }
                // The pending purchase is handed on after the loop, whether or not a purchase was
                // saved.
                if (hasPendingPurchase && pendingPurchase != null) {
                    BillingManager.getInstance().handlePendingPurchase(pendingPurchase);
                }
                // With no purchase whose b() is 1, the stored purchase is cleared. With a RESTORE
                // trigger this also shows the nothing-to-restore message.
                if (!isPurchased) {
                    fragment.clearPurchase(trigger);
                }
                return;
            }
        }
        fragment.clearPurchase(trigger);
    }

    /** Shows every language option as not selected. */
    public static void resetLanguageSelection(SettingFragment fragment) {
        // Restores all twelve options to the unselected gradient and text colours and unchecks
        // every box. Like highlightSelectedLanguage, it needs the language dialog views to have
        // been found.
        fragment.btnenglish.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language));
        fragment.btnenglish.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.txt_English.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.chkEnglish.setChecked(false);
        fragment.btnhindi.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language));
        fragment.btnhindi.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.txt_hindi.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.chkHindi.setChecked(false);
        fragment.btnchinese.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language));
        fragment.btnchinese.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.txt_chinese.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.chkChinese.setChecked(false);
        fragment.btnSpanish.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language));
        fragment.btnSpanish.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.txt_spanish.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.chkSpanish.setChecked(false);
        fragment.btarabic.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language));
        fragment.btarabic.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.txt_arabic.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.chkArabic.setChecked(false);
        fragment.btnportuguese.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language));
        fragment.btnportuguese.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.txt_portuguese.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.chkPortuguese.setChecked(false);
        fragment.btnjapanese.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language));
        fragment.btnjapanese.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.txt_japanese.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.chkJapanese.setChecked(false);
        fragment.btnmalaysia.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language));
        fragment.btnmalaysia.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.txt_malaysia.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.chkMalay.setChecked(false);
        fragment.btnrussian.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language));
        fragment.btnrussian.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.txt_russian.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.chkRussian.setChecked(false);
        fragment.btnfrench.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language));
        fragment.btnfrench.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.txt_french.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.chkFrench.setChecked(false);
        fragment.btngerman.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language));
        fragment.btngerman.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.txt_german.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.chkGerman.setChecked(false);
        fragment.btntelugu.setBackground(ContextCompat.getDrawable(fragment.activity, R.drawable.app_gradient_language));
        fragment.btntelugu.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.txt_telugu.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_text_language_bg));
        fragment.chkTelugu.setChecked(false);
    }

    /**
     * Opens url in a Custom Tab. Play Store links go to the store app when that package is
     * enabled; otherwise Chrome is pinned when it is enabled. Exceptions from launchUrl propagate
     * to the caller, and onClick catches them to show a toast. url must be non-null because of
     * startsWith.
     */
    public static void openBrowserUsingCustomTab(Activity activity, String url) {
        if (ActivityUtils.isActivityValid(activity)) {
            // The page title is hidden, and the toolbar colour comes from the colorStart resource.
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setShowTitle(false);
            // OR-ing with -16777216 (0xFF000000) forces full alpha. For example, a colour resource
            // of 0x00FF8800 becomes the opaque 0xFFFF8800 toolbar colour.
            Integer colorInt = Integer.valueOf(ContextCompat.getColor(activity, R.color.colorStart) | -16777216);
            Bundle defaultColorSchemeBundle = new Bundle();
            defaultColorSchemeBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt.intValue());
            builder.setToolbarColor(colorInt.intValue());
            CustomTabsIntent customTabsIntent = builder.build();
            Uri.parse(url);
            // customTabsIntent.intent is the same Intent that launchUrl starts, so calling
            // setPackage on it changes which app opens the link.
            Intent intent = customTabsIntent.intent;
            // Example: a play.google.com link with the store app enabled skips this block and
            // opens in the store. The same link with the store disabled, or any other URL, goes to
            // Chrome, or to the default handler if Chrome is not enabled.
            if ((!url.startsWith("http://play.google.com/") && !url.startsWith("https://play.google.com/")) || !ActivityUtils.isPackageEnabled(activity.getPackageManager(), "com.android.vending")) {
                if (ActivityUtils.isPackageEnabled(activity.getPackageManager(), "com.android.chrome")) {
                    intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(activity, Uri.parse(url));
                    return;
                }
                // Neither the store nor Chrome applies, so launchUrl falls back to the system's
                // default handler.
                customTabsIntent.launchUrl(activity, Uri.parse(url));
                return;
            }
            intent.setPackage("com.android.vending");
            customTabsIntent.launchUrl(activity, Uri.parse(url));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onAttach has already set activity, so the resource strings below can be read.
        // ProjectConfig.init() runs first, whatever the activity state.
        super.onCreate(savedInstanceState);
        ProjectConfig.init();
        // If the activity is not valid here, every id and message keeps its empty default, and
        // restore messages are later skipped by showMessage.
        if (ActivityUtils.isActivityValid(this.activity)) {
            this.appNAME = this.activity.getString(com.karumi.dexter.R.string.app_name);
            this.purchase_success = this.activity.getString(R.string.purchase_success);
            this.ACTIVE_PURCHASE_ID_AD_FREE = this.activity.getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);
            this.ACTIVE_WEEKLY_PURCHASE_ID = getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
            this.ACTIVE_MONTHLY_PURCHASE_ID = this.activity.getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
            this.ACTIVE_SIX_MONTHLY_PURCHASE_ID = this.activity.getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
            this.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = this.activity.getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
            try {
                // Each array load has its own try, so one missing array does not stop the others
                // from loading.
                this.SUBS_INACTIVE_TWELVE_MONTHS_IDS_LIST.clear();
                this.SUBS_INACTIVE_TWELVE_MONTHS_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_INACTIVE_TWELVE_PURCHASE_IDS)));
            } catch (Throwable th) {
                th.printStackTrace();
            }
            try {
                this.SUBS_INACTIVE_SIX_MONTHS_IDS_LIST.clear();
                this.SUBS_INACTIVE_SIX_MONTHS_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_INACTIVE_SIX_PURCHASE_IDS)));
            } catch (Throwable th) {
                th.printStackTrace();
            }
            try {
                this.SUBS_INACTIVE_MONTHLY_IDS_LIST.clear();
                this.SUBS_INACTIVE_MONTHLY_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS)));
            } catch (Throwable th) {
                th.printStackTrace();
            }
            try {
                this.SUBS_INACTIVE_WEEKLY_IDS_LIST.clear();
                this.SUBS_INACTIVE_WEEKLY_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS)));
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // Message texts for restore and error reporting. purchase_success is read twice, with
            // the same result.
            this.purchase_text_restored_successfully = this.activity.getString(R.string.purchase_text_restored_successfully);
            this.purchase_text_nothing_to_restore = this.activity.getString(R.string.purchase_text_nothing_to_restore);
            this.errNoUnableToConnect = this.activity.getString(R.string.err_no_unable_to_connect);
            this.purchase_restore_try_again = this.activity.getString(R.string.purchase_restore_try_again);
            this.purchase_success = this.activity.getString(R.string.purchase_success);
            this.error_text = this.activity.getString(R.string.error);
            this.alert_text = this.activity.getString(R.string.alert);
            this.success_text = this.activity.getString(R.string.success);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the settings rows are found here. The language dialog views are looked up when that
        // dialog is built.
        View root = inflater.inflate(R.layout.fragment_setting, container, false);
        this.btnYouTube = (ImageView) root.findViewById(R.id.btnYouTube);
        this.btnLinkIn = (ImageView) root.findViewById(R.id.btnLinkIn);
        this.btnTwitter = (ImageView) root.findViewById(R.id.btnTwitter);
        this.btnInstagram = (ImageView) root.findViewById(R.id.btnInstagram);
        this.btnFacebook = (ImageView) root.findViewById(R.id.btnFacebook);
        this.btnMultiLanguages = (LinearLayout) root.findViewById(R.id.btnMultiLanguages);
        this.btnIndustryPreference = (LinearLayout) root.findViewById(R.id.btnIndustryPreference);
        this.btnMoreApp = (LinearLayout) root.findViewById(R.id.btnMoreApp);
        this.btnFeedBack = (LinearLayout) root.findViewById(R.id.btnFeedBack);
        this.btnHelpCenter = (LinearLayout) root.findViewById(R.id.btnHelpCenter);
        this.btnRateUs = (LinearLayout) root.findViewById(R.id.btnRateUs);
        this.btnShare = (LinearLayout) root.findViewById(R.id.btnShare);
        this.btnAboutUs = (LinearLayout) root.findViewById(R.id.btnAboutUs);
        this.btnPremium = (RelativeLayout) root.findViewById(R.id.btnPremium);
        this.btnRestorePurchase = (LinearLayout) root.findViewById(R.id.btnRestorePurchase);
        this.btnVideoTutorial = (LinearLayout) root.findViewById(R.id.btnVideoTutorial);
        this.btnPrivacyPolicy = (LinearLayout) root.findViewById(R.id.btnPrivacyPolicy);
        this.switchNotification = (SwitchCompat) root.findViewById(R.id.switchNotification);
        this.btnEditorPref = (LinearLayout) root.findViewById(R.id.btnEditorPref);
        this.btnNotification = (LinearLayout) root.findViewById(R.id.btnNotification);
        this.btnHowToUSe = (LinearLayout) root.findViewById(R.id.btnHowToUSe);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the toolbar title only while attached to a valid activity. The listener wiring
        // below runs regardless of that check.
        if (ActivityUtils.isActivityValid(this.baseActivity) && isAdded()) {
            setToolbarTitle(getString(R.string.settings));
        }
        // Every row shares this fragment as its click listener, and onClick tells them apart by
        // view id.
        this.btnPrivacyPolicy.setOnClickListener(this);
        this.btnMoreApp.setOnClickListener(this);
        this.btnFeedBack.setOnClickListener(this);
        this.btnHelpCenter.setOnClickListener(this);
        this.btnRateUs.setOnClickListener(this);
        this.btnShare.setOnClickListener(this);
        this.btnAboutUs.setOnClickListener(this);
        this.btnPremium.setOnClickListener(this);
        this.btnRestorePurchase.setOnClickListener(this);
        this.btnMultiLanguages.setOnClickListener(this);
        this.btnIndustryPreference.setOnClickListener(this);
        this.btnVideoTutorial.setOnClickListener(this);
        this.btnFacebook.setOnClickListener(this);
        this.btnInstagram.setOnClickListener(this);
        this.btnLinkIn.setOnClickListener(this);
        this.btnTwitter.setOnClickListener(this);
        this.btnYouTube.setOnClickListener(this);
        this.btnEditorPref.setOnClickListener(this);
        this.btnNotification.setOnClickListener(this);
        this.btnHowToUSe.setOnClickListener(this);
        // The switch ignores taps. The notification row opens the system settings instead, and
        // onResume copies the result back.
        this.switchNotification.setClickable(false);
        // Snapshot of the stored industry preferences, taken once per view before any dialog
        // edits. saveIndustryPreferences compares the edited list against it.
        this.tmpPreferenceList = (ArrayList<IndustryPreference>) AppPreferences.getInstance().getIndustryPreferences();
        // The change listener is attached after the switch is made non-clickable. Later setChecked
        // calls in onResume fire it whenever the checked state actually changes.
        this.switchNotification.setOnCheckedChangeListener(new NotificationSwitchListener(this, 2));
    }

    @Override
    public void onClick(View view) {
        // One Bundle per tap carries the "source" extra for analytics. Every branch requires a
        // valid activity and an attached fragment; otherwise the tap does nothing.
        int id = view.getId();
        Bundle bundle = new Bundle();
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            switch (id) {
                case R.id.btnAboutUs:
                    bundle.putString("source", SettingFragment.class.getName());
                    TaggedHolder.getDefault().logEvent2("btnAboutUs", bundle);
                    // Logs "btnAboutUs" with the source bundle, then starts BaseFragmentActivity
                    // with EXTRA_FRAGMENT_SIGNUP set to 3. Feedback, Help Center and How to use
                    // follow the same path with 2, 22 and 20.
                    openSignupFragment(3);
                    return;
                case R.id.btnEditorPref:
                    // Only a tap that finds isClick true opens the dialog. The reset is posted on
                    // every tap, and the row accepts taps again 500 ms after an accepted one.
                    if (this.isClick) {
                        this.isClick = false;
                        showEditorSelectDialog();
                    }
                    new Handler().postDelayed(() -> this.isClick = true, 500);
                    return;
                case R.id.btnFacebook:
                    try {
                        // Social links open through openBrowserUsingCustomTab. Any exception, such
                        // as no app able to handle the link, shows err_no_app_found.
                        openBrowserUsingCustomTab(this.activity, "https://www.facebook.com/exampleapp/");
                        return;
                    } catch (Exception e) {
                        Toast.makeText(this.activity, getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        return;
                    }
                case R.id.btnFeedBack:
                    bundle.putString("source", SettingFragment.class.getName());
                    TaggedHolder.getDefault().logEvent2("btnFeedBack", bundle);
                    openSignupFragment(2);
                    return;
                case R.id.btnHelpCenter:
                    bundle.putString("source", SettingFragment.class.getName());
                    TaggedHolder.getDefault().logEvent2("btnHelpCenter", bundle);
                    openSignupFragment(22);
                    return;
                case R.id.btnHowToUSe:
                    if (this.isClick) {
                        this.isClick = false;
                        openSignupFragment(20);
                    }
                    new Handler().postDelayed(() -> this.isClick = true, 500);
                    return;
                case R.id.btnIndustryPreference:
                    if (this.isClick) {
                        this.isClick = false;
                        if (ActivityUtils.isActivityValid(this.baseActivity) && isAdded()) {
                            // Builds the dialog only if none is showing, so a second tap while it
                            // is open does nothing.
                            if (this.industryPreferenceDialog == null || !this.industryPreferenceDialog.isShowing()) {
                                // Inflated without a parent, because the AlertDialog attaches the
                                // view itself through setView.
                                View dialogIndustryPreferenceLayout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_industry_preferences, (ViewGroup) null);
                                ImageView closeButton = (ImageView) dialogIndustryPreferenceLayout.findViewById(R.id.btnClose);
                                LinearLayout layNote1 = (LinearLayout) dialogIndustryPreferenceLayout.findViewById(R.id.layNote1);
                                LinearLayout layNote2 = (LinearLayout) dialogIndustryPreferenceLayout.findViewById(R.id.layNote2);
                                // This screen uses the second note layout and hides the first.
                                layNote1.setVisibility(View.GONE);
                                layNote2.setVisibility(View.VISIBLE);
                                this.purchaseDialogNote = (TextView) dialogIndustryPreferenceLayout.findViewById(R.id.purchaseDialogNote);
                                // Users marked as purchased get no note. Others see
                                // terms_n_cond_ipm with the note_text phrase coloured red.
                                if (AppPreferences.getInstance().isPurchased()) {
                                    this.purchaseDialogNote.setVisibility(View.GONE);
                                } else {
                                    this.purchaseDialogNote.setVisibility(View.VISIBLE);
                                    String fullText = getString(R.string.terms_n_cond_ipm);
                                    SpannableString spannableString = new SpannableString(fullText);
                                    if (spannableString.length() > 0) {
                                        String phrase = getString(R.string.note_text);
                                        try {
                                            // If note_text does not occur in the full text,
                                            // indexOf returns -1, setSpan throws, and the catch
                                            // falls back to the plain text. Example: full text
                                            // "Note: pick freely" with phrase "Note:" colours
                                            // characters 0 to 5.
                                            spannableString.setSpan(new ForegroundColorSpan(Color.RED), fullText.indexOf(phrase), fullText.indexOf(phrase) + phrase.length(), 0);
                                            this.purchaseDialogNote.setText(spannableString);
                                        } catch (Exception e) {
                                            this.purchaseDialogNote.setText(fullText);
                                            e.printStackTrace();
                                        }
                                    } else {
                                        this.purchaseDialogNote.setText(fullText);
                                    }
                                }
                                this.listAllCategories = (RecyclerView) dialogIndustryPreferenceLayout.findViewById(R.id.listAllCategories);
                                // Stored JSON as it was when the dialog opened. It is handed to
                                // the adapter and close-button listeners below.
                                String industryPreferenceJson = AppPreferences.getInstance().prefs.getString("industry_preference_list", "");
                                this.preferenceArrayList.clear();
                                // The working list comes from the stored preferences. When nothing
                                // is stored or the stored list is empty, it comes from
                                // ProjectConfig's default industry categories.
                                List<IndustryPreference> tmpList = AppPreferences.getInstance().getIndustryPreferences();
                                if (tmpList == null || tmpList.size() <= 0) {
                                    this.preferenceArrayList.addAll(ProjectConfig.getInstance().getIndustryCategories());
                                } else {
                                    this.preferenceArrayList.addAll(tmpList);
                                }
                                // Keep an untouched copy to detect changes when the dialog closes.
                                if (this.tmpPreferenceList != null && this.tmpPreferenceList.size() == 0) {
                                    if (this.preferenceArrayList != null && this.preferenceArrayList.size() > 0) {
                                        for (IndustryPreference preference : this.preferenceArrayList) {
                                            try {
                                                // Clones keep the snapshot apart from the working
                                                // objects. An entry whose clone fails is left out,
                                                // and its working counterpart then finds no match,
                                                // so saving counts it as changed.
                                                this.tmpPreferenceList.add(preference.clone());
                                            } catch (CloneNotSupportedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                                // A new adapter receives preferenceArrayList itself, the same list
                                // that saveIndustryPreferences later serialises.
                                this.listAllCategories.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                this.industryPreferenceAdapter = new IndustryPreferenceAdapter(this.activity, this.preferenceArrayList);
                                // The adapter and close-button listeners pick their action from
                                // the integer (29 and 25). Each receives this fragment and the
                                // JSON read above.
                                this.industryPreferenceAdapter.listener = new MixedHandler(29, this, industryPreferenceJson);
                                this.listAllCategories.setAdapter(this.industryPreferenceAdapter);
                                closeButton.setOnClickListener(new MultiClickListener(25, this, industryPreferenceJson));
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.baseActivity, R.style.CustomIndustryPrefAlertDialogStyle);
                                // Not cancelable at builder or dialog level, so the back key and
                                // outside taps leave it open.
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setView(dialogIndustryPreferenceLayout);
                                this.industryPreferenceDialog = alertDialogBuilder.create();
                                this.industryPreferenceDialog.setCancelable(false);
                                this.industryPreferenceDialog.show();
                                // Width is set after show(): 90% of the screen width, for example
                                // 972 px on a 1080 px screen. The height is -2, which is
                                // ViewGroup.LayoutParams.WRAP_CONTENT.
                                if (getResources() != null && getResources().getDisplayMetrics() != null) {
                                    int mDialogWidth = (int) (((double) getResources().getDisplayMetrics().widthPixels) * 0.9d);
                                    if (this.industryPreferenceDialog != null && this.industryPreferenceDialog.getWindow() != null) {
                                        this.industryPreferenceDialog.getWindow().setLayout(mDialogWidth, -2);
                                    }
                                }
                            }
                        }
                    }
                    new Handler().postDelayed(() -> this.isClick = true, 500);
                    return;
                case R.id.btnInstagram:
                    try {
                        openBrowserUsingCustomTab(this.activity, "https://www.instagram.com/exampleapp/");
                        return;
                    } catch (Exception e) {
                        Toast.makeText(this.activity, getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        return;
                    }
                case R.id.btnLinkIn:
                    try {
                        openBrowserUsingCustomTab(this.activity, "https://in.linkedin.com/showcase/exampleapp");
                        return;
                    } catch (Exception e) {
                        Toast.makeText(this.activity, getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        return;
                    }
                case R.id.btnMoreApp:
                    bundle.putString("source", SettingFragment.class.getName());
                    TaggedHolder.getDefault().logEvent2("btnMoreApp", bundle);
                    // The OB_LAB_PLAYSTORE_LINK page opens only while attached. Only
                    // ActivityNotFoundException is caught, and it is shown as a long toast.
                    if (ActivityUtils.isActivityValid(this.baseActivity) && isAdded()) {
                        try {
                            ActivityUtils.openUrl(this.baseActivity, getString(R.string.OB_LAB_PLAYSTORE_LINK));
                            return;
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(this.baseActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                            return;
                        }
                    } else {
                        return;
                    }
                case R.id.btnMultiLanguages:
                    if (this.isClick) {
                        this.isClick = false;
                        // The layout is inflated again on every open, and the language fields are
                        // reassigned to its views, so they always refer to the latest dialog.
                        View languageLayout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_multi_language, (ViewGroup) null);
                        this.btnBack = (ImageView) languageLayout.findViewById(R.id.btnBack);
                        this.btnPro = (ImageView) languageLayout.findViewById(R.id.btnPro);
                        this.btnDone = (Button) languageLayout.findViewById(R.id.btnDone);
                        this.btnenglish = (TextView) languageLayout.findViewById(R.id.btnenglish);
                        this.txt_English = (TextView) languageLayout.findViewById(R.id.txt_English);
                        this.chkEnglish = (CheckBox) languageLayout.findViewById(R.id.chkEnglish);
                        this.layEnglish = (LinearLayout) languageLayout.findViewById(R.id.layEnglish);
                        this.btnhindi = (TextView) languageLayout.findViewById(R.id.btnhindi);
                        this.txt_hindi = (TextView) languageLayout.findViewById(R.id.txt_hindi);
                        this.chkHindi = (CheckBox) languageLayout.findViewById(R.id.chkHindi);
                        this.layHindi = (LinearLayout) languageLayout.findViewById(R.id.layHindi);
                        this.btnchinese = (TextView) languageLayout.findViewById(R.id.btnchinese);
                        this.txt_chinese = (TextView) languageLayout.findViewById(R.id.txt_chinese);
                        this.chkChinese = (CheckBox) languageLayout.findViewById(R.id.chkChinese);
                        this.layChinese = (LinearLayout) languageLayout.findViewById(R.id.layChinese);
                        this.btnSpanish = (TextView) languageLayout.findViewById(R.id.btnSpanish);
                        this.txt_spanish = (TextView) languageLayout.findViewById(R.id.txt_spanish);
                        this.chkSpanish = (CheckBox) languageLayout.findViewById(R.id.chkSpanish);
                        this.laySpanish = (LinearLayout) languageLayout.findViewById(R.id.laySpanish);
                        this.btarabic = (TextView) languageLayout.findViewById(R.id.btarabic);
                        this.txt_arabic = (TextView) languageLayout.findViewById(R.id.txt_arabic);
                        this.chkArabic = (CheckBox) languageLayout.findViewById(R.id.chkArabic);
                        this.layArabic = (LinearLayout) languageLayout.findViewById(R.id.layArabic);
                        this.btnportuguese = (TextView) languageLayout.findViewById(R.id.btnportuguese);
                        this.txt_portuguese = (TextView) languageLayout.findViewById(R.id.txt_portuguese);
                        this.chkPortuguese = (CheckBox) languageLayout.findViewById(R.id.chkPortuguese);
                        this.layPortuguese = (LinearLayout) languageLayout.findViewById(R.id.layPortuguese);
                        this.btnjapanese = (TextView) languageLayout.findViewById(R.id.btnjapanese);
                        this.txt_japanese = (TextView) languageLayout.findViewById(R.id.txt_japanese);
                        this.chkJapanese = (CheckBox) languageLayout.findViewById(R.id.chkJapanese);
                        this.layJapanese = (LinearLayout) languageLayout.findViewById(R.id.layJapanese);
                        this.btnmalaysia = (TextView) languageLayout.findViewById(R.id.btnmalaysia);
                        this.txt_malaysia = (TextView) languageLayout.findViewById(R.id.txt_malaysia);
                        this.chkMalay = (CheckBox) languageLayout.findViewById(R.id.chkMalaysia);
                        this.layMalay = (LinearLayout) languageLayout.findViewById(R.id.layMalay);
                        this.btnrussian = (TextView) languageLayout.findViewById(R.id.btnrussian);
                        this.txt_russian = (TextView) languageLayout.findViewById(R.id.txt_russian);
                        this.chkRussian = (CheckBox) languageLayout.findViewById(R.id.chkRussian);
                        this.layRussian = (LinearLayout) languageLayout.findViewById(R.id.layRussian);
                        this.btnfrench = (TextView) languageLayout.findViewById(R.id.btnfrench);
                        this.txt_french = (TextView) languageLayout.findViewById(R.id.txt_french);
                        this.chkFrench = (CheckBox) languageLayout.findViewById(R.id.chkFrench);
                        this.layFrench = (LinearLayout) languageLayout.findViewById(R.id.layFrench);
                        this.btngerman = (TextView) languageLayout.findViewById(R.id.btngerman);
                        this.txt_german = (TextView) languageLayout.findViewById(R.id.txt_german);
                        this.chkGerman = (CheckBox) languageLayout.findViewById(R.id.chkGerman);
                        this.layGerman = (LinearLayout) languageLayout.findViewById(R.id.layGerman);
                        this.btntelugu = (TextView) languageLayout.findViewById(R.id.btntelugu);
                        this.txt_telugu = (TextView) languageLayout.findViewById(R.id.txt_telugu);
                        this.chkTelugu = (CheckBox) languageLayout.findViewById(R.id.chkTelugu);
                        this.layTelugu = (LinearLayout) languageLayout.findViewById(R.id.layTelugu);
                        // The fullscreen Holo theme, plus a minimum size equal to the visible
                        // display frame, makes the dialog fill the area left by system bars. The
                        // 1.0f factor keeps the full size.
                        AlertDialog.Builder languageDialogBuilder = new AlertDialog.Builder(this.activity, android.R.style.Theme_Holo_NoActionBar_Fullscreen);
                        Rect rectgle = new Rect();
                        this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rectgle);
                        languageLayout.setMinimumWidth((int) (((float) rectgle.width()) * 1.0f));
                        languageLayout.setMinimumHeight((int) (((float) rectgle.height()) * 1.0f));
                        languageDialogBuilder.setView(languageLayout);
                        // show() runs before setCanceledOnTouchOutside. The setting still applies
                        // to the live dialog, so outside taps do not close it.
                        final Dialog languageDialog = languageDialogBuilder.create();
                        languageDialog.show();
                        languageDialog.setCanceledOnTouchOutside(false);
                        // The pro icon uses LanguageOptionClickListener code 0.
                        this.btnPro.setOnClickListener(new LanguageOptionClickListener(this, 0));
                        // The current app locales decide the initial highlight. toLanguageTags
                        // gives a comma-separated list, so only a single plain tag such as "ja"
                        // matches a case. "en-US", "es,fr" or an empty list all fall to the
                        // default branch.
                        LocaleListCompat appLocales = AppCompatDelegate.getApplicationLocales();
                        String languageTag = appLocales.toLanguageTags();
                        this.Language = languageTag;
                        if (languageTag != null) {
                            switch (languageTag) {
                                case "ar":
                                    this.btarabic.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.app_gradient_language_selected));
                                    this.btarabic.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
                                    this.txt_arabic.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
                                    this.chkArabic.setChecked(true);
                                    break;
                                case "de":
                                    this.btngerman.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.app_gradient_language_selected));
                                    this.btngerman.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
                                    this.txt_german.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
                                    this.chkGerman.setChecked(true);
                                    break;
                                case "en":
                                    this.btnenglish.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.app_gradient_language_selected));
                                    this.btnenglish.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
                                    this.txt_English.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
                                    this.chkEnglish.setChecked(true);
                                    break;
                                case "es":
                                    this.btnSpanish.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.app_gradient_language_selected));
                                    this.btnSpanish.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
                                    this.txt_spanish.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
                                    this.chkSpanish.setChecked(true);
                                    break;
                                case "fr":
                                    this.btnfrench.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.app_gradient_language_selected));
                                    this.btnfrench.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
                                    this.txt_french.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
                                    this.chkFrench.setChecked(true);
                                    break;
                                case "hi":
                                    this.btnhindi.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.app_gradient_language_selected));
                                    this.btnhindi.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
                                    this.txt_hindi.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
                                    this.chkHindi.setChecked(true);
                                    break;
                                case "ja":
                                    this.btnjapanese.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.app_gradient_language_selected));
                                    this.btnjapanese.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
                                    this.txt_japanese.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
                                    this.chkJapanese.setChecked(true);
                                    break;
                                case "ms":
                                    this.btnmalaysia.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.app_gradient_language_selected));
                                    this.btnmalaysia.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
                                    this.txt_malaysia.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
                                    this.chkMalay.setChecked(true);
                                    break;
                                case "pt":
                                    this.btnportuguese.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.app_gradient_language_selected));
                                    this.btnportuguese.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
                                    this.txt_portuguese.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
                                    this.chkPortuguese.setChecked(true);
                                    break;
                                case "ru":
                                    this.btnrussian.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.app_gradient_language_selected));
                                    this.btnrussian.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
                                    this.txt_russian.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
                                    this.chkRussian.setChecked(true);
                                    break;
                                case "te":
                                    this.btntelugu.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.app_gradient_language_selected));
                                    this.btntelugu.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
                                    this.txt_telugu.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
                                    this.chkTelugu.setChecked(true);
                                    break;
                                case "zh":
                                    this.btnchinese.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.app_gradient_language_selected));
                                    this.btnchinese.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
                                    this.txt_chinese.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
                                    this.chkChinese.setChecked(true);
                                    break;
                                default:
                                    // Any tag not listed above highlights English.
                                    this.btnenglish.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.app_gradient_language_selected));
                                    this.btnenglish.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
                                    this.txt_English.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
                                    this.chkEnglish.setChecked(true);
                                    break;
                            }
                        }
                        // Each row and its checkbox get their own code: Hindi 1/2, Chinese 3/4,
                        // Spanish 5/6, Arabic 7/8, Portuguese 9/10, Japanese 11/12, Malay 13/15,
                        // Russian 16/17, French 18/19, German 20/21, Telugu 22/23, English 24/26.
                        // Codes 14 and 25 belong to the alarm dialog.
                        this.layHindi.setOnClickListener(new LanguageOptionClickListener(this, 1));
                        this.chkHindi.setOnClickListener(new LanguageOptionClickListener(this, 2));
                        this.layChinese.setOnClickListener(new LanguageOptionClickListener(this, 3));
                        this.chkChinese.setOnClickListener(new LanguageOptionClickListener(this, 4));
                        this.laySpanish.setOnClickListener(new LanguageOptionClickListener(this, 5));
                        this.chkSpanish.setOnClickListener(new LanguageOptionClickListener(this, 6));
                        this.layArabic.setOnClickListener(new LanguageOptionClickListener(this, 7));
                        this.chkArabic.setOnClickListener(new LanguageOptionClickListener(this, 8));
                        this.layPortuguese.setOnClickListener(new LanguageOptionClickListener(this, 9));
                        this.chkPortuguese.setOnClickListener(new LanguageOptionClickListener(this, 10));
                        this.layJapanese.setOnClickListener(new LanguageOptionClickListener(this, 11));
                        this.chkJapanese.setOnClickListener(new LanguageOptionClickListener(this, 12));
                        this.layMalay.setOnClickListener(new LanguageOptionClickListener(this, 13));
                        this.chkMalay.setOnClickListener(new LanguageOptionClickListener(this, 15));
                        this.layRussian.setOnClickListener(new LanguageOptionClickListener(this, 16));
                        this.chkRussian.setOnClickListener(new LanguageOptionClickListener(this, 17));
                        this.layFrench.setOnClickListener(new LanguageOptionClickListener(this, 18));
                        this.chkFrench.setOnClickListener(new LanguageOptionClickListener(this, 19));
                        this.layGerman.setOnClickListener(new LanguageOptionClickListener(this, 20));
                        this.chkGerman.setOnClickListener(new LanguageOptionClickListener(this, 21));
                        this.layTelugu.setOnClickListener(new LanguageOptionClickListener(this, 22));
                        this.chkTelugu.setOnClickListener(new LanguageOptionClickListener(this, 23));
                        this.layEnglish.setOnClickListener(new LanguageOptionClickListener(this, 24));
                        this.chkEnglish.setOnClickListener(new LanguageOptionClickListener(this, 26));
                        // Back uses RetryClickListener with the dialog. Done uses
                        // MultiClickListener code 24 with this fragment and the dialog.
                        this.btnBack.setOnClickListener(new RetryClickListener(languageDialog, 24));
                        this.btnDone.setOnClickListener(new MultiClickListener(24, this, languageDialog));
                    }
                    new Handler().postDelayed(() -> this.isClick = true, 500);
                    return;
                case R.id.btnNotification:
                    if (this.isClick) {
                        this.isClick = false;
                        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
                            // Opens this app's system notification settings. The extras cover both
                            // the app_package/app_uid pair and Settings.EXTRA_APP_PACKAGE.
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            intent.putExtra("app_package", this.activity.getPackageName());
                            intent.putExtra("app_uid", this.activity.getApplicationInfo().uid);
                            intent.putExtra("android.provider.extra.APP_PACKAGE", this.activity.getPackageName());
                            startActivity(intent);
                        }
                    }
                    new Handler().postDelayed(() -> this.isClick = true, 500);
                    return;
                case R.id.btnPremium:
                    if (this.isClick) {
                        this.isClick = false;
                        bundle.putString("source", SettingFragment.class.getName());
                        TaggedHolder.getDefault().logEvent2("btnPremium", bundle);
                        new Bundle().putString("come_from", "setting");
                        // The bottom sheet receives the bundle holding "source" and a
                        // PurchaseCallback created with code 17. This row uses the longer 1500 ms
                        // debounce.
                        Navigator.getInstance().showBottomExportSheet(getActivity(), bundle, new PurchaseCallback(17));
                    }
                    new Handler().postDelayed(() -> this.isClick = true, 1500);
                    return;
                case R.id.btnPrivacyPolicy:
                    bundle.putString("source", SettingFragment.class.getName());
                    TaggedHolder.getDefault().logEvent2("btnPrivacyPolicy", bundle);
                    try {
                        // Opens the privacy policy page with ActivityUtils.openUrl. Any exception
                        // shows err_no_app_found.
                        ActivityUtils.openUrl(this.activity, "https://graphics.example/privacy-policy/");
                        return;
                    } catch (Exception e) {
                        Toast.makeText(this.activity, getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        return;
                    }
                case R.id.btnRateUs:
                    bundle.putString("source", SettingFragment.class.getName());
                    TaggedHolder.getDefault().logEvent2("btnRateUs", bundle);
                    if (ActivityUtils.isActivityValid(this.activity)) {
                        try {
                            if (ActivityUtils.isActivityValid(this.activity)) {
                                // One-element array handed to both TaggedHolder2 and MixedHandler,
                                // so the not-now and feedback listeners share one rating slot that
                                // the lambdas can capture.
                                float[] selectedRating = {0.0f};
                                RatingDialog.Builder ratingDialogBuilder = new RatingDialog.Builder(this.activity);
                                ratingDialogBuilder.icon = ContextCompat.getDrawable(this.activity, R.drawable.app_logo_five_star_rateus);
                                // Threshold 4.0 goes to the dialog. Colours are given as resource
                                // ids, not colour ints.
                                ratingDialogBuilder.threshold = 4.0f;
                                ratingDialogBuilder.title = getString(R.string.rating_dialog_experience);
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
                                // The store URL is built from this package name. The dialog's
                                // result listener is AppUtilHolder code 8, and its cancel-dismiss
                                // action is OptionAction code 18.
                                ratingDialogBuilder.playStoreUrl = "http://play.google.com/store/apps/details?id=" + this.activity.getPackageName();
                                ratingDialogBuilder.onRatingDialogListener = new AppUtilHolder(this, 8);
                                ratingDialogBuilder.cancelButtonDismissListener = new OptionAction(18);
                                TaggedHolder2 ratingHolder = new TaggedHolder2(selectedRating, 8);
                                ratingDialogBuilder.notNowClickListener = (rating, thresholdCleared) -> ratingHolder.setValue(rating);
                                // Feedback clicks go to MixedHandler code 28's sendFeedback, with
                                // this fragment and the shared rating array.
                                ratingDialogBuilder.feedbackClickListener = new MixedHandler(28, this, selectedRating)::sendFeedback;
                                ratingDialogBuilder.build().show();
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                case R.id.btnRestorePurchase:
                    if (this.isClick) {
                        this.isClick = false;
                        // Connects before querying, with this fragment as listener. The RESTORE
                        // trigger makes savePurchase, clearPurchase and onQueryPurchasesFailed
                        // show a message.
                        BillingManager.getInstance().connect(this, this.baseActivity);
                        BillingManager.getInstance().queryPurchases(true, SyncTrigger.RESTORE);
                    }
                    new Handler().postDelayed(() -> this.isClick = true, 500);
                    return;
                case R.id.btnShare:
                    bundle.putString("source", SettingFragment.class.getName());
                    TaggedHolder.getDefault().logEvent2("btnShare", bundle);
                    Activity shareActivity = this.activity;
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    // FLAG_ACTIVITY_NEW_TASK is set on the share intent. The text is
                    // share_email_body formatted with the app name, followed by the store details
                    // link for this package.
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sendIntent.putExtra("android.intent.extra.SUBJECT", "Share Application");
                    String shareBody = shareActivity.getString(R.string.share_email_body);
                    String appName = shareActivity.getString(com.karumi.dexter.R.string.app_name);
                    sendIntent.putExtra("android.intent.extra.TEXT", String.format(shareBody, appName) + " http://play.google.com/store/apps/details?id=" + shareActivity.getPackageName());
                    try {
                        shareActivity.startActivity(Intent.createChooser(sendIntent, "Share with.."));
                        return;
                    } catch (ActivityNotFoundException e) {
                        if (ActivityUtils.isActivityValid(shareActivity)) {
                            Toast.makeText(shareActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                        }
                        return;
                    }
                case R.id.btnTwitter:
                    try {
                        openBrowserUsingCustomTab(this.activity, "https://twitter.com/exampleapp");
                        return;
                    } catch (Exception e) {
                        Toast.makeText(this.activity, getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        return;
                    }
                case R.id.btnVideoTutorial:
                    bundle.putString("source", SettingFragment.class.getName());
                    TaggedHolder.getDefault().logEvent2("btnVideoTutorial", bundle);
                    try {
                        // The video tutorial address from ApiUrls opens with
                        // ActivityUtils.openUrl, not in a Custom Tab.
                        ActivityUtils.openUrl(this.activity, ApiUrls.videoTutorialUrl);
                        return;
                    } catch (Exception e) {
                        Toast.makeText(this.activity, getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        return;
                    }
                case R.id.btnYouTube:
                    try {
                        openBrowserUsingCustomTab(this.activity, "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
                        return;
                    } catch (Exception e) {
                        Toast.makeText(this.activity, getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * Finishes the host activity instead of popping this fragment, and only while attached.
     */
    public void onBackPress() {
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            this.activity.finish();
        }
    }

    /**
     * Starts BaseFragmentActivity with the integer under EXTRA_FRAGMENT_SIGNUP. onClick passes 2,
     * 3, 20 and 22.
     */
    public final void openSignupFragment(int selectedMenu) {
        Intent openMainActivity = new Intent(this.activity, BaseFragmentActivity.class);
        openMainActivity.putExtra("EXTRA_FRAGMENT_SIGNUP", selectedMenu);
        startActivity(openMainActivity);
    }

    /**
     * Shows an alert only when attached to a valid activity and both strings are non-empty. This
     * is why messages are silently skipped when onCreate could not load their texts.
     */
    public final void showMessage(String title, String message) {
        if (ActivityUtils.isActivityValid(this.baseActivity) && isAdded() && title != null && !title.isEmpty() && message != null && !message.isEmpty()) {
            ActivityUtils.showAlert(this.baseActivity, title, message);
        }
    }

    public final void showEditorSelectDialog() {
        // Builds a new editor-choice dialog on each call. The initial choice comes from the
        // is_new_editor preference, which defaults to true, so the new editor is preselected when
        // nothing is stored.
        View editorSelectDialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_editor, (ViewGroup) null);
        RelativeLayout defaultEditor = (RelativeLayout) editorSelectDialogLayout.findViewById(R.id.rel_defaultEditor);
        RelativeLayout newEditor = (RelativeLayout) editorSelectDialogLayout.findViewById(R.id.rel_newEditor);
        CheckBox isNewEditor = (CheckBox) editorSelectDialogLayout.findViewById(R.id.isNewEditor);
        CheckBox isDefaultEditor = (CheckBox) editorSelectDialogLayout.findViewById(R.id.isDefaultEditor);
        CardView btnDone = (CardView) editorSelectDialogLayout.findViewById(R.id.btnDone);
        TextView textViewNote = (TextView) editorSelectDialogLayout.findViewById(R.id.textViewNote);
        textViewNote.setMovementMethod(new ScrollingMovementMethod());
        // Every SelectionClickListener gets both checkboxes, both rows and a code. The note text,
        // the new-editor box and the new-editor row pass the new-editor pair first; the default
        // box and row pass the default pair first.
        textViewNote.setOnClickListener(new SelectionClickListener(isNewEditor, isDefaultEditor, newEditor, defaultEditor, 2));
        // The selected choice gets the gradient border and a check, and the other gets the light
        // grey border.
        if (AppPreferences.getInstance().prefs.getBoolean("is_new_editor", true)) {
            isNewEditor.setChecked(true);
            isDefaultEditor.setChecked(false);
            newEditor.setBackgroundResource(R.drawable.border_circular_gradient);
            defaultEditor.setBackgroundResource(R.drawable.border_circular_gradient_light_gray);
        } else {
            isDefaultEditor.setChecked(true);
            isNewEditor.setChecked(false);
            defaultEditor.setBackgroundResource(R.drawable.border_circular_gradient);
            newEditor.setBackgroundResource(R.drawable.border_circular_gradient_light_gray);
        }
        isNewEditor.setOnClickListener(new SelectionClickListener(isNewEditor, isDefaultEditor, newEditor, defaultEditor, 3));
        isDefaultEditor.setOnClickListener(new SelectionClickListener(isDefaultEditor, isNewEditor, defaultEditor, newEditor, 4));
        // Done gets the default-editor checkbox through MultiClickListener code 26.
        btnDone.setOnClickListener(new MultiClickListener(26, this, isDefaultEditor));
        defaultEditor.setOnClickListener(new SelectionClickListener(isDefaultEditor, isNewEditor, defaultEditor, newEditor, 0));
        newEditor.setOnClickListener(new SelectionClickListener(isNewEditor, isDefaultEditor, newEditor, defaultEditor, 1));
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.activity, R.style.CustomAlertDialogStyle);
        dialogBuilder.setView(editorSelectDialogLayout);
        this.editorSelectDialog = dialogBuilder.create();
        this.editorSelectDialog.show();
        // Outside taps do not close it. A cancel through the back key runs DialogCancelListener.
        this.editorSelectDialog.setCanceledOnTouchOutside(false);
        this.editorSelectDialog.setOnCancelListener(new DialogCancelListener());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is copied from baseActivity after super.onAttach, so it holds whatever the base
        // class set there.
        this.activity = this.baseActivity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared BillingManager when the fragment is destroyed, then clears the
        // static tag.
        BillingManager.getInstance().release();
        if (tag != null) {
            tag = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the listeners of eight row views and drops the references to them. The other
        // rows, the switch and the dialog fields are left as they are.
        super.onDestroyView();
        if (this.btnAboutUs != null) {
            this.btnAboutUs.setOnClickListener(null);
            this.btnAboutUs = null;
        }
        if (this.btnShare != null) {
            this.btnShare.setOnClickListener(null);
            this.btnShare = null;
        }
        if (this.btnRateUs != null) {
            this.btnRateUs.setOnClickListener(null);
            this.btnRateUs = null;
        }
        if (this.btnFeedBack != null) {
            this.btnFeedBack.setOnClickListener(null);
            this.btnFeedBack = null;
        }
        if (this.btnMoreApp != null) {
            this.btnMoreApp.setOnClickListener(null);
            this.btnMoreApp = null;
        }
        if (this.btnPremium != null) {
            this.btnPremium.setOnClickListener(null);
            this.btnPremium = null;
        }
        if (this.btnVideoTutorial != null) {
            this.btnVideoTutorial.setOnClickListener(null);
            this.btnVideoTutorial = null;
        }
        if (this.btnPrivacyPolicy != null) {
            this.btnPrivacyPolicy.setOnClickListener(null);
            this.btnPrivacyPolicy = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the static tag again. It is already null if onDestroy ran first.
        if (tag != null) {
            tag = null;
        }
    }

    @Override
    public void onProductDetailsResponse(List<ProductDetails> productDetailsWrappers, SyncTrigger untilPurchasesMatch, boolean isForUpgradeDowngrade) {
        // Once product details arrive, purchases are queried with the same trigger and upgrade
        // flag, so the two billing steps run in sequence.
        productDetailsWrappers.size();
        BillingManager.getInstance().queryPurchases(isForUpgradeDowngrade, untilPurchasesMatch);
    }

    @Override
    public void onProductDetailsFailed(BillingResult debugMessage, String fileName, SyncTrigger source) {
        // Logged under the HOME_SCREEN tag only when fileName is non-empty, with a marker naming
        // this callback.
        if (fileName != null && !fileName.isEmpty()) {
            String logMessage = fileName.concat("> onProductDetailsFailed() \n");
            ActivityUtils.logMessage(this.baseActivity, "HOME_SCREEN", logMessage);
        }
    }

    @Override
    public void onQueryPurchasesResponse(List<Purchase> activePurchases, SyncTrigger source) {
        // Results are handed to the UI thread through ProductDetailsRunnable code 9, together with
        // the list and trigger. runOnUiThread runs it at once when already on the main thread. If
        // the activity is no longer valid, the result is dropped.
        if (ActivityUtils.isActivityValid(this.baseActivity)) {
            this.baseActivity.runOnUiThread(new ProductDetailsRunnable(this, 9, activePurchases, source));
        }
    }

    @Override
    public void onQueryPurchasesFailed(int debugMessage, String fileName, int logMessage, SyncTrigger responseCode) {
        // These labels only feed the log text, and logMessage chooses them below.
        String invokeMethod;
        String details;
        String methodName;
        // A failed restore tells the user to try again before the failure is logged.
        if (responseCode == SyncTrigger.RESTORE) {
            showMessage(this.purchase_restore_try_again, this.alert_text);
        }
        // logMessage picks the labels: 0 for connection or purchase-flow errors, 1 for
        // purchase-query errors. Any other value leaves all three empty.
        switch (logMessage) {
            case 0:
                invokeMethod = "onPurchasesUpdated()";
                details = "Error occurred while BillingClient establish OR Purchase flow lunch failed.";
                methodName = "establishConnection ";
                break;
            case 1:
                invokeMethod = "onQueryPurchasesResponse()";
                details = "Error occurred while QueryPurchase failed.";
                methodName = "queryPurchasesAsync ";
                break;
            default:
                details = "";
                methodName = "";
                invokeMethod = "";
                break;
        }
        String msgLog = ActivityUtils.buildBillingLog("InAppBilling", methodName, invokeMethod, details, debugMessage, this.appNAME, fileName);
        if (FirebaseCrashlytics.getInstance() != null) {
            // StringUtils.recordException sends the combined log to Crashlytics.
            StringUtils.recordException(msgLog, FirebaseCrashlytics.getInstance());
        }
        // debugMessage decides what follows. A value of 7 marks the user as purchased and pro. Any
        // value other than 3 stops here. A value of 3 re-checks the stored purchase locally from
        // its saved JSON.
        if (debugMessage != 3) {
            if (debugMessage == 7) {
                AppPreferences.getInstance().setPurchased(true);
                AppPreferences.getInstance().setProUser(true);
            }
            return;
        }
        // Users not marked as purchased are left unchanged. A marked user with no saved JSON is
        // cleared.
        if (AppPreferences.getInstance().isPurchased()) {
            if (AppPreferences.getInstance().getPurchaseJson() == null || AppPreferences.getInstance().getPurchaseJson().isEmpty()) {
                clearPurchase(responseCode);
                return;
            }
            // A parse failure leaves savedPurchase null. That gives an empty id and a zero time,
            // so the purchase is cleared.
            Purchase savedPurchase = null;
            try {
                savedPurchase = new Gson().fromJson(AppPreferences.getInstance().getPurchaseJson(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // The first non-null, non-empty id from a() is the one checked.
            String newPurchaseSkuId = "";
            if (savedPurchase != null) {
                savedPurchase.a();
                if (savedPurchase.a().size() > 0) {
                    Iterator<String> it = savedPurchase.a().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        String sku = it.next();
                        if (sku != null && sku.length() > 0) {
                            newPurchaseSkuId = sku;
                            break;
                        }
                    }
                }
            }
            // c() supplies the time passed to isSubscriptionActive. Zero means there is no usable
            // time.
            long newPurchaseTime = 0;
            if (savedPurchase != null && savedPurchase.c() != 0) {
                newPurchaseTime = savedPurchase.c();
            }
            // The id is matched against the current monthly, six-month, twelve-month and weekly
            // ids, then the retired lists. The purchase is cleared only if isSubscriptionActive
            // reports the period over; an id matching none is kept. Example: a stored weekly
            // purchase from ten days ago ended three days ago, so it is cleared.
            if (newPurchaseSkuId.isEmpty() || newPurchaseTime == 0) {
                clearPurchase(responseCode);
            } else if (this.ACTIVE_MONTHLY_PURCHASE_ID.equals(newPurchaseSkuId)) {
                if (!isSubscriptionActive(this.ACTIVE_MONTHLY_PURCHASE_ID, Long.valueOf(savedPurchase.c())).booleanValue()) {
                    clearPurchase(responseCode);
                }
            } else if (this.ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(newPurchaseSkuId)) {
                if (!isSubscriptionActive(this.ACTIVE_SIX_MONTHLY_PURCHASE_ID, Long.valueOf(savedPurchase.c())).booleanValue()) {
                    clearPurchase(responseCode);
                }
            } else if (this.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(newPurchaseSkuId)) {
                if (!isSubscriptionActive(this.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID, Long.valueOf(savedPurchase.c())).booleanValue()) {
                    clearPurchase(responseCode);
                }
            } else if (this.ACTIVE_WEEKLY_PURCHASE_ID.equals(newPurchaseSkuId)) {
                if (!isSubscriptionActive(this.ACTIVE_WEEKLY_PURCHASE_ID, Long.valueOf(savedPurchase.c())).booleanValue()) {
                    clearPurchase(responseCode);
                }
            } else if (isWeeklyInactive(newPurchaseSkuId)) {
                if (!isSubscriptionActive(newPurchaseSkuId, Long.valueOf(savedPurchase.c())).booleanValue()) {
                    clearPurchase(responseCode);
                }
            } else if (isMonthlyInactive(newPurchaseSkuId)) {
                if (!isSubscriptionActive(newPurchaseSkuId, Long.valueOf(savedPurchase.c())).booleanValue()) {
                    clearPurchase(responseCode);
                }
            } else if (isSixMonthInactive(newPurchaseSkuId)) {
                if (!isSubscriptionActive(newPurchaseSkuId, Long.valueOf(savedPurchase.c())).booleanValue()) {
                    clearPurchase(responseCode);
                }
            } else if (isTwelveMonthInactive(newPurchaseSkuId) && !isSubscriptionActive(newPurchaseSkuId, Long.valueOf(savedPurchase.c())).booleanValue()) {
                clearPurchase(responseCode);
            }
        }
    }

    @Override
    public void onBillingClientRetryFailed(String fileName, BillingRequestType responseCode, SyncTrigger debugMessage) {
        if (fileName != null && !fileName.isEmpty()) {
            String logMessage = fileName.concat("> onBillingClientRetryFailed() \n");
            ActivityUtils.logMessage(this.baseActivity, "HOME_SCREEN", logMessage);
        }
    }

    /**
     * No action here. The stored purchase state stays as it is.
     */
    @Override
    public void onPurchaseFlowLaunchingFailed(String debugMessage, SyncTrigger logMessage) {
    }

    /**
     * This callback and the two price-change callbacks below also leave the stored purchase state
     * untouched.
     */
    public void onConsumeFailed(String debugMessage, SyncTrigger logMessage) {
    }

    /**
     * Any finished consume clears the stored purchase, whatever responseCode says. With a RESTORE
     * trigger it also shows the nothing-to-restore message.
     */
    public void onConsumeFinished(String purchaseToken, int responseCode, SyncTrigger trigger) {
        clearPurchase(trigger);
    }

    public void onPriceChangeConfirmationResult(SyncTrigger responseCode) {
    }

    public void onPriceChangeConfirmationFailed(String fileName, SyncTrigger responseCode) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Billing is connected and synced only on the first resume of this instance. The AUTO_SYNC
        // trigger means no restore messages are shown.
        if (!this.isInitPayment) {
            this.isInitPayment = true;
            BillingManager.getInstance().connect(this, this.baseActivity);
            BillingManager.getInstance().syncPurchases(false, SyncTrigger.AUTO_SYNC);
        }
        // Hides the industry note if the user became purchased while the dialog was open or the
        // screen was in the background.
        if (AppPreferences.getInstance().isPurchased() && this.purchaseDialogNote != null) {
            this.purchaseDialogNote.setVisibility(View.GONE);
        }
        if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            NotificationManagerCompat.from(this.activity);
            // Notification permission is read on every resume, so a change made in system settings
            // shows on return. The value is saved under open_notification and pushed into the
            // switch, which fires its listener when the state flips.
            this.isSwitchOpenNotification = NotificationManagerCompat.from(this.activity).areNotificationsEnabled();
            AppPreferences imageLoader = AppPreferences.getInstance();
            imageLoader.editor.putBoolean("open_notification", this.isSwitchOpenNotification);
            imageLoader.editor.apply();
            if (this.isSwitchOpenNotification) {
                this.switchNotification.setChecked(true);
            } else {
                this.switchNotification.setChecked(false);
            }
        }
        // Logs a "setting" analytics event on every resume.
        TaggedHolder.getDefault().logAnalyticsEvent("setting", (Bundle) null);
    }

    public final void savePurchase(Purchase purchase, SyncTrigger responseCode) {
        // Stores the purchased and pro flags and the purchase as Gson JSON. onQueryPurchasesFailed
        // later parses this same JSON for its local check.
        AppPreferences.getInstance().setPurchased(true);
        AppPreferences.getInstance().setPurchaseJson(new Gson().toJson(purchase, Purchase.class));
        AppPreferences.getInstance().setProUser(true);
        // Only a user-started restore shows the success message. Automatic syncs store silently.
        if (responseCode == SyncTrigger.RESTORE) {
            showMessage(this.purchase_text_restored_successfully, this.success_text);
        }
    }

    public final void clearPurchase(SyncTrigger debugMessage) {
        // Clears the JSON and both flags together, so later checks see no purchase at all.
        AppPreferences.getInstance().setPurchaseJson("");
        AppPreferences.getInstance().setPurchased(false);
        AppPreferences.getInstance().setProUser(false);
        if (debugMessage == SyncTrigger.RESTORE) {
            showMessage(this.purchase_text_nothing_to_restore, this.alert_text);
        }
    }

    /**
     * Exact, case-sensitive search of the retired monthly ids. An empty list or a null id gives
     * false, because equals(null) is false.
     */
    public final boolean isMonthlyInactive(String purchaseSKUID) {
        ArrayList<String> arrayList = this.SUBS_INACTIVE_MONTHLY_IDS_LIST;
        if (arrayList == null || arrayList.size() == 0) {
            return false;
        }
        Iterator<String> it = this.SUBS_INACTIVE_MONTHLY_IDS_LIST.iterator();
        while (it.hasNext()) {
            if (it.next().equals(purchaseSKUID)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same search over the retired six-month ids.
     */
    public final boolean isSixMonthInactive(String purchaseSKUID) {
        ArrayList<String> arrayList = this.SUBS_INACTIVE_SIX_MONTHS_IDS_LIST;
        if (arrayList == null || arrayList.size() == 0) {
            return false;
        }
        Iterator<String> it = this.SUBS_INACTIVE_SIX_MONTHS_IDS_LIST.iterator();
        while (it.hasNext()) {
            if (it.next().equals(purchaseSKUID)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same search over the retired twelve-month ids. isSubscriptionActive checks this list before
     * the monthly one.
     */
    public final boolean isTwelveMonthInactive(String purchaseSKUID) {
        ArrayList<String> arrayList = this.SUBS_INACTIVE_TWELVE_MONTHS_IDS_LIST;
        if (arrayList == null || arrayList.size() == 0) {
            return false;
        }
        Iterator<String> it = this.SUBS_INACTIVE_TWELVE_MONTHS_IDS_LIST.iterator();
        while (it.hasNext()) {
            if (it.next().equals(purchaseSKUID)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same search over the retired weekly ids. isSubscriptionActive checks this list last.
     */
    public final boolean isWeeklyInactive(String purchaseSKUID) {
        ArrayList<String> arrayList = this.SUBS_INACTIVE_WEEKLY_IDS_LIST;
        if (arrayList == null || arrayList.size() == 0) {
            return false;
        }
        Iterator<String> it = this.SUBS_INACTIVE_WEEKLY_IDS_LIST.iterator();
        while (it.hasNext()) {
            if (it.next().equals(purchaseSKUID)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a zero time or a null or empty id. purchaseTime itself must be non-null,
     * because longValue is called on it.
     */
    public final Boolean isSubscriptionActive(String productId, Long purchaseTime) {
        if (purchaseTime.longValue() == 0 || productId == null || productId.equals("")) {
            return false;
        }
        Date purchaseDate = new Date(purchaseTime.longValue());
        Date currentDate = new Date();
        // The formatter, and a calendar set to the purchase time, go to
        // MiscUtils.addAndCheckBefore. The subscription counts as active when that helper returns
        // false.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        cal.setTime(purchaseDate);
        boolean isSubscriptionActive = false;
        // Checks run in a fixed order: current monthly, six-month, twelve-month and weekly ids,
        // then the retired twelve-month, monthly, six-month and weekly lists. The helper receives
        // (2, 1), (2, 6) and (1, 1) for monthly, six-month and twelve-month, and the retired lists
        // reuse their family's pair.
        if (productId.equals(this.ACTIVE_MONTHLY_PURCHASE_ID)) {
            boolean isCertainAdded = MiscUtils.addAndCheckBefore(cal, 2, 1, formatter, currentDate);
            if (!isCertainAdded) {
                isSubscriptionActive = true;
            }
            return Boolean.valueOf(isSubscriptionActive);
        } else if (productId.equals(this.ACTIVE_SIX_MONTHLY_PURCHASE_ID)) {
            boolean isCertainAdded2 = MiscUtils.addAndCheckBefore(cal, 2, 6, formatter, currentDate);
            if (!isCertainAdded2) {
                isSubscriptionActive = true;
            }
            return Boolean.valueOf(isSubscriptionActive);
        } else if (productId.equals(this.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID)) {
            boolean isCertainAdded3 = MiscUtils.addAndCheckBefore(cal, 1, 1, formatter, currentDate);
            if (!isCertainAdded3) {
                isSubscriptionActive = true;
            }
            return Boolean.valueOf(isSubscriptionActive);
        } else if (productId.equals(this.ACTIVE_WEEKLY_PURCHASE_ID)) {
            // The current weekly id is handled inline. Calendar.add with field 4 (WEEK_OF_YEAR)
            // adds one week, and the subscription is active while that end is not before now.
            // Example: bought on day 0 and checked on day 6, the end is day 7, so it is active; on
            // day 8 it has expired.
            cal.add(4, 1);
            if (!cal.getTime().before(currentDate)) {
                isSubscriptionActive = true;
            }
            return Boolean.valueOf(isSubscriptionActive);
        } else if (isTwelveMonthInactive(productId)) {
            boolean isCertainAdded4 = MiscUtils.addAndCheckBefore(cal, 1, 1, formatter, currentDate);
            if (!isCertainAdded4) {
                isSubscriptionActive = true;
            }
            return Boolean.valueOf(isSubscriptionActive);
        } else if (isMonthlyInactive(productId)) {
            boolean isCertainAdded5 = MiscUtils.addAndCheckBefore(cal, 2, 1, formatter, currentDate);
            if (!isCertainAdded5) {
                isSubscriptionActive = true;
            }
            return Boolean.valueOf(isSubscriptionActive);
        } else if (isSixMonthInactive(productId)) {
            boolean isCertainAdded6 = MiscUtils.addAndCheckBefore(cal, 2, 6, formatter, currentDate);
            if (!isCertainAdded6) {
                isSubscriptionActive = true;
            }
            return Boolean.valueOf(isSubscriptionActive);
        } else if (isWeeklyInactive(productId)) {
            // Retired weekly ids pass (4, 1) to the helper instead of using the inline week check
            // above.
            boolean isCertainAdded7 = MiscUtils.addAndCheckBefore(cal, 4, 1, formatter, currentDate);
            if (!isCertainAdded7) {
                isSubscriptionActive = true;
            }
            return Boolean.valueOf(isSubscriptionActive);
        } else {
            return false;
        }
    }
}
