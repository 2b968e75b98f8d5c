/*
 * Forwards a row click in a DropdownPopup's list to the popup's spinner. It selects the row, fires
 * the spinner's own item-click listener with the adapter's item id if one is set, then closes the
 * popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
	public final DropdownPopup popup;

	public DropdownItemClickListener(DropdownPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onItemClick(
			final AdapterView<?> parent, final View view, final int position, final long id
	) {
		popup.spinner.setSelection(position);
		if (popup.spinner.getOnItemClickListener() != null) {
			popup.spinner.performItemClick(view, position, popup.adapter.getItemId(position));
		}

		popup.dismiss();
	}
}
