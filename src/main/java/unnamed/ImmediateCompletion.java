/*
 * A Job whose completion flag is fixed at construction. It attaches to the parent, then follows
 * IncompleteNode states through node.list() jobs and records true once any of them reports
 * completedState(). Cancellation is always reported as supported.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ImmediateCompletion extends Job {
    public final boolean isCompleted;

    public ImmediateCompletion(CancellableJob parent) {
        super(true);
        attach(parent);
        AtomicReferenceFieldUpdater updater = Job.stateUpdater;
        boolean z = false;
        // The state is read through the shared stateUpdater; a state that is not an IncompleteNode
        // leaves isCompleted false.
        JobHandle handle = (JobHandle) updater.get(this);
        JobNode node = handle instanceof IncompleteNode ? (IncompleteNode) handle : null;
        if (node != null) {
            // Walk up the parent chain until a job reports completion
            Job job = node.list();
            while (true) {
                if (job.completedState()) {
                    z = true;
                    break;
                }
                JobHandle nextHandle = (JobHandle) updater.get(job);
                JobNode nextNode = nextHandle instanceof IncompleteNode ? (IncompleteNode) nextHandle : null;
                // The walk stops with false at the first job whose state is not an IncompleteNode.
                if (nextNode == null) {
                    break;
                }
                job = nextNode.list();
            }
        }
        this.isCompleted = z;
    }

    @Override // unnamed.Job
    public final boolean completedState() {
        return this.isCompleted;
    }

    @Override // unnamed.Job
    public final boolean isCancellationSupported() {
        return true;
    }
}
