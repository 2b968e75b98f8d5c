/*
 * Criterion that rejects every event, whatever the chain, and keeps only a label that toString
 * returns.
 */
package unnamed;

public final class NamedNeverMatcher implements Criterion {
    public final String label;

    public NamedNeverMatcher(String source) {
        this.label = source;
    }

    @Override
    public final boolean matches(Logger3 event, MatchChain chain) {
        return false;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
