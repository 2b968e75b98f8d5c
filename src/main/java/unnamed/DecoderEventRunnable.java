/*
 * Bundles an ExoPlayer video event dispatcher with decoder counters into a Runnable, so the event
 * can be posted to another thread and delivered there.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * Forwards decoder counters to the dispatcher. eventType 0 calls enabled; every other value calls disabled, so
 * unknown types never throw.
 */
public final class DecoderEventRunnable implements Runnable {
    public final int eventType;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    /**
     * The parameters come in a different order from the fields; eventType is last.
     */
    public DecoderEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int eventType) {
        this.eventType = eventType;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override
    public final void run() {
        switch (this.eventType) {
            case 0:
                this.dispatcher.enabled(this.counters);
                return;
            default:
                this.dispatcher.disabled(this.counters);
                return;
        }
    }
}
