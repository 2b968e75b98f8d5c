/*
 * Handles a session-token API response for FrameListFragment2: a non-empty token is saved to
 * AppPreferences and the frame list is fetched again.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionTokenListener8 implements Response.Listener {
    public final FrameListFragment2 fragment;

    public SessionTokenListener8(FrameListFragment2 frameListFragment) {
        this.fragment = frameListFragment;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        String sessionToken = apiResponse.getResponse().getSessionToken();
        FrameListFragment2 frameListFragment = this.fragment;
        // Nothing happens if the fragment is no longer added or the token is null or empty, so a
        // blank value never replaces the stored token.
        if (frameListFragment.isAdded() && sessionToken != null && sessionToken.length() > 0) {
            AppPreferences.getInstance().setSessionToken(apiResponse.getResponse().getSessionToken());
            frameListFragment.fetchFrameList();
        }
    }
}
