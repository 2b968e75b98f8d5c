/*
 * RecyclerView adapter that shows quote categories as a flat two-level list: one header row per
 * category, followed by that category's quotes while it is expanded. Expanded state is kept per
 * category index in a SparseBooleanArray, so every category starts collapsed. getItemCount,
 * getItemViewType and onBindViewHolder all walk the categories in order with the same counting.
 * They agree only when they see the same category list and expanded flags.
 */
package unnamed;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

public final class ExpandableQuoteAdapter extends RecyclerView.Adapter {
    public AppUtilHolder listener;
    public final QuoteResponse quoteStore;
    /**
     * Keyed by category index; a missing key reads as false, meaning collapsed.
     */
    public SparseBooleanArray expandedState;

    public ExpandableQuoteAdapter(QuoteResponse quoteStore) {
        this.expandedState = new SparseBooleanArray();
        this.quoteStore = quoteStore;
    }

    /**
     * Number of quotes in the category at parentIndex; it throws for an index outside the category
     * list.
     */
    public final int getChildCount(int parentIndex) {
        return this.quoteStore.quoteByCatList.get(parentIndex).getQuote_list().size();
    }

    // Each category takes one row, plus one row per quote while it is expanded.
    @Override
    public final int getItemCount() {
        int totalCount = 0;
        for (int i = 0; i < this.quoteStore.quoteByCatList.size(); i++) {
            totalCount += 1;
            if (this.expandedState.get(i)) {
                totalCount += getChildCount(i);
            }
        }
        return totalCount;
    }

    @Override
    public final int getItemViewType(int position) {
        // Walks the categories, consuming one row for each header and, for an expanded category,
        // one row per quote. Example with category 0 expanded holding 3 quotes and category 1
        // collapsed: position 4 passes the header (4 to 3), fails 3 < 3, subtracts 3 to reach 0,
        // then matches category 1's header and returns 0. Position 2 drops to 1 after the header
        // and returns 1 as a quote row.
        int currentPosition = position;
        int i = 0;
        while (i < this.quoteStore.quoteByCatList.size()) {
            if (currentPosition > 0 && !this.expandedState.get(i)) {
                currentPosition--;
            } else {
                if (currentPosition <= 0 || !this.expandedState.get(i)) {
                    if (currentPosition == 0) {
                        return 0;
                    }
                    continue;
                }
                currentPosition--;
                if (currentPosition < getChildCount(i)) {
                    return 1;
                }
                currentPosition -= getChildCount(i);
            }
            i++;
        }
        // Reached when position is not below getItemCount.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Inflated with no parent, so the row's layout params are set by hand next: full
            // width, height wrapping its content.
            View inflateView = View.inflate(parent.getContext(), R.layout.template_expandable_grp_item, null);
            RecyclerView.ViewHolder parentViewHolder = new ItemViewHolder2(inflateView);
            parentViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((ItemViewHolder2) parentViewHolder).thumbnail = (ImageView) parentViewHolder.itemView.findViewById(R.id.carbon_groupExpandedIndicator);
            ((ItemViewHolder2) parentViewHolder).title = (TextView) parentViewHolder.itemView.findViewById(R.id.carbon_groupText);

            return parentViewHolder;
        } else {
            View inflateView = MiscUtils.inflateView(parent, R.layout.template_expandable_child_item, parent, false);
            RecyclerView.ViewHolder childViewHolder = new ChildViewHolder(inflateView);
            ((ChildViewHolder) childViewHolder).quoteText = (TextView) inflateView.findViewById(R.id.txtQuote);

            return childViewHolder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Same walk as getItemViewType. On a header it binds the category name and indicator; on a
        // quote it binds that quote's text, with currentPosition as its index inside the category.
        int currentPosition = position;
        int i = 0;
        while (true) {
            if (i >= this.quoteStore.quoteByCatList.size()) {
                throw new IndexOutOfBoundsException();
            }
            if (currentPosition > 0 && !this.expandedState.get(i)) {
                currentPosition--;
            } else {
                if (currentPosition <= 0 || !this.expandedState.get(i)) {
                    if (currentPosition == 0) {
                        ItemViewHolder2 groupHolder = (ItemViewHolder2) holder;
                        if (groupHolder instanceof ItemViewHolder2) {
                            if (this.expandedState.get(i)) {
                                groupHolder.thumbnail.setImageResource(R.drawable.template_ic_expand_more_up);
                            } else {
                                groupHolder.thumbnail.setImageResource(R.drawable.template_ic_expand_more_down);
                            }
                        }
                        // A new listener is attached on every bind, replacing the one from the
                        // holder's previous position.
                        groupHolder.itemView.setOnClickListener(new ItemClickListener2(this, i, groupHolder, 2));
                        groupHolder.title.setText(this.quoteStore.quoteByCatList.get(i).getQuot_category());
                        return;
                    }
                    continue;
                }
                currentPosition--;
                if (currentPosition < getChildCount(i)) {
                    ChildViewHolder childHolder = (ChildViewHolder) holder;
                    // currentPosition here is the quote's index within category i, after the
                    // header row was subtracted.
                    childHolder.itemView.setOnClickListener(new ChildClickListener(this, i, currentPosition));
                    childHolder.quoteText.setText(this.quoteStore.quoteByCatList.get(i).getQuote_list().get(currentPosition));
                    return;
                }
                currentPosition -= getChildCount(i);
            }
            i++;
        }
    }

}
