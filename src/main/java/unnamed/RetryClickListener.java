package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener of small buttons, chosen by kind (the other kinds belong to the lists and
 * screens that build them; their owners add them). Kind 24: the back arrow of the settings
 * screen's language dialog closes it without applying the choice.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RetryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 24:
                Dialog dialog = (Dialog) this.target;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            default:
                return;
        }
    }
}
