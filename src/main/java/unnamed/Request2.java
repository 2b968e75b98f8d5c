/*
 * Marker interface: a ListenableSource that adds no members.
 */
package unnamed;

public interface Request2 extends ListenableSource {
}
