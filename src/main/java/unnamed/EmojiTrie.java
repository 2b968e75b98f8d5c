package unnamed;

import android.util.SparseArray;

/**
 * The emoji code-point trie AudioBank's emoji processor role walks (emoji2's MetadataRepo, whose
 * root node the served 1.2.0 does not expose). A node keeps its children by code point and, when a
 * whole emoji ends there, its glyph.
 */
public class EmojiTrie {
    public final Node rootNode = new Node();

    public void put(EmojiGlyph glyph, int[] codepoints) {
        Node node = rootNode;
        for (int codepoint : codepoints) {
            if (node.children == null) {
                node.children = new SparseArray<>();
            }
            Node child = node.children.get(codepoint);
            if (child == null) {
                child = new Node();
                node.children.put(codepoint, child);
            }
            node = child;
        }
        node.glyph = glyph;
    }

    public static class Node {
        public SparseArray<Node> children;
        public EmojiGlyph glyph;
    }
}
