package unnamed;

import android.view.View;

/** "No" of the design editor's exit dialog (kind 3): the dialog closes and editing goes on. */
public final class EditorFragmentClickListener implements View.OnClickListener {
    public final EditorFragment2 editor;
    public final int kind;

    public EditorFragmentClickListener(EditorFragment2 editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (editor.alertDialog != null && editor.alertDialog.isShowing()) {
            editor.alertDialog.dismiss();
        }
    }
}
