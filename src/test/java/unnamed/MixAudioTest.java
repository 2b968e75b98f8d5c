/*
 * Carries two songs from the picker through the mix screen to the result screen. Both songs are
 * reported to the picker through onSongPicked instead of through its pages. The intent started by
 * "start mixing" is checked for the bundle of both paths, then replayed to build the mix host. The
 * test waits up to 20 s for both end times to be known, then presses Save, confirms and waits up
 * to 60 s for the result screen. It expects a two-channel mp3 as long as the shorter song.
 */
package unnamed;

import static com.ui.templates.TemplatesTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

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
 * The Tools tab opens the picker in mix mode (audio_opt 1); two picked songs fill the mix
 * panel; "start mixing" opens BaseFragmentActivity 17 (MixAudioFragment) with both songs; Save runs
 * ffmpeg's amix and the result goes to the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MixAudioTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void twoPickedSongsAreMixedIntoOneMp3() throws Exception {
        // The lengths 3 and 2 differ, so the mixed length shows which mode was used: 2 s means the
        // shorter song decides it.
        File first = AudioTestSupport.tone(tmp.getRoot(), "first.mp3", 3, 440);
        File second = AudioTestSupport.tone(tmp.getRoot(), "second.mp3", 2, 660);
        // This helper is called before either screen opens.
        AudioTestSupport.mediaPlayerKnowsFiles();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioPickerMainActivity.class);
        intent.putExtra("audio_opt", 1);
        intent.putExtra("is_from_reverse", true);
        AudioPickerMainActivity picker = Robolectric.buildActivity(AudioPickerMainActivity.class, intent).setup().get();
        // what the My music / device pages report for each tapped song
        picker.onSongPicked(first.getAbsolutePath(), "first", "00:03");
        picker.onSongPicked(second.getAbsolutePath(), "second", "00:02");
        // Each pick fills its own panel slot in order: the first call fills first_song_name and
        // the second fills second_song_name.
        assertEquals("first", ((TextView) picker.findViewById(R.id.first_song_name)).getText().toString());
        assertEquals("second", ((TextView) picker.findViewById(R.id.second_song_name)).getText().toString());

        picker.findViewById(R.id.start_mixing).performClick();
        // This is a plain start, not one for a result, so it is read with getNextStartedActivity.
        Intent mixIntent = shadowOf(picker).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), mixIntent.getComponent().getClassName());
        assertEquals(17, mixIntent.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        Bundle songs = mixIntent.getBundleExtra("bundle");
        assertEquals(first.getAbsolutePath(), songs.getString("SONG_FIRST_PATH"));
        assertEquals(second.getAbsolutePath(), songs.getString("SONG_SECOND_PATH"));

        // The mix host is built from the intent captured above, so the song paths it reads are
        // exactly the ones just asserted.
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, mixIntent).setup().get();
        MixAudioFragment mix = (MixAudioFragment) host.currentFragment;
        // the songs are copied into the app's storage, then both players start
        assertTrue(idleUntil(() -> mix.end_time_value1 != null && mix.end_time_value2 != null, 20000));
        // The end times are in milliseconds: 3000 and 2000 with 100 ms of slack for the 3 s and 2
        // s songs.
        assertEquals(3000d, mix.end_time_value1, 100d);
        assertEquals(2000d, mix.end_time_value2, 100d);

        host.findViewById(R.id.mix_ok).performClick();
        AudioTestSupport.clickLatestDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The wait allows up to 60000 ms for the amix run to finish and the result screen to
        // start.
        Intent share = AudioTestSupport.waitForScreen(host, ShareImgActivity.class, 60000);
        File mixed = new File(share.getStringExtra("img_path"));
        assertTrue(mixed + " exists", mixed.isFile());
        assertEquals("mp3", AudioTestSupport.format(mixed));
        // The channel count is read from the output's audio stream as a string, so "2" is compared
        // rather than the number.
        assertEquals("2", AudioTestSupport.audioStream(mixed, "channels"));
        // "shortest" (the screen's default mode): as long as the shorter song
        double seconds = AudioTestSupport.duration(mixed);
        assertEquals(2.0, seconds, 0.3);
        // After starting the result screen, the mix host closes itself.
        assertTrue(host.isFinishing());
    }
}
