/*
 * Handles a successful catalog fetch for its fragment. If the fragment still has an activity and
 * is attached, it hides the error view and progress bar. It then appends to the fragment's
 * catalogList only those incoming catalogs whose ids are not already stored. Finally it shows
 * either the list or the empty view, depending on whether that list is empty. The fragment owns
 * catalogList and this listener changes it in place, so notifyDataSetChanged only brings new rows
 * on screen if the adapter reads that same list.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class CatalogResponseListener5 implements Response.Listener {
    public final CatalogFragment4 fragment;

    public CatalogResponseListener5(CatalogFragment4 catalogFragment) {
        this.fragment = catalogFragment;
    }

    @Override
    public final void onResponse(Object response) {
        CatalogResponse2 catalogsResponse = (CatalogResponse2) response;
        Objects.toString(catalogsResponse.getResponse());
        CatalogFragment4 catalogFragment = this.fragment;
        // All UI work is skipped when the fragment has no activity or is detached, because the
        // response can arrive after the screen is gone.
        if (catalogFragment.activity != null && catalogFragment.isAdded()) {
            View view = catalogFragment.errorView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            catalogFragment.progressBar.setVisibility(View.GONE);
            // A null body or null catalog list leaves the list and empty views untouched, though
            // the error view and progress bar have already been hidden above.
            if (!(catalogsResponse.getResponse() == null || catalogsResponse.getResponse().getCatelogList() == null)) {
                ArrayList catelogList = catalogsResponse.getResponse().getCatelogList();
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = catalogFragment.catalogList;
                // When nothing is stored yet, every incoming item is taken without the id check,
                // so duplicates inside the response itself are kept.
                if (arrayList2.size() == 0) {
                    arrayList.clear();
                    arrayList.addAll(catelogList);
                } else if (!(catelogList == null || catelogList.size() == 0)) {
                    int i;
                    Iterator it = catelogList.iterator();
                    while (it.hasNext()) {
                        CatalogItem2 catalogItem = (CatalogItem2) it.next();
                        i = catalogItem.getCatalogId();
                        catalogItem.toString();
                        DebugLog.trace();
                        boolean contain = false;
                        // Each incoming item is compared against every stored item. Stored entries
                        // that are null or have a null id never match. Example: stored ids {3, 5}
                        // and incoming {5, 7} add only 7.
                        Iterator it2 = arrayList2.iterator();
                        while (it2.hasNext()) {
                            CatalogItem2 catalogItem2 = (CatalogItem2) it2.next();
                            if (!(catalogItem2 == null || catalogItem2.getCatalogId() == null || catalogItem2.getCatalogId().intValue() != i)) {
                                contain = true;
                            }
                        }
                        if (!contain) {
                            arrayList.add(catalogItem);
                        }
                    }
                }
                ArrayList arrayList3 = new ArrayList(arrayList);
                arrayList3.toString();
                // New items go after the stored ones, so existing rows keep their positions.
                arrayList2.addAll(arrayList3);
                if (!(catalogFragment.listView == null || catalogFragment.emptyView == null)) {
                    // The list is empty only when nothing was stored and the response contributed
                    // nothing; the empty view then replaces the list.
                    if (arrayList2.size() == 0) {
                        arrayList2.size();
                        DebugLog.trace();
                        catalogFragment.listView.setVisibility(View.GONE);
                        catalogFragment.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        catalogFragment.listView.setVisibility(View.VISIBLE);
                        catalogFragment.emptyView.setVisibility(View.GONE);
                        if (catalogFragment.adapter != null) {
                            catalogFragment.adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }
}
