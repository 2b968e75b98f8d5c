/*
 * Wraps a Runnable so it can be posted to a Handler and withdrawn later. Any throwable from the
 * task is sent to RxJavaPlugins.onError.
 */
package unnamed;

import android.os.Handler;

public final class CancellableHandlerTask implements Runnable, Disposable {
	public final Handler handler;
	public final Runnable task;
	
	public CancellableHandlerTask(final Handler handler, final Runnable task) {
		this.handler = handler;
		this.task = task;
	}
	
	@Override
	public final void dispose() {
		// removeCallbacks matches by identity, so only posts of this wrapper are removed.
		this.handler.removeCallbacks(this);
	}
	
	@Override
	public final void run() {
		try {
			this.task.run();
		} catch (final Throwable t) {
			io.reactivex.plugins.RxJavaPlugins.onError(t);
		}
	}
}
