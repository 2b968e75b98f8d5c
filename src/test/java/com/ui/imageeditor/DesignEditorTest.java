/*
 * Opens EditorActivity with a one-slide slideshow and then works through the same buttons a user
 * would press, checking the state of EditorFragment2's fields after each step.
 * slideshowWithOneSlide and editorIntent build the launch input, and the 7 passed as
 * "selected_json_id" must match the slide's id for the editor to load that slide. The sticker
 * screen itself is never run: the test takes the intent the editor started and answers it with
 * receiveResult, using a PNG made by pngFile. Saving finishes the activity with a
 * "selected_json_obj" result that the first test compares field by field with the edits. Under the
 * PAUSED looper, each click is followed by a settle call so that posted work can run.
 */
package com.ui.imageeditor;

import static com.ui.templates.TemplatesTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.imageeditor.activity.EditorActivity;
import com.ui.imageeditor.sticker.StickerActivityPortrait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.BackgroundJson;
import unnamed.DesignJson;
import unnamed.EditorFragment2;
import unnamed.IpTextDialog;
import unnamed.SlideShowJson;
import unnamed.Sticker;
import unnamed.StickerJson;
import unnamed.TextData;
import unnamed.TextSticker;

/**
 * The design editor, started the way the slideshow editors start it (EditImageFragment /
 * VideoEditorNewTransitionActivity: a "bundle" with the slideshow as "main_json" and the slide's
 * temp id as "selected_json_id"), adds a text through its text dialog and a sticker through the
 * sticker screen's result, saves, and returns the edited design.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DesignEditorTest {

    static SlideShowJson slideshowWithOneSlide() {
        DesignJson slide = new DesignJson(7, 0);
        slide.setWidth(1080);
        slide.setHeight(1920);
        slide.setIsOffline(1);
        BackgroundJson background = new BackgroundJson();
        background.setBackgroundImage("");
        background.setBackgroundColor("#336699");
        slide.setBackgroundJson(background);
        slide.setImageStickerJson(new ArrayList<>());
        slide.setStickerJson(new ArrayList<>());
        slide.setTextJson(new ArrayList<>());
        SlideShowJson slideshow = new SlideShowJson();
        ArrayList<DesignJson> sequence = new ArrayList<>();
        sequence.add(slide);
        slideshow.setImageSequence(sequence);
        return slideshow;
    }

    /**
     * Everything goes inside the nested "bundle": orientation 1, the slide to edit, a re_edit_id
     * of -1, and the whole slideshow as a Serializable under "main_json".
     */
    static Intent editorIntent(SlideShowJson slideshow, int tempId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", 1);
        bundle.putInt("selected_json_id", tempId);
        bundle.putInt("re_edit_id", -1);
        bundle.putSerializable("main_json", slideshow);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    /**
     * Writes a 40 by 30 PNG filled with one colour into the app's cache directory, overwriting any
     * earlier file of the same name. PNG is lossless, so the quality value of 100 has no effect on
     * the output.
     */
    static File pngFile(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Finds the editor by its class-name tag and fails the test immediately if it is absent,
     * before the cast.
     */
    static EditorFragment2 editorOf(EditorActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(EditorFragment2.class.getName());
        assertNotNull(fragment);
        return (EditorFragment2) fragment;
    }

    /**
     * Goes end to end: one text added through the dialog, one sticker added through the sticker
     * screen's result, then Save, with the returned DesignJson checked for both additions and the
     * original background.
     */
    @Test
    public void addsATextAndAStickerAndReturnsTheDesign() throws Exception {
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, editorIntent(slideshowWithOneSlide(), 7)).setup().get();
        settle(5);
        EditorFragment2 editor = editorOf(activity);
        assertNotNull(editor.templateData);
        assertEquals(Integer.valueOf(7), editor.templateData.getTemp_unique_Id());
        // The text layer's canvas width matches the slide's 1080-pixel width, not the screen's
        // size.
        assertEquals(1080f, editor.textStickerView.canvasWidth, 0f);

        // Text: "Add text" opens the text dialog; Done adds the text to the text layer.
        activity.findViewById(R.id.btnAddText).performClick();
        settle(3);
        IpTextDialog dialog = (IpTextDialog) activity.getSupportFragmentManager().findFragmentByTag(IpTextDialog.class.getName());
        assertNotNull(dialog);
        dialog.textInput.setText("Grand opening");
        dialog.getView().findViewById(R.id.btnTextDone).performClick();
        settle(3);
        // The text lands in textStickerView, the text layer. The graphics layer, stickerView, is
        // checked separately below.
        assertEquals(1, editor.textStickerView.getStickerCount());
        Sticker text = editor.textStickerView.getAllSticker().get(0);
        assertTrue(text instanceof TextSticker);
        assertEquals("Grand opening", ((TextSticker) text).getText());
        // The addition is an undo step.
        assertFalse(editor.undoStack.isEmpty());

        // Sticker: the sticker tool opens the sticker screen (the editor's request 1712) ...
        activity.findViewById(R.id.btnSticker).performClick();
        settle(2);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // Takes the intent the sticker button started, so it can be answered by hand instead of
        // running StickerActivityPortrait.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(StickerActivityPortrait.class.getName(), started.intent.getComponent().getClassName());
        // ... whose answer is the chosen image, added as a new sticker of the graphics layer.
        File image = pngFile("heart.png", 0xFFE91E63);
        Intent answer = new Intent();
        answer.putExtra("img_path", image.getAbsolutePath());
        shadow.receiveResult(started.intent, Activity.RESULT_OK, answer);
        // Polls at most 40 settle(1) rounds and stops as soon as the graphics layer holds a
        // sticker. The check on the next line then fails if none ever arrived.
        for (int i = 0; i < 40 && editor.stickerView.getStickerCount() == 0; i++) {
            settle(1);
        }
        assertEquals(1, editor.stickerView.getStickerCount());
        assertEquals(image.getAbsolutePath(), editor.stickerView.getAllSticker().get(0).imagePath);

        // Save at the design's size: the editor finishes with the edited design.
        activity.findViewById(R.id.btnSave).performClick();
        settle(3);
        assertNotNull(editor.saveDialog);
        editor.saveDialog.findViewById(R.id.cardOriginImage).performClick();
        settle(5);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        DesignJson result = (DesignJson) shadow.getResultIntent().getSerializableExtra("selected_json_obj");
        assertNotNull(result);
        assertEquals(1080f, result.getWidth(), 0f);
        assertTrue(result.getSampleImg().startsWith("file://"));
        assertTrue(new File(result.getSampleImg().substring("file://".length())).isFile());
        assertEquals(1, result.getTextJson().size());
        TextData savedText = result.getTextJson().get(0);
        assertEquals("Grand opening", savedText.getText());
        assertEquals(1, result.getStickerJson().size());
        StickerJson savedSticker = result.getStickerJson().get(0);
        assertTrue(new File(savedSticker.getStickerImage().replace("file://", "")).isFile());
        // The background colour set in slideshowWithOneSlide has to survive the edit and the save
        // unchanged.
        assertEquals("#336699", result.getBackgroundJson().getBackgroundColor());
    }

    /**
     * Checks that the first edit after opening can be undone, which needs the opened design to
     * count as a state on the undo stack.
     */
    @Test
    public void undoesTheFirstEditOfAnOpenedDesign() throws Exception {
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, editorIntent(slideshowWithOneSlide(), 7)).setup().get();
        settle(5);
        EditorFragment2 editor = editorOf(activity);
        activity.findViewById(R.id.btnAddText).performClick();
        settle(3);
        IpTextDialog dialog = (IpTextDialog) activity.getSupportFragmentManager().findFragmentByTag(IpTextDialog.class.getName());
        dialog.textInput.setText("Grand opening");
        dialog.getView().findViewById(R.id.btnTextDone).performClick();
        settle(3);
        assertEquals(1, editor.textStickerView.getStickerCount());

        // The opened design is the undo stack's first state, so its first edit can be undone.
        assertTrue(activity.findViewById(R.id.btnUndo).isEnabled());
        activity.findViewById(R.id.btnUndo).performClick();
        settle(3);
        // After one undo, the text layer is back to no stickers.
        assertEquals(0, editor.textStickerView.getStickerCount());
    }
}
