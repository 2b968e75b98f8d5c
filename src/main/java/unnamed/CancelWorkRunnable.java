/*
 * Cancels every id that the database's n().g lookup returns for the tag, all inside one
 * WorkDatabase transaction, and reschedules afterwards only when rescheduleAfter is set.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public final class CancelWorkRunnable extends CancelWorkBase {
    public final WorkManagerContext task;
    public final String tag;
    public final boolean rescheduleAfter;

    public CancelWorkRunnable(WorkManagerContext task, String tag) {
        super();
        this.task = task;
        this.tag = tag;
        // This constructor never reschedules.
        this.rescheduleAfter = false;
    }

    @Override
    public final void runInternal() {
        WorkManagerContext task = this.task;
        WorkDatabase workDatabase = task.workDatabase;
        workDatabase.beginTransaction();
        try {
            // The cast assumes the lookup returns an ArrayList of String ids; each one is
            // cancelled through CancelWorkBase.cancel, in list order.
            for (String id : (ArrayList<String>) workDatabase.n().g(this.tag)) {
                CancelWorkBase.cancel(task, id);
            }
            // Reached only if every cancel succeeded; if one throws, endTransaction in the finally
            // block rolls back the cancellations already made in this batch.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        if (this.rescheduleAfter) {
            WorkScheduler.schedule(task.configuration, task.workDatabase, task.schedulers);
        }
    }
}
