/*
 * Holds an error row's view; the constructor leaves messageView null until something assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Error row of AspectRatioListAdapter (view_show_invalidtag_error: textErrorView). */
public final class ErrorViewHolder extends RecyclerView.ViewHolder {
    public TextView messageView;

    public ErrorViewHolder(View view) {
        super(view);
    }
}
