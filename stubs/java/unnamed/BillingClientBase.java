package unnamed;

/**
 * Stand-in for the Play Billing library's abstract BillingClient (flattened into the app package
 * by the build; billing is not served).
 */
public abstract class BillingClientBase {
    public abstract boolean isReady();

    public abstract void endConnection();
}
