package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/** R8-merged resource-id holder of the first commit (view ids and layouts): each member is the R value it names. */
public final class LayoutIds {
    public static final int btnLoadMore = R.id.btnLoadMore;
    public static final int color_picker_view = R.id.color_picker_view;
    public static final int imgSelectRight = R.id.imgSelectRight;
    public static final int layColor = R.id.layColor;
    public static final int layDefaultBorder = R.id.layDefaultBorder;
    public static final int layGradient = R.id.layGradient;
    public static final int laySelectGradient = R.id.laySelectGradient;
    public static final int loadMore = R.id.loadMore;
    public static final int mainGradient = R.id.mainGradient;
    public static final int ob_font_custom_fragment = R.layout.ob_font_custom_fragment;
    public static final int proLabel = R.id.proLabel;
}
