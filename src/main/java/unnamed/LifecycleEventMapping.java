package unnamed;

public abstract class LifecycleEventMapping
{
    public static final int[] $SwitchMap$unnamed$LifecycleEventType;

    static {
        // Case numbers 1 to 7 go into a local array, which is assigned to the static field only
        // after every slot is filled.
        int[] mapping = new int[LifecycleEventType.values().length];
        try {
            mapping[LifecycleEventType.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEventType.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEventType.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEventType.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEventType.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEventType.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEventType.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEventType = mapping;
    }
}
