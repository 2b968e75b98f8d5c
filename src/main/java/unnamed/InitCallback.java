/*
 * Task that, when run, asks the emoji text-watcher support to process the text of an EditText held
 * through a weak reference, so the task does not keep the view alive. Once the view is collected,
 * the reference yields null and that null is passed on.
 */
package unnamed;

import android.widget.EditText;

import androidx.emoji2.viewsintegration.EmojiTextWatcherAccess;

import java.lang.ref.WeakReference;

public final class InitCallback extends Task2 {
    public final WeakReference editTextRef;

    public InitCallback(EditText editText) {
        super();
        editTextRef = new WeakReference(editText);
    }

    @Override
    public final void execute() {
        EmojiTextWatcherAccess.processTextOnEnablingEvent((EditText) editTextRef.get(), 1);
    }
}
