package unnamed;

import android.view.View;

import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * "Maybe later" of the exact-alarm dialog on the home screen: closes the dialog.
 */
public final class DismissClickListener4 implements View.OnClickListener {
    public final NEWBusinessCardMainActivity activity;

    public DismissClickListener4(NEWBusinessCardMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialogCompat dialog = this.activity.alarmDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
