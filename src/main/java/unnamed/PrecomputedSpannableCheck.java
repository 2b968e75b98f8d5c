/*
 * A ConfigCache variant that accepts a Spannable only when it is a PrecomputedText; its int goes
 * straight to the base constructor.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.Spannable;

public final class PrecomputedSpannableCheck extends ConfigCache {
    public PrecomputedSpannableCheck(int i) {
        super(i);
    }

    @Override // unnamed.ConfigCache
    public final boolean accepts(Spannable spannable) {
        return spannable instanceof PrecomputedText;
    }
}
