package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/** R8-merged resource-id holder of the first commit (view ids of the font picker screen): each member is the R value it names. */
public final class IdRes {
    public static final int bannerAdView = R.id.bannerAdView;
    public static final int btnCancel = R.id.btnCancel;
    public static final int btnGrantPermission = R.id.btnGrantPermission;
    public static final int btnSearchFont = R.id.btnSearchFont;
    public static final int btnTutorialVideo = R.id.btnTutorialVideo;
    public static final int rootView = R.id.rootView;
    public static final int tabLayout = R.id.tabLayout;
    public static final int txtAppTitle = R.id.txtAppTitle;
    public static final int viewPager = R.id.viewPager;
}
