/*
 * Forwards a context-ready callback to the static OwnerActivity.handleContextReady for the stored
 * owner, ignoring the Context passed in.
 */
package unnamed;

import android.content.Context;

public final class ContextListener implements ContextCallback {
    public final OwnerActivity owner;

    public ContextListener(final OwnerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextReady(final Context context) {
        OwnerActivity.handleContextReady(this.owner);
    }
}
