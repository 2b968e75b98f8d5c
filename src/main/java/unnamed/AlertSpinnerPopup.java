/*
 * Shows a spinner's choices as a modal single-choice dialog rather than a dropdown. The spinner
 * supplies the context and the current selection. setAdapter and setPrompt store the list and the
 * title, and showAligned builds and shows a new dialog from them. Each tap comes back through
 * onClick, which updates the spinner and dismisses the dialog. Offsets, background and input mode
 * are accepted but have no effect.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertSpinnerPopup implements PopupControl, DialogInterface.OnClickListener {
    public ListAdapter adapter;
    /**
     * Holds the dialog built by the latest showAligned; dismiss sets it back to null, which
     * isShowing reads as not showing.
     */
    public AppDialog dialog;
    public final SpinnerView spinner;
    public CharSequence prompt;

    public AlertSpinnerPopup(SpinnerView spinnerView) {
        this.spinner = spinnerView;
    }

    @Override
    public final boolean isShowing() {
        Dialog currentDialog = this.dialog;
        if (currentDialog != null) {
            return currentDialog.isShowing();
        }
        return false;
    }

    @Override
    public final int getVerticalOffset() {
        // A dialog has no anchor, so offsets always read 0 and their setters discard the value.
        return 0;
    }

    @Override
    public final void setVerticalOffset(int i) {
    }

    @Override
    public final void dismiss() {
        ProgressDialog2 currentDialog = this.dialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
            // Clearing the reference makes a second dismiss a no-op.
            this.dialog = null;
        }
    }

    @Override
    public final CharSequence getPrompt() {
        return this.prompt;
    }

    @Override
    public final Drawable getBackground() {
        return null;
    }

    @Override
    public final void setPrompt(CharSequence charSequence) {
        this.prompt = charSequence;
    }

    @Override
    public final void setHorizontalOffset(int i) {
    }

    @Override
    public final void setInputMethodMode(int i) {
    }

    @Override
    public final void showAligned(int textDirection, int textAlignment) {
        // Without an adapter nothing is built or shown, and any earlier dialog reference is kept.
        if (this.adapter != null) {
            SpinnerView spinnerView = this.spinner;
            AlertDialogBuilder builder = new AlertDialogBuilder(spinnerView.getPopupContext());
            CharSequence charSequence = this.prompt;
            if (charSequence != null) {
                builder.setTitle(charSequence);
            }
            // The spinner's current position is pre-checked, and this object receives the tap.
            builder.setSingleChoiceItems(this.adapter, spinnerView.getSelectedItemPosition(), this);
            AppDialog create = builder.create();
            this.dialog = create;
            View view = create.controller.listView;
            // Direction and alignment are set on the dialog's list view before it is shown.
            view.setTextDirection(textDirection);
            view.setTextAlignment(textAlignment);
            this.dialog.show();
        }
    }

    @Override
    public final int getHorizontalOffset() {
        return 0;
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        this.adapter = listAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final SpinnerView spinnerView = this.spinner;
        // The selection changes before the item-click callback runs. That callback gets a null
        // view and the adapter's id for the tapped position.
        spinnerView.setSelection(i);
        if (spinnerView.getOnItemClickListener() != null) {
            spinnerView.performItemClick(null, i, this.adapter.getItemId(i));
        }
        dismiss();
    }

    @Override
    public final void setBackgroundDrawable(Drawable drawable) {
    }
}
