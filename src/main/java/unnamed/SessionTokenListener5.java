/*
 * Volley success listener that stores a non-empty session token from the response. It then has the
 * fragment fetch categories again with auth, passing notifyOnSuccess along.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionTokenListener5 implements Response.Listener {

    public final HomeCategoryFragment owner;

    /**
     * Set to 0 by the constructor, so the fetch runs whenever a token arrives.
     */
    public final int errorMode;
    public final boolean notifyOnSuccess;

    public SessionTokenListener5(HomeCategoryFragment owner, boolean notifyOnSuccess) {
        this.owner = owner;
        this.errorMode= 0;
        this.notifyOnSuccess = notifyOnSuccess;
    }

    @Override
    public final void onResponse(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        String sessionToke = apiResponse.getResponse().getSessionToken();
        // An empty or missing token leaves both the stored token and the fragment untouched.
        if (sessionToke != null && sessionToke.length() > 0) {
            AppPreferences.getInstance().setSessionToken(apiResponse.getResponse().getSessionToken());
            if (errorMode == 0) {
                this.owner.fetchCategoriesWithAuth(notifyOnSuccess);
            }
        }
    }
}
