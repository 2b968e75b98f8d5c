/*
 * Click handler for an AudioPreviewDialog, with the action fixed at construction. Action 0 copies
 * the dialog's musicPromoted text to the clipboard and confirms with a toast; any other value
 * dismisses the dialog's infoDialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.view.View;
import android.widget.Toast;

import com.digitalmarketing.slideshowmaker.R;

public final class ClipboardOrDismissClickListener implements View.OnClickListener {
    public final int action;
    public final AudioPreviewDialog owner;

    public ClipboardOrDismissClickListener(AudioPreviewDialog audioPreviewDialog, int i) {
        this.action = i;
        this.owner = audioPreviewDialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                AudioPreviewDialog dialogOwner = this.owner;
                String textToCopy = dialogOwner.musicPromoted;
                // The clip is stored on the dialog as well as being placed on the clipboard.
                dialogOwner.clipData = ClipData.newPlainText("text", textToCopy);
                dialogOwner.clipboard.setPrimaryClip(dialogOwner.clipData);
                // The toast is skipped when the activity is gone or the fragment is detached,
                // because getString needs an attached fragment.
                if (ActivityUtils.isActivityValid(dialogOwner.context) && dialogOwner.isAdded()) {
                    Toast.makeText(dialogOwner.context, dialogOwner.getString(R.string.copied), Toast.LENGTH_SHORT).show();
                }

                return;
            default:
                Dialog dialog = this.owner.infoDialog;
                // infoDialog may not exist yet; when it is null there is nothing to dismiss.
                if (dialog != null) {
                    dialog.dismiss();
                }
        }
    }
}
