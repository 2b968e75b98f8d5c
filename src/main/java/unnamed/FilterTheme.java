package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/**
 * The 3D slideshow themes (ThemeType type 1): the slide is drawn inset on a background (colour,
 * gradient, pattern or blur, the classic editor's background tab) and turned in 3D between
 * slides. The constant names are the transition names of the catalog entries 4, 6, 9 and 13.
 */
public enum FilterTheme {
    CUBE_3D(R.drawable.ic_theme_cube, false),
    FLIP_3D(R.drawable.ic_theme_flip, false),
    ROTATE_3D(R.drawable.ic_theme_rotate, true),
    DOOR_3D(R.drawable.ic_theme_door, true);

    private final int themeDrawable;
    private final boolean pro;

    FilterTheme(int themeDrawable, boolean pro) {
        this.themeDrawable = themeDrawable;
        this.pro = pro;
    }

    public int getThemeDrawable() {
        return themeDrawable;
    }

    public boolean isPro() {
        return pro;
    }

    /** The transitions the classic editor's renderer (ActivityUtils3.saveEditedImages) cycles through for this theme. */
    public java.util.ArrayList getTheme() {
        java.util.ArrayList list = new java.util.ArrayList();
        list.add(new MaskTransition(new ThemeType(this)));
        return list;
    }
}
