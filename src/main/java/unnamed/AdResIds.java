/*
 * Gives code one place to reach the ad unit ids and ad messages by name. Each field holds the
 * resource id of the matching string entry, not the unit id text itself, so callers must pass it
 * through getString. Nothing in this class picks between a live id and its test twin.
 */
package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/**
 * Ad unit ids and texts of the AdMob set-up (resources of the app). Each field is the R id of the same name.
 */
public final class AdResIds {
    public static final int adv_cat_id = R.string.adv_cat_id;
    /**
     * Live units follow from here, one per ad slot.
     */
    public static final int app_open_ad1 = R.string.app_open_ad1;
    public static final int banner_ad1 = R.string.banner_ad1;
    public static final int banner_ad2_exit_dialog = R.string.banner_ad2_exit_dialog;
    public static final int interstitial_ad1_card_click = R.string.interstitial_ad1_card_click;
    public static final int interstitial_ad2_save = R.string.interstitial_ad2_save;
    public static final int interstitial_ad3_inside_editor = R.string.interstitial_ad3_inside_editor;
    public static final int interstitial_ad4 = R.string.interstitial_ad4;
    public static final int interstitial_ad5 = R.string.interstitial_ad5;
    public static final int obadmob_rewarded_ad_failt_to_load = R.string.obadmob_rewarded_ad_failt_to_load;
    public static final int obadmob_rewarded_ad_failt_to_show = R.string.obadmob_rewarded_ad_failt_to_show;
    public static final int rewarded_video_ad1 = R.string.rewarded_video_ad1;
    /**
     * Test twins of the live units, in the same order, so each pair differs only by the test_
     * prefix.
     */
    public static final int test_app_open_ad1 = R.string.test_app_open_ad1;
    public static final int test_banner_ad1 = R.string.test_banner_ad1;
    public static final int test_banner_ad2_exit_dialog = R.string.test_banner_ad2_exit_dialog;
    public static final int test_interstitial_ad1_card_click = R.string.test_interstitial_ad1_card_click;
    public static final int test_interstitial_ad2_save = R.string.test_interstitial_ad2_save;
    public static final int test_interstitial_ad3_inside_editor = R.string.test_interstitial_ad3_inside_editor;
    public static final int test_interstitial_ad4 = R.string.test_interstitial_ad4;
    public static final int test_interstitial_ad5 = R.string.test_interstitial_ad5;
    public static final int test_rewarded_video_ad1 = R.string.test_rewarded_video_ad1;

    /**
     * Private constructor: the class only carries constants and is never instantiated.
     */
    private AdResIds() {
    }
}
