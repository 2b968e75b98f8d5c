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
 * The classic editor's export: its drawn frames (one still per slide, 21 transition frames between
 * two) go through ffmpeg with the background and overlay layers and the result screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassicEditorExportTest {

    @Test
    public void exportWritesAnMp4AndOpensTheShareScreen() throws Exception {
        SlideShowJson project = EditorProjects.project(EditorProjects.pickedImages(3));
        Intent start = EditorProjects.editorIntent(VideoEditorActivity.class, project);
        VideoEditorActivity editor = Robolectric.buildActivity(VideoEditorActivity.class, start).setup().get();
        assertTrue(com.ui.templates.TemplatesTestSupport.idleUntil(() -> editor.isFramesReady, 60_000L, 100));

        EditorProjects.saveInSd(editor);
        Intent share = EditorProjects.awaitShareScreen(editor, 120_000L);
        assertNotNull("ShareImgActivity was not started", share);

        String exported = share.getStringExtra("img_path1");
        assertNotNull(exported);
        assertTrue(exported, new File(exported).length() > 0);
        String out = EditorProjects.probe(exported);
        assertTrue(out, out.contains("codec_name=h264"));
        assertEquals(10.0, EditorProjects.durationOf(out), 0.5);
        // A free user's export carries the watermark that the preview shows.
        assertTrue(EditorProjects.watermarkPixels(exported, 1.0) > 100);
    }
}
