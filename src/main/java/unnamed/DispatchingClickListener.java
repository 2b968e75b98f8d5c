package unnamed;

import android.view.View;

/**
 * Retry taps on an error view. kind 1: Category tab, the category list is requested again with
 * the spinner. (TransitionListFragment uses kind 3 for its own retry; its owner adds that case.)
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public DispatchingClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                HomeCategoryFragment fragment = (HomeCategoryFragment) this.owner;
                if (fragment.progressBar != null) {
                    fragment.progressBar.setVisibility(View.VISIBLE);
                }
                fragment.fetchCategoriesWithAuth(true);
                return;
            }
            case 3: {
                // Transition store: retry loading the catalog with the spinner.
                TransitionListFragment fragment = (TransitionListFragment) this.owner;
                if (fragment.errorProgressBar != null) {
                    fragment.errorProgressBar.setVisibility(View.VISIBLE);
                }
                if (fragment.errorView != null) {
                    fragment.errorView.setVisibility(View.GONE);
                }
                fragment.loadTransitions(true);
                return;
            }
            default:
                return;
        }
    }
}
