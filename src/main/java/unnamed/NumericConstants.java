/*
 * Holds DEFAULT_VALUE, a static constant set to 0 when the class loads.
 */
package unnamed;

public abstract class NumericConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Math.pow(10.0, 6.0);
    }
}
