package unnamed;

import androidx.fragment.app.SpecialEffectsController.Operation.LifecycleImpact;
import androidx.fragment.app.SpecialEffectsController.Operation.State;

public abstract class AnimationStateMapping {
    /**
     * Each table maps an enum ordinal to a 1-based case number, and 0 means unmapped. Each entry
     * has its own try, so a constant missing at runtime skips only that entry instead of failing
     * class init.
     */
    public static final int[] $SwitchMap$unnamed$ViewChange = new int[LifecycleImpact.values().length];
    public static final int[] $SwitchMap$unnamed$ViewState;

    static {
        try {
            $SwitchMap$unnamed$ViewChange[LifecycleImpact.ADDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ViewChange[LifecycleImpact.REMOVING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ViewChange[LifecycleImpact.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Created here, before its entries are filled below.
        $SwitchMap$unnamed$ViewState = new int[State.values().length];
        try {
            $SwitchMap$unnamed$ViewState[State.REMOVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ViewState[State.VISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ViewState[State.GONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ViewState[State.INVISIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
