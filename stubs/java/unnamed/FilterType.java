package unnamed;

/**
 * Stand-in for the video-effect library's filter type (marvhong VideoEffect, not served): the
 * filters the filter screen offers. Each maps to the ffmpeg filter chain the stand-in composer
 * applies (null = the picture as it is).
 */
public enum FilterType {
    NONE(null),
    INVERT("negate"),
    SEPIA("colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131"),
    BLACKANDWHITE("hue=s=0,eq=contrast=1.6"),
    TEMPERATURE("colorbalance=rs=.15:gs=.05:bs=-.15"),
    OVERLAY("eq=brightness=.06:saturation=1.3"),
    BARRELBLUR("boxblur=2:1"),
    POSTERIZE("lutrgb=r='bitand(val,224)':g='bitand(val,224)':b='bitand(val,224)'"),
    CONTRAST("eq=contrast=1.5"),
    GAMMA("eq=gamma=1.6"),
    HUE("hue=h=90"),
    CROSSPROCESS("curves=preset=cross_process"),
    GRAYSCALE("hue=s=0"),
    CGACOLORSPACE("lutrgb=r='if(gt(val,127),255,0)':g='if(gt(val,127),255,0)':b='if(gt(val,127),255,0)'"),
    BILATERAL("smartblur=lr=2:ls=-0.8"),
    BULGEDISTORTION("lenscorrection=k1=0.3:k2=0.1"),
    HAZE("eq=brightness=.1:contrast=.8"),
    MONOCHROME("hue=s=0,colorchannelmixer=rr=1:gg=.9:bb=.7"),
    SHARPEN("unsharp=5:5:1.5"),
    SPHEREREFRACTION("lenscorrection=k1=-0.4:k2=-0.1"),
    TONECURVE("curves=preset=lighter"),
    VIGNETTE("vignette"),
    SKETCH("edgedetect=mode=colormix,negate");

    /** The ffmpeg video filter chain of this type, or null for none. */
    public final String ffmpegFilter;

    FilterType(String ffmpegFilter) {
        this.ffmpegFilter = ffmpegFilter;
    }
}
