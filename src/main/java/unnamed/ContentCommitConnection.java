/*
 * Wraps an InputConnection so content committed by the input method, such as images, is offered
 * first to an OnCommitContentListener. The call falls back to the wrapped connection only when the
 * listener declines it.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final InputConnectionCompat.OnCommitContentListener commitListener;

    public ContentCommitConnection(InputConnection inputConnection, InputConnectionCompat.OnCommitContentListener refreshListener) {
        // False makes the wrapper immutable: the target connection cannot be replaced later.
        super(inputConnection, false);
        this.commitListener = refreshListener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentInfoCompat info = null;
        // The platform info is wrapped only from API 25 (N_MR1). Otherwise the listener receives
        // null.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            info = InputContentInfoCompat.wrap(inputContentInfo);
        }
        // The listener runs first. Returning true skips the wrapped connection entirely.
        return this.commitListener.onCommitContent(info, flags, opts) || super.commitContent(inputContentInfo, flags, opts);
    }
}
