/*
 * Holds the views of one gradient item in a RecyclerView list. They are looked up once from the
 * item layout, so binding code reuses them and does not search the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

/**
 * ViewHolder for gradient color items
 */
public final class GradientItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final RelativeLayout defaultBorderLayout;
    public final ImageView gradientImage;
    public final CardView mainGradientCard;
    public final ImageView proLabelImage;
    public final RelativeLayout selectGradientLayout;
    public final ImageView selectRightImage;

    public GradientItemViewHolder(View view) {
        super(view);
        // findViewById returns null when the layout has no such id, so a field can be null if this
        // holder is used with a different layout.
        this.gradientImage = (ImageView) view.findViewById(LayoutIds.layGradient);
        this.selectGradientLayout = (RelativeLayout) view.findViewById(LayoutIds.laySelectGradient);
        this.selectRightImage = (ImageView) view.findViewById(LayoutIds.imgSelectRight);
        this.proLabelImage = (ImageView) view.findViewById(LayoutIds.proLabel);
        this.mainGradientCard = (CardView) view.findViewById(LayoutIds.mainGradient);
        this.defaultBorderLayout = (RelativeLayout) view.findViewById(LayoutIds.layDefaultBorder);
    }
}
