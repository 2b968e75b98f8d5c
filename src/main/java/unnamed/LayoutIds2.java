/*
 * Holds one int constant; because it is static final, its value is inlined wherever it is read.
 */
package unnamed;

public abstract class LayoutIds2 {
   public static final int dataBinding = 2131362452;
}
