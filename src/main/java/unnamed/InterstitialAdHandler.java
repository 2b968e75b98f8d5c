package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The five interstitial slots of AdsManager (card click, save, inside editor, 4th and 5th):
 * their unit ids, loaded ads, request flags, load callbacks (InterstitialLoadCallback) and
 * full-screen callbacks (FullScreenAdCallback). AdsManager.showInterstitialAd shows a loaded ad
 * after the CountdownTimer; requestNewInterstitialAd loads one. Nothing loads for a purchased
 * (ad-free) user or without consent.
 * The Application also calls this InterstitialAdManager.
 */
public final class InterstitialAdHandler {
    public static final String TAG = "zL";

    public Context context;
    public Activity activity;
    public InterstitialAdCallback callback;
    public AdPlacement placement;
    public boolean isRequiredNewInterstitial;
    public CountdownTimer timer;
    public AdRequest adRequest;
    public InterstitialAd currentAd;

    public String cardClickAdUnitId = "";
    public String saveAdUnitId = "";
    public String insideEditorAdUnitId = "";
    public String interstitial4AdUnitId = "";
    public String interstitial5AdUnitId = "";

    public InterstitialAd cardClickAd;
    public InterstitialAd saveAd;
    public InterstitialAd insideEditorAd;
    public InterstitialAd interstitial4Ad;
    public InterstitialAd interstitial5Ad;

    public boolean cardClickAdRequested;
    public boolean saveAdRequested;
    public boolean insideEditorAdRequested;
    public boolean interstitial4AdRequested;
    public boolean interstitial5AdRequested;

    public InterstitialLoadCallback cardClickAdListener;
    public InterstitialLoadCallback saveAdListener;
    public InterstitialLoadCallback editorAdListener;
    public InterstitialLoadCallback fourthAdListener;
    public InterstitialLoadCallback fifthAdListener;

    public FullScreenAdCallback cardClickAdCallback;
    public FullScreenAdCallback saveAdCallback;
    public FullScreenAdCallback editorAdCallback;
    public FullScreenAdCallback fourthAdCallback;
    public FullScreenAdCallback fifthAdCallback;

    public static boolean isAdReady(InterstitialAd interstitialAd) {
        return interstitialAd != null;
    }

    /** Takes the shared ad request (this also starts the Mobile Ads SDK when needed). */
    public void prepare() {
        Logger3.log(TAG, " prepare : ");
        this.adRequest = AdsManager.getInstance().getAdRequest();
    }

    /** The countdown before a show; made once, restarted on every show. */
    public void startTimer() {
        if (this.timer == null) {
            this.timer = new CountdownTimer(this);
        }
        this.timer.startTime = SystemClock.elapsedRealtime() + this.timer.currentDelay;
    }

    public void requestNewInterstitialAd(AdPlacement adPlacement) {
        Logger3.log(TAG, " requestNewInterstitialAd : " + adPlacement);
        AdsManager adsManager = AdsManager.getInstance();
        if (adPlacement == null || adsManager.isPurchaseAdFreeUser() || !adsManager.canRequestAds()
                || !ActivityUtils.isContextAlive(this.context)) {
            return;
        }
        if (this.adRequest == null) {
            prepare();
        }
        String unitId;
        InterstitialLoadCallback loadCallback;
        switch (adPlacement) {
            case CARD_CLICK:
                if (this.cardClickAd != null || this.cardClickAdRequested) {
                    return;
                }
                this.cardClickAdRequested = true;
                if (this.cardClickAdListener == null) {
                    this.cardClickAdListener = new InterstitialLoadCallback(this, 0);
                }
                unitId = this.cardClickAdUnitId;
                loadCallback = this.cardClickAdListener;
                break;
            case SAVE:
                if (this.saveAd != null || this.saveAdRequested) {
                    return;
                }
                this.saveAdRequested = true;
                if (this.saveAdListener == null) {
                    this.saveAdListener = new InterstitialLoadCallback(this, 3);
                }
                unitId = this.saveAdUnitId;
                loadCallback = this.saveAdListener;
                break;
            case INSIDE_EDITOR:
                if (this.insideEditorAd != null || this.insideEditorAdRequested) {
                    return;
                }
                this.insideEditorAdRequested = true;
                if (this.editorAdListener == null) {
                    this.editorAdListener = new InterstitialLoadCallback(this, 4);
                }
                unitId = this.insideEditorAdUnitId;
                loadCallback = this.editorAdListener;
                break;
            case INTERSTITIAL_4:
                if (this.interstitial4Ad != null || this.interstitial4AdRequested) {
                    return;
                }
                this.interstitial4AdRequested = true;
                if (this.fourthAdListener == null) {
                    this.fourthAdListener = new InterstitialLoadCallback(this, 2);
                }
                unitId = this.interstitial4AdUnitId;
                loadCallback = this.fourthAdListener;
                break;
            default:
                if (this.interstitial5Ad != null || this.interstitial5AdRequested) {
                    return;
                }
                this.interstitial5AdRequested = true;
                if (this.fifthAdListener == null) {
                    this.fifthAdListener = new InterstitialLoadCallback(this, 1);
                }
                unitId = this.interstitial5AdUnitId;
                loadCallback = this.fifthAdListener;
                break;
        }
        if (unitId == null || unitId.isEmpty()) {
            Logger3.log(TAG, " requestNewInterstitialAd : unit id empty for " + adPlacement);
            return;
        }
        InterstitialAd.load(this.context, unitId, this.adRequest, loadCallback);
    }
}
