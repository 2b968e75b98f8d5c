package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The merge screen's Pro prompt (written from VideoMergeActivity's calls): a Pro-only
 * choice (more than 3 clips, a premium custom gradient) opens the app's premium sheet with the
 * screen's "come_from" tag and the reason text. The purchase itself is the billing state's
 * (AppPreferences.isAdFree), which the screen reads again on its next try.
 */
public final class PremiumHelper {
    public final FragmentActivity activity;
    /** A dialog the helper shows (the premium sheet is a fragment, so this stays null). */
    public Dialog dialog;

    public PremiumHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void showPurchaseDialog(String message, String comeFrom) {
        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }
        Bundle bundle = StringUtils.newBundleWith("come_from", comeFrom);
        bundle.putString("message", message);
        Navigator.getInstance().showBottomExportSheet(activity, bundle, new PurchaseCallback(29));
    }

    /** Back on screen after a purchase: a dialog still open is closed. */
    public void onResume() {
        Dialog shown = this.dialog;
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
        this.dialog = null;
    }
}
