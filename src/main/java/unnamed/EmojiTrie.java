package unnamed;

import android.util.SparseArray;

/**
 * The emoji code-point trie AudioBank's emoji processor role walks (emoji2's MetadataRepo, whose
 * root node the served 1.2.0 does not expose): d = root. A node keeps its children by code point
 * (a) and, when a whole emoji ends there, its glyph (b).
 */
public class EmojiTrie {
    public final Node d = new Node();

    public void put(EmojiGlyph glyph, int[] codepoints) {
        Node node = d;
        for (int codepoint : codepoints) {
            if (node.a == null) {
                node.a = new SparseArray<>();
            }
            Node child = node.a.get(codepoint);
            if (child == null) {
                child = new Node();
                node.a.put(codepoint, child);
            }
            node = child;
        }
        node.b = glyph;
    }

    public static class Node {
        public SparseArray<Node> a;
        public EmojiGlyph b;
    }
}
