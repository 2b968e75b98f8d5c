package com.ui.imageeditor;

import static com.ui.templates.TemplatesTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.ui.imageeditor.my_art.MyArtActivityPortrait;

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

import unnamed.AppPreferences;
import unnamed.MyArtFragment;
import unnamed.Navigator;
import unnamed.PremiumPurchaseFragment;

/**
 * My Art (the editor's request 1522) lists the saved art pictures after the "add" tile; a
 * tapped picture is copied to the "selected from my art" folder and goes back to the editor as
 * "img_path". Adding pictures is a Pro feature: an unpaid user's "add" opens the Pro sheet.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DesignMyArtTest {
    private static File saveArt(String name) throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "my_art");
        assertTrue(folder.isDirectory() || folder.mkdirs());
        File art = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(art)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return art;
    }

    private static MyArtActivityPortrait openMyArt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyArtActivityPortrait.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", 1);
        intent.putExtra("bundle", bundle);
        MyArtActivityPortrait activity = Robolectric.buildActivity(MyArtActivityPortrait.class, intent).setup().get();
        settle(10);
        return activity;
    }

    private static MyArtFragment myArtOf(MyArtActivityPortrait activity) {
        return (MyArtFragment) activity.getSupportFragmentManager().findFragmentByTag(MyArtFragment.class.getName());
    }

    @Test
    public void listsSavedArtAndReturnsTheChosenPicture() throws Exception {
        File art = saveArt("logo.png");
        MyArtActivityPortrait activity = openMyArt();
        MyArtFragment myArt = myArtOf(activity);
        assertNotNull(myArt);
        // The "add" tile, then the saved picture.
        assertEquals(2, myArt.imageItems.size());
        assertNull(myArt.imageItems.get(0));
        assertEquals(art, myArt.imageItems.get(1));
        assertEquals(View.GONE, myArt.emptyView.getVisibility());

        View cell = myArt.recyclerView.getLayoutManager().findViewByPosition(1);
        assertNotNull(cell);
        cell.performClick();
        settle(5);
        // No interstitial is ready, so the picture goes straight back.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        String path = Shadows.shadowOf(activity).getResultIntent().getStringExtra("img_path");
        assertTrue(path, path.endsWith("selected_from_my_art/logo.png"));
        assertTrue(new File(path.replace("file://", "")).isFile());
    }

    @Test
    public void addingPicturesOpensTheProSheetForAnUnpaidUser() throws Exception {
        assertFalse(AppPreferences.getInstance().isPurchased());
        MyArtActivityPortrait activity = openMyArt();
        MyArtFragment myArt = myArtOf(activity);
        // No art yet: the empty view shows, and tapping it is the "add" action.
        assertEquals(0, myArt.imageItems.size());
        assertEquals(View.VISIBLE, myArt.emptyView.getVisibility());
        myArt.emptyView.performClick();
        // The app's Pro sheet was asked for (come_from "my_art"); no picker opened.
        Object sheet = Navigator.getInstance().target;
        assertTrue(sheet instanceof PremiumPurchaseFragment);
        assertEquals("my_art", ((PremiumPurchaseFragment) sheet).getArguments().getString("come_from"));
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
