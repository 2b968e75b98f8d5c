package unnamed;

/**
 * "No target" marker: the target of the shared MultiTypeHandler that getInstance() creates.
 */
public enum Placeholder {
    NONE
}
