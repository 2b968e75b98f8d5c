/*
 * Mutable box for one long timestamp, which defaults to 0.
 */
package unnamed;

public final class TimestampHolder {
    public long timestamp;
}
