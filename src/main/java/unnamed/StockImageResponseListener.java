/*
 * Applies a Volley response for one page of stock images to a Holder screen. If the screen is
 * still usable, an empty page falls back to Holder.loadOfflinePage. Otherwise new items are merged
 * into holder.items, the adapter is notified, the selection is restored from selectedImagePath and
 * paging state is stored. At the end, the content or the empty view is shown based on
 * holder.items.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;

public final class StockImageResponseListener implements Response.Listener {

    public final Holder fragment;
    /**
     * The page number this request asked for; page 1 takes the first-page path, and the next page
     * is stored as this value plus one.
     */
    public final Integer page;

    public StockImageResponseListener(Holder fragment, Integer page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onResponse(Object response) {
        DataResponse res = (DataResponse) response;
        Holder holder = this.fragment;
        // These three calls run before the validity check, so they take effect even when the
        // result is then dropped.
        holder.hideLoading();
        holder.hideErrorView();
        holder.hideEmptyView();
        // Results are applied only while the activity is valid and the holder reports isAdded;
        // otherwise the response is logged and dropped.
        if (ScreenUtils2.isActivityValid(holder.activity) && holder.isAdded()) {
            if (res == null || res.getData() == null) {
                AppLogger.warn("sN", "Response Getting Null. ");
            } else {
                ArrayList resultList = res.getData().getResult();
                Integer pageNum = this.page;
                // A null or empty result list goes to the offline loader with the server's
                // next-page flag and skips the merge.
                if (resultList == null || res.getData().getResult().size() <= 0) {
                    Holder.loadOfflinePage(holder, pageNum, res.getData().getIsNextPage());
                } else {
                    StockImageAdapter adapter = holder.adapter;
                    if (adapter != null) {
                        adapter.isLoading = Boolean.FALSE;
                    }
                    Log.println(4, "sN", "Stock Image List Size:" + res.getData().getResult().size());

                    ArrayList newItems = res.getData().getResult();
                    ArrayList filteredItems = new ArrayList();
                    ArrayList existingItems = holder.items;
                    // With no existing items the whole page is taken. Otherwise a new item is kept
                    // only if no non-null existing item with a non-null id has the same image id.
                    // For example, existing ids 5 and 7 with new ids 7 and 9 keep only 9.
                    if (existingItems.size() == 0) {
                        filteredItems.addAll(newItems);
                    } else if (newItems != null && newItems.size() != 0) {
                        Iterator iterator = newItems.iterator();
                        while (iterator.hasNext()) {
                            ProductList.ProductItem newItem = (ProductList.ProductItem) iterator.next();
                            int newItemId = newItem.getImgId();
                            boolean isDuplicate = false;
                            Iterator existingIterator = existingItems.iterator();
                            while (existingIterator.hasNext()) {
                                Object existingItem = existingIterator.next();
                                if (existingItem != null && ((ProductList.ProductItem) existingItem).getImgId() != null && ((ProductList.ProductItem) existingItem).getImgId() == newItemId) {
                                    isDuplicate = true;
                                }
                            }
                            if (!isDuplicate) {
                                filteredItems.add(newItem);
                            }
                        }
                    }
                    ArrayList list = new ArrayList(filteredItems);
                    // On page 1, a page made up only of duplicates falls back to the offline
                    // loader; later pages append whatever remains, even nothing.
                    if (pageNum == 1) {
                        if (list.size() > 0) {
                            Log.println(4, "sN", "First Page Load : " + list.size());
                            if (existingItems != null && adapter != null) {
                                existingItems.addAll(list);
                                // The range starts at the new size minus the added count, so 20
                                // items plus 8 gives positions 20 to 27. It is computed from
                                // adapter.items, so it matches the insertion only when that list
                                // is holder.items.
                                adapter.notifyItemRangeInserted(adapter.items.size() - list.size(), list.size());
                            }
                        } else {
                            Log.println(4, "sN", "Offline Page Load. ");
                            Holder.loadOfflinePage(holder, pageNum, res.getData().getIsNextPage());
                        }
                    } else if (existingItems != null && adapter != null) {
                        existingItems.addAll(list);
                        adapter.notifyItemRangeInserted(adapter.items.size() - list.size(), list.size());
                    }
                    adapter = holder.adapter;
                    if (adapter != null) {
                        String selectedPath = holder.selectedImagePath;
                        // A match is searched for only while no selection is set, so an earlier
                        // choice is kept. The first item whose original image equals
                        // selectedImagePath wins, and -1 stays if none matches.
                        if (adapter.selectedIndex < 0) {
                            adapter.selectedIndex = -1;
                            if (selectedPath != null && !selectedPath.isEmpty()) {
                                ArrayList adapterItems = adapter.items;
                                if (adapterItems != null && adapterItems.size() > 0) {
                                    for (int i = 0; i < adapterItems.size(); i++) {
                                        ProductList.ProductItem item = (ProductList.ProductItem) adapterItems.get(i);
                                        if (item != null && item.getOriginalImg() != null && !item.getOriginalImg().isEmpty() && item.getOriginalImg().equals(selectedPath)) {
                                            adapter.selectedIndex = i;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Paging state is updated for every non-null response, including the empty-page
                // fallback. For example, page 3 with more data sets nextPage to 4.
                StockImageAdapter adapter2 = holder.adapter;
                if (adapter2 != null) {
                    if (res.getData().getIsNextPage()) {
                        Log.println(4, "sN", "Has more data");
                        adapter2.nextPage = pageNum + 1;
                        adapter2.hasNextPage = true;
                    } else {
                        adapter2.hasNextPage = false;
                    }
                }
            }
        } else {
            AppLogger.warn("sN", "Activity Getting Null. ");
        }

        // This also runs when the response was dropped, so the view reflects whatever items the
        // holder already had.
        ArrayList items = holder.items;
        if (items != null) {
            if (items.size() > 0) {
                holder.showContent();
            } else {
                AppLogger.warn("sN", "ob_cs_empty_img list");
                if (holder.items == null || holder.items.size() == 0) {
                    View emptyView = holder.emptyView;
                    if (emptyView != null && holder.recyclerView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                        holder.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    holder.hideEmptyView();
                }
            }
        }
    }
}
