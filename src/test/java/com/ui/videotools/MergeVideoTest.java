/*
 * Drives the clip-merge screen under Robolectric with real mp4 clips made by TestMedia and checks
 * the exported file with ffprobe and ffmpeg. Each test builds a VideoMergeActivity from an intent
 * carrying a serializable VideoItem list, then idles the main looper for a second so the screen
 * can finish loading. Two tests then tap Save, pick the fourth quality row and wait in
 * exportedVideo for the ShareImgActivity launch whose img_path names the output. The third
 * recreates the activity and counts the clips.
 */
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
import com.ui.start.ParcelledIntents;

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
    /**
     * A fresh folder for each test holds the generated clips, so names such as a.mp4 can repeat
     * across tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void twoClipsAreMergedIntoOneVideo() throws Exception {
        ArrayList<VideoItem> clips = new ArrayList<>();
        for (String name : new String[]{"a.mp4", "b.mp4"}) {
            // Each clip is 2 s long, so two of them should merge to about 4 s, which the duration
            // check further down expects.
            File clip = TestMedia.video(tmp.getRoot(), name, 2);
            TestMedia.registerMetadata(clip);
            // 2000L repeats the 2 s clip length in milliseconds, and the same absolute path is
            // passed for both path arguments.
            clips.add(new VideoItem(clip.getAbsolutePath(), clip.getAbsolutePath(), 2000L, true));
        }
        // What AudioVideoToolsFragment puts for the merge tool.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoMergeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("video_opt", 11);
        bundle.putString("image_path", null);
        bundle.putSerializable("video_path", clips);
        // 4000 ms is the sum of the two 2000 ms clips.
        bundle.putLong("time", 4000L);
        bundle.putBoolean("video_duration", false);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
        intent.putExtra("bundle", bundle);
        intent.putExtra("reverse_screen", true);
        // setup() runs create, start and resume, so btnSave exists before the looper is idled.
        VideoMergeActivity merge = Robolectric.buildActivity(VideoMergeActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        merge.findViewById(R.id.btnSave).performClick();
        AlertDialog quality = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(quality);
        assertTrue(quality.isShowing());
        ListView options = quality.getListView();
        // Exactly four rows are expected, which makes position 3 below the last one.
        assertEquals(4, options.getAdapter().getCount());
        options.performItemClick(null, 3, 3); // 480p, open to every user

        File out = exportedVideo(merge);
        assertTrue(out.isFile());
        // Both 2 s clips, one after the other.
        assertEquals(4.0, TestMedia.duration(out), 0.6);
        // Only the first stream is required to be video; a following audio stream is neither
        // required nor rejected.
        assertEquals("video", TestMedia.streams(out).get(0));
    }

    /** What AudioVideoToolsFragment puts for the merge tool, parcelled as a started screen gets it. */
    private Intent mergeIntent(String... names) throws Exception {
        ArrayList<VideoItem> clips = new ArrayList<>();
        for (String name : names) {
            File clip = TestMedia.video(tmp.getRoot(), name, 2);
            clips.add(new VideoItem(clip.getAbsolutePath(), clip.getAbsolutePath(), 2000L, true));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoMergeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("video_opt", 11);
        bundle.putSerializable("video_path", clips);
        // The total grows with the clip count: two names give 4000 ms, the value the first test
        // puts by hand.
        bundle.putLong("time", 2000L * names.length);
        intent.putExtra("bundle", bundle);
        return ParcelledIntents.copy(intent);
    }

    /** Waits for the export to open the result screen and returns the video it shows. */
    private static File exportedVideo(VideoMergeActivity merge) throws Exception {
        // A one-element array lets the lambda record the intent, since a lambda may only capture
        // effectively final locals.
        final Intent[] started = new Intent[1];
        assertTrue(idleUntil(() -> {
            // Each poll pops the next queued start, so launches of other screens are consumed and
            // skipped, and a match stays in started[0] once found.
            Intent next = shadowOf(merge).getNextStartedActivity();
            if (next != null && next.getComponent() != null && ShareImgActivity.class.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        }, 120000));
        assertNotNull("no result screen", started[0]);
        // The result screen gets the output path under img_path, the same key ResultScreenTest's
        // fromTool sets.
        return new File(started[0].getStringExtra("img_path"));
    }

    /** Turning the phone recreates the screen: the chosen clips are still there. */
    @Test
    public void theClipsStayWhenTheScreenIsRecreated() throws Exception {
        org.robolectric.android.controller.ActivityController<VideoMergeActivity> controller =
                Robolectric.buildActivity(VideoMergeActivity.class, mergeIntent("a.mp4", "b.mp4")).setup();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // recreate() destroys the activity and builds a new instance from saved state, so the
        // checks below read the new instance.
        VideoMergeActivity merge = controller.recreate().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(2, merge.selectedVideos.size());
        assertEquals(2, merge.thumbnailAdapter.getItemCount());
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        // This passes when no dialog was shown or the latest one is dismissed, and the message
        // names the title of any alert that stayed up.
        assertTrue("alert shown: " + (shown == null ? null : shadowOf(shown).getTitle()), shown == null || !shown.isShowing());
    }

    /** A square frame on white: the merged video is padded with white, as the preview shows. */
    @Test
    public void whiteBackgroundPadsTheMergedVideo() throws Exception {
        VideoMergeActivity merge = Robolectric.buildActivity(VideoMergeActivity.class, mergeIntent("a.mp4", "b.mp4")).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        androidx.recyclerview.widget.RecyclerView ratios = merge.findViewById(R.id.listAllRatio);
        ratios.findViewHolderForAdapterPosition(1).itemView.performClick(); // 1:1
        merge.findViewById(R.id.btnColor).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        unnamed.ColorFragment colors = (unnamed.ColorFragment) merge.getSupportFragmentManager()
                .findFragmentByTag(unnamed.ColorFragment.class.getName());
        // White must be the first palette entry, otherwise the click below would pick another
        // colour and the luma check would fail for an unrelated reason.
        assertEquals(android.graphics.Color.WHITE, (int) colors.adapter.colorList.get(0));
        colors.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        merge.findViewById(R.id.btnSave).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3); // 480p
        File out = exportedVideo(merge);
        assertEquals("480x480", TestMedia.size(out));
        // 320x240 clips fill 480x360; the rows above are the pad.
        String luma = TestMedia.run("ffmpeg", "-v", "error", "-i", out.getAbsolutePath(), "-frames:v", "1", "-vf",
                "crop=2:2:240:10,signalstats,metadata=mode=print:key=lavfi.signalstats.YAVG:file=-", "-f", "null", "-");
        // The 2x2 crop at x 240, y 10 lies in the pad if the 480x360 picture is centred, because
        // that leaves 60 rows on top. signalstats prints YAVG for the crop, and the (?s) regex
        // pulls that number out of the multi-line output.
        double y = Double.parseDouble(luma.replaceAll("(?s).*YAVG=([0-9.]+).*", "$1"));
        // Luma runs from 0 to 255 and limited-range white sits at 235, so a value above 230 means
        // the pad is white.
        assertTrue("pad luma " + y, y > 230);
    }
}
