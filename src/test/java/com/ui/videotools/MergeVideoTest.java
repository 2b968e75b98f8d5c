package com.ui.videotools;

import static com.ui.templates.TemplatesTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.ShareImgActivity;
import com.ui.mergevideo.activity.VideoMergeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import unnamed.VideoItem;

/**
 * The Tools tab's merge opens VideoMergeActivity with the picked clips ("bundle": video_opt
 * 11, video_path = the VideoItem list, time); Save asks for the quality, and the free 480p choice
 * merges the clips with ffmpeg and opens the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MergeVideoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void twoClipsAreMergedIntoOneVideo() throws Exception {
        ArrayList<VideoItem> clips = new ArrayList<>();
        for (String name : new String[]{"a.mp4", "b.mp4"}) {
            File clip = TestMedia.video(tmp.getRoot(), name, 2);
            TestMedia.registerMetadata(clip);
            clips.add(new VideoItem(clip.getAbsolutePath(), clip.getAbsolutePath(), 2000L, true));
        }
        // What AudioVideoToolsFragment puts for the merge tool.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoMergeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("video_opt", 11);
        bundle.putString("image_path", null);
        bundle.putSerializable("video_path", clips);
        bundle.putLong("time", 4000L);
        bundle.putBoolean("video_duration", false);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
        intent.putExtra("bundle", bundle);
        intent.putExtra("reverse_screen", true);
        VideoMergeActivity merge = Robolectric.buildActivity(VideoMergeActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        merge.findViewById(R.id.btnSave).performClick();
        AlertDialog quality = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(quality);
        assertTrue(quality.isShowing());
        ListView options = quality.getListView();
        assertEquals(4, options.getAdapter().getCount());
        options.performItemClick(null, 3, 3); // 480p, open to every user

        final Intent[] started = new Intent[1];
        assertTrue(idleUntil(() -> {
            Intent next = shadowOf(merge).getNextStartedActivity();
            if (next != null && next.getComponent() != null && ShareImgActivity.class.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        }, 120000));
        assertNotNull("no result screen", started[0]);
        File out = new File(started[0].getStringExtra("img_path"));
        assertTrue(out.isFile());
        // Both 2 s clips, one after the other.
        assertEquals(4.0, TestMedia.duration(out), 0.6);
        assertEquals("video", TestMedia.streams(out).get(0));
    }
}
