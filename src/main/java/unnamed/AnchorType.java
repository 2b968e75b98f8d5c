/*
 * Kinds of anchor: two dimension axes, four edges and a baseline.
 */
package unnamed;

public enum AnchorType {
   UNKNOWN, HORIZONTAL_DIMENSION, VERTICAL_DIMENSION, LEFT, RIGHT, TOP, BOTTOM, BASELINE;
}
