/*
 * Settles one decision for an atomic operation with compare-and-set on a volatile field that
 * starts at the no-decision marker. A subclass supplies propose, which computes a candidate, and
 * onDecided, which applies the result. Each caller of decide, winner or not, runs onDecided with
 * the stored decision and returns it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LazyConsensus extends AtomicOperation {
    /**
     * The updater requires _consensus to stay a volatile Object field with exactly this name.
     */
    public static final AtomicReferenceFieldUpdater CONSENSUS_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LazyConsensus.class, Object.class, "_consensus");
    private volatile Object _consensus = ActivityUtils.noDecision;

    // The first decision stored wins; every caller completes with that decision
    @Override public final Object decide(Object proposal) {
        Object obj = CONSENSUS_UPDATER.get(this);
        MarkerSymbol noDecision = ActivityUtils.noDecision;
        if (obj == noDecision) {
            MarkerSymbol decision = propose(proposal);
            // Re-read after propose, since another caller may have stored a decision meanwhile. In
            // that case this caller's candidate is discarded.
            obj = CONSENSUS_UPDATER.get(this);
            if (obj == noDecision) {
                do {
                    if (CONSENSUS_UPDATER.compareAndSet(this, noDecision, decision)) {
                        obj = decision;
                        onDecided(proposal, obj);
                        return obj;
                    }
                } while (CONSENSUS_UPDATER.get(this) == noDecision);
                obj = CONSENSUS_UPDATER.get(this);
            }
        }
        onDecided(proposal, obj);
        return obj;
    }

    public abstract void onDecided(Object proposal, Object decision);

    public abstract MarkerSymbol propose(Object proposal);
}
