package unnamed;

/**
 * Turns a callback failure into the value of the call; PermissionCallbacks' implementation
 * rethrows it unchecked (built nowhere else in the tree).
 */
public interface HandlerCallback {
    Object wrap(CallbackException exception);
}
