/*
 * Merges a catalogs answer into AudioPickerFragment2's shared catalogIds list, skipping featured
 * catalogs and ids already listed, then refreshes the adapter and the empty and error views. The
 * progress indicator hides before the validity check, so it also hides when the answer arrives
 * after the fragment has gone.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

/**
 * Sound catalogs answer of AudioPickerFragment2: adds the non-featured catalogs not listed yet,
 * then refreshes the grid, or shows the empty view when there is none.
 */
public final class AudioListResponseListener implements Response.Listener<MusicCatalogResponse> {
    public final AudioPickerFragment2 fragment;

    public AudioListResponseListener(AudioPickerFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(MusicCatalogResponse response) {
        AudioPickerFragment2 fragment = this.fragment;
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        if (!ActivityUtils.isActivityValid(fragment.hostActivity) || !fragment.isAdded()) {
            return;
        }
        if (response != null && response.getData() != null && response.getData().getCategoryList() != null) {
            for (MusicCatalog catalog : response.getData().getCategoryList()) {
                // A null isFeatured counts as not featured; any nonzero value, such as 1, skips
                // the catalog.
                if (catalog.getIsFeatured() != null && catalog.getIsFeatured().intValue() != 0) {
                    continue;
                }
                // A linear scan by catalog id keeps the list free of duplicates over repeated
                // answers: if id 5 is already listed, the old object stays. Null entries are
                // passed over.
                boolean found = false;
                for (Object existing : fragment.catalogIds) {
                    if (existing != null && ((MusicCatalog) existing).getCatalogId().intValue() == catalog.getCatalogId().intValue()) {
                        found = true;
                    }
                }
                if (!found) {
                    fragment.catalogIds.add(catalog);
                }
            }
        }
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
        if (fragment.emptyView != null) {
            // The empty view shows only when nothing is kept, for example when an answer holds
            // only featured catalogs and the list was empty.
            fragment.emptyView.setVisibility(fragment.catalogIds.isEmpty() ? View.VISIBLE : View.GONE);
        }
        // A successful answer always hides an error view that AudioListErrorListener may have
        // shown.
        if (fragment.errorView != null) {
            fragment.errorView.setVisibility(View.GONE);
        }
    }
}
