/*
 * Opens FrameActivityPortrait_NEW against a StubServer and checks the two frame tabs, the free and
 * locked pages, and what each tap returns. openFrames builds the launch intent, framesOf finds the
 * tab fragment, and page moves its pager and returns the current FrameListFragment3. One test
 * mounts a single-catalog FrameListFragment2 directly on the activity. The locked flow calls the
 * tab fragment's ad callbacks by hand, reward first and then dismissal, as the ads SDK would, and
 * then checks that the unlock was stored and the frame came back. Every step is followed by a
 * settle call because the looper is PAUSED.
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

import com.google.android.gms.ads.rewarded.RewardItem;
import com.ui.videoeditor.activity.FrameActivityPortrait_NEW;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.AppPreferences;
import unnamed.FileUtils2;
import unnamed.FrameListFragment;
import unnamed.FrameListFragment2;
import unnamed.FrameListFragment3;
import unnamed.ImageItem;
import unnamed.ProjectConfig;

/**
 * The frame screen lists the server's frame catalogs (sub-category 3: 301 free, 302
 * locked) as tabs, each a page of frames. A free frame is downloaded and goes back as "img_path";
 * a locked frame opens the unlock dialog for an unpaid user, and a watched rewarded ad unlocks it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DesignFrameScreenTest {
    /**
     * Runs before every test: the server is started first, then the database is opened.
     */
    @Before
    public void setUp() throws Exception {
        DesignTestSupport.startServer();
        DesignTestSupport.openDatabase();
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp, so it does not carry over into the next test.
        stubserver.StubServer.stop();
    }

    /**
     * Unlike the background screen, only the orientation is passed, with no design size.
     */
    private static FrameActivityPortrait_NEW openFrames() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivityPortrait_NEW.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", 1);
        intent.putExtra("bundle", bundle);
        FrameActivityPortrait_NEW activity = Robolectric.buildActivity(FrameActivityPortrait_NEW.class, intent).setup().get();
        settle(30);
        return activity;
    }

    /**
     * Looks the fragment up by its class-name tag and gives null if it is not attached. Callers
     * either assert on the result or use it straight away.
     */
    private static FrameListFragment framesOf(FrameActivityPortrait_NEW activity) {
        return (FrameListFragment) activity.getSupportFragmentManager().findFragmentByTag(FrameListFragment.class.getName());
    }

    /**
     * The cast expects every page to be a FrameListFragment3. currentFragment is read only after
     * the settle that follows the page switch.
     */
    private static FrameListFragment3 page(FrameListFragment frames, int index) throws Exception {
        frames.viewPager.setCurrentItem(index);
        settle(20);
        return (FrameListFragment3) frames.pagerAdapter.currentFragment;
    }

    @Test
    public void listsTheServersFramesAndReturnsAFreeOne() throws Exception {
        FrameActivityPortrait_NEW activity = openFrames();
        FrameListFragment frames = framesOf(activity);
        assertNotNull(frames);
        // Tab order is fixed: index 0 is the free "Simple Frames" catalog (301) and index 1 is
        // "Premium Frames" (302).
        assertEquals(2, frames.pagerAdapter.getCount());
        assertEquals("Simple Frames", frames.pagerAdapter.getPageTitle(0));
        assertEquals("Premium Frames", frames.pagerAdapter.getPageTitle(1));

        FrameListFragment3 free = page(frames, 0);
        assertEquals(301, free.catalogId);
        assertTrue(free.isFree);
        assertEquals(3, free.frameItems.size());
        ImageItem first = (ImageItem) free.frameItems.get(0);
        View cell = free.recyclerView.getLayoutManager().findViewByPosition(0);
        assertNotNull(cell);
        cell.performClick();
        settle(30);
        // Downloaded to the frames folder; no interstitial is ready, so the frame goes back.
        assertTrue(free.frameAdapter.isDownloaded(first));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // "img_path" carries the item's own getCompressedImg value, not a path inside the frames
        // folder, even though the frame was downloaded first.
        assertEquals(first.getCompressedImg(), Shadows.shadowOf(activity).getResultIntent().getStringExtra("img_path"));
    }

    /** The frame grid of one catalog: a tapped free frame is downloaded and its stored path becomes the chosen frame. */
    @Test
    public void theFrameGridStoresTheDownloadedFramesPath() throws Exception {
        FrameActivityPortrait_NEW activity = openFrames();
        // The grid is created directly with catalog 301 marked free, and commitNow attaches it
        // before settle runs, so its load can start straight away.
        FrameListFragment2 grid = new FrameListFragment2();
        Bundle args = new Bundle();
        args.putInt("catalog_id", 301);
        args.putBoolean("is_free", true);
        grid.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        settle(30);
        assertEquals(3, grid.items.size());
        ImageItem first = (ImageItem) grid.items.get(0);

        grid.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        settle(30);
        String name = ProjectConfig.getInstance().name;
        // The stored frame path in ProjectConfig must end with a separator followed by whatever
        // FileUtils2.getFileNameFromUrl returns for the item's URL, and it must name an existing
        // file.
        assertTrue(name, name.endsWith(File.separator + FileUtils2.getFileNameFromUrl(first.getCompressedImg())));
        assertTrue(new File(name).isFile());
    }

    @Test
    public void aLockedFrameAsksToUnlockAndARewardedAdUnlocksIt() throws Exception {
        // Precondition: the unlock dialog is only expected for a user who has not purchased.
        assertFalse(AppPreferences.getInstance().isPurchased());
        FrameActivityPortrait_NEW activity = openFrames();
        FrameListFragment frames = framesOf(activity);
        FrameListFragment3 locked = page(frames, 1);
        assertEquals(302, locked.catalogId);
        assertFalse(locked.isFree);
        assertEquals(2, locked.frameItems.size());
        assertTrue(locked.frameAdapter.isLocked(0));
        ImageItem first = (ImageItem) locked.frameItems.get(0);

        locked.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        settle(3);
        assertNotNull(frames.progressDialog3);
        assertTrue(frames.progressDialog3.isShowing());
        assertFalse(activity.isFinishing());

        // The ads SDK's answers after "Watch video": reward earned, ad closed.
        frames.onUserEarnedReward(new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "unlock";
            }
        });
        frames.onAdDismissed();
        settle(30);
        // Unlocked frame ids are kept as strings, so the item's numeric id is turned into a String
        // before the lookup.
        assertTrue(java.util.Arrays.asList(AppPreferences.getInstance().getUnlockedFrameIds()).contains(String.valueOf(first.getImgId())));
        assertFalse(frames.progressDialog3.isShowing());
        assertTrue(activity.isFinishing());
        // Once unlocked, the locked frame goes back the same way a free one does, as its
        // getCompressedImg value.
        assertEquals(first.getCompressedImg(), Shadows.shadowOf(activity).getResultIntent().getStringExtra("img_path"));
    }

    @Test
    public void aVideoThatCannotLoadSaysSoAndNotTheAdUnit() throws Exception {
        FrameActivityPortrait_NEW activity = openFrames();
        FrameListFragment frames = framesOf(activity);
        FrameListFragment3 locked = page(frames, 1);
        locked.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        settle(3);
        // No fill: the retry ends without an ad, and the user is told so.
        frames.progressDialog3.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnWatchVideo).performClick();
        settle(10);
        // The latest toast has to be exactly the app's "failed to load" string resource.
        assertEquals(activity.getString(com.digitalmarketing.slideshowmaker.R.string.obadmob_rewarded_ad_failt_to_load), ShadowToast.getTextOfLatestToast());
    }
}
