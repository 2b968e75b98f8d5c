/*
 * Feeds a RecyclerView with one of four item kinds, fixed by mode at construction. Mode picks the
 * row layout in onCreateViewHolder and decides how onBindViewHolder casts each item. So items must
 * hold GradientSettings for MAIN, GRADIENT and PATTERN, and Integer colours for COLOR. A tap moves
 * selectedPosition, rebinds the old and new rows and then reports the row to listener.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists of the slideshow editors' background panel: the main strip of BackgroundFragment
 * (MAIN: blur, white, color, gradient, then the pattern groups; GradientSettings with label and
 * drawable), the gradient sheet (GRADIENT: GradientSettings with orientation and colors), a
 * pattern group sheet (PATTERN: GradientSettings whose position is a drawable id) and the colour
 * sheet (COLOR: Integer colours).
 *
 * In the first commit these were the R8-merged MultiTypeOptionsAdapter kind 0, PickerListAdapter
 * kinds 0/1 and ColorPickerAdapter, with their clicks in the shared ClickDispatcher (kinds 0, 1,
 * 2); those hubs mix many other screens' code, so the background panel uses this adapter and an
 * OnOptionClickListener instead. One row is selected at a time (selectedPosition, -1 none).
 */
public final class BackgroundOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MAIN = 0;
    public static final int GRADIENT = 1;
    public static final int PATTERN = 2;
    public static final int COLOR = 3;

    /** A row was tapped: its adapter position and item. */
    public interface OnOptionClickListener {
        void onOptionClick(int position, Object item);
    }

    public final int mode;
    /**
     * Filled by copying the constructor's list, so later changes to the caller's list are not seen
     * here.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    /**
     * Only the click handler in this class sets it, and it is not shifted when rows are inserted
     * or removed.
     */
    public int selectedPosition = -1;
    public OnOptionClickListener listener;

    public BackgroundOptionAdapter(int mode, List<?> items, OnOptionClickListener listener) {
        this.mode = mode;
        // A null list gives an empty adapter instead of an exception.
        if (items != null) {
            this.items.addAll(items);
        }
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The switch is on mode, not viewType, so every row of one adapter gets the same holder
        // class; GRADIENT and PATTERN share the gradient card.
        switch (mode) {
            case MAIN: {
                View view = StringUtils.inflateView(parent, R.layout.card_bg_opt_main, null);
                ItemViewHolder holder = new ItemViewHolder(view);
                holder.textView = view.findViewById(R.id.bgOptName);
                holder.imageView = view.findViewById(R.id.stickerThumb);
                holder.container = view.findViewById(R.id.viewSelected);
                return holder;
            }
            case COLOR: {
                View view = StringUtils.inflateView(parent, R.layout.card_color_picker, null);
                ContentViewHolder holder = new ContentViewHolder(view);
                holder.contentView = view.findViewById(R.id.color_picker_view);
                return holder;
            }
            default: {
                View view = StringUtils.inflateView(parent, R.layout.card_bg_gradient, null);
                OptionViewHolder holder = new OptionViewHolder(view);
                holder.container = (LinearLayout) view.findViewById(R.id.viewSelected);
                holder.icon = (ImageView) view.findViewById(R.id.stickerThumb);
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Object item = items.get(position);
        boolean selected = position == selectedPosition;
        switch (mode) {
            case MAIN: {
                ItemViewHolder holder = (ItemViewHolder) viewHolder;
                GradientSettings settings = (GradientSettings) item;
                TextView label = holder.textView;
                if (label != null) {
                    label.setText(settings.label);
                }
                try {
                    // In MAIN the position field carries a drawable id; if applying it throws, the
                    // white background drawable is shown instead.
                    holder.imageView.setImageResource(settings.position);
                } catch (Throwable e) {
                    holder.imageView.setImageResource(R.drawable.bg_white);
                }
                // The selection is shown as a light gray fill behind the thumbnail, and it is
                // reset to transparent for rows that are not selected.
                holder.imageView.setBackgroundColor(selected ? Color.LTGRAY : Color.TRANSPARENT);
                break;
            }
            case GRADIENT: {
                OptionViewHolder holder = (OptionViewHolder) viewHolder;
                GradientSettings settings = (GradientSettings) item;
                try {
                    // Builds a fresh GradientDrawable from the item's orientation and colours; if
                    // that throws, the loader drawable takes its place.
                    holder.icon.setBackground(new GradientDrawable(settings.orientation, settings.colors));
                } catch (Throwable e) {
                    holder.icon.setBackgroundResource(R.drawable.app_img_loader);
                }
                highlight(holder.container, selected);
                break;
            }
            case PATTERN: {
                OptionViewHolder holder = (OptionViewHolder) viewHolder;
                GradientSettings settings = (GradientSettings) item;
                // Only positive ids are applied; otherwise the recycled icon keeps whatever
                // background it had before.
                if (settings.position > 0) {
                    try {
                        holder.icon.setBackgroundResource(settings.position);
                    } catch (Throwable e) {
                        holder.icon.setBackgroundResource(R.drawable.app_img_loader);
                    }
                }
                highlight(holder.container, selected);
                break;
            }
            default: {
                ContentViewHolder holder = (ContentViewHolder) viewHolder;
                // The Integer item is unboxed to an ARGB colour for the swatch, and a dark gray
                // outer fill marks the selected row.
                holder.contentView.setBackgroundColor((Integer) item);
                holder.itemView.setBackgroundColor(selected ? Color.DKGRAY : Color.TRANSPARENT);
                break;
            }
        }
        // The position is read at click time rather than captured at bind time, so a row that has
        // moved reports where it is now; NO_POSITION (row being removed) ignores the tap.
        viewHolder.itemView.setOnClickListener(v -> {
            int pos = viewHolder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            int old = selectedPosition;
            selectedPosition = pos;
            // Skips the initial -1 and any old index past the end of a list that has shrunk.
            if (old >= 0 && old < items.size()) {
                notifyItemChanged(old);
            }
            // Example: with row 2 selected, tapping row 5 sets selectedPosition to 5 and rebinds
            // rows 2 and 5. Tapping the selected row again rebinds it and still calls the
            // listener.
            notifyItemChanged(pos);
            if (listener != null) {
                listener.onOptionClick(pos, items.get(pos));
            }
        });
    }

    /**
     * A null container is skipped. Non-selected rows are set to transparent explicitly, so a
     * recycled view does not keep the blue frame.
     */
    private static void highlight(View container, boolean selected) {
        if (container == null) {
            return;
        }
        if (selected) {
            container.setBackgroundResource(R.drawable.selected_item_background_rounded_corner_blue);
        } else {
            container.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
