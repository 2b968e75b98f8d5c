package unnamed;

import com.android.volley.Response;

/** BackgroundListFragment's guest session answer: the token is stored and the pattern list asked again. */
public final class DefaultListSuccessListener implements Response.Listener {
    public final BackgroundListFragment fragment;

    public DefaultListSuccessListener(BackgroundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        ApiResponse answer = (ApiResponse) response;
        if (!fragment.isAdded() || answer == null || answer.getResponse() == null) {
            return;
        }
        String token = answer.getResponse().getSessionToken();
        if (token != null && !token.isEmpty()) {
            AppPreferences.getInstance().setSessionToken(token);
            fragment.fetchBackgroundList();
        } else {
            BackgroundListFragment.updateErrorVisibility(fragment);
        }
    }
}
