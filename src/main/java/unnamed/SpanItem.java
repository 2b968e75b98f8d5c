package unnamed;

/**
 * A full-span item of the staggered grid's span lookup (ObjectHolder's lazy span lookup role):
 * the adapter position it sits at. The served FullSpanItem is package-private.
 */
public class SpanItem {
    public int position;
}
