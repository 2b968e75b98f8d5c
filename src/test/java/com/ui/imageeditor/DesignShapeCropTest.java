/*
 * Runs the shape-crop flow under Robolectric with a paused main looper, so each screen is built by
 * hand and settle drains pending work before anything is asserted. Each test starts the stub
 * server, writes a small red PNG and puts its path in the shared AppSessionConfig, then builds the
 * crop activities. The first test walks the list screen, the crop screen and Save, then hands the
 * crop result back to the list screen itself. The second test checks that moving the Size page's
 * bar below its end shrinks the sticker.
 */
package com.ui.imageeditor;

import static com.ui.templates.TemplatesTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppSessionConfig;
import unnamed.ImageItem;
import unnamed.ZoomControlFragment2;

/**
 * Crop to a shape: the crop panel's "Shape" opens ObCShapeListActivity (request 1712),
 * which lists the server's shapes (sub-category 7); a shape opens ObCShapeMainActivity with the
 * sticker's picture seen through it; Save writes the cut and the answer (31122018, "CSHAPE_PATH")
 * goes back through the list screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DesignShapeCropTest {
    @Before
    public void setUp() throws Exception {
        DesignTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Stops the server after each test; the next setUp starts a new one.
        stubserver.StubServer.stop();
    }

    /**
     * Writes a solid red 120x80 ARGB picture as sticker.png in the app's files dir and stores its
     * absolute path in the AppSessionConfig singleton; both tests call it before building a crop
     * screen.
     */
    private static void pictureForTheSticker() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sticker.png");
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality of 100 has no effect; try-with-resources closes the
            // stream before the path is published on the next line.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppSessionConfig.getInstance().imagePath = picture.getAbsolutePath();
    }

    @Test
    public void listsTheServersShapesAndCutsThePictureToOne() throws Exception {
        pictureForTheSticker();

        ObCShapeListActivity list = Robolectric.buildActivity(ObCShapeListActivity.class).setup().get();
        // Lets the paused looper run so the server's shape list can arrive before items is read.
        settle(30);
        // Catalog 701 "Shapes": three images.
        assertEquals(3, list.items.size());
        ImageItem first = (ImageItem) list.items.get(0);
        // findViewByPosition gives null when row 0 has not been laid out, so the cell is checked
        // before it is clicked.
        View cell = list.recyclerView.getLayoutManager().findViewByPosition(0);
        assertNotNull(cell);
        cell.performClick();
        // Robolectric records the started intent instead of launching it, so the test reads it
        // back and builds the crop screen from it.
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(ObCShapeMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getOriginalImg(), next.getStringExtra(ObCShapeListActivity.EXTRA_SHAPE_URL));

        // Built from the recorded intent, the crop screen gets the shape URL extra; after
        // settling, its sticker view must hold exactly one sticker and a loaded shape bitmap.
        ObCShapeMainActivity crop = Robolectric.buildActivity(ObCShapeMainActivity.class, next).setup().get();
        settle(30);
        assertEquals(1, crop.stickerView.stickers.size());
        assertNotNull(crop.stickerView.shapeBitmap);
        // The shape strip lists the same shapes, the chosen one highlighted.
        assertEquals(3, crop.shapes.size());
        assertEquals(0, crop.shapeAdapter.selectedIndex);

        // No settle runs between this click and the checks, so Save must write the PNG and set
        // RESULT_SHAPE_CROP with EXTRA_SHAPE_PATH before performClick returns.
        crop.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnSave).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(ObCShapeListActivity.RESULT_SHAPE_CROP, Shadows.shadowOf(crop).getResultCode());
        Intent answer = Shadows.shadowOf(crop).getResultIntent();
        String path = answer.getStringExtra(ObCShapeListActivity.EXTRA_SHAPE_PATH);
        assertTrue(new File(path).isFile());
        assertTrue(path.endsWith(".png"));

        // The list screen was not the real launcher, so the crop result is delivered to it with
        // receiveResult; it must then finish and pass the same path on under the literal key
        // CSHAPE_PATH.
        Shadows.shadowOf(list).receiveResult(next, ObCShapeListActivity.RESULT_SHAPE_CROP, answer);
        assertTrue(list.isFinishing());
        assertEquals(path, Shadows.shadowOf(list).getResultIntent().getStringExtra("CSHAPE_PATH"));
    }

    @Test
    public void dragOnTheSizePageDownFromTheThumbShrinksThePicture() throws Exception {
        pictureForTheSticker();
        // Built without an intent, so no shape URL extra is present; the sticker still comes from
        // the picture written above.
        ObCShapeMainActivity crop = Robolectric.buildActivity(ObCShapeMainActivity.class).setup().get();
        settle(30);
        crop.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnAdjust).performClick();
        settle(5);
        // Tab 1 is the Size page; after settling, its fragment is the adapter's currentFragment,
        // whose seekBar the cast below reads.
        crop.cropFragment.tabLayout.getTabAt(1).select();
        settle(5);
        // The Size page shows its thumb at the bar's end (setUserVisibleHint); the user drags it down.
        SeekBar bar = ((ZoomControlFragment2) crop.cropFragment.adapter.currentFragment).seekBar;
        assertEquals(bar.getMax(), bar.getProgress());
        float before = crop.stickerView.stickers.get(0).getCurrentScale();
        // The bar starts at its max, so max - 10 moves it down; with a max of 100, for example,
        // progress becomes 90.
        bar.setProgress(bar.getMax() - 10);
        // Calling the registered listener directly with fromUser true stands in for a drag,
        // because setProgress from code reports fromUser as false.
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, bar.getProgress(), true);
        assertTrue(crop.stickerView.stickers.get(0).getCurrentScale() < before);
    }
}
