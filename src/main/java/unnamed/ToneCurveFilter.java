package unnamed;

import java.util.ArrayList;

/**
 * Role of a GPU tone-curve filter (TaskRunner kind 5 uploads its 256x1 curve texture): the curve
 * texture id, the four curves (offsets per input level 0..255) and the texture bytes. Local because
 * the served GPUImage 2.1.0 GPUImageToneCurveFilter keeps its curve texture and curves private (and
 * has no texture-bytes field); nothing in the program builds kind 5.
 */
public abstract class ToneCurveFilter {
    public int[] curveTextureIds = {0};
    public ArrayList redCurve = new ArrayList();
    public ArrayList greenCurve = new ArrayList();
    public ArrayList blueCurve = new ArrayList();
    public ArrayList rgbCurve = new ArrayList();
    public byte[] curveData;
}
