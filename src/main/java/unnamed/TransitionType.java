/*
 * Two constants: meet, ordinal 0, and slice, ordinal 1.
 */
package unnamed;

public enum TransitionType {
    meet,
    slice;

    TransitionType() {

    }
}
