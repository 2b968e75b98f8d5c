/*
 * Two sort directions with no further state.
 */
package unnamed;

public enum SortOrder {
    ASCENDING,
    DESCENDING;

    SortOrder() {
    }
}
