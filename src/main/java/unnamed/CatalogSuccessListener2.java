package unnamed;

import com.android.volley.Response;

/** Guest login of the background screen: the new session token is stored and the catalogs are asked again. */
public final class CatalogSuccessListener2 implements Response.Listener {
    public final BackgroundCategoryFragment fragment;

    public CatalogSuccessListener2(BackgroundCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        ApiResponse answer = (ApiResponse) response;
        if (!fragment.isAdded() || answer == null || answer.getResponse() == null) {
            return;
        }
        String token = answer.getResponse().getSessionToken();
        if (token != null && !token.isEmpty()) {
            AppPreferences.getInstance().setSessionToken(token);
            fragment.loadCatalogs(Boolean.TRUE);
        }
    }
}
