/*
 * Carries one decoder-initialized analytics event as a ListenerSet.Event. The constructor captures
 * the event time, the tag and two longs, and invoke passes all four unchanged to the
 * AnalyticsListener it is given. The eventType value decides which of the two listener callbacks
 * receives them.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
       public final int eventType;
       public final AnalyticsListener.EventTime eventTime;
       public final String eventTag;
	   public final long startPosition;
	   public final long endPosition;
 	 /**
 	  * The parameter order differs from the field order: eventType comes last here.
 	  */
 	 public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime,          String eventTag, long startPosition, long endPosition,  int eventType) {
            this.eventType = eventType;
            this.eventTime = eventTime;
            this.eventTag = eventTag;this.startPosition = startPosition;this.endPosition = endPosition;
        }
        /**
         * ListenerSet calls this once for each listener it holds. The object is cast to
         * AnalyticsListener, so a listener of any other type throws ClassCastException.
         */
        @Override
        public final void invoke(Object object) {
            // eventType 0 goes to onAudioDecoderInitialized. Every other value, including negatives, goes to onVideoDecoderInitialized.
            switch (eventType) {
				default:
				((AnalyticsListener) object).onVideoDecoderInitialized(eventTime, eventTag, startPosition, endPosition);
				break; case 0:
				((AnalyticsListener) object).onAudioDecoderInitialized(eventTime, eventTag, startPosition, endPosition);
			}
        }
}
