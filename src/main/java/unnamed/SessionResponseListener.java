/*
 * Volley listener for a session request. When the app context is still active and the response
 * carries a session token, it resets ScreenUtils2 state. If the token is also non-empty and a
 * premium flow is set, it stores the token in AppConfig and AppPreferences and then calls
 * onSessionReady.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionResponseListener implements Response.Listener {
    public final AppConfig owner;

    public SessionResponseListener(AppConfig appStorysApp) {
        this.owner = appStorysApp;
    }

    @Override
    public final void onResponse(Object response) {
        ApiResponse sessionApiResponse = (ApiResponse) response;
        AppConfig owner = this.owner;
        if (ActivityUtils3.isActive(owner.context)) {
            if (!(sessionApiResponse == null || sessionApiResponse.getResponse() == null || sessionApiResponse.getResponse().getSessionToken() == null)) {
                String token = sessionApiResponse.getResponse().getSessionToken();
                // Runs for any non-null token, even an empty one, because the length check comes
                // after it.
                ScreenUtils2.resetState();
                if (token != null && token.length() > 0 && AppConfig.getInstance().premiumFlow != null) {
                    AppConfig.getInstance().token = token;
                    ((PremiumFlow) AppConfig.getInstance().premiumFlow).getClass();
                    AppPreferences.getInstance().setSessionToken(token);
                    owner.onSessionReady();
                }
            }
        }
    }
}
