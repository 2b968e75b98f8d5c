/*
 * Holds one shared DefaultOptions object, created when the class first initializes.
 */
package unnamed;

public abstract class GlobalHolder {
    public static final DefaultOptions instance = new DefaultOptions();
}
