package unnamed;

/** Role type of SwitchRunnable kind 19: holds the StateHolder its posted runnable completes. Built nowhere. */
public abstract class ParOkHttpListener {
    public Object payload;
}
