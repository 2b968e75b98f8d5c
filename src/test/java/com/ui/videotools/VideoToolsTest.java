package com.ui.videotools;

import static com.ui.templates.TemplatesTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.ShareImgActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import unnamed.AudioVideoToolsFragment;
import unnamed.VideoChooser;
import unnamed.VideoToolsFragment;

/**
 * The Tools tab opens BaseFragmentActivity (EXTRA_FRAGMENT_SIGNUP 10) with the
 * picked video and the tool; Apply runs ffmpeg, the output is copied to the public folder and
 * handed to the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The intent AudioVideoToolsFragment.processSelectedVideo builds for tool `option`. */
    private BaseFragmentActivity openTool(int option, File video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("video_opt", option);
        bundle.putString("img_path", video.getAbsolutePath());
        // 10 selects the tool fragment in the host, the value ResultScreenTest expects the GIF
        // card to send.
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 10);
        intent.putExtra("bundle", bundle);
        return Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
    }

    private static VideoToolsFragment tool(BaseFragmentActivity host) {
        // currentFragment is whichever fragment the host put up for the bundle, and the cast
        // throws ClassCastException if it is not the tool.
        return (VideoToolsFragment) host.currentFragment;
    }

    /** Taps Apply and waits until the tool has handed its output to the result screen. */
    private static Intent applyAndWaitForResultScreen(BaseFragmentActivity host) throws Exception {
        host.findViewById(R.id.btnApplyTool).performClick();
        return waitForResultScreen(host);
    }

    private static Intent waitForResultScreen(BaseFragmentActivity host) throws Exception {
        final Intent[] started = new Intent[1];
        assertTrue(idleUntil(() -> {
            // Unlike MergeVideoTest, the first started screen is taken as is and must then be the
            // result screen.
            started[0] = shadowOf(host).getNextStartedActivity();
            return started[0] != null;
        }, 90000));
        assertEquals(ShareImgActivity.class.getName(), started[0].getComponent().getClassName());
        // The tool host must close itself once it has handed the file on.
        assertTrue(host.isFinishing());
        return started[0];
    }

    /** The Tools tab's chooser answers a file:// pick of `clip` (as the start command's does); tool `option` opens. */
    private static BaseFragmentActivity pickInToolsTab(int option, File clip) throws Exception {
        // A bare FragmentActivity stands in as the home screen that hosts the tab.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AudioVideoToolsFragment tab = new AudioVideoToolsFragment();
        // commitNow attaches the fragment at once, so the onActivityResult call below runs with an
        // activity to start screens from.
        home.getSupportFragmentManager().beginTransaction().add(tab, "tools").commitNow();
        // The pick is answered for whichever tool toolOption names, so it is set before the result
        // arrives.
        tab.toolOption = option;
        tab.onActivityResult(VideoChooser.REQUEST_CODE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        final Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the first started intent, which then builds
        // the real tool host. The tool screen starts only once the pick is processed, hence the
        // 20000 bound on the wait.
        assertTrue(idleUntil(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null, 20000));
        return Robolectric.buildActivity(BaseFragmentActivity.class, started[0]).setup().get();
    }

    @Test
    public void gifToolMakesAGifInTwoPasses() throws Exception {
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 2);
        BaseFragmentActivity host = pickInToolsTab(VideoToolsFragment.CONST_OPT_GIF, video);
        Intent share = applyAndWaitForResultScreen(host);

        File gif = new File(share.getStringExtra("img_path"));
        assertTrue(gif.getName().endsWith(".gif"));
        assertTrue(gif.length() > 0);
        // To ffprobe a GIF is one video stream, and its codec name must contain gif.
        assertEquals("video", TestMedia.streams(gif).get(0));
        assertTrue(TestMedia.run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name", "-of", "csv=p=0",
                gif.getAbsolutePath()).contains("gif"));
        // The GIF keeps the 320 px width of the first pass.
        assertEquals("320x240", TestMedia.size(gif));
        // video_type carries the tool id, which the result screen uses to record the file by type,
        // as ResultScreenTest queries it.
        assertEquals(VideoToolsFragment.CONST_OPT_GIF, share.getIntExtra("video_type", 0));
        assertTrue(share.getBooleanExtra("from_convert_video_screen", false));
        // The tool deletes its input, the chooser's copy: the user's own clip stays.
        assertTrue(video.exists());
    }

    @Test
    public void speedToolAtItsDefaultStepKeepsPictureAndSoundAtTheInputLength() throws Exception {
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 2);
        BaseFragmentActivity host = openTool(VideoToolsFragment.CONST_OPT_SPEED, video);
        // The bar starts at index 2 ("1.0x" label): setpts 1.0 on the video, atempo 1.0 on the audio.
        assertEquals(2, tool(host).getSeekbarWithIntervals().getProgress());
        Intent share = applyAndWaitForResultScreen(host);

        File out = new File(share.getStringExtra("img_path"));
        assertTrue(out.getName().startsWith("speed_video"));
        assertEquals(List.of("video", "audio"), TestMedia.streams(out));
        // Each stream's own duration is checked, so neither picture nor sound may be stretched or
        // cut: both must fall within 0.15 s of 2 s.
        for (String length : TestMedia.run("ffprobe", "-v", "error", "-show_entries", "stream=duration",
                "-of", "csv=p=0", out.getAbsolutePath()).trim().split("\n")) {
            assertEquals(2.0, Double.parseDouble(length), 0.15);
        }
        // video_duration is in milliseconds: 2000 with 300 ms of slack.
        assertEquals(2000, share.getLongExtra("video_duration", 0), 300);
    }

    @Test
    public void reverseToolReversesVideoAndAudioWhenThatOptionIsPicked() throws Exception {
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 2);
        BaseFragmentActivity host = openTool(VideoToolsFragment.CONST_OPT_REVERSE, video);
        host.findViewById(R.id.btnApplyTool).performClick();
        // On reverse, Apply first asks which kind of reverse to run, so the latest dialog is that
        // choice list.
        Dialog options = ShadowDialog.getLatestDialog();
        assertNotNull(options);
        ListView list = ((AlertDialog) options).getListView();
        // Option 1: "reverse audio with video" (-vf reverse -af areverse).
        list.performItemClick(list.getChildCount() > 1 ? list.getChildAt(1) : null, 1, 1);
        // Apply was already tapped above, so only the wait for the result screen remains.
        Intent share = waitForResultScreen(host);

        File out = new File(share.getStringExtra("img_path"));
        assertTrue(out.getName().startsWith("reverse_video"));
        List<String> streams = TestMedia.streams(out);
        assertTrue(streams.contains("video") && streams.contains("audio"));
        assertEquals(2.0, TestMedia.duration(out), 0.4);
    }

    @Test
    public void toMp3ToolExtractsTheSoundTrack() throws Exception {
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 2);
        BaseFragmentActivity host = openTool(VideoToolsFragment.CONST_OPT_VIDEO_TO_MP3, video);
        Intent share = applyAndWaitForResultScreen(host);

        File mp3 = new File(share.getStringExtra("img_path"));
        assertTrue(mp3.getName().endsWith(".mp3"));
        // Exactly one audio stream is expected, so the picture must be dropped.
        assertEquals(List.of("audio"), TestMedia.streams(mp3));
        assertEquals(2.0, TestMedia.duration(mp3), 0.4);
    }

    @Test
    public void changeMusicToolPutsThePickedSongUnderTheVideo() throws Exception {
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 3);
        File song = TestMedia.audio(tmp.getRoot(), "song.mp3", 1);
        BaseFragmentActivity host = openTool(VideoToolsFragment.CONST_OPT_CHANGE_MUSIC, video);
        VideoToolsFragment fragment = tool(host);

        // The audio picker (request 111) answers 44444 with the trimmed song.
        Intent picked = new Intent();
        picked.putExtra("TRIM_FILE_PATH", song.getAbsolutePath());
        // 1000 ms matches the 1 s song made above.
        picked.putExtra("TRIM_FILE_DURATION", 1000);
        picked.putExtra("TRIM_FILE_TITLE", "song");
        // The fragment is called directly, standing in for the picker's return.
        fragment.onActivityResult(111, 44444, picked);
        idleUntil(() -> true, 0);
        Intent share = applyAndWaitForResultScreen(host);

        File out = new File(share.getStringExtra("img_path"));
        assertTrue(out.getName().startsWith("change_music_video"));
        List<String> streams = TestMedia.streams(out);
        assertTrue(streams.contains("video") && streams.contains("audio"));
        // The 1 s song is listed three times in the concat file to cover the 3 s video.
        assertEquals(3.0, TestMedia.duration(out), 0.6);
    }

    @Test
    public void changedMusicEndsWithTheVideo() throws Exception {
        // A 2 s song is listed twice to cover a 3 s video; the output ends with the video, not after 4 s.
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 3);
        File song = TestMedia.audio(tmp.getRoot(), "song.mp3", 2);
        BaseFragmentActivity host = openTool(VideoToolsFragment.CONST_OPT_CHANGE_MUSIC, video);
        Intent picked = new Intent();
        picked.putExtra("TRIM_FILE_PATH", song.getAbsolutePath());
        // 2000 ms matches the 2 s song made above.
        picked.putExtra("TRIM_FILE_DURATION", 2000);
        tool(host).onActivityResult(111, 44444, picked);
        idleUntil(() -> true, 0);
        File out = new File(applyAndWaitForResultScreen(host).getStringExtra("img_path"));
        // With 0.3 s of slack a 4 s output fails, which is what two full song copies would give if
        // the sound ran past the picture.
        assertEquals(3.0, TestMedia.duration(out), 0.3);
    }

    @Test
    public void toMp3OfASilentVideoStopsWithAnError() throws Exception {
        File silent = new File(tmp.getRoot(), "silent.mp4");
        // The only input is a test-source picture, so the file has no audio stream.
        TestMedia.run("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=1:size=160x120:rate=10", "-c:v", "libx264", "-preset", "ultrafast",
                "-pix_fmt", "yuv420p", silent.getAbsolutePath());
        // Because ffprobe lists only a video stream, registerMetadata leaves HAS_AUDIO null for
        // this file.
        TestMedia.registerMetadata(silent);
        BaseFragmentActivity host = openTool(VideoToolsFragment.CONST_OPT_VIDEO_TO_MP3, silent);
        host.findViewById(R.id.btnApplyTool).performClick();
        idleUntil(() -> true, 0);
        // No export starts: nothing is handed on and the screen stays.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        assertTrue(!host.isFinishing());
    }
}
