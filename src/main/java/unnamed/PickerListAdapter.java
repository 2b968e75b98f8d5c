/*
 * RecyclerView adapter with three row kinds chosen by viewType: 0 binds gradient thumbnails, 1
 * binds icons from drawable resource ids, and 2 binds colour swatches from colour strings. The
 * adapter's own viewType, not the type passed to onCreateViewHolder, decides which holder is
 * created and how it is bound. Items must therefore hold GradientSettings in modes 0 and 1 and
 * Strings in mode 2. selectedPosition marks the highlighted row, and every bound row gets a click
 * listener that carries the adapter and its holder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

public final class PickerListAdapter extends RecyclerView.Adapter {

    public final int viewType;
    /**
     * Only the two-argument constructor creates this list; with the one-argument constructor it
     * must be assigned before the adapter is used.
     */
    public ArrayList items;
    /**
     * The list constructor sets -1, which matches no position, so no row starts highlighted.
     */
    public int selectedPosition;
    public Object source;
    /**
     * Set only in mode 2, from onAttachedToRecyclerView.
     */
    public View attachedRecyclerView;
    /**
     * Both contexts are static and must be set before rows are bound: appContext for mode 0 and
     * pickerContext for mode 1, because the unselected background colour is resolved through them.
     */
    public static Context appContext;
    public static Context pickerContext;

    public PickerListAdapter(int viewType) {
        this.viewType = viewType;
    }

    private final void attachRecyclerView(RecyclerView recyclerView) {
    }

    private final void releaseRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public int getItemCount() {
        // Every mode reports the size of items.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (this.viewType) {
            case 0:
            case 1:
                break;
            default:
                this.attachedRecyclerView = recyclerView;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0:
                GradientViewHolder gradientHolder = (GradientViewHolder) viewHolder;
                GradientSettings gradient = (GradientSettings) this.items.get(position);

                try {
                    // The GradientDrawable is built from the stored orientation and colours; if
                    // that throws, the loader placeholder is shown and the error is printed, so
                    // the bind does not crash.
                    gradientHolder.thumbView.setBackground(new GradientDrawable(gradient.orientation, gradient.colors));
                } catch (Throwable e) {
                    gradientHolder.thumbView.setBackgroundResource(R.drawable.app_img_loader);
                    e.printStackTrace();
                }

                gradientHolder.itemView.setOnClickListener(new ClickDispatcher(this, 0, gradientHolder, gradient));
                // Selected rows get the blue rounded border. Other rows are reset to the
                // transparent colour because recycled holders keep their previous background.
                if (this.selectedPosition == position) {
                    gradientHolder.selectedLayout.setBackgroundResource(R.drawable.selected_item_background_rounded_corner_blue);
                    return;
                }

                gradientHolder.selectedLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(appContext, R.color.trans));
                return;
            case 1:
                OptionViewHolder optionHolder = (OptionViewHolder) viewHolder;
                GradientSettings optionData = (GradientSettings) this.items.get(position);
                // position holds a drawable resource id here. At 0 or below the icon background is
                // cleared, so a recycled row does not show its previous icon.
                if (optionData.position > 0) {
                    try {
                        optionHolder.icon.setBackgroundResource(optionData.position);
                    } catch (Throwable e) {
                        optionHolder.icon.setBackgroundResource(R.drawable.app_img_loader);
                        e.printStackTrace();
                    }
                } else {
                    optionHolder.icon.setBackgroundResource(0);
                }

                optionHolder.itemView.setOnClickListener(new ClickDispatcher(this, 2, optionHolder, optionData));
                if (this.selectedPosition == position) {
                    optionHolder.container.setBackgroundResource(R.drawable.selected_item_background_rounded_corner_blue);
                    return;
                }

                optionHolder.container.setBackgroundColor(androidx.core.content.ContextCompat.getColor(pickerContext, R.color.trans));
                return;
            default:
                ColorSwatchHolder swatchHolder = (ColorSwatchHolder) viewHolder;
                // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
                // IllegalArgumentException for text it cannot parse; that exception is not caught
                // here.
                String color = (String) this.items.get(position);
                swatchHolder.swatchView.setBackgroundColor(Color.parseColor(color));
                if (this.selectedPosition == position) {
                    // Selection shows both a border and the check icon; the else branch undoes
                    // both for recycled holders.
                    swatchHolder.selectCardView.setBackgroundResource(DrawableIds3.ob_color_picker_select_border);
                    swatchHolder.selectRightView.setVisibility(View.VISIBLE);
                } else {
                    swatchHolder.selectCardView.setBackgroundResource(DrawableIds3.ob_color_picker_selectborder_transperant);
                    swatchHolder.selectRightView.setVisibility(View.GONE);
                }

                swatchHolder.itemView.setOnClickListener(new MultiClickListener(15, this, swatchHolder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The type argument is ignored; viewType alone picks the layout.
        switch (this.viewType) {
            case 0:
                View gradientView = StringUtils.inflateView(parent, R.layout.card_bg_gradient, null);
                GradientViewHolder gradientHolder = new GradientViewHolder(gradientView);
                gradientHolder.selectedLayout = (LinearLayout) gradientView.findViewById(R.id.viewSelected);
                gradientHolder.thumbView = (ImageView) gradientView.findViewById(R.id.stickerThumb);
                return gradientHolder;
            case 1:
                // Mode 1 inflates the same layout as mode 0 and reads the same view ids into
                // differently named fields.
                View optionView = StringUtils.inflateView(parent, R.layout.card_bg_gradient, null);
                OptionViewHolder optionHolder = new OptionViewHolder(optionView);
                optionHolder.container = (LinearLayout) optionView.findViewById(R.id.viewSelected);
                optionHolder.icon = (ImageView) optionView.findViewById(R.id.stickerThumb);
                return optionHolder;
            default:
                // Inflated with a null parent, so the root's XML layout params are not applied.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_color_picker_coll_card_gradient, (ViewGroup) null);
                ColorSwatchHolder swatchHolder = new ColorSwatchHolder(v);
                swatchHolder.swatchView = (ImageView) v.findViewById(R.id.layGradient);
                swatchHolder.selectCardView = (CardView) v.findViewById(R.id.laySelectGradient);
                swatchHolder.selectRightView = (ImageView) v.findViewById(R.id.imgSelectRight);
                ImageView proLabel = (ImageView) v.findViewById(R.id.proLabel);
                return swatchHolder;
        }
    }

    /**
     * Builds a mode 2 colour swatch adapter.
     */
    public PickerListAdapter(Object source, ArrayList list) {
        this.viewType = 2;
        // A new list is filled with addAll, so later additions or removals on the caller's list do
        // not change the adapter; the elements themselves are shared.
        ArrayList items = this.items = new ArrayList();
        this.selectedPosition = -1;
        this.source = source;
        // A null or empty list leaves the adapter with zero rows.
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }

    }
}
