/*
 * Walks the convert path end to end. A 2 s tone made by ffmpeg is picked through the picker's
 * device chooser, and the BaseFragmentActivity intent the picker starts is checked and then
 * launched. WAV is chosen and the output is verified with ffprobe. A second test puts a song in
 * the device's media store and checks that the downloads page lists it, both at first and after an
 * empty filter. mediaPlayerKnowsFiles is called before the picker opens so that playback of the
 * picked file reports its ffprobe length instead of 0.
 */
package unnamed;

import static com.ui.templates.TemplatesTestSupport.settle;
import static org.junit.Assert.assertEquals;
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
 * The Tools tab opens the picker in convert mode (audio_opt 3); a song from the device
 * opens BaseFragmentActivity 12 (AudioConverterFragment) with FILE_URI/FILE_TITLE/FILE_TIME; the
 * chosen format (WAV) is written by ffmpeg and handed to the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertAudioTest {
    /**
     * Holds the generated tones and is emptied after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aDeviceSongIsConvertedToTheChosenFormat() throws Exception {
        File song = AudioTestSupport.tone(tmp.getRoot(), "tone.mp3", 2, 440);
        AudioTestSupport.mediaPlayerKnowsFiles();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioPickerMainActivity.class);
        intent.putExtra("audio_opt", 3);
        intent.putExtra("is_from_reverse", true);
        AudioPickerMainActivity picker = Robolectric.buildActivity(AudioPickerMainActivity.class, intent).setup().get();
        // Grants the audio permissions, moves to page 3, clicks its pick button and answers the
        // chooser with the file's Uri.
        AudioTestSupport.pickFromDevice(picker, song);

        // The chooser intent has no component, so it is skipped and the next real screen is
        // returned.
        Intent open = AudioTestSupport.nextStartedScreen(picker);
        assertEquals(BaseFragmentActivity.class.getName(), open.getComponent().getClassName());
        // 12 selects AudioConverterFragment in the host.
        assertEquals(12, open.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        Bundle args = open.getBundleExtra("bundle");
        assertEquals("tone", args.getString("FILE_TITLE"));
        assertEquals(3, args.getInt("audio_opt"));
        // FILE_URI holds a file-system path, and the file it names must exist.
        assertTrue(new File(args.getString("FILE_URI")).isFile());

        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, open).setup().get();
        // Lets the copy and any dialog changes finish before the check below.
        settle(3);
        // The "please wait" shown while the song is copied goes once the copy is done (it stayed: the converter's own
        // hideDefaultProgressBar override kept BaseFragment.hideProgressBar from dismissing it).
        for (androidx.fragment.app.Fragment page : host.getSupportFragmentManager().getFragments()) {
            if (page instanceof AudioConverterFragment) {
                android.app.ProgressDialog wait = ((AudioConverterFragment) page).progressDialog;
                // A null dialog counts as dismissed, just like one that is no longer showing.
                assertTrue("please-wait dialog still shown", wait == null || !wait.isShowing());
            }
        }
        // The format is chosen before Convert is tapped, so ffmpeg writes WAV.
        host.findViewById(R.id.wav).performClick();
        host.findViewById(R.id.btnConvert).performClick();
        // Waits up to 60 s and skips any other screens started on the way.
        Intent share = AudioTestSupport.waitForScreen(host, ShareImgActivity.class, 60000);
        File converted = new File(share.getStringExtra("img_path"));
        assertTrue(converted + " exists", converted.isFile());
        assertTrue(converted.getName().endsWith(".wav"));
        assertEquals("wav", AudioTestSupport.format(converted));
        // The converted length must be within 0.2 s of the 2 s source.
        assertEquals(2.0, AudioTestSupport.duration(converted), 0.2);
    }

    /** The picker's "My downloads" page (MyMusicFragment) lists the device's songs, also after a search is cleared. */
    @Test
    public void theDownloadsPageListsTheDevicesSongs() throws Exception {
        // Registers the tone with a title, an artist and 2000 ms as its length.
        com.ui.templates.TemplatesTestSupport.DeviceMediaStore.listSong(AudioTestSupport.tone(tmp.getRoot(), "tone.mp3", 2, 440),
                "tone", "artist", 2000L);
        // The permissions are granted before the picker is built, so the page can query the media
        // store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioPickerMainActivity.class);
        intent.putExtra("audio_opt", 3);
        AudioPickerMainActivity picker = Robolectric.buildActivity(AudioPickerMainActivity.class, intent).setup().get();
        picker.viewPager.setCurrentItem(2);
        settle(1);
        MyMusicFragment downloads = AudioTestSupport.find(picker, MyMusicFragment.class);
        assertEquals(1, downloads.adapter.getItemCount());
        // An empty query must bring back the full list: still one item.
        downloads.adapter.filter("");
        assertEquals(1, downloads.adapter.getItemCount());
        // The backing list also holds exactly one song, so filtering added no duplicate.
        assertEquals(1, downloads.musicList.size());
    }
}
