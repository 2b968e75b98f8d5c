package unnamed;

import android.text.TextUtils;

/**
 * Marks the glyph of an emoji-as-default-style exception (AudioBank kind 15): when the whole
 * scanned string is that exception, its glyph is flagged excluded and the scan stops.
 */
public final class EmojiExclusionCallback implements EmojiScanCallback {
    public final String exclusion;

    public EmojiExclusionCallback(String exclusion) {
        this.exclusion = exclusion;
    }

    @Override
    public boolean handleEmoji(CharSequence charSequence, int start, int end, EmojiGlyph glyph) {
        if (TextUtils.equals(charSequence.subSequence(start, end), exclusion)) {
            glyph.exclusion = true;
            return false;
        }
        return true;
    }

    @Override
    public Object getResult() {
        return this;
    }
}
