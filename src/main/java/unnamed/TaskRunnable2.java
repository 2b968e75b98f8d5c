/*
 * Runnable that delivers a TaskManager's outcome to one task: kind 0 reports failure, any other
 * kind reports the ready source and data source. Both paths call the task's helper.prepare, lock
 * the task's lock and then the manager, and deliver only if an ExecutorKey for this task and
 * AppLogger.defaultExecutor is in the queue's pending set. Throwables from the notify call are
 * wrapped in TaskException, which skips the release that otherwise ends both paths.
 */
package unnamed;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final TaskManager owner;
    public final ItemKey task;

    public TaskRunnable2(TaskManager manager, ItemKey task, int kind) {
        this.kind = kind;
        this.owner = manager;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                TaskImpl impl = (TaskImpl) task;
                impl.helper.prepare();
                // Both kinds take the task lock before the manager's monitor.
                synchronized (impl.lock) {
                    TaskManager manager = owner;
                    synchronized (manager) {
                        TaskQueue taskQueue = manager.queue;
                        ExecutorKey key = new ExecutorKey(task, AppLogger.defaultExecutor);
                        // Only notify if the callback is still registered
                        if (taskQueue.pending.contains(key)) {
                            try {
                                Resource resource = manager.handle;
                                ((TaskImpl) task).notifyFailed(resource, 5);
                            } catch (Throwable throwable) {
                                throw new TaskException(throwable);
                            }
                        }
                        // release runs whether or not the key was pending.
                        owner.release();
                    }
                }
                return;
            }
            default: {
                TaskImpl impl = (TaskImpl) task;
                impl.helper.prepare();
                synchronized (impl.lock) {
                    TaskManager manager = owner;
                    synchronized (manager) {
                        TaskQueue taskQueue = manager.queue;
                        ExecutorKey key = new ExecutorKey(task, AppLogger.defaultExecutor);
                        if (!taskQueue.pending.contains(key)) {
                            owner.release();
                        } else {
                            // source.prepare runs before notifyReady, and complete runs only after
                            // notifyReady returns without throwing.
                            manager.source.prepare();
                            try {
                                Source source = manager.source;
                                DataSource2 dataSource = manager.dataSource;
                                boolean flag = manager.flag;
                                ((TaskImpl) task).notifyReady(source, dataSource, flag);
                            } catch (Throwable throwable) {
                                throw new TaskException(throwable);
                            }
                            owner.complete(task);
                            owner.release();
                        }
                    }
                }
            }
        }
    }
}
