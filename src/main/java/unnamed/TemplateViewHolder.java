/*
 * RecyclerView holder with public slots for a thumbnail, container, progress bar and badge; the
 * constructor only passes the view up, so every slot starts null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public LinearLayout container;
    public ProgressBar loadingBar;
    public ImageView badge;

    public TemplateViewHolder(View view) {
        super(view);
    }
}
