/*
 * Google Mobile Ads load callback for one of InterstitialAdHandler's interstitial slots, chosen by
 * the slot number. On success it clears that slot's requested flag, stores the ad and attaches a
 * FullScreenAdCallback cached on the owner, creating it the first time. On failure it clears the
 * flag and the slot's ad, drops the owner's currentAd and forwards the error to the owner's
 * callback when one is set.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * The handler whose per-slot fields this callback writes; each slot's callback holds the same
     * kind of owner reference.
     */
    public final InterstitialAdHandler owner;
    /**
     * Slot selector: 0 is card click, 1 the fifth ad, 2 the fourth, 3 save, and any other value
     * the inside-editor slot.
     */
    public final int slot;

    public InterstitialLoadCallback(InterstitialAdHandler owner, int slot) {
        super();
        this.slot = slot;
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        switch (slot) {
            // The default label is written first, but it is still taken only for slot values with
            // no case of their own, such as 4.
            default:
                Logger3.log("zL", " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_inside_editor");
                // Clearing the requested flag together with storing the ad marks this slot's load
                // as finished.
                this.owner.insideEditorAdRequested = false;
                this.owner.insideEditorAd = interstitialAd;
                if (owner.editorAdCallback == null) {
                    // The FullScreenAdCallback kind differs from the slot number: editor uses 3,
                    // save 2, fourth 1, fifth 0 and card click 4. Each callback is built once and
                    // reused on later loads.
                    owner.editorAdCallback = new FullScreenAdCallback(owner, 3);
                }
                // Attaching it here routes this ad's full-screen show and dismiss events to the
                // owner's cached callback.
                interstitialAd.setFullScreenContentCallback(owner.editorAdCallback);
                break;
            case 3:
                Logger3.log("zL", " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_save");
                this.owner.saveAdRequested = false;
                this.owner.saveAd = interstitialAd;
                if (owner.saveAdCallback == null) {
                    owner.saveAdCallback = new FullScreenAdCallback(owner, 2);
                }
                interstitialAd.setFullScreenContentCallback(owner.saveAdCallback);
                break;
            case 2:
                Logger3.log("zL", " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_4");
                this.owner.interstitial4AdRequested = false;
                // Slot 2 fills the fourth interstitial and slot 1 fills the fifth.
                this.owner.interstitial4Ad = interstitialAd;
                if (owner.fourthAdCallback == null) {
                    owner.fourthAdCallback = new FullScreenAdCallback(owner, 1);
                }
                interstitialAd.setFullScreenContentCallback(owner.fourthAdCallback);
                break;
            case 1:
                Logger3.log("zL", " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_5");
                this.owner.interstitial5AdRequested = false;
                this.owner.interstitial5Ad = interstitialAd;
                if (owner.fifthAdCallback == null) {
                    owner.fifthAdCallback = new FullScreenAdCallback(owner, 0);
                }
                interstitialAd.setFullScreenContentCallback(owner.fifthAdCallback);
                break;
            case 0:
                Logger3.log("zL", " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_card_click");
                this.owner.cardClickAdRequested = false;
                this.owner.cardClickAd = interstitialAd;
                if (owner.cardClickAdCallback == null) {
                    owner.cardClickAdCallback = new FullScreenAdCallback(owner, 4);
                }
                interstitialAd.setFullScreenContentCallback(owner.cardClickAdCallback);
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (slot) {
            default:
                // The failure path mirrors success per slot: the slot's ad becomes null and
                // currentAd is cleared as well, whichever ad it pointed at.
                Logger3.log("zL", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_inside_editor \n loadAdError : " + loadAdError.toString());
                this.owner.insideEditorAdRequested = false;
                this.owner.insideEditorAd = null;
                this.owner.currentAd = null;
                // The owner's callback hears every slot's failure; when it is not set, the failure
                // is only logged.
                if (this.owner.callback != null) {
                    this.owner.callback.onAdFailedToLoad(loadAdError);
                    return;
                }
                return;
            case 3:
                Logger3.log("zL", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_save \n loadAdError : " + loadAdError.toString());
                this.owner.saveAdRequested = false;
                this.owner.saveAd = null;
                this.owner.currentAd = null;
                if (this.owner.callback != null) {
                    this.owner.callback.onAdFailedToLoad(loadAdError);
                    return;
                }
                return;
            case 2:
                Logger3.log("zL", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_4 \n loadAdError : " + loadAdError.toString());
                this.owner.interstitial4AdRequested = false;
                this.owner.interstitial4Ad = null;
                this.owner.currentAd = null;
                if (this.owner.callback != null) {
                    this.owner.callback.onAdFailedToLoad(loadAdError);
                    return;
                }
                return;
            case 1:
                Logger3.log("zL", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_5 \n loadAdError : " + loadAdError.toString());
                this.owner.interstitial5AdRequested = false;
                this.owner.interstitial5Ad = null;
                this.owner.currentAd = null;
                if (this.owner.callback != null) {
                    this.owner.callback.onAdFailedToLoad(loadAdError);
                    return;
                }
                return;
            case 0:
                // Card-click failures log twice, the first time without the error text.
                Logger3.log("zL", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_card_click");
                Logger3.log("zL", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_card_click \n loadAdError : " + loadAdError.toString());
                this.owner.cardClickAdRequested = false;
                this.owner.cardClickAd = null;
                this.owner.currentAd = null;
                if (this.owner.callback != null) {
                    this.owner.callback.onAdFailedToLoad(loadAdError);
                    return;
                }
                return;
        }
    }
}
