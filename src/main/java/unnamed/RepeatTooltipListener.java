package unnamed;

import com.ui.videoeditor.activity.VideoEditorActivity;

/** Closing the classic editor's "tap to repeat music" tooltip: the repeat button takes the focus. */
public final class RepeatTooltipListener implements PopupOwner.OnDismissListener {
    public final VideoEditorActivity activity;

    public RepeatTooltipListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.btnRepeatMusic != null) {
            activity.btnRepeatMusic.requestFocus();
        }
    }
}
