/*
 * Text leaf of an SVG node tree that holds a string; it reports no parent and prints as TextChild:
 * 'text'.
 */
package unnamed;

public final class TextChildNode extends SvgNode implements TextChildItem {
    public String text;

    @Override
    public final TextLayer getParentNode() {
        return null;
    }

    @Override
    public final String toString() {
        return MiscUtils.appendTwoStrings(new StringBuilder("TextChild: '"), text, "'");
    }
}
