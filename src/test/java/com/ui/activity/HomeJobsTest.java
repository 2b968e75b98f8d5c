package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import unnamed.AppPreferences;
import unnamed.AppUpdateManager2;
import unnamed.AppUpdateSuccessListener2;
import unnamed.RatingDialog;
import unnamed.RemoteConfigHelper;

/**
 * The home screen's own jobs, started as the splash starts it: toolbar buttons, welcome dialog and
 * back handling, consent and ads with the stand-ins (consent obtained, no fill),
 * and the in-app update check that Remote Config switches on.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static ActivityController<NEWBusinessCardMainActivity> startHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NEWBusinessCardMainActivity.class);
        ActivityController<NEWBusinessCardMainActivity> controller = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        return controller;
    }

    /** The toolbar opens Pro (4), Settings (1) and Search (19); welcome dialog; back: rating, then press-again-to-exit. */
    @Test
    public void toolbarWelcomeAndBack() {
        // The notification question was asked on an earlier launch: this launch greets the user.
        AppPreferences.getInstance().editor.putBoolean("is_notification_permission_asked", true).commit();
        NEWBusinessCardMainActivity home = startHome().get();
        Dialog welcome = home.welcomeDialog;
        assertNotNull(welcome);
        assertTrue(welcome.isShowing());
        assertFalse(AppPreferences.getInstance().prefs.getBoolean("is_first_time", true));
        welcome.findViewById(R.id.btnClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(welcome.isShowing());

        int[][] buttons = {{R.id.btnPro, 4}, {R.id.btnSetting, 1}, {R.id.btnSearch, 19}};
        for (int[] button : buttons) {
            home.findViewById(button[0]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(BaseFragmentActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(button[1], next.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        }

        home.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(home.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        home.onBackPressed();
        assertEquals(home.getString(R.string.exit_app_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(home.exitPending);
        // The second press must follow within 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        assertFalse(home.exitPending);
    }

    /** Consent is gathered (reported obtained) and the banner is requested; no fill hides it. */
    @Test
    public void consentIsGatheredAndAnUnfilledBannerIsHidden() {
        ShadowLog.clear();
        NEWBusinessCardMainActivity home = startHome().get();
        boolean consentDone = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("sL")) {
            consentDone |= item.msg.contains("consentGatheringComplete:  canRequestAds TRUE");
        }
        assertTrue("the consent step did not finish", consentDone);
        // The banner layout went into the container (the request passed the consent and unit-id
        // checks); the stand-in answered no fill and the container was hidden.
        assertTrue(home.adContainer.getChildCount() > 0);
        assertEquals(View.GONE, home.adContainer.getVisibility());
        assertFalse(AppPreferences.getInstance().isAdFree());
    }

    /** A force-update version above this build's makes the check immediate; Play's offer starts the immediate flow. */
    @Test
    public void forcedVersionStartsTheImmediateUpdate() throws Exception {
        // What Remote Config delivers (the stand-in keeps values in its defaults map).
        Field defaults = FirebaseRemoteConfig.class.getDeclaredField("defaults");
        defaults.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, String> values = (Map<String, String>) defaults.get(RemoteConfigHelper.getInstance().remoteConfig);
        values.put("force_update_version_code", "100");

        NEWBusinessCardMainActivity home = startHome().get();
        AppUpdateManager2 update = AppUpdateManager2.getInstance();
        assertTrue(update.isUpdateEnabled);
        assertEquals(1, update.updateType);
        assertNotNull(update.updateManager);
        assertTrue(update.activity == home);

        // Play offers version 100 (Play's own fake in place of the store connection): the
        // immediate flow starts.
        FakeAppUpdateManager play = new FakeAppUpdateManager(home);
        play.setUpdateAvailable(100);
        update.updateManager = play;
        play.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener2(update));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(play.isImmediateFlowVisible());

        // The user cancels the immediate update: the home closes.
        home.onActivityResult(AppUpdateManager2.requestCode, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(home.isFinishing());
    }
}
