/*
 * Shows a list of options as a Material alert dialog and reports the tapped option to the listener
 * held by the base class. newInstance stores the options, title and flags in the arguments bundle,
 * and createDialog reads them back, so its keys must match the ones written there. The dialog is a
 * single-choice list when isDefaultDialog is set and a plain list otherwise. Both forms have a
 * cancel button wired back to onClick.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

public class OptionsDialogFragment extends BaseDialogFragment2 {

    /**
     * Filled from the arguments in createDialog, so it stays null until that runs; onClick relies
     * on that having happened.
     */
    public ArrayList options;
    public String title;
    public boolean isCancelable;
    public boolean isDefaultDialog;


    public OptionsDialogFragment() {
        super(0);
        isCancelable = true;
        isDefaultDialog = false;
    }

    /**
     * A plain list dialog: tapping an option reports it to listener and closes the dialog; it can
     * be cancelled.
     */
    public static OptionsDialogFragment newInstance(ArrayList options, String title) {
        OptionsDialogFragment fragment = new OptionsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("stockOptions", options);
        bundle.putString("title", title);
        bundle.putBoolean("cancelable", true);
        bundle.putBoolean("isDefaultDialog", false);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only list indexes pass. The cancel button reports a negative which
        // (DialogInterface.BUTTON_NEGATIVE is -2), so it is ignored, as are out-of-range values.
        if (which > -1 && which < options.size()) {
            Object option = options.get(which);
            // A listener that is not a DialogClickListener7 throws ClassCastException here; a null
            // one means the click is dropped.
            DialogClickListener7 callBack = (DialogClickListener7) this.listener;
            if (callBack != null) {
                callBack.onDialogClick(dialog, which, option);
            }
        }
    }

    @Override
    public final Dialog createDialog(Context context) {
        // Stays null when there are no arguments, no options or an invalid context, so callers of
        // createDialog must handle a null dialog.
        Dialog dialog = null;
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            options = (ArrayList) bundle.getSerializable("stockOptions");
            title = bundle.getString("title");
            isCancelable = bundle.getBoolean("cancelable");
            isDefaultDialog = bundle.getBoolean("isDefaultDialog");
            // newInstance never writes checkedItem, so getInt falls back to 0 and the first row is
            // preselected.
            int checkedItem = bundle.getInt("checkedItem");
            if (this.isDefaultDialog) {
                if (this.options != null && this.options.size() > 0) {
                    if (ActivityUtils.isValidContext(context)) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog);
                        builder.setTitle(this.title);
                        CharSequence[] items = new CharSequence[this.options.size()];
                        for (int i = 0; i < this.options.size(); i++) {
                            // Every option must be a CharSequence; any other type throws
                            // ClassCastException here and in the plain-list branch.
                            items[i] = (CharSequence) this.options.get(i);
                        }
                        builder.setSingleChoiceItems(items, checkedItem, this);
                        builder.setNegativeButton(context.getString(R.string.cancel), this);
                        builder.setCancelable(this.isCancelable);
                        dialog = builder.create();
                    }
                }
            } else if (this.options != null && this.options.size() > 0) {
                if (ActivityUtils.isValidContext(context)) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog);
                    builder.setTitle(this.title);
                    CharSequence[] items = new CharSequence[this.options.size()];
                    for (int i = 0; i < this.options.size(); i++) {
                        items[i] = (CharSequence) this.options.get(i);
                    }
                    builder.setItems(items, this);
                    builder.setNegativeButton(context.getString(R.string.cancel), this);
                    builder.setCancelable(this.isCancelable);
                    dialog = builder.create();
                }
            }
        }
        return dialog;
    }

}
