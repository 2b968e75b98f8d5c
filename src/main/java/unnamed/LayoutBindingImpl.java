package unnamed;

/** A generated layout binding (SwitchRunnable kind 20): dirtyFlags = bindings waiting to run. */
public abstract class LayoutBindingImpl extends DataBindingHolder {
    public long dirtyFlags;
}
