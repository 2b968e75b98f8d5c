/*
 * A mask element whose type string is "mask", holding enabled and inverted flags plus start and
 * end points.
 */
package unnamed;

public final class MaskItem extends SvgConditionalElement
        implements MaskInterface {
    public Boolean enabled;
    public Boolean inverted;
    public ServiceBundle startPoint;
    public ServiceBundle endPoint;

    @Override
    public final String getType() {
        return "mask";
    }

}
