/*
 * Checks that the music library reads its catalogs and tracks from the local stub server. The
 * server starts before the picker is built and is stopped after every test by stopServer. The test
 * waits until the Music page has at least one catalog, checks that only the non-featured one is
 * kept, and taps it through onItemClick. It then builds the catalog screen from the captured
 * intent and waits until that screen's page holds catalog 401 with at least three tracks, which it
 * checks by title and order. tracks() turns the page's responses into titles.
 */
package unnamed;

import static com.ui.templates.TemplatesTestSupport.idleUntil;
import static com.ui.templates.TemplatesTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ui.audiovideoeditor.activity.AudioPickerMainActivity;
import com.ui.audiovideoeditor.activity.BaseAudioActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;


/**
 * The Tools tab opens the music library (AudioPickerMainActivity, audio_opt 3 = convert);
 * its Music page lists the server's music catalogs; a tap opens BaseAudioActivity (1), whose
 * catalog page lists the catalog's tracks from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicLibraryTest {
    /**
     * This runs even when a test fails, so the next test can start its own server.
     */
    @After
    public void stopServer() {
        stubserver.StubServer.stop();
    }

    @Test
    public void musicPageListsServerCatalogsAndACatalogItsTracks() throws Exception {
        // The server must be up before the picker is built, because the Music page asks it for
        // catalogs once created.
        AudioTestSupport.startServer();
        // AudioVideoToolsFragment.launchAudioTool, tool 3 (convert)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioPickerMainActivity.class);
        intent.putExtra("audio_opt", 3);
        intent.putExtra("is_from_reverse", true);
        AudioPickerMainActivity picker = Robolectric.buildActivity(AudioPickerMainActivity.class, intent).setup().get();

        AudioCategoryFragment music = AudioTestSupport.find(picker, AudioCategoryFragment.class);
        assertNotNull("Music page", music);
        // The catalogs arrive asynchronously, so the test polls for up to 20000 ms until at least
        // one id is stored.
        assertTrue(idleUntil(() -> music.catalogIds.size() >= 1, 20000));
        // This gives the grid time to bind the loaded list before its adapter is counted.
        settle(5);
        // The server has music catalogs 401 "Calm" and 402 "Upbeat" (featured): the grid keeps
        // the non-featured ones.
        List<String> names = AudioTestSupport.titles(music.catalogIds, c -> ((MusicCatalog) c).getName());
        assertEquals(Arrays.asList("Calm"), names);
        // The adapter count agrees with the filtered list: 1, because "Upbeat" is left out.
        assertEquals(1, music.categoryList.getAdapter().getItemCount());

        // Tap "Calm": (interstitial: no fill) → the catalog screen, for result 44444
        music.onItemClick(0, 401, "Calm");
        settle(5);
        // The catalog screen is started for a result, so the test reads it from the for-result
        // queue and checks its request code.
        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        assertNotNull("catalog screen started", started);
        assertEquals(BaseAudioActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(44444, started.requestCode);
        // Fragment number 1 of BaseAudioActivity selects the catalog page.
        assertEquals(1, started.intent.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));

        BaseAudioActivity catalogScreen = Robolectric.buildActivity(BaseAudioActivity.class, started.intent).setup().get();
        assertTrue(idleUntil(() -> {
            CategoryMusicFragment2 page = AudioTestSupport.find(catalogScreen, CategoryMusicFragment2.class);
            // Checking categoryId as well as the count means a page loaded for another catalog
            // does not satisfy the wait.
            return page != null && page.categoryId == 401 && tracks(page).size() >= 3;
        }, 20000));
        CategoryMusicFragment2 page = AudioTestSupport.find(catalogScreen, CategoryMusicFragment2.class);
        // The titles must arrive in this exact order: "Morning Calm", "Evening Calm", then "Soft
        // Piano".
        assertEquals(Arrays.asList("Morning Calm", "Evening Calm", "Soft Piano"), tracks(page));
    }

    private static List<String> tracks(CategoryMusicFragment2 page) {
        // Casts each entry to MusicList and keeps its title, in list order.
        return AudioTestSupport.titles(page.responseArrayList, m -> ((MusicList) m).getTitle());
    }
}
