/*
 * Forwards index changes from the parent EffectOptions2 to the inherited onPageChanged, after
 * letting the parent handle them first. pageType is fixed at construction and only read by the
 * switch in notifyIndexChanged.
 */
package unnamed;

public final class IndexedScrollCallback extends EffectOptions2 {
	/**
	 * Selects a switch branch in notifyIndexChanged; only 0 to 22 have their own case, and any
	 * other value falls to default.
	 */
	public final int pageType;

	public IndexedScrollCallback(int i) {
		super();
		this.pageType = i;
	}

	@Override
	public final void notifyIndexChanged(int i) {
		// Every case, default included, makes the same two calls, so each pageType behaves alike.
		// super.notifyIndexChanged runs before onPageChanged, so whatever the parent does with i
		// finishes before onPageChanged sees it.
		switch (pageType) {
			case 0:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 1:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 2:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 3:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 4:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 5:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 6:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 7:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 8:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 9:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 10:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 11:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 12:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 13:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 14:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 15:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 16:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 17:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 18:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 19:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 20:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 21:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			case 22:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
			default:
				super.notifyIndexChanged(i);
				onPageChanged(i);
				return;
		}
	}
}
