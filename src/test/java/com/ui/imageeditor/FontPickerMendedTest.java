package com.ui.imageeditor;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

import android.net.Uri;
import java.nio.file.Files;
import unnamed.AppConfig;
import unnamed.CustomFontFragment;
import unnamed.FontPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import unnamed.FontFamilyPageFragment;
import unnamed.FontInfo2;

@RunWith(RobolectricTestRunner.class)
/**
 * The font picker as the first commit wrote it (mended in place, helper-25): pages Download (how-to) /
 * Free / Premium / Custom; a free font is downloaded and returned (OB_FONT_PATH / OB_FONT_NAME);
 * the custom page asks an unpaid user for the Pro sheet and imports a picked .ttf into its folder.
 */
public class FontPickerMendedTest {
    @Test
    public void opensPagesAndReturnsAFreeFont() throws Exception {
        DesignTestSupport.startServer();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<ObFontMainActivity> c = Robolectric.buildActivity(ObFontMainActivity.class).setup();
        ObFontMainActivity activity = c.get();
        DesignTestSupport.settle(30);
        assertFalse("finished early", activity.isFinishing());
        assertNotNull("tabs", activity.adapter);
        assertEquals(4, activity.adapter.getCount());
        assertTrue(activity.families.size() > 0);
        activity.viewPager.setCurrentItem(1);
        DesignTestSupport.settle(5);
        FontFamilyPageFragment free = (FontFamilyPageFragment) activity.adapter.fragments.get(1);
        assertTrue("rows " + free.rows.size(), free.rows.size() > 0);
        int row = -1;
        for (int i = 0; i < free.rows.size(); i++) {
            if (!free.isLocked(i)) { row = i; break; }
        }
        assertTrue(row >= 0);
        free.onFontTapped(row);
        DesignTestSupport.settle(40);
        assertTrue(activity.isFinishing());
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        File font = new File(result.getStringExtra(ObFontMainActivity.EXTRA_FONT_PATH));
        assertTrue(font.isFile());
    }

    @Test
    public void importsACustomFont() throws Exception {
        DesignTestSupport.startServer();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ObFontMainActivity activity = Robolectric.buildActivity(ObFontMainActivity.class).setup().get();
        DesignTestSupport.settle(20);
        activity.viewPager.setCurrentItem(3);
        DesignTestSupport.settle(5);
        CustomFontFragment custom = (CustomFontFragment) activity.adapter.fragments.get(3);
        // unpaid: the add button asks for the Pro sheet
        AppConfig.getInstance().isPurchased = false;
        custom.addFontButton.performClick();
        DesignTestSupport.settle(5);
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        AppConfig.getInstance().isPurchased = true;
        FontPrefs.getInstance().editor.putBoolean("ob_font_is_confirmation", true).commit();
        custom.addFontButton.performClick();
        DesignTestSupport.settle(5);
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("picker", pick);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        File src = new File("/work/main/src/main/res/font/coopbl.ttf");
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "My_Font.ttf");
        Files.copy(src.toPath(), picked.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        custom.onActivityResult(CustomFontFragment.REQUEST_FONT_FILE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        DesignTestSupport.settle(30);
        File imported = new File(custom.storagePath, "My_Font.ttf");
        assertTrue(imported.isFile());
    }
}
