// Stand-in for the video composer library's texel-size filters (Mp4Composer GlThreex3TextureSamplingFilter,
// not served): filters that sample neighbouring pixels and need the size of one output pixel.
package unnamed;

public class TexelSizeFilter extends VideoFilter {
    public float texelWidth;
    public float texelHeight;
}
