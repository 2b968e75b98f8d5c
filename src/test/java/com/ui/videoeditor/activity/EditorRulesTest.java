package com.ui.videoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.core.database.providers.BusinessCardContentProvider;
import com.digitalmarketing.slideshowmaker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.AppPreferences;
import unnamed.OptionItem;
import unnamed.TransitionListFragment;

/**
 * Rules the store and the export rest on: a locked (PRO) transition is handed back only to a
 * purchaser (a free user goes through the rewarded ad, none loads here); the export size follows
 * the project's ratio with even sides, as H.264 needs.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorRulesTest {

    @After
    public void unpaid() {
        AppPreferences.getInstance().setPurchased(false);
    }

    private static TransitionStoreActivityPortrait openStore() {
        // The device creates the app's providers (which open its database) before any screen.
        Robolectric.setupContentProvider(BusinessCardContentProvider.class, BusinessCardContentProvider.AUTHORITY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransitionStoreActivityPortrait.class);
        TransitionStoreActivityPortrait store = Robolectric.buildActivity(TransitionStoreActivityPortrait.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return store;
    }

    /** The first card of the grid showing the PRO badge. */
    private static View lockedCard(TransitionStoreActivityPortrait store) {
        TransitionListFragment list = (TransitionListFragment) store.getSupportFragmentManager()
                .findFragmentByTag(TransitionListFragment.class.getName());
        RecyclerView grid = list.allCategoryView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        for (int i = 0; i < grid.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = grid.getChildViewHolder(grid.getChildAt(i));
            if (holder instanceof OptionItem.CardHolder && ((OptionItem.CardHolder) holder).proBadge.getVisibility() == View.VISIBLE) {
                return holder.itemView;
            }
        }
        return null;
    }

    @Test
    public void lockedTransitionIsNotHandedToAFreeUser() {
        TransitionStoreActivityPortrait store = openStore();
        View card = lockedCard(store);
        assertNotNull("no PRO card in the first screen of the store", card);
        card.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(store.isFinishing());
        assertTrue(shadowOf(store).getResultCode() != Activity.RESULT_OK);
        // The retry ended without an ad: the user is told so, not shown the ad unit.
        assertEquals(store.getString(R.string.obadmob_rewarded_ad_failt_to_load), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockedTransitionIsHandedToAPurchaser() {
        TransitionStoreActivityPortrait store = openStore();
        View card = lockedCard(store);
        assertNotNull(card);
        // The user buys Pro (a test's own call): the locked card is returned at once.
        AppPreferences.getInstance().setPurchased(true);
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
        assertTrue(shadowOf(store).getResultIntent().getIntExtra("img_id", 0) != 0);
    }

    @Test
    public void exportSizeFollowsTheRatioWithEvenSides() throws Exception {
        Intent intent = EditorProjects.editorIntent(VideoEditorNewTransitionActivity.class,
                EditorProjects.project(EditorProjects.pickedImages(2)));
        VideoEditorNewTransitionActivity editor =
                Robolectric.buildActivity(VideoEditorNewTransitionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        editor.project.setVideoAspectX(16F);
        editor.project.setVideoAspectY(9F);
        assertEquals(new Pair<>(1920, 1080), editor.getOutputSize());

        editor.project.setVideoAspectX(9F);
        editor.project.setVideoAspectY(16F);
        assertEquals(new Pair<>(720, 1280), editor.getOutputSize());

        // An unlisted ratio keeps the long side at 1080 and drops an odd pixel: 7:3 → 1080x462.
        editor.project.setVideoAspectX(7F);
        editor.project.setVideoAspectY(3F);
        assertEquals(new Pair<>(1080, 462), editor.getOutputSize());
    }
}
