package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of VideoToolsFragment's export dialog (kind 9): closes the dialog and stops the
 * running ffmpeg session; its complete callback then resets the screen.
 */
public final class NegativeButtonListener implements DialogInterface.OnClickListener {
    public final VideoToolsFragment fragment;
    public final int kind;

    public NegativeButtonListener(VideoToolsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.cancelExport();
    }
}
