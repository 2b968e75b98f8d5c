// Stand-in for the video composer library's FillMode under the name the filter screen's export
// dialog uses (Mp4Composer, not served; MultiTypeHandler kind 24).
package unnamed;

public enum ScaleMode {
    PRESERVE_ASPECT_FIT, PRESERVE_ASPECT_CROP, CUSTOM
}
