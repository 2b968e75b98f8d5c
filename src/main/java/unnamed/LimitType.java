/*
 * Two constants, MIN and MAX, with ordinals 0 and 1.
 */
package unnamed;

public enum LimitType {
   MIN,
   MAX;
}
