/*
 * Checks a child point and an anchor point against a bit mask of allowed orderings between their
 * coordinates. Each of four mask groups constrains one comparison: bits 0 to 2 childX against
 * anchorX, bits 4 to 6 childX against anchorY, bits 8 to 10 childY against anchorX, and bits 12 to
 * 14 childY against anchorY.
 */
package unnamed;

public final class GravityMatcher
{
    public int anchorX;
    public int anchorY;
    public int childX;
    public int childY;
    public int gravity;

    // Each 4-bit group of gravity lists the accepted comparison results: 1 greater, 2 equal, 4 less.
    public final boolean isGravityMatch() {
        final int gravity = this.gravity;
        // A group left at zero imposes no check, so gravity 0 matches anything. Example: gravity
        // 0x4000 with childY 5 and anchorY 3 gives result 1, and 0x1000 & 0x4000 is 0, so the
        // method returns false.
        int compareResult = 2;
        if ((gravity & 0x7) != 0x0) {
            final int childX = this.childX;
            final int anchorX = this.anchorX;
            if (((childX > anchorX ? 1 : childX == anchorX ? 2 : 4) & gravity) == 0x0) {
                return false;
            }
        }
        if ((gravity & 0x70) != 0x0) {
            final int childX = this.childX;
            final int anchorY = this.anchorY;
            if (((childX > anchorY ? 1 : childX == anchorY ? 2 : 4) << 4 & gravity) == 0x0) {
                return false;
            }
        }
        if ((gravity & 0x700) != 0x0) {
            final int childY = this.childY;
            final int anchorX = this.anchorX;
            if (((childY > anchorX ? 1 : childY == anchorX ? 2 : 4) << 8 & gravity) == 0x0) {
                return false;
            }
        }
        if ((gravity & 0x7000) != 0x0) {
            final int childY = this.childY;
            final int anchorY = this.anchorY;
            if (childY > anchorY) {
                compareResult = 1;
            } else if (childY != anchorY) {
                compareResult = 4;
            }
            if ((gravity & compareResult << 12) == 0x0) {
                return false;
            }
        }
        return true;
    }
}
