/*
 * Runnable for an AudioPickerFragment3. With classId 0 it shows an audio-processing error alert;
 * with any other value it opens the merge preview dialog. The dialog branch takes the fragment and
 * two strings from a TintAndDownloadHelper and builds a new looping ExoPlayer for the fragment's
 * searchQuery URI. It then wires the cancel, play and add controls. It does nothing while the
 * fragment's dialog is already showing.
 */
package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.Serializable;

public final class MergeDialogTask implements Runnable {
    public final int classId;
    public final TintAndDownloadHelper helper;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                TintAndDownloadHelper helper = this.helper;
                AudioPickerFragment3 audioPickerFragment3 = (AudioPickerFragment3) helper.fragment;
                audioPickerFragment3.showAlert(audioPickerFragment3.getString(R.string.err_process_audio), ((AudioPickerFragment3) helper.fragment).getString(R.string.alert));
                return;
            default:
                TintAndDownloadHelper helper2 = this.helper;
                AudioPickerFragment3 fragmentReference = (AudioPickerFragment3) helper2.fragment;
                Serializable availableSaf = helper2.label;
                // In this branch, url holds the text shown as the dialog title, and mimeType holds
                // a string passed on to the add button's handler.
                String title = (String) helper2.url;
                String outputFilePath = (String) helper2.mimeType;
                Dialog dialog = fragmentReference.helper;
                // Avoids stacking a second dialog on a visible one; a dialog that was dismissed is
                // replaced.
                if (dialog == null || !dialog.isShowing()) {
                    View inflate = LayoutInflater.from(fragmentReference.hostActivity).inflate(R.layout.merge_dialog, null);
                    LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.merge_play);
                    TextView textView = (TextView) inflate.findViewById(R.id.btnAdd);
                    fragmentReference.playerView = new PlayerView(fragmentReference.hostActivity);
                    fragmentReference.playerView = (PlayerView) inflate.findViewById(R.id.player_view);
                    // The previous player is released before a new one is built, so its resources
                    // are freed before the new player takes over the view.
                    if (fragmentReference.player != null) {
                        fragmentReference.player.release();
                    }
                    SimpleExoPlayer build = new SimpleExoPlayer.Builder(fragmentReference.hostActivity).build();
                    fragmentReference.player = build;
                    build.addListener(fragmentReference);
                    // Repeat mode 2 is ExoPlayer's REPEAT_MODE_ALL, so the preview loops.
                    fragmentReference.player.setRepeatMode(2);
                    fragmentReference.playerView.setPlayer(fragmentReference.player);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.list_dialog_title);
                    textView2.setSelected(true);
                    // If setting the title throws, the unknown-title string is shown instead.
                    try {
                        textView2.setText(title);
                        textView2.setSelected(true);
                    } catch (Exception e) {
                        textView2.setText(fragmentReference.getString(R.string.unknown_title));
                        textView2.setSelected(true);
                    }
                    fragmentReference.busy = true;
                    // The media URI comes from the fragment's searchQuery field, not from the
                    // helper.
                    Uri fromFile = Uri.parse(fragmentReference.searchQuery);
                    if (fragmentReference.hostActivity != null && fragmentReference.player != null) {
                        // clearMediaItems drops any earlier queue, so the player holds only this
                        // one item before prepare.
                        fragmentReference.player.clearMediaItems();
                        MediaItem build2 = new MediaItem.Builder().setUri(fromFile).build();
                        fragmentReference.player.setMediaItem(build2);
                        fragmentReference.player.prepare();
                    }
                    ((TextView) inflate.findViewById(R.id.btnCancel)).setOnClickListener(new PlayerDialogClickListener2(fragmentReference, 1));
                    linearLayout.setOnClickListener(new PlayerDialogClickListener2(fragmentReference, 2));
                    textView.setOnClickListener(new ClickDispatcher(fragmentReference, 15, title, outputFilePath));
                    AlertDialogBuilder builder = new AlertDialogBuilder(fragmentReference.hostActivity, R.style.CustomAlertDialogStyle);
                    builder.setView(inflate);
                    // The dialog ignores back presses and outside touches, so it stays open until
                    // code dismisses it.
                    builder.setCancelable(false);
                    // The dialog is stored in fragment.helper, which the visibility check at the
                    // top reads on the next run.
                    fragmentReference.helper = builder.create();
                    fragmentReference.helper.setCanceledOnTouchOutside(false);
                    fragmentReference.helper.show();
                    return;
                }
                return;
        }
    }

    /**
     * mode 0 shows the error alert, and any other mode opens the dialog.
     */
    public MergeDialogTask(TintAndDownloadHelper helper, int mode) {
        this.classId = mode;
        this.helper = helper;
    }
}
