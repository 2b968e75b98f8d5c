/*
 * Handles a successful catalog response for a CatalogFragment3. It hides the loading indicators
 * and appends the received catalog items to the fragment's catalogList in place, skipping any item
 * whose catalog id is already there. It then shows either the list, after notifying the adapter,
 * or the empty view.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Objects;

public final class CatalogResponseListener3 implements Response.Listener<CatalogResponse2> {
    public final CatalogFragment3 fragment;

    public CatalogResponseListener3(final CatalogFragment3 _fragment) {
        fragment = _fragment;
    }

    @Override
    public final void onResponse(final CatalogResponse2 response) {
        Objects.toString(response.getResponse());
        // Nothing happens unless the fragment still has its activity and is added, so a late
        // response for a detached fragment is dropped.
        if (fragment.activity != null && fragment.isAdded()) {
            if (fragment.progressView != null) {
                fragment.progressView.setVisibility(View.GONE);
            }
            fragment.loadingView.setVisibility(View.GONE);
            // If the response or its catalog list is null, the indicators are hidden but the list
            // and its views stay as they were.
            if (response.getResponse() != null &&
                response.getResponse().getCatelogList() != null) {
                final ArrayList<CatalogItem2> catelogList = response.getResponse().getCatelogList();
                final ArrayList<CatalogItem2> list = new ArrayList<>();
                final ArrayList<CatalogItem2> falgsList = fragment.catalogList;
                // When the existing list is empty, every received item is taken, with no id check
                // among the received items themselves.
                if (falgsList.size() == 0) {
                    list.clear();
                    list.addAll(catelogList);
                } else {
                    if (catelogList != null && catelogList.size() != 0) {
                        for (CatalogItem2 item : catelogList) {
                            final int id = item.getCatalogId();
                            item.toString();
                            DebugLog.log();

                            // Skip catalogs that are already in the list
                            boolean flag = false;
                            // Each received item is checked by a linear scan of the existing list.
                            // Example: existing ids 3 and 7 and received ids 7 and 9 append only
                            // 9.
                            for (CatalogItem2 modal : falgsList) {
                                if (modal != null && modal.getCatalogId() != null && modal.getCatalogId() == id) {
                                    flag = true;
                                }
                            }

                            if (!flag) {
                                list.add(item);
                            }
                        }
                    }
                }

                final ArrayList<CatalogItem2> finalList = new ArrayList<>(list);
                finalList.toString();
                falgsList.addAll(finalList);
                if (fragment.recyclerView != null) {
                    // The list or empty view is switched only when recyclerView exists, and the
                    // empty view appears only if the list was empty and nothing was added.
                    if (falgsList.size() == 0) {
                        falgsList.size();
                        DebugLog.log();
                        fragment.recyclerView.setVisibility(View.GONE);
                        fragment.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        fragment.recyclerView.setVisibility(View.VISIBLE);
                        fragment.emptyView.setVisibility(View.GONE);
                        fragment.catalogAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
