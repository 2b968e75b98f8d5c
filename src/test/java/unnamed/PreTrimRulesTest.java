package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ui.activity.BaseFragmentActivity;
import com.ui.audiovideoeditor.activity.FilterVideoActivity;
import com.ui.videotools.TestMedia;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * The length rules the Tools tab applies to a picked video before a tool (AudioVideoToolsFragment
 * .processSelectedVideo): GIF over 30 s, reverse over 60 s and filter over 600 s go through the
 * trimmer first (limits 29, 59, 599); shorter clips open the tool directly.
 * The Tools tab is hosted in a bare FragmentActivity here; the clip's length is what the platform
 * metadata reports.
 */
@RunWith(RobolectricTestRunner.class)
public class PreTrimRulesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AudioVideoToolsFragment toolsTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AudioVideoToolsFragment tab = new AudioVideoToolsFragment();
        host.getSupportFragmentManager().beginTransaction().add(tab, "tools").commitNow();
        return tab;
    }

    /** A real 1 s clip whose metadata reports `seconds` (as a device reads a clip of that length). */
    private File clipReporting(int seconds) throws Exception {
        File clip = TestMedia.video(tmp.getRoot(), "clip" + seconds + ".mp4", 1);
        org.robolectric.shadows.util.DataSource source =
                org.robolectric.shadows.util.DataSource.toDataSource(clip.getAbsolutePath());
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source,
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000L));
        return clip;
    }

    private ShadowActivity.IntentForResult pick(int tool, File clip) {
        AudioVideoToolsFragment tab = toolsTab();
        tab.toolOption = tool;
        tab.processSelectedVideo(clip.getAbsolutePath());
        return shadowOf(tab.requireActivity()).getNextStartedActivityForResult();
    }

    @Test
    public void longClipsAreTrimmedFirstUpToEachToolsLimit() throws Exception {
        int[][] rules = {{1, 31, 29}, {7, 61, 59}, {5, 601, 599}};
        for (int[] rule : rules) {
            ShadowActivity.IntentForResult started = pick(rule[0], clipReporting(rule[1]));
            assertEquals(VideoTrimmerActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(rule[2], started.intent.getIntExtra("max_trim_video_duration", 0));
        }
    }

    @Test
    public void clipsAtTheLimitOpenTheToolDirectly() throws Exception {
        ShadowActivity.IntentForResult gif = pick(1, clipReporting(30));
        assertEquals(BaseFragmentActivity.class.getName(), gif.intent.getComponent().getClassName());
        assertEquals(10, gif.intent.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));

        ShadowActivity.IntentForResult reverse = pick(7, clipReporting(60));
        assertEquals(BaseFragmentActivity.class.getName(), reverse.intent.getComponent().getClassName());
        assertTrue(reverse.intent.getBooleanExtra("reverse_screen", false));

        ShadowActivity.IntentForResult filter = pick(5, clipReporting(600));
        assertEquals(FilterVideoActivity.class.getName(), filter.intent.getComponent().getClassName());
    }
}
