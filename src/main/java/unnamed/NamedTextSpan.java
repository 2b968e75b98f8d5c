/*
 * A TextSpan subtype that passes its name and range straight to TextSpan.
 */
package unnamed;

public final class NamedTextSpan extends TextSpan {

    public NamedTextSpan(String name, int from, int to) {
        super(name, from, to);
    }

}
