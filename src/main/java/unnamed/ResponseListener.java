package unnamed;

/**
 * A billing call's listener that takes the result and the call's list (ActionRunnable kind 13).
 */
public interface ResponseListener {
    void onResponse(BillingResult result, Object list);
}
