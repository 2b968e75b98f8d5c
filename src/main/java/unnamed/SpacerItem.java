/*
 * Builds and fills the heading rows of the transition store grid. create makes a bold TextView row
 * in code, and bind sets its text from the item's title.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Binds the title rows (TransitionTitleItem) of the transition store grid. */
public class SpacerItem {
    public RecyclerView.ViewHolder create(ViewGroup parent) {
        TextView title = new TextView(parent.getContext());
        // 12 dp in pixels by screen density, for example 12 × 2.0 = 24 px at the top and sides and
        // 12 px at the bottom.
        int padding = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding / 2);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(title) {
        };
    }

    public void bind(RecyclerView.ViewHolder holder, TransitionTitleItem item) {
        ((TextView) holder.itemView).setText(item.title.getTitle());
    }
}
