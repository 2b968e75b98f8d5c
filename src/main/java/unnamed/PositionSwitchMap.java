/*
 * Maps AdDisplayMode ordinals to switch case numbers: TOP 1, BOTTOM 2, BOTH 3, any other 0. Each
 * slot is set in its own try, so a constant missing at run time leaves only that slot 0.
 */
package unnamed;

// Maps AdDisplayMode constants to switch case numbers.
public abstract class PositionSwitchMap {
    public static final int[] $SwitchMap$unnamed$AdDisplayMode = new int[AdDisplayMode.values().length];

    static {
        try {
            $SwitchMap$unnamed$AdDisplayMode[AdDisplayMode.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AdDisplayMode[AdDisplayMode.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AdDisplayMode[AdDisplayMode.BOTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
