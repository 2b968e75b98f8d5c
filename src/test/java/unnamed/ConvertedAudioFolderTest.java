/*
 * Stores saved-audio rows through saved(), then opens the audio folder screen and checks its pages
 * by reading each page fragment's fields. Three rows are stored: two of type 2 and one of type 6.
 * One type-2 file is deleted before the screen opens, so the merge page must leave its row out.
 * The test then moves the pager to the merge page, lays out and taps its one row, and builds the
 * player from the intent that tap started. Last, it moves to the convert page and expects it to be
 * empty. page() maps a pager position to its fragment by pageType, and it counts only resumed
 * fragments.
 */
package unnamed;

import static com.ui.templates.TemplatesTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ui.audiovideoeditor.activity.ConvertedAudioActivity;
import com.ui.audiovideoeditor.activity.FullScreenMusicActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The Tools tab's audio-folder button opens ConvertedAudioActivity (catalog_id "-1",
 * is_from_output_folder 2): six tabs (mix, merge, convert, split, trim, record), each listing the
 * saved audio of its type whose file and public copy still exist; a tap plays the file in
 * FullScreenMusicActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertedAudioFolderTest {
    /**
     * Each test gets a fresh directory, which JUnit deletes afterwards, and every tone file is
     * written there.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** What the result screen stores for a tool's output: the public copy and a row of the type. */
    private static File saved(File dir, String name, int type) throws Exception {
        // The same absolute path goes to resolveOutputPath and into the row, so the later
        // getAudioPath equality check can compare against the returned file.
        File file = AudioTestSupport.tone(dir, name, 1, 500);
        // The return value is discarded: the call is made only for its effect, which is the public
        // copy the folder needs besides the file itself.
        FileUtils2.resolveOutputPath(RuntimeEnvironment.getApplication(), file.getAbsolutePath(), "test");
        new AudioDao(RuntimeEnvironment.getApplication()).insertAudio(new ConvertedAudio().setAudioPath(file.getAbsolutePath())
                .setAudioType(type).setAudioTitle(name).setAudioDuration("00:01"));
        return file;
    }

    @Test
    public void eachTabListsItsSavedAudioAndATapPlaysIt() throws Exception {
        // The test keeps this file so it can match the one row the merge page should list.
        File merged = saved(tmp.getRoot(), "merge_audio_1.mp3", 2);
        saved(tmp.getRoot(), "record_audio_1.mp3", 6);
        File gone = saved(tmp.getRoot(), "merge_audio_2.mp3", 2);
        // The row of this file stays stored, but the file is removed. The assertion guards that
        // the delete really happened, since otherwise the count of 1 below would prove nothing.
        assertTrue(gone.delete());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConvertedAudioActivity.class);
        intent.putExtra("catalog_id", "-1");
        intent.putExtra("is_from_output_folder", 2);
        ConvertedAudioActivity folder = Robolectric.buildActivity(ConvertedAudioActivity.class, intent).setup().get();
        // The adapter count fixes the number of pages at six, one per saved-audio kind.
        assertEquals(6, folder.viewPager.getAdapter().getCount());

        // Pager positions start at 0, while the pageType looked up is one higher: position 1 is
        // pageType 2 here, and position 2 is pageType 3 below.
        folder.viewPager.setCurrentItem(1);
        // Idling lets the pager create and resume the page; page() ignores fragments that are not
        // resumed.
        settle(2);
        ConvertedAudioFragment mergeTab = page(folder, 2);
        assertNotNull("merge tab", mergeTab);
        // the row whose file is gone is not listed
        assertEquals(1, mergeTab.items.size());
        // The items list is untyped, so the entry is cast before its path is compared with the
        // surviving file.
        assertEquals(merged.getAbsolutePath(), ((ConvertedAudio) mergeTab.items.get(0)).getAudioPath());
        assertEquals(View.VISIBLE, mergeTab.recyclerView.getVisibility());

        // A RecyclerView creates row views only during measure and layout. A fixed 480x800 pass
        // gives position 0 a child view to click.
        mergeTab.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        mergeTab.recyclerView.layout(0, 0, 480, 800);
        mergeTab.recyclerView.getChildAt(0).performClick();
        settle(1);
        // This takes the intent the folder launched after the tap, and the next lines check its
        // class and its "img_path" extra.
        Intent play = AudioTestSupport.nextStartedScreen(folder);
        assertEquals(FullScreenMusicActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(merged.getAbsolutePath(), play.getStringExtra("img_path"));
        // Building the player from that very intent checks that the extras it carries are enough
        // to load exactly one media item.
        FullScreenMusicActivity player = Robolectric.buildActivity(FullScreenMusicActivity.class, play).setup().get();
        assertNotNull(player.player);
        assertEquals(1, player.player.getMediaItemCount());

        folder.viewPager.setCurrentItem(2);
        settle(2);
        ConvertedAudioFragment convertTab = page(folder, 3);
        assertEquals(0, convertTab.items.size());
        // With no rows of type 3, the convert page shows its empty view instead of the list.
        assertEquals(View.VISIBLE, convertTab.emptyView.getVisibility());
    }

    /**
     * Scans every fragment the activity's manager holds and returns the first resumed
     * ConvertedAudioFragment with the given pageType, or null when none matches.
     */
    private static ConvertedAudioFragment page(ConvertedAudioActivity folder, int pageType) {
        for (androidx.fragment.app.Fragment f : folder.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConvertedAudioFragment && ((ConvertedAudioFragment) f).pageType == pageType && f.isResumed()) {
                return (ConvertedAudioFragment) f;
            }
        }
        return null;
    }
}
