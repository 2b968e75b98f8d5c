/*
 * Callback for reporting analytics events, plain or with a time value.
 */
package unnamed;

public interface AnalyticsEventListener {
    void logEvent(String category, String action, String label);
    void logTimedEvent(long time, String category, String action);
}
