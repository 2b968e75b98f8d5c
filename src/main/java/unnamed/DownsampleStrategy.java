/*
 * Four downsampling rules identified by kind: NONE (0), AT_MOST (1), AT_LEAST (2) and OTHER (3),
 * with DEFAULT sharing the AT_MOST instance and published through OPTION. getScaleFactor gives the
 * ratio from source size to requested size, and getDecodeFormat gives the matching Glide
 * sample-size rounding. Because preferQuality is fixed to true, kind 2 always takes its quality
 * branch.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.SampleSizeRounding;

public final class DownsampleStrategy {
    public static final DownsampleStrategy AT_LEAST = new DownsampleStrategy(2);
    public static final DownsampleStrategy AT_MOST = new DownsampleStrategy(1);
    public static final DownsampleStrategy DEFAULT;
    public static final DownsampleStrategy NONE = new DownsampleStrategy(0);
    public static final DownsampleStrategy OTHER;
    public static final Option OPTION;
    public static final boolean preferQuality;
    public final int kind;

    public DownsampleStrategy(int i) {
        this.kind = i;
    }

    static {
        DownsampleStrategy downsampleStrategy = new DownsampleStrategy(3);
        OTHER = downsampleStrategy;
        DownsampleStrategy downsampleStrategy2 = AT_MOST;
        DEFAULT = downsampleStrategy2;
        OPTION = Option.of(downsampleStrategy2, "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");
        preferQuality = true;
    }

    public final SampleSizeRounding getDecodeFormat(int inWidth, int inHeight, int requestedWidth, int requestedHeight) {
        switch (kind) {
            case 0:
                // Kind 0 returns QUALITY when no scaling is needed; otherwise it defers to
                // AT_LEAST, which returns QUALITY while preferQuality is true.
                if (getScaleFactor(inWidth, inHeight, requestedWidth, requestedHeight) == 1.0f) {
                    return SampleSizeRounding.QUALITY;
                }
                return AT_LEAST.getDecodeFormat(inWidth, inHeight, requestedWidth, requestedHeight);
            case 1:
                return SampleSizeRounding.QUALITY;
            case 2:
                if (preferQuality) {
                    return SampleSizeRounding.QUALITY;
                }
                return SampleSizeRounding.MEMORY;
            default:
                return SampleSizeRounding.QUALITY;
        }
    }

    public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        switch (kind) {
            case 0:
                // Kind 0 never scales up: for a 400x200 source and a 100x100 request, min(0.25,
                // 0.5) gives 0.25; for an 800x800 request, min(2.0, 4.0) gives 2.0, capped to 1.0.
                return Math.min(1.0f, AT_LEAST.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
            case 1:
                // Kind 1 takes the larger ratio so both requested dimensions are covered: 400x200
                // to 100x100 gives max(0.25, 0.5), which is 0.5.
                return Math.max((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
            case 2:
                if (preferQuality) {
                    return Math.min((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
                }
                // round down to a power of two
                int max = Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
                // Integer division: for 400x200 to 100x100, max(2, 4) is 4 and the factor is 1/4;
                // a source smaller than the request gives 0 and so factor 1. Requested sizes must
                // be non-zero here.
                if (max == 0) {
                    return 1.0f;
                }
                return 1.0f / Integer.highestOneBit(max);
            default:
                return 1.0f;
        }
    }
}
