/*
 * Volley success listener that casts the response to ApiResponse and saves its session token
 * through AppPreferences.
 */
package unnamed;

import com.android.volley.Response;

/**
 * Listener that stores the session token received in the response
 */
public final class SessionTokenListener4 implements Response.Listener {
    @Override
    public final void onResponse(Object object) {
        ApiResponse apiResponse = (ApiResponse) object;

        // A null or empty token is ignored, so any previously saved token stays in place.
        if (apiResponse.getResponse() != null && apiResponse.getResponse().getSessionToken() != null && apiResponse.getResponse().getSessionToken().length() > 0) {
            String sessionToken = apiResponse.getResponse().getSessionToken();
            AppPreferences.getInstance().saveSessionToken(sessionToken);
        }
    }
}
