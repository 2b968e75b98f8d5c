/*
 * Styleable attribute table for RecyclerView. The array lists attribute resource IDs, and each
 * constant is the index of one attribute within it. These indices are used to read values from a
 * TypedArray obtained with that array.
 */
package unnamed;

public abstract class RecyclerViewStyleable {
    /**
     * The index constants point into this array by position, so reordering it without updating
     * them reads the wrong attributes. For example, spanCount uses index 10, the eleventh entry.
     */
    public static final int[] RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969347, 2130969770, 2130969940, 2130969960};
    public static final int RecyclerView_android_clipToPadding = 1;
    public static final int RecyclerView_android_descendantFocusability = 2;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 3;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static final int RecyclerView_layoutManager = 8;
    public static final int RecyclerView_reverseLayout = 9;
    public static final int RecyclerView_spanCount = 10;
    public static final int RecyclerView_stackFromEnd = 11;
}
