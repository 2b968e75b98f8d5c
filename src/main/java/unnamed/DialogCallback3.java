package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Buttons of the Create tab's "permission needed" prompt (storage permission permanently
 * denied). Positive: the app's settings page opens so the permission can be granted there;
 * negative: the prompt closes.
 */
public final class DialogCallback3 implements DialogClickListener7 {
    public final HomeCreateFragment fragment;
    public final int kind;

    public DialogCallback3(HomeCreateFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onDialogClick(DialogInterface dialog, int which, Object extra) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }
        HomeCreateFragment owner = this.fragment;
        if (ActivityUtils.isActivityAlive(owner.activity) && owner.isAdded()) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", owner.activity.getPackageName(), null));
            owner.startActivity(intent);
        }
    }
}
