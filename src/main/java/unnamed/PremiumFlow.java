package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * The font page of the design editor's text tools: keeps the font chosen last (selectedFontUrl,
 * cleared when the panel closes) and opens the Pro sheet for a locked font. fontAdapter is its
 * font list.
 */
public class PremiumFlow extends BaseFragment implements PremiumHandler {
    /** URL/path of the font chosen last in the font lists ("" none). */
    public static String selectedFontUrl = "";

    public Activity activity;
    public FontListAdapter fontAdapter;
    /** Font URLs removed from the lists (a removed selection resets to none) and the font families shown. */
    public java.util.ArrayList fontUrls;
    public java.util.ArrayList fontFamilies;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = this.hostActivity;
    }

    @Override
    public void launchPremium(Activity host) {
        if (host instanceof FragmentActivity && ActivityUtils.isActivityValid(host)) {
            Navigator.getInstance().showBottomExportSheet((FragmentActivity) host,
                    StringUtils.newBundleWith("come_from", "font"), new PurchaseCallback(24));
        }
    }
}
