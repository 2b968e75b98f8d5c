/*
 * Builds a three-image project through EditorProjects, which also stores it as a draft, and starts
 * VideoEditorActivity with it. The tests switch tabs with selectTab and read the panel in
 * R.id.layoutFHostFragment through shown. selectTab runs both the immediate main-looper work and
 * 600 ms of delayed work, so the fragment swap has happened before shown is called. layOut gives a
 * RecyclerView a fixed 1080x400 size; without that, findViewHolderForAdapterPosition would find no
 * bound rows to click. Tests that change the theme or the background wait on isFramesReady so that
 * the frame drawing started in the background finishes inside the test.
 */
package com.ui.videoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

import unnamed.AnimationFragment;
import unnamed.BackgroundFragment;
import unnamed.BackgroundOptionDialog;
import unnamed.FrameFragment;
import unnamed.MusicFragment;
import unnamed.ProjectConfig;
import unnamed.SlideShowJson;
import unnamed.StickerTheme;
import unnamed.ThemeListFragment;

/**
 * The classic slideshow editor, started the way the photo picker starts it, switches its
 * panels; the background panel only opens for a 3D theme and a gradient picked there is recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicEditorTest {

    /**
     * Picks three images, stores the project and starts the editor; the idle runs whatever setup
     * posted to the main looper.
     */
    private static VideoEditorActivity openEditor() throws Exception {
        ArrayList<String> picked = EditorProjects.pickedImages(3);
        SlideShowJson project = EditorProjects.project(picked);
        Intent intent = EditorProjects.editorIntent(VideoEditorActivity.class, project);
        VideoEditorActivity editor = Robolectric.buildActivity(VideoEditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /**
     * The tab must exist (its index is below getTabCount), or the test fails on the null check.
     */
    private static void selectTab(VideoEditorActivity editor, int index) {
        TabLayout.Tab tab = editor.tabLayout.getTabAt(index);
        assertNotNull(tab);
        tab.select();
        shadowOf(Looper.getMainLooper()).idle();
        // idleFor moves the looper clock 600 ms, so that work posted with a delay also runs before
        // the caller checks the panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * The panel currently attached to the editor's host container, or null if none.
     */
    private static Fragment shown(VideoEditorActivity editor) {
        return editor.getSupportFragmentManager().findFragmentById(R.id.layoutFHostFragment);
    }

    /**
     * Measures exactly 1080 by 400 and lays the list out, so that the adapter binds the rows the
     * tests click.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
    }

    @Test
    public void opensTheProjectAndSwitchesPanels() throws Exception {
        VideoEditorActivity editor = openEditor();
        assertFalse(editor.isFinishing());
        assertEquals(3, editor.slideShowJson.getImageSequence().size());
        // Six tabs, so indices 0 to 5 are valid for selectTab.
        assertEquals(6, editor.tabLayout.getTabCount());

        // Tabs 1, 3, 5 and 0 map to the music, frame, animation and theme panels.
        selectTab(editor, 1);
        assertTrue(shown(editor) instanceof MusicFragment);
        selectTab(editor, 3);
        assertTrue(shown(editor) instanceof FrameFragment);
        selectTab(editor, 5);
        assertTrue(shown(editor) instanceof AnimationFragment);
        selectTab(editor, 0);
        assertTrue(shown(editor) instanceof ThemeListFragment);
        assertEquals(View.VISIBLE, editor.layoutFHostFragment.getVisibility());
        // The theme's frames are drawn in the background: let them finish.
        assertTrue(com.ui.templates.TemplatesTestSupport.idleUntil(() -> editor.isFramesReady, 60_000L, 100));
    }

    @Test
    public void aSquareRatioKeepsThePreviewFullSize() throws Exception {
        VideoEditorActivity editor = openEditor();
        // The ratio sheet's Yes stores 1:1 in the config and tells the editor.
        editor.editorConfig.ratioWidth = 1.0F;
        editor.editorConfig.ratioHeight = 1.0F;
        editor.onAspectRatioChanged();
        shadowOf(Looper.getMainLooper()).idle();
        // The width must be over 100 so that the two equalities below cannot pass merely because
        // nothing was laid out.
        assertTrue(editor.relativeLayout.getWidth() > 100);
        assertEquals(editor.layPreview.getWidth(), editor.relativeLayout.getWidth());
        assertEquals(editor.relativeLayout.getWidth(), editor.relativeLayout.getHeight());
    }

    @Test
    public void frameTabOpensForADraftWithNoFrame() throws Exception {
        ArrayList<String> picked = EditorProjects.pickedImages(3);
        SlideShowJson project = EditorProjects.project(picked);
        // A null frame path is the case under test: tab 3 must still open the frame panel.
        project.setFrameFilePath(null);
        VideoEditorActivity editor = Robolectric.buildActivity(VideoEditorActivity.class,
                EditorProjects.editorIntent(VideoEditorActivity.class, project)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        selectTab(editor, 3);
        assertTrue(shown(editor) instanceof FrameFragment);
    }

    @Test
    public void backgroundPanelNeedsA3dThemeAndRecordsTheGradient() throws Exception {
        VideoEditorActivity editor = openEditor();

        // With the default (flat) theme the background tab is refused and the tab goes back.
        selectTab(editor, 4);
        // Tab 4 with the flat theme must not leave the background panel shown.
        assertFalse(shown(editor) instanceof BackgroundFragment);

        // Pick the first 3D theme (a free one) in the theme list.
        selectTab(editor, 0);
        ThemeListFragment themes = (ThemeListFragment) shown(editor);
        layOut(themes.themeList);
        // The test assumes the theme list shows every StickerTheme value first, so the position
        // equal to their count is the first 3D theme; with N such values, rows 0 to N-1 come
        // before it.
        int first3d = StickerTheme.values().length;
        // Scrolling does not bind the row by itself; the second layOut lays the list out at the
        // new position so that the row's view holder exists.
        themes.themeList.scrollToPosition(first3d);
        layOut(themes.themeList);
        RecyclerView.ViewHolder row = themes.themeList.findViewHolderForAdapterPosition(first3d);
        assertNotNull(row);
        row.itemView.performClick();
        // Two seconds of looper clock let the delayed work that follows the theme click run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Checks that the click changed the selected layer's type to 1.
        assertEquals(1, ProjectConfig.getInstance().selectedLayer.getType());

        selectTab(editor, 4);
        assertTrue(shown(editor) instanceof BackgroundFragment);
        BackgroundFragment background = (BackgroundFragment) shown(editor);
        layOut(background.recyclerView);
        // Entry 3 is "gradient": it opens the gradient sheet.
        background.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BackgroundOptionDialog sheet = null;
        // The sheet is found among the editor's fragments; if several were present, the last one
        // wins.
        for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
            if (f instanceof BackgroundOptionDialog) {
                sheet = (BackgroundOptionDialog) f;
            }
        }
        assertNotNull(sheet);
        layOut(sheet.optionsView);
        // Gradient 2 is picked, but it only takes effect once the header's Yes button is clicked.
        sheet.optionsView.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((DialogFragment) sheet).getDialog().findViewById(R.id.btnHeaderYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The static fields record the picked gradient (2, the clicked position), background type
        // 3, and -1 for the pattern index.
        assertEquals(2, ProjectConfig.gradientIndex);
        assertEquals(3, ProjectConfig.backgroundType);
        assertEquals(-1, ProjectConfig.patternIndex);
        // Changing the background starts drawing the frames again; the test waits, with the clock
        // stepped 100 ms a round, until they are ready.
        assertTrue(com.ui.templates.TemplatesTestSupport.idleUntil(() -> editor.isFramesReady, 60_000L, 100));
    }
}
