/*
 * Forwards emoji-related TextView calls to an EmojiTextViewWrapper, but only once
 * TextSanitizer.instance exists. Before that, transformation methods and input filters are
 * returned unchanged, updateEnabled does nothing, and setEnabled only records the flag.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiTextViewHelper2 extends ArgChecks {

    public final EmojiTextViewWrapper helper;

    public EmojiTextViewHelper2(final TextView textView) {
        this.helper = new EmojiTextViewWrapper(textView);
    }

    @Override
    public final void updateEnabled(final boolean z) {
        if (TextSanitizer.instance == null) {
            return;
        }
        helper.updateEnabled(z);
    }

    @Override
    public final void setEnabled(final boolean z) {
        if (TextSanitizer.instance == null) {
            // Without a sanitizer the flag is stored directly, so isEnabled still reports it but
            // none of the wrapper's setEnabled work runs.
            helper.enabled = z;
        } else {
            helper.setEnabled(z);
        }
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(final TransformationMethod
                                                                       transformationMethod) {
        return TextSanitizer.instance == null ? transformationMethod :
                helper.wrapTransformationMethod(transformationMethod);
    }

    @Override
    public final InputFilter[] filterInputs(final InputFilter[] inputFilterArr) {
        return TextSanitizer.instance == null ? inputFilterArr :
                helper.filterInputs(inputFilterArr);
    }

    @Override
    public final boolean isEnabled() {

        // Reads the wrapper's flag whether or not a sanitizer exists, so it reflects every
        // setEnabled call.
        return this.helper.enabled;
    }
}
