package unnamed;

public abstract class SizeModeSwitchMap
{
    /**
     * Indexed by SizeMode ordinal. Mapped constants get 1 to 4, and any slot not set stays 0.
     */
    public static final int[] $SwitchMap$unnamed$SizeMode = new int[SizeMode.values().length];

    static
    {
        try
        {
            $SwitchMap$unnamed$SizeMode[SizeMode.FIXED.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$SizeMode[SizeMode.WRAP_CONTENT.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$SizeMode[SizeMode.MATCH_PARENT.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$SizeMode[SizeMode.MATCH_CONSTRAINT.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
