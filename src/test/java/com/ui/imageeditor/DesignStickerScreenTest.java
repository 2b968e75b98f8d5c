/*
 * Tests the sticker screen under a paused Robolectric looper against the stub server.
 * openStickerScreen builds the activity with a nested "bundle" extra and settles, and catalogsOf
 * finds the catalog fragment through its class-name tag. One test moves to the free catalog page
 * and clicks its first sticker, which must finish the activity with RESULT_OK and that sticker's
 * compressed-image URL. The other moves to the locked page and expects the purchase dialog, with
 * the activity left running.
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

import com.ui.imageeditor.sticker.StickerActivityPortrait;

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

import unnamed.AppPreferences;
import unnamed.CatalogFragment2;
import unnamed.ImageItem;
import unnamed.ImagePickerFragment;
import unnamed.StickerListFragment;

/**
 * The sticker screen the editor opens (request 1712, "bundle" with orientation and
 * logo_sticker_type) lists the server's sticker catalogs, one page each after "pick your own";
 * a free sticker goes back to the editor as "img_path", and a sticker of a locked catalog opens
 * the purchase dialog instead for a user who has not paid.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DesignStickerScreenTest {
    @Before
    public void setUp() throws Exception {
        // Starts the stub server and points the config singletons' URLs at its port before each
        // test.
        DesignTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Stops the server after each test; the next setUp starts a new one.
        stubserver.StubServer.stop();
    }

    /**
     * Both values go inside a Bundle stored under the key "bundle", not as top-level extras.
     */
    private static StickerActivityPortrait openStickerScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerActivityPortrait.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", 1);
        bundle.putInt("logo_sticker_type", 1);
        intent.putExtra("bundle", bundle);
        // settle(30) gives the catalog request time to finish, so the pager already has its pages
        // when the caller looks at them.
        StickerActivityPortrait activity = Robolectric.buildActivity(StickerActivityPortrait.class, intent).setup().get();
        settle(30);
        return activity;
    }

    private static CatalogFragment2 catalogsOf(Activity activity) {
        // The lookup uses the fragment's class name as its tag, so it yields null if the activity
        // added the fragment under any other tag.
        return (CatalogFragment2) ((StickerActivityPortrait) activity).getSupportFragmentManager()
                .findFragmentByTag(CatalogFragment2.class.getName());
    }

    @Test
    public void listsTheServersStickersAndReturnsAFreeOne() throws Exception {
        StickerActivityPortrait activity = openStickerScreen();
        CatalogFragment2 catalogs = catalogsOf(activity);
        assertNotNull(catalogs);
        // "Pick your own", then catalogs 901 (free) and 902 (locked) of sub-category 9.
        assertEquals(3, catalogs.pagerAdapter.getCount());
        assertTrue(catalogs.pagerAdapter.getItem(0) instanceof ImagePickerFragment);
        assertEquals("Graphics", catalogs.pagerAdapter.getPageTitle(1));
        assertEquals("Premium Graphics", catalogs.pagerAdapter.getPageTitle(2));

        // Moving to page 1 and settling lets the pager create that page and load catalog 901;
        // currentFragment then points at it.
        catalogs.viewPager.setCurrentItem(1);
        settle(20);
        StickerListFragment page = (StickerListFragment) catalogs.pagerAdapter.currentFragment;
        assertEquals(901, page.catalogId);
        assertEquals(3, page.items.size());
        ImageItem first = (ImageItem) page.items.get(0);
        assertEquals(Integer.valueOf(9011), first.getImgId());

        View cell = page.recyclerView.getLayoutManager().findViewByPosition(0);
        assertNotNull(cell);
        // The click returns the sticker at once; the returned img_path must equal the item's
        // compressed-image URL, which ends in /resource/sticker_1.png.
        cell.performClick();
        settle(5);
        // No interstitial is ready, so the sticker goes straight back to the editor.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        String path = Shadows.shadowOf(activity).getResultIntent().getStringExtra("img_path");
        assertEquals(first.getCompressedImg(), path);
        assertTrue(path.endsWith("/resource/sticker_1.png"));
    }

    @Test
    public void aLockedStickerOpensThePurchaseDialogForAnUnpaidUser() throws Exception {
        // The test relies on the stored purchase flag already being false: it checks the flag but
        // never sets it.
        assertFalse(AppPreferences.getInstance().isPurchased());
        StickerActivityPortrait activity = openStickerScreen();
        CatalogFragment2 catalogs = catalogsOf(activity);
        // Page 2 holds the locked catalog; page.isFree must read false once it has settled.
        catalogs.viewPager.setCurrentItem(2);
        settle(20);
        StickerListFragment page = (StickerListFragment) catalogs.pagerAdapter.currentFragment;
        assertEquals(902, page.catalogId);
        assertFalse(page.isFree);
        assertEquals(2, page.items.size());
        // Locked cells carry the Pro mark.
        assertTrue(page.adapter.isLocked(0));

        // Unlike the free path, clicking a locked cell must leave the activity open and show the
        // catalog fragment's purchaseDialog.
        page.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        settle(3);
        assertNotNull(catalogs.purchaseDialog);
        assertTrue(catalogs.purchaseDialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
