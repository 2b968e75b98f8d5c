/*
 * Robolectric tests that open the settings, help, feedback, tutorial and premium screens the way
 * the app does, then check the intents, dialogs, stored preferences and alarms they produce. Most
 * tests go through openHost, which starts BaseFragmentActivity with an EXTRA_FRAGMENT_SIGNUP
 * value. They then find the hosted fragment by its class-name tag and click views, using idle so
 * that queued main-looper work finishes before each assertion. AppPreferences and the billing test
 * purchases are shared by every test, so the @After method resets them. The @Before method closes
 * any alert left open by an earlier test.
 */
package com.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BaseFragmentTutorialVideoActivity;
import com.ui.activity.SplashActivity;
import com.ui.fragment.PrivacyPolicyFragment;
import com.ui.fragment.TutorialVideoFragment;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;
import java.util.Calendar;

import unnamed.ActivityUtils;
import unnamed.AppConstants2;
import unnamed.ApiUrls;
import unnamed.AppPreferences;
import unnamed.BlogItem;
import unnamed.DesignFragment;
import unnamed.BillingClientImpl;
import unnamed.BillingEvents;
import unnamed.BillingManager;
import unnamed.FeedbackFragment;
import unnamed.HowToUseFragment;
import unnamed.LearnToolsAdapter;
import unnamed.LoadMoreController;
import unnamed.OptionThreeFragment;
import unnamed.PremiumPurchaseFragment;
import unnamed.PriceFormatter;
import unnamed.ReminderReceiver;
import unnamed.ReminderScheduler;
import unnamed.ServerConfig;
import unnamed.SettingFragment;
import unnamed.SubscriptionPricesFragment;
import unnamed.VideoEditorActionHandler;

