package unnamed;

import android.view.View;

/**
 * Tap on a quote row of ExpandableQuoteAdapter (category groupIndex, quote childIndex). The
 * adapter's listener type (AppUtilHolder) has no quote callback in the tree and the adapter is
 * built nowhere, so the tap is only logged.
 */
public final class ChildClickListener implements View.OnClickListener {
    public final ExpandableQuoteAdapter adapter;
    public final int groupIndex;
    public final int childIndex;

    public ChildClickListener(ExpandableQuoteAdapter adapter, int groupIndex, int childIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    @Override
    public void onClick(View view) {
        Logger3.log("ExpandableQuoteAdapter", "quote " + this.childIndex + " of category " + this.groupIndex);
    }
}
