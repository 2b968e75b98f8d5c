package unnamed;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;

/**
 * A page's guest session answer (ApiResponse): the new session token is stored and the page's list
 * asked again; without a token the page's noToken step runs (when it has one).
 */
public class GuestSessionListener implements Response.Listener {
    private final Fragment page;
    private final Runnable askAgain;
    private final Runnable noToken;

    GuestSessionListener(Fragment page, Runnable askAgain, Runnable noToken) {
        this.page = page;
        this.askAgain = askAgain;
        this.noToken = noToken;
    }

    @Override
    public void onResponse(Object response) {
        ApiResponse answer = (ApiResponse) response;
        if (!page.isAdded() || answer == null || answer.getResponse() == null) {
            return;
        }
        String token = answer.getResponse().getSessionToken();
        if (token != null && !token.isEmpty()) {
            AppPreferences.getInstance().setSessionToken(token);
            askAgain.run();
        } else if (noToken != null) {
            noToken.run();
        }
    }
}
