/*
 * Click handler bound to one adapter row, where mode picks how a click is handled. Mode 0 reports
 * the row as checked through the adapter's listener. Any other mode clears the adapter's
 * selection, redraws the list and then reports a plain row click.
 */
package unnamed;

import android.view.View;

public final class CheckableItemClickListener implements View.OnClickListener {

    public final int mode;
    public final CategoryAdapter adapter;
    public final int position;

    public CheckableItemClickListener(CategoryAdapter adapter, int i, int mode) {
        this.mode= mode;
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0: {
                CategoryAdapter adapter = this.adapter;
                ItemClickListener4 listener = adapter.listener;
                if (listener != null) {
                     // selectedIndex is changed only when a listener exists, so with no listener a
                     // mode-0 click does nothing.
                     adapter.selectedIndex = -2;
                    listener.onItemChecked(this.position, Boolean.TRUE);
                }
                break;
            }
            default: {
                CategoryAdapter adapter2 = this.adapter;
                // The index is set to -3 and the list is redrawn before the listener is told, even
                // when no listener is set.
                adapter2.selectedIndex = -3;
                adapter2.setSelectedItem(null);
                adapter2.notifyDataSetChanged();
                ItemClickListener4 listener2 = adapter2.listener;
                if (listener2 != null) {
                    listener2.onItemClick(this.position);
                }
            }
        }
    }
}
