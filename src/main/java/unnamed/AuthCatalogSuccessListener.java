/*
 * Handles a successful catalog request for BackgroundCategoryFragment. It hides the progress text,
 * then drops the response if the fragment's activity is gone or the fragment is detached.
 * Otherwise it merges the non-featured items into fragment.catalogItems and asks the fragment to
 * rebuild its tabs with populateTabs. An item whose id is already held by an online entry is not
 * added again.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;

public final class AuthCatalogSuccessListener implements Response.Listener {
    public final BackgroundCategoryFragment fragment;

    public AuthCatalogSuccessListener(BackgroundCategoryFragment backgroundCategoryFragment) {
        this.fragment = backgroundCategoryFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        // The cast assumes the request was typed to CatalogResponse2; any other type throws
        // ClassCastException.
        CatalogResponse2 catalogResponse = (CatalogResponse2) obj;
        BackgroundCategoryFragment backgroundCategoryFragment = this.fragment;
        // It is hidden before the liveness check, so this happens even when the
        // fragment is detached.
        View progressView = backgroundCategoryFragment.progressText;
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (!ActivityUtils.isContextAlive(backgroundCategoryFragment.hostActivity2) || !backgroundCategoryFragment.isAdded()) {
            return;
        }
        ArrayList nonFeaturedItems = new ArrayList();
        if (catalogResponse.getResponse() != null && catalogResponse.getResponse().getItems() != null && catalogResponse.getResponse().getItems().size() != 0) {
            catalogResponse.getResponse().getItems().size();
            nonFeaturedItems.clear();
            for (CatalogItem2 item : catalogResponse.getResponse().getItems()) {
                // Only items whose isFeatured equals 0 are kept; a null flag would throw on
                // intValue.
                if (item.getIsFeatured().intValue() == 0) {
                    nonFeaturedItems.add(item);
                }
            }
        }
        // When the response brings nothing usable, the tabs are rebuilt from the current list in
        // either case.
        if (nonFeaturedItems.size() <= 0) {
            if (backgroundCategoryFragment.catalogItems.size() != 0) {
                backgroundCategoryFragment.populateTabs();
                return;
            }
            if (backgroundCategoryFragment.catalogItems.size() == 0) {
                backgroundCategoryFragment.populateTabs();
            }
            return;
        }
        ArrayList existingItems = new ArrayList();
        ArrayList addedItems = new ArrayList();
        existingItems.addAll(backgroundCategoryFragment.catalogItems);
        backgroundCategoryFragment.catalogItems.size();
        Iterator newItemIterator = nonFeaturedItems.iterator();
        while (newItemIterator.hasNext()) {
            CatalogItem2 newItem = (CatalogItem2) newItemIterator.next();
            int catalogId = newItem.getCatalogId().intValue();
            // The comparison uses a snapshot taken before this loop, so two response items with
            // the same id are both added. An existing offline item never blocks an online item
            // with the same id.
            Iterator existingIterator = existingItems.iterator();
            boolean alreadyExists = false;
            while (true) {
                if (existingIterator.hasNext()) {
                    CatalogItem2 existingItem = (CatalogItem2) existingIterator.next();
                    if (existingItem != null && !existingItem.isOffline() && existingItem.getCatalogId().intValue() == catalogId) {
                        alreadyExists = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            newItem.getCatalogId();
            if (!alreadyExists) {
                backgroundCategoryFragment.catalogItems.add(newItem);
                addedItems.add(newItem);
            }
        }
        // Example: existing ids 3 (online) and 5 (offline), and response ids 3, 5 and 7, all
        // non-featured. Items 5 and 7 are added, 3 is skipped, and populateTabs runs once.
        if (addedItems.size() > 0) {
            backgroundCategoryFragment.populateTabs();
        }
        if (backgroundCategoryFragment.catalogItems.size() == 0) {
            backgroundCategoryFragment.populateTabs();
        }
        if (backgroundCategoryFragment.catalogItems.size() == 0) {
            backgroundCategoryFragment.populateTabs();
        }
    }
}
