package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/** R8-merged resource-id holder of the first commit (view ids of the font picker rows): each member is the R value it names. */
public final class ObFontIds {
    public static final int freeLabel = R.id.freeLabel;
    public static final int imgBrandingLogo = R.id.imgBrandingLogo;
    public static final int imgFontSample = R.id.imgFontSample;
    public static final int obfontclickView = R.id.obfontclickView;
    public static final int obfontlayoutFHostFront = R.id.obfontlayoutFHostFront;
    public static final int proLabel = R.id.proLabel;
    public static final int progressBar = R.id.progressBar;
    public static final int shimmer_view_container = R.id.shimmer_view_container;
    public static final int txtFontFamilyName = R.id.txtFontFamilyName;
}
