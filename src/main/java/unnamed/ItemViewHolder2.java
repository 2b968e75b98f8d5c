/*
 * RecyclerView holder for a row with a thumbnail and a title; the constructor leaves both views
 * null, so whoever creates it must assign them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView title;

    public ItemViewHolder2(View view) {
        super(view);
    }
}
