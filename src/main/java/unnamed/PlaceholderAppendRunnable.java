/*
 * A Runnable that edits a Holder's items list and RecyclerView adapter in place, reading both when
 * it runs rather than when it is built. It does nothing when items is null.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class PlaceholderAppendRunnable implements Runnable {
    /**
     * Holder whose items and adapter are read each time run executes.
     */
    public final Holder host;

    public PlaceholderAppendRunnable(Holder holder) {
        this.host = holder;
    }

    // Appends a placeholder item (id -11) unless the list already ends with one or with null
    @Override
    public final void run() {
        Holder holder = this.host;
        try {
            ArrayList<ProductList.ProductItem> items = holder.items;
            if (items != null) {
                // An empty list skips both end checks, so [] becomes [placeholder] and index 0 is
                // notified.
                if (items.size() != 0) {
                    ArrayList<ProductList.ProductItem> currentItems = holder.items;
                    if (currentItems.get(currentItems.size() - 1) == null) {
                        return;
                    }
                    ArrayList<ProductList.ProductItem> latestItems = holder.items;
                    // A null image id here makes intValue throw NullPointerException, which the
                    // catch below absorbs.
                    if (latestItems.get(latestItems.size() - 1).getImgId().intValue() == -11) {
                        return;
                    }
                }
                holder.items.add(new ProductList.ProductItem(-11));
                RecyclerView.Adapter adapter = holder.adapter;
                if (adapter != null) {
                    // After the add, size minus 1 is the new item's index; for example, 3 items
                    // become 4 and index 3 is notified.
                    adapter.notifyItemInserted(holder.items.size() - 1);
                }
            }
        } catch (Throwable e) {
            // Any failure is printed and not rethrown, so callers posting this never see it.
            e.printStackTrace();
        }
    }
}
