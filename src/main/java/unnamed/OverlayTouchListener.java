/*
 * A press-and-hold preview: on touch down the template's sample image is loaded into the editor's
 * sample view and shown over the canvas, and on release or cancel it is hidden again. All state is
 * read from the editor on each event (its sample view, template data and image loader), so nothing
 * is cached here.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * The design editor's "show sample" button (kind 2): while it is held down the template's sample
 * image is shown over the canvas, for comparing the design with the original.
 */
public final class OverlayTouchListener implements View.OnTouchListener {
    public final EditorFragment2 editor;
    /**
     * Stored but not read by onTouch.
     */
    public final int kind;

    public OverlayTouchListener(EditorFragment2 editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View sample = editor.sampleImageView;
        if (sample == null) {
            // Without a sample view the touch is not consumed, so it passes on to other handlers.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (editor.templateData != null && editor.templateData.getSampleImg() != null
                        && !editor.templateData.getSampleImg().isEmpty()) {
                    // The image is only loaded when a loader exists and the view is an ImageView;
                    // otherwise the view is still shown, with whatever it already holds.
                    if (editor.imageLoader != null && sample instanceof ImageView) {
                        editor.imageLoader.load((ImageView) sample, editor.getMediaPath(editor.templateData.getSampleImg()), null);
                    }
                    sample.setVisibility(View.VISIBLE);
                }
                // Returning true on DOWN is what gets the later UP or CANCEL events delivered
                // here, even when there is no sample image to show.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sample.setVisibility(View.GONE);
                return true;
            default:
                return true;
        }
    }
}
