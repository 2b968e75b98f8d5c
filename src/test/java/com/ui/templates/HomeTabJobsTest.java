package com.ui.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.core.database.providers.BusinessCardContentProvider;
import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.BusinessCardMainActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.obgallarylib.activity.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.BusinessCardDao;
import unnamed.Category;
import unnamed.CategoryFragment2;
import unnamed.DesignJson;
import unnamed.HomeCategoryFragment;
import unnamed.MyDraftFragment;
import unnamed.PremiumPurchaseFragment;
import unnamed.SampleJson;
import unnamed.SlideShowJson;

/**
 * The home tabs, in the home screen as the splash starts it, against the stand-in
 * server: the template feed by industry, the Category tab, My Videos and
 * create-your-own, and the search screen. No interstitial fills, so taps go straight on.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTabJobsTest {
    private NEWBusinessCardMainActivity home;

    @Before
    public void setUp() throws Exception {
        TemplatesTestSupport.startServer();
    }

    @After
    public void tearDown() {
        stubserver.StubServer.stop();
    }

    private ActivityController<NEWBusinessCardMainActivity> openHome() throws Exception {
        ActivityController<NEWBusinessCardMainActivity> controller = Robolectric.buildActivity(NEWBusinessCardMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NEWBusinessCardMainActivity.class)).setup();
        home = controller.get();
        TemplatesTestSupport.settle(10);
        shadowOf(home).getNextStartedActivity(); // the notification-permission request of the first launch
        return controller;
    }

    /**
     * The draft store, emptied as on a fresh install: the database helper is one per JVM, so drafts
     * saved by earlier tests (editors, templates) are still there.
     */
    private static BusinessCardDao emptyDrafts() {
        Robolectric.setupContentProvider(BusinessCardContentProvider.class, BusinessCardContentProvider.AUTHORITY);
        BusinessCardDao drafts = new BusinessCardDao(RuntimeEnvironment.getApplication());
        for (ArrayList<SlideShowJson> page = drafts.getPage(0); !page.isEmpty(); page = drafts.getPage(0)) {
            for (SlideShowJson old : page) {
                assertEquals(1, drafts.delete(old.getReEdit_Id()));
            }
        }
        return drafts;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** With no industry chosen the feed asks for one; the chosen industry's templates load and one opens. */
    @Test
    public void templateFeedFollowsTheChosenIndustry() throws Exception {
        openHome();
        CategoryFragment2 feed = (CategoryFragment2) home.pagerAdapter.getItem(0);
        assertTrue(feed.templateList.isEmpty());
        // First launch, no industry chosen: the feed asks for one.
        AlertDialog prompt = feed.industryPromptHelper.dialog;
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        ListView industries = prompt.getListView();
        int business = -1;
        for (int i = 0; i < industries.getAdapter().getCount(); i++) {
            if ("Business & Finance".equals(String.valueOf(industries.getAdapter().getItem(i)))) {
                business = i;
            }
        }
        assertTrue(business >= 0);
        industries.performItemClick(industries.getChildAt(business), business, business);
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TemplatesTestSupport.settle(30);

        assertEquals(View.GONE, feed.emptyIndustryView.getVisibility());
        assertEquals(1, feed.templateList.size());
        assertEquals(Integer.valueOf(2001), ((SampleJson) feed.templateList.get(0)).getJsonId());

        View first = row(feed.templateRecycler, 0);
        assertNotNull(first);
        first.performClick();
        TemplatesTestSupport.settle(5);
        Intent preview = shadowOf(home).getNextStartedActivity();
        assertNotNull(preview);
        assertEquals(EditActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2001, preview.getIntExtra("json_id", 0));
    }

    /** A For You request sent with an expired session takes the fresh token of the 401 answer and is repeated. */
    @Test
    public void forYouFeedRenewsAnExpiredSession() throws Exception {
        openHome();
        CategoryFragment2 feed = (CategoryFragment2) home.pagerAdapter.getItem(0);
        AlertDialog prompt = feed.industryPromptHelper.dialog;
        ListView industries = prompt.getListView();
        for (int i = 0; i < industries.getAdapter().getCount(); i++) {
            if ("Business & Finance".equals(String.valueOf(industries.getAdapter().getItem(i)))) {
                industries.performItemClick(industries.getChildAt(i), i, i);
            }
        }
        unnamed.AppPreferences.getInstance().setSessionToken("expired-session");
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TemplatesTestSupport.settle(30);
        assertEquals(1, feed.templateList.size());
        assertEquals(Integer.valueOf(2001), ((SampleJson) feed.templateList.get(0)).getJsonId());
    }

    /** The Category tab lists the server's categories and opens the tapped one's catalogs. */
    @Test
    public void categoryTabOpensTheTappedCategory() throws Exception {
        openHome();
        home.bottomNavigation.setSelectedItemId(R.id.navigation_category);
        TemplatesTestSupport.settle(3);
        HomeCategoryFragment tab = (HomeCategoryFragment) home.pagerAdapter.getItem(2);
        if (tab.categories.isEmpty()) {
            // Nothing synced at start (the start-up sync had no server): the retry view loads them.
            assertEquals(View.VISIBLE, tab.errorView.getVisibility());
            tab.errorView.performClick();
            TemplatesTestSupport.settle(30);
        }
        assertTrue(tab.categories.size() >= 3);
        Category second = (Category) tab.categories.get(1);

        View secondRow = row(tab.recyclerView, 1);
        assertNotNull(secondRow);
        secondRow.performClick();
        TemplatesTestSupport.settle(3);
        Intent catalogs = shadowOf(home).getNextStartedActivity();
        assertNotNull(catalogs);
        assertEquals(BusinessCardMainActivity.class.getName(), catalogs.getComponent().getClassName());
        assertEquals((int) second.getCatalogId(), catalogs.getIntExtra("catalog_id", 0));
    }

    /** The home's search screen (BaseFragmentActivity 19) finds templates by keyword and opens one. */
    @Test
    public void searchFindsTemplatesByKeywordAndOpensOne() throws Exception {
        com.ui.activity.BaseFragmentActivity host = openSearch();
        search(host, "Coffee");

        RecyclerView results = host.findViewById(R.id.listAllImgByCat);
        assertEquals(1, results.getAdapter().getItemCount());
        // The banner's no-fill hid its slot; the search screen's layout listener must not show it again.
        assertEquals(View.GONE, host.findViewById(R.id.bannerAdView).getVisibility());
        View card = row(results, 0);
        assertNotNull(card);
        clickFirstClickable(card);
        TemplatesTestSupport.settle(5);
        Intent preview = shadowOf(host).getNextStartedActivity();
        assertNotNull(preview);
        assertEquals(EditActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2003, preview.getIntExtra("json_id", 0));
    }

    /** A word with no match answers 427: the message row and the related templates are all notified as inserted. */
    @Test
    public void searchWithoutMatchNotifiesTheMessageRowToo() throws Exception {
        com.ui.activity.BaseFragmentActivity host = openSearch();
        RecyclerView results = host.findViewById(R.id.listAllImgByCat);
        int[] notified = {0};
        results.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { notified[0] = results.getAdapter().getItemCount(); }
            @Override public void onItemRangeInserted(int start, int count) { notified[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { notified[0] -= count; }
        });
        search(host, "Zzzz");
        assertEquals(4, results.getAdapter().getItemViewType(0));
        assertEquals(results.getAdapter().getItemCount(), notified[0]);
    }

    /** The home's search screen (BaseFragmentActivity 19), settled. */
    private static com.ui.activity.BaseFragmentActivity openSearch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.ui.activity.BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 19);
        com.ui.activity.BaseFragmentActivity host = Robolectric.buildActivity(com.ui.activity.BaseFragmentActivity.class, intent).setup().get();
        TemplatesTestSupport.settle(10);
        return host;
    }

    /** Types the word into the search field and sends it from the keyboard. */
    private static void search(com.ui.activity.BaseFragmentActivity host, String word) throws Exception {
        android.widget.TextView query = host.findViewById(R.id.searchedTag);
        query.setText(word);
        query.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TemplatesTestSupport.settle(30);
    }

    private static boolean clickFirstClickable(View view) {
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickFirstClickable(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** My Videos lists the saved drafts and reopens a tapped one in the template preview. */
    @Test
    public void myVideosListsDraftsAndReopensOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getFilesDir(), "draft_slide.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<DesignJson> slides = new ArrayList<>();
        slides.add(DesignJson.createJsonFromBgImage(photo.getAbsolutePath(), 16f, 9f));
        SlideShowJson draft = SlideShowJson.createVideoJsonFromImages(slides);
        BusinessCardDao drafts = emptyDrafts(); // so My Videos holds only this draft
        int draftId = Integer.parseInt(drafts.insert(new com.google.gson.GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create()
                .toJson(draft, SlideShowJson.class)));

        openHome();
        home.bottomNavigation.setSelectedItemId(R.id.navigation_my_design);
        TemplatesTestSupport.settle(20);
        MyDraftFragment tab = (MyDraftFragment) home.pagerAdapter.getItem(4);
        assertEquals(1, tab.adapter.getItemCount());

        View card = row(tab.recyclerView, 0);
        assertNotNull(card);
        ((unnamed.DraftViewHolder) tab.recyclerView.getChildViewHolder(card)).draftCard.performClick();
        TemplatesTestSupport.settle(5);
        Intent reopen = shadowOf(home).getNextStartedActivity();
        assertNotNull(reopen);
        assertEquals(EditActivity.class.getName(), reopen.getComponent().getClassName());
        assertTrue(reopen.getBooleanExtra("is_come_from_my_design", false));
        assertEquals(draftId, reopen.getIntExtra("re_edit_id", -1));
        assertTrue(reopen.getStringExtra("sample_img").endsWith(photo.getAbsolutePath()));
    }

    /** My Videos' compact draft row (view type 1) has no share button; the full card (type 2) keeps it. */
    @Test
    public void myVideosCompactDraftRowHidesShare() throws Exception {
        emptyDrafts();
        openHome();
        home.bottomNavigation.setSelectedItemId(R.id.navigation_my_design);
        TemplatesTestSupport.settle(20);
        MyDraftFragment tab = (MyDraftFragment) home.pagerAdapter.getItem(4);
        unnamed.DraftViewHolder compact = (unnamed.DraftViewHolder) tab.adapter.createViewHolder(tab.recyclerView, 1);
        unnamed.DraftViewHolder card = (unnamed.DraftViewHolder) tab.adapter.createViewHolder(tab.recyclerView, 2);
        assertEquals(View.GONE, compact.shareButton.getVisibility());
        assertEquals(View.VISIBLE, card.shareButton.getVisibility());
    }

    /**
     * A draft saved while Home is in the background (the picker and the editors save the project as they open) is
     * listed when Home comes back; the draft store marks the drafts changed, My Videos reloads on resume.
     */
    @Test
    public void myVideosListsADraftSavedMeanwhile() throws Exception {
        BusinessCardDao drafts = emptyDrafts();
        ActivityController<NEWBusinessCardMainActivity> controller = openHome();
        home.bottomNavigation.setSelectedItemId(R.id.navigation_my_design);
        TemplatesTestSupport.settle(10);
        MyDraftFragment tab = (MyDraftFragment) home.pagerAdapter.getItem(4);
        assertEquals(0, tab.adapter.getItemCount());

        controller.pause().stop();
        drafts.insert(new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .toJson(SlideShowJson.createVideoJsonFromImages(9f, 16f), SlideShowJson.class));
        controller.restart().resume();
        TemplatesTestSupport.settle(10);
        assertEquals(1, tab.adapter.getItemCount());
    }

    /** A preset ratio opens the gallery picker on that ratio; the custom ratio is Pro. */
    @Test
    public void createTabRatioOpensThePickerAndCustomIsPro() throws Exception {
        openHome();
        home.bottomNavigation.setSelectedItemId(R.id.navigation_create);
        TemplatesTestSupport.settle(3);
        View create = home.pagerAdapter.getItem(1).requireView();

        create.findViewById(R.id.btn_gen_portrait_9_16).performClick();
        TemplatesTestSupport.settle(3);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull(request);
        Intent picker = request.intent;
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(9f, picker.getFloatExtra("image_ratio_width", 0f), 0f);
        assertEquals(16f, picker.getFloatExtra("image_ratio_height", 0f), 0f);
        assertTrue(picker.getBooleanExtra("is_come_from_cyo", false));
        SlideShowJson project = (SlideShowJson) picker.getSerializableExtra("video_json");
        assertEquals(9f, project.getVideoAspectX(), 0f);
        assertEquals(16f, project.getVideoAspectY(), 0f);
        assertTrue(picker.getIntExtra("PARAM_MIN_COUNT", 0) >= 2);

        create.findViewById(R.id.btn_gen_custom).performClick();
        TemplatesTestSupport.settle(3);
        // An unpaid user gets the premium sheet instead of the picker.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        androidx.fragment.app.Fragment sheet = home.getSupportFragmentManager().findFragmentByTag(PremiumPurchaseFragment.class.getName());
        assertNotNull(sheet);
        assertTrue(sheet.isAdded());
        assertFalse(unnamed.AppPreferences.getInstance().isProUser());
    }
}
