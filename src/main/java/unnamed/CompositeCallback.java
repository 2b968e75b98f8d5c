/*
 * Marker interface joining ContextHolder2 and Lifecycle without adding members.
 */
package unnamed;

public interface CompositeCallback extends ContextHolder2, Lifecycle {
}
