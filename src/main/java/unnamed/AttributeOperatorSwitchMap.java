/*
 * Maps each AttributeOperator ordinal to a fixed case number (EQUALS 1, INCLUDES 2, DASHMATCH 3),
 * so a switch over the enum can branch on small ints.
 */
package unnamed;

public abstract class AttributeOperatorSwitchMap {
    public static final int[] $SwitchMap$unnamed$AttributeOperator = new int[AttributeOperator.values().length];

    static {
        // Each assignment has its own try, so a constant that cannot be found leaves its slot at 0
        // and the others are still filled.
        try {
            $SwitchMap$unnamed$AttributeOperator[AttributeOperator.EQUALS.ordinal()] = 1;
        } catch (NoSuchFieldError ignore) {}

        try {
            $SwitchMap$unnamed$AttributeOperator[AttributeOperator.INCLUDES.ordinal()] = 2;
        } catch (NoSuchFieldError ignore) {}

        try {
            $SwitchMap$unnamed$AttributeOperator[AttributeOperator.DASHMATCH.ordinal()] = 3;
        } catch (NoSuchFieldError ignore) {}
    }
}
