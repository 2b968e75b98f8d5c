package unnamed;

import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

/**
 * Holds four containers created once; the fields are never reassigned.
 */
public final class TransitionValuesMaps {
    public final ArrayMap a = new ArrayMap();
    public final SparseArray b = new SparseArray<>();
    public final LongSparseArray c = new LongSparseArray();
    public final ArrayMap d = new ArrayMap();
}
