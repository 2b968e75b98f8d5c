/*
 * Supplies RecyclerView grid span sizes in one of two modes, fixed by the constructor. Mode 0 asks
 * an ImageListAdapter for the view type, gives types 1 and 2 a full row, and gives everything else
 * one span. Mode 1 computes sizes and indices from an Adapter held in target and caches them in a
 * SparseIntArray payload, so each position is worked out once.
 */
package unnamed;

import android.util.SparseIntArray;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FontGridSpanLookup extends SpanSizeLookupBase {
    public final int mode;
    public final Object source;
    /**
     * Layout manager in mode 0; in mode 1 no constructor sets it, so an Adapter must be assigned
     * before getSpanSize runs.
     */
    public Object target;

    // Mode 0: ImageListAdapter/GridLayoutManager lookup
    public FontGridSpanLookup(final ImageListAdapter adapter, final GridLayoutManager layoutManager) {
        this.mode = 0;
        this.source = adapter;
        this.target = layoutManager;
    }

    // Mode 1: cached span lookup backed by TaggedHolder2
    public FontGridSpanLookup(final TaggedHolder2 cacheHolder) {
        this.mode = 1;
        this.cacheSpanIndices = true;
        this.source = cacheHolder;
    }

    @Override
    public final int getSpanSize(int position) {
        if (mode == 0) {
            final ImageListAdapter target = (ImageListAdapter) source;
            final int viewType = target.getItemViewType(position);
            int calculatedSize = 1;
            switch (viewType) {
                case 1:
                case 2:
                    // Example: with a span count of 3, types 1 and 2 return 3 and fill the row.
                    calculatedSize = ((GridLayoutManager) this.target).mSpanCount;
                    break;
            }
            return calculatedSize;
        } else {
            Adapter target = (Adapter) this.target;
            final TaggedHolder2 source = target.holder;
            int cachedSize = -1;
            int calculatedSize;
            // -1 marks an uncached position. Example: spanCount 6, measure 3 and provider span 1
            // give 1 * 6 / 3 = 2, which is stored and returned. Integer division drops any
            // remainder, and measure must not return 0.
            if ((cachedSize = ((SparseIntArray) source.payload).get(position, -1)) == -1) {
                final int dimension = target.measurer.measure(position, target.spanCount);
                final int itemViewType = target.getItemViewType(position);
                calculatedSize = ((SpanProvider) target.providers.get(itemViewType)).getSpan(dimension) * target.spanCount / dimension;
                ((SparseIntArray) source.payload).append(position, calculatedSize);
                cachedSize = calculatedSize;
            }
            return cachedSize;
        }
    }

    @Override
    public int getSpanIndex(int position, int spanCount) {
        if (mode != 1) {
            return super.getSpanIndex(position, spanCount);
        } else {
            final TaggedHolder2 source = (TaggedHolder2) this.source;
            int index = ((SparseIntArray) source.payload).get(position, -1);
            if (index == -1) {
                final int spanSize = getSpanSize(position);
                final int i = position - 1;
                int spanIndex = i < 0 ? 0 : ((SparseIntArray) source.payload).get(i, spanCount);
                final int spanIndex2 = i < 0 ? 0 : getSpanIndex(i, spanCount);
                spanIndex += (i < 0 ? 0 : getSpanSize(i));
                index = ((spanIndex + spanSize <= spanCount) ? spanIndex2 : (spanIndex2 + 1));
                ((SparseIntArray) source.payload).append(position, index);
            }
            return index;
        }
    }
}
