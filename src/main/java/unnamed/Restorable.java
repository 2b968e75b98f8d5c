/*
 * Interface extending MediaTrack that declares no members of its own.
 */
package unnamed;

public interface Restorable extends MediaTrack {
}
