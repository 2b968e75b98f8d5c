package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/**
 * Layouts of the banner and native ad views. Each field is the R id of the same name.
 */
public final class LayoutIds4 {
    public static final int ob_admob_ad_banner_view_fix_height = R.layout.ob_admob_ad_banner_view_fix_height;
    public static final int ob_admob_ad_large_home_native = R.layout.ob_admob_ad_large_home_native;
    public static final int ob_admob_ad_large_native = R.layout.ob_admob_ad_large_native;
    public static final int ob_admob_ad_large_native_v2 = R.layout.ob_admob_ad_large_native_v2;
    public static final int ob_admob_ad_small_content_native = R.layout.ob_admob_ad_small_content_native;
    public static final int ob_admob_ad_small_install_native = R.layout.ob_admob_ad_small_install_native;

    private LayoutIds4() {
    }
}
