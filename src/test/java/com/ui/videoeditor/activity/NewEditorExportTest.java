package com.ui.videoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import unnamed.SlideShowJson;

/**
 * The new editor exports the slideshow with ffmpeg (slides → H.264, then the overlay /
 * zoom / music pass) and hands the mp4 to the result screen. NATIVE graphics so the captured
 * overlay layer (frame + watermark) is a real PNG for ffmpeg.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewEditorExportTest {

    @Test
    public void exportWritesAnMp4WithTheTransitionAndOpensTheShareScreen() throws Exception {
        SlideShowJson project = EditorProjects.project(EditorProjects.pickedImages(3));
        Intent start = EditorProjects.editorIntent(VideoEditorNewTransitionActivity.class, project);
        VideoEditorNewTransitionActivity editor =
                Robolectric.buildActivity(VideoEditorNewTransitionActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // A transition of the editor's strip (what its item click reports).
        editor.onThemeSelected(null, editor.transitionItems.get(0).getTransitionId(), null);

        EditorProjects.saveInSd(editor);
        Intent share = EditorProjects.awaitShareScreen(editor, 120_000L);
        assertNotNull("ShareImgActivity was not started", share);

        String exported = share.getStringExtra("img_path1");
        assertNotNull(exported);
        assertTrue(exported.endsWith(".mp4"));
        assertTrue(exported, new File(exported).length() > 0);
        assertNotNull(share.getStringExtra("img_path"));

        // One H.264 stream at the 16:9 output size, as long as the slideshow: 3 slides of 2 s
        // plus 2 transitions of 2 s.
        String out = EditorProjects.probe(exported);
        assertTrue(out, out.contains("codec_name=h264"));
        assertTrue(out, out.contains("width=1920") && out.contains("height=1080"));
        assertEquals(10.0, EditorProjects.durationOf(out), 0.5);
        // A free user's export carries the watermark that the preview shows.
        assertTrue(EditorProjects.watermarkPixels(exported, 1.0) > 100);
        // The transition is in the export: at 3 s (slide 1's 2 s, then its 2 s transition) the red
        // slide is half faded into the green one.
        java.awt.image.BufferedImage frame = EditorProjects.frame(exported, 3.0);
        int top = frame.getRGB(frame.getWidth() / 2, 40);
        assertTrue(Integer.toHexString(top), (top >> 16 & 255) > 60 && (top >> 8 & 255) > 60);
    }

    /**
     * Photos of different sizes (a portrait among landscape ones) each keep their time in the
     * export: the slides were once joined in one concat-demuxer stream, whose filters restart at a
     * size change and dropped a slide (6 s instead of 10).
     */
    @Test
    public void photosOfDifferentSizesKeepEverySlide() throws Exception {
        java.util.ArrayList<String> images = EditorProjects.pickedImages(3);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(240, 320, java.awt.image.BufferedImage.TYPE_INT_RGB),
                "jpg", new File(images.get(0)));
        // The preview engine is one per process: the other test's editor (still open) is closed first.
        unnamed.VideoPreviewManager.Holder.instance.release();
        Intent start = EditorProjects.editorIntent(VideoEditorNewTransitionActivity.class, EditorProjects.project(images));
        org.robolectric.android.controller.ActivityController<VideoEditorNewTransitionActivity> controller =
                Robolectric.buildActivity(VideoEditorNewTransitionActivity.class, start).setup();
        VideoEditorNewTransitionActivity editor = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        EditorProjects.saveInSd(editor);
        Intent share = EditorProjects.awaitShareScreen(editor, 120_000L);
        assertNotNull("ShareImgActivity was not started", share);
        String out = EditorProjects.probe(share.getStringExtra("img_path1"));
        assertEquals(out, 10.0, EditorProjects.durationOf(out), 0.5);
        controller.destroy();
    }
}
