package unnamed;

/** Builder of a BillingResult (BillingResult.builder() starts it with an empty debug message). */
public final class BillingResultBuilder {
    public String debugMessage;
}
