/*
 * Holds four final, empty containers created with the object: two ArrayMaps, an int-keyed
 * SparseArray and a long-keyed LongSparseArray.
 */
package unnamed;

import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

public final class TransitionValuesMaps {
    public final ArrayMap viewValues = new ArrayMap();
    public final SparseArray idValues = new SparseArray<>();
    public final LongSparseArray itemIdValues = new LongSparseArray();
    public final ArrayMap nameValues = new ArrayMap();
}
