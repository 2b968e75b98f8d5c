package unnamed;

import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

/** End-of-strip listener of ThumbnailAutoScroller (TaskRunner kind 11): the transition editor. */
public abstract class TransitionScrollListener {
    public VideoEditorNewTransitionActivity activity;
}
