package unnamed;

import java.util.ArrayList;

/**
 * Static state of the design editor's panels: the style values of the selected text or sticker
 * (the panels show them when they open) and the panels' shared lists and positions. Other areas
 * append their own members.
 */
public final class ArgChecks {
    /** Colour modes of ColorPickerFragment. */
    public static final int TYPE_COLOR = 1;
    public static final int TYPE_PATTERN = 2;

    /** Text shadow (TextControlFragment's slider value). */
    public static float shadow;
    public static float shadowDistance;
    /** Opacity in percent of the selected text or sticker. */
    public static float opacity = 100.0F;
    public static boolean isUnderline;
    public static int textColor;
    public static int stickerColor;
    public static int backgroundColor;
    public static String fontName = "";
    public static float letterSpacing;
    public static float lineSpacing;
    public static double angle;
    public static float stickerSize;
    /** Image of the selected sticker. */
    public static String imagePath = "";
    /** The image being cropped in the shape-crop screen. */
    public static String cropPath = "";
    /** Colours of the colour panels (parsed from the colors.json asset when first needed). */
    public static final ArrayList<Integer> colorList = new ArrayList<>();
    /** Position of the colour chosen last in the colour panels (-1 none). */
    public static int selectedColor = -1;
    /** Font lists: the category row and the font chosen last (-1 none). */
    public static int selectedCategoryPosition = -1;
    public static int selectedFontPosition = -1;

    private ArgChecks() {
    }

    /** kotlin Intrinsics role (R8 merged the null checks here): each throws as Intrinsics does. */
    public static void checkNotNullParameter(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
    public static void checkParameterIsNotNull(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
    public static void checkParameterNotNull(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
    public static void checkParameter(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
    public static void checkExpressionValueIsNotNull(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkNotNullExpressionValue(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkExpressionNotNull(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkNotNull(Object value, String message) { kotlin.jvm.internal.Intrinsics.checkNotNull(value, message); }
    public static void checkValue(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static boolean equalValues(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }
    public static boolean areEqual(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }

    // ---- DispatchHolder.onResult: the font list's saved scroll row and the inner row to highlight, -1 = none ----
    public static int scrollPosition;
    public static int highlightPosition = -1;
}
