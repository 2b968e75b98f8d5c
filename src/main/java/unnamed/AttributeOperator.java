package unnamed;

/**
 * The CSS attribute-test operators of the SVG library's selector (AttributeOperatorSwitchMap; Selector calls it
 * AttribOp): from their callers, ordinal 0 tests only that the attribute exists ("[href]"), 1 is "=", 2 is "~=",
 * 3 is "|=".
 */
public enum AttributeOperator {
    EXISTS, EQUALS, INCLUDES, DASHMATCH
}
