package unnamed;

public abstract class SizeModeSwitchMap
{
    /**
     * Indexed by ConstraintWidget.DimensionBehaviour ordinal. Mapped constants get 1 to 4, and any slot not set stays 0.
     */
    public static final int[] $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintWidget$DimensionBehaviour = new int[androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.values().length];

    static
    {
        // Each slot is set in its own try block. A constant that does not exist at runtime raises
        // NoSuchFieldError, which is swallowed, so only that slot stays 0 and the rest of the
        // table still fills.
        try
        {
            $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintWidget$DimensionBehaviour[androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.FIXED.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            // For example, the slot at WRAP_CONTENT's ordinal holds 2, so a switch over this table
            // takes case 2 for that behaviour.
            $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintWidget$DimensionBehaviour[androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.WRAP_CONTENT.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintWidget$DimensionBehaviour[androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.MATCH_PARENT.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintWidget$DimensionBehaviour[androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
