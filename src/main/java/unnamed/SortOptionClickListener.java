/*
 * Reorders the Category tab's list when a sort option is tapped. It picks a comparator for the
 * option, sorts both the fragment's full category list and the adapter's filtered list with it,
 * refreshes the adapter, marks the chosen option and replays the list animation. The popup closes
 * whether or not the list was ready.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.digitalmarketing.slideshowmaker.R;

import java.util.Collections;
import java.util.Comparator;

/**
 * One option of the Category tab's sort popup: 0 most popular (the server order, kept as each
 * category's index), 1 name A to Z, 2 name Z to A. The list is re-sorted in place, the option is
 * marked and the popup closes.
 */
public final class SortOptionClickListener implements View.OnClickListener {
    public final HomeCategoryFragment fragment;
    public final PopupWindow popupWindow;
    public final int option;

    public SortOptionClickListener(HomeCategoryFragment fragment, PopupWindow popupWindow, int option) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        HomeCategoryFragment owner = this.fragment;
        // Both the list and the adapter must exist; a tap before the data arrives sorts nothing.
        if (owner.categories != null && owner.adapter != null) {
            Comparator<Object> comparator;
            int optionId;
            switch (this.option) {
                case 1:
                    comparator = new Comparator<Object>() {
                        @Override
                        public int compare(Object a, Object b) {
                            // Case-insensitive order by name; a null name counts as an empty
                            // string, so it comes first from A to Z.
                            return name(a).compareToIgnoreCase(name(b));
                        }
                    };
                    optionId = R.id.txt_op_sort_AZ;
                    break;
                case 2:
                    comparator = new Comparator<Object>() {
                        @Override
                        public int compare(Object a, Object b) {
                            // The arguments are swapped for Z to A, which puts null names last.
                            return name(b).compareToIgnoreCase(name(a));
                        }
                    };
                    optionId = R.id.txt_op_sort_ZA;
                    break;
                // Any option other than 1 or 2 sorts by most popular.
                default:
                    comparator = new Comparator<Object>() {
                        @Override
                        public int compare(Object a, Object b) {
                            // A category without an index gets Integer.MAX_VALUE and goes after
                            // all indexed ones; Integer.compare cannot overflow, as subtracting
                            // would with that value.
                            return Integer.compare(index(a), index(b));
                        }
                    };
                    optionId = R.id.txt_op_most_popular;
                    break;
            }
            Collections.sort(owner.categories, comparator);
            // The filtered list is sorted on its own so that a search result shows the same order.
            // Collections.sort is stable, so items with equal keys keep their current relative
            // order.
            if (owner.adapter.filteredList != null) {
                Collections.sort(owner.adapter.filteredList, comparator);
            }
            owner.adapter.notifyDataSetChanged();
            owner.highlightSortOption(optionId);
            owner.playListAnimation();
        }
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }

    private static String name(Object category) {
        String name = ((Category) category).getName();
        return name == null ? "" : name;
    }

    private static int index(Object category) {
        Integer index = ((Category) category).getIndex();
        return index == null ? Integer.MAX_VALUE : index;
    }
}
