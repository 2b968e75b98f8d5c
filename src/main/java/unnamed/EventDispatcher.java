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
		// Kind 1 = first pass of the split, kind 0 = second pass.
		switch (this.kind) {
			case 0:
				// Throws NullPointerException for a null owner before any task is queued.
				// Second split pass (startSecondSplit): the upper half of the export bar. The tree
				// queued the missing LoadResultTask(owner, log, delay, 1) here; its body is
				// SplitAudioFragment.updateSplitProgress.
				this.owner.getClass();
				PermissionHelper.execute(() -> SplitAudioFragment.updateSplitProgress(this.owner, result, this.delay));
				return;
			default:
				// Kind 1, first pass (saveSplitAudio): the lower half (LoadResultTask flag 0 →
				// updateMixProgress).
				this.owner.getClass();
				PermissionHelper.execute(() -> SplitAudioFragment.updateMixProgress(this.owner, result, this.delay));
		}
	}
}
