/*
 * Abstract callback with one no-argument, no-result method that subclasses supply.
 */
package unnamed;

public abstract class ActionCallback {
    public abstract void execute();
}
