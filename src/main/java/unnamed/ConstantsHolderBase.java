/*
 * Adds one int constant, DEFAULT_VALUE, set to 0 at class load.
 */
package unnamed;

public abstract class ConstantsHolderBase extends BaseConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
