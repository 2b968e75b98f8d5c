package unnamed;

import com.android.volley.Response;

/**
 * A response listener that stores a received session token and, for
 * {@code kind == 1}, asks the owning fragment to load its data again.
 *
 * <p>Nothing happens unless the owner's activity is valid and the fragment
 * is attached.</p>
 */
public final class SessionTokenListener6 implements Response.Listener<ApiResponse> {

    /** Behaviour variant selector. */
    public final int kind;

    /** Owning fragment. */
    public final CatalogFragment2 owner;

    public SessionTokenListener6(CatalogFragment2 owner) {
        // This constructor always sets kind to 1, so a successful response always triggers a
        // refetch.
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
        // A null or empty token leaves the stored token unchanged and skips the refetch.
        if (token == null || token.length() <= 0) {
            return;
        }

        AppPreferences.getInstance().setSessionToken(resp.getResponse().getSessionToken());

        if (kind == 1) {
            f.loadCatalogs();
        }
    }
}
