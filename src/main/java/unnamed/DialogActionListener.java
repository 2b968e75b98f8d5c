/*
 * Click handler shared by MusicPreviewDialog buttons. Action 0 copies the dialog's promoted text
 * to the clipboard as plain text labelled "text". Any other action value dismisses the active
 * dialog, if there is one.
 */
package unnamed;

import android.content.ClipData;
import android.view.View;
import android.widget.Toast;

import com.digitalmarketing.slideshowmaker.R;

public final class DialogActionListener implements View.OnClickListener {

    public final MusicPreviewDialog owner;
    public final int action;

    public DialogActionListener(MusicPreviewDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.owner.clipData = ClipData.newPlainText("text", this.owner.musicPromotedText);
                this.owner.clipboardManager.setPrimaryClip(this.owner.clipData);

                // The copy always happens, but the toast is skipped when the activity is gone or
                // the dialog fragment is detached, since getString needs an attached fragment.
                if (ActivityUtils.isActivityAlive(this.owner.activity) && this.owner.isAdded()) {
                    Toast.makeText(this.owner.activity, this.owner.getString(R.string.obaudiopicker_msg_copied), Toast.LENGTH_SHORT).show();
                }
            }
            break;

            default: {
                if (this.owner.activeDialog != null) {
                    this.owner.activeDialog.dismiss();
                }
            }
            break;
        }
    }
}
