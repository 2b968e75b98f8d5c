/*
 * Holds a list row's container, two images, two texts and a nested list; the constructor assigns
 * none, so they start null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageItemHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public ImageView iconView;
    public ImageView badgeView;
    public TextView titleView;
    public TextView subtitleView;
    public RecyclerView recyclerView;

    public ImageItemHolder(View view) {
        super(view);
    }
}
