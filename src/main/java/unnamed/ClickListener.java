package unnamed;

import android.view.View;

/**
 * Buttons of the Templates tab. kind 0 "Let's start" (no industries chosen yet): opens the
 * industry preference prompt; kind 1: scrolls the feed back to the top; kind 2 (error view):
 * retries page 1.
 */
public final class ClickListener implements View.OnClickListener {
    public final CategoryFragment2 fragment;
    public final int kind;

    public ClickListener(CategoryFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CategoryFragment2 owner = this.fragment;
        switch (this.kind) {
            case 0:
                if (owner.industryPromptHelper != null) {
                    owner.industryPromptHelper.show();
                    owner.industryPromptHelper.listener = new CategoryHolder(owner);
                }
                return;
            case 1:
                if (owner.templateRecycler != null) {
                    owner.templateRecycler.scrollToPosition(0);
                }
                if (owner.btnBottomTop != null) {
                    owner.btnBottomTop.setVisibility(View.GONE);
                }
                return;
            case 2:
                if (owner.errorProgressBar != null) {
                    owner.errorProgressBar.setVisibility(View.VISIBLE);
                }
                owner.reloadTemplates();
                return;
            default:
                return;
        }
    }
}
