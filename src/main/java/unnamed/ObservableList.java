/*
 * Abstract list base that reports changes to at most one listener. Every notify method first calls
 * the beforeNotify hook, which subclasses may override, and then forwards the event, this list and
 * the positions to the listener if one is set. Subclasses supply size, item access, range
 * comparison, and item replacement and removal.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ObservableList {

	public Listener2 listener;
	/**
	 * Integer.MAX_VALUE marks the value as unset. While it is unset, getValueOr returns its
	 * fallback argument: getValueOr(3, 7) gives 7. Once value is 5, it gives 5 for any index.
	 */
	public int value = Integer.MAX_VALUE;

	public ObservableList() {
		ArrayList<Listener2> al = new ArrayList<Listener2>();
	}

	public abstract int size();

	public int getValueOr(final int index, final int value) {
		return (this.value != Integer.MAX_VALUE) ? this.value : value;
	}

	public abstract Object getItem(int position);

	public abstract boolean isRangeEqual(int start, int end);

	public void beforeNotify() {}

	public final void notifyItemInserted(int position) {
		beforeNotify();
		Listener2 listener = this.listener;
		// With no listener set, the hook still runs but the event is dropped.
		if (listener != null) {
			listener.onItemInserted(this, position);
		}
	}

	public final void notifyRangeChanged(int positionStart, int itemCount) {
		beforeNotify();
		final Listener2 listener = this.listener;
		if (listener != null) {
			listener.onRangeChanged(this, positionStart, itemCount);
		}
	}

	public final void notifyRangeRemoved(int positionStart, int itemCount) {
		beforeNotify();
		final Listener2 listener = this.listener;
		if (listener != null) {
			listener.onRangeRemoved(this, positionStart, itemCount);
		}
	}

	public final void notifyItemRemoved(int position) {
		beforeNotify();
		Listener2 listener = this.listener;
		if (listener != null) {
			listener.onItemRemoved(this, position);
		}
	}

	public abstract MixedHandler peekItem(int i);

	public abstract void removeItem(int input);

	public abstract void setItem(int index, MixedHandler item);
}
