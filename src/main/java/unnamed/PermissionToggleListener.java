/*
 * A switch listener that stores its checked state under the is_alarm_permission_dialog_show key in
 * AppPreferences whenever it changes. The mode chooses a switch case, but case 0 and the default
 * case write the same key and value, so every mode behaves the same.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

public final class PermissionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    public PermissionToggleListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                AppPreferences obPrefsManager =   AppPreferences.getInstance();

                obPrefsManager.editor.putBoolean("is_alarm_permission_dialog_show", isChecked);
                // apply saves asynchronously and does not report failure, so the value is visible
                // through the preferences at once but reaches disk later.
                obPrefsManager.editor.apply();
                break;

            }
            default: {
                AppPreferences obPrefsManager =   AppPreferences.getInstance();
                obPrefsManager.editor.putBoolean("is_alarm_permission_dialog_show", isChecked);
                obPrefsManager.editor.apply();
            }
        }
    }
}
