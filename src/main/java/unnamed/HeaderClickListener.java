package unnamed;

import android.view.View;

/**
 * Close icon of the compress progress dialog (kind 6): stops the running ffmpeg session and closes
 * the dialog; the session's complete callback then resets the screen and deletes the partial
 * output.
 */
public final class HeaderClickListener implements View.OnClickListener {
    public final CompressVideoFragment fragment;
    public final int kind;

    public HeaderClickListener(CompressVideoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (fragment.fFmpegSession != null) {
            fragment.fFmpegSession.cancel();
        }
        CompressVideoFragment.dismissCompressDialog(fragment);
    }
}
