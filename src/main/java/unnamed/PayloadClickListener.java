package unnamed;

import android.view.View;

/**
 * "Yes" of the design editor's exit dialog (kind 13): the dialog closes and the editor is left
 * without saving (payload: the design the dialog was opened for, may be null).
 */
public final class PayloadClickListener implements View.OnClickListener {
    public final int kind;
    public final EditorFragment2 editor;
    public final Object payload;

    public PayloadClickListener(int kind, EditorFragment2 editor, Object payload) {
        this.kind = kind;
        this.editor = editor;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        if (editor.alertDialog != null && editor.alertDialog.isShowing()) {
            editor.alertDialog.dismiss();
        }
        if (ActivityUtils.isActivityValid(editor.activity)) {
            editor.activity.finish();
        }
    }
}
