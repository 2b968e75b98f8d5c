package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public abstract class ConstraintController {
    public Object currentValue;
    public Cf callback;
    public final ArrayList matchingWorkSpecIds = new ArrayList<>();
    public final Uf tracker;

    public ConstraintController(Uf tracker) {
        this.tracker = tracker;
    }

    /**
     * Refills matchingWorkSpecIds with the a of every candidate that matches(item) accepts. When
     * none match, it passes itself to tracker.b; otherwise it adds itself to tracker.d.
     */
    public final void replace(Collection candidates) {
        matchingWorkSpecIds.clear();
        for (vm0 item : (Collection<vm0>) candidates) {
            if (matches(item)) {
                matchingWorkSpecIds.add(item.a);
            }
        }
        if (matchingWorkSpecIds.isEmpty()) {
            this.tracker.b(this);
        } else {
            Uf tracker = this.tracker;
            synchronized (tracker.c) {
                if (tracker.d.add(this)) {
                    // Only the first entry added to tracker.d computes tracker.e and calls
                    // tracker.d(). Later entries just read the stored e.
                    if (tracker.d.size() == 1) {
                        tracker.e = tracker.a();
                        EE logger = EE.c();
                        String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.e);
                        logger.a();
                        tracker.d();
                    }
                    Object state = currentValue = tracker.e;
                    updateCallback(callback, state);
                }
            }
        }
        updateCallback(callback, currentValue);
    }

    /**
     * Reports only when matchingWorkSpecIds is non-empty and a listener is set, and the listener
     * must be a dm0. A null value, or one that isValid accepts, sends every id to callback.d.
     * Otherwise only the ids that dm0.a accepts go to callback.f.
     */
    public final void updateCallback(Cf listener, Object value) {
        if (!this.matchingWorkSpecIds.isEmpty() && listener != null) {
            if (value != null && !isValid(value)) {
                ArrayList ids = this.matchingWorkSpecIds;
                dm0 constraintsTracker = (dm0) listener;
                synchronized (constraintsTracker.c) {
                    ArrayList matched = new ArrayList<>();
                    for (String id : (ArrayList<String>) ids) {
                        if (constraintsTracker.a(id)) {
                            EE logger = EE.c();
                            logger.a();
                            matched.add(id);
                        }
                    }
                    cm0 callback = constraintsTracker.a;
                    if (callback != null) {
                        callback.f(matched);
                    }
                }
            } else {
                ArrayList ids = this.matchingWorkSpecIds;
                dm0 constraintsTracker = (dm0) listener;
                synchronized (constraintsTracker.c) {
                    cm0 callback = constraintsTracker.a;
                    if (callback != null) {
                        callback.d(ids);
                    }
                }
            }
        }
    }

    public abstract boolean matches(vm0 item);

    public abstract boolean isValid(Object value);
}
