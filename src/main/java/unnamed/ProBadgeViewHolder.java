/*
 * Holds a row's pro label image and gradient card, both looked up once by id when the holder is
 * created.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.digitalmarketing.slideshowmaker.R;

public final class ProBadgeViewHolder extends RecyclerView.ViewHolder {
    public final ImageView proLabel;
    public final CardView cardGradient;

    public ProBadgeViewHolder(View view) {
        super(view);
        this.proLabel = (ImageView) view.findViewById(R.id.proLabel);
        this.cardGradient = (CardView) view.findViewById(R.id.cardGradient);
    }
}
