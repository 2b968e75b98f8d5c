package unnamed;

import java.util.Arrays;

/**
 * State of AudioBank.iterateGraphemes's walk through the EmojiTrie (emoji2's ProcessorSm): state is
 * 1 (waiting) or 2 (inside a sequence), flushNode the node of the last whole match.
 */
public class EmojiScanState {
    public int state = 1;
    public EmojiTrie.Node currentNode;
    public EmojiTrie.Node flushNode;
    public int lastCodepoint;
    public int currentDepth;
    public final EmojiTrie.Node root;
    public final boolean useEmojiAsDefaultStyle;
    public final int[] emojiAsDefaultStyleExceptions;

    public EmojiScanState(EmojiTrie.Node root, boolean useEmojiAsDefaultStyle, int[] emojiAsDefaultStyleExceptions) {
        this.root = root;
        this.currentNode = root;
        this.useEmojiAsDefaultStyle = useEmojiAsDefaultStyle;
        this.emojiAsDefaultStyleExceptions = emojiAsDefaultStyleExceptions;
    }

    /** Back to waiting at the root. */
    public int reset() {
        this.state = 1;
        this.currentNode = root;
        this.currentDepth = 0;
        return 1;
    }

    /** Whether a single code point sequence is shown as an emoji (default emoji, U+FE0F, or default style). */
    public boolean shouldUseEmojiPresentationStyleForSingleCodepoint() {
        EmojiGlyph glyph = currentNode.glyph;
        if (glyph.isDefaultEmoji() || lastCodepoint == 65039) {
            return true;
        }
        if (useEmojiAsDefaultStyle) {
            return emojiAsDefaultStyleExceptions == null || Arrays.binarySearch(emojiAsDefaultStyleExceptions, glyph.getCodepointAt(0)) < 0;
        }
        return false;
    }
}
