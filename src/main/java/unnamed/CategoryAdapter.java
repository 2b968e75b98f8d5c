/*
 * One adapter serves three list kinds, fixed by the constructor's kind; callers fill the matching
 * fields directly after construction. Kinds 0 and 2 inflate card_category rows for Category items
 * from shownList(), coloured from a palette. Kind 1 builds gradient tiles in code for GradientInfo
 * items held in items. getItemCount, onCreateViewHolder and onBindViewHolder branch on kind the
 * same way, and every tap re-reads its item at the holder's current adapter position before
 * reporting it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

/**
 * Category lists. kind 0: the Templates tab's horizontal category chips; the chip at
 * selectedPosition is outlined and a tap selects it and reports (position, Category) to
 * itemClickListener. kind 2: the Category tab's list, showing filteredList (a copy of
 * categoryList); a tap reports (position, Category) to listener. Colours are ARGB values picked
 * by each category's gradient id. (GradientColorFragment builds kind 1, the gradient list; its
 * owner adds that kind.)
 */
public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public Activity activity;
    // kind 0
    public ArrayList categories;
    public ArrayList colors;
    public ItemClickListener4 itemClickListener;
    /**
     * Index of the outlined kind 0 chip; it starts on the first chip and the shown code changes it
     * only through a tap.
     */
    public int selectedPosition = 0;
    // kind 2
    public ArrayList categoryList;
    public ArrayList filteredList;
    public ArrayList colorList;
    public ItemClickListener4 listener;
    public int selectedIndex = -1;
    public Object selectedItem;

    // kind 1 (GradientColorFragment's gradient list, GradientItemViewHolder rows): items[0] is
    // null (the "no gradient" entry: onItemClick(position)), the others GradientInfo
    // (onItemClick(position, item)). selectionState -3 marks the null entry, -2 the selectedGradient.
    public android.content.Context context;
    public ArrayList items;
    public ItemClickListener4 clickListener;
    /**
     * The tap handler sets only -3 or -2. At -2, the start value, the tile matching
     * selectedGradient shows its check; at -3 the check moves to the null entry.
     */
    public int selectionState = -2;
    public GradientInfo selectedGradient;

    /**
     * No redraw is requested here, so visible tiles change only when they are next bound.
     */
    public final void selectGradient(GradientInfo gradient) {
        this.selectedGradient = gradient;
    }

    /**
     * Builds the kind 1 tile without a layout file. A card 56dp square with 4dp margins holds a
     * full-size border layout with the gradient image, a hidden selection overlay with a centred
     * 24dp check, and a hidden 20dp lock badge. dp values are multiplied by the display density
     * and rounded, so at density 2.0 the card is 112 by 112 pixels.
     */
    public final RecyclerView.ViewHolder createGradientHolder(ViewGroup parent) {
        android.content.Context ctx = parent.getContext();
        float density = ctx.getResources().getDisplayMetrics().density;
        androidx.cardview.widget.CardView card = new androidx.cardview.widget.CardView(ctx);
        card.setId(R.id.mainGradient);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(Math.round(56 * density), Math.round(56 * density));
        params.setMargins(Math.round(4 * density), Math.round(4 * density), Math.round(4 * density), Math.round(4 * density));
        card.setLayoutParams(params);
        android.widget.RelativeLayout border = new android.widget.RelativeLayout(ctx);
        border.setId(R.id.layDefaultBorder);
        card.addView(border, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        android.widget.ImageView image = new android.widget.ImageView(ctx);
        image.setId(R.id.layGradient);
        border.addView(image, new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        android.widget.RelativeLayout select = new android.widget.RelativeLayout(ctx);
        select.setId(R.id.laySelectGradient);
        select.setVisibility(View.GONE);
        border.addView(select, new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        android.widget.ImageView check = new android.widget.ImageView(ctx);
        check.setId(R.id.imgSelectRight);
        check.setImageResource(android.R.drawable.checkbox_on_background);
        android.widget.RelativeLayout.LayoutParams checkParams = new android.widget.RelativeLayout.LayoutParams(Math.round(24 * density), Math.round(24 * density));
        checkParams.addRule(android.widget.RelativeLayout.CENTER_IN_PARENT);
        select.addView(check, checkParams);
        android.widget.ImageView pro = new android.widget.ImageView(ctx);
        pro.setId(R.id.proLabel);
        pro.setImageResource(android.R.drawable.ic_lock_lock);
        pro.setVisibility(View.GONE);
        border.addView(pro, new android.widget.RelativeLayout.LayoutParams(Math.round(20 * density), Math.round(20 * density)));
        return new GradientItemViewHolder(card);
    }

    public final void bindGradient(final GradientItemViewHolder row, int position) {
        final GradientInfo gradient = (GradientInfo) this.items.get(position);
        // The null entry is selected while selectionState is -3. A gradient is selected while it
        // is -2 and its colour array equals selectedGradient's element by element, with the same
        // type. A distinct GradientInfo object with the same colours and type therefore still
        // counts as selected.
        boolean selected = gradient == null ? this.selectionState == -3
                : this.selectionState == -2 && this.selectedGradient != null
                && java.util.Arrays.equals(gradient.getColorList(), this.selectedGradient.getColorList())
                && java.util.Objects.equals(gradient.getGradientType(), this.selectedGradient.getGradientType());
        if (row.gradientImage != null) {
            if (gradient == null) {
                row.gradientImage.setImageDrawable(null);
                // Clears any earlier drawable and paints plain black, since a recycled tile may
                // still show another gradient.
                row.gradientImage.setBackgroundColor(Color.BLACK);
            } else {
                row.gradientImage.setBackground(GradientFragment.builderOf(gradient).build());
            }
        }
        if (row.selectGradientLayout != null) {
            row.selectGradientLayout.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
        if (row.proLabelImage != null) {
            // The lock badge shows only when isFree is exactly 0 and nothing is purchased; a null
            // isFree or the null entry never shows it.
            boolean locked = gradient != null && gradient.getIsFree() != null && gradient.getIsFree() == 0 && !AppConfig.getInstance().isPurchased;
            row.proLabelImage.setVisibility(locked ? View.VISIBLE : View.GONE);
        }
        row.itemView.setOnClickListener(view -> {
            // The position is read at tap time because rows can move after binding. NO_POSITION,
            // or no listener set, ignores the tap.
            int adapterPosition = row.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION || this.clickListener == null) {
                return;
            }
            Object item = this.items.get(adapterPosition);
            if (item == null) {
                // The selection state changes before the listener runs, and the whole list then
                // redraws so the old check disappears.
                this.selectionState = -3;
                this.clickListener.onItemClick(adapterPosition);
            } else {
                this.selectionState = -2;
                this.selectedGradient = (GradientInfo) item;
                this.clickListener.onItemClick(adapterPosition, item);
            }
            notifyDataSetChanged();
        });
    }

    public CategoryAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * The list the rows show.
     */
    public final ArrayList shownList() {
        if (this.kind == 0) {
            return this.categories != null ? this.categories : this.categoryList;
        }
        return this.filteredList != null ? this.filteredList : this.categoryList;
    }

    public final void setSelectedItem(Object item) {
        this.selectedItem = item;
    }

    @Override
    public final int getItemCount() {
        if (this.kind == 1) {
            return this.items == null ? 0 : this.items.size();
        }
        ArrayList list = shownList();
        return list == null ? 0 : list.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.kind == 1) {
            return createGradientHolder(parent);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_category, parent, false);
        return new CategoryViewHolder3(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.kind == 1) {
            bindGradient((GradientItemViewHolder) holder, position);
            return;
        }
        final CategoryViewHolder3 row = (CategoryViewHolder3) holder;
        final Category category = (Category) shownList().get(position);
        if (row.categoryName != null) {
            row.categoryName.setText(category.getName());
        }
        // kind 0 uses colors and kind 2 uses colorList. The gradient id, or the row position when
        // it is null, is made absolute and taken modulo the palette size: id 7 with 5 colours
        // picks index 2, and id -3 picks index 3. Entries must be Integer colours for the cast
        // below.
        ArrayList palette = this.kind == 0 ? this.colors : this.colorList;
        if (row.categoryLayout != null && palette != null && !palette.isEmpty()) {
            int gradient = category.getGradient_id() != null ? category.getGradient_id() : position;
            Object color = palette.get(Math.abs(gradient) % palette.size());
            row.categoryLayout.setBackgroundColor((Integer) color);
            // setBackgroundResource replaces the colour just set, so the selected chip shows the
            // outlined drawable instead of its palette colour.
            if (this.kind == 0 && position == this.selectedPosition) {
                row.categoryLayout.setBackgroundResource(R.drawable.border_selected_category_rounded_corner_black);
            }
        }
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int adapterPosition = row.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Reads the item again from the current list, so a list swapped after binding
                // reports the row's present item.
                Category tapped = (Category) shownList().get(adapterPosition);
                if (CategoryAdapter.this.kind == 0) {
                    // Taps on a category without a catalog id, or on the chip already selected,
                    // are ignored, so the listener hears only real changes.
                    if (tapped.getCatalogId() == null || adapterPosition == CategoryAdapter.this.selectedPosition) {
                        return;
                    }
                    // The new selection is stored and all rows redraw before the listener is told,
                    // moving the outline to the tapped chip.
                    CategoryAdapter.this.selectedPosition = adapterPosition;
                    notifyDataSetChanged();
                    if (CategoryAdapter.this.itemClickListener != null) {
                        CategoryAdapter.this.itemClickListener.onItemClick(adapterPosition, tapped);
                    }
                } else if (CategoryAdapter.this.listener != null) {
                    CategoryAdapter.this.listener.onItemClick(adapterPosition, tapped);
                }
            }
        });
    }
}
