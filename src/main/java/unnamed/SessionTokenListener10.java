/*
 * Handles a guest-login response: while the fragment is added and the returned session token is
 * non-empty, it stores the token and asks the fragment to request the frame list again.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionTokenListener10 implements Response.Listener{
    public final FrameListFragment3 fragment;

    public SessionTokenListener10(FrameListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object result){
        ApiResponse response = (ApiResponse)result;
        String sessionToken = response.getResponse().getSessionToken();
        FrameListFragment3 fragment = this.fragment;
        if (fragment.isAdded() && sessionToken != null && sessionToken.length() > 0) {
            AppPreferences.getPrefs().setSessionToken(response.getResponse().getSessionToken());
            fragment.requestFrameList();
        }
    }
}
