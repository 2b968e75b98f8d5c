/*
 * Row holder for a RecyclerView. The constructor sets none of the text, image or container views,
 * so whoever builds the holder must assign them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public ImageView imageView;
    public LinearLayout container;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
