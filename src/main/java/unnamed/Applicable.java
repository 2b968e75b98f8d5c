package unnamed;

/**
 * Supplies a value on request (DispatchHolder's apply role).
 */
public interface Applicable {
    Object apply();
}
