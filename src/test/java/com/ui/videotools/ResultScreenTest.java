/*
 * Checks ShareImgActivity and FullScreenActivity under Robolectric, starting them with intents
 * built the way the tool screens and the slideshow export build them. fromTool sends the output
 * path, a saved-copy path, the tool id and the length in milliseconds, with
 * from_convert_video_screen set to true. afterExport reuses it with tool 0 and that flag false,
 * which is the case where the trim and GIF cards appear. The tests tap views and then read the
 * next started intent from the activity's shadow, or they query VideoDbHelper for the row the
 * screen records. Clips come from TestMedia, whose registered metadata supplies the 320x240 size
 * the viewer asserts.
 */
package com.ui.videotools;

import static com.ui.templates.TemplatesTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.Player;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.FullScreenActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;

import unnamed.VideoDbHelper;
import unnamed.VideoInfo;
import unnamed.VideoToolsFragment;

/**
 * The result screen and the full-screen preview, started the way the tools start them,
 * plus the rules the result screen applies before trim and GIF.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** What VideoToolsFragment.openShareScreen sends after an export. */
    private Intent fromTool(File output, String savedCopy, int tool, long durationMs) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareImgActivity.class);
        intent.putExtra("img_path", output.getAbsolutePath());
        // img_path1 is the path the screen shows, while img_path is the file it plays and records;
        // the first test checks each separately.
        intent.putExtra("img_path1", savedCopy);
        intent.putExtra("from_convert_video_screen", true);
        intent.putExtra("orientation", 1);
        // The length is in milliseconds: 2000 here reads back as 00:02 on the info line.
        intent.putExtra("video_duration", durationMs);
        intent.putExtra("video_type", tool);
        return intent;
    }

    /** The result screen as the slideshow export opens it: the edit cards (trim, GIF ...) shown. */
    private ShareImgActivity afterExport(File video, long durationMs) {
        Intent intent = fromTool(video, video.getAbsolutePath(), 0, durationMs);
        // Turning the flag off after fromTool is what the trim and GIF tests rely on to get
        // btnTrim and btnGif visible.
        intent.putExtra("from_convert_video_screen", false);
        return Robolectric.buildActivity(ShareImgActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheVideoWithItsInfoAndRecordsItInTheVideoFolder() throws Exception {
        File video = TestMedia.video(tmp.getRoot(), "speed_video_1.mp4", 2);
        ShareImgActivity screen = Robolectric.buildActivity(ShareImgActivity.class,
                fromTool(video, "/storage/emulated/0/Movies/App/speed_video_1.mp4", VideoToolsFragment.CONST_OPT_SPEED, 2000)).setup().get();

        TextView info = screen.findViewById(R.id.valueFileInfo);
        assertEquals(View.VISIBLE, info.getVisibility());
        // Only the leading mm:ss and the opening parenthesis are pinned; the rest of the info text
        // is left free.
        assertTrue(info.getText().toString().startsWith("00:02 ("));
        TextView path = screen.findViewById(R.id.valueFilePath);
        // endsWith is used, so the shown text may carry a prefix before the saved-copy path.
        assertTrue(path.getText().toString().endsWith("/storage/emulated/0/Movies/App/speed_video_1.mp4"));
        // Opened from a tool: only the share card is offered.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnShareNEW).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btnTrim).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btnGif).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.icPlayVideo).getVisibility());

        // Filtering by the speed tool id and expecting one row checks that opening the screen
        // writes exactly one record of that type, holding the played file's path and name.
        ArrayList<VideoInfo> rows = new VideoDbHelper(screen).queryVideoByType(VideoToolsFragment.CONST_OPT_SPEED);
        assertEquals(1, rows.size());
        assertEquals(video.getAbsolutePath(), rows.get(0).getVideoPath());
        assertEquals("speed_video_1.mp4", rows.get(0).getVideoTitle());
        // recordId holds the database id of the row just checked, so it must be positive.
        assertTrue(screen.recordId > 0);
    }

    @Test
    public void tappingThePreviewOpensTheFullScreenPlayer() throws Exception {
        File video = TestMedia.video(tmp.getRoot(), "clip.mp4", 2);
        ShareImgActivity screen = Robolectric.buildActivity(ShareImgActivity.class,
                fromTool(video, video.getAbsolutePath(), VideoToolsFragment.CONST_OPT_REVERSE, 2000)).setup().get();
        screen.findViewById(R.id.imageViewTest).performClick();
        idleUntil(() -> true, 0);
        // getNextStartedActivity pops the queued launch, so this reads the start caused by the
        // tap.
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(FullScreenActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), open.getStringExtra("img_path"));

        // The viewer is built from the very intent the result screen produced, not from a
        // hand-made one.
        FullScreenActivity viewer = Robolectric.buildActivity(FullScreenActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.videoPlayerView).getVisibility());
        // A video hides the zoom layout, while a picture shows it and hides the player, as the
        // image test checks.
        assertEquals(View.GONE, viewer.findViewById(R.id.zoomCanvasLay).getVisibility());
        assertNotNull(viewer.exoPlayer.getCurrentMediaItem());
        // 320x240 is the frame size TestMedia gives every generated clip, and its registered first
        // frame carries that size.
        assertEquals(320f, viewer.imageWidth, 0.1f);
        assertEquals(240f, viewer.imageHeight, 0.1f);
    }

    @Test
    public void fullScreenPlaysTheVideoAgainWhenTheUserComesBack() throws Exception {
        File video = TestMedia.video(tmp.getRoot(), "clip.mp4", 2);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FullScreenActivity.class);
        open.putExtra("img_path", video.getAbsolutePath());
        ActivityController<FullScreenActivity> viewer = Robolectric.buildActivity(FullScreenActivity.class, open).setup();
        // Pause, stop, restart, start and resume is the lifecycle of leaving the screen and coming
        // back.
        viewer.pause().stop().restart().start().resume();
        // A state other than idle means the player was prepared again, and playWhenReady means it
        // is set to play.
        assertNotEquals(Player.STATE_IDLE, viewer.get().exoPlayer.getPlaybackState());
        assertTrue(viewer.get().exoPlayer.getPlayWhenReady());
    }

    @Test
    public void fullScreenShowsAPictureInTheZoomLayout() throws Exception {
        // A single 200x100 frame, whose size the viewer must report as imageWidth and imageHeight.
        File png = new File(tmp.getRoot(), "frame.png");
        TestMedia.run("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=1:size=200x100:rate=1", "-frames:v", "1", png.getAbsolutePath());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FullScreenActivity.class);
        open.putExtra("img_path", png.getAbsolutePath());
        FullScreenActivity viewer = Robolectric.buildActivity(FullScreenActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.zoomCanvasLay).getVisibility());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.layZoomBtns).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.videoPlayerView).getVisibility());
        assertEquals(200f, viewer.imageWidth, 0.1f);
        assertEquals(100f, viewer.imageHeight, 0.1f);
        // A tap on the zoom layout puts the picture back at scale 1.
        viewer.zoomLayout.setZoomAnimationDuration(1);
        viewer.zoomLayout.setScale(2.5f);
        assertEquals(2.5f, viewer.zoomLayout.getCurrentZoom(), 0.01f);
        viewer.zoomLayout.setScale(9f);
        // 9 is above the limit, so the zoom is expected to clamp to getMaxZoom instead of reaching
        // 9.
        assertEquals(viewer.getMaxZoom(), viewer.zoomLayout.getCurrentZoom(), 0.01f);
    }

    @Test
    public void gifOfAClipOverThirtySecondsGoesThroughTheTrimmerFirst() throws Exception {
        // 31 s puts the clip just over the 30 s the test name uses as the GIF limit.
        File longClip = TestMedia.video(tmp.getRoot(), "long.mp4", 31);
        ShareImgActivity screen = afterExport(longClip, 31000);
        screen.findViewById(R.id.btnGif).performClick();
        idleUntil(() -> true, 0);
        // The trimmer is started for a result, so the shadow returns both the request code and the
        // intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(888, started.requestCode);
        Intent next = started.intent;
        assertEquals(VideoTrimmerActivity.class.getName(), next.getComponent().getClassName());
        // The trimmer is expected with a 29 s cap, below the clip's 31 s, so the user has to cut
        // the clip.
        assertEquals(29, next.getIntExtra("max_trim_video_duration", 0));
        assertTrue(next.getBooleanExtra("is_from_gif", false));
    }

    @Test
    public void gifOfAShortClipOpensTheGifTool() throws Exception {
        File clip = TestMedia.video(tmp.getRoot(), "short.mp4", 2);
        ShareImgActivity screen = afterExport(clip, 2000);
        screen.findViewById(R.id.btnGif).performClick();
        idleUntil(() -> true, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), next.getComponent().getClassName());
        // Short clips skip the trimmer and open BaseFragmentActivity with fragment 10, the same
        // host and value VideoToolsTest uses to open a tool.
        assertEquals(10, next.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        Bundle bundle = next.getBundleExtra("bundle");
        assertEquals(VideoToolsFragment.CONST_OPT_GIF, bundle.getInt("video_opt"));
        // The GIF tool gets the clip through img_path inside the bundle, not as a top-level extra.
        assertEquals(clip.getAbsolutePath(), bundle.getString("img_path"));
        assertTrue(bundle.getBoolean("is_from_share"));
    }

    @Test
    public void aTinyAlreadyTrimmedClipIsNotTrimmedAgain() throws Exception {
        File tiny = new File(tmp.getRoot(), "tiny.mp4");
        // A 2 s black 32x32 clip at 5 fps with no audio, encoded ultrafast, which keeps the file
        // tiny.
        TestMedia.run("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
                "color=c=black:duration=2:size=32x32:rate=5", "-c:v", "libx264", "-preset", "ultrafast",
                "-pix_fmt", "yuv420p", tiny.getAbsolutePath());
        TestMedia.registerMetadata(tiny);
        // Precondition: the file must stay under 10 KiB, otherwise the test no longer covers the
        // case its name describes.
        assertTrue(tiny.length() < 10 * 1024);
        ShareImgActivity screen = afterExport(tiny, 2000);
        screen.findViewById(R.id.btnTrim).performClick();
        idleUntil(() -> true, 0);
        // Tapping trim must start no screen and must not close the result screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void trimOfALongerClipOpensTheTrimmerWithItsLengthAsLimit() throws Exception {
        File clip = TestMedia.video(tmp.getRoot(), "clip.mp4", 4);
        ShareImgActivity screen = afterExport(clip, 4000);
        screen.findViewById(R.id.btnTrim).performClick();
        idleUntil(() -> true, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoTrimmerActivity.class.getName(), next.getComponent().getClassName());
        // The 4000 ms clip reaches the trimmer with a limit of 4, its length in whole seconds.
        assertEquals(4, next.getIntExtra("max_trim_video_duration", 0));
        assertTrue(next.getBooleanExtra("selected_from_trim_screen", false));
    }
}