/**
 * Settings, premium, help, tutorials and the background jobs, started as the program
 * starts them: BaseFragmentActivity with EXTRA_FRAGMENT_SIGNUP, the tutorial host with value 5,
 * the premium sheet from its callers, the reminder from the splash's scheduler, the restart from
 * the new editor's dialog handler. Billing is the unpaid stand-in throughout.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAreaTest {

    /** A previous test's alert is closed as its OK button closes it (ActivityUtils keeps one at a time). */
    @Before
    public void closeOpenAlert() {
        ActivityUtils.dismissDialog();
    }

    /** The billing stand-in keeps test purchases across tests: empty it. */
    @After
    public void emptyTheStore() {
        // Test purchases added with addTestPurchase stay in BillingClientImpl until cleared, so a
        // restore in one test would otherwise succeed in the next.
        BillingClientImpl.clearTestPurchases();
        // The shared AppPreferences instance keeps the purchased flag set by a successful restore,
        // so it is reset to unpaid here.
        AppPreferences.getInstance().setPurchased(false);
    }


    /**
     * The one Robolectric application gives every test its strings, package name, package manager
     * and system services.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper without moving its clock forward, so
        // posted fragment commits and click handlers have finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As SettingFragment.openSignupFragment and the home's buttons start the host. */
    private static BaseFragmentActivity openHost(int value) {
        Intent intent = new Intent(app(), BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", value);
        // setup() drives the activity through create, start and resume, and the idle that follows
        // lets the fragment transaction for the requested value commit.
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        idle();
        return host;
    }

    private static <T extends Fragment> T hosted(BaseFragmentActivity host, Class<T> type) {
        // Returns null when no fragment carries the class-name tag; a fragment of another type
        // under that tag makes the cast throw.
        return type.cast(host.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    private static void click(Fragment fragment, int id) {
        // requireView throws if the fragment has no view yet; the idle afterwards runs whatever
        // the click handler posted.
        fragment.requireView().findViewById(id).performClick();
        idle();
    }

    /** The settings buttons are debounced for 500 ms (1500 ms after Premium). */
    private static void waitDebounce() {
        // 1600 ms covers both debounce windows (500 ms and 1500 ms), and idleFor moves the looper
        // clock forward and runs every task that becomes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    @Test
    public void hostShowsEachScreenOfThisAreaForItsValue() {
        // Each row pairs an EXTRA_FRAGMENT_SIGNUP value with the fragment it must show. Values 2
        // and 22 both show FeedbackFragment, and value 5 is tested separately because it uses the
        // tutorial host.
        Object[][] screens = {
                {1, SettingFragment.class}, {2, FeedbackFragment.class}, {3, OptionThreeFragment.class},
                {4, SubscriptionPricesFragment.class}, {6, PrivacyPolicyFragment.class},
                {20, HowToUseFragment.class}, {22, FeedbackFragment.class}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Fragment> type = (Class<? extends Fragment>) screen[1];
            // A fresh host is built for each value, so one screen's state cannot leak into the
            // next.
            Fragment fragment = hosted(openHost((Integer) screen[0]), type);
            assertNotNull("value " + screen[0], fragment);
            assertTrue("value " + screen[0], fragment.isAdded());
            assertNotNull("value " + screen[0], fragment.getView());
        }
    }

    /** The editor choice is stored as is_new_editor and read back by EditActivity's rule. */
    @Test
    public void editorChoiceIsStoredForEditActivity() {
        BaseFragmentActivity host = openHost(1);
        SettingFragment settings = hosted(host, SettingFragment.class);
        // Before any choice is made, the stored default is the new editor.
        assertTrue(AppPreferences.getInstance().isNewEditor());

        click(settings, R.id.btnEditorPref);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Picking the default-editor row and then Done both stores the choice and closes the
        // dialog.
        dialog.findViewById(R.id.rel_defaultEditor).performClick();
        dialog.findViewById(R.id.btnDone).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // EditActivity opens the classic editor when isNewEditor() is false.
        assertFalse(AppPreferences.getInstance().isNewEditor());

        // Without waiting out the debounce window, the second click on the same button would be
        // ignored and no new dialog would open.
        waitDebounce();
        click(settings, R.id.btnEditorPref);
        dialog = ShadowDialog.getLatestDialog();
        // The dialog opens on the stored choice.
        assertTrue(((android.widget.CheckBox) dialog.findViewById(R.id.isDefaultEditor)).isChecked());
        // Switching back to the new editor restores the default, so later tests start from the
        // same stored value.
        dialog.findViewById(R.id.rel_newEditor).performClick();
        dialog.findViewById(R.id.btnDone).performClick();
        idle();
        assertTrue(AppPreferences.getInstance().isNewEditor());
    }

    /**
     * Home's start asks the store for the app's products; the premium sheet (Settings →
     * Go Premium) can pick a plan; Continue ends unpaid (the store has no payment) and says so;
     * restore finds nothing.
     */
    @Test
    public void premiumSheetShowsButNothingCanBeBought() {
        // Starting the home activity is what makes BillingManager query the store, so
        // productDetailsMap is filled before the premium sheet reads prices from it.
        Robolectric.buildActivity(com.ui.activity.NEWBusinessCardMainActivity.class).setup();
        idle();
        ActivityUtils.dismissDialog(); // home's feed alert (no server in this test), closed as its OK closes it
        assertNotNull(BillingManager.getInstance().productDetailsMap.get(app().getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID)));
        assertNotNull(BillingManager.getInstance().productDetailsMap.get(app().getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE)));

        BaseFragmentActivity host = openHost(1);
        SettingFragment settings = hosted(host, SettingFragment.class);
        // Go Premium shows the sheet as a dialog fragment under its class-name tag.
        click(settings, R.id.btnPremium);
        PremiumPurchaseFragment sheet = (PremiumPurchaseFragment) host.getSupportFragmentManager()
                .findFragmentByTag(PremiumPurchaseFragment.class.getName());
        assertTrue(sheet.getDialog().isShowing());

        // The weekly plan is selected before Continue. The store then refuses the product, so no
        // purchase flow starts and the alert shows ITEM_UNAVAILABLE's debug message.
        click(sheet, R.id.layWeeks);
        click(sheet, R.id.laySubsPurchase);
        assertFalse(BillingManager.getInstance().isPurchaseFlowStarted);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(BillingEvents.ITEM_UNAVAILABLE.debugMessage, message.getText().toString());
        assertFalse(AppPreferences.getInstance().isPurchased());

        // ActivityUtils keeps one alert at a time, so the first alert is closed before restore
        // opens its own.
        ActivityUtils.dismissDialog();
        click(sheet, R.id.txtViewRestorePurchase);
        message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app().getString(R.string.purchase_text_nothing_to_restore), message.getText().toString());
        assertFalse(AppPreferences.getInstance().isPurchased());

        // Every Pro button (value 4) shows the same sheet inside the host.
        BaseFragmentActivity proHost = openHost(4);
        // With value 4 the sheet is not a dialog; it is added inside SubscriptionPricesFragment as
        // a child fragment under TAG_PURCHASE.
        SubscriptionPricesFragment prices = hosted(proHost, SubscriptionPricesFragment.class);
        Fragment inline = prices.getChildFragmentManager().findFragmentByTag(SubscriptionPricesFragment.TAG_PURCHASE);
        assertTrue(inline instanceof PremiumPurchaseFragment);
        assertTrue(inline.isAdded());
        assertFalse(AppPreferences.getInstance().isPurchased());
    }

    /** Share, privacy, notification settings and the help screens. */
    @Test
    public void settingsActionsStartTheirIntents() {
        BaseFragmentActivity host = openHost(1);
        SettingFragment settings = hosted(host, SettingFragment.class);
        String packageName = app().getPackageName();

        // The share button wraps an ACTION_SEND text intent in a chooser, and the text ends with
        // the store page address built from the app's package name.
        click(settings, R.id.btnShare);
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://play.google.com/store/apps/details?id=" + packageName));

        click(settings, R.id.btnPrivacyPolicy);
        Intent privacy = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://graphics.example/privacy-policy/", privacy.getDataString());

        // Each pair is a settings button and the EXTRA_FRAGMENT_SIGNUP value of the host screen it
        // must start.
        int[][] screens = {{R.id.btnFeedBack, 2}, {R.id.btnHelpCenter, 22}, {R.id.btnAboutUs, 3}, {R.id.btnHowToUSe, 20}};
        for (int[] screen : screens) {
            click(settings, screen[0]);
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(BaseFragmentActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(screen[1], next.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        }

        // The debounce window is waited out before the notification button so that its click is
        // not swallowed.
        waitDebounce();
        click(settings, R.id.btnNotification);
        Intent notifications = shadowOf(host).getNextStartedActivity();
        // The system's per-app notification screen is opened with this app's package in the
        // APP_PACKAGE extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", notifications.getAction());
        assertEquals(packageName, notifications.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    /** The help center builds the feedback e-mail; an empty message is refused. */
    @Test
    public void feedbackBuildsTheEmail() {
        // Registers one activity for a message/rfc822 ACTION_SEND_MULTIPLE intent aimed at that
        // mail package, so the feedback code can resolve its e-mail intent on this emulated
        // device.
        Intent probe = new Intent(Intent.ACTION_SEND_MULTIPLE);
        probe.setType("message/rfc822");
        probe.setPackage("com.google.android.gm");
        ResolveInfo gmail = new ResolveInfo();
        gmail.activityInfo = new ActivityInfo();
        gmail.activityInfo.packageName = "com.google.android.gm";
        gmail.activityInfo.name = "com.google.android.gm.ComposeActivityGmail";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(probe, gmail);

        BaseFragmentActivity host = openHost(22);
        FeedbackFragment feedback = hosted(host, FeedbackFragment.class);

        // Nothing written: an error, no e-mail.
        click(feedback, R.id.btn_feedback_submit);
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ((EditText) feedback.requireView().findViewById(R.id.edttx_feedback)).setText("Export stops at 90%");
        click(feedback, R.id.btn_feedback_submit);
        Intent email = shadowOf(host).getNextStartedActivity();
        assertNotNull(email);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, email.getAction());
        assertEquals("com.google.android.gm", email.getPackage());
        assertEquals("support@feedback.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("FeedBack Support (" + app().getString(R.string.app_name) + ")", email.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.startsWith("Option: " + app().getString(R.string.feedback_issue_mail)));
        assertTrue(body.contains("Feedback/Request: Export stops at 90%"));
        assertFalse(email.hasExtra(Intent.EXTRA_STREAM));
    }

    /** A content request needs a category besides the text. */
    @Test
    public void contentRequestNeedsACategory() {
        BaseFragmentActivity host = openHost(22);
        FeedbackFragment feedback = hosted(host, FeedbackFragment.class);
        // The content-request option is chosen, but no category is picked.
        click(feedback, R.id.btn_radio_content);
        ((EditText) feedback.requireView().findViewById(R.id.edttx_feedback)).setText("More music please");
        // The text alone is not enough for a content request, so the submit is refused with the
        // category error message.
        click(feedback, R.id.btn_feedback_submit);
        assertNull(shadowOf(host).getNextStartedActivity());
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        TextView message = error.findViewById(android.R.id.message);
        assertEquals(app().getString(R.string.content_category_error_msg), message.getText().toString());
    }

    /** The tutorial host (value 5) loads the tutorial page; a failed load shows the retry view. */
    @Test
    public void tutorialPageLoads() {
        Intent intent = new Intent(app(), BaseFragmentTutorialVideoActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 5);
        // Value 5 is handled by the tutorial host, not by BaseFragmentActivity.
        BaseFragmentTutorialVideoActivity host = Robolectric.buildActivity(BaseFragmentTutorialVideoActivity.class, intent).setup().get();
        idle();
        TutorialVideoFragment tutorial = (TutorialVideoFragment) host.getSupportFragmentManager()
                .findFragmentByTag(TutorialVideoFragment.class.getName());
        assertNotNull(tutorial);
        // The page loaded is AppConstants2.imageBase, with JavaScript turned on.
        assertEquals(AppConstants2.imageBase, shadowOf(tutorial.webView).getLastLoadedUrl());
        assertTrue(tutorial.webView.getSettings().getJavaScriptEnabled());

        // The WebViewClient is driven by hand. An error followed by onPageFinished must still
        // leave the error view visible, so the finished callback does not clear a failed load.
        WebViewClient client = shadowOf(tutorial.webView).getWebViewClient();
        client.onReceivedError(tutorial.webView, -2, "offline", AppConstants2.imageBase);
        client.onPageFinished(tutorial.webView, AppConstants2.imageBase);
        assertEquals(View.VISIBLE, tutorial.errorView.getVisibility());

        // A tap on the error view loads the page again; a finished load hides the error view.
        tutorial.webView.loadUrl("about:blank");
        tutorial.errorView.performClick();
        assertEquals(AppConstants2.imageBase, shadowOf(tutorial.webView).getLastLoadedUrl());
        client.onPageFinished(tutorial.webView, AppConstants2.imageBase);
        assertEquals(View.GONE, tutorial.errorView.getVisibility());
    }

    /**
     * How-to-use (value 20): its two tabs list the learn entries the backend sends (stand-in
     * server), the search box narrows them, and a tap opens the entry's page.
     */
    @Test
    public void howToUseListsTheLearnEntries() throws Exception {
        // The learn entries come over the network from the server started here, which the app's
        // URL holders are pointed at.
        pointAtStandInServer();
        BaseFragmentActivity host = openHost(20);
        LoadMoreController tools = null;
        DesignFragment design = null;
        // Polls for up to 50 rounds of 100 ms, about 5 s, because the entries arrive from
        // background threads. Each round re-reads the pager's child fragments, since the pages may
        // be created late.
        for (int round = 0; round < 50 && (tools == null || design == null || tools.items.isEmpty() || design.items.isEmpty()); round++) {
            idle();
            Thread.sleep(100);
            for (Fragment page : host.getSupportFragmentManager().findFragmentByTag(HowToUseFragment.class.getName()).getChildFragmentManager().getFragments()) {
                if (page instanceof LoadMoreController) {
                    tools = (LoadMoreController) page;
                } else if (page instanceof DesignFragment) {
                    design = (DesignFragment) page;
                }
            }
        }
        assertNotNull(tools);
        assertNotNull(design);
        assertFalse(tools.items.isEmpty());
        assertFalse(design.items.isEmpty());
        // The unfiltered count is kept so the search can be shown to narrow the list without
        // emptying it.
        int allTools = tools.items.size();

        tools.searchText.setText("video");
        idle();
        assertTrue(tools.items.size() > 0 && tools.items.size() < allTools);
        for (BlogItem item : tools.items) {
            // Every remaining title contains "video" without regard to case, which is checked on
            // the title text as LearnToolsAdapter extracts it.
            assertTrue(LearnToolsAdapter.getTextItem(item.getTitle()).getTextValue().toLowerCase().contains("video"));
        }

        // The list is measured and laid out at 1080 by 1920 so that it has row views, giving
        // getChildAt(0) a row to click.
        tools.contentView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tools.contentView.layout(0, 0, 1080, 1920);
        tools.contentView.getChildAt(0).performClick();
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Tapping the first row opens that entry's blog URL with ACTION_VIEW.
        assertEquals(tools.items.get(0).getBlogUrl(), page.getDataString());
        stubserver.StubServer.stop();
    }

    /** Starts the stand-in backend on a free port and points the app's URL holders at it. */
    private static void pointAtStandInServer() throws Exception {
        com.ui.templates.TemplatesTestSupport.startServer();
    }

    /** The splash's reminder alarm, and the notification it brings when the app was not used today. */
    @Test
    public void reminderAlarmIsScheduledAndNotifies() {
        // The time is taken before scheduling, so the alarm's trigger time can be checked against
        // a lower bound.
        long before = System.currentTimeMillis();
        new ReminderScheduler(app()).scheduleAlarms(333);
        ShadowAlarmManager alarms = shadowOf(app().getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The reminder is a wake-up alarm at least REMINDER_DELAY_MILLIS after scheduling.
        assertTrue(alarm.getTriggerAtMs() >= before + ReminderScheduler.REMINDER_DELAY_MILLIS);
        // The intent saved in the alarm's PendingIntent targets ReminderReceiver, and it is passed
        // straight to onReceive below.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(new ComponentName(app(), ReminderReceiver.class), fired.getComponent());

        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        // Used today: no reminder.
        AppPreferences.getInstance().editor.putString("app_use_date", ActivityUtils.getCurrentDate()).commit();
        new ReminderReceiver().onReceive(app(), fired);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        // Not used today: the reminder is posted.
        AppPreferences.getInstance().editor.putString("app_use_date", "").commit();
        new ReminderReceiver().onReceive(app(), fired);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    /** The new editor's restart dialog stores is_app_restart and sets the alarm that reopens the splash. */
    @Test
    public void restartDialogSetsTheRelaunchAlarm() {
        // get() only constructs the activity; the handler needs an instance, not a running screen.
        VideoEditorNewTransitionActivity editor = Robolectric.buildActivity(VideoEditorNewTransitionActivity.class).get();
        SecurityManager previous = System.getSecurityManager();
        // This security manager allows every permission check but turns System.exit into a
        // SecurityException, so the test JVM survives the handler. The previous manager is put
        // back in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkPermission(Permission permission, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        long before = System.currentTimeMillis();
        try {
            // -1 is DialogInterface.BUTTON_POSITIVE, the button that triggers the restart.
            new VideoEditorActionHandler(editor, 2).onDialogClick(null, -1, null);
            fail("the handler ends the process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // The restart flag is written before the process exits.
        assertEquals(1, AppPreferences.getInstance().preferences.getInt("is_app_restart", 0));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app().getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.RTC, alarm.getType());
        // The relaunch alarm is a non-waking RTC alarm due between 100 ms and 5 s after the click.
        assertTrue(alarm.getTriggerAtMs() >= before + 100 && alarm.getTriggerAtMs() < before + 5000);
        Intent relaunch = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
    }

    /**
     * Settings' Restore purchase: the store holds nothing, so the user stays unpaid and is told so;
     * once a test's own call has put a purchase into the store, the same button restores it.
     */
    @Test
    public void restoreWithNothingBoughtStaysUnpaid() {
        SettingFragment settings = hosted(openHost(1), SettingFragment.class);
        waitDebounce();
        click(settings, R.id.btnRestorePurchase);
        assertFalse(AppPreferences.getInstance().isPurchased());
        // A failed restore leaves the stored purchase JSON empty as well as the purchased flag
        // false.
        assertEquals("", AppPreferences.getInstance().getPurchaseJson());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app().getString(R.string.purchase_text_nothing_to_restore), message.getText().toString());

        ActivityUtils.dismissDialog();
        // Once a weekly subscription is in the store, the same button marks the user as paid and
        // shows the restored message.
        BillingClientImpl.addTestPurchase("subs", app().getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID));
        waitDebounce();
        click(settings, R.id.btnRestorePurchase);
        assertTrue(AppPreferences.getInstance().isPurchased());
        message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app().getString(R.string.purchase_text_restored_successfully), message.getText().toString());
    }

    /** A weekly plan bought 8 days ago has run out; one bought 3 days ago has not. */
    @Test
    public void weeklySubscriptionRunsOutAfterAWeek() {
        SettingFragment settings = hosted(openHost(1), SettingFragment.class);
        String weekly = app().getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
        Calendar eightDaysAgo = Calendar.getInstance();
        eightDaysAgo.add(Calendar.DAY_OF_MONTH, -8);
        Calendar threeDaysAgo = Calendar.getInstance();
        threeDaysAgo.add(Calendar.DAY_OF_MONTH, -3);
        // With a weekly plan, a purchase 8 days old has passed its 7 days, while one 3 days old is
        // still within them.
        assertFalse(settings.isSubscriptionActive(weekly, eightDaysAgo.getTimeInMillis()));
        assertTrue(settings.isSubscriptionActive(weekly, threeDaysAgo.getTimeInMillis()));
        // A purchase time of 0 is the 1970 epoch, so it counts as long expired.
        assertFalse(settings.isSubscriptionActive(weekly, 0L));
    }

    /** The sheet's savings label: a yearly plan at 26.07 against 1.00 a week saves half. */
    @Test
    public void yearlyPlanSavingsAgainstWeekly() {
        // Prices are in millionths, so 1_000_000 is 1.00 a week and 26_071_450 is about 26.07 a
        // year, giving 50 percent.
        assertEquals(50, PriceFormatter.getSavingsPercent(5, 3, 1_000_000L, 26_071_450L));
        // A yearly price of 60.00 costs more than 52 weeks at 1.00, and the result stays at 0
        // rather than going negative.
        assertEquals(0, PriceFormatter.getSavingsPercent(5, 3, 1_000_000L, 60_000_000L));
        // A weekly price of 0 also yields 0, with no division by zero.
        assertEquals(0, PriceFormatter.getSavingsPercent(5, 3, 0L, 26_071_450L));
    }
}
