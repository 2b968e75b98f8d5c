package unnamed;

import android.widget.CompoundButton;

import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * "Don't show again" box of the exact-alarm dialog on the home screen. The checked state is
 * stored as is_alarm_permission_dialog_show, which stops the dialog from being offered again.
 */
public final class AlarmPermissionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NEWBusinessCardMainActivity activity;

    public AlarmPermissionCheckListener(NEWBusinessCardMainActivity activity) {
        this.activity = activity;
    }

    /** The same box in the settings screen's exact-alarm dialog. */
    public AlarmPermissionCheckListener() {
        this(null);
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.editor.putBoolean("is_alarm_permission_dialog_show", isChecked);
        preferences.editor.commit();
    }
}
