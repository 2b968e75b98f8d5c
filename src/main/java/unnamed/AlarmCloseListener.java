package unnamed;

import android.view.View;

import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * Close icon of the exact-alarm dialog on the home screen: closes the dialog.
 */
public final class AlarmCloseListener implements View.OnClickListener {
    public final NEWBusinessCardMainActivity activity;

    public AlarmCloseListener(NEWBusinessCardMainActivity activity) {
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
