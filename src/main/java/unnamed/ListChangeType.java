/*
 * Marks whether a list is unchanged, gaining items or losing items.
 */
package unnamed;

public enum ListChangeType {
    NONE,
    ADDING,
    REMOVING;

    ListChangeType() {
    }
}
