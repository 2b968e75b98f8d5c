// Stand-in for the video composer library's Rotation (Mp4Composer, not served): clockwise rotation of
// the picture in degrees.
package unnamed;

public enum Rotation {
    NORMAL(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270);

    private final int rotation;

    Rotation(int rotation) {
        this.rotation = rotation;
    }

    public int getRotation() {
        return rotation;
    }

    /** The rotation for a degree value, taken modulo 360 (for example 450 gives ROTATION_90); NORMAL otherwise. */
    public static Rotation fromInt(int degrees) {
        int d = ((degrees % 360) + 360) % 360;
        for (Rotation r : values()) {
            if (r.rotation == d) {
                return r;
            }
        }
        return NORMAL;
    }
}
