/*
 * Volley error handler for a CategoryManager request. It clears the static isRequesting flag
 * first, then acts only while the manager still has an activity. Request errors are sorted by
 * status code, other errors are logged, and in most paths the manager's callback screen is told
 * that the load failed.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AuthErrorListener implements Response.ErrorListener {
    public final CategoryManager owner;

    public AuthErrorListener(CategoryManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        // Cleared before the activity check, so a new request can start even when the screen is
        // gone.
        CategoryManager.isRequesting = false;
        CategoryManager categoryManager = owner;
        if (categoryManager.activity != null) {
            if (e instanceof VolleyRequestError) {
                VolleyRequestError apiError = (VolleyRequestError) e;
                int codeOf = MiscUtils.codeOf(apiError);
                // Status 400 calls handleError(4) and then reports failure; 401 retries or stops;
                // any other code only reports failure.
                if (codeOf != 400) {
                    if (codeOf == 401) {
                        // a 401 carries a fresh session token; store it and repeat the request
                        String str = apiError.getErrCause();
                        if (str != null && !str.isEmpty()) {
                            AppPreferences.getInstance().setSessionToken(str);
                            categoryManager.retry();
                        }
                        // Returns without notifying the callback, including when the 401 carries
                        // no token.
                        return;
                    }
                } else {
                    categoryManager.handleError(4);
                }
                CategorySyncCallback callback = categoryManager.callback;
                if (callback != null) {
                    apiError.getMessage();
                    callback.screen.onLoadFailed();
                }
            } else {
                ActivityUtils.logError(e);
                CategorySyncCallback callback = categoryManager.callback;
                if (callback != null) {
                    callback.screen.onLoadFailed();
                }
            }
        }
    }
}
