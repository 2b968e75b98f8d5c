package unnamed;

/**
 * What BillingManager was doing when it had to (re)connect to the billing service; the request
 * continues after a successful connection (the home screen also calls it BillingManager.RequestType).
 */
public enum BillingRequestType {
    NONE,
    QUERY_INVENTORY,
    QUERY_PURCHASE,
    PURCHASE_FLOW_IN_APP,
    PURCHASE_FLOW_SUBS
}
