/*
 * An SvgElement that reports its format name as "svg" and holds four MaskPoint fields.
 */
package unnamed;

public final class SvgImageItem extends SvgElement {
    public MaskPoint primary;
    public MaskPoint secondary;
    public MaskPoint tertiary;
    public MaskPoint quaternary;

    @Override
    public final String getFormatName() {
        return "svg";
    }
}
