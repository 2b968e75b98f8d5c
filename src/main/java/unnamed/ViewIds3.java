/*
 * Holds the ad layouts' view ids as public static final fields copied from the generated R values,
 * so code in this package can reach them through one class; it carries no state and no logic.
 */
package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/**
 * View ids of the ad layouts (banner and native ad views). Each field is the R id of the same name.
 */
public final class ViewIds3 {
    /**
     * Each field is assigned straight from R.id, so reading it gives the same int as the R field
     * it copies.
     */
    public static final int adViewContainer = R.id.adViewContainer;
    public static final int ad_app_icon = R.id.ad_app_icon;
    public static final int ad_call_to_action = R.id.ad_call_to_action;
    public static final int ad_image = R.id.ad_image;
    public static final int ad_media = R.id.ad_media;
    public static final int ad_stars = R.id.ad_stars;
    public static final int ad_store = R.id.ad_store;
    public static final int ad_text_advertiser = R.id.ad_text_advertiser;
    public static final int ad_text_body = R.id.ad_text_body;
    public static final int ad_text_headline = R.id.ad_text_headline;
    public static final int ad_text_price = R.id.ad_text_price;
    public static final int dividerBottom = R.id.dividerBottom;
    public static final int dividerTop = R.id.dividerTop;
    public static final int layLoadingView = R.id.layLoadingView;
    public static final int layNativeLogo = R.id.layNativeLogo;
    public static final int progressBar = R.id.progressBar;
    public static final int progressBarBanner = R.id.progressBarBanner;
    public static final int shimmer_view_container = R.id.shimmer_view_container;

    /**
     * Private and empty, so nothing creates an instance; the class only holds its static fields.
     */
    private ViewIds3() {
    }
}
