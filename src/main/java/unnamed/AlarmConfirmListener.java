package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * "Allow" of the exact-alarm dialog on the home screen: closes the dialog and opens the system
 * page where the user grants this app exact alarms (Android 12 and later).
 */
public final class AlarmConfirmListener implements View.OnClickListener {
    public final NEWBusinessCardMainActivity activity;

    public AlarmConfirmListener(NEWBusinessCardMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialogCompat dialog = this.activity.alarmDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityUtils.isContextAlive(this.activity)) {
            try {
                Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
                this.activity.startActivity(intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
