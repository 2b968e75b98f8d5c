/*
 * Keeps owner.isResumed in step with the lifecycle: it becomes true on ON_START and false on
 * ON_STOP, and every other event leaves it unchanged.
 */
package unnamed;

public final class VisibilityLifecycleObserver implements StateObserver {
   public final SavedStateRegistry owner;

   public VisibilityLifecycleObserver(SavedStateRegistry owner) {
      this.owner = owner;
   }

   @Override
   public final void onStateChanged(LifecycleProvider source, LifecycleEvent event) {
      SavedStateRegistry owner = this.owner;
      if (event == LifecycleEvent.ON_START) {
         owner.isResumed = true;
      } else if (event == LifecycleEvent.ON_STOP) {
         owner.isResumed = false;
      }

   }
}
