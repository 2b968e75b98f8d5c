/*
 * Connects an EditText to emoji text handling. The enabled flag comes from the AppCompat
 * emojiCompatEnabled attribute, and key listeners and input connections are wrapped in
 * WrappedKeyListener and WrappedInputConnection. setEnabled switches the flag on the
 * SelectionRestoringWatcher reached through helper.target. Any change first unregisters the
 * watcher's init callback from the TextSanitizer singleton, and turning the flag on hands the text
 * and the sanitizer's load state to restoreSelection.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EmojiEditTextHelper {

    @NonNull
    public final EditText mEditText;
    @NonNull
    public final MultiTypeHandler helper;

    public EmojiEditTextHelper(@NonNull EditText editText) {
        mEditText = editText;
        helper = new MultiTypeHandler(mEditText);
    }

    public void initFromAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {
        Context context = mEditText.getContext();
        // Attributes are read with the caller's default style attribute and no default style
        // resource. The array is recycled in finally so it is released even if reading throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                AppCompatStyleables.AppCompatTextView, defStyleAttr, 0);
        boolean enabled = true;
        try {
            final int index = AppCompatStyleables.AppCompatTextView_emojiCompatEnabled;
            if (typedArray.hasValue(index)) {
                enabled = typedArray.getBoolean(index, true);
            }
        } finally {
            typedArray.recycle();
        }
        // Runs after recycle; a missing attribute leaves enabled true.
        setEnabled(enabled);
    }

    @Nullable
    public KeyListener filterKeyListener(@Nullable KeyListener keyListener) {
        // Number key listeners and already wrapped listeners are passed through unchanged
        if (!(keyListener instanceof NumberKeyListener)) {
            if (!(keyListener instanceof WrappedKeyListener)) {
                // Null stays null, and any other listener is wrapped only once, so passing the
                // result back in returns it unchanged.
                if (keyListener == null) {
                    keyListener = null;
                } else if (!(keyListener instanceof NumberKeyListener)) {
                    keyListener = new WrappedKeyListener(keyListener);
                }
            }
        }
        return keyListener;
    }

    @Nullable
    public WrappedInputConnection wrapInputConnection(@Nullable InputConnection inputConnection,
                                                      @NonNull EditorInfo editorInfo) {
        MultiTypeHandler helper = this.helper;
        // Null stays null, and a connection that is already wrapped is returned as is. Otherwise a
        // new WrappedInputConnection is built around the helper's edit text and the given editor
        // info.
        if (inputConnection == null) {
            inputConnection = null;
        } else {
            CustomTabsLauncher launcher = (CustomTabsLauncher) helper.target;
            if (!(inputConnection instanceof WrappedInputConnection)) {
                inputConnection = new WrappedInputConnection((EditText) launcher.editText, inputConnection, editorInfo);
            }
        }
        return (WrappedInputConnection) inputConnection;
    }

    public void setEnabled(boolean enabled) {
        CustomTabsLauncher launcher = (CustomTabsLauncher) helper.target;
        SelectionRestoringWatcher watcher = (SelectionRestoringWatcher) launcher.restoringWatcher;
        // Nothing happens when the flag already matches, so repeated calls with the same value
        // never touch the sanitizer.
        if (watcher.enabled != enabled) {
            if (watcher.watcher != null) {
                TextSanitizer sanitizer = TextSanitizer.getInstance();
                KeyboardShowTask initCallback = watcher.watcher;
                sanitizer.getClass();
                DebugLog.checkNotNull(initCallback, "initCallback cannot be null");
                // The init callback list belongs to the sanitizer singleton, so the removal runs
                // under its write lock, and the lock is released in finally even if removal
                // throws.
                sanitizer.lock.writeLock().lock();
                try {
                    sanitizer.initCallbacks.remove(initCallback);
                } finally {
                    sanitizer.lock.writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            if (watcher.enabled) {
                int loadState = TextSanitizer.getInstance().getLoadState();
                SelectionRestoringWatcher.restoreSelection(watcher.editText, loadState);
            }
        }
    }
}
