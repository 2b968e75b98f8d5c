/*
 * RecyclerView view holder that only keeps slots for a row's thumbnail, icon, progress bar, title,
 * container and photo views; the constructor leaves all of them null, so the binding code must
 * fill them before use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder
{
    public ImageView thumbnailView;
    public ImageView iconView;
    public ProgressBar progressBar;
    public TextView titleView;
    public LinearLayout container;
    public SimpleDraweeView photoView;
    
    public ImageItemViewHolder(final View itemView) {
        super(itemView);
    }
}
