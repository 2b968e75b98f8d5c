/*
 * Two constants, auto and isolate, with ordinals 0 and 1 in declared order.
 */
package unnamed;

public enum AutoIsolateMode {
    auto,
    isolate
}
