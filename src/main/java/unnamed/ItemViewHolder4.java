/*
 * Wraps one RecyclerView row; its layout and textView fields start null and are left for the
 * caller to assign.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder4 extends RecyclerView.ViewHolder {
    public LinearLayout layout;
    public TextView textView;

    public ItemViewHolder4(View view) {
        super(view);
    }
}
