package unnamed;

import android.util.SparseArray;

/**
 * Holds four containers created once; the fields are never reassigned.
 */
public final class Df0 {
    public final M4 a = new M4();
    public final SparseArray b = new SparseArray<>();
    public final KE c = new KE();
    public final M4 d = new M4();
}
