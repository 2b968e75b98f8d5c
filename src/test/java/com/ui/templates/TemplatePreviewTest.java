/*
 * Starts the test server before each test and stops it after, then opens EditActivity through
 * openPreview with URLs built on TemplatesTestSupport.baseUrl. The order matters: baseUrl reads a
 * field that startServer has just rewritten to the current port. Each test settles the looper so
 * the downloads finish, clicks R.id.btnEdit, and then inspects the next Intent the activity
 * started. The tests differ only in the template number, the is_free flag and the preferences set
 * before opening.
 */
package com.ui.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditActivity;
import com.ui.videoeditor.activity.VideoEditorActivity;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import unnamed.AppPreferences;
import unnamed.BusinessCardDao;
import unnamed.DesignJson;
import unnamed.SlideShowJson;

/**
 * The template preview (EditActivity) as a template list starts it. It downloads the
 * sample video zip and plays "<name>.mp4" from it; Edit downloads the resource zip, reads the
 * project, downloads the fonts the project's texts use, saves the project as a draft and opens
 * the editor the settings choose. A paid template sends a user without Pro to the Pro screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TemplatePreviewTest {
    @Before
    public void setUp() throws Exception {
        // The URL fields are rewritten to this run's port before openPreview reads baseUrl.
        TemplatesTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Stopped after each test so that the next startServer binds a fresh free port.
        stubserver.StubServer.stop();
    }

    /**
     * zip picks the files template_<zip>.png and template_<zip>.zip on the server; isFree is 1 for
     * a free template and 0 for a paid one.
     */
    private static EditActivity openPreview(int jsonId, int zip, int isFree) {
        String base = TemplatesTestSupport.baseUrl();
        // The extras SampleImageListFragment.gotoEditScreen puts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class);
        intent.putExtra("orientation", 1);
        intent.putExtra("is_offline", 0);
        intent.putExtra("json_id", jsonId);
        intent.putExtra("json_obj", "");
        // For example, zip 2 gives base + "resource/template_2.png".
        intent.putExtra("sample_img", base + "resource/template_" + zip + ".png");
        intent.putExtra("sample_width", 540f);
        intent.putExtra("sample_height", 960f);
        // Every test uses the same sample video zip, which is why localVideoPath ends in
        // sample_1.mp4.
        intent.putExtra("sample_video_file", base + "video/sample_1.zip");
        intent.putExtra("sample_zip_file", base + "zip/template_" + zip + ".zip");
        intent.putExtra("is_free", isFree);
        return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    @Test
    public void downloadsTheTemplateAndOpensTheNewEditor() throws Exception {
        EditActivity activity = openPreview(2002, 2, 1);
        // 30 rounds (about 3 s) give the sample video zip time to download and unpack.
        TemplatesTestSupport.settle(30);
        assertTrue(activity.localVideoPath.endsWith("sample_1.mp4"));
        assertTrue(new File(activity.localVideoPath).isFile());
        // A free template keeps the Pro label hidden.
        assertEquals(View.GONE, activity.proLabel.getVisibility());

        activity.findViewById(R.id.btnEdit).performClick();
        // 40 rounds (about 4 s) cover the resource zip, the font download and the draft save
        // before the editor starts.
        TemplatesTestSupport.settle(40);

        Intent editor = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(editor);
        assertEquals(VideoEditorNewTransitionActivity.class.getName(), editor.getComponent().getClassName());
        SlideShowJson project = (SlideShowJson) editor.getSerializableExtra("video_json");
        // The project in template_2.zip has two slides.
        assertEquals(2, project.getImageSequence().size());
        DesignJson slide = project.getImageSequence().get(0);
        // The slide's sample image path is normalised before the file check, because the stored
        // path is not necessarily a plain file path.
        assertTrue(new File(unnamed.FileUtils2.normalizePath(slide.getSampleImg())).isFile());
        // The text's font was downloaded from the server and the text now names the local file.
        String font = slide.getTextJson().get(0).getFontName();
        // The font name is passed as the failure message, so a wrong path shows up in the report.
        assertTrue(font, font.endsWith("dejavu_sans_bold.ttf") && new File(font).isFile());
        // The project is saved as a draft; the editor gets its row id.
        int draftId = editor.getIntExtra("re_edit_id", -1);
        assertTrue(draftId > 0);
        // Reading the draft back by its id shows that the saved project holds the same two slides.
        assertEquals(2, new BusinessCardDao(activity).getById(draftId).getImageSequence().size());
    }

    @Test
    public void theClassicEditorOpensWhenTheSettingSaysSo() throws Exception {
        // commit writes the setting synchronously, so it is already in place when the preview
        // reads it.
        AppPreferences.getInstance().editor.putBoolean("is_new_editor", false).commit();
        EditActivity activity = openPreview(2001, 1, 1);
        TemplatesTestSupport.settle(20);
        activity.findViewById(R.id.btnEdit).performClick();
        TemplatesTestSupport.settle(40);
        Intent editor = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(editor);
        assertEquals(VideoEditorActivity.class.getName(), editor.getComponent().getClassName());
    }

    @Test
    public void aPaidTemplateSendsAnUnpaidUserToPro() throws Exception {
        EditActivity activity = openPreview(2004, 2, 0);
        TemplatesTestSupport.settle(20);
        // is_free 0 with no purchase shows the Pro label.
        assertEquals(View.VISIBLE, activity.proLabel.getVisibility());
        activity.findViewById(R.id.btnEdit).performClick();
        TemplatesTestSupport.settle(5);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BaseFragmentActivity.class.getName(), next.getComponent().getClassName());
        // 4 is the fragment code BaseFragmentActivity receives, and "pro_card" tells it where the
        // user came from.
        assertEquals(4, next.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        assertEquals("pro_card", next.getBundleExtra("bundle").getString("come_from"));
    }

    @Test
    public void aPaidTemplateIsEditableOnceThePurchaseIsMade() throws Exception {
        // setAdFree(true) counts as the purchase: the same paid template 2004 then behaves like a
        // free one.
        AppPreferences.getInstance().setAdFree(true);
        EditActivity activity = openPreview(2004, 2, 0);
        TemplatesTestSupport.settle(20);
        assertEquals(View.GONE, activity.proLabel.getVisibility());
        activity.findViewById(R.id.btnEdit).performClick();
        TemplatesTestSupport.settle(40);
        Intent editor = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(editor);
        assertEquals(VideoEditorNewTransitionActivity.class.getName(), editor.getComponent().getClassName());
    }
}
