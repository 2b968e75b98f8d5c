package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ui.view.MyCardViewNew;

/** A ratio card of the ratio tab (card_ratio_main). */
public final class RatioViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbView;
    public ProgressBar progressBar;
    public TextView ratioText;
    public LinearLayout selectedView;
    public CardView cardView;
    public MyCardViewNew cardViewNew;
    // The same views under the names MultiTypeOptionsAdapter's ratio list (card_canvas_ratio_main) gives them.
    public ImageView imageView;
    public LinearLayout container;
    public TextView nameView;

    public RatioViewHolder(View itemView) {
        super(itemView);
    }
}
