package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Taps in MultiTypeOptionsAdapter type 1 (colour list; the adapter keeps its RecyclerView in host
 * and its listener, an ItemClickListener4, in imageLoader). Kind 0: a swatch — it becomes the
 * selection and the listener gets onItemClick(position, colour). Kind 1: the colour-picker card —
 * onItemClick(view, position). Kind 2: "no colour" — the -3 marker is selected and the listener
 * gets onItemClick(-3).
 */
public final class ColorOptionClickListener implements View.OnClickListener {
    public final MultiTypeOptionsAdapter adapter;
    public final int kind;

    public ColorOptionClickListener(MultiTypeOptionsAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MultiTypeOptionsAdapter a = this.adapter;
        ItemClickListener4 listener = a.imageLoader instanceof ItemClickListener4 ? (ItemClickListener4) a.imageLoader : null;
        switch (this.kind) {
            case 0: {
                if (!(a.host instanceof RecyclerView)) {
                    return;
                }
                int position = ((RecyclerView) a.host).getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION || !(a.items.get(position) instanceof Integer)) {
                    return;
                }
                int color = (Integer) a.items.get(position);
                a.selectedPosition = position;
                a.notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(position, color);
                }
                return;
            }
            case 1: {
                int position = RecyclerView.NO_POSITION;
                if (a.host instanceof RecyclerView) {
                    // The card sits inside the row: walk up to the RecyclerView's child.
                    View row = view;
                    while (row.getParent() instanceof View && row.getParent() != a.host) {
                        row = (View) row.getParent();
                    }
                    if (row.getParent() == a.host) {
                        position = ((RecyclerView) a.host).getChildAdapterPosition(row);
                    }
                }
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
                return;
            }
            case 2:
                a.selectPosition(-3);
                a.notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(-3);
                }
                return;
            default:
                return;
        }
    }
}
