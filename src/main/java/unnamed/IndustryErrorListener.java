package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;

/**
 * Failed For You feed request. A 400 answer (session no longer valid) gets a new guest session
 * and the page is asked for again; a 401 carries a fresh session token in its cause, which is
 * stored before the page is asked for again (as TemplateErrorListener does for the catalog feed);
 * anything else shows the error and ends the page. The server's code comes in VolleyRequestError.
 */
public final class IndustryErrorListener implements Response.ErrorListener {
    public final CategoryFragment2 fragment;
    public final Integer page;
    public final Boolean refresh;
    public final int subCategoryId;

    public IndustryErrorListener(CategoryFragment2 fragment, Integer page, Boolean refresh, int subCategoryId) {
        this.fragment = fragment;
        this.page = page;
        this.refresh = refresh;
        this.subCategoryId = subCategoryId;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        CategoryFragment2 owner = this.fragment;
        if (!ActivityUtils.isActivityAlive(owner.activity) || !owner.isAdded()) {
            return;
        }
        int status = error instanceof VolleyRequestError && ((VolleyRequestError) error).getCode() != null
                ? MiscUtils.codeOf((VolleyRequestError) error)
                : error != null && error.networkResponse != null ? error.networkResponse.statusCode : 0;
        String token = error instanceof VolleyRequestError ? ((VolleyRequestError) error).getErrCause() : null;
        if (status == 401 && token != null && !token.isEmpty()) {
            AppPreferences.getInstance().setSessionToken(token);
            owner.loadTemplatesByIndustry(this.page, this.refresh, this.subCategoryId);
            return;
        }
        if (status == 400 || status == 401) {
            owner.loadFeaturedFallback(this.page, this.subCategoryId, this.refresh);
            return;
        }
        String message = error != null && error.getMessage() != null && !error.getMessage().isEmpty()
                ? error.getMessage() : owner.getString(R.string.err_no_internet_templates);
        owner.showErrorSnackbar(message, owner.getString(R.string.alert));
        CategoryFragment2.onTemplatesLoaded(owner, this.page, true);
    }
}
