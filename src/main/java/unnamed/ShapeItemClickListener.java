/*
 * Click handler for one shape row of a StockImageAdapter; it keeps the row's position, item and
 * holder from bind time. Tapping a new, unlocked shape moves the adapter's selection to this row,
 * repaints the old and new rows, scrolls to the row and passes the shape's original image path to
 * the shape listener. Tapping a locked shape opens the purchase screen instead.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ShapeItemClickListener implements View.OnClickListener {
    public final StockImageAdapter adapter;
    public final int position;
    public final ImageItem shape;
    public final ImageCardViewHolder2 holder;

    public ShapeItemClickListener(StockImageAdapter adapter, int position, ImageItem shape, ImageCardViewHolder2 holder) {
        this.adapter = adapter;
        this.position = position;
        this.shape = shape;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        StockImageAdapter adapter = this.adapter;
        // Nothing happens without a shape listener or when the already selected shape is tapped
        // again.
        if (adapter.shapeListener == null || adapter.selectedIndex == position) {
            return;
        }
        // The log line is written only when the id, free flag, original image and referrer are all
        // present and the image and referrer are non-empty.
        if (shape.getImgId() != null && shape.getIsFree() != null && shape.getOriginalImg() != null && !shape.getOriginalImg().isEmpty()
                && AppSessionConfig.getInstance().referrer != null && !AppSessionConfig.getInstance().referrer.isEmpty()) {
            // The file name is the text after the last '/', lower-cased: "a/b/Star.PNG" gives
            // "star.png". With no '/', lastIndexOf returns -1 and the whole string is used.
            String fileName = shape.getOriginalImg().substring(shape.getOriginalImg().lastIndexOf('/') + 1).toLowerCase();
            Logger3.log("ObCShape", "shape " + shape.getImgId() + " " + fileName + " free=" + shape.getIsFree()
                    + " from " + AppSessionConfig.getInstance().referrer);
        }

        // Locked shapes open the purchase screen instead of being selected; a user who has paid
        // (AppSessionConfig.isPurchased) selects them like free ones.
        if (adapter.isLocked(position)) {
            PremiumHandler purchaseListener = adapter.purchaseListener;
            if (purchaseListener != null && adapter.context instanceof Activity && ActivityUtils.isActivityValid(adapter.context)) {
                Log.println(Log.INFO, "GN", "onClick: goto purchase screen");
                purchaseListener.launchPremium((Activity) adapter.context);
            }
            return;
        }

        // old is below 0 when nothing was selected, in which case no old row needs repainting.
        int old = adapter.selectedIndex;
        if (old >= 0) {
            RecyclerView recyclerView = adapter.recyclerView;
            RecyclerView.ViewHolder oldHolder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(old);
            // The old row is repainted as unselected only if its holder is laid out; otherwise it
            // is remembered and repainted when bound.
            if (oldHolder instanceof ImageCardViewHolder2) {
                adapter.paintSelection((ImageCardViewHolder2) oldHolder, false);
            } else {
                adapter.previousIndex = old;
            }
        }
        // selectedIndex is updated before the new row is painted and before the listener is told.
        adapter.selectedIndex = position;
        adapter.paintSelection(holder, true);
        RecyclerView list = adapter.recyclerView;
        if (list != null) {
            // A failed scroll is printed and does not stop the selection from reaching the
            // listener.
            try {
                list.smoothScrollToPosition(position);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        adapter.shapeListener.onShapeSelected(shape.getOriginalImg(), position);
    }
}
