/*
 * Builds native ad views and shows them inside a caller's FrameLayout. refreshAd first fills a
 * large home layout from a shuffled AdApp list that AdsManager supplies. Unless told to stop
 * there, it then shows a cached NativeAd through displayLiveNative and calls requestNewNativeAd to
 * top up the cache. displayLiveNative chooses a layout by ad type, inflates it, binds the ad
 * through populateNativeAds, and swaps the result into the frame. The instance methods share the
 * public fields activity, nativeAds, recentlyUpdated and adLoaderBuilder, which this class reads
 * but never assigns, so callers must set them first.
 */
package unnamed;

import com.digitalmarketing.slideshowmaker.R;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public final class NativeAdLoader {

    /**
     * Ad type for which populateNativeAds does nothing; displayLiveNative maps it, like any
     * unknown type, to layout id 0.
     */
    public static final int TYPE_NONE = 0;

    /**
     * Raw list whose entries refreshAd casts to NativeAd and reads by index; it is not filled
     * anywhere in this class.
     */
    public ArrayList nativeAds;

    /**
     * Supplies the layout inflater, the network check and the image loaders for every instance
     * method, so it must be set before they run.
     */
    public Activity activity;
    /**
     * Shared builder that requestNewNativeAd reconfigures and builds on each call; while it is
     * null, no ad request is made.
     */
    public AdLoader.Builder adLoaderBuilder;

    /**
     * Raw list of Integer indexes into nativeAds. refreshAd consumes its head, and
     * requestNewNativeAd loads only while it holds fewer than 3 entries; null disables both paths.
     */
    public ArrayList recentlyUpdated;

    /**
     * Hides both views, tolerating null for either one; used as the fallback whenever an ad cannot
     * be shown.
     */
    public static void hideNativeParentView(View prApiGone, FrameLayout fLayout) {
        Logger3.log("DL", " hideNativeParentView : ");
        if (fLayout != null) {
            fLayout.setVisibility(View.GONE);
        }
        if (prApiGone != null) {
            prApiGone.setVisibility(View.GONE);
        }
    }

    /**
     * Registers and fills every asset view unconditionally, so the layout must contain the media,
     * headline, body, call-to-action, icon, price, stars, store, layNativeLogo and progressBar
     * views; any missing one throws, and displayLiveNative's catch then hides the frame.
     */
    public static void populateCommonUnifiedNativeAdView(NativeAd nativeAd,
                                                         NativeAdView adView,
                                                         boolean loadAppAnim) {
        Logger3.log("DL", " populateCommonUnifiedNativeAdView : ");

        MediaView mediaView = (MediaView)adView.findViewById(ViewIds3.ad_media);
        // Media content is attached only for video ads; for other ads the media view is still
        // registered below, but nothing is assigned to it here.
        if(nativeAd.getMediaContent() != null
                && nativeAd.getMediaContent().hasVideoContent()){
            Logger3.log("DL", " populateCommonUnifiedNativeAdView : nativeAd hasVideoContent !!");
            mediaView.setMediaContent(nativeAd.getMediaContent());
        } else {
            Logger3.log("DL", " populateCommonUnifiedNativeAdView : nativeAd has not VideoContent !!");
        }

        RelativeLayout layNativeLogo = (RelativeLayout) adView.findViewById(ViewIds3.layNativeLogo);
        ProgressBar progressBar = (ProgressBar) adView.findViewById(ViewIds3.progressBar);

        // Set the media view. Add the mediaView to the UnifiedNativeAdView.
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(ViewIds3.ad_text_headline));
        adView.setBodyView(adView.findViewById(ViewIds3.ad_text_body));
        adView.setCallToActionView(adView.findViewById(ViewIds3.ad_call_to_action));

        adView.setIconView(adView.findViewById(ViewIds3.ad_app_icon));

        adView.setPriceView(adView.findViewById(ViewIds3.ad_text_price));
        adView.setStarRatingView(adView.findViewById(ViewIds3.ad_stars));
        adView.setStoreView(adView.findViewById(ViewIds3.ad_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The loading spinner is hidden once the text assets are set, before the optional assets
        // are handled.
        progressBar.setVisibility(View.GONE);

        // Without an icon, both the icon and its surrounding layNativeLogo container are set to
        // GONE so they free their space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
            layNativeLogo.setVisibility(View.GONE);

        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
            layNativeLogo.setVisibility(View.VISIBLE);
        }

        // Price, store and rating each follow the same rule: hidden with GONE when the ad lacks
        // the asset, otherwise filled and shown.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);

        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            Logger3.log("DL", "populateCommonUnifiedNativeAdView : nativeAd.getStore()= NULL");
            adView.getStoreView().setVisibility(View.GONE);

        } else {
            Logger3.log("DL", " populateCommonUnifiedNativeAdView : nativeAd.getStore()");
            ((ImageView) adView.getStoreView()).setImageResource(R.drawable.ob_admob_ad_google_play);
            adView.getStoreView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            Logger3.log("DL", " populateCommonUnifiedNativeAdView : nativeAd.getStarRating()= NULL");
            adView.getStarRatingView().setVisibility(View.GONE);

        } else {
            Logger3.log("DL", " populateCommonUnifiedNativeAdView : nativeAd.getStarRating()");
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // The optional animation starts before setNativeAd, so setNativeAd remains the final step
        // after every asset view is registered.
        if (loadAppAnim) {
            loadRandomAnimation(adView);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Returns a value in [min, max], both ends included. For randInt(1, 8), nextInt(8) yields
     * 0..7, shifted to 1..8; randInt(0, 0) always gives 0. If max < min, nextInt gets a bound of
     * zero or less and throws IllegalArgumentException. A new Random is created on each call.
     */
    public static int randInt(int min, int max) {
        Logger3.log("DL", " randInt : ");
        Random rand = new Random();
        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        return min + rand.nextInt((max - min) + 1);
    }

    /**
     * Plays one of eight techniques at random, each lasting 700 ms and repeated once or twice. Any
     * Throwable is caught and printed, so a failed animation never stops the caller from binding
     * the ad.
     */
    public static void loadRandomAnimation(NativeAdView adView) {
        Logger3.log("DL", " loadRandomAnimation : ");
        try {
            // randInt(1, 8) only yields values 1 through 8, and each has a case, so no default
            // branch is needed.
            int index = randInt(1, 8);
            switch (index) {
                case 1:
                    YoYo.with(Techniques.Flash)
                            .duration(700)
                            .repeat(1)
                            .playOn(adView);
                    break;
                case 2:
                    YoYo.with(Techniques.FadeIn)
                            .duration(700)
                            .repeat(2)
                            .playOn(adView);
                    break;
                case 3:
                    YoYo.with(Techniques.Landing)
                            .duration(700)
                            .repeat(1)
                            .playOn(adView);
                    break;
                case 4:
                    YoYo.with(Techniques.FlipInX)
                            .duration(700)
                            .repeat(1)
                            .playOn(adView);
                    break;
                case 5:
                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .repeat(2)
                            .playOn(adView);
                    break;
                case 6:
                    YoYo.with(Techniques.BounceIn)
                            .duration(700)
                            .repeat(2)
                            .playOn(adView);
                    break;
                case 7:
                    YoYo.with(Techniques.RubberBand)
                            .duration(700)
                            .repeat(2)
                            .playOn(adView);
                    break;
                case 8:
                    YoYo.with(Techniques.StandUp)
                            .duration(700)
                            .repeat(2)
                            .playOn(adView);
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 0 does nothing. Type 1 binds a small layout whose views may be absent. Types 2 and 3
     * both go to populateCommonUnifiedNativeAdView whatever isInstallNativeAd is. Any other type
     * matches no case and leaves adView untouched.
     */
    public static void populateNativeAds(int nativeAdType,
                                         boolean isInstallNativeAd,
                                         NativeAd nativeAd,
                                         NativeAdView adView,
                                         boolean loadAppAnim) {
        Logger3.log("DL", " populateNativeAds : ");
        switch (nativeAdType) {
            case TYPE_NONE: {
                // nothing to do.
                break;
            }

            // In the small layouts each asset view is looked up and null-checked on its own, and
            // it is registered with adView only if present, so a layout can leave out any of them.
            case 1: {
                if (isInstallNativeAd) {

                    Logger3.log("DL", " populateSmallInstallNativeAdView : ");
                    // May be null in a layout without a logo container; it is null-checked where
                    // the icon is missing.
                    RelativeLayout layNativeLogo = (RelativeLayout) adView.findViewById(ViewIds3.layNativeLogo);

                    if(((TextView) adView.findViewById(ViewIds3.ad_text_headline)) != null) {
                        ((TextView) adView.findViewById(ViewIds3.ad_text_headline)).setText(nativeAd.getHeadline());
                        adView.setHeadlineView(adView.findViewById(ViewIds3.ad_text_headline));
                    }

                    if(((TextView) adView.findViewById(ViewIds3.ad_text_body)) != null) {
                        ((TextView) adView.findViewById(ViewIds3.ad_text_body)).setText(nativeAd.getBody());
                        adView.setBodyView(adView.findViewById(ViewIds3.ad_text_body));
                    }

                    if(((Button) adView.findViewById(ViewIds3.ad_call_to_action)) != null) {
                        ((Button) adView.findViewById(ViewIds3.ad_call_to_action)).setText(nativeAd.getCallToAction());
                        adView.setCallToActionView(adView.findViewById(ViewIds3.ad_call_to_action));
                    }

                    // With no icon, the logo container collapses (GONE) while the icon view turns
                    // INVISIBLE and keeps its space.
                    if (nativeAd.getIcon() == null) {
                        if (layNativeLogo != null) layNativeLogo.setVisibility(View.GONE);
                        if (((ImageView) adView.findViewById(ViewIds3.ad_app_icon)) != null) {
                            ((ImageView) adView.findViewById(ViewIds3.ad_app_icon)).setVisibility(View.INVISIBLE);
                        }

                    } else {
                        if(((ImageView) adView.findViewById(ViewIds3.ad_app_icon)) != null) {
                            ((ImageView) adView.findViewById(ViewIds3.ad_app_icon)).setVisibility(View.VISIBLE);
                            ((ImageView) adView.findViewById(ViewIds3.ad_app_icon)).setImageDrawable(nativeAd.getIcon().getDrawable());
                            adView.setIconView(adView.findViewById(ViewIds3.ad_app_icon));
                            layNativeLogo.setVisibility(View.VISIBLE);
                        }
                    }

                    /*TO SHOW PLAY-STORE IMAGE AD_STORE*/
                    if (nativeAd.getStore() == null) {
                        // A missing store asset makes the store image INVISIBLE rather than GONE,
                        // so the row layout keeps its shape.
                        if (((ImageView) adView.findViewById(ViewIds3.ad_store)) != null) {
                            ((ImageView) adView.findViewById(ViewIds3.ad_store)).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if(((ImageView) adView.findViewById(ViewIds3.ad_store)) != null) {
                            ((ImageView) adView.findViewById(ViewIds3.ad_store)).setVisibility(View.VISIBLE);
                            ((ImageView) adView.findViewById(ViewIds3.ad_store)).setImageResource(R.drawable.ob_admob_ad_google_play);
                            adView.setStoreView(adView.findViewById(ViewIds3.ad_store));
                        }
                    }

                    // A missing star rating removes the rating bar entirely (GONE), unlike the
                    // store image above.
                    if (nativeAd.getStarRating() == null) {
                        if((((RatingBar) adView.findViewById(ViewIds3.ad_stars))) != null) {
                            ((RatingBar) adView.findViewById(ViewIds3.ad_stars)).setVisibility(View.GONE);
                        }
                    } else {
                        if (((RatingBar) adView.findViewById(ViewIds3.ad_stars)) != null) {
                            ((RatingBar) adView.findViewById(ViewIds3.ad_stars)).setVisibility(View.VISIBLE);
                            ((RatingBar) adView.findViewById(ViewIds3.ad_stars)).setRating(nativeAd.getStarRating().floatValue());
                            adView.setStarRatingView(adView.findViewById(ViewIds3.ad_stars));
                        }
                    }

                    // As in the common populator, the animation runs before setNativeAd, and
                    // setNativeAd is the last call for this layout.
                    if (loadAppAnim) {
                        loadRandomAnimation(adView);
                    }
                    adView.setNativeAd(nativeAd);

                } else {

                    // The content variant matches the install variant except that it shows the
                    // advertiser instead of the store and rating. displayLiveNative reaches it
                    // only when getAdvertiser() returned non-null, yet the advertiser null case is
                    // still handled here.
                    Logger3.log("DL", " populateSmallContentNativeAdView : ");
                    RelativeLayout layNativeLogo = (RelativeLayout) adView.findViewById(ViewIds3.layNativeLogo);

                    if(((TextView) adView.findViewById(ViewIds3.ad_text_headline)) != null) {
                        ((TextView) adView.findViewById(ViewIds3.ad_text_headline)).setText(nativeAd.getHeadline());
                        adView.setHeadlineView(adView.findViewById(ViewIds3.ad_text_headline));
                    }

                    if(((TextView) adView.findViewById(ViewIds3.ad_text_body)) != null) {
                        ((TextView) adView.findViewById(ViewIds3.ad_text_body)).setText(nativeAd.getBody());
                        adView.setBodyView(adView.findViewById(ViewIds3.ad_text_body));
                    }

                    if (((Button) adView.findViewById(ViewIds3.ad_call_to_action)) != null) {
                        ((Button) adView.findViewById(ViewIds3.ad_call_to_action)).setText(nativeAd.getCallToAction());
                        adView.setCallToActionView(adView.findViewById(ViewIds3.ad_call_to_action));
                    }

                    /*TO SHOW ICON */
                    if (nativeAd.getIcon() == null) {
                        if (layNativeLogo != null) layNativeLogo.setVisibility(View.GONE);
                        if (((ImageView) adView.findViewById(ViewIds3.ad_app_icon)) != null) {
                            ((ImageView) adView.findViewById(ViewIds3.ad_app_icon)).setVisibility(View.INVISIBLE);
                        }

                    } else {
                        if (((ImageView) adView.findViewById(ViewIds3.ad_app_icon)) != null) {
                            ((ImageView) adView.findViewById(ViewIds3.ad_app_icon)).setVisibility(View.VISIBLE);
                            ((ImageView) adView.findViewById(ViewIds3.ad_app_icon)).setImageDrawable(nativeAd.getIcon().getDrawable());
                            adView.setIconView(adView.findViewById(ViewIds3.ad_app_icon));
                            layNativeLogo.setVisibility(View.VISIBLE);
                        }
                    }

                    /*TO SHOW ADVERTISER */
                    if (nativeAd.getAdvertiser() == null) {
                        // An absent advertiser makes the view INVISIBLE so the surrounding text
                        // keeps its position.
                        if (((TextView) adView.findViewById(ViewIds3.ad_text_advertiser)) != null) {
                            ((TextView) adView.findViewById(ViewIds3.ad_text_advertiser)).setVisibility(View.INVISIBLE);
                        }

                    } else {
                        if (((TextView) adView.findViewById(ViewIds3.ad_text_advertiser)) != null) {
                            ((TextView) adView.findViewById(ViewIds3.ad_text_advertiser)).setVisibility(View.VISIBLE);
                            ((TextView) adView.findViewById(ViewIds3.ad_text_advertiser)).setText(nativeAd.getAdvertiser());
                            adView.setAdvertiserView(adView.findViewById(ViewIds3.ad_text_advertiser));
                        }
                    }

                    if (loadAppAnim) {
                        loadRandomAnimation(adView);
                    }
                    adView.setNativeAd(nativeAd);
                }
                break;
            }

            // Types 2 and 3 share one populator; the two branches make the identical call.
            case 2:
            case 3: {
                if (isInstallNativeAd) {
                    populateCommonUnifiedNativeAdView(nativeAd, adView, loadAppAnim);

                } else {
                    populateCommonUnifiedNativeAdView(nativeAd, adView, loadAppAnim);
                }
            }
        }
    }


    /**
     * The ad counts as an install ad when it has no advertiser. Type 1 picks the small install or
     * small content layout, type 3 the large v2 layout, type 2 the large layout, and any other
     * type uses id 0. For example, type 2 with an ad that has an advertiser gives
     * isInstallNativeAd false, the large layout and the common populator. Any Throwable hides both
     * the frame and prApiGone.
     */
    public final void displayLiveNative(final FrameLayout fLayout, final View prApiGone,
                                        final NativeAd nativeAd, final int nativeAdType,
                                        final boolean loadAppAnim) {

        Logger3.log("DL", " displayLiveNative : ");
        try {
            boolean isInstallNativeAd = false;
            Logger3.log("DL", " isInstallNativeAd : ");
            // A null nativeAd leaves the flag false; the populator then throws on the null ad, and
            // the catch hides the views.
            if (nativeAd != null && nativeAd.getAdvertiser() == null)
                isInstallNativeAd = true;

            int layoutId;

            Logger3.log("DL", " getNativeAdLayout : ");
            switch (nativeAdType) {
                case 1:
                    layoutId = isInstallNativeAd ? LayoutIds4.ob_admob_ad_small_install_native :
                            LayoutIds4.ob_admob_ad_small_content_native;
                    break;
                case 3:
                    layoutId = isInstallNativeAd ? LayoutIds4.ob_admob_ad_large_native_v2 :
                            LayoutIds4.ob_admob_ad_large_native_v2;
                    break;
                case 2:
                    layoutId = isInstallNativeAd ? LayoutIds4.ob_admob_ad_large_native :
                            LayoutIds4.ob_admob_ad_large_native;
                    break;
                default:
                    // Inflating resource id 0 throws Resources.NotFoundException, so TYPE_NONE and
                    // unknown types end in the catch, which hides the views.
                    layoutId = 0;
            }

            // Inflated with no parent so it can be added to fLayout below.
            NativeAdView adView = (NativeAdView)
                    activity.getLayoutInflater().inflate(layoutId, null);

            ShimmerFrameLayout adShimmerFrameLayout = (ShimmerFrameLayout)
                    adView.findViewById(ViewIds3.shimmer_view_container);

            // The shimmer placeholder is stopped only when AdsManager reports isEnabled as false;
            // otherwise it keeps running behind the bound ad.
            if (adShimmerFrameLayout != null && !AdsManager.getInstance().isEnabled) {
                Logger3.log("DL", " >>> displayLiveNative <<< : HideShimmer -> ");
                adShimmerFrameLayout.hideShimmer();
            }

            populateNativeAds(nativeAdType, isInstallNativeAd, nativeAd, adView, loadAppAnim);

            // Insert the AdView into the native AD Layout.
            fLayout.removeAllViews();
            // Earlier content is removed first, so the frame holds only this ad view, including
            // any home ad that refreshAd placed there.
            fLayout.addView(adView);

            Logger3.log("DL", " showNativeParentView : ");
            // The frame and its parent are made visible only after binding succeeds; any earlier
            // failure goes to the catch instead.
            fLayout.setVisibility(View.VISIBLE);
            if (prApiGone != null) prApiGone.setVisibility(View.VISIBLE);

        } catch (Throwable e) {
            hideNativeParentView(prApiGone, fLayout);
            e.printStackTrace();
        }
    }


    /**
     * fromWhere is used only in logs. With no network or a null frame the method does nothing, and
     * it neither hides nor shows views. The home ad is shown first. When showHomeAdOnly is true
     * the method returns there; otherwise it continues to the cached live ad and the refill
     * request.
     */
    public final void refreshAd(final FrameLayout fLayout, final LinearLayout nativeParentView,
                                String fromWhere, boolean showHomeAdOnly) {

        Logger3.log("DL", "refreshAd: " + fromWhere + "\tnativeAdType: " + 2);

        boolean isShowHomeAdOnly = false;
        if (ActivityUtils.isNetworkAvailable(activity)) {
            if (fLayout != null) {
                if(showHomeAdOnly){
                    isShowHomeAdOnly = true;
                }
                try {
                    Logger3.log("DL", " refreshAd : " + "CONST_NATIVE_AD_TYPE_LARGE ");
                    // The home layout id is fixed; the non-zero check below keeps the inflate call
                    // away from id 0.
                    int home_res = LayoutIds4.ob_admob_ad_large_home_native;
                    try {
                        if (home_res != 0) {
                            Logger3.log("DL", " refreshAd : home_res !=0 ");

                            // The frame is cleared and the home layout attached before the ad list
                            // is checked, so an empty list leads to hiding the frame rather than
                            // leaving a blank layout in view.
                            fLayout.removeAllViews();
                            View adContainer = activity.getLayoutInflater().inflate(home_res, null);
                            fLayout.addView(adContainer);

                            ShimmerFrameLayout homeAdShimmerFrameLayout = adContainer.findViewById(ViewIds3.shimmer_view_container);
                            // As in displayLiveNative, the shimmer is stopped only when
                            // AdsManager's isEnabled is false.
                            if (homeAdShimmerFrameLayout != null && !AdsManager.getInstance().isEnabled) {
                                homeAdShimmerFrameLayout.hideShimmer();
                            }

                            ArrayList appList = AdsManager.getInstance().getAdvertise();

                            if (appList != null && !appList.isEmpty()) {
                                // The list object returned by getAdvertise is shuffled in place,
                                // so its first element is a random pick. For a list of 4 apps, any
                                // one of the 4 can end up at index 0.
                                Collections.shuffle(appList);

                                // A null first element is handled like an empty list: both views
                                // are hidden.
                                if (appList.get(0) != null) {
                                    Logger3.log("DL", " refreshAd : nativeAdType = CONST_NATIVE_AD_TYPE_LARGE & CONST_NATIVE_AD_TYPE_LARGE_V2 ");
                                    populateLargeHomeNativeAdView(adContainer, (AdApp) appList.get(0));

                                    Logger3.log("DL", " showNativeParentView : ");
                                    fLayout.setVisibility(View.VISIBLE);
                                    if (nativeParentView != null) nativeParentView.setVisibility(View.VISIBLE);

                                } else {
                                    Logger3.log("DL", "refreshAd 2 : appList size : " + 0);
                                    hideNativeParentView(nativeParentView, fLayout);
                                }
                            } else {
                                Logger3.log("DL", "refreshAd 2 : appList size : " + 0);
                                hideNativeParentView(nativeParentView, fLayout);
                            }
                        } else {
                            Logger3.log("DL", " refreshAd : home_res is Zero");
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    if (isShowHomeAdOnly) {
                        Logger3.log("DL", "refreshAd: " + "*********** ELSE ");
                        return;
                    }
                    Logger3.log("DL", " refreshAd : isShowHomeAdOnly = FALSE");

                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }

                // A live ad shown here replaces the home ad, because displayLiveNative clears the
                // frame. Type 2 is always passed, so the large layout is used, without animation.
                try {
                    if (nativeAds != null && !nativeAds.isEmpty()) {

                        Logger3.log("DL", " UnifiedNativeAd List Size : " + nativeAds.size());

                        // The head index is used only if it falls within nativeAds. For example,
                        // with 3 cached ads and recentlyUpdated [2, 0], nativeAds[2] is shown and
                        // the list becomes [0]. With a head of 5, the random branch runs instead.
                        if (recentlyUpdated != null
                                && recentlyUpdated.size() > 0
                                && nativeAds.size() > ((Integer) recentlyUpdated.get(0)).intValue()) {
                            Logger3.log("DL", "UnifiedNativeAd recentlyUpdated Before Selection : " + recentlyUpdated.toString());
                            NativeAd nativeAd = (NativeAd) nativeAds.get((Integer) recentlyUpdated.get(0));
                            displayLiveNative(fLayout, nativeParentView, nativeAd, 2, false);
                            // The index is removed only after the display call, so each head index
                            // is shown once and the next call moves on to the following entry.
                            recentlyUpdated.remove(0);
                            Logger3.log("DL", "UnifiedNativeAd recentlyUpdated After Selection : " + recentlyUpdated.toString());

                        } else {
                            Logger3.log("DL", "refreshAd : " +
                                    "recentlyUpdated != null && recentlyUpdated.size() > 0 && listUnifiedNativeAds.size() > recentlyUpdated.get(0)");
                            Logger3.log("DL", "refreshAd : Used native ad will show");

                            // nativeAds is non-empty here, so the bounds are valid. With one
                            // cached ad, randInt(0, 0) picks index 0.
                            int random = randInt(0, nativeAds.size() - 1);
                            NativeAd nativeAd = (NativeAd) nativeAds.get(random);
                            displayLiveNative(fLayout, nativeParentView, nativeAd, 2, false);
                        }
                    }

                    // The refill request runs even when nativeAds is null or empty, so the first
                    // refresh can start filling the cache.
                    requestNewNativeAd(fLayout, nativeParentView);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Fills the home layout from an AdApp rather than a NativeAd, so nothing is registered with a
     * NativeAdView. The stars, price and store views are hidden, the icon and banner images load
     * with their own progress bars, and five views open the ad's link on click. Every looked-up
     * view must exist in the layout; a missing one throws into refreshAd's inner catch.
     */
    public final void populateLargeHomeNativeAdView(View adView, AdApp ad) {
        Logger3.log("DL", " populateLargeHomeNativeAdView : ");

        ProgressBar contentProgressBar = (ProgressBar) adView.findViewById(ViewIds3.progressBar);
        ProgressBar bannerProgressBar = (ProgressBar) adView.findViewById(ViewIds3.progressBarBanner);

        ImageView contentIconImageView = (ImageView) adView.findViewById(ViewIds3.ad_app_icon);
        ImageView contentBannerImageView = (ImageView) adView.findViewById(ViewIds3.ad_image);

        TextView headlineView = (TextView) adView.findViewById(ViewIds3.ad_text_headline);
        TextView bodyView = (TextView) adView.findViewById(ViewIds3.ad_text_body);
        // Looked up as a Button but kept as a View, because only a click listener is attached; its
        // text is never set here.
        View callToActionView = (Button) adView.findViewById(ViewIds3.ad_call_to_action);

        View proxier_stars = adView.findViewById(ViewIds3.ad_stars);
        View priceView = adView.findViewById(ViewIds3.ad_text_price);
        View storeView = adView.findViewById(ViewIds3.ad_store);
        proxier_stars.setVisibility(View.GONE);
        priceView.setVisibility(View.GONE);
        storeView.setVisibility(View.GONE);

        // Each progress bar is shown before its image request starts and is handed to the
        // request's ImageLoadCallback.
        contentProgressBar.setVisibility(View.VISIBLE);
        GlideImageLoader imageLoader0 = new GlideImageLoader(activity);

        String thumbnailLink0 = ad.getAppLogoThumbnailImg();
        imageLoader0.loadImage(
                contentIconImageView,
                thumbnailLink0,
                new ImageLoadCallback(
                        contentProgressBar,
                        contentIconImageView
                ),
                RequestPriority.IMMEDIATE
        );

        // Content type 2 shows the animated feature graphic, others the compressed image.
        String thumbnailLink1 = null;

        // The null check comes before the comparison because unboxing a null Integer would throw.
        // An empty or null link leaves thumbnailLink1 null, and that null is still passed to the
        // loader.
        if (ad.getContentType() != null && ad.getContentType() == 2) {
            if (ad.getFeatureGraphicGif() != null && ad.getFeatureGraphicGif().length() > 0) {
                thumbnailLink1 = ad.getFeatureGraphicGif();
            }
        } else {
            if (ad.getFgCompressedImg() != null && ad.getFgCompressedImg().length() > 0) {
                thumbnailLink1 = ad.getFgCompressedImg();
            }
        }
        bannerProgressBar.setVisibility(View.VISIBLE);

        GlideImageLoader imageLoader1 = new GlideImageLoader(activity);
        imageLoader1.loadImage(
                contentBannerImageView,
                thumbnailLink1,
                new ImageLoadCallback(
                        contentBannerImageView,
                        bannerProgressBar
                ),
                RequestPriority.IMMEDIATE
        );

        headlineView.setText(ad.getName());
        bodyView.setText(ad.getAppDescription());

        // The headline is capped at two lines and the body at three, each ending with an ellipsis
        // when cut.
        headlineView.setMaxLines(2);
        headlineView.setEllipsize(TextUtils.TruncateAt.END);
        bodyView.setMaxLines(3);
        bodyView.setEllipsize(TextUtils.TruncateAt.END);

        // Each clickable view gets its own listener built from this loader, the ad id and the ad
        // URL, so all five views react the same way.
        headlineView.setOnClickListener(new ItemClickListener2(
                this,
                ad.getAdsId(),
                ad.getUrl()
        ));

        bodyView.setOnClickListener(new ItemClickListener2(
                this,
                ad.getAdsId(),
                ad.getUrl()
        ));

        contentIconImageView.setOnClickListener(new ItemClickListener2(
                this,
                ad.getAdsId(),
                ad.getUrl()
        ));

        contentBannerImageView.setOnClickListener(new ItemClickListener2(
                this,
                ad.getAdsId(),
                ad.getUrl()
        ));

        callToActionView.setOnClickListener(new ItemClickListener2(
                this,
                ad.getAdsId(),
                ad.getUrl()
        ));
    }

    /**
     * Loads only while recentlyUpdated is non-null and holds fewer than 3 entries: with 2 entries
     * a request is made, with 3 only the count is logged. A null recentlyUpdated also goes to the
     * log branch, which reports a count of 0. The shared builder gets new listeners and options on
     * each call; both listeners receive this loader together with the frame and parent view.
     */
    public final void requestNewNativeAd(final FrameLayout fLayout, final LinearLayout prApiGone) {
        Logger3.log("DL", " requestNewNativeAd : ");
        if (recentlyUpdated != null && recentlyUpdated.size() < 3) {
            Logger3.log("DL", " requestNewNativeAd : List size is less then 3");
            if (this.adLoaderBuilder != null) {
                Logger3.log("DL", " requestNewNativeAd : Builder obj getting ..");
                this.adLoaderBuilder.forNativeAd(new UnifiedNativeAdListener(
                        this,
                        fLayout,
                        prApiGone
                ));

                // Set the video options.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

                // Set the ad options.
                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .setRequestMultipleImages(true)
                        .setRequestCustomMuteThisAd(true)
                        .build();

                // Build the AdLoader with the adOptions
                AdLoader adLoader = this.adLoaderBuilder
                        .withNativeAdOptions(adOptions)
                        .withAdListener(new AdLoadListener(this, fLayout, prApiGone))
                        .build();
                // The load runs asynchronously, so its results arrive through the listeners set
                // above rather than through this method.
                adLoader.loadAd(AdsManager.getInstance().getAdRequest());
            }
        } else {
            Logger3.log("DL", new StringBuilder().append(" requestNewNativeAd : Already loaded native ad count : ")
                    .append(this.recentlyUpdated != null ? this.recentlyUpdated.size() : 0).toString());
        }
    }
}
