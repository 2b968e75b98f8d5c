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

    /** kind 11: the "get more" card of the text panel's font list (FontListAdapter) opens the font picker. */
    public FontListAdapter fontListAdapter;

    public HeaderClickListener(FontListAdapter fontListAdapter, int kind) {
        this.fragment = null;
        this.fontListAdapter = fontListAdapter;
        this.kind = kind;
    }

    /** kind 20: FrameListFragment2's error view: the frame list again. */
    public FrameListFragment2 framePage;

    public HeaderClickListener(FrameListFragment2 framePage, int kind) {
        this.fragment = null;
        this.framePage = framePage;
        this.kind = kind;
    }

    public HeaderClickListener(CompressVideoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 20) {
            if (framePage != null) {
                if (framePage.errorProgressBar != null) {
                    framePage.errorProgressBar.setVisibility(View.VISIBLE);
                }
                framePage.fetchFrameList();
            }
            return;
        }
        if (kind == 11) {
            if (fontListAdapter != null && ActivityUtils.isActivityValid(fontListAdapter.activity)) {
                android.content.Intent picker = new android.content.Intent(fontListAdapter.activity,
                        com.talrono.obfontpicker.ui.activity.ObFontMainActivity.class);
                // The text panel's font page takes the chosen font back (PremiumFlow.onActivityResult).
                if (fontListAdapter.fragmentHost != null && fontListAdapter.fragmentHost.isAdded()) {
                    fontListAdapter.fragmentHost.startActivityForResult(picker, PremiumFlow.REQUEST_FONT_PICKER);
                } else {
                    fontListAdapter.activity.startActivity(picker);
                }
            }
            return;
        }
        if (fragment.fFmpegSession != null) {
            fragment.fFmpegSession.cancel();
        }
        CompressVideoFragment.dismissCompressDialog(fragment);
    }
}
