package unnamed;

/**
 * The font picker's current selection, shared by its pages: URL of the selected font and its
 * position (family, font within the family; -1 none).
 */
public final class FontSelection {
    public static String currentUrl = "";
    public static int familyIndex = 0;
    public static int fontIndex = -1;

    private FontSelection() {}
}
