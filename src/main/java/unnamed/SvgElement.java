/*
 * Abstract SVG node that adds an owner field holding a FloatRect.
 */
package unnamed;

public abstract class SvgElement extends SvgNode {
    public FloatRect owner;
}
