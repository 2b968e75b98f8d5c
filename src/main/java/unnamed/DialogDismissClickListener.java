/*
 * Click handler for VideoToolsFragment's confirm dialog: mode 0 closes the dialog if it is shown,
 * clears the selected audio and restarts the players, and any other mode only closes the dialog.
 */
package unnamed;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoToolsFragment owner;

    public DialogDismissClickListener(VideoToolsFragment f, int i) {
        this.mode = i;
        this.owner = f;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                VideoToolsFragment vtf = this.owner;
                if (vtf.customConfirmDialog != null && vtf.customConfirmDialog.isShowing()) {
                    vtf.customConfirmDialog.dismiss();
                }
                // Runs whether or not the dialog was showing, so the reset does not depend on the
                // dialog's state.
                VideoToolsFragment.clearSelectedAudio(vtf);
                vtf.restartPlayers();
                return;
            default:
                VideoToolsFragment vtf2 = this.owner;
                if (vtf2.customConfirmDialog != null && vtf2.customConfirmDialog.isShowing()) {
                    vtf2.customConfirmDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
