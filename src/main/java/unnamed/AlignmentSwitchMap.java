/*
 * Builds a table that turns each Alignment constant into a case number from 1 to 8, indexed by the
 * constant's ordinal, so code can branch on small integers instead of on the enum.
 */
package unnamed;

public abstract class AlignmentSwitchMap {
    /**
     * Sized to the number of Alignment constants. Any ordinal not assigned below stays 0, which
     * matches none of the case numbers.
     */
    public static final int[] $SwitchMap$unnamed$Alignment = new int[Alignment.values().length];

    static {
        try {
            // Each assignment sits in its own try, so a constant missing from Alignment at run
            // time raises NoSuchFieldError. The error is swallowed, only that slot stays 0, and
            // the remaining slots are still filled.
            $SwitchMap$unnamed$Alignment[Alignment.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Alignment[Alignment.LEFT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Alignment[Alignment.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Alignment[Alignment.TOP_CENTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Alignment[Alignment.RIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Alignment[Alignment.RIGHT_CENTER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Alignment[Alignment.BOTTOM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Alignment[Alignment.BOTTOM_CENTER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
