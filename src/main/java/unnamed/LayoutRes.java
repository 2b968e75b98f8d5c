package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/** R8-merged resource-id holder of the first commit (layouts): each member is the R value it names. */
public final class LayoutRes {
    public static final int ob_font_main_activity = R.layout.ob_font_main_activity;
}
