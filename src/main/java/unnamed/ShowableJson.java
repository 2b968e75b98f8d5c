/*
 * Joins Displayable and ViewAction into one type with no members of its own.
 */
package unnamed;

public interface ShowableJson extends Displayable, ViewAction {
}
