package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/** R8-merged resource-id holder of the first commit (colours): each member is the R value it names. */
public final class ColorRes {
    public static final int obfontpicker_color_toolbar_title = R.color.obfontpicker_color_toolbar_title;
}
