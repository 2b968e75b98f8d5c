package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/** The fixed first row of MultiTypeOptionsAdapter type 1 (color_static_options): colour picker and "no colour". */
public final class StaticColorViewHolder extends RecyclerView.ViewHolder {
    public CardView colorPickerCard;
    public CardView noneColorCard;
    public RelativeLayout noneColorLayout;

    public StaticColorViewHolder(View view) {
        super(view);
    }
}
