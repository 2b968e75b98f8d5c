package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/** R8-merged resource-id holder: each member is the R.layout.<name> it names (every member a tree file reads). */
public final class LayoutIds5 {
    private LayoutIds5() {
    }

    public static final int ob_cs_bg_color_list = R.layout.ob_cs_bg_color_list;
    public static final int ob_cs_bg_static_options = R.layout.ob_cs_bg_static_options;
    public static final int ob_cs_shape_image_item = R.layout.ob_cs_shape_image_item;
    public static final int ob_cs_view_loading_item = R.layout.ob_cs_view_loading_item;
    public static final int ob_cs_view_refresh_item = R.layout.ob_cs_view_refresh_item;
}
