/*
 * Connects the search screen's list events to its SearchFragment. Picking a category hides the
 * keyboard, clears the search text, stores the category and runs performSearch. A position change
 * is posted through listBgImg, and setBottomButtonVisible shows or hides btnBottomTop. The other
 * item callbacks do nothing.
 */
package unnamed;

import android.view.View;

public final class EditorListener2 implements ItemClickListener4, AdTracker {
	
	public final SearchFragment host;
	
	public EditorListener2(final SearchFragment host) {
		this.host = host;
	}
	
	@Override
	public void onItemClick(final int n) {
	
	}
	
	@Override
	public void onItemClick(final int n, final int n2) {
	
	}
	
	@Override
	public void onItemClick(final int n, final Object o) {
	
	}
	
	@Override
	public void onItemChecked(final int n, final Boolean b) {
	
	}
	
	@Override
	public void onItemClick(final int n, String categoryName) {
		final SearchFragment host = this.host;
		ActivityUtils3.hideKeyboard(host.activity);
		host.editTextSearch.setText("");
		host.categoryName = categoryName;
		host.performSearch();
	}
	
	@Override
	public void onItemClick(final View view, final int n) {
	
	}
	
	@Override
	public void onPositionChanged(final int n) {
		// The TaskRunnable runs later on the view's UI thread. It gets the position, 9 and this
		// listener.
		this.host.listBgImg.post(new TaskRunnable(n, 9, this));
	}
	
	@Override
	public void setBottomButtonVisible(final boolean b) {
		if (b) {
			// Visibility is written only when it differs from the wanted state, so repeated calls
			// with the same flag change nothing.
			if (this.host.btnBottomTop.getVisibility() != View.VISIBLE) {
				this.host.btnBottomTop.setVisibility(View.VISIBLE);
			}
		} else if (this.host.btnBottomTop.getVisibility() != View.GONE) {
			this.host.btnBottomTop.setVisibility(View.GONE);
		}
	}
}
