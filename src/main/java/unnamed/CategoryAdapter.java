package unnamed;

import android.app.Activity;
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
    public int selectedPosition = 0;
    // kind 2
    public ArrayList categoryList;
    public ArrayList filteredList;
    public ArrayList colorList;
    public ItemClickListener4 listener;
    public int selectedIndex = -1;
    public Object selectedItem;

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
        ArrayList list = shownList();
        return list == null ? 0 : list.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_category, parent, false);
        return new CategoryViewHolder3(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CategoryViewHolder3 row = (CategoryViewHolder3) holder;
        final Category category = (Category) shownList().get(position);
        if (row.categoryName != null) {
            row.categoryName.setText(category.getName());
        }
        ArrayList palette = this.kind == 0 ? this.colors : this.colorList;
        if (row.categoryLayout != null && palette != null && !palette.isEmpty()) {
            int gradient = category.getGradient_id() != null ? category.getGradient_id() : position;
            Object color = palette.get(Math.abs(gradient) % palette.size());
            row.categoryLayout.setBackgroundColor((Integer) color);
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
                Category tapped = (Category) shownList().get(adapterPosition);
                if (CategoryAdapter.this.kind == 0) {
                    if (tapped.getCatalogId() == null || adapterPosition == CategoryAdapter.this.selectedPosition) {
                        return;
                    }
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
