/*
 * Declares two no-argument callbacks, onStop and onStart, for implementers.
 */
package unnamed;

public interface LifecycleListener {

    void onStop();

    void onStart();
}
