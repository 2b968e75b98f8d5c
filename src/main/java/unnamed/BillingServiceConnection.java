package unnamed;

/**
 * Role of the billing library's service connection for its connection-timeout runnable
 * (SwitchRunnable's default kind): the client's connection state (0 disconnected) and bound service
 * are cleared, the timeout is logged, and the setup listener gets SERVICE_TIMEOUT. The app's billing
 * client is the BillingClientImpl stand-in, which never binds; nothing builds this connection.
 */
public abstract class BillingServiceConnection {
    public int connectionState;
    public Object service;

    public abstract void logEvent(LogEventFactory.Event event);

    public abstract void onSetupFinished(BillingResult result);
}
