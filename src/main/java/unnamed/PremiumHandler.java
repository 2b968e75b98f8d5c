package unnamed;

import android.app.Activity;

/** Opens the Pro screen for a locked font (the font lists' premiumHandler). */
public interface PremiumHandler {
    void launchPremium(Activity activity);
}
