// Stand-in for the video composer library's FillMode (Mp4Composer, not served): how the source
// picture fits the output frame.
package unnamed;

public enum FillMode {
    PRESERVE_ASPECT_FIT, PRESERVE_ASPECT_CROP, CUSTOM
}
