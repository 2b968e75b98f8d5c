package com.ui.activity;

import static com.ui.templates.TemplatesTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ui.MarketingVideoMakerApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;
import unnamed.Category;
import unnamed.SampleListResponse;
import unnamed.VideoPreviewManager;

/**
 * The start: the Application from the manifest runs its whole onCreate, the splash shows its
 * progress and, after its timers, hands on to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    /**
     * The stand-in server on the port the native settings name (STUB_SERVER_PORT, default 8765), started
     * before Robolectric creates the Application, as the start host does; one already running there answers instead.
     */
    @BeforeClass
    public static void serverOnTheNativeSettingsPort() throws Exception {
        stubserver.StubServer.stop();
        try {
            stubserver.StubServer.start(Integer.parseInt(System.getenv().getOrDefault("STUB_SERVER_PORT", "8765")));
        } catch (java.io.IOException alreadyRunning) {
            System.out.println("stand-in server: " + alreadyRunning.getMessage());
        }
    }

    @AfterClass
    public static void stopServer() {
        stubserver.StubServer.stop();
    }

    /** The category sync that Application.onCreate starts stores the server's categories (sub-category 1). */
    @Test
    public void applicationStartUpSyncStoresTheServerCategories() throws Exception {
        // up to 30 s: guest login, then the sync
        idleUntil(() -> !AppPreferences.getInstance().preferences.getString("category_with_sample_sync", "").isEmpty(), 30000);
        String stored = AppPreferences.getInstance().preferences.getString("category_with_sample_sync", "");
        List<String> names = new ArrayList<>();
        for (Category category : new com.google.gson.Gson().fromJson(stored, SampleListResponse.class).getData().getCategoryList()) {
            names.add(category.getName());
        }
        assertEquals(Arrays.asList("Business", "Food & Drink", "Festivals"), names);
    }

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
