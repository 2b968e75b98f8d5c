package unnamed;

import com.android.volley.Response;

/** Guest login of a background page: the session token is stored and the page's images are asked again. */
public final class PublicCatalogListener implements Response.Listener {
    public final BackgroundListFragment2 fragment;

    public PublicCatalogListener(BackgroundListFragment2 fragment) {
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
            fragment.fetchCatalogBackgrounds();
        }
    }
}
