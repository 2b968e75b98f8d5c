package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/**
 * The 2D slideshow themes (ThemeType type 0). The constant names are the transition names of the
 * catalog entries 20, 25, 26, 32 and 38 in assets/animation.json (the classic editor restores a
 * saved effect with valueOf(name)). FrameGenerator draws the frames between two slides for each.
 */
public enum TextTheme {
    ZOOM_IN(R.drawable.ic_theme_zoom_in, false),
    ZOOM_OUT(R.drawable.ic_theme_zoom_out, false),
    FADE(R.drawable.ic_theme_fade, false),
    SLIDE_LEFT(R.drawable.ic_theme_slide_left, true),
    SLIDE_RIGHT(R.drawable.ic_theme_slide_right, true);

    private final int themeDrawable;
    private final boolean pro;

    TextTheme(int themeDrawable, boolean pro) {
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
        list.add(new ShapeMaskTransition(new ThemeType(this)));
        return list;
    }
}
