package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ui.MarketingVideoMakerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;
import unnamed.VideoPreviewManager;

/**
 * The start: the Application from the manifest runs its whole onCreate, the splash shows its
 * progress and, after its timers, hands on to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Test
    public void splashShowsProgressAndHandsOnToHome() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MarketingVideoMakerApplication);
        // The last statement of onCreate ran.
        assertSame(application, VideoPreviewManager.Holder.instance.context);

        ShadowBuild.setTags("release-keys"); // a device that is not rooted
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(splash.isRooted);
        assertNotNull(AppPreferences.getInstance().preferences.getString("app_use_date", null));

        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertTrue(splash.horizontalProgress.getProgress() > 0);
        assertNotNull(splash.splashTimer);

        // Past the 2 s countdown and the 1 s fade-out timer.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NEWBusinessCardMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A first launch is remembered: the next splash takes the logged-in path.
        assertTrue(AppPreferences.getInstance().isLogin());
    }
}
