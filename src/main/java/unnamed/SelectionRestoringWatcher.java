/*
 * A text watcher that routes newly entered text through the shared TextSanitizer according to the
 * sanitizer's load state. onTextChanged processes just the changed range when the state is 1, and
 * registers a lazily created KeyboardShowTask callback when it is 0 or 3. restoreSelection
 * reprocesses a whole attached field and then puts the selection back where it was. The watcher
 * acts only while enabled and while a sanitizer instance exists, because forced is set to false.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class SelectionRestoringWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * Always false from the shown constructor, so processing also requires TextSanitizer.instance
     * to exist.
     */
    public final boolean forced;
    public boolean enabled;
    public KeyboardShowTask watcher;

    public SelectionRestoringWatcher(EditText editText2) {
        this.editText = editText2;
        this.forced = false;
        this.enabled = true;
    }

    public static void restoreSelection(EditText editText, int sanitizerStrategy) {
        if (sanitizerStrategy == 1 && editText != null && editText.isAttachedToWindow()) {
            TextSanitizer sanitizer = TextSanitizer.getInstance();
            Editable editable = editText.getEditableText();
            // The selection is read before processing because processing the editable can move it;
            // it is reapplied afterwards.
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            sanitizer.getClass();
            sanitizer.process(editable, 0, editable == null ? 0 : editable.length());
            if (start >= 0 && end >= 0) {
                Selection.setSelection(editable, start, end);
            } else if (start >= 0) {
                Selection.setSelection(editable, start);
            } else if (end >= 0) {
                Selection.setSelection(editable, end);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        EditText editText = this.editText;
        // The layout editor preview is skipped so it never touches the sanitizer.
        if (editText.isInEditMode()) {
            return;
        }
        // Requires the replacement to be at least as long as the text it replaced, so deletions
        // are ignored; typing two characters at 5 gives i 5, i2 0, i3 2.
        if (this.enabled && (this.forced || TextSanitizer.instance != null) && i2 <= i3 && (charSequence instanceof Spannable)) {
            int sanitizerStrategy = TextSanitizer.getInstance().getLoadState();
            if (sanitizerStrategy != 0) {
                if (sanitizerStrategy == 1) {
                    // Processes only the inserted range, here 5 to 7 in that example.
                    TextSanitizer.getInstance().process((Spannable) charSequence, i, i + i3);
                    return;
                } else if (sanitizerStrategy != 3) {
                    return;
                }
            }
            TextSanitizer sanitizer = TextSanitizer.getInstance();
            // One KeyboardShowTask is created per watcher and reused on each later registration.
            if (this.watcher == null) {
                this.watcher = new KeyboardShowTask(editText);
            }
            sanitizer.registerCallback(this.watcher);
        }
    }
}
