package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A quote row of ExpandableQuoteAdapter (template_expandable_child_item: txtQuote). */
public final class ChildViewHolder extends RecyclerView.ViewHolder {
    public TextView quoteText;

    public ChildViewHolder(View view) {
        super(view);
    }
}
