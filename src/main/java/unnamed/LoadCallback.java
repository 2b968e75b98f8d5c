/*
 * Callback for the start, completion and failure of a load.
 */
package unnamed;

public interface LoadCallback {
    void onStart();

    void onComplete();

    void onError();
}
