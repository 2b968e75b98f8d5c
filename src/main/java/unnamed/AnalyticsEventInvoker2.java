/*
 * Wraps one pending media-metadata callback as a ListenerSet.Event, so a listener set can replay
 * it to each registered AnalyticsListener. The constructor fixes the event time, the metadata and
 * a type code. invoke casts each listener it is handed and passes the same time and metadata to
 * it.
 */
package unnamed;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaMetadata metadata;

    /**
     * The int argument becomes the type that invoke reads, and only the value 0 is treated
     * differently.
     */
    public AnalyticsEventInvoker2(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata, int i) {
        this.type = i;
        this.eventTime = eventTime;
        this.metadata = mediaMetadata;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Type 0 goes to onMediaMetadataChanged; every other value goes to onPlaylistMetadataChanged.
        switch (this.type) {
            case 0:
                ((AnalyticsListener) obj).onMediaMetadataChanged(this.eventTime, this.metadata);
                return;
            default:
                ((AnalyticsListener) obj).onPlaylistMetadataChanged(this.eventTime, this.metadata);
                return;
        }
    }
}
