package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;

/**
 * Failed session-token request of the Category tab: the spinner stops, the list falls back to its
 * error or empty state and the error is shown.
 */
public final class CategoryErrorListener implements Response.ErrorListener {
    public final HomeCategoryFragment fragment;

    public CategoryErrorListener(HomeCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        HomeCategoryFragment owner = this.fragment;
        if (!ActivityUtils.isActivityAvailable(owner.activity) || !owner.isAdded()) {
            return;
        }
        if (owner.refreshLayout != null) {
            owner.refreshLayout.setRefreshing(false);
        }
        if (owner.categories != null) {
            owner.updateEmptyState();
        }
        String message = error != null && error.getMessage() != null && !error.getMessage().isEmpty()
                ? error.getMessage() : owner.getString(R.string.err_no_internet_templates);
        owner.showAlert(owner.getString(R.string.error), message);
    }
}
