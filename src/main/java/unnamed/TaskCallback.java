/*
 * A contract for a task that exposes a result object and a release2 hook.
 */
package unnamed;

public interface TaskCallback {
    Object getResult();

    void release2();
}
