/*
 * Holds two lookup tables that turn constants of the fragment special-effects operation enums,
 * LifecycleImpact and State, into small fixed case numbers, so a switch elsewhere can branch on an
 * int. Each table is indexed by ordinal and sized to its enum's constant count. Both are filled
 * once when the class initializes, and any slot not set keeps 0.
 */
package unnamed;

import androidx.fragment.app.SpecialEffectsController.Operation.LifecycleImpact;
import androidx.fragment.app.SpecialEffectsController.Operation.State;

public abstract class AnimationStateMapping {
    public static final int[] $SwitchMap$androidx$fragment$app$SpecialEffectsController$Operation$LifecycleImpact = new int[LifecycleImpact.values().length];
    public static final int[] $SwitchMap$androidx$fragment$app$SpecialEffectsController$Operation$State;

    static {
        // Each store has its own try, so a constant missing at run time raises NoSuchFieldError
        // for that entry alone. The error is swallowed, leaving that slot at 0 while the other
        // entries still load.
        try {
            $SwitchMap$androidx$fragment$app$SpecialEffectsController$Operation$LifecycleImpact[LifecycleImpact.ADDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$fragment$app$SpecialEffectsController$Operation$LifecycleImpact[LifecycleImpact.REMOVING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$fragment$app$SpecialEffectsController$Operation$LifecycleImpact[LifecycleImpact.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$fragment$app$SpecialEffectsController$Operation$State = new int[State.values().length];
        try {
            $SwitchMap$androidx$fragment$app$SpecialEffectsController$Operation$State[State.REMOVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$fragment$app$SpecialEffectsController$Operation$State[State.VISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$fragment$app$SpecialEffectsController$Operation$State[State.GONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$fragment$app$SpecialEffectsController$Operation$State[State.INVISIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
