package com.ui.imageeditor;

import static com.ui.templates.TemplatesTestSupport.idleUntil;
import static com.ui.templates.TemplatesTestSupport.settle;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.google.gson.Gson;
import com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.AppConfig;
import unnamed.CustomFontFragment;
import unnamed.FontFamily2;
import unnamed.FontFamilyPageFragment;
import unnamed.FontListAdapter;
import unnamed.FontListResponse2;
import unnamed.FontPrefs;
import unnamed.Navigator;
import unnamed.PremiumPurchaseFragment;

/**
 * The font picker as the first commit wrote it: opened from the text
 * panel's "get more" card with the storage permission granted, it shows the pages Download (how-to) / Free / Premium /
 * Custom over the server's font families (catalog 601 free, 602 premium); a free font is downloaded
 * and returned (OB_FONT_PATH / OB_FONT_NAME); a premium font opens the Pro sheet for an unpaid
 * user; the custom page asks an unpaid user for Pro and imports a picked .ttf into its folder and
 * the stored font list; the tutorial button opens the how-to screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FontPickerTest {
    @Before
    public void setUp() throws Exception {
        DesignTestSupport.startServer();
        // The picker builds its pages once Dexter reports the storage permission granted. Dexter keeps one
        // request per process: a request another test left open (its permission screen never runs here)
        // would refuse this one, so it starts as in a fresh process.
        com.ui.templates.TemplatesTestSupport.forgetOpenPermissionRequests();
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A sheet left open by an earlier test in this JVM would keep the shared sheet flag set.
        Navigator.sBsdShown = false;
        AppConfig.getInstance().isPurchased = false;
    }

    @After
    public void tearDown() {
        AppConfig.getInstance().isPurchased = false;
    }

    /** Opens the picker the way the app does: the "get more" card of the text panel's font list. */
    private static ObFontMainActivity openPicker() throws Exception {
        AppCompatActivity editor = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<FontFamily2> cards = new ArrayList<>();
        cards.add(null);
        FontListAdapter fontList = new FontListAdapter(null, editor, cards, null);
        FrameLayout parent = new FrameLayout(editor);
        RecyclerView.ViewHolder more = fontList.onCreateViewHolder(parent, fontList.getItemViewType(0));
        fontList.onBindViewHolder(more, 0);
        more.itemView.findViewById(R.id.btnGetMore).performClick();
        Intent open = Shadows.shadowOf(editor).getNextStartedActivity();
        assertNotNull("picker started", open);
        assertEquals(ObFontMainActivity.class.getName(), open.getComponent().getClassName());
        ObFontMainActivity activity = Robolectric.buildActivity(ObFontMainActivity.class, open).setup().get();
        settle(30);
        return activity;
    }

    private static FontFamilyPageFragment page(ObFontMainActivity activity, int index) throws Exception {
        activity.viewPager.setCurrentItem(index);
        settle(5);
        return (FontFamilyPageFragment) activity.adapter.fragments.get(index);
    }

    @Test
    public void opensPagesAndReturnsAFreeFont() throws Exception {
        ObFontMainActivity activity = openPicker();
        assertFalse("finished early", activity.isFinishing());
        assertNotNull("tabs", activity.adapter);
        assertEquals(View.GONE, activity.btnGrantPermission.getVisibility());
        assertEquals(4, activity.adapter.getCount());
        assertEquals("Download", activity.adapter.getPageTitle(0));
        assertEquals("Free", activity.adapter.getPageTitle(1));
        assertEquals("Premium", activity.adapter.getPageTitle(2));
        assertEquals("Custom", activity.adapter.getPageTitle(3));
        assertEquals(2, activity.families.size());

        FontFamilyPageFragment free = page(activity, 1);
        assertEquals(2, free.rows.size());
        assertFalse(free.isLocked(0));
        View row = free.recyclerView.getLayoutManager().findViewByPosition(0);
        assertNotNull("row shown", row);
        row.performClick();
        assertTrue(idleUntil(activity::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals("DejaVu Sans", result.getStringExtra(ObFontMainActivity.EXTRA_FONT_NAME));
        File font = new File(result.getStringExtra(ObFontMainActivity.EXTRA_FONT_PATH));
        assertTrue(font.isFile());
        assertTrue(font.length() > 1000);
    }

    @Test
    public void aPremiumFontOpensTheProSheetForAnUnpaidUser() throws Exception {
        ObFontMainActivity activity = openPicker();
        FontFamilyPageFragment premium = page(activity, 2);
        assertEquals(1, premium.rows.size());
        assertTrue(premium.isLocked(0));
        premium.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        settle(3);
        PremiumPurchaseFragment sheet = (PremiumPurchaseFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PremiumPurchaseFragment.class.getName());
        assertNotNull("Pro sheet", sheet);
        assertEquals("font", sheet.getArguments().getString("come_from"));
        assertFalse(activity.isFinishing());
        assertNull(Shadows.shadowOf(activity).getResultIntent());
    }

    @Test
    public void importsACustomFont() throws Exception {
        ObFontMainActivity activity = openPicker();
        activity.viewPager.setCurrentItem(3);
        settle(5);
        CustomFontFragment custom = (CustomFontFragment) activity.adapter.fragments.get(3);
        // unpaid: the add button asks for the Pro sheet
        custom.addFontButton.performClick();
        settle(5);
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        AppConfig.getInstance().isPurchased = true;
        FontPrefs.getInstance().editor.putBoolean("ob_font_is_confirmation", true).commit();
        custom.addFontButton.performClick();
        settle(5);
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("picker", pick);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "My_Font.ttf");
        Files.copy(new File("stubs/server/data/fonts/dejavu_sans.ttf").toPath(), picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The stored font list holds a bundled family (an imported font is recorded only in a list
        // that has one; the app's bundled ob_font_json.json here is empty).
        FontPrefs.getInstance().saveFontListJson("{\"data\":{\"font_family\":[{\"catalog_id\":17122018,\"name\":\"Chivo\","
                + "\"is_free\":1,\"is_offline\":1,\"font_list\":[{\"catalog_id\":17122018,\"font_name\":\"Chivo Light\","
                + "\"font_file\":\"Chivo-Light.ttf\",\"font_url\":\"fonts/Chivo-Light.ttf\"}]}]}}");
        custom.onActivityResult(CustomFontFragment.REQUEST_FONT_FILE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle(30);
        File imported = new File(custom.storagePath, "My_Font.ttf");
        assertTrue(imported.isFile());
        assertEquals(picked.length(), imported.length());
        // Recorded first in the stored list, in a new family of the custom catalog (22071995).
        FontListResponse2 stored = new Gson().fromJson(FontPrefs.getInstance().getFontListJson(), FontListResponse2.class);
        assertEquals(2, stored.getData().getFontFamily().size());
        FontFamily2 customFamily = stored.getData().getFontFamily().get(0);
        assertEquals(22071995, customFamily.getCatalogId().intValue());
        assertEquals("My_Font.ttf", customFamily.getFontList().get(0).getFontFile());
        assertEquals(17122018, stored.getData().getFontFamily().get(1).getCatalogId().intValue());
    }

    @Test
    public void theTutorialButtonOpensTheHowTo() throws Exception {
        ObFontMainActivity activity = openPicker();
        activity.btnTutorial.performClick();
        Intent howTo = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(howTo);
        assertEquals(ObFontBaseFragmentActivity.class.getName(), howTo.getComponent().getClassName());
        ObFontBaseFragmentActivity screen = Robolectric.buildActivity(ObFontBaseFragmentActivity.class, howTo).setup().get();
        settle(5);
        assertEquals("How to download fonts", screen.titleView.getText().toString());
    }

    /** The text panel's font page: its "get more" card opens the picker for a result, and the picked font is used for the selected text. */
    @Test
    public void theTextPanelsFontPageUsesThePickedFont() throws Exception {
        com.ui.imageeditor.activity.EditorActivity editor = Robolectric.buildActivity(com.ui.imageeditor.activity.EditorActivity.class,
                DesignEditorTest.editorIntent(DesignEditorTest.slideshowWithOneSlide(), 7)).setup().get();
        settle(5);
        editor.findViewById(R.id.btnAddText).performClick();
        settle(3);
        unnamed.IpTextDialog dialog = (unnamed.IpTextDialog) editor.getSupportFragmentManager().findFragmentByTag(unnamed.IpTextDialog.class.getName());
        dialog.textInput.setText("Grand opening");
        dialog.getView().findViewById(R.id.btnTextDone).performClick();
        settle(5);
        editor.findViewById(R.id.btnGetMore).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult open = Shadows.shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull("picker started for its result", open);
        assertEquals(ObFontMainActivity.class.getName(), open.intent.getComponent().getClassName());
        File font = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dejavu_serif.ttf");
        Files.copy(new File("stubs/server/data/fonts/dejavu_serif.ttf").toPath(), font.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Shadows.shadowOf(editor).receiveResult(open.intent, Activity.RESULT_OK,
                new Intent().putExtra(ObFontMainActivity.EXTRA_FONT_PATH, font.getAbsolutePath()).putExtra(ObFontMainActivity.EXTRA_FONT_NAME, "DejaVu Serif"));
        settle(3);
        unnamed.TextSticker text = (unnamed.TextSticker) DesignEditorTest.editorOf(editor).textStickerView.getCurrentSticker();
        assertEquals("Grand opening", text.getText());
        assertEquals(font.getAbsolutePath(), text.fontName);
    }
}
