package unnamed;

import com.arthenica.ffmpegkit.Log;

public final class EventDispatcher implements ResultCallback {
	public final SplitAudioFragment owner;
	public final long delay;
	public final int kind;

	public EventDispatcher(SplitAudioFragment owner, long delay, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.delay = delay;
	}

	@Override
	public final void accept(Log result) {
		// The flag is inverted: kind 0 passes 1, every other kind passes 0.
		switch (this.kind) {
			case 0:
				// Throws NullPointerException for a null owner before any task is queued.
				this.owner.getClass();
				PermissionHelper.execute(new LoadResultTask(this.owner, result, this.delay, 1));
				return;
			default:
				this.owner.getClass();
				PermissionHelper.execute(new LoadResultTask(this.owner, result, this.delay, 0));
		}
	}
}
