package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener of small buttons, chosen by kind (the other kinds belong to the lists and
 * screens that build them; their owners add them). Kind 24: the back arrow of the settings
 * screen's language dialog closes it without applying the choice.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RetryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 24:
                Dialog dialog = (Dialog) this.target;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            case 22: {
                // Page row of SearchFragment's tag list: the failed tag page again.
                TagListAdapter tagAdapter = (TagListAdapter) this.target;
                if (tagAdapter.onLoadMoreListener != null) {
                    tagAdapter.onLoadMoreListener.onPositionChanged(tagAdapter.lastTagId == null ? 1 : tagAdapter.lastTagId);
                }
                return;
            }
            case 23: {
                // Page row of SearchFragment's results: the failed result page again.
                AspectRatioListAdapter resultAdapter = (AspectRatioListAdapter) this.target;
                if (resultAdapter.itemClickHelper != null) {
                    resultAdapter.itemClickHelper.onPositionChanged(Math.max(1, resultAdapter.pendingPosition));
                }
                return;
            }
            case 19: {
                // BackgroundListFragment's error view: the pattern list again.
                BackgroundListFragment patternPage = (BackgroundListFragment) this.target;
                if (patternPage.errorProgressBar != null) {
                    patternPage.errorProgressBar.setVisibility(View.VISIBLE);
                }
                patternPage.fetchBackgroundList();
                return;
            }
            default:
                return;
        }
    }
}
