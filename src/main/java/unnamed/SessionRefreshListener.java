package unnamed;

import com.android.volley.Response;

/**
 * A response listener that stores a received session token and, for
 * {@code kind == 1}, asks the owning fragment to load its data again.
 *
 * <p>Nothing happens unless the owner's activity is valid and the fragment
 * is attached.</p>
 */
public final class SessionRefreshListener implements Response.Listener<ApiResponse> {

    /** Behaviour variant selector. */
    public final int kind;

    /** Owning fragment. */
    public final CatalogFragment2 owner;

    /**
     * Kind is always 1 here, so every valid token triggers fetchData(false).
     */
    public SessionRefreshListener(CatalogFragment2 owner) {
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public void onResponse(ApiResponse response) {
        ApiResponse resp = response;
        CatalogFragment2 f = owner;
        // The response is dropped unless the activity is valid and the fragment is attached.
        boolean connected = ActivityUtils.isActivityValid(f.activity);
        if (!connected || !f.isAdded()) {
            return;
        }

        String token = resp.getResponse().getSessionToken();
        // A null or empty token changes nothing and skips the reload.
        if (token == null || token.length() <= 0) {
            return;
        }

        AppPreferences.getInstance().setSessionToken(resp.getResponse().getSessionToken());

        if (kind == 1) {
            f.loadCatalogs();
        }
    }
}
