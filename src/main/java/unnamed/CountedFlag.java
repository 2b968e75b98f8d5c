/*
 * Holds a public mutable count and an enabled flag.
 */
package unnamed;

public final class CountedFlag {
    public int count;
    public boolean enabled;

    public CountedFlag() {}
}
