/*
 * Looks up a card, two relative layouts and an image view once, when a list row is created, so an
 * adapter binding rows can reuse them instead of calling findViewById on every bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final CardView colorPickerView;
    public final RelativeLayout defaultBorderLayout;

    public final RelativeLayout colorLayout;

    public final ImageView selectedIcon;

    /**
     * If a lookup finds no view, the null result is stored as is.
     */
    public ColorViewHolder(View view) {
        super(view);
        this.colorPickerView = (CardView) view.findViewById(LayoutIds.color_picker_view);
        this.colorLayout = (RelativeLayout) view.findViewById(LayoutIds.layColor);
        this.selectedIcon = (ImageView) view.findViewById(LayoutIds.imgSelectRight);
        this.defaultBorderLayout = (RelativeLayout) view.findViewById(LayoutIds.layDefaultBorder);
    }
}
