/*
 * One listener class serves several buttons of the audio picker, and the constructor's type
 * chooses the action. Type 0 clears the search text. Type 1 dismisses the picker through its
 * helper, then stops and releases the player. Any other value clears the fragment's busy flag when
 * it is set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class PlayerDialogClickListener2 implements View.OnClickListener {
    public final int type;
    public final AudioPickerFragment dialog;

    public PlayerDialogClickListener2(AudioPickerFragment audioPickerDialog, int i) {
        this.type = i;
        this.dialog = audioPickerDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TextView textView = this.dialog.searchEditText;
                if (textView != null) {
                    textView.setText("");
                    return;
                }
                return;
            case 1:
                AudioPickerFragment audioPickerFragment3 = this.dialog;
                audioPickerFragment3.helper.dismiss();
                SimpleExoPlayer simpleExoPlayer = audioPickerFragment3.player;
                if (simpleExoPlayer != null) {
                    // Playback is stopped with setPlayWhenReady(false) before the player is
                    // released; when the player is null this step is skipped.
                    simpleExoPlayer.setPlayWhenReady(false);
                    audioPickerFragment3.player.release();
                    return;
                }
                return;
            default:
                AudioPickerFragment audioPickerFragment4 = this.dialog;
                if (audioPickerFragment4.busy) {
                    audioPickerFragment4.busy = false;
                    String query = audioPickerFragment4.searchQuery;
                }
                return;
        }
    }
}
