/*
 * Holds one RecyclerView row; container and icon stay null until assigned after construction,
 * because the constructor only passes the view up.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public ImageView icon;

    public OptionViewHolder(View view) {
        super(view);
    }
}
