/*
 * Maps each ScaleMode by ordinal to 1, 2 or 3 for switch use; a constant absent at run time leaves
 * its slot at 0.
 */
package unnamed;

public abstract class ScaleModeMapping
{
    public static final int[] $SwitchMap$unnamed$ScaleMode = new int[ScaleMode.values().length];

    static {
        try {
            $SwitchMap$unnamed$ScaleMode[ScaleMode.PRESERVE_ASPECT_FIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleMode[ScaleMode.PRESERVE_ASPECT_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleMode[ScaleMode.CUSTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
