/*
 * Attribute resource ids for CoordinatorLayout, its layout_ child attributes, and the font and
 * font-provider attributes, kept as int constants. Every field except coordinatorLayoutStyle has a
 * literal initializer, which makes it a compile-time constant that javac copies into any class
 * that reads it.
 */
package unnamed;

public abstract class CoordinatorAttrs {
    public static final int alpha = 2130968632;
    public static final int coordinatorLayoutStyle;
    public static final int font = 2130969214;
    public static final int fontProviderAuthority = 2130969216;
    public static final int fontProviderCerts = 2130969217;
    public static final int fontProviderFetchStrategy = 2130969218;
    public static final int fontProviderFetchTimeout = 2130969219;
    public static final int fontProviderPackage = 2130969220;
    public static final int fontProviderQuery = 2130969221;
    public static final int fontStyle = 2130969223;
    public static final int fontVariationSettings = 2130969224;
    public static final int fontWeight = 2130969225;
    public static final int keylines = 2130969336;
    public static final int layout_anchor = 2130969349;
    public static final int layout_anchorGravity = 2130969350;
    public static final int layout_behavior = 2130969351;
    public static final int layout_dodgeInsetEdges = 2130969400;
    public static final int layout_insetEdge = 2130969413;
    public static final int layout_keyline = 2130969414;
    public static final int statusBarBackground = 2130969978;
    public static final int ttcIndex = 2130970186;

    static {
        // Assigned here rather than at declaration, so coordinatorLayoutStyle is not a constant
        // expression: readers load it from this class at run time and cannot use it as a switch
        // case label.
        coordinatorLayoutStyle = 2130968995;
    }
}
