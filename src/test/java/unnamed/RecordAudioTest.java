package unnamed;

import static com.ui.templates.TemplatesTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Looper;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.audiovideoeditor.activity.ConvertedAudioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The Tools tab's record button opens BaseFragmentActivity 8 (AudioRecorderFragment). The
 * record button (permissions granted) starts the microphone recorder into an .amr file in the app's
 * output folder; the second tap stops it and asks for the name; Create publishes the recording,
 * stores it as a saved audio of type 6 and opens the audio folder. The microphone is a device: the
 * recorder here is Robolectric's, so the test writes the bytes a device would have recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordAudioTest {
    @Test
    public void aRecordingIsStartedStoppedAndSavedToTheAudioFolder() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        com.ui.templates.TemplatesTestSupport.forgetOpenPermissionRequests();
        Intent tool = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class);
        tool.putExtra("EXTRA_FRAGMENT_SIGNUP", 8);
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, tool).setup().get();
        AudioRecorderFragment recorder = (AudioRecorderFragment) host.currentFragment;

        host.findViewById(R.id.btnPlayPause).performClick();
        settle(3);
        assertTrue("recording", recorder.isRecordStart);
        MediaRecorder mic = mediaRecorder(recorder);
        assertNotNull(mic);
        ShadowMediaRecorder shadowMic = shadowOf(mic);
        assertEquals(MediaRecorder.AudioSource.MIC, shadowMic.getAudioSource());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowMic.getState());
        assertTrue(recorder.outFilePath.endsWith(".amr"));
        // what the device's recorder would have written
        AudioTestSupport.run("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "lavfi",
                "-i", "sine=frequency=300:duration=1", "-f", "mp3", recorder.outFilePath);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        host.findViewById(R.id.btnPlayPause).performClick();
        settle(3);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowMic.getState());
        AudioTestSupport.clickLatestDialogButton(DialogInterface.BUTTON_POSITIVE);

        Intent folder = AudioTestSupport.nextStartedScreen(host);
        assertEquals(ConvertedAudioActivity.class.getName(), folder.getComponent().getClassName());
        assertTrue(folder.getBooleanExtra("selected_from_recording_screen", false));
        ArrayList saved = new AudioDao(host).queryAudioByType(6);
        assertEquals(1, saved.size());
        ConvertedAudio row = (ConvertedAudio) saved.get(0);
        assertEquals(recorder.outFilePath, row.getAudioPath());
        assertTrue(new File(row.getAudioPath()).isFile());
    }

    private static MediaRecorder mediaRecorder(AudioRecorderFragment fragment) throws Exception {
        Field field = AudioRecorderFragment.class.getDeclaredField("mRecorder");
        field.setAccessible(true);
        return (MediaRecorder) field.get(fragment);
    }
}
