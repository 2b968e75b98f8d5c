/*
 * Builds two switch lookup tables at class load, one indexed by FieldValueType ordinals and one by
 * FieldShape ordinals. Each table maps a constant's ordinal to a small case number starting at 1.
 * Constants that are not assigned keep 0, which matches no case and so reaches the switch's
 * default branch.
 */
package unnamed;

// Ordinal lookup tables for switches over FieldValueType and FieldShape.
public abstract class EnumSwitchMaps {
    /**
     * Sized to the enum's constant count: BYTE_STRING reads 1, MESSAGE 2 and STRING 3, and any
     * other constant reads 0.
     */
    public static final int[] $SwitchMap$unnamed$FieldValueType = new int[FieldValueType.values().length];
    public static final int[] $SwitchMap$unnamed$FieldShape;

    static {
        // Each catch lets initialization go on if the enum loaded at run time lacks that constant,
        // so the other entries are still filled.
        try {
            $SwitchMap$unnamed$FieldValueType[FieldValueType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$FieldValueType[FieldValueType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$FieldValueType[FieldValueType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        // Created only after all three FieldValueType entries are tried, so a missing constant
        // there cannot stop this table from existing.
        $SwitchMap$unnamed$FieldShape = new int[FieldShape.values().length];

        try {
            $SwitchMap$unnamed$FieldShape[FieldShape.MAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$FieldShape[FieldShape.VECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$FieldShape[FieldShape.SCALAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
