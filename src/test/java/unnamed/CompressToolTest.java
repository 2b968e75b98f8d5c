/*
 * Opens the compress tool inside BaseFragmentActivity, moves the size dialog's bar, starts the
 * compression and waits for the comparison screen. It then checks the written file with ffprobe.
 * Both tests go through openCompressTool, which registers free storage and sets the fragment's
 * frame size to 320x240 so that the dialog's labels have known values. The second test runs the
 * same steps with a space in both the folder and the file name and checks that the output is still
 * 160x120.
 */
package unnamed;

import static com.ui.templates.TemplatesTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.audiovideoeditor.activity.CompressShareActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

/**
 * Compress a video to a chosen size (Tools tab → BaseFragmentActivity 23), then the size
 * comparison screen. In package unnamed: the screen reads the frame size by decoding a frame
 * (MediaMetadataRetriever.getFrameAtTime on a file descriptor), which Robolectric cannot do, so
 * the test sets the size the device would have decoded.
 */
@RunWith(RobolectricTestRunner.class)
public class CompressToolTest {
    /**
     * Holds the generated videos and is emptied after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void compressingWritesTheChosenSizeAndComparesTheSizes() throws Exception {
        BaseFragmentActivity host = openCompressTool(com.ui.videotools.TestMedia.video(tmp.getRoot(), "big.mp4", 3));

        // Apply opens the size dialog; the bar at 50 % picks half the frame and half the rate.
        host.findViewById(R.id.btnApplyTool).performClick();
        // The size dialog is the one shown most recently after Apply.
        Dialog sizes = ShadowDialog.getLatestDialog();
        assertNotNull(sizes);
        android.widget.SeekBar bar = sizes.findViewById(R.id.compress_Seekbar);
        // Progress 40 is displayed as "50%", so the label is not the raw progress. At 50 % the
        // 320x240 frame becomes 160x120.
        bar.setProgress(40);
        assertEquals("50%", ((TextView) sizes.findViewById(R.id.percentage)).getText().toString());
        assertEquals("(160x120)", ((TextView) sizes.findViewById(R.id.resolution)).getText().toString());
        sizes.findViewById(R.id.btncompress).performClick();

        final Intent[] started = new Intent[1];
        // Each poll stores the next started intent, and the wait ends at the first non-null one.
        // It allows up to 90 s, since ffmpeg works on its own thread while the main looper runs.
        assertTrue(idleUntil(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null, 90000));
        assertEquals(CompressShareActivity.class.getName(), started[0].getComponent().getClassName());
        // The compressed file's path comes back in the img_path extra.
        File compressed = new File(started[0].getStringExtra("img_path"));
        assertTrue(compressed.getName().startsWith("compress_video"));
        // The size is read from the written stream, not taken from the dialog.
        assertEquals("160x120", com.ui.videotools.TestMedia.size(compressed));
        // Sound is re-encoded as mono MP3 at 16 kHz.
        assertEquals("mp3,16000,1", com.ui.videotools.TestMedia.run("ffprobe", "-v", "error", "-select_streams", "a:0",
                "-show_entries", "stream=codec_name,channels,sample_rate", "-of", "csv=p=0", compressed.getAbsolutePath()).trim());

        // The result screen is built from the exact intent the host started.
        CompressShareActivity result = Robolectric.buildActivity(CompressShareActivity.class, started[0]).setup().get();
        TextView original = result.findViewById(R.id.txt_original_size);
        // Only checks that some original size is shown, not its text.
        assertTrue(original.getText().toString().length() > 0);
    }

    @Test
    public void compressingAVideoWhosePathHasASpace() throws Exception {
        // Creates a folder whose name contains a space under the temporary root.
        File folder = tmp.newFolder("my clips");
        BaseFragmentActivity host = openCompressTool(com.ui.videotools.TestMedia.video(folder, "big clip.mp4", 3));

        host.findViewById(R.id.btnApplyTool).performClick();
        Dialog sizes = ShadowDialog.getLatestDialog();
        ((android.widget.SeekBar) sizes.findViewById(R.id.compress_Seekbar)).setProgress(40);
        sizes.findViewById(R.id.btncompress).performClick();

        final Intent[] started = new Intent[1];
        assertTrue(idleUntil(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null, 90000));
        assertEquals(CompressShareActivity.class.getName(), started[0].getComponent().getClassName());
        // The same 160x120 check confirms the spaced path reached ffmpeg whole.
        assertEquals("160x120", com.ui.videotools.TestMedia.size(new File(started[0].getStringExtra("img_path"))));
    }

    /** AudioVideoToolsFragment's compress tool: BaseFragmentActivity 23 with the video's size. */
    private static BaseFragmentActivity openCompressTool(File video) throws Exception {
        // 2 GB free on the shared storage, as a device would report.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("video_opt", VideoToolsFragment.CONST_OPT_COMPRESS);
        bundle.putString("img_path", video.getAbsolutePath());
        bundle.putFloat("video_width", 320f);
        bundle.putFloat("video_height", 240f);
        // Fragment 23 is the compress tool, and its arguments travel nested under the "bundle"
        // extra.
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 23);
        intent.putExtra("bundle", bundle);
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        idleUntil(() -> true, 0);
        CompressVideoFragment fragment = (CompressVideoFragment) host.currentFragment;
        // Set after setup, these override whatever size the fragment worked out while it was
        // created.
        fragment.videoWidth = 320f;
        fragment.videoHeight = 240f;
        return host;
    }
}
