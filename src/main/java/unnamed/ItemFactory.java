/*
 * Single-method factory producing a DatabaseOpenHelper from a given ModeDispatcher.
 */
package unnamed;

public interface ItemFactory {
    DatabaseOpenHelper create(ModeDispatcher modeDispatcher);
}
