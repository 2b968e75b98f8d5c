// Access to a package-private member of the served emoji2-views-helper 1.2.0 EmojiTextWatcher (not public API): the
// text processing it runs when EmojiCompat becomes ready, for the app's flattened init callback InitCallback.
package androidx.emoji2.viewsintegration;

import android.widget.EditText;

public final class EmojiTextWatcherAccess {
    private EmojiTextWatcherAccess() {
    }

    /** Processes the field's text for emoji, keeping the selection (EmojiTextWatcher.processTextOnEnablingEvent). */
    public static void processTextOnEnablingEvent(EditText editText, int loadState) {
        EmojiTextWatcher.processTextOnEnablingEvent(editText, loadState);
    }
}
