/*
 * Handles a dialog on EditActivity. execute() makes the negative button of the activity's
 * alertDialog visible when that dialog exists. On a click, positive cancels the dialog and opens
 * this app's system details settings screen with request code 2, negative only cancels, and any
 * other button is ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.ui.activity.EditActivity;

public final class SettingsPromptListener implements FontTask, DialogClickListener7 {

    public final EditActivity activity;

    public SettingsPromptListener(final EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        AlertDialog dialog = activity.alertDialog;
        if (dialog == null)
            return;
        // AlertDialog.getButton returns null before the dialog has been shown, so this must run
        // after show().
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.VISIBLE);
    }

    @Override
    public void onDialogClick(final DialogInterface dialogInterface, final int i, final Object o) {
        switch (i) {
            case DialogInterface.BUTTON_POSITIVE:
                if (dialogInterface != null)
                    dialogInterface.cancel();
                var activity = this.activity;
                Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package URI of the form package:<name> makes the settings screen open this
                // app's own details page.
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                settingsIntent.setData(uri);
                activity.startActivityForResult(settingsIntent, 2);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                if (dialogInterface != null)
                    dialogInterface.cancel();
        }

    }
}
