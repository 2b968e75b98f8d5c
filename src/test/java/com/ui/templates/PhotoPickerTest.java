/*
 * Tests the gallery picker that builds a slideshow draft from device photos. setUp fills a
 * MediaStore provider registered under the "media" authority with two albums: Camera with three
 * photos and Trips with two. It also grants the storage permissions, so the picker lists the
 * photos instead of asking for access. Each test opens the picker with the intent that
 * createYourOwnIntent builds for a 9:16 project. It then drives selection, album switching or the
 * slide list directly, and checks the editor intent that is started, or that no editor opens.
 */
package com.ui.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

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

import java.io.File;
import java.util.ArrayList;

import unnamed.ActivityRequest;
import unnamed.BusinessCardDao;
import unnamed.DesignJson;
import unnamed.SlideShowJson;

/**
 * Picking photos for a slideshow. Create-your-own (HomeCreateFragment) sends the chosen
 * ratio and an empty project through ActivityRequest (request 2230) to the gallery picker; the
 * picker lists the device's photos and albums from MediaStore, the user taps photos and Next,
 * and the chosen photos become the slides of a saved draft handed to the editor.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhotoPickerTest {
    /**
     * Set in setUp and used both for building the intent and for the photo paths the tests read.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // ROWS is reached through the class, so rows left by an earlier test would stay without
        // this clear and change the counts of five photos and three album rows.
        TemplatesTestSupport.DeviceMediaStore.ROWS.clear();
        File pictures = new File(app.getExternalFilesDir(null), "DCIM");
        TemplatesTestSupport.DeviceMediaStore.addPhotos(new File(pictures, "Camera"), "11", "Camera", 3, 100);
        TemplatesTestSupport.DeviceMediaStore.addPhotos(new File(pictures, "Trips"), "22", "Trips", 2, 200);
        // "media" is the MediaStore authority, so the picker's queries reach the rows added above.
        Robolectric.setupContentProvider(TemplatesTestSupport.DeviceMediaStore.class, "media");
        // Granting both the newer image permission and the older storage permission keeps the
        // grant-permission layout hidden, which the first test asserts.
        Shadows.shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE");
        TemplatesTestSupport.forgetOpenPermissionRequests();
    }

    /** The picker intent as HomeCreateFragment's request builds it (ratio 9:16). */
    private Intent createYourOwnIntent() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_edit", false);
        bundle.putBoolean("is_come_from_cyo", true);
        bundle.putSerializable("video_json", SlideShowJson.createVideoJsonFromImages(9f, 16f));
        bundle.putFloat("image_ratio_width", 9f);
        bundle.putFloat("image_ratio_height", 16f);
        bundle.putFloat("sample_width", 0f);
        bundle.putFloat("sample_height", 0f);
        // The request is built from an unattached fragment and then given a separately built
        // FragmentActivity to create the intent.
        ActivityRequest request = ActivityRequest.from(new Fragment());
        request.mode = 1;
        request.selectedItems = new ArrayList();
        request.enabled = true;
        request.extras = bundle;
        Intent intent = request.buildIntent(Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).get());
        // The copy keeps the extras from buildIntent, and setClass makes the intent name the
        // picker explicitly.
        return new Intent(intent).setClass(app, PhotoPickerActivity.class);
    }

    private static void tap(PhotoPickerActivity picker, int position) throws InterruptedException {
        // A position with no laid-out row makes findViewByPosition return null and the test fail
        // with a NullPointerException. The short settle lets the selection update before the next
        // tap.
        picker.photoRecycler.getLayoutManager().findViewByPosition(position).performClick();
        TemplatesTestSupport.settle(2);
    }

    @Test
    public void chosenPhotosBecomeTheSlidesOfADraftForTheEditor() throws Exception {
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, createYourOwnIntent()).setup().get();
        TemplatesTestSupport.settle(20);
        assertEquals(View.GONE, picker.grantPermissionLayout.getVisibility());
        // Five rows are expected: three photos from Camera plus two from Trips.
        assertEquals(5, picker.photoSelectionController.adapter.getItemCount());
        // "Recent" plus one row per album.
        assertEquals(3, picker.albumController.adapter.getItemCount());

        // Three taps select the first three grid rows. Both the selected paths and the strip of
        // chosen thumbnails should then hold three entries.
        tap(picker, 0);
        tap(picker, 1);
        tap(picker, 2);
        assertEquals(3, picker.photoSelectionController.getSelectedPaths().size());
        assertEquals(3, picker.selectedImageContainer.getChildCount());

        picker.nextButton.performClick();
        // The longer settle leaves time for the draft to be saved and the editor intent to be
        // started.
        TemplatesTestSupport.settle(30);

        Intent editor = Shadows.shadowOf(picker).getNextStartedActivity();
        assertNotNull(editor);
        assertEquals(VideoEditorNewTransitionActivity.class.getName(), editor.getComponent().getClassName());
        SlideShowJson project = (SlideShowJson) editor.getSerializableExtra("video_json");
        assertEquals(3, project.getImageSequence().size());
        assertTrue(project.getImageSequence().get(0).getSampleImg().startsWith("file://"));
        assertEquals(9f, project.getVideoAspectX(), 0f);
        // The default of -1 makes a missing draft id fail the next check.
        int draftId = editor.getIntExtra("re_edit_id", -1);
        assertTrue(draftId > 0);
        // Reading the draft back by its id checks that the stored project, not just the intent,
        // holds the three slides.
        assertEquals(3, new BusinessCardDao(app).getById(draftId).getImageSequence().size());
    }

    @Test
    public void slidesNamedByPlainFilePathsAlsoOpenTheEditor() throws Exception {
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, createYourOwnIntent()).setup().get();
        TemplatesTestSupport.settle(20);
        // Photos on the device, named by their paths without the file scheme.
        File camera = new File(new File(app.getExternalFilesDir(null), "DCIM"), "Camera");
        ArrayList<DesignJson> slides = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            String path = new File(camera, "Camera_" + i + ".jpg").getAbsolutePath();
            DesignJson slide = DesignJson.createJsonFromBgImage(path, 9f, 16f);
            // Unlike the slides made from taps in the first test, these sample images are set to
            // the bare absolute path.
            slide.setSampleImg(path);
            slides.add(slide);
        }
        // The slide list is assigned and prepared directly, bypassing the grid taps and the Next
        // button.
        picker.imageSequence = slides;
        picker.prepareImageSequence();
        TemplatesTestSupport.settle(20);

        Intent editor = Shadows.shadowOf(picker).getNextStartedActivity();
        assertNotNull(editor);
        assertEquals(VideoEditorNewTransitionActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(3, ((SlideShowJson) editor.getSerializableExtra("video_json")).getImageSequence().size());
    }

    @Test
    public void anAlbumShowsOnlyItsPhotos() throws Exception {
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, createYourOwnIntent()).setup().get();
        TemplatesTestSupport.settle(20);
        picker.albumNameText.performClick();
        // The album list is expected to be visible right after the tap, before the looper is
        // advanced.
        assertEquals(View.VISIBLE, picker.albumListView.getVisibility());
        TemplatesTestSupport.settle(2);
        // Rows: Recent, then the albums newest first (Trips, Camera).
        picker.albumListView.getLayoutManager().findViewByPosition(1).performClick();
        TemplatesTestSupport.settle(20);
        assertEquals("Trips", picker.albumNameText.getText().toString());
        assertEquals(View.GONE, picker.albumListView.getVisibility());
        // Only the two Trips photos remain in the grid.
        assertEquals(2, picker.photoSelectionController.adapter.getItemCount());
    }

    @Test
    public void fewerPhotosThanASlideshowNeedsDoNotOpenTheEditor() throws Exception {
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, createYourOwnIntent()).setup().get();
        TemplatesTestSupport.settle(20);
        tap(picker, 0);
        picker.nextButton.performClick();
        TemplatesTestSupport.settle(20);
        // A null result means no activity was started after Next with a single photo.
        assertNull(Shadows.shadowOf(picker).getNextStartedActivity());
        // The single selection is kept after the refused Next.
        assertEquals(1, picker.photoSelectionController.getSelectedPaths().size());
    }
}
