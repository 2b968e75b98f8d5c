package unnamed;

import com.android.volley.Response;

/**
 * Guest session of the Templates tab: the feed was asked for without a session token, so a token
 * was requested first. A received token is stored and the same page is requested again from the
 * same source (the industry feed for the For You category, else the catalog).
 */
public final class CategoryResponseListener2 implements Response.Listener<ApiResponse> {
    public final CategoryFragment2 fragment;
    public final int sourceId;
    public final int page;
    public final Boolean refresh;

    public CategoryResponseListener2(CategoryFragment2 fragment, int sourceId, int page, Boolean refresh) {
        this.fragment = fragment;
        this.sourceId = sourceId;
        this.page = page;
        this.refresh = refresh;
    }

    @Override
    public final void onResponse(ApiResponse response) {
        CategoryFragment2 owner = this.fragment;
        if (response == null || response.getResponse() == null) {
            CategoryFragment2.onTemplatesLoaded(owner, this.page, true);
            return;
        }
        String token = response.getResponse().getSessionToken();
        if (token == null || token.isEmpty()) {
            CategoryFragment2.onTemplatesLoaded(owner, this.page, true);
            return;
        }
        AppPreferences.getInstance().setSessionToken(token);
        if (!ActivityUtils.isActivityAlive(owner.activity) || !owner.isAdded()) {
            return;
        }
        if (owner.selectedCatalogId == ApiUrls.FOR_YOU_CATALOG_ID && this.sourceId == owner.industryPrefSubCatId) {
            owner.loadTemplatesByIndustry(this.page, this.refresh, this.sourceId);
        } else {
            owner.loadTemplatesByCatalog(this.page, this.refresh, this.sourceId);
        }
    }
}
