package unnamed;

public abstract class SizeModeSwitchMap
{
    /**
     * Indexed by SizeMode ordinal. Mapped constants get 1 to 4, and any slot not set stays 0.
     */
    public static final int[] $SwitchMap$unnamed$SizeMode = new int[androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.values().length];

    static
    {
        try
        {
            $SwitchMap$unnamed$SizeMode[androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.FIXED.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$SizeMode[androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.WRAP_CONTENT.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$SizeMode[androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.MATCH_PARENT.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$SizeMode[androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
