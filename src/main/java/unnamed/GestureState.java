/*
 * Five gesture modes, NONE through ANIMATE_ZOOM, as plain enum constants.
 */
package unnamed;

public enum GestureState {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM;

    private GestureState() {
    }
}
