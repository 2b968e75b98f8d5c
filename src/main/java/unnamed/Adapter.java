package unnamed;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The transition store grid (a small multi-section adapter: the app flattened the MultiViewAdapter
 * library, which Maven Central does not serve). Sections are added in order: a title row
 * (TransitionTitleItem, bound by the SpacerItem binder, full width) followed by its group
 * (TransitionGroup, bound by the OptionItem binder, group.spanCount cards per row of spanCount
 * grid spans).
 */
public class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CARD = 1;

    /** The binders: an OptionItem for cards and a SpacerItem for titles. */
    public final ArrayList<Object> itemBinders = new ArrayList<>();
    public final ArrayList<Object> sections = new ArrayList<>();
    public int spanCount = 12;
    public final SpanSizeCache spanSizeCache = new SpanSizeCache();
    public TouchHelper touchHelper;

    /** Span index cache of the grid; cleared whenever spanCount changes. */
    public static final class SpanSizeCache {
        public Object indexCache = new SparseIntArray();
    }

    public final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            Object section = sectionAt(position);
            if (section instanceof TransitionGroup) {
                return Math.max(1, spanCount / Math.max(1, ((TransitionGroup) section).spanCount));
            }
            return spanCount;
        }
    };

    public void add(Object section) {
        sections.add(section);
        notifyDataSetChanged();
    }

    /** Adapter position of the first row of the section at sectionIndex. */
    public int getSectionStart(int sectionIndex) {
        int position = 0;
        for (int i = 0; i < sectionIndex && i < sections.size(); i++) {
            position += rowCount(sections.get(i));
        }
        return position;
    }

    /** Index of the section the row belongs to (-1 for none). */
    public int getSectionIndex(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            int rows = rowCount(sections.get(i));
            if (position < start + rows) {
                return i;
            }
            start += rows;
        }
        return -1;
    }

    private static int rowCount(Object section) {
        if (section instanceof TransitionGroup) {
            return ((TransitionGroup) section).size();
        }
        return 1;
    }

    private Object sectionAt(int position) {
        int index = getSectionIndex(position);
        return index >= 0 ? sections.get(index) : null;
    }

    private <T> T binder(Class<T> type) {
        for (Object binder : itemBinders) {
            if (type.isInstance(binder)) {
                return type.cast(binder);
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Object section : sections) {
            count += rowCount(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return sectionAt(position) instanceof TransitionGroup ? TYPE_CARD : TYPE_TITLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CARD) {
            return binder(OptionItem.class).create(parent);
        }
        return binder(SpacerItem.class).create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = getSectionIndex(position);
        Object section = sections.get(index);
        if (section instanceof TransitionGroup) {
            int row = position - getSectionStart(index);
            binder(OptionItem.class).bind(holder, ((TransitionGroup) section).items.get(row));
        } else if (section instanceof TransitionTitleItem) {
            binder(SpacerItem.class).bind(holder, (TransitionTitleItem) section);
        }
    }

    // ---- ObjectHandler's list-change callbacks call it before each notify ----

    /** Row and section counts are worked out from sections on every call, so nothing is cached to refresh. */
    public void syncItems() {
    }
}
