/*
 * Runs BusinessCardMainActivity under Robolectric with a paused main looper. Before each test a
 * local server is started and three catalogs are stored under "all_category_sync". One test opens
 * the screen on catalog 102 and follows its first template into the preview. The other clears the
 * stored catalogs and expects no pages. TemplatesTestSupport.settle is called after each step
 * whose results are asserted, because work queued on the paused looper does not run until the
 * looper is advanced.
 */
package com.ui.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ui.activity.BusinessCardMainActivity;
import com.ui.activity.EditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import unnamed.AppPreferences;
import unnamed.SampleImageListFragment;
import unnamed.SampleJson;

/**
 * A category's catalogs. The Category tab stores the synced catalogs and opens
 * BusinessCardMainActivity with the "catalog_id" of the tapped one; the screen has one page per
 * catalog, starts on that catalog, lists its templates from the server, and a tap on a template
 * (no ad to show) opens the template preview with the template's data.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CatalogBrowseTest {
    @Before
    public void setUp() throws Exception {
        TemplatesTestSupport.startServer();
        // The stored order 101, 102, 103 fixes the page indexes 0, 1 and 2, so catalog 102 is
        // expected on page 1.
        AppPreferences.getInstance().editor.putString("all_category_sync",
                "[{\"catalog_id\":101,\"name\":\"Business\",\"is_offline\":0},"
                        + "{\"catalog_id\":102,\"name\":\"Food & Drink\",\"is_offline\":0},"
                        + "{\"catalog_id\":103,\"name\":\"Festivals\",\"is_offline\":0}]").commit();
    }

    @After
    public void tearDown() {
        // Stopping the server here lets the next test's setUp start it again.
        stubserver.StubServer.stop();
    }

    @Test
    public void opensOnTheTappedCatalogAndGoesToThePreview() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessCardMainActivity.class);
        // 102 is the second stored catalog, so the pager is expected to start at index 1 rather
        // than 0.
        intent.putExtra("catalog_id", 102);
        BusinessCardMainActivity activity = Robolectric.buildActivity(BusinessCardMainActivity.class, intent).setup().get();
        TemplatesTestSupport.settle(40);

        // One page is expected for each of the three stored catalogs.
        assertEquals(3, activity.adapter.getCount());
        assertEquals("Food & Drink", activity.adapter.getPageTitle(1));
        assertEquals(1, activity.viewPager.getCurrentItem());
        SampleImageListFragment page = (SampleImageListFragment) activity.adapter.currentFragment;
        assertEquals(102, page.categoryId);
        // The server has templates 2002 and 2003 in catalog 102.
        assertEquals(2, page.items.size());
        assertEquals(Integer.valueOf(2002), ((SampleJson) page.items.get(0)).getJsonId());

        // findViewByPosition returns null for a row that is not laid out, so the null check fails
        // the test before the click is attempted.
        View firstRow = page.recyclerView.getLayoutManager().findViewByPosition(0);
        assertNotNull(firstRow);
        firstRow.performClick();
        TemplatesTestSupport.settle(10);

        // getNextStartedActivity removes the intent it returns, or returns null if no activity was
        // started.
        Intent preview = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(preview);
        assertEquals(EditActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2002, preview.getIntExtra("json_id", 0));
        assertEquals(1, preview.getIntExtra("is_free", -1));
        assertEquals(540f, preview.getFloatExtra("sample_width", 0f), 0f);
        assertTrue(preview.getStringExtra("sample_zip_file").endsWith("/zip/template_2.zip"));
        assertTrue(preview.getStringExtra("sample_video_file").endsWith("/video/sample_1.zip"));
    }

    @Test
    public void withoutStoredCatalogsThereAreNoPages() throws Exception {
        // This overwrites the catalogs stored in setUp before the activity is built, so the screen
        // is set up without them.
        AppPreferences.getInstance().editor.putString("all_category_sync", "").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessCardMainActivity.class);
        intent.putExtra("catalog_id", 102);
        BusinessCardMainActivity activity = Robolectric.buildActivity(BusinessCardMainActivity.class, intent).setup().get();
        TemplatesTestSupport.settle(5);
        // No pages are expected even though a catalog_id is still passed.
        assertEquals(0, activity.adapter.getCount());
    }
}
