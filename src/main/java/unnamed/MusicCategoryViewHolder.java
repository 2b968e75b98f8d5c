/*
 * Carries view references only: the constructor hands the row view to RecyclerView.ViewHolder and
 * sets none of the five fields, so each stays null until the adapter assigns it, and a bind that
 * reads one first gets null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * One catalog tile of MusicCategoryAdapter (layout obaudiopicker_music_category_adapter); the
 * adapter fills the views after inflating.
 */
public final class MusicCategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView image;
    public LinearProgressIndicator progressBar;
    public CardView cardView;
    public RelativeLayout layout;

    public MusicCategoryViewHolder(View itemView) {
        super(itemView);
    }
}
