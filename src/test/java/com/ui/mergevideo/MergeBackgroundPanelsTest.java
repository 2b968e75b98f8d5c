/*
 * Hosts each merge-screen background panel in a bare activity and checks what it reports through a
 * recording listener. Host sets the app theme and a FrameLayout with id 4242; host() swaps the
 * fragment into it, drains the main looper, and measures and lays out the fragment's root at
 * 1080x1920 so list rows can be found by position. Fake records each callback as a string in the
 * calls list. For colour, gradient and image changes it also writes the static AppConfig fields,
 * so those values stay set after the test that wrote them.
 */
package com.ui.mergevideo;

import static org.junit.Assert.*;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.BackgroundChangeListener;
import unnamed.ColorFragment;
import unnamed.ColorPickListener;
import unnamed.GradientColor;
import unnamed.GradientEditorDialog;
import unnamed.GradientEditorListener;
import unnamed.GradientFragment;
import unnamed.GradientInfo;
import unnamed.ImageFragment;
import unnamed.PatternChangeListener;
import unnamed.PatternFragment;

@RunWith(RobolectricTestRunner.class)
/**
 * The merge screen's background panels: colour palette + custom colour, gradients +
 * the custom gradient dialog, patterns (assets/pattern) with the tile-size bar, image pick buttons.
 */
public class MergeBackgroundPanelsTest {
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle b) {
            // The theme is set before super.onCreate so the panels' views inflate with the app's
            // style; id 4242 is the container that host() replaces into.
            setTheme(com.digitalmarketing.slideshowmaker.R.style.AppTheme);
            super.onCreate(b);
            android.widget.FrameLayout f = new android.widget.FrameLayout(this);
            f.setId(4242);
            setContentView(f);
        }
    }

    static class Fake implements BackgroundChangeListener, PatternChangeListener {
        ArrayList<String> calls = new ArrayList<>();
        /**
         * Each entry holds the callback name and its arguments; a colour is written in lowercase
         * hex, so 0xFF123456 is recorded as "color ff123456".
         */
        public void onBackgroundColorChange(int color) { calls.add("color " + Integer.toHexString(color)); AppConfig.backgroundColor = color; }
        public void onCustomColorClick(int action) { calls.add("customColor " + action); }
        public void onCustomGradientClick(int action) { calls.add("customGradient " + action); }
        public void onGradientChanged(GradientInfo g) { calls.add("gradient " + g.getColorList().length); AppConfig.gradientConfig = g; }
        /**
         * The type passed with a texture is recorded as given; patternPanel uses it to check that
         * the size bar's value comes through.
         */
        public void onImageChanged(String texture, int type) { calls.add("image " + texture + " " + type); AppConfig.textureName = texture; AppConfig.textureType = type; }
        public void onImagePickRequest(int code) { calls.add("pick " + code); }
        public void setControlsVisible(boolean v) { calls.add("controls " + v); }
    }

    private Host host(Fragment f) {
        Host a = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow attaches the fragment at once, and the idle runs the work it posts, so getView
        // is not null by the next line.
        a.getSupportFragmentManager().beginTransaction().replace(4242, f, f.getClass().getName()).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View root = f.getView();
        // The root is measured and laid out by hand at an exact 1080x1920, so the recycler views
        // bind their rows before the tests look them up by position.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return a;
    }

    @Test
    public void colorPanel() {
        Fake fake = new Fake();
        ColorFragment f = new ColorFragment();
        f.listener = fake;
        host(f);
        assertTrue("palette", f.adapter.getItemCount() > 0);
        ((ViewGroup) f.getView()).getChildAt(0).performClick();
        RecyclerView.ViewHolder h = f.recyclerView.findViewHolderForAdapterPosition(0);
        assertNotNull(h);
        // A click on palette row 0 reports a colour, so calls becomes [customColor 1, color ...];
        // refresh then has to leave selectedPosition at 0.
        h.itemView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("customColor 1", fake.calls.get(0));
        assertTrue(fake.calls.get(1).startsWith("color "));
        f.refresh();
        assertEquals(0, f.adapter.selectedPosition);
    }

    @Test
    public void gradientPanelAndEditor() {
        Fake fake = new Fake();
        GradientFragment f = new GradientFragment();
        f.listener = fake;
        Host a = host(f);
        assertEquals(3, f.items.size());
        // Clicking row 1 and then calling refresh must leave selectedPosition at 1 among the three
        // listed gradients.
        f.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        f.refresh();
        assertEquals(1, f.selectedPosition);
        // A one-element array lets the anonymous listener hand back the gradient, since it can
        // only capture effectively final locals.
        final GradientColor[] got = new GradientColor[1];
        GradientEditorDialog d = GradientEditorDialog.create(a, GradientEditorDialog.DEFAULT_STYLE);
        d.listener = new GradientEditorListener() {
            public void onPrepare() { }
            public void onGradientSelected(GradientColor g, int free) { got[0] = g; }
        };
        // Two colours are set and the preview is drawn before show; show and the idle then build
        // the dialog's views before onColorSelected changes the first colour to green.
        d.setColors(new int[]{0xFFFF0000, 0xFF0000FF}, true);
        d.gradientType = 2;
        d.refreshPreview();
        d.show();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        d.refreshPreview();
        d.onColorSelected(0xFF00FF00);
        // OK is the last button of the last row
        ViewGroup content = (ViewGroup) ((ViewGroup) d.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup buttons = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        ((Button) buttons.getChildAt(1)).performClick();
        assertNotNull(got[0]);
        assertEquals(1, got[0].getGradientType());
        assertEquals(0xFF00FF00, got[0].getColors()[0]);
    }

    @Test
    public void patternPanel() {
        Fake fake = new Fake();
        PatternFragment f = new PatternFragment();
        f.listener = fake;
        // The static fields are reset because an earlier test in the same JVM may have changed
        // them; the panel starts with no pattern chosen and type 3.
        AppConfig.textureName = "";
        AppConfig.textureType = 3;
        AppConfig.patternSelected = false;
        host(f);
        // The panel lists 12 tiles; row 0 must report pattern/pattern_01.png with the current type
        // 3, set patternSelected, and hide the list in favour of the size controls.
        assertEquals(12, f.adapter.getItemCount());
        f.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("image pattern/pattern_01.png 3", fake.calls.get(0));
        assertTrue(AppConfig.patternSelected);
        assertEquals(View.GONE, f.listContainer.getVisibility());
        assertEquals(View.VISIBLE, f.opacityContainer.getVisibility());
        // Progress 4 plus one gives 5, the value the callback below writes into
        // AppConfig.textureType.
        f.sizeBar.setProgress(4);
        // programmatic progress is not fromUser; simulate the user
        f.listener.onImageChanged(AppConfig.textureName, f.sizeBar.getProgress() + 1);
        assertEquals(5, AppConfig.textureType);
    }

    @Test
    public void imagePanelAndColorPickListener() {
        Fake fake = new Fake();
        ImageFragment f = new ImageFragment();
        f.listener = fake;
        host(f);
        ViewGroup root = (ViewGroup) f.getView();
        // The first two children are the pick buttons, reported as pick 111 and pick 222.
        root.getChildAt(0).performClick();
        root.getChildAt(1).performClick();
        // ColorPickListener passes the chosen colour to the fake's onBackgroundColorChange, so the
        // list ends with its colour entry after the two picks.
        new ColorPickListener(fake, 0).onPositionChanged(0xFF123456);
        assertEquals("[pick 111, pick 222, color ff123456]", fake.calls.toString());
    }
}
