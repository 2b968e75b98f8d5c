/*
 * Drives the trim flow under Robolectric. openTrimScreen sets AudioPickerConfig, captures the
 * request-111 launch and builds ObAudioPickerMainActivity from it. chooseSong answers the device
 * chooser with a generated tone, and dragRightThumbTo narrows the range bar with a down, move and
 * up sequence. Tests call these in that order before pressing Trim, then check either the returned
 * 44444 result or a refusal that leaves the screen open.
 */
package unnamed;

import static com.ui.templates.TemplatesTestSupport.idleUntil;
import static com.ui.templates.TemplatesTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.digitalmarketing.slideshowmaker.R;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * The Tools tab's trim button configures the audio-picker library (AudioPickerConfig) and
 * opens ObAudioPickerMainActivity for result 111; a song from the device, a window on the range
 * bar, Trim: ffmpeg cuts the window to mp3 and the screen returns 44444 with TRIM_FILE_PATH /
 * TRIM_FILE_DURATION / TRIM_FILE_TITLE.
 */
@RunWith(RobolectricTestRunner.class)
public class TrimAudioTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** AudioVideoToolsFragment.openChangeMusicScreen's configuration, then AudioPickerConfig.open. */
    private static ObAudioPickerMainActivity openTrimScreen() {
        // The config is reached through getInstance, so every setting below must be in place
        // before openAudioPicker is called.
        AudioPickerConfig config = AudioPickerConfig.getInstance();
        config.title = "";
        config.isTrimEnabled = true;
        config.isMixEnabled = true;
        config.isSplitEnabled = true;
        config.isConvertEnabled = true;
        config.isRecordEnabled = false;
        config.isMergeEnabled = true;
        config.isFromTools = true;
        config.isShareEnabled = true;
        config.isFromEditor = false;
        Activity tools = Robolectric.buildActivity(Activity.class).setup().get();
        AudioPickerConfig.openAudioPicker(tools, null);
        // The picker is started for a result from the plain host activity, so that activity's
        // shadow keeps both the intent and the request code.
        ShadowActivity.IntentForResult open = shadowOf(tools).getNextStartedActivityForResult();
        assertEquals(ObAudioPickerMainActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(111, open.requestCode);
        // Building from that very intent carries whatever extras openAudioPicker put on it into
        // the screen.
        return Robolectric.buildActivity(ObAudioPickerMainActivity.class, open.intent).setup().get();
    }

    /** The device chooser answers with the song (the screen keeps a copy in files/temp_audio). */
    private static void chooseSong(ObAudioPickerMainActivity trim, File song) throws Exception {
        // The duration is registered in milliseconds under the path of the screen's
        // files/temp_audio copy, since that copy is what gets read; a 4 s tone gives 4000.
        AudioTestSupport.registerMetadata(new File(new File(trim.getFilesDir(), "temp_audio"), song.getName()).getPath(),
                Math.round(AudioTestSupport.duration(song) * 1000));
        trim.findViewById(R.id.PickMusicOtherApp).performClick();
        Intent chooser = AudioTestSupport.nextStartedScreenOrChooser(trim);
        shadowOf(trim).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
    }

    /** Drags the range bar's right thumb from the end to the given share of the bar's width. */
    private static void dragRightThumbTo(ObAudioPickerMainActivity trim, float share) {
        int width = trim.rangeBar.getWidth();
        // With a zero width every touch below would land at x 0 and the drag would prove nothing.
        assertTrue("range bar laid out", width > 0);
        long t = SystemClock.uptimeMillis();
        float y = trim.rangeBar.getHeight() / 2f;
        // Pressing at width - 1, the last pixel inside the bar, grabs the right thumb; with share
        // 0.5 on a 1000 px bar the move and up land at 500.
        trim.rangeBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width - 1, y, 0));
        trim.rangeBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, width * share, y, 0));
        trim.rangeBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, width * share, y, 0));
    }

    @Test
    public void theChosenWindowIsTrimmedAndReturned() throws Exception {
        File song = AudioTestSupport.tone(tmp.getRoot(), "song.mp3", 4, 440);
        ObAudioPickerMainActivity trim = openTrimScreen();
        chooseSong(trim, song);
        assertTrue(trim.trimButton.isEnabled());
        assertEquals("song", trim.titleText.getText().toString());

        dragRightThumbTo(trim, 0.5f);
        assertEquals(50d, trim.endPercent, 5d);
        trim.trimButton.performClick();
        // The cut finishes asynchronously, so this waits up to 60000 ms for the screen to finish
        // instead of checking at once.
        assertTrue(idleUntil(trim::isFinishing, 60000));

        assertEquals(44444, shadowOf(trim).getResultCode());
        Intent result = shadowOf(trim).getResultIntent();
        File trimmed = new File(result.getStringExtra("TRIM_FILE_PATH"));
        assertTrue(trimmed + " exists", trimmed.isFile());
        assertEquals("mp3", AudioTestSupport.format(trimmed));
        // Half of the 4 s tone should remain, 2.0 s within 0.3; the duration extra is whole
        // seconds, hence the looser tolerance of 1.
        assertEquals(2.0, AudioTestSupport.duration(trimmed), 0.3);
        assertEquals(2, result.getIntExtra("TRIM_FILE_DURATION", 0), 1);
        assertEquals("trim_song", result.getStringExtra("TRIM_FILE_TITLE"));
    }

    @Test
    public void aWindowUnderOneSecondIsRefused() throws Exception {
        File song = AudioTestSupport.tone(tmp.getRoot(), "short.mp3", 2, 440);
        ObAudioPickerMainActivity trim = openTrimScreen();
        chooseSong(trim, song);

        // On the 2 s tone a 0.2 share leaves about 0.4 s, below the one-second minimum the screen
        // enforces.
        dragRightThumbTo(trim, 0.2f);
        trim.trimButton.performClick();
        settle(3);
        assertFalse(trim.isFinishing());
        assertFalse(trim.isTrimming);
        assertEquals(trim.getString(R.string.less_duration), trim.messageText.getText().toString());
    }
}
