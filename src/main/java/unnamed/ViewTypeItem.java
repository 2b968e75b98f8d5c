/*
 * SVG element that reports "view" as its node name.
 */
package unnamed;

public final class ViewTypeItem extends SvgElement implements MaskInterface {
    @Override
    public final String getNodeName() {
        return "view";
    }
}
