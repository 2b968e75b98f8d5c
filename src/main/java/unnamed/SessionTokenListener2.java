/*
 * Receives a fresh session token for StickerListFragment. When the fragment is added and the token
 * is non-empty, the token is saved to AppPreferences and loadRemoteList reloads the list;
 * otherwise nothing happens.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionTokenListener2 implements Response.Listener {
    public final StickerListFragment page;

    public SessionTokenListener2(StickerListFragment page) {
        this.page = page;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // The response must be an ApiResponse, or the cast throws.
        ApiResponse apiResponse = (ApiResponse) obj;
        String sessionToken = apiResponse.getResponse().getSessionToken();
        StickerListFragment stickerFragment = this.page;
        if (stickerFragment.isAdded() && sessionToken != null && sessionToken.length() > 0) {
            AppPreferences.getInstance().setSessionToken(apiResponse.getResponse().getSessionToken());
            stickerFragment.loadRemoteList();
        }
    }
}
