package unnamed;

/**
 * The purchase state the home screen keeps in step with the stored purchase (set when a purchase
 * is found, cleared when none is); unpaid until then.
 */
public final class PremiumState {
    public static PremiumState instance;
    public boolean isPurchased = false;
    /** Set by the settings screen when the saved industry preferences change. */
    public boolean isIndustryPreferenceChanged = false;

    public static PremiumState getInstance() {
        if (instance == null) {
            instance = new PremiumState();
        }
        return instance;
    }
}
