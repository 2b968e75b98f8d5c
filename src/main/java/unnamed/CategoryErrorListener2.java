package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;

/**
 * Failed guest-session request of the Templates tab: the no-connection message is shown and the
 * page counts as finished.
 */
public final class CategoryErrorListener2 implements Response.ErrorListener {
    public final CategoryFragment2 fragment;
    public final int page;

    public CategoryErrorListener2(CategoryFragment2 fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        CategoryFragment2 owner = this.fragment;
        if (!ActivityUtils.isActivityAlive(owner.activity) || !owner.isAdded()) {
            return;
        }
        owner.showErrorSnackbar(owner.getString(R.string.err_no_internet_templates), owner.getString(R.string.alert));
        CategoryFragment2.onTemplatesLoaded(owner, this.page, true);
    }
}
