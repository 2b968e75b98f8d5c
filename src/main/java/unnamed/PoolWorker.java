/*
 * Worker that borrows a ThreadWorker from a WorkerPool for its lifetime and hands it back on
 * dispose. If the pool's registry is disposed it takes the shared shutdown worker; otherwise it
 * polls an idle one from pool.tasks or creates and registers a new one. Scheduled work is grouped
 * in tasks, which dispose closes before requeueing the thread worker with an expiry of now plus
 * keepAliveNanos.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PoolWorker  extends AbstractScheduler{

    public final WorkerPool pool;
    public final DisposableHolder tasks;
    public final ThreadWorker threadWorker;

    public final AtomicBoolean disposed;

    public PoolWorker(WorkerPool pool) {
        disposed = new AtomicBoolean();
        this.pool = pool;
        this.tasks = new DisposableHolder();
        ThreadWorker w;
        if (pool.registry.disposed) {
            w = ThreadWorkers.SHUTDOWN_WORKER;
        } else {
            // reuse an idle worker from the pool, or create a new one
            while (true) {
                if (pool.tasks.isEmpty()) {

                    w = new ThreadWorker(pool.factory);
                    pool.registry.add(w);
                    break;
                }
                // Another thread may take the last idle worker between the isEmpty check and here,
                // giving null, so the loop tries again.
                w = pool.tasks.poll();
                if (w != null) {
                    break;
                }
            }

        }
        this.threadWorker = w;
    }

    @Override
    public Disposable schedule(Runnable runnable, TimeUnit timeUnit) {
         if (tasks.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return threadWorker.scheduleActual(runnable, timeUnit, tasks);
    }

    @Override
    public  void dispose() {
        if (disposed.compareAndSet(false, true)) {
            tasks.dispose();

            // hand the worker back to the pool until its keep-alive expires
            WorkerPool p = pool;
            long expire = System.nanoTime() + p.keepAliveNanos;
            ThreadWorker w = threadWorker;
            w.expirationTime = expire;

            p.tasks.offer(w);
        }
    }
}
