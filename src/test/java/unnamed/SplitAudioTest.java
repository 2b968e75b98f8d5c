/*
 * Takes a 4 s device song through the picker in split mode to two saved parts. The test reads the
 * intent the picker started, checks its bundle, and builds the split host from it. It then waits
 * up to 20 s until the seek bar has a position, expects that position at the middle of the song,
 * and presses Split. Once the result screen starts, within 90 s, its two path extras must name two
 * different 2 s files, and the source song must still be there.
 */
package unnamed;

import static com.ui.templates.TemplatesTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.audiovideoeditor.activity.AudioPickerMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The Tools tab opens the picker in split mode (audio_opt 4); a song from the device opens
 * BaseFragmentActivity 11 (SplitAudioFragment) with SONG_URL/SONG_TITLE/SONG_TIME; the split point
 * starts at half the song, and Split writes the two parts with two ffmpeg runs.
 */
@RunWith(RobolectricTestRunner.class)
public class SplitAudioTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aDeviceSongIsSplitIntoTwoParts() throws Exception {
        // A 4 s song puts the starting split point at 2000 ms, and each part is expected to last 2
        // s.
        File song = AudioTestSupport.tone(tmp.getRoot(), "long.mp3", 4, 440);
        AudioTestSupport.mediaPlayerKnowsFiles();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioPickerMainActivity.class);
        intent.putExtra("audio_opt", 4);
        intent.putExtra("is_from_reverse", true);
        AudioPickerMainActivity picker = Robolectric.buildActivity(AudioPickerMainActivity.class, intent).setup().get();
        AudioTestSupport.pickFromDevice(picker, song);

        Intent open = AudioTestSupport.nextStartedScreen(picker);
        assertEquals(BaseFragmentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(11, open.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        Bundle args = open.getBundleExtra("bundle");
        // The title is the file name without its extension: "long.mp3" gives "long".
        assertEquals("long", args.getString("SONG_TITLE"));
        String source = args.getString("SONG_URL");
        // SONG_URL is a path on disk, and the test keeps it to check after the split that the song
        // was not removed.
        assertTrue(new File(source).isFile());

        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, open).setup().get();
        SplitAudioFragment split = (SplitAudioFragment) host.currentFragment;
        // The seek bar is created and positioned asynchronously, so the test polls until it exists
        // and its progress is above 0.
        assertTrue(idleUntil(() -> split.seekBar != null && split.seekBar.getProgress() > 0, 20000));
        // Half of the 4000 ms song is 2000, with 100 ms of slack.
        assertEquals(2000, split.seekBar.getProgress(), 100);

        host.findViewById(R.id.btnSplit).performClick();
        // The wait allows up to 90000 ms, more than for the other tools, because Split runs ffmpeg
        // twice.
        Intent share = AudioTestSupport.waitForScreen(host, ShareImgActivity.class, 90000);
        File first = new File(share.getStringExtra("img_path"));
        // The second part's path arrives in a separate extra, "img_path1".
        File second = new File(share.getStringExtra("img_path1"));
        assertTrue(first + " exists", first.isFile());
        assertTrue(second + " exists", second.isFile());
        assertNotEquals(first, second);
        // Both parts should be about half the song: 4 s split at 2 s gives 2 s each, with 0.3 s of
        // slack.
        assertEquals(2.0, AudioTestSupport.duration(first), 0.3);
        assertEquals(2.0, AudioTestSupport.duration(second), 0.3);
        // the song itself is kept
        assertTrue(new File(source).isFile());
    }
}
