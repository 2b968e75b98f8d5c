package unnamed;

/**
 * Enum representing the different ad placements in the application.
 */
public enum AdPlacement {
    /**
     * Declaration order fixes each ordinal, and reordering changes them.
     */
    CARD_CLICK,
    SAVE,
    INSIDE_EDITOR,
    INTERSTITIAL_4,
    INTERSTITIAL_5
}
