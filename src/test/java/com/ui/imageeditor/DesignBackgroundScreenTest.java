/*
 * Each test drives BackgroundActivityPortrait under Robolectric against a StubServer started in
 * setUp, then reaches into the background fragments' fields to find catalog pages by title and tap
 * their first cell. openBackgrounds builds the launch intent, pageOf turns a tab title into a
 * pager index, and page moves the pager there and returns the adapter's current page, so pageOf
 * must run before page. Because the looper is PAUSED, posted main-thread work runs only when the
 * test idles it, so every step that expects an outcome is followed by a settle call. The free path
 * runs UCropActivity itself and hands its result back by hand, while the locked path checks that
 * only the unlock dialog appears.
 */
package com.ui.imageeditor;

import static com.ui.templates.TemplatesTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ui.imageeditor.background.BackgroundActivityPortrait;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import unnamed.AppPreferences;
import unnamed.BackgroundCategoryFragment;
import unnamed.BackgroundListFragment2;
import unnamed.ImageItem;

/**
 * The background screen the editor opens (request 3112, "bundle" with orientation and the
 * design's sample size) lists the server's background catalogs (sub-category 2: 201 free, 202
 * locked) as pages of images; a free image is cropped to the design's ratio (UCrop, request 69)
 * and goes back as "img_path"; a locked one opens the unlock dialog for an unpaid user.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DesignBackgroundScreenTest {
    /**
     * Runs before every test, so each test starts with the server started and the database opened.
     * The order is server first, then database.
     */
    @Before
    public void setUp() throws Exception {
        DesignTestSupport.startServer();
        DesignTestSupport.openDatabase();
    }

    @After
    public void tearDown() {
        // Pairs with the start in setUp, so no test leaves the server running for the next one.
        stubserver.StubServer.stop();
    }

    /**
     * The activity reads its options from the nested "bundle" Bundle, not from top-level intent
     * extras. A sample size of 1080 by 1080 describes a square design. setup() takes the activity
     * through create, start and resume, and settle(30) leaves room for the catalog list to arrive
     * before any fragment is looked up.
     */
    private static BackgroundActivityPortrait openBackgrounds() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackgroundActivityPortrait.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", 1);
        bundle.putFloat("sample_width", 1080);
        bundle.putFloat("sample_height", 1080);
        intent.putExtra("bundle", bundle);
        BackgroundActivityPortrait activity = Robolectric.buildActivity(BackgroundActivityPortrait.class, intent).setup().get();
        settle(30);
        return activity;
    }

    /**
     * The cast assumes every page of this pager is a BackgroundListFragment2, and a different
     * fragment type would throw ClassCastException. currentFragment is read only after the settle
     * that follows setCurrentItem.
     */
    private static BackgroundListFragment2 page(BackgroundCategoryFragment backgrounds, int index) throws Exception {
        backgrounds.viewPager.setCurrentItem(index);
        settle(20);
        return (BackgroundListFragment2) backgrounds.pagerAdapter.currentFragment;
    }

    /**
     * Walks the adapter's titles in order and returns the first index whose title matches.
     * contentEquals is needed because getPageTitle returns a CharSequence, not a String. The
     * result is -1 when no title matches.
     */
    private static int pageOf(BackgroundCategoryFragment backgrounds, String title) {
        for (int i = 0; i < backgrounds.pagerAdapter.getCount(); i++) {
            if (title.contentEquals(backgrounds.pagerAdapter.getPageTitle(i))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void listsTheServersBackgroundsAndReturnsACroppedOne() throws Exception {
        BackgroundActivityPortrait activity = openBackgrounds();
        BackgroundCategoryFragment backgrounds = (BackgroundCategoryFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(BackgroundCategoryFragment.class.getName());
        assertNotNull(backgrounds);
        int colours = pageOf(backgrounds, "Colours");
        assertTrue(colours >= 0);
        assertTrue(pageOf(backgrounds, "Premium Colours") >= 0);

        BackgroundListFragment2 free = page(backgrounds, colours);
        assertEquals(201, free.catalogId);
        // Catalog 201 ("Colours") is expected to hold exactly four images.
        assertEquals(4, free.items.size());
        ImageItem first = (ImageItem) free.items.get(0);
        // findViewByPosition returns null when position 0 has not been laid out, which is why the
        // cell is checked before it is clicked.
        View cell = free.recyclerView.getLayoutManager().findViewByPosition(0);
        assertNotNull(cell);
        cell.performClick();
        settle(5);

        // No interstitial is ready: the image goes to the crop screen at the design's ratio.
        ShadowActivity host = Shadows.shadowOf(activity);
        // Pops the last activity started for a result, so it is null if the click started nothing.
        ShadowActivity.IntentForResult crop = host.getNextStartedActivityForResult();
        assertNotNull(crop);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen is built from the very intent the host sent. The loop gives it at most
        // 50 settle(1) rounds and stops early once it is finishing.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        for (int i = 0; i < 50 && !cropScreen.isFinishing(); i++) {
            settle(1);
        }
        assertTrue(cropScreen.isFinishing());
        ShadowActivity cropShadow = Shadows.shadowOf(cropScreen);
        // Robolectric does not carry one activity's result to another on its own, so the crop's
        // result code and intent are delivered to the host as if the crop had returned.
        host.receiveResult(crop.intent, cropShadow.getResultCode(), cropShadow.getResultIntent());
        settle(3);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, host.getResultCode());
        String path = host.getResultIntent().getStringExtra("img_path");
        assertNotNull(path);
        assertTrue(path, new File(path.replace("file://", "")).isFile());
        assertTrue(first.getCompressedImg() != null);
    }

    @Test
    public void aLockedBackgroundAsksToUnlockForAnUnpaidUser() throws Exception {
        // Precondition: the locked path is only taken for a user who has not purchased.
        assertFalse(AppPreferences.getInstance().isPurchased());
        BackgroundActivityPortrait activity = openBackgrounds();
        BackgroundCategoryFragment backgrounds = (BackgroundCategoryFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(BackgroundCategoryFragment.class.getName());
        BackgroundListFragment2 locked = page(backgrounds, pageOf(backgrounds, "Premium Colours"));
        assertEquals(202, locked.catalogId);
        assertFalse(locked.isFree);
        // Catalog 202 ("Premium Colours") is expected to hold three images, all behind the lock.
        assertEquals(3, locked.items.size());
        assertTrue(locked.adapter.isLocked(0));

        locked.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        settle(3);
        assertNotNull(backgrounds.progressDialog2);
        assertTrue(backgrounds.progressDialog2.isShowing());
        assertFalse(activity.isFinishing());
        // No activity was started at all, so neither the crop screen nor anything else opened.
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
