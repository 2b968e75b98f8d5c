package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item, chip and scroll events of the transition store (TransitionListFragment); in the tree
 * these are kinds of the shared dispatchers TaggedListener (9), ObjectHandler (9),
 * ScrollTouchListener (1) and MultiScrollListener (1), extracted here.
 * <ul>
 * <li>A transition card: it is remembered (imagePath, imageId = its id, themeName). A locked one
 * (is_free 0, not unlocked, user not premium) is unlocked by a rewarded ad (the fragment's
 * onAdDismissed returns it); a free one is returned after an interstitial (onAdClosed), or at once
 * for a purchaser. Taps are ignored while one is pending (500 ms).</li>
 * <li>A category chip: the grid scrolls to that category's title.</li>
 * <li>Scrolling the grid by hand moves the chip selection to the category at the top.</li>
 * </ul>
 */
public final class TransitionStoreListener extends RecyclerView.OnScrollListener implements ItemClickListener4, View.OnTouchListener {
    public final TransitionListFragment fragment;

    public TransitionStoreListener(TransitionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int id, Object item) {
        TransitionListFragment fragment = this.fragment;
        if (!(item instanceof TransitionTheme) || fragment.pending) {
            return;
        }
        fragment.pending = true;
        if (fragment.handler != null && fragment.retryRunnable != null) {
            fragment.handler.postDelayed(fragment.retryRunnable, 500L);
        }
        TransitionTheme theme = (TransitionTheme) item;
        fragment.imagePath = theme.getCompressedImg();
        fragment.imageId = String.valueOf(id);
        fragment.themeName = theme.getTransitionName();
        boolean locked = theme.getIsFree() == 0 && !AppPreferences.getInstance().isPremium()
                && (fragment.transitionStore == null || !fragment.transitionStore.getThemeNames().contains(theme.getTransitionName()));
        if (AppPreferences.getInstance().isPurchased()) {
            fragment.returnSelectedTransition();
        } else if (!ActivityUtils.isActivityAvailable(fragment.activity) || !fragment.isAdded()) {
            return;
        } else if (locked) {
            AdsManager ads = AdsManager.getInstance();
            if (ads.isAdLoadedRewardedAd()) {
                ads.showRewardedAd(fragment, fragment.activity);
            } else {
                ads.showRetryRewardedAd(fragment);
            }
        } else {
            AdsManager.getInstance().showInterstitialAd(fragment.activity, fragment, AdPlacement.INSIDE_EDITOR, false);
        }
    }

    /** A category chip: scroll the grid to the title of category chipIndex. */
    @Override
    public void onItemClick(int chipIndex, int position) {
        TransitionListFragment fragment = this.fragment;
        fragment.isUserScrolling = false;
        Adapter adapter = fragment.transitionAdapter;
        RecyclerView grid = fragment.allCategoryView;
        if (adapter == null || grid == null) {
            return;
        }
        // Sections alternate title, group: category chipIndex starts at section 2 * chipIndex.
        int target = adapter.getSectionStart(2 * chipIndex);
        if (grid.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) grid.getLayoutManager()).scrollToPositionWithOffset(target, 0);
        } else {
            grid.scrollToPosition(target);
        }
        if (fragment.mainCategoryAdapter != null) {
            fragment.mainCategoryAdapter.selectedPosition = chipIndex;
            fragment.mainCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        fragment.isUserScrolling = true;
        return false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        TransitionListFragment fragment = this.fragment;
        if (!fragment.isUserScrolling || fragment.transitionAdapter == null || fragment.gridLayoutManager == null) {
            return;
        }
        int first = fragment.gridLayoutManager.findFirstVisibleItemPosition();
        int section = fragment.transitionAdapter.getSectionIndex(first);
        int chip = section < 0 ? 0 : section / 2;
        if (chip != fragment.lastPosition && fragment.mainCategoryAdapter != null) {
            fragment.lastPosition = chip;
            fragment.mainCategoryAdapter.selectedPosition = chip;
            fragment.mainCategoryAdapter.notifyDataSetChanged();
            if (fragment.mainCategoryView != null) {
                fragment.mainCategoryView.scrollToPosition(chip);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onItemClick(int position, String value) {
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
    }
}
