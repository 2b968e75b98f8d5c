package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

/**
 * Role of another version of the transition editor's thumbnail strip for its auto-scroll tick
 * (TaskRunner kind 11): elapsed time and step, scroll position and last offset, scale, the handler
 * and runnable of the tick, and the listener told at the end. The strip in use
 * (HorizontalThumbnailListView) has its own tick (autoScrollTick); nothing builds this one.
 */
public abstract class ThumbnailAutoScroller extends FrameLayout {
    public float elapsedTime;
    public float timeStep;
    public float scrollPosition;
    public float lastScrollOffset;
    public float scaleFactor;
    public Handler scrollHandler;
    public TaskRunner scrollRunnable;
    public Object onScrollEndListener;

    public ThumbnailAutoScroller(Context context) {
        super(context);
    }

    public abstract float getTotalGroupWidth();
}
