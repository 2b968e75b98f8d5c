/*
 * Volley listener that saves the session token from a response to AppPreferences and then turns
 * off the category fragment's loading state.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionTokenListener implements Response.Listener {
    public final CategoryFragment owner;
    public final int mode;

    public SessionTokenListener(CategoryFragment selectCategoryFrag) {
        this.owner = selectCategoryFrag;
        // mode is always 1 here, so every saved token also clears loading.
        this.mode = 1;
    }

    @Override
    public final void onResponse(Object response) {
        ApiResponse apiResponse = (ApiResponse) response;
        String sessionToken = apiResponse.getResponse().getSessionToken();
        CategoryFragment owner = this.owner;
        // Nothing is saved or changed when the fragment is detached or the token is null or empty.
        if (owner.isAdded() && sessionToken != null && sessionToken.length() > 0) {
            AppPreferences.getInstance().setSessionToken(apiResponse.getResponse().getSessionToken());
            if (mode == 1) {
                CategoryFragment categoryFragment = owner;
                Boolean isLoading = Boolean.FALSE;

                categoryFragment.setLoading(isLoading);
            }
        }
    }
}
