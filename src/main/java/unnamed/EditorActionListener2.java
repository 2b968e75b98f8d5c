package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Keyboard action of a text box, by kind. Kind 0: SearchFragment's query box — the search key
 * (IME action 3) searches the trimmed text unless it is blank (the close button shows) or equal to
 * the current query. Other kinds (TimeAdjustDialog's 2 ...) belong to their screens.
 */
public final class EditorActionListener2 implements TextView.OnEditorActionListener {
    public final Object owner;
    public final int kind;

    public EditorActionListener2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0: {
                if (actionId != 3) {
                    return false;
                }
                SearchFragment f = (SearchFragment) this.owner;
                if (ActivityUtils.isActivityAlive(f.activity) && f.isAdded() && f.editTextSearch != null) {
                    String text = f.editTextSearch.getText().toString().trim();
                    if (!text.isEmpty()) {
                        if (!text.equals(f.categoryName)) {
                            ActivityUtils3.hideKeyboard(f.activity);
                            f.categoryName = text;
                            f.performSearch();
                        }
                    } else {
                        f.imageViewClose.setVisibility(View.VISIBLE);
                        f.layClose.setVisibility(View.VISIBLE);
                    }
                }
                return true;
            }
            default:
                return false;
        }
    }
}
