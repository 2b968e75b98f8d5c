package com.ui.imageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import unnamed.AppPreferences;
import unnamed.CustomFontFragment;
import unnamed.FontFamilyPageFragment;
import unnamed.FontPrefs;
import unnamed.Navigator;
import unnamed.PremiumPurchaseFragment;

/**
 * Job 25: the font picker lists the server's font catalogs (sub-category 6: 601 free, 602
 * premium) on a free and a premium page; a free font is downloaded and goes back as the chosen
 * font; a premium font opens the Pro sheet for an unpaid user; the "Custom" page imports a font
 * file picked with the system picker (request 7555); the "?" button opens the how-to.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DesignFontPickerTest {
    @Before
    public void setUp() throws Exception {
        DesignTestSupport.startServer();
    }

    @After
    public void tearDown() {
        stubserver.StubServer.stop();
    }

    private static ObFontMainActivity openPicker() throws Exception {
        ObFontMainActivity activity = Robolectric.buildActivity(ObFontMainActivity.class).setup().get();
        DesignTestSupport.settle(30);
        return activity;
    }

    private static FontFamilyPageFragment page(ObFontMainActivity activity, int index) throws Exception {
        activity.viewPager.setCurrentItem(index);
        DesignTestSupport.settle(10);
        return (FontFamilyPageFragment) activity.adapter.fragments.get(index);
    }

    @Test
    public void listsTheServersFontsAndReturnsADownloadedOne() throws Exception {
        ObFontMainActivity activity = openPicker();
        assertEquals(2, activity.families.size());
        assertEquals(3, activity.adapter.getCount());
        assertEquals("Free", activity.adapter.getPageTitle(0));
        assertEquals("Premium", activity.adapter.getPageTitle(1));
        assertEquals("Custom", activity.adapter.getPageTitle(2));

        FontFamilyPageFragment free = page(activity, 0);
        assertEquals(1, free.rows.size());
        View row = free.recyclerView.getLayoutManager().findViewByPosition(0);
        assertNotNull(row);
        row.performClick();
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            DesignTestSupport.settle(1);
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals("DejaVu Sans", result.getStringExtra(ObFontMainActivity.EXTRA_FONT_NAME));
        File font = new File(result.getStringExtra(ObFontMainActivity.EXTRA_FONT_PATH));
        assertTrue(font.isFile());
        assertTrue(font.length() > 1000);
    }

    @Test
    public void aPremiumFontOpensTheProSheetForAnUnpaidUser() throws Exception {
        assertFalse(AppPreferences.getInstance().isPurchased());
        ObFontMainActivity activity = openPicker();
        FontFamilyPageFragment premium = page(activity, 1);
        assertEquals(1, premium.rows.size());
        assertTrue(premium.isLocked(0));
        premium.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        Object sheet = Navigator.getInstance().target;
        assertTrue(sheet instanceof PremiumPurchaseFragment);
        assertEquals("font", ((PremiumPurchaseFragment) sheet).getArguments().getString("come_from"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void importsACustomFontFile() throws Exception {
        ObFontMainActivity activity = openPicker();
        activity.viewPager.setCurrentItem(2);
        DesignTestSupport.settle(5);
        CustomFontFragment custom = (CustomFontFragment) activity.adapter.fragments.get(2);
        custom.addFontButton.performClick();
        // The one-time note, then the system file picker.
        Dialog note = ShadowDialog.getLatestDialog();
        assertNotNull(note);
        ((AlertDialog) note).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DesignTestSupport.settle(1);
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());

        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "My_Font.ttf");
        Files.copy(new File("stubs/server/data/fonts/dejavu_sans.ttf").exists()
                ? new File("stubs/server/data/fonts/dejavu_sans.ttf").toPath()
                : new File("/work/main/stubs/server/data/fonts/dejavu_sans.ttf").toPath(), picked.toPath());
        custom.onActivityResult(CustomFontFragment.REQUEST_FONT_FILE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        DesignTestSupport.settle(3);

        assertTrue(activity.isFinishing());
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals("My_Font", result.getStringExtra(ObFontMainActivity.EXTRA_FONT_NAME));
        File imported = new File(result.getStringExtra(ObFontMainActivity.EXTRA_FONT_PATH));
        assertTrue(imported.isFile());
        assertEquals(new File(custom.storagePath, "My_Font.ttf"), imported);
        assertTrue(FontPrefs.getInstance().getFontListJson().contains("My_Font.ttf"));
    }

    @Test
    public void theHowToOpensForTheCurrentPage() throws Exception {
        ObFontMainActivity activity = openPicker();
        activity.viewPager.setCurrentItem(2);
        activity.btnTutorial.performClick();
        Intent howTo = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ObFontBaseFragmentActivity.class.getName(), howTo.getComponent().getClassName());
        assertEquals(ObFontBaseFragmentActivity.PAGE_CUSTOM_STEPS, howTo.getIntExtra(ObFontBaseFragmentActivity.EXTRA_PAGE, 0));
        ObFontBaseFragmentActivity screen = Robolectric.buildActivity(ObFontBaseFragmentActivity.class, howTo).setup().get();
        DesignTestSupport.settle(5);
        assertEquals("How to add your own fonts", screen.titleView.getText().toString());
    }
}
