/*
 * Request priority levels; declaration order gives IMMEDIATE the lowest ordinal and LOW the
 * highest.
 */
package unnamed;

public enum RequestPriority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
