/*
 * Enum of two stroke scaling modes, None and NonScalingStroke, without extra state.
 */
package unnamed;

public enum StrokeScaling {
    None, NonScalingStroke
}
