/*
 * Handles each native ad loaded for a NativeAdLoader, sharing and editing its nativeAds list and
 * recentlyUpdated index list in place. The first ad is stored and shown in the given frame. Later
 * ads are merged into the list, which is pruned first once it holds more than 10 entries. Ads that
 * leave the list through pruning or replacement are destroyed before their slot is dropped or
 * reused.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

public final class UnifiedNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader adLoader;

    /**
     * Always false in this class, so the first-ad path always displays.
     */
    public final boolean isOnlyRequestNativeAd;
    public final FrameLayout frameLayout;
    public final View adView;
    public final int layoutType;
    public final boolean displayFlag;

    /**
     * The only constructor fixes layoutType at 2 and both flags at false; the linear layout
     * becomes the ad view.
     */
    public UnifiedNativeAdListener(NativeAdLoader adLoader, FrameLayout frameLayout, LinearLayout linearLayout) {
        this.adLoader = adLoader;
        this.isOnlyRequestNativeAd = false;
        this.frameLayout = frameLayout;
        this.adView = linearLayout;
        this.layoutType = 2;
        this.displayFlag = false;
    }

    /**
     * Keeps adLoader.nativeAds free of repeats. A new ad equal to an entry on headline, body, call
     * to action, star rating, price, advertiser and store replaces that entry; otherwise it is
     * appended. recentlyUpdated holds indexes into nativeAds of entries replaced, appended or
     * displayed here.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        String str = "DL";
        Logger3.info(str, "UnifiedNativeAdView onNativeAdLoaded()");
        // A null ad changes nothing.
        if (nativeAd == null) {
            return;
        }
        // A list with entries takes the merge path; a list that is empty on entry takes the
        // first-ad path below.
        if (this.adLoader.nativeAds != null && !this.adLoader.nativeAds.isEmpty()) {
            boolean found = false;
            if (this.adLoader.recentlyUpdated != null) {
                // Pruning starts only above 10 entries and runs before the new ad is handled, so
                // between loads the list can hold 11 entries.
                if (this.adLoader.nativeAds != null && this.adLoader.nativeAds.size() > 10) {
                    Logger3.debug(str, " onUnifiedNativeAdLoaded : listUnifiedNativeAds.size() exceed NATIVE_MAX_LIMITS");
                    ArrayList tempAds = new ArrayList();
                    ArrayList tempIndexes = new ArrayList();
                    for (int i = 0; i < this.adLoader.nativeAds.size(); ++i) {
                        // Entries whose index is in recentlyUpdated are kept, and the other
                        // non-null entries are destroyed. With recentlyUpdated empty every ad is
                        // destroyed, the list is emptied, and the new ad then lands at index 0.
                        if (!this.adLoader.recentlyUpdated.isEmpty() && this.adLoader.recentlyUpdated.contains(i)) {
                            Logger3.debug(str, " onUnifiedNativeAdLoaded : added ListUnifiedNativeAds &  RecentlyUpdated list into TEMP List");
                            tempAds.add((NativeAd) this.adLoader.nativeAds.get(i));
                            // Records the kept ad's new position so that indexes stay valid once
                            // the lists are rebuilt. Example: 11 ads with recentlyUpdated holding
                            // 2 and 7 leave two ads at indexes 0 and 1, recentlyUpdated becomes 0
                            // and 1, and the other nine are destroyed if non-null.
                            tempIndexes.add(Integer.valueOf(tempAds.size() - 1));
                        } else if (this.adLoader.nativeAds.get(i) != null) {
                            NativeAd staleAd = (NativeAd) this.adLoader.nativeAds.get(i);
                            Logger3.debug(str, " destroyNativeAds : ");
                            if (staleAd != null) {
                                staleAd.destroy();
                                Logger3.info(str, "UnifiedNativeAd: Single Ad Destroy Successfully.");
                            }
                            Logger3.info(str, "UnifiedNativeAd: Native Ad Destroy Successfully >  Index: " + i);
                        }
                    }
                    this.adLoader.nativeAds.clear();
                    this.adLoader.recentlyUpdated.clear();
                    Logger3.debug(str, " onUnifiedNativeAdLoaded : addALL list from TEMP to Original");
                    // Both lists are refilled from the temps, so the contains checks in the merge
                    // loop below use the new indexes.
                    this.adLoader.nativeAds.addAll(tempAds);
                    this.adLoader.recentlyUpdated.addAll(tempIndexes);
                    Logger3.debug(str, " onUnifiedNativeAdLoaded : Remaining listUnifiedNativeAds : " + this.adLoader.nativeAds.size());
                    Logger3.debug(str, " onUnifiedNativeAdLoaded : Remaining recentlyUpdated : " + this.adLoader.recentlyUpdated.size());
                }
            }
            Logger3.debug(str, " Add in to array");
            for (int i = 0; i < this.adLoader.nativeAds.size(); ++i) {
                // An entry is compared only when it and the new ad both have a headline, body and
                // call to action; otherwise it never counts as a match.
                if (this.adLoader.nativeAds.get(i) != null && ((NativeAd) this.adLoader.nativeAds.get(i)).getHeadline() != null
                        && ((NativeAd) this.adLoader.nativeAds.get(i)).getBody() != null
                        && ((NativeAd) this.adLoader.nativeAds.get(i)).getCallToAction() != null && nativeAd.getHeadline() != null
                        && nativeAd.getBody() != null && nativeAd.getCallToAction() != null) {
                    Logger3.debug(str, " onUnifiedNativeAdLoaded : Information not getting NULL");
                    if (((NativeAd) this.adLoader.nativeAds.get(i)).getHeadline().equals(nativeAd.getHeadline())
                            && ((NativeAd) this.adLoader.nativeAds.get(i)).getBody().equals(nativeAd.getBody())
                            && ((NativeAd) this.adLoader.nativeAds.get(i)).getCallToAction().equals(nativeAd.getCallToAction())) {
                        NativeAd ratingAd = (NativeAd) this.adLoader.nativeAds.get(i);
                        Logger3.debug(str, " isStarRatingSame : ");
                        // Each optional field matches when both sides are null or both are equal;
                        // one null and one set is a mismatch.
                        boolean sameStarRating = ratingAd.getStarRating() == null && nativeAd.getStarRating() == null
                                || ratingAd.getStarRating() != null && nativeAd.getStarRating() != null
                                && ratingAd.getStarRating().equals(nativeAd.getStarRating());
                        if (sameStarRating) {
                            NativeAd priceAd = (NativeAd) this.adLoader.nativeAds.get(i);
                            Logger3.debug(str, " isPriceSame : ");
                            boolean samePrice = priceAd.getPrice() == null && nativeAd.getPrice() == null
                                    || priceAd.getPrice() != null && nativeAd.getPrice() != null
                                    && priceAd.getPrice().equals(nativeAd.getPrice());
                            if (samePrice) {
                                NativeAd advertiserAd = (NativeAd) this.adLoader.nativeAds.get(i);
                                Logger3.debug(str, " isAdvertiserSame : ");
                                boolean sameAdvertiser = advertiserAd.getAdvertiser() == null && nativeAd.getAdvertiser() == null
                                        || advertiserAd.getAdvertiser() != null && nativeAd.getAdvertiser() != null
                                        && advertiserAd.getAdvertiser().equals(nativeAd.getAdvertiser());
                                if (sameAdvertiser) {
                                    NativeAd storeAd = (NativeAd) this.adLoader.nativeAds.get(i);
                                    Logger3.debug(str, " isStoreSame : ");
                                    boolean sameStore = storeAd.getStore() == null && nativeAd.getStore() == null
                                            || storeAd.getStore() != null && nativeAd.getStore() != null
                                            && storeAd.getStore().equals(nativeAd.getStore());
                                    // An entry whose index is already in recentlyUpdated is never
                                    // replaced, and the scan moves on. Example: nativeAds holds a
                                    // recorded A at index 0, an identical B arrives, index 0 is
                                    // skipped, and B is appended at index 1 with 1 recorded.
                                    if (sameStore && !this.adLoader.recentlyUpdated.contains(i)) {
                                        Logger3.info(str, "UnifiedNativeAd Already Exist in List item no: " + i);
                                        Logger3.info(str, "UnifiedNativeAd Already Exist in List item no: contains : "
                                                + this.adLoader.recentlyUpdated.contains(i));
                                        NativeAd oldAd = (NativeAd) this.adLoader.nativeAds.get(i);
                                        Logger3.debug(str, " destroyNativeAds : ");
                                        if (oldAd != null) {
                                            // The old ad is destroyed before its slot is
                                            // overwritten, so the list keeps no reference to it.
                                            oldAd.destroy();
                                            Logger3.info(str, "UnifiedNativeAd: Single Ad Destroy Successfully.");
                                        }
                                        this.adLoader.nativeAds.set(i, nativeAd);
                                        if (this.adLoader.nativeAds != null && this.adLoader.nativeAds.size() > 0) {
                                            this.adLoader.recentlyUpdated.add(Integer.valueOf(i));
                                            Logger3.debug(str, "UnifiedNativeAd recentlyUpdated recently update index : " + this.adLoader.recentlyUpdated.toString());
                                        }
                                        found = true;
                                        // The first replaceable match ends the scan, so at most
                                        // one entry is replaced per load.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    Logger3.debug(str, "UnifiedNativeAd Not Exist in List: ");
                } else {
                    Logger3.debug(str, "UnifiedNativeAd Not Exist in List: ");
                }
            }
            if (!found) {
                Logger3.info(str, "UnifiedNativeAd Add in List ");
                // Recording the appended index keeps the new ad through the next pruning.
                this.adLoader.nativeAds.add(nativeAd);
                if (this.adLoader.nativeAds != null && this.adLoader.nativeAds.size() > 0) {
                    this.adLoader.recentlyUpdated.add(Integer.valueOf(this.adLoader.nativeAds.size() - 1));
                    Logger3.debug(str, "UnifiedNativeAd recentlyUpdated recently update index : " + this.adLoader.recentlyUpdated.toString());
                    return;
                }
            }
            return;
        }
        // Only this first-ad path ever displays an ad. A displayed first ad is recorded in
        // recentlyUpdated so that pruning keeps it.
        Logger3.debug("DL", " First Native Ad Added.");
        this.adLoader.nativeAds.add(nativeAd);
        if (!this.isOnlyRequestNativeAd) {
            Logger3.debug("DL", " onUnifiedNativeAdLoaded : isOnlyRequestNativeAd = false");
            if (this.adLoader.recentlyUpdated != null) {
                // With recentlyUpdated null the ad is still stored and shown, just not recorded.
                this.adLoader.recentlyUpdated.add(Integer.valueOf(this.adLoader.nativeAds.size() - 1));
            }
            this.adLoader.displayLiveNative(this.frameLayout, this.adView, nativeAd, this.layoutType, this.displayFlag);
        }
    }
}
