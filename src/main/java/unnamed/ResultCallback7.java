/*
 * Callback that receives one untyped result object.
 */
package unnamed;

public interface ResultCallback7 {
    public void onResult(Object result);
}
