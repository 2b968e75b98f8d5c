package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The design editor's layer panel slide: kind 0 (slide in) shows the panel as the animation
 * starts, kind 1 (slide out) hides it when the animation ends.
 */
public final class SlideAnimationListener extends AnimatorListenerAdapter {
    public final EditorFragment2 editor;
    public final int kind;

    public SlideAnimationListener(EditorFragment2 editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 0 && editor.bottomPanel != null) {
            editor.bottomPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1 && editor.bottomPanel != null) {
            editor.bottomPanel.setVisibility(View.GONE);
        }
    }
}
