/*
 * Pager listener shared by two screens and selected by kind: 0 drives a CatalogFragment, and any
 * other value drives a BusinessCardMainActivity, both held in target. Scroll callbacks do nothing;
 * only onPageSelected changes state.
 */
package unnamed;

import com.ui.activity.BusinessCardMainActivity;

public final class PageChangeListener implements PageChangeListener2 {
	public final int kind;
	/**
	 * Cast to the type that kind selects on each onPageSelected, so a mismatched pair throws
	 * ClassCastException.
	 */
	public final Object target;

	public PageChangeListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	private final void ignoreScroll(float f, int i, int i2) {
	}

	private final void ignoreIndex(int i) {
	}

	@Override
	public final void onPageScrollStateChanged(int p0) {
		switch (this.kind) {
			case 0:
				return;
			default:
				// reads the activity's static field; the value is not used
				int state = BusinessCardMainActivity.B;
				return;
		}
	}

	@Override
	public final void onPageScrolled(int i, float f, int i2) {
		switch (this.kind) {
			case 0:
				return;
			default:
				// reads the activity's static field; the value is not used
				int state = BusinessCardMainActivity.B;
				return;
		}
	}

	/**
	 * Each selection toggles the tab state: zero becomes the saved tab, and anything else resets
	 * to zero. With savedTab 2, tabState goes from 0 to 2, then back to 0 on the next selection;
	 * the page index p0 is ignored.
	 */
	@Override
	public final void onPageSelected(int p0) {
		int tabState;
		Object obj = this.target;
		switch (this.kind) {
			case 0:
				CatalogFragment catalogFragment = (CatalogFragment) obj;
				tabState = catalogFragment.tabState;
				catalogFragment.getClass();
				if (tabState == 0) {
					catalogFragment.tabState = catalogFragment.savedTab;
					return;
				} else {
					catalogFragment.getClass();
					catalogFragment.tabState = 0;
					return;
				}
			default:
				// reads the activity's static field; the value is not used
				int state = BusinessCardMainActivity.B;
				BusinessCardMainActivity businessCardMainActivity = (BusinessCardMainActivity) obj;
				tabState = businessCardMainActivity.y;
				businessCardMainActivity.getClass();
				if (tabState == 0) {
					businessCardMainActivity.y = businessCardMainActivity.w;
					return;
				} else {
					businessCardMainActivity.getClass();
					businessCardMainActivity.y = 0;
					return;
				}
		}
	}
}
