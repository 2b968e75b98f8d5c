/*
 * Schedules work items once they are due: items with a future run time are posted to a Handler
 * through the delay tracker, items with constraints go into a shared set watched by the
 * constraints tracker, and the rest start at once on the processor. Scheduling is gated by a
 * permission check that runs once and is cached in canSchedule, and the first allowed call
 * registers this object with the processor's execution tracker. onExecuted then drops finished
 * items from the constrained set and resubmits what remains. The lock guards that set, because
 * both scheduling and execution callbacks touch it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class GreedyWorkScheduler implements WorkScheduler, ConstraintsCallback, ExecutionListener {
    static {
        Logger2.tagFor("GreedyScheduler");
    }

    public final WorkProcessor workProcessor;
    public final Object lock;
    public final DelayedWorkTracker delayedWorkHandler;
    public final ConstraintsTracker constraintsTracker;
    /**
     * Works waiting on constraints; read and changed only while holding lock, and handed whole to
     * the constraints tracker after each change.
     */
    public final HashSet pendingWorkSpecs;
    public final Context context;
    /**
     * Null until the first schedule or scheduleWork call, then holds the cached result of
     * SchedulerChecks.isAllowed; it is never recomputed.
     */
    public Boolean canSchedule;
    /**
     * Set once the listener is added, so later calls do not register it a second time.
     */
    public boolean isRegistered;

    public GreedyWorkScheduler(Context context, SchedulerConfiguration configuration, FragmentHost host, WorkProcessor processor) {
        this.pendingWorkSpecs = new HashSet();
        this.context = context;
        this.workProcessor = processor;
        // Passes this object as the tracker's callback.
        this.constraintsTracker = new ConstraintsTracker(context, host, this);
        this.delayedWorkHandler = new DelayedWorkTracker(this, configuration.delayScheduler);
        this.lock = new Object();
    }

    @Override
    public final boolean canRunInBackground() {
        return false;
    }

    @Override
    public final void onExecuted(String WorkId, boolean needsReschedule) {
        Object lock = this.lock;

        // Looks for the first item with the given id. The loop breaks right after the removal,
        // because removing through the set rather than the iterator would make a further next()
        // throw ConcurrentModificationException.
        synchronized (lock) {
            Iterator iterator = this.pendingWorkSpecs.iterator();

            while (iterator.hasNext()) {
                WorkInput work = (WorkInput) iterator.next();

                if (work.id.equals(WorkId)) {
                    Logger2.getInstance().logDebug();
                    this.pendingWorkSpecs.remove(work);
                    // Gives the tracker the reduced set, so it stops watching the removed item.
                    this.constraintsTracker.trackWork(this.pendingWorkSpecs);
                    break;
                }
            }

        }
    }

    @Override
    public final void schedule(String WorkId) {
        if (this.canSchedule == null) {
            SchedulerConfiguration config = this.workProcessor.configuration;
            this.canSchedule = SchedulerChecks.isAllowed(this.context, config);
        }

        // When scheduling is not allowed, the call only logs.
        if (!this.canSchedule) {
            Logger2.getInstance().logInfo();
        } else {
            if (!this.isRegistered) {
                this.workProcessor.executionTracker.addListener(this);
                this.isRegistered = true;
            }

            Logger2.getInstance().logDebug();
            DelayedWorkTracker tracker = this.delayedWorkHandler;
            Runnable runnable;
            // Clears any pending delayed post for this id, both from the map and from the Handler
            // queue, before the processor stops that id.
            if (tracker != null && (runnable = (Runnable) tracker.pendingRunnables.remove(WorkId)) != null) {
                ((Handler) tracker.handlerHolder.target).removeCallbacks(runnable);
            }

            this.workProcessor.stopWork(WorkId);
        }
    }

    @Override
    public final void stopWorks(ArrayList list) {
        // Stops each id in list order; every element must be a String, or the cast throws.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String id = (String) iterator.next();
            Logger2.getInstance().logDebug();
            this.workProcessor.stopWork(id);
        }
    }

    @Override
    public final void scheduleWork(WorkInput... works) {
        Boolean current = this.canSchedule;
        if (current == null) {
            SchedulerConfiguration configuration = this.workProcessor.configuration;
            this.canSchedule = SchedulerChecks.isAllowed(this.context, configuration);
        }

        if (!this.canSchedule) {
            Logger2.getInstance().logInfo();
        } else {
            if (!this.isRegistered) {
                this.workProcessor.executionTracker.addListener(this);
                this.isRegistered = true;
            }

            HashSet constrainedWorks = new HashSet();
            HashSet constrainedIds = new HashSet();
            int count = works.length;

            // Handles each item independently; one item's branch does not affect the others.
            for (int i = 0; i < count; ++i) {
                WorkInput work = works[i];
                long nextRunTime = work.calculateNextRunTime();
                long currentTime = System.currentTimeMillis();
                // Items in any state other than ENQUEUED are skipped without logging.
                if (work.state == WorkState.ENQUEUED) {
                    // Not due yet: the item goes to the delay tracker instead of starting now.
                    if (currentTime < nextRunTime) {
                        DelayedWorkTracker delayedWorkHandler = this.delayedWorkHandler;
                        if (delayedWorkHandler != null) {
                            HashMap runnables = delayedWorkHandler.pendingRunnables;
                            String id = work.id;
                            // Removes any earlier post for the same id from the Handler first, so
                            // rescheduling leaves one pending runnable per id.
                            Runnable previous = (Runnable) runnables.remove(id);
                            HandlerHolder handlerHolder = delayedWorkHandler.handlerHolder;
                            if (previous != null) {
                                ((Handler) handlerHolder.target).removeCallbacks(previous);
                            }

                            TaskRunnable3 runnable = new TaskRunnable3(9, delayedWorkHandler, work);
                            String key = work.id;
                            runnables.put(key, runnable);
                            long startTime = System.currentTimeMillis();
                            // The delay uses a fresh clock read; with a next run time 5000 ms
                            // ahead, the post waits about 5000 ms minus the time already spent.
                            long delay = work.calculateNextRunTime() - startTime;
                            ((Handler) handlerHolder.target).postDelayed(runnable, delay);
                        }
                    } else if (work.hasConstraints()) {
                        AppState config = work.constraints;
                        // Items whose constraints are paused are logged and left unscheduled.
                        if (config.paused) {
                            Logger2 logger = Logger2.getInstance();
                            work.toString();
                            logger.logDebug();
                        } else {
                            AppState constraints = work.constraints;
                            int entryCount = constraints.config.entries.size();
                            // Items with a non-empty entry list are also logged and skipped; only
                            // constrained items that are neither paused nor carrying entries are
                            // tracked.
                            if (entryCount > 0) {
                                Logger2 logger = Logger2.getInstance();
                                work.toString();
                                logger.logDebug();
                            } else {
                                constrainedWorks.add(work);
                                constrainedIds.add(work.id);
                            }
                        }
                    } else {
                        // Due and unconstrained: the item starts at once with no extra argument.
                        Logger2 logger = Logger2.getInstance();
                        logger.logDebug();
                        WorkProcessor processor = this.workProcessor;
                        String workId = work.id;
                        processor.startWork(workId, null);
                    }
                }
            }

            // Constrained items are collected during the loop and merged under lock in one step,
            // so the tracker is updated once per call. An empty batch leaves the set and the
            // tracker untouched.
            Object lock = this.lock;
            synchronized (lock) {
                if (!constrainedWorks.isEmpty()) {
                    Logger2 logger = Logger2.getInstance();
                    TextUtils.join(",", constrainedIds);
                    logger.logDebug();
                    this.pendingWorkSpecs.addAll(constrainedWorks);
                    this.constraintsTracker.trackWork(this.pendingWorkSpecs);
                }
            }

        }
    }

    @Override
    public final void cancelWorks(List list) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String id = (String) iterator.next();
            Logger2.getInstance().logDebug();
            this.workProcessor.startWork(id, null);
        }
    }
}
