/*
 * Abstract base with no members that makes each subclass a DatabaseOpenHelper.
 */
package unnamed;

public abstract class AbstractPathElement implements DatabaseOpenHelper {
}
