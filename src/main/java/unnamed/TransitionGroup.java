package unnamed;

import java.util.ArrayList;

/**
 * One group of the transition store grid: the transitions of a catalog category, shown spanCount
 * per row (a section of the store's Adapter).
 */
public class TransitionGroup {
    public final ArrayList<TransitionTheme> items = new ArrayList<>();
    /** Cards per row (3 on phones, 5 on tablets). */
    public int spanCount = 3;

    public void setItems(ArrayList<TransitionTheme> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    public int size() {
        return items.size();
    }
}
