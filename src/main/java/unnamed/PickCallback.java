/*
 * Declares a single callback method that receives an AdApp instance.
 */
package unnamed;

public interface PickCallback {
    void onResult2(AdApp app);
}
