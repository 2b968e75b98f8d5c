/*
 * Adds mutable start and end positions to RangeBase; both are zero until assigned.
 */
package unnamed;

public final class PositionRange extends RangeBase {
  public int start;
  public int end;
}
