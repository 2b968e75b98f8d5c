package unnamed;

import java.util.Arrays;

/**
 * State of AudioBank.iterateGraphemes's walk through the EmojiTrie (emoji2's ProcessorSm): a is 1
 * (waiting) or 2 (inside a sequence), c the current node, d the node of the last whole match, e the
 * last code point, f the sequence length so far.
 */
public class EmojiScanState {
    public int a = 1;
    public EmojiTrie.Node c;
    public EmojiTrie.Node d;
    public int e;
    public int f;
    public final EmojiTrie.Node root;
    public final boolean useEmojiAsDefaultStyle;
    public final int[] emojiAsDefaultStyleExceptions;

    public EmojiScanState(EmojiTrie.Node root, boolean useEmojiAsDefaultStyle, int[] emojiAsDefaultStyleExceptions) {
        this.root = root;
        this.c = root;
        this.useEmojiAsDefaultStyle = useEmojiAsDefaultStyle;
        this.emojiAsDefaultStyleExceptions = emojiAsDefaultStyleExceptions;
    }

    /** Back to waiting at the root. */
    public int a() {
        this.a = 1;
        this.c = root;
        this.f = 0;
        return 1;
    }

    /** Whether a single code point sequence is shown as an emoji (default emoji, U+FE0F, or default style). */
    public boolean b() {
        EmojiGlyph glyph = c.b;
        if (glyph.isDefaultEmoji() || e == 65039) {
            return true;
        }
        if (useEmojiAsDefaultStyle) {
            return emojiAsDefaultStyleExceptions == null || Arrays.binarySearch(emojiAsDefaultStyleExceptions, glyph.getCodepointAt(0)) < 0;
        }
        return false;
    }
}
