/*
 * Bundles per-request state: a tracker, an observer list, a callback slot, a cancelled flag
 * starting false and an executor holding a reference back to this context; CURRENT is a static
 * thread-local.
 */
package unnamed;

import java.util.ArrayList;

public final class RequestContext
{
    public static final ThreadLocal CURRENT;
    public boolean cancelled;
    public CallbackProvider callback;
    public final DispatchHolder executor;
    public final ArrayList observers;
    public final RequestTracker state;
    
    static {
        CURRENT = new ThreadLocal();
    }
    
    public RequestContext() {
        this.state = new RequestTracker();
        this.observers = new ArrayList();
        this.executor = new DispatchHolder(this, 3);
        this.cancelled = false;
    }
}
