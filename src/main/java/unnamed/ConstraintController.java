package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public abstract class ConstraintController {
    public Object b;
    public Cf d;
    public final ArrayList a = new ArrayList<>();
    public final Uf c;

    public ConstraintController(Uf c) {
        this.c = c;
    }

    /**
     * Refills a with the a of every candidate that a(item) accepts. When none match, it passes
     * itself to c.b; otherwise it adds itself to c.d.
     */
    public final void c(Collection candidates) {
        a.clear();
        for (vm0 item : (Collection<vm0>) candidates) {
            if (a(item)) {
                a.add(item.a);
            }
        }
        if (a.isEmpty()) {
            this.c.b(this);
        } else {
            Uf tracker = this.c;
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
                    Object state = b = tracker.e;
                    d(d, state);
                }
            }
        }
        d(d, b);
    }

    /**
     * Reports only when a is non-empty and a listener is set, and the listener must be a dm0. A
     * null value, or one that b accepts, sends every id to callback.d. Otherwise only the ids that
     * dm0.a accepts go to callback.f.
     */
    public final void d(Cf listener, Object value) {
        if (!this.a.isEmpty() && listener != null) {
            if (value != null && !b(value)) {
                ArrayList ids = this.a;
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
                ArrayList ids = this.a;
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

    public abstract boolean a(vm0 item);

    public abstract boolean b(Object value);
}
