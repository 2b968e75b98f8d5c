/*
 * Holds one SharedState created at class load and shared across the process.
 */
package unnamed;

public abstract class SharedInstances {
    public static final SharedState sharedInstance = new SharedState();
}
