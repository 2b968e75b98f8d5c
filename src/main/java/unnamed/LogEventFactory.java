package unnamed;

/**
 * Builds the billing client's log events: why the event happened (reason), which call it was
 * (apiType) and the result the caller got.
 */
public final class LogEventFactory {
    private LogEventFactory() {
    }

    public static Event create(int reason, int apiType, BillingResult result) {
        return new Event(reason, apiType, result);
    }

    public static final class Event {
        public final int reason;
        public final int apiType;
        public final BillingResult result;

        Event(int reason, int apiType, BillingResult result) {
            this.reason = reason;
            this.apiType = apiType;
            this.result = result;
        }
    }
}
