/*
 * Merges a music catalog answer into AudioCategoryFragment's catalogIds list. Featured entries are
 * dropped, entries whose catalog id is already present are skipped, and the rest are appended in
 * answer order. The progress text is hidden first; everything after that runs only while the host
 * activity is valid and the fragment is attached.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Music catalogs answer of AudioCategoryFragment: adds the non-featured catalogs whose ids are not
 * listed yet, then refreshes the grid, or shows the empty view when there is none (as
 * CatalogResponseListener does for the template catalogs).
 */
public final class CatalogResponseListener4 implements Response.Listener<MusicCatalogResponse> {
    public final AudioCategoryFragment fragment;

    public CatalogResponseListener4(AudioCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(MusicCatalogResponse response) {
        AudioCategoryFragment fragment = this.fragment;
        if (fragment.progressText != null) {
            fragment.progressText.setVisibility(View.GONE);
        }
        if (!ActivityUtils.isActivityValid(fragment.hostActivity) || !fragment.isAdded()) {
            return;
        }
        ArrayList<MusicCatalog> received = new ArrayList<>();
        if (response != null && response.getData() != null && response.getData().getCategoryList() != null) {
            for (MusicCatalog catalog : response.getData().getCategoryList()) {
                // A null featured flag counts as not featured, so such catalogs are kept; any
                // non-zero value drops the catalog.
                if (catalog.getIsFeatured() == null || catalog.getIsFeatured().intValue() == 0) {
                    received.add(catalog);
                }
            }
        }
        for (MusicCatalog catalog : received) {
            boolean found = false;
            // The scan also sees catalogs appended earlier in this same loop, so two entries
            // sharing an id in one answer add only the first.
            for (MusicCatalog existing : fragment.catalogIds) {
                if (existing != null && existing.getCatalogId().intValue() == catalog.getCatalogId().intValue()) {
                    found = true;
                }
            }
            if (!found) {
                fragment.catalogIds.add(catalog);
            }
        }
        if (fragment.categoryAdapter != null) {
            fragment.categoryAdapter.notifyDataSetChanged();
        }
        if (fragment.emptyView != null) {
            // The empty view follows the merged list, not this answer: an empty answer after
            // earlier ones keeps it hidden.
            fragment.emptyView.setVisibility(fragment.catalogIds.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (fragment.errorView != null) {
            fragment.errorView.setVisibility(View.GONE);
        }
    }
}
