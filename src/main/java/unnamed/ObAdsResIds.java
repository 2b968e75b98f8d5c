package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/**
 * String resources of the in-house ads set-up (its preferences file name). Each field is the R id of the same name.
 */
public final class ObAdsResIds {
    public static final int app_content_provider = R.string.app_content_provider;
    public static final int ob_ads_content_provider = R.string.ob_ads_content_provider;

    private ObAdsResIds() {
    }
}
