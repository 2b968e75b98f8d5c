package unnamed;

import android.view.View;

import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * Close icon of the first-launch welcome dialog on the home screen.
 */
public final class DismissClickListener3 implements View.OnClickListener {
    public final NEWBusinessCardMainActivity activity;

    public DismissClickListener3(NEWBusinessCardMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialogCompat dialog = this.activity.welcomeDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
