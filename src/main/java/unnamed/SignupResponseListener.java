/*
 * Receives a session token for CategoryMusicFragment2. When the host activity is alive, the
 * fragment is added and the token is non-empty, it saves the token and reloads from the first page
 * with loadPage(1, TRUE).
 */
package unnamed;

import com.android.volley.Response;

public final class SignupResponseListener implements Response.Listener {
    public final CategoryMusicFragment2 fragment;

    public SignupResponseListener(CategoryMusicFragment2 baseListFragment) {
        this.fragment = baseListFragment;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        CategoryMusicFragment2 baseListFragment = this.fragment;
        if (ActivityUtils.isActivityAlive(baseListFragment.hostActivity) && baseListFragment.isAdded()) {
            // A null or empty token leaves both the stored token and the list untouched.
            String sessionToken = apiResponse.getResponse().getSessionToken();
            if (sessionToken != null && sessionToken.length() > 0) {
                AppPreferences.getInstance().setSessionToken(apiResponse.getResponse().getSessionToken());
                baseListFragment.loadPage(1, Boolean.TRUE);
            }
        }
    }
}
