package unnamed;

import kotlin.jvm.functions.Function1;

/** Role type of SwitchRunnable kind 13: a posted callback with its argument. Built nowhere. */
public abstract class CallbackTask {
    public Function1 callback;
    public Object argument;
}
