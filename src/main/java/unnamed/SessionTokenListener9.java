/*
 * Volley success listener for a session-token request made by AudioListFragment. When the fragment
 * is alive and added and the response has a token, it hides the progress display. It then stores
 * the token in AppConfig and AppPreferences and resumes the fragment's pending action. An empty
 * token goes to handleInvalidSession instead.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionTokenListener9 implements Response.Listener {
    public final AudioListFragment fragment;
    public final int action;
    public final int argument;

    public SessionTokenListener9(AudioListFragment fragment, int action, int argument) {
        this.fragment = fragment;
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final void onResponse(Object obj) {
        ApiResponse sessionTokenResponse = (ApiResponse) obj;
        AudioListFragment fragment = this.fragment;
        // If the fragment is gone or any step on the way to the token is null, the response is
        // dropped and nothing changes.
        if (ActivityUtils3.isAlive(fragment.activity) && fragment.isAdded() && sessionTokenResponse != null && sessionTokenResponse.getResponse() != null && sessionTokenResponse.getResponse().getSessionToken() != null) {
            String sessionToken = sessionTokenResponse.getResponse().getSessionToken();
            ScreenUtils2.hideProgress();
            if (sessionToken != null && sessionToken.length() > 0) {
                // Storing and resuming happen only when AppConfig holds a premiumFlow; without
                // one, the token is not kept.
                if (AppConfig.getInstance().premiumFlow != null) {
                    AppConfig.getInstance().sessionToken = sessionToken;
                    ((PremiumFlow) AppConfig.getInstance().premiumFlow).getClass();
                    AppPreferences.getInstance().saveSessionToken(sessionToken);
                    // Action 1 calls onSessionReady, and action 2 calls onSessionReadyWithArgument
                    // with the saved argument. Any other action stores the token but resumes
                    // nothing.
                    int requestedAction = this.action;
                    if (requestedAction != 1) {
                        if (requestedAction == 2) {
                            fragment.onSessionReadyWithArgument(this.argument);
                        }
                    } else {
                        fragment.onSessionReady();
                    }
                }
            } else {
                AudioListFragment.handleInvalidSession(fragment);
            }
        }
    }
}
