package unnamed;

/**
 * An in-flight call of the HTTP dispatcher TaskHolder kind 4 (OkHttp's Dispatcher, not served):
 * cancelAll cancels it, finished removes it.
 */
public interface PendingCall {
    void cancel();
}
