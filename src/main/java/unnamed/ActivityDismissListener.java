package unnamed;

import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

/** Closing the new editor's "tap to repeat music" tooltip: the repeat button takes the focus. */
public final class ActivityDismissListener implements PopupOwner.OnDismissListener {
    public final VideoEditorNewTransitionActivity activity;

    public ActivityDismissListener(VideoEditorNewTransitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.repeatButton != null) {
            activity.repeatButton.requestFocus();
        }
    }
}
