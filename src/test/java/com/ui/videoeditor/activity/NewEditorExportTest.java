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
 * Job 17: the new editor exports the slideshow with ffmpeg (slides → H.264, then the overlay /
 * zoom / music pass) and hands the mp4 to the result screen. NATIVE graphics so the captured
 * overlay layer (frame + watermark) is a real PNG for ffmpeg.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewEditorExportTest {

    @Test
    public void exportWritesAnMp4AndOpensTheShareScreen() throws Exception {
        SlideShowJson project = EditorProjects.project(EditorProjects.pickedImages(3));
        Intent start = EditorProjects.editorIntent(VideoEditorNewTransitionActivity.class, project);
        VideoEditorNewTransitionActivity editor =
                Robolectric.buildActivity(VideoEditorNewTransitionActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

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
    }
}
