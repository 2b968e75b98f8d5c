/*
 * Drives the audio picker and the merge host through Robolectric to check three rules. An expired
 * session token is replaced by the one the local server sends back, and the catalog then loads.
 * Mixing and merging each refuse to go on with a single song: they show an alert and start neither
 * a screen nor an ffmpeg session. The static dialog slot is reset before each test and the server
 * is stopped after each, so no test leaks state into the next.
 */
package unnamed;

import static com.ui.templates.TemplatesTestSupport.idleUntil;
import static com.ui.templates.TemplatesTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.audiovideoeditor.activity.AudioPickerMainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Rules the audio jobs rest on: session renewal, and the two-song minimum of mix and merge. */
@RunWith(RobolectricTestRunner.class)
public class AudioToolRulesTest {
    /**
     * Gives each test its own empty directory for the generated tones, which is removed when the
     * test ends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs before every test, so the alerts the two-song tests expect are free to be shown.
     */
    @org.junit.Before
    public void noAlertOpen() {
        // ActivityUtils shows one message at a time (a static field, kept from an earlier test)
        ActivityUtils.currentDialog = null;
    }

    /**
     * Runs after every test, including the two that never start the server, so the session test's
     * server does not outlive it.
     */
    @After
    public void stopServer() {
        stubserver.StubServer.stop();
    }

    /**
     * The option goes in the audio_opt extra. setup() takes the activity through create, start and
     * resume, so its fragments exist once it returns.
     */
    private static AudioPickerMainActivity picker(int option) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioPickerMainActivity.class);
        intent.putExtra("audio_opt", option);
        intent.putExtra("is_from_reverse", true);
        return Robolectric.buildActivity(AudioPickerMainActivity.class, intent).setup().get();
    }

    @Test
    public void anExpiredSessionIsRenewedFromTheServersAnswerAndTheListLoads() throws Exception {
        // The returned port is not needed here, because the support call already points the URL
        // holders at it.
        AudioTestSupport.startServer();
        AudioPickerMainActivity picker = picker(3);
        AudioCategoryFragment music = AudioTestSupport.find(picker, AudioCategoryFragment.class);
        // Waits up to 20 s for the first catalog load, so that the reload below tests renewal
        // rather than the initial fetch.
        assertTrue(idleUntil(() -> music.catalogIds.size() >= 1, 20000));

        AppPreferences.getInstance().setSessionToken("expired-token");
        // Emptying the list means the next wait can only pass on a fresh load.
        music.catalogIds.clear();
        // the answer is not taken from Volley's cache
        CacheManager.getCache(picker).clear();
        // the page's retry (its error view's click)
        music.loadCategories();
        // the server answers 401 with a fresh token as the cause: kept, and the list asked again
        assertTrue(idleUntil(() -> music.catalogIds.size() >= 1, 20000));
        // The stored token must differ from the expired one, so the server's token was kept.
        assertNotEquals("expired-token", AppPreferences.getInstance().getToken());
        // "Calm" is the first category the stub server serves.
        assertEquals("Calm", music.catalogIds.get(0).getName());
    }

    @Test
    public void mixingNeedsTwoSongs() throws Exception {
        File only = AudioTestSupport.tone(tmp.getRoot(), "only.mp3", 1, 440);
        AudioPickerMainActivity picker = picker(1);
        // A single pick fills only the first slot, as the empty second name confirms.
        picker.onSongPicked(only.getAbsolutePath(), "only", "00:01");
        assertEquals("", ((TextView) picker.findViewById(R.id.second_song_name)).getText().toString());

        picker.findViewById(R.id.start_mixing).performClick();
        // nextStartedScreen skips intents without a component, so null means no real screen was
        // opened.
        assertNull("nothing opened", AudioTestSupport.nextStartedScreen(picker));
        assertNotNull("alert shown", ShadowDialog.getLatestDialog());
    }

    @Test
    public void mergingNeedsTwoSongs() throws Exception {
        File only = AudioTestSupport.tone(tmp.getRoot(), "only.mp3", 1, 440);
        Intent tool = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class);
        tool.putExtra("audio_opt", 2);
        tool.putExtra("EXTRA_FRAGMENT_SIGNUP", 7);
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, tool).setup().get();
        // The cast relies on the host showing MergeAudioFragment for fragment 7 with audio_opt 2.
        MergeAudioFragment merge = (MergeAudioFragment) host.currentFragment;
        merge.setResultMerge("only", "00:01", only.getAbsolutePath());

        host.findViewById(R.id.btnMerge).performClick();
        // Lets any posted work run before checking that no ffmpeg session was created.
        settle(2);
        assertNull("no merge started", merge.fFmpegSession);
        assertNull("nothing opened", AudioTestSupport.nextStartedScreen(host));
        assertNotNull("alert shown", ShadowDialog.getLatestDialog());
    }
}
