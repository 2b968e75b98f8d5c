/*
 * Callbacks for a task's start, completion and error.
 */
package unnamed;

public interface TaskCallback2 {
    void onStart();
    void onComplete();
    void onError();
}
