/*
 * Drives the merge tool from the Add button to the saved file. openMergeTool builds the host
 * screen, and each Add click's picker intent is taken from the host's shadow. The chosen song is
 * then fed back with receiveResult, as if the picker had finished. The first test runs the real
 * picker and its device-chooser path. The second skips the picker and hands back the extras that a
 * library track's add produces, with an apostrophe in the file name. Both then press Merge,
 * confirm the dialog, wait up to 60 s for the result screen and expect a 3 s file from a 2 s song
 * and a 1 s song.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

/**
 * The Tools tab opens BaseFragmentActivity 7 (MergeAudioFragment); each "Add" opens the
 * picker in merge mode (audio_opt 2), whose "my music" page takes a song from the device's file
 * chooser and returns it; Merge → Save concatenates the songs with ffmpeg, in list order, and the
 * result goes to the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MergeAudioTest {
    /**
     * A fresh directory for each test holds the generated songs and is deleted afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void songsAddedFromThePickerAreMergedInOrder() throws Exception {
        // The lengths 2 and 1 add up to the 3 s expected below, so a real concatenation can be
        // told apart from either input alone.
        File one = AudioTestSupport.tone(tmp.getRoot(), "one.mp3", 2, 440);
        File two = AudioTestSupport.tone(tmp.getRoot(), "two.mp3", 1, 880);
        BaseFragmentActivity host = openMergeTool();
        // currentFragment is the page chosen by EXTRA_FRAGMENT_SIGNUP 7, so this cast fails at
        // once if another page is shown.
        MergeAudioFragment merge = (MergeAudioFragment) host.currentFragment;

        // Songs are added in array order, first "one" and then "two", which is the list order
        // checked after the loop.
        for (File song : new File[]{one, two}) {
            host.findViewById(R.id.btnAddMusic).performClick();
            // Each click queues one intent, and this call takes it off the queue, so each round
            // sees its own Add click.
            ShadowActivity.IntentForResult add = shadowOf(host).getNextStartedActivityForResult();
            assertEquals(AudioPickerMainActivity.class.getName(), add.intent.getComponent().getClassName());
            assertEquals(2, add.intent.getIntExtra("audio_opt", 0));

            AudioPickerMainActivity picker = Robolectric.buildActivity(AudioPickerMainActivity.class, add.intent).setup().get();
            AudioTestSupport.pickFromDevice(picker, song);
            // merge mode: the song goes back to the merge screen
            assertTrue(picker.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
            // The result is delivered against the same intent that was started, so the host sees
            // its own request and gets the picker's result code and data.
            shadowOf(host).receiveResult(add.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        // Titles are the file names without their extension: "one.mp3" is listed as "one".
        assertEquals(2, merge.musicArrayList.size());
        assertEquals("one", merge.musicArrayList.get(0).getTitle());
        assertEquals("two", merge.musicArrayList.get(1).getTitle());

        host.findViewById(R.id.btnMerge).performClick();
        // The positive button of the newest dialog stands for Save. The ffmpeg run only starts
        // after it is pressed.
        AudioTestSupport.clickLatestDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The wait allows up to 60000 ms because the concatenation runs ffmpeg on the files before
        // the result screen starts.
        Intent share = AudioTestSupport.waitForScreen(host, ShareImgActivity.class, 60000);
        File merged = new File(share.getStringExtra("img_path"));
        assertTrue(merged + " exists", merged.isFile());
        assertEquals("mp3", AudioTestSupport.format(merged));
        // 2 s plus 1 s gives 3.0 s, and 0.3 s of slack allows for encoder padding at the joins.
        assertEquals(3.0, AudioTestSupport.duration(merged), 0.3);
    }

    @Test
    public void aLibraryTrackWithAnApostropheInItsFileIsMerged() throws Exception {
        // a downloaded library track is named after its title (CategoryMusicFragment2.buildFileName)
        File one = AudioTestSupport.tone(tmp.getRoot(), "Don't_Stop_Calm_one.mp3", 2, 440);
        // The first file name carries an apostrophe, so its path must survive being passed through
        // to the merge command.
        File two = AudioTestSupport.tone(tmp.getRoot(), "two.mp3", 1, 880);
        BaseFragmentActivity host = openMergeTool();

        for (File song : new File[]{one, two}) {
            host.findViewById(R.id.btnAddMusic).performClick();
            ShadowActivity.IntentForResult add = shadowOf(host).getNextStartedActivityForResult();
            // what the picker returns for a library track's "add" (CategoryMusicFragment2)
            Intent track = new Intent().putExtra("SELECTED_OPT", 2).putExtra("MERGE_SONG_TITLE", song.getName())
                    .putExtra("MERGE_SONG_TIME", "00:0" + (song == one ? 2 : 1)).putExtra("MERGE_SONG_URI", song.getAbsolutePath());
            // The hand-built intent takes the place of the picker. The ternary gives "00:02" for
            // the first song and "00:01" for the second, matching their lengths.
            shadowOf(host).receiveResult(add.intent, Activity.RESULT_OK, track);
        }
        host.findViewById(R.id.btnMerge).performClick();
        AudioTestSupport.clickLatestDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent share = AudioTestSupport.waitForScreen(host, ShareImgActivity.class, 60000);
        File merged = new File(share.getStringExtra("img_path"));
        assertTrue(merged + " exists", merged.isFile());
        // Only the length is checked here: 3 s means both inputs, including the one with the
        // apostrophe, reached the output.
        assertEquals(3.0, AudioTestSupport.duration(merged), 0.3);
    }

    /** AudioVideoToolsFragment.launchAudioTool, tool 2 (merge). */
    private static BaseFragmentActivity openMergeTool() {
        // Registers block counts for the external storage path, so any StatFs query on it has
        // numbers to read.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        Intent tool = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class);
        tool.putExtra("audio_opt", 2);
        // Fragment number 7 selects the merge page, and audio_opt 2 matches the mode the picker is
        // later asked for.
        tool.putExtra("EXTRA_FRAGMENT_SIGNUP", 7);
        return Robolectric.buildActivity(BaseFragmentActivity.class, tool).setup().get();
    }
}
