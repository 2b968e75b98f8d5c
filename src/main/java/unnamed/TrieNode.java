package unnamed;

import android.util.SparseArray;
import androidx.emoji2.text.EmojiMetadata;

/**
 * A Trie whose key is a codepoint and value is a {@link CodepointTable}.
 */
public final class TrieNode {

    // non-null if a codepoint is the last codepoint in a sequence
    public EmojiMetadata value;

    // maps a codepoint to its child TrieNode
    public final SparseArray children;

    public TrieNode(int size) {
        this.children = new SparseArray(size);
    }

    /**
     * Inserts the codepoints of a table from index up to index2 into the Trie.
     */
    public final void insert(EmojiMetadata sequence, int index, int index2) {

        final int      current             = sequence.getCodepointAt(index);
        TrieNode       next                = this.children == null ? null : (TrieNode) this.children.get(current);
        final TrieNode trieNode;

        if (next == null) {
            // New nodes start with a capacity of 1, since most paths do not branch.
            next = (trieNode = new TrieNode(1));
            this.children.put(sequence.getCodepointAt(index), trieNode);
        }

        if (index2 > index) {
            next.insert(sequence, index + 1, index2);
        } else {
            next.value = sequence;
        }
    }
}
