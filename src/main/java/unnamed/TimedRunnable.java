/*
 * A delayed task that wraps a Runnable and delegates run() to it. toString shows the runnable's
 * class name, its hex identity, the delay and the callback.
 */
package unnamed;

/**
 * 带时间的任务<p/>
 */
public final class TimedRunnable extends DelayedTask {
	/**
	 * 任务体<p/>
	 *
	 */
	public final Runnable task;

	/**
	 * @param block 任务实现对象
	 *
	 * @param time 指定时间
	 *
	 * @param callback 任务上下文
	 */
	public TimedRunnable(
			Runnable block, long time, Logger2 callback) {

		super(time, callback);
		this.task = block;

	}

	@Override

	public final void run() {
		task.run();
	}

	@Override

	public final String toString() {
		return "Task[" + this.task.getClass().getSimpleName() + '@' + ScreenUtils2.hexAddress(this.task) + ", " + delayMillis + ", " + super.callback + "]";
	}
}
