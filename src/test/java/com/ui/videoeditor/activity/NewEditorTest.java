/*
 * Drives the slideshow editor and its transition store through Robolectric, starting each from an
 * intent built by the EditorProjects helpers. openEditor builds a project from the picked images,
 * starts the editor with it and drains the main looper. selectTab switches the tab layout and
 * waits out the tap gate, and shown reads whichever panel fragment sits in the host container. The
 * tests read editor fields (project, editOptions, tabLayout, cardView) and the static
 * VideoPreviewManager.Holder.instance directly. They check which panel each tab opens, the store
 * round trip through request 1011 and its "img_id" result, reopening a draft whose song and frame
 * are missing, and the square preview.
 */
package com.ui.videoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import unnamed.AnimationFragment;
import unnamed.FrameFragment;
import unnamed.MusicFragment;
import unnamed.RatioFragment;
import unnamed.SlideShowJson;
import unnamed.TimeDialogFragment;
import unnamed.TransitionListFragment;
import unnamed.VideoPreviewManager;
import unnamed.VideoThemeFragment;

/**
 * The new slideshow editor and its transition store, started the way the photo
 * picker starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class NewEditorTest {

    /**
     * Returns the controller rather than the activity so a test can later pause, stop, restart or
     * resume the editor; the image count becomes the number of slides.
     */
    private static ActivityController<VideoEditorNewTransitionActivity> openEditor(int images) throws Exception {
        ArrayList<String> picked = EditorProjects.pickedImages(images);
        SlideShowJson project = EditorProjects.project(picked);
        Intent intent = EditorProjects.editorIntent(VideoEditorNewTransitionActivity.class, project);
        ActivityController<VideoEditorNewTransitionActivity> controller =
                Robolectric.buildActivity(VideoEditorNewTransitionActivity.class, intent).setup();
        // Runs the work that setup posted to the main looper, so the project and the preview
        // timeline are loaded before any assertion reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Asserts that the tab exists, so an index past the eight tabs fails here. The first idle runs
     * the selection, and the 600 ms that follow outlast the 500 ms gate.
     */
    private static void selectTab(VideoEditorNewTransitionActivity editor, int index) throws InterruptedException {
        TabLayout.Tab tab = editor.tabLayout.getTabAt(index);
        assertNotNull(tab);
        tab.select();
        shadowOf(Looper.getMainLooper()).idle();
        // Some tabs are gated for 500 ms against double taps.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    /**
     * Only panels placed in R.id.layoutFHostFragment are found here; it returns null when the
     * container is empty.
     */
    private static Fragment shown(VideoEditorNewTransitionActivity editor) {
        return editor.getSupportFragmentManager().findFragmentById(R.id.layoutFHostFragment);
    }

    @Test
    public void opensTheProjectAndSwitchesTabs() throws Exception {
        VideoEditorNewTransitionActivity editor = openEditor(3).get();

        assertFalse(editor.isFinishing());
        // Three picked images give three slides.
        assertEquals(3, editor.project.getImageSequence().size());
        // The timeline: one clip per slide in the preview engine.
        assertEquals(3, VideoPreviewManager.Holder.instance.clips.size());
        // Eight tabs, indices 0 to 7; this test visits every index except 1.
        assertEquals(8, editor.tabLayout.getTabCount());

        selectTab(editor, 2);
        assertTrue(shown(editor) instanceof VideoThemeFragment);
        assertEquals(View.VISIBLE, editor.fragmentHost.getVisibility());

        selectTab(editor, 3);
        assertTrue(shown(editor) instanceof AnimationFragment);

        selectTab(editor, 4);
        assertTrue(shown(editor) instanceof MusicFragment);

        // Duration opens as a sheet over the editor.
        selectTab(editor, 5);
        // The flag is ORed over every fragment, so one added TimeDialogFragment anywhere in the
        // list is enough, whatever its position.
        boolean timeSheet = false;
        for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
            timeSheet |= f instanceof TimeDialogFragment && f.isAdded();
        }
        assertTrue(timeSheet);

        selectTab(editor, 6);
        assertTrue(shown(editor) instanceof FrameFragment);

        selectTab(editor, 7);
        assertTrue(shown(editor) instanceof RatioFragment);
        // Checks that the ratio panel is attached, not merely registered with the manager.
        assertTrue(shown(editor).isAdded());

        // Back to the timeline: the panel host is closed.
        selectTab(editor, 0);
        assertEquals(View.GONE, editor.fragmentHost.getVisibility());
    }

    @Test
    public void transitionPickedInTheStoreIsApplied() throws Exception {
        // The controller is kept so the editor can be stopped while the store is in front and
        // restarted afterwards, as when a user returns from the store.
        ActivityController<VideoEditorNewTransitionActivity> editorController = openEditor(3);
        VideoEditorNewTransitionActivity editor = editorController.get();
        selectTab(editor, 2);
        VideoThemeFragment themes = (VideoThemeFragment) shown(editor);

        // The strip's "more" card opens the store for request 1011.
        RecyclerView strip = themes.themeList;
        assertNotNull(strip);
        // RecyclerView binds view holders only during a layout pass; without this exact 1080x300
        // measure and layout, findViewHolderForAdapterPosition would return null.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 300);
        RecyclerView.ViewHolder more = strip.findViewHolderForAdapterPosition(0);
        assertNotNull(more);
        // The click listener may sit on a child of the card rather than on the card itself, so the
        // tree is searched.
        clickFirstClickable(more.itemView);
        // Robolectric records the startActivityForResult call; its intent is reused below to
        // launch the store exactly as requested.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(1011, request.requestCode);
        assertEquals(TransitionStoreActivityPortrait.class.getName(), request.intent.getComponent().getClassName());

        // Moves the editor to the background while the store runs, so its later restart goes
        // through the normal return path.
        editorController.pause().stop();
        // The store: tap the first transition card of the grid (a free one). No interstitial is
        // loaded, so the pick comes back at once.
        ActivityController<TransitionStoreActivityPortrait> storeController =
                Robolectric.buildActivity(TransitionStoreActivityPortrait.class, request.intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TransitionStoreActivityPortrait store = storeController.get();
        TransitionListFragment list = (TransitionListFragment) store.getSupportFragmentManager()
                .findFragmentByTag(TransitionListFragment.class.getName());
        assertNotNull(list);
        RecyclerView grid = list.allCategoryView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        View card = null;
        // The loop stops at the first grid child that has a click listener.
        for (int i = 0; i < grid.getChildCount() && card == null; i++) {
            if (grid.getChildAt(i).hasOnClickListeners()) {
                card = grid.getChildAt(i);
            }
        }
        assertNotNull("no transition card in the store grid", card);
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(store.isFinishing());
        ShadowActivity shadowStore = shadowOf(store);
        assertEquals(Activity.RESULT_OK, shadowStore.getResultCode());
        Intent picked = shadowStore.getResultIntent();
        // 0 is the default returned when the extra is missing, so a nonzero id proves the store
        // sent one.
        int transitionId = picked.getIntExtra("img_id", 0);
        assertTrue(transitionId != 0);

        // Back in the editor: the transition goes on every slide and into the project, and the
        // strip marks it as the editor resumes.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, picked);
        // Restart and resume run after the result is delivered, which is when the strip updates
        // its selection.
        editorController.restart().resume();
        unnamed.ThemeType marked = null;
        // Keeps the last selected item; if none is selected, marked stays null and the next
        // assertion throws.
        for (Object item : themes.themeAdapter.items) {
            marked = ((unnamed.ThemeType) item).isSelected() ? (unnamed.ThemeType) item : marked;
        }
        assertEquals(3, marked.getType());
        assertEquals(transitionId, marked.getThemesnew().getTransitionId().intValue());
        // Gives the posted work two seconds to apply the transition to the options, the project
        // and the preview clips.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // The picked id is stored in editOptions.rotation.
        assertEquals(transitionId, editor.editOptions.rotation);
        assertEquals(Integer.valueOf(transitionId), editor.project.getEffectId());
        assertNotNull(VideoPreviewManager.Holder.instance.clips.get(0).getTransition());
    }

    @Test
    public void reopensADraftWithAGoneSongAndNoFrame() throws Exception {
        // A draft with a song whose length was never stored (the song file was since deleted),
        // and no frame key (a null frame path).
        SlideShowJson project = EditorProjects.project(EditorProjects.pickedImages(3));
        // A null frame path stands for a draft saved without a frame key.
        project.setFrameFilePath(null);
        // The file is never created in filesDir, so the song path points at nothing.
        project.setMusicFilePath(new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(),
                "gone.mp3").getAbsolutePath());
        project.setMusicDurationInSec(null);
        VideoEditorNewTransitionActivity editor = Robolectric.buildActivity(VideoEditorNewTransitionActivity.class,
                EditorProjects.editorIntent(VideoEditorNewTransitionActivity.class, project)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(editor.isFinishing());
        assertEquals(3, editor.project.getImageSequence().size());
        // The unknown length comes back as 0 rather than null.
        assertEquals(0.0F, editor.project.getMusicDurationInSec(), 0.0F);
        // Tab 6 must still open its frame panel when the frame path is null.
        selectTab(editor, 6);
        assertTrue(shown(editor) instanceof FrameFragment);
    }

    @Test
    public void aSquareRatioKeepsThePreviewFullSize() throws Exception {
        VideoEditorNewTransitionActivity editor = openEditor(3).get();
        // The ratio sheet stores 1:1 in the options and tells the editor.
        editor.editOptions.ratioWidth = 1.0F;
        editor.editOptions.ratioHeight = 1.0F;
        editor.onAspectRatioChanged();
        // Lets the layout pass that resizes the card run before its size is read.
        shadowOf(Looper.getMainLooper()).idle();
        // A width over 100 rules out a collapsed card; equal sides confirm the 1:1 shape.
        assertTrue(editor.cardView.getWidth() > 100);
        assertEquals(editor.cardView.getWidth(), editor.cardView.getHeight());
    }

    /**
     * Depth-first search: a view with a listener is clicked and its children are skipped. The loop
     * does not stop after a click, so a group with several clickable children clicks each of them.
     */
    private static void clickFirstClickable(View view) {
        if (view.hasOnClickListeners()) {
            view.performClick();
            return;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clickFirstClickable(group.getChildAt(i));
            }
        }
    }
}
