/*
 * Holds what a foreground-info update needs: the processor, the ServiceConfig stored as workSpec,
 * and a DAO taken once from the WorkDatabase at construction.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class ForegroundWorkUpdater implements ForegroundInfoUpdater {

    static {
        // The returned tag is not stored.
        Logger2.tagFor("WMFgUpdater");
    }

    public final ForegroundProcessor processor;
    public final ServiceConfig workSpec;
    public final WorkSpecQueries workSpecDao;

    public ForegroundWorkUpdater(
            WorkDatabase database,
            ForegroundProcessor processor,
            ServiceConfig workSpec) {
	    this.processor = processor;
        this.workSpec = workSpec;
        workSpecDao = database.n();
    }
}
