/*
 * Four priority levels in rising order, so compareTo ranks LOW lowest.
 */
package unnamed;

public enum Priority2 {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
