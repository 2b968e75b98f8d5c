/*
 * Click listener for a CategoryMusicFragment2, where the action code picks the effect. 0 clears
 * the isClick flag, 1 calls removeProgressItem, and any other code dismisses the fragment's dialog
 * and, if a player exists, stops and releases it.
 */
package unnamed;

import android.view.View;

public final class PlayerDialogClickListener implements View.OnClickListener {
    public final int action;
    public final CategoryMusicFragment2 dialog;

    public PlayerDialogClickListener(CategoryMusicFragment2 dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        CategoryMusicFragment2 playerDialog;
        switch (this.action) {
            case 0:
                CategoryMusicFragment2 musicFrag = this.dialog;
                if (musicFrag.isClick) {
                    musicFrag.isClick = false;
                }
                return;
            case 1:
                this.dialog.removeProgressItem();
                return;
            default:
                playerDialog = this.dialog;
                // The dialog is dismissed even when there is no player.
                playerDialog.dialog.dismiss();
                if (playerDialog.musicPlayer != null) {
                    // Playback is paused before release, so the player is stopped when it is
                    // freed.
                    playerDialog.musicPlayer.setPlayWhenReady(false);
                    playerDialog.musicPlayer.release();
                    return;
                }
                return;
        }
    }
}
