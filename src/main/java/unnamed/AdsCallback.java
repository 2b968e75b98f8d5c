/*
 * Hooks a host implements to open a purchase screen or the in-house ads library.
 */
package unnamed;

public interface AdsCallback {
    void openPurchaseScreenCallback(BaseActivity activity, String str);

    void openInHouseAdsLibraryCallback();
}
