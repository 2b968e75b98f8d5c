/*
 * Holds one resource identifier constant, assigned in a static initializer.
 */
package unnamed;

public abstract class BaseVectorResIds {

    public static final int abc_vector_test;

    static {
        abc_vector_test = 2131230894;
    }
}
