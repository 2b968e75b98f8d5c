/*
 * Abstract merger of several WorkManager inputs into one androidx.work Data object.
 */
package unnamed;

import java.util.ArrayList;

public abstract class InputMerger {
    public static final int DEFAULT_STRATEGY;

    public abstract androidx.work.Data merge(ArrayList arrayList);

    static {
        DEFAULT_STRATEGY = 0;
        Logger2.tagFor("InputMerger");
    }
}
