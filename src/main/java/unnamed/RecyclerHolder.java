/*
 * ViewHolder that also carries a RecyclerView reference, set from outside after construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public RecyclerHolder(View view) {
        super(view);
    }
}
