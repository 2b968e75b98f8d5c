/*
 * Mutable point holding public float x and y coordinates.
 */
package unnamed;

public final class Point2F {
    public float x;
    public float y;
}
