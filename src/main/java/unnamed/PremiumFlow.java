package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * The font page of the design editor's text tools: keeps the font chosen last (selectedFontUrl,
 * cleared when the panel closes) and opens the Pro sheet for a locked font. fontAdapter is its
 * font list (fontFamilies: the "get more" card, null, then the families).
 */
public class PremiumFlow extends BaseFragment implements PremiumHandler {
    /** URL/path of the font chosen last in the font lists ("" none). */
    public static String selectedFontUrl = "";

    public Activity activity;
    public FontListAdapter fontAdapter;
    /** Font URLs removed from the lists (a removed selection resets to none) and the font families shown. */
    public java.util.ArrayList fontUrls;
    public java.util.ArrayList fontFamilies;

    /** Told the font tapped in the lists (the design editor: onTypefaceSelected). */
    public PlayerControls fontListener;
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = this.hostActivity;
    }

    /**
     * The text panel's font page: the "get more" card (opens the font picker) over the font families of
     * the stored font list (FontPrefs: the bundled list plus the fonts downloaded or imported in the picker).
     */
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        recyclerView = new androidx.recyclerview.widget.RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(inflater.getContext()));
        fontFamilies = new java.util.ArrayList();
        fontAdapter = new FontListAdapter(this, activity, fontFamilies, recyclerView);
        fontAdapter.fontListener = fontListener;
        recyclerView.setAdapter(fontAdapter);
        return recyclerView;
    }

    /** The font picker opened from the "get more" card (HeaderClickListener kind 11). */
    public static final int REQUEST_FONT_PICKER = 7554;

    /** The font chosen (downloaded or imported) in the picker is used for the selected text. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_FONT_PICKER || resultCode != Activity.RESULT_OK || data == null || fontListener == null) {
            return;
        }
        String path = data.getStringExtra(com.talrono.obfontpicker.ui.activity.ObFontMainActivity.EXTRA_FONT_PATH);
        if (path == null || path.isEmpty() || !new java.io.File(FileUtils2.normalizePath(path)).isFile()) {
            return;
        }
        try {
            fontListener.onTypefaceSelected(path, android.graphics.Typeface.createFromFile(FileUtils2.normalizePath(path)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** The families again each time the page shows (a font may have come from the picker meanwhile). */
    @Override
    public void onResume() {
        super.onResume();
        if (fontAdapter == null) {
            return;
        }
        fontFamilies.clear();
        fontFamilies.add(null);
        FontListResponse2 stored = ResourceManager.getInstance().getFontResponse();
        if (stored != null && stored.getData() != null && stored.getData().getFontFamily() != null) {
            for (FontFamily2 family : stored.getData().getFontFamily()) {
                if (family != null && family.getFontList() != null && !family.getFontList().isEmpty()) {
                    fontFamilies.add(family);
                }
            }
        }
        fontAdapter.notifyDataSetChanged();
    }

    @Override
    public void launchPremium(Activity host) {
        if (host instanceof FragmentActivity && ActivityUtils.isActivityValid(host)) {
            Navigator.getInstance().showBottomExportSheet((FragmentActivity) host,
                    StringUtils.newBundleWith("come_from", "font"), new PurchaseCallback(24));
        }
    }
}
