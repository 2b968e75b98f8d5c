package unnamed;

import com.android.volley.Response;

/**
 * Guest-session answer of SampleImageListFragment (the list was asked for without a session
 * token): the token is stored and the page requested again; no token ends the page.
 */
public final class ApiResponseListener implements Response.Listener<ApiResponse> {
    public final SampleImageListFragment fragment;
    public final int page;
    public final Boolean refresh;

    public ApiResponseListener(SampleImageListFragment fragment, int page, Boolean refresh) {
        this.fragment = fragment;
        this.page = page;
        this.refresh = refresh;
    }

    @Override
    public final void onResponse(ApiResponse response) {
        SampleImageListFragment owner = this.fragment;
        if (!ActivityUtils.isActivityValid(owner.activity) || !owner.isAdded()) {
            return;
        }
        String token = response != null && response.getResponse() != null ? response.getResponse().getSessionToken() : null;
        if (token == null || token.isEmpty()) {
            SampleImageListFragment.updateListState(owner, 1, true);
            return;
        }
        AppPreferences.getInstance().setSessionToken(token);
        owner.loadImages(this.page, this.refresh);
    }
}
