/*
 * Re-runs EmojiCompat over a TextView's text for one InputFilter, holding both through weak
 * references so this task does not keep them reachable. execute acts only while both are still
 * alive, the filter is still one of the view's filters, matched by identity, and the view is
 * attached to a window. Otherwise it returns without changes.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class WeakFilterRefresher extends Task2 {
    public final WeakReference filterRef;
    public final WeakReference viewRef;

    public WeakFilterRefresher(TextView view, InputFilter filter) {
        this.viewRef = new WeakReference(view);
        this.filterRef = new WeakReference(filter);
    }

    @Override
    public final void execute() {
        CharSequence text;
        TextView view = (TextView) this.viewRef.get();
        InputFilter filter = (InputFilter) this.filterRef.get();
        if (filter != null && view != null) {
            InputFilter[] filters = view.getFilters();
            if (filters != null) {
                int i = 0;
                while (i < filters.length) {
                    if (filters[i] == filter) {
                        if (view.isAttachedToWindow()) {
                            int selectionStart;
                            text = view.getText();
                            androidx.emoji2.text.EmojiCompat instance = androidx.emoji2.text.EmojiCompat.get();
                            // The whole text is processed, from 0 to its length, or from 0 to 0
                            // when it is null.
                            CharSequence sanitized = instance.process(text, 0, text == null ? 0 : text.length());
                            // Only a different returned object is written back; the same object
                            // leaves the view untouched.
                            if (text != sanitized) {
                                // Selection is read from the processed text before setText and
                                // re-applied to it; getSelectionStart and getSelectionEnd return
                                // -1 when there is none.
                                selectionStart = Selection.getSelectionStart(sanitized);
                                int selectionEnd = Selection.getSelectionEnd(sanitized);
                                view.setText(sanitized);
                                if (sanitized instanceof Spannable) {
                                    Spannable spannable = (Spannable) sanitized;
                                    // Both ends give a range, and a single end puts the cursor
                                    // there; a non-Spannable result is set without restoring any
                                    // selection.
                                    if (selectionStart >= 0 && selectionEnd >= 0) {
                                        Selection.setSelection(spannable, selectionStart, selectionEnd);
                                    } else if (selectionStart >= 0) {
                                        Selection.setSelection(spannable, selectionStart);
                                    } else if (selectionEnd >= 0) {
                                        Selection.setSelection(spannable, selectionEnd);
                                    }
                                    return;
                                }
                            }
                        }
                        return;
                    }
                    i++;
                }
            }
        }
    }
}
