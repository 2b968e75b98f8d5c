/*
 * RecyclerView view holder that only wraps the given item view.
 */
package unnamed;

import android.view.View;

public final class StickerViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public StickerViewHolder2(View view) {
      super(view);
   }
}
