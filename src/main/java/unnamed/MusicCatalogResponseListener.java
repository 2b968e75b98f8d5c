package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Music catalogs answer of MusicOptionsFragment (when no catalog list was passed in): adds the
 * non-featured catalogs not listed yet and rebuilds the tabs, or shows the empty view.
 */
public final class MusicCatalogResponseListener implements Response.Listener<MusicCatalogResponse> {
    public final MusicOptionsFragment fragment;

    public MusicCatalogResponseListener(MusicOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(MusicCatalogResponse response) {
        MusicOptionsFragment fragment = this.fragment;
        fragment.hideProgressBar();
        if (!ActivityUtils.isActivityValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        ArrayList<MusicCatalog> catalogs = new ArrayList<>();
        if (response != null && response.getData() != null && response.getData().getCategoryList() != null) {
            for (MusicCatalog catalog : response.getData().getCategoryList()) {
                if (catalog.getIsFeatured() == null || catalog.getIsFeatured().intValue() == 0) {
                    catalogs.add(catalog);
                }
            }
        }
        if (catalogs.size() > 0 && MusicOptionsFragment.mergeNewCatalogs(fragment, catalogs).size() > 0) {
            fragment.populateTabs();
        }
        MusicOptionsFragment.showEmptyViewIfEmpty(fragment);
    }
}
