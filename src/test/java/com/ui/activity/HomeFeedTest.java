package com.ui.activity;

import static com.ui.templates.TemplatesTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ui.MarketingVideoMakerApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.Category;
import unnamed.CategoryFragment2;
import unnamed.CategoryManager;
import unnamed.SampleJson;

/**
 * First launch: the home opens (as the splash starts it) before the Application's category
 * sync has answered; when the sync answers, the Templates tab lists the server's categories and
 * the Featured feed shows the server's templates (stand-in server data: sub-category 1).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @After
    public void tearDown() {
        stubserver.StubServer.stop();
    }

    @Test
    public void feedListsTheServerTemplatesOnceTheSyncAnswers() throws Exception {
        startServer();
        // The Application's own sync went out in onCreate, before this server ran; let it end and
        // keep the store of a first launch (no session, no synced categories).
        for (int i = 0; i < 50 && (CategoryManager.syncing || CategoryManager.isRequesting); i++) {
            settle(1);
        }
        // An earlier test's Application may have died with its sync unanswered (this JVM keeps the
        // static flag, a new process would not); then this Application's sync never went out.
        CategoryManager.syncing = false;
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.editor.remove("all_category_sync").remove("category_with_sample_sync").remove("category_last_sync").commit();
        prefs.setSessionToken("");

        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NEWBusinessCardMainActivity.class)).setup().get();
        settle(5);
        CategoryFragment2 feed = (CategoryFragment2) home.pagerAdapter.getItem(0);
        assertTrue(feed.templateList.isEmpty());

        // The Application's category sync (what its onCreate starts), now answered by the server.
        ((MarketingVideoMakerApplication) RuntimeEnvironment.getApplication()).appStarter.dispatchSync(4);
        // Up to 60 s: guest login, the sync, then the feed's first page (network threads on a busy machine).
        for (int i = 0; i < 600 && feed.templateList.size() < 6; i++) {
            settle(1);
        }
        settle(5);

        List<String> categories = new ArrayList<>();
        for (Object category : feed.categoryList) {
            categories.add(((Category) category).getName());
        }
        assertEquals(Arrays.asList("Featured", "For You", "Business", "Food & Drink", "Festivals"), categories);
        List<Integer> templates = new ArrayList<>();
        for (Object template : feed.templateList) {
            templates.add(((SampleJson) template).getJsonId());
        }
        assertEquals(Arrays.asList(2001, 2002, 2003, 2004, 2005, 2006), templates);
        assertEquals(View.GONE, feed.errorView.getVisibility());
        assertEquals(View.VISIBLE, feed.templateRecycler.getVisibility());
    }

    /** The stand-in server on a free port, with the URL holders pointed at it. */
    private static void startServer() throws Exception {
        com.ui.templates.TemplatesTestSupport.startServer();
    }
}
