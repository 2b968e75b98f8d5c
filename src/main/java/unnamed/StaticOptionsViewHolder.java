package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

/**
 * The fixed row of MultiTypeOptionsAdapter type 2 (ob_cs_bg_static_options, the shape-crop
 * background colours): selection borders, a "new" badge, clear and colour-picker buttons. The
 * layout holds the two borders (layColor, layDefaultBorder) and the row (layCardMain); views the
 * layout lacks stay null (type 2 is built nowhere in the tree).
 */
public final class StaticOptionsViewHolder extends RecyclerView.ViewHolder {
    public final View borderLayout;
    public final View defaultBorderLayout;
    public final View optionLayout;
    public View badgeView;
    public View badgeOverlay;
    public View clearButton;
    public View pickerButton;
    /** The same selection border and the tick (ItemClickListener2's pattern pick reads these names). */
    public final android.widget.RelativeLayout colorLayout;
    public final android.widget.ImageView selectedIcon;

    public StaticOptionsViewHolder(View view) {
        super(view);
        this.borderLayout = view.findViewById(R.id.layColor);
        this.defaultBorderLayout = view.findViewById(R.id.layDefaultBorder);
        this.optionLayout = view.findViewById(R.id.layCardMain);
        this.colorLayout = (android.widget.RelativeLayout) view.findViewById(R.id.layColor);
        this.selectedIcon = (android.widget.ImageView) view.findViewById(R.id.imgSelectRight);
    }
}
