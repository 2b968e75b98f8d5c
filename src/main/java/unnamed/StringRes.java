package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/** R8-merged resource-id holder of the first commit (strings of the font picker): each member is the R value it names. */
public final class StringRes {
    public static final int ob_font_cancel = R.string.ob_font_cancel;
    public static final int ob_font_custom = R.string.ob_font_custom;
    public static final int ob_font_download = R.string.ob_font_download;
    public static final int ob_font_free = R.string.ob_font_free;
    public static final int ob_font_go_to_setting = R.string.ob_font_go_to_setting;
    public static final int ob_font_loading_ad = R.string.ob_font_loading_ad;
    public static final int ob_font_need_permission = R.string.ob_font_need_permission;
    public static final int ob_font_paid = R.string.ob_font_paid;
    public static final int ob_font_permission_mgs = R.string.ob_font_permission_mgs;
    public static final int obfontpicker_toolbar_title = R.string.obfontpicker_toolbar_title;
}
