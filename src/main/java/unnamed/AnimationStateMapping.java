package unnamed;

public abstract class AnimationStateMapping {
    /**
     * Each table maps an enum ordinal to a 1-based case number, and 0 means unmapped. Each entry
     * has its own try, so a constant missing at runtime skips only that entry instead of failing
     * class init.
     */
    public static final int[] $SwitchMap$unnamed$ViewChange = new int[ViewChange.values().length];
    public static final int[] $SwitchMap$unnamed$ViewState;

    static {
        try {
            $SwitchMap$unnamed$ViewChange[ViewChange.ADDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ViewChange[ViewChange.REMOVING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ViewChange[ViewChange.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Created here, before its entries are filled below.
        $SwitchMap$unnamed$ViewState = new int[ViewState.values().length];
        try {
            $SwitchMap$unnamed$ViewState[ViewState.REMOVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ViewState[ViewState.VISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ViewState[ViewState.GONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ViewState[ViewState.INVISIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
