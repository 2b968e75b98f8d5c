package unnamed;

import android.app.Activity;
import android.view.View;

import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * Template taps of the Templates tab, and the industry prompt's answer. A tapped template becomes
 * selectedTemplate and is logged; purchasers open it at once, others through the home screen's
 * interstitial (the home opens the selected template when the ad closes or none is loaded). A
 * changed industry choice rebuilds the categories and reloads the feed.
 */
public final class CategoryHolder implements ItemClickListener4 {
    public final CategoryFragment2 fragment;

    public CategoryHolder(CategoryFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position, Object item) {
        CategoryFragment2 owner = this.fragment;
        if (!(item instanceof SampleJson) || !ActivityUtils.isActivityAlive(owner.activity) || !owner.isAdded()) {
            return;
        }
        SampleJson sample = (SampleJson) item;
        owner.selectedTemplate = sample;
        int isPro = sample.getIsFree() != null && sample.getIsFree().intValue() == 0 ? 1 : 0;
        CategoryFragment2.sendTemplateClickEvent(owner, isPro);
        Activity host = owner.activity;
        if (!(host instanceof NEWBusinessCardMainActivity)) {
            return;
        }
        NEWBusinessCardMainActivity home = (NEWBusinessCardMainActivity) host;
        if (AppPreferences.getInstance().isPurchased()) {
            home.openSelectedTab();
        } else {
            AdsManager.getInstance().showInterstitialAd(home, home, AdPlacement.CARD_CLICK, true);
        }
    }

    /**
     * The industry preferences were saved: categories are rebuilt and the For You feed reloads.
     */
    public final void onIndustryPreferenceChanged() {
        CategoryFragment2 owner = this.fragment;
        // needsReload makes populateCategories select For You and load its first page.
        owner.needsReload = true;
        owner.populateCategories();
    }

    @Override
    public final void onItemClick(int position) {
    }

    @Override
    public final void onItemClick(int position, int value) {
    }

    @Override
    public final void onItemClick(int position, String value) {
    }

    @Override
    public final void onItemClick(View view, int position) {
    }

    @Override
    public final void onItemChecked(int position, Boolean checked) {
    }
}
