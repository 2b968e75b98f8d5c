package unnamed;

/**
 * Told of each emoji sequence AudioBank.iterateGraphemes finds (the emoji processor's callback):
 * returns whether the scan goes on; getResult is what the scan returns.
 */
public interface EmojiScanCallback {
    boolean handleEmoji(CharSequence charSequence, int start, int end, EmojiGlyph glyph);

    Object getResult();
}
