package unnamed;

/** A helper of TaskHolder kind 13 bound to its ContextHolder, with its mode. */
public class ServiceHelperA {
    public final ContextHolder owner;
    public final int mode;

    public ServiceHelperA(ContextHolder owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }
}
