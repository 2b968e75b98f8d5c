package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The font-picker page that shows one font catalog and keeps the downloaded fonts list in the
 * cached catalog JSON (role of ClickDispatcher2 / ObjectHandler kinds; no concrete page in the tree).
 */
public abstract class FontCatalogFragment extends BaseFragment {
    public Activity activity;
    /** The catalog (font family) being shown. */
    public FontFamily2 catalog;
    /** Its fonts (FontInfo2). */
    public ArrayList fontList = new ArrayList();
    /** URLs of downloaded fonts the user deleted. */
    public ArrayList deletedFontUrls = new ArrayList();

    /** Storage helper of the page; its font-download listener (AudioBank kind 25) uses it. */
    public StorageHelper storage;

    /** A font download ended (true) or failed (false): the page updates its download state. */
    public abstract void updateDownloadState(boolean downloaded);

    /** Shows a download error to the user. */
    public abstract void showErrorMessage(String message);

    /** Reloads the catalog; fromServer = ask the server instead of the cache. */
    public abstract void loadCatalog(boolean fromServer);

    // ---- FragmentErrorListener6, this page's catalog-request error listener ----
    /** Hides the page's loading progress. */
    public abstract void hideLoading();

    public static void hideProgress(FontCatalogFragment fragment) {
        fragment.hideLoading();
    }
}
