/*
 * Dialog cancel listener whose onCancel reads SettingFragment.tag into a local and takes no other
 * action.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        String str = SettingFragment.tag;
    }
}
