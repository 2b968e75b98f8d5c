package unnamed;

/**
 * Kind of product a purchase flow is started for: a one-time (in-app) product or a subscription
 * base plan.
 */
public enum ProductKind {
    ONE_TIME,
    BASE_PLAN
}
