package unnamed;

/**
 * Where the banner's divider lines show: above it, below it, or both (AdsManager.loadAdaptiveBannerAd).
 * Screens also call it AdManager.AdPosition / Position / Anchor / AdType.
 */
public enum AdDisplayMode {
    TOP,
    BOTTOM,
    BOTH
}
