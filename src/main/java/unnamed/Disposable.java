/*
 * Contract with one method, dispose, taking nothing and returning nothing.
 */
package unnamed;

public interface Disposable {
    void dispose();
}
