package unnamed;

/** The two other helpers of TaskHolder kind 13 (modes 1 and 2), bound to its ContextHolder. */
public class ServiceHelperB {
    public final ContextHolder owner;
    public final int mode;

    public ServiceHelperB(ContextHolder owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }
}
