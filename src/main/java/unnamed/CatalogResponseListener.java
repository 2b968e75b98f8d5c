/*
 * Volley success listener that merges a catalog response into a CatalogFragment2's item list. It
 * hides the progress view first. Then, only while the activity is valid and the fragment is added,
 * it keeps the non-featured items from the response. It appends those whose catalog id no
 * non-offline item already holds. Finally it asks the fragment to populate its items when
 * something new arrived or its list is still empty.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;

public final class CatalogResponseListener implements Response.Listener {
    public final CatalogFragment2 fragment;

    public CatalogResponseListener(CatalogFragment2 catalogFragment2) {
        this.fragment = catalogFragment2;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // The cast assumes the request was built to parse into CatalogResponse2.
        CatalogResponse2 catalogResponse = (CatalogResponse2) obj;
        CatalogFragment2 catalogFragment2 = this.fragment;
        View view = catalogFragment2.progressText;
        if (view != null) {
            // The view is hidden even when the fragment is no longer attached.
            view.setVisibility(View.GONE);
        }
        if (ActivityUtils.isActivityValid(catalogFragment2.activity) && catalogFragment2.isAdded()) {
            ArrayList<CatalogItem2> arrayList = new ArrayList<>();
            // A null response, a null catalog list or an empty one leaves arrayList empty, so
            // control goes to the else branch at the end.
            if (catalogResponse.getResponse() != null && catalogResponse.getResponse().getCatalogList() != null && catalogResponse.getResponse().getCatalogList().size() != 0) {
                catalogResponse.getResponse().getCatalogList().size();
                arrayList.clear();
                Iterator<CatalogItem2> it = catalogResponse.getResponse().getCatalogList().iterator();
                while (it.hasNext()) {
                    CatalogItem2 next = it.next();
                    // Only items whose featured flag is exactly 0 are kept; flags 0, 1, 0 keep the
                    // first and third item. The flag is unboxed, so a null flag throws.
                    if (next.getIsFeatured().intValue() == 0) {
                        arrayList.add(next);
                    }
                }
            }
            arrayList.size();
            ArrayList<CatalogItem2> arrayList2 = catalogFragment2.catalogItems;
            if (arrayList.size() > 0) {
                ArrayList<CatalogItem2> arrayList3 = new ArrayList<>();
                ArrayList<CatalogItem2> arrayList4 = new ArrayList<>();
                // Duplicates are checked against this snapshot taken before the loop, so two
                // incoming items sharing an id in one response are both appended.
                arrayList3.addAll(arrayList2);
                arrayList2.size();
                Iterator<CatalogItem2> it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    CatalogItem2 next2 = it2.next();
                    int catalogId = next2.getCatalogId();
                    Iterator<CatalogItem2> it3 = arrayList3.iterator();
                    boolean z = false;
                    while (it3.hasNext()) {
                        CatalogItem2 next3 = it3.next();
                        // Null slots and offline entries never count as matches, so a fetched item
                        // with the same id as an offline one is still appended.
                        if (next3 != null && !next3.isOffline()) {
                            if (next3.getCatalogId().intValue() == catalogId) {
                                z = true;
                            }
                        }
                    }
                    next2.getCatalogId();
                    if (!z) {
                        arrayList2.add(next2);
                        arrayList4.add(next2);
                    }
                }
                // populateItems runs when at least one item was appended, or when the fragment's
                // list is still empty afterwards.
                if (arrayList4.size() > 0) {
                    catalogFragment2.populateItems();
                }
                if (catalogFragment2.catalogItems.size() == 0) {
                    catalogFragment2.populateItems();
                }
                if (catalogFragment2.catalogItems.size() == 0) {
                    catalogFragment2.populateItems();
                }
            } else if (arrayList2.size() == 0 && catalogFragment2.catalogItems.size() == 0) {
                catalogFragment2.populateItems();
            }
        }
    }
}
