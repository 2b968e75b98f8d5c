/*
 * Starts the home activity as the splash does, then selects bottom-navigation items and checks the
 * pager index and the fragment shown. Selection goes through setSelectedItemId, which fires the
 * same selection listener a tap would.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.digitalmarketing.slideshowmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AudioVideoToolsFragment;
import unnamed.CategoryFragment2;
import unnamed.MyDraftFragment;

/**
 * Home screen: the bottom navigation switches the non-swipeable pager to the chosen tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Test
    public void bottomNavigationShowsTheChosenTab() {
        // Started the way the splash hands off (DelayedAction kind 23).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NEWBusinessCardMainActivity.class);
        ActivityController<NEWBusinessCardMainActivity> controller = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, intent).setup();
        NEWBusinessCardMainActivity home = controller.get();
        // Runs posted main-looper work so the pager and its first page are set up before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The templates tab is shown first.
        assertEquals(0, home.viewPager.getCurrentItem());
        assertTrue(home.pagerAdapter.getItem(0) instanceof CategoryFragment2);

        home.bottomNavigation.setSelectedItemId(R.id.navigation_tools);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, home.viewPager.getCurrentItem());
        // The fragment is taken from the adapter at the pager's current index, which ties the
        // chosen tab to what the pager shows.
        Fragment tools = home.pagerAdapter.getItem(home.viewPager.getCurrentItem());
        assertTrue(tools instanceof AudioVideoToolsFragment);
        // isAdded proves the pager attached this fragment to the activity, not just that the
        // adapter can return one of this type.
        assertTrue(tools.isAdded());

        home.bottomNavigation.setSelectedItemId(R.id.navigation_my_design);
        // Idle again so the second selection's page change completes before the index is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, home.viewPager.getCurrentItem());
        Fragment drafts = home.pagerAdapter.getItem(home.viewPager.getCurrentItem());
        assertTrue(drafts instanceof MyDraftFragment);
        assertTrue(drafts.isAdded());
    }
}
