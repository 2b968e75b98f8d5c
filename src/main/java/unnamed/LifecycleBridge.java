/*
 * Connects a set of Glide LifecycleListener objects to a Lifecycle2. The bridge registers itself
 * as an observer on construction and forwards start, stop and destroy events to every listener in
 * the set. Listeners join through onDeselect, which right away gives them the callback matching
 * the lifecycle's current state, and leave through onSelect. On destroy the bridge also
 * unregisters itself.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;
import java.util.ArrayList;
import java.util.HashSet;

public final class LifecycleBridge implements SelectionListener, LifecycleWatcher {
    public final Lifecycle2 lifecycle;
    public final HashSet observers = new HashSet();

    public LifecycleBridge(Lifecycle2 lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override // unnamed.SelectionListener
    public final void onDeselect(LifecycleListener selectionItem) {
        this.observers.add(selectionItem);
        // Catch-up call: DESTROYED gives onDestroy, STARTED or later gives onStart, and any
        // earlier state gives onStop. The cast assumes lifecycle is a StateLifecycle.
        LifecycleState currentState = ((StateLifecycle) this.lifecycle).state;
        if (currentState == LifecycleState.DESTROYED) {
            selectionItem.onDestroy();
        } else if (currentState.isAtLeast(LifecycleState.STARTED)) {
            selectionItem.onStart();
        } else {
            selectionItem.onStop();
        }
    }

    @Override // unnamed.SelectionListener
    public final void onSelect(LifecycleListener selectionItem) {
        this.observers.remove(selectionItem);
    }

    @LifecycleHandler(LifecycleEvent.ON_DESTROY)
    public void onDestroy(LifecycleProvider lifecycleProvider) {
        // Iterates the list returned by SnapshotUtils.getSnapshot rather than the live set.
        for (LifecycleListener item : (ArrayList<LifecycleListener>) SnapshotUtils.getSnapshot(this.observers)) {
            item.onDestroy();
        }
        lifecycleProvider.getLifecycle().removeObserver(this);
    }

    @LifecycleHandler(LifecycleEvent.ON_START)
    public void onStart(LifecycleProvider lifecycleProvider) {
        for (LifecycleListener item : (ArrayList<LifecycleListener>) SnapshotUtils.getSnapshot(this.observers)) {
            item.onStart();
        }
    }

    @LifecycleHandler(LifecycleEvent.ON_STOP)
    public void onStop(LifecycleProvider lifecycleProvider) {
        for (LifecycleListener item : (ArrayList<LifecycleListener>) SnapshotUtils.getSnapshot(this.observers)) {
            item.onStop();
        }
    }
}
