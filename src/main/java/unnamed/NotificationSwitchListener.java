package unnamed;

import android.widget.CompoundButton;

/**
 * The settings screen's notification switch only shows the system state (it is not clickable;
 * onResume sets it from NotificationManagerCompat). A change of it is stored as
 * open_notification, the flag onResume stores too. Kind 2 is the settings screen.
 */
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingFragment fragment;
    public final int kind;

    public NotificationSwitchListener(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.editor.putBoolean("open_notification", isChecked);
        preferences.editor.apply();
    }
}
