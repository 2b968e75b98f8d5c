/*
 * A view holder with one public contentView slot, which stays null until assigned.
 */
package unnamed;

import android.view.View;

public final class ContentViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public View contentView;

    public ContentViewHolder(View view) {
        super(view);
    }
}
