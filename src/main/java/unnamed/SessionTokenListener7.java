/*
 * Volley listener that checks the response for a non-empty session token. If there is one, it
 * saves the token in app preferences and starts the fragment's music task with it; otherwise it
 * does nothing.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionTokenListener7 implements Response.Listener
{
    public final VideoToolsFragment target;
    
    public SessionTokenListener7(final VideoToolsFragment fragment) {
        this.target = fragment;
    }
    
    @Override
    public final void onResponse(final Object o) {
        // The response must be an ApiResponse or the cast throws.
        final ApiResponse apiResponse = (ApiResponse)o;
        if (apiResponse.getResponse() != null && apiResponse.getResponse().getSessionToken() != null && apiResponse.getResponse().getSessionToken().length() > 0) {
            final String sessionToken = apiResponse.getResponse().getSessionToken();
            AppPreferences.getInstance().setSessionToken(sessionToken);
            this.target.launchMusicTask(sessionToken);
        }
    }
}
