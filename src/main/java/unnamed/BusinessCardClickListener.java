/*
 * Handles clicks on the business-card screen's dialogs, and actionId chooses the action. Ids 0 and
 * 1 close the welcome dialog, and 1 then opens BaseFragmentActivity with EXTRA_FRAGMENT_SIGNUP set
 * to 20. Ids 2, 3 and any other id close the alarm dialog and call onAlarmDialogClosed; ids other
 * than 2 and 3 first send the user to the system exact-alarm settings.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

public final class BusinessCardClickListener implements View.OnClickListener {
    public final int actionId;
    public final NEWBusinessCardMainActivity activity;

    public BusinessCardClickListener(NEWBusinessCardMainActivity nEWBusinessCardMainActivity, int i) {
        this.actionId = i;
        this.activity = nEWBusinessCardMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        NEWBusinessCardMainActivity nEWBusinessCardMainActivity = this.activity;
        switch (i) {
            case 0:
                // welcomeDialog is dismissed without a null check, so it must exist whenever id 0
                // is bound.
                nEWBusinessCardMainActivity.welcomeDialog.dismiss();
                break;
            case 1:
                // Any failure here, including a null dialog or an activity that cannot be started,
                // is only printed, and the click then does nothing further.
                try {
                    nEWBusinessCardMainActivity.welcomeDialog.dismiss();
                    Intent intent = new Intent(nEWBusinessCardMainActivity, BaseFragmentActivity.class);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 20);
                    nEWBusinessCardMainActivity.startActivity(intent);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                break;
            case 2:
                // Ids 2 and 3 run the same steps: a null alarmDialog is skipped, but
                // onAlarmDialogClosed runs either way.
                AlertDialogCompat progressDialog2 = nEWBusinessCardMainActivity.alarmDialog;
                if (progressDialog2 != null) {
                    progressDialog2.dismiss();
                }
                nEWBusinessCardMainActivity.onAlarmDialogClosed();
                break;
            case 3:
                AlertDialogCompat progressDialog22 = nEWBusinessCardMainActivity.alarmDialog;
                if (progressDialog22 != null) {
                    progressDialog22.dismiss();
                }
                nEWBusinessCardMainActivity.onAlarmDialogClosed();
                break;
            default:
                // The exact-alarm settings action exists only from Android 12 (API S), so older
                // devices and a finished activity go straight to closing the dialog.
                if (ActivityUtils.isActivityAlive(nEWBusinessCardMainActivity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    try {
                        Intent intent2 = new Intent();
                        intent2.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                        // The package: URI opens the page for this app only.
                        intent2.setData(Uri.parse("package:" + nEWBusinessCardMainActivity.getPackageName()));
                        nEWBusinessCardMainActivity.startActivity(intent2);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                }
                // The dialog is closed whether or not the settings screen opened.
                AlertDialogCompat progressDialog23 = nEWBusinessCardMainActivity.alarmDialog;
                if (progressDialog23 != null) {
                    progressDialog23.dismiss();
                }
                nEWBusinessCardMainActivity.onAlarmDialogClosed();
                break;
        }
    }
}
