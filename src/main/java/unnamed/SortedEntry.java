package unnamed;

/** Entry of TaggedHolder's ordered list (kind 9): kept sorted by key.order. */
public class SortedEntry {
    public Key key;

    public static class Key {
        public int order;
    }
}
