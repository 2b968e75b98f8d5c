/*
 * Holds only the item view and adds nothing to RecyclerView.ViewHolder.
 */
package unnamed;

import android.view.View;

public final class SimpleViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public SimpleViewHolder2(View view) {
      super(view);
   }
}
