/*
 * Builds a three-slide project from small JPEG files, starts BaseFragmentActivity with it as the
 * classic editor's tab would, and drives the slide list (R.id.listAllImage) through its row
 * buttons and the host's static nextButton and addImageButton. Each test gets a fresh host from
 * setUp. Because the main looper is paused, every click must be followed by
 * TemplatesTestSupport.settle, or the posted work (list updates, dialogs, the result Intent) would
 * not have run when the assertions read the adapter count or the host's result.
 */
package com.ui.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.obgallarylib.activity.PhotoPickerActivity;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.DesignJson;
import unnamed.EditImageFragment;
import unnamed.SlideShowJson;

/**
 * Managing a project's slides in EditImageFragment, hosted by BaseFragmentActivity (13)
 * as the classic editor's "edit images" tab opens it: the slides are listed, a slide can be
 * copied and deleted, photos picked in the gallery are imported as new slides, and Next hands the
 * changed project back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SlideManagementTest {
    /**
     * Set anew by setUp before each test, so no test sees another's host or list.
     */
    private Application app;
    private BaseFragmentActivity host;
    private EditImageFragment fragment;
    private RecyclerView grid;

    /**
     * Writes a 64x36 JPEG of one flat colour under the app's external files folder and returns it;
     * the same name is overwritten, not duplicated.
     */
    private File photo(String name) throws Exception {
        File folder = new File(app.getExternalFilesDir(null), "DCIM");
        folder.mkdirs();
        File file = new File(folder, name);
        // 64x36 is 16:9, the same ratio setUp passes to createJsonFromBgImage.
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ArrayList<DesignJson> slides = new ArrayList<>();
        // Three slides, so every test starts from an adapter count of 3.
        for (int i = 0; i < 3; i++) {
            slides.add(DesignJson.createJsonFromBgImage(photo("slide" + i + ".jpg").getAbsolutePath(), 16f, 9f));
        }
        // As VideoEditorActivity's tab 7 starts it.
        Bundle bundle = new Bundle();
        bundle.putSerializable("video_json", SlideShowJson.createVideoJsonFromImages(slides));
        bundle.putBoolean("is_edit", true);
        Intent intent = new Intent(app, BaseFragmentActivity.class);
        intent.putExtra("bundle", bundle);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 13);
        host = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        // settle(10) idles the paused main looper for about 10 rounds of 100 ms, letting the
        // fragment attach and the list bind.
        TemplatesTestSupport.settle(10);
        // The fragment is looked up by its class-name tag; a null here means it was never added,
        // which the first test asserts against.
        fragment = (EditImageFragment) host.getSupportFragmentManager().findFragmentByTag(EditImageFragment.class.getName());
        grid = host.findViewById(R.id.listAllImage);
    }

    /**
     * findViewByPosition gives null for a position that is not laid out; positions 0 and 1 are on
     * screen once the list has settled.
     */
    private View row(int position) {
        return grid.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void slidesAreListedCopiedDeletedAndHandedBack() throws Exception {
        assertNotNull(fragment);
        assertEquals(3, grid.getAdapter().getItemCount());
        // nextButton is a static field of BaseFragmentActivity, so it refers to the host built
        // last, the one from setUp.
        assertEquals(View.VISIBLE, BaseFragmentActivity.nextButton.getVisibility());

        // Copying row 0 adds one slide: 3 becomes 4.
        row(0).findViewById(R.id.btnCopy).performClick();
        TemplatesTestSupport.settle(5);
        assertEquals(4, grid.getAdapter().getItemCount());

        // Delete asks first: the confirmation is the most recent dialog, and only its positive
        // button removes the slide, 4 back to 3.
        row(1).findViewById(R.id.btnDelete).performClick();
        TemplatesTestSupport.settle(2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TemplatesTestSupport.settle(5);
        assertEquals(3, grid.getAdapter().getItemCount());

        BaseFragmentActivity.nextButton.performClick();
        TemplatesTestSupport.settle(10);
        // Next finishes the host with RESULT_OK and an Intent naming the new editor, carrying the
        // edited project.
        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(host).getResultCode());
        Intent result = Shadows.shadowOf(host).getResultIntent();
        assertEquals(VideoEditorNewTransitionActivity.class.getName(), result.getComponent().getClassName());
        SlideShowJson project = (SlideShowJson) result.getSerializableExtra("video_json");
        // Three slides: the copy and the delete cancel out.
        assertEquals(3, project.getImageSequence().size());
        // The default -1 fails the check, so the result must carry a positive draft row id.
        assertTrue(result.getIntExtra("re_edit_id", -1) > 0);
    }

    @Test
    public void picturesPickedInTheGalleryBecomeNewSlides() throws Exception {
        // The add button opens the gallery picker with the project's slides already chosen; the
        // picker answers with its whole selection: those slides plus the photos picked now.
        BaseFragmentActivity.addImageButton.performClick();
        TemplatesTestSupport.settle(2);
        // The picker is not really started; the test reads the Intent the host asked for and
        // answers it itself.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(picker);
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<String> picked = picker.intent.getStringArrayListExtra("PARAM_SELECTED");
        // The project's three slides arrive already selected.
        assertEquals(3, picked.size());
        // Two new photos appended to the selection: 3 + 2 gives the 5 expected below.
        picked.add(photo("new1.jpg").getAbsolutePath());
        picked.add(photo("new2.jpg").getAbsolutePath());
        Intent data = new Intent();
        data.putStringArrayListExtra("EXTRA_RESULT_SELECTION", picked);
        // receiveResult delivers the answer to the host as the result of that same request Intent.
        Shadows.shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, data);
        // 20 rounds (about 2 s) leave time for the picked files to be read and turned into slides.
        TemplatesTestSupport.settle(20);
        assertEquals(5, grid.getAdapter().getItemCount());
    }
}
