/*
 * Holds two process-wide statics: a RefCountingHandler on the main looper and a raw HashMap any
 * caller can share.
 */
package unnamed;

import android.os.Looper;

import java.util.HashMap;

public abstract class HandlerHolder {
    public static final RefCountingHandler mainHandler = new RefCountingHandler(Looper.getMainLooper());
    public static final HashMap sharedCache = new HashMap<>();

}
