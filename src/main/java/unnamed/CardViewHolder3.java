/*
 * View holder for a card row with a thumbnail, title, linear progress indicator and container. The
 * constructor binds none of these, so each field stays null until the code creating the holder
 * assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class CardViewHolder3 extends RecyclerView.ViewHolder {
    public CardView cardView;
    public ImageView thumbnail;
    public TextView title;
    public LinearProgressIndicator progressIndicator;
    public RelativeLayout container;

    public CardViewHolder3(View itemView) {
        super(itemView);
    }
}
