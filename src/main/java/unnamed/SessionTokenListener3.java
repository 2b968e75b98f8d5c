/*
 * Handles a Volley response that carries a session token: if the fragment is still attached and
 * the token is non-empty, it saves the token and asks the fragment to fetch frames again.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionTokenListener3 implements Response.Listener {
    public final FrameListFragment fragment;
    public final int successFlag;

    public SessionTokenListener3(FrameListFragment fragment) {
        this.fragment = fragment;
        this.successFlag = 1;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object apiResponse) {

        String sessionToken =
                ((ApiResponse) apiResponse).getResponse().getSessionToken();
        FrameListFragment fragment = this.fragment;

        // A missing or empty token, or a detached fragment, leaves the stored token unchanged and
        // fetches nothing; the constructor always sets successFlag to 1.
        if (fragment.isAdded() && sessionToken != null && sessionToken.length() > 0) {
            AppPreferences.getInstance().setSessionToken(((ApiResponse) apiResponse).getResponse().getSessionToken());
            if (successFlag == 1) {
                fragment.fetchFrames(Boolean.FALSE);

            }
        }
    }
}
