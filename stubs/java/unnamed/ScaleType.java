package unnamed;

/**
 * Stand-in for the video-effect composer's fill mode (marvhong VideoEffect, not served): how the
 * picture fits the output frame.
 */
public enum ScaleType {
    PRESERVE_ASPECT_FIT, PRESERVE_ASPECT_CROP, CUSTOM
}
