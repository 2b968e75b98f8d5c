/*
 * Defers one ExoPlayer media-source load event as a Runnable. It holds the dispatcher, listener,
 * load info and media data, and run calls one EventDispatcher static method with them. eventType
 * chooses the method: 0 calls f, 1 calls c, and any other value calls a.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class MediaEventRunnable implements Runnable {
    public final int eventType;
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final MediaSourceEventListener listener;
    public final LoadEventInfo info;
    public final MediaLoadData data;

    public MediaEventRunnable(MediaSourceEventListener.EventDispatcher dispatcher, MediaSourceEventListener listener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int eventType) {
        this.eventType = eventType;
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.info = loadEventInfo;
        this.data = mediaLoadData;
    }

    @Override
    public final void run() {
        // Every value other than 0 and 1 goes to a, so a new event type needs its own case.
        switch (eventType) {
            case 0:
                MediaSourceEventListener.EventDispatcher.f(dispatcher, listener, info, data);
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher.c(dispatcher, listener, info, data);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.a(dispatcher, listener, info, data);
                return;
        }
    }
}
