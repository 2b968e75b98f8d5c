/*
 * Each row is built by ArrayAdapter's default text-view path, and at the same time the list view's
 * check state is set from the dialog params' checkedItems array for that position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

// Adapter for a multi-choice list that restores each item's checked state.
public final class CheckedItemAdapter extends ArrayAdapter<CharSequence> {
    public final DialogParams params;
    public final AlertController$RecycleListView listView;

    public CheckedItemAdapter(DialogParams p, Context context, int resId, CharSequence[] objects, AlertController$RecycleListView listView) {
        super(context, resId, android.R.id.text1, objects);
        this.params = p;
        this.listView = listView;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        boolean[] checkedItems = this.params.checkedItems;
        // Rows are only ever checked here, never unchecked, so a row cleared elsewhere stays as
        // the list view holds it. A null array leaves every row alone. When not null, the array
        // must be at least as long as the item list, or indexing throws.
        if (checkedItems != null && checkedItems[position]) {
            this.listView.setItemChecked(position, true);
        }
        return view;
    }
}
