/*
 * Adapts a listener-set event to the collector's static dispatch methods. Each instance pairs an
 * event time with an integer type, and invoke casts the listener it receives to AnalyticsListener.
 * It then passes the event time and that listener to the static method the type selects.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker3 implements ListenerSet.Event {
  public final int eventType;
  public final AnalyticsListener.EventTime eventTime;

  public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, int eventType) {
    this.eventType = eventType;
    this.eventTime = eventTime;
  }

  @Override
  public final void invoke(Object listener) {
    // Types 0 through 5 each select their own method. Any other value, including a negative one,
    // falls to k0, so an unknown type still notifies the listener instead of failing.
    switch (eventType) {
      case 0:
        DefaultAnalyticsCollector.l0(eventTime, (AnalyticsListener) listener);
        break;
      case 1:
        DefaultAnalyticsCollector.I(eventTime, (AnalyticsListener) listener);
        break;
      case 2:
        DefaultAnalyticsCollector.j(eventTime, (AnalyticsListener) listener);
        break;
      case 3:
        DefaultAnalyticsCollector.N(eventTime, (AnalyticsListener) listener);
        break;
      case 4:
        DefaultAnalyticsCollector.B(eventTime, (AnalyticsListener) listener);
        break;
      case 5:
        DefaultAnalyticsCollector.r0(eventTime, (AnalyticsListener) listener);
        break;
      default:
        DefaultAnalyticsCollector.k0(eventTime, (AnalyticsListener) listener);
        break;
    }
  }
}
