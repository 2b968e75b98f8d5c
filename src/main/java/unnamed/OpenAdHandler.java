package unnamed;

/**
 * App-open ad slot of AdsManager, bound to its ad unit id when made (the Application makes it once;
 * the Application also calls it AppOpenAdHandler). The build has no app-open ad format (the
 * AdMob stand-in has none), so no ad is ever held and isAdAvailable() stays false.
 */
public final class OpenAdHandler {
    public final String adUnitId;
    public boolean isShowingAd;

    public OpenAdHandler(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isAdAvailable() {
        return false;
    }
}
