package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failed sound-catalogs call of AudioPickerFragment2 (same rules as ErrorResponseHandler for the
 * music grid): 401 stores the new token from the cause and asks again, 400 closes the picker with
 * result 66666, anything else shows the message; an empty grid shows the error view.
 */
public final class AudioListErrorListener implements Response.ErrorListener {
    public final AudioPickerFragment2 fragment;

    public AudioListErrorListener(AudioPickerFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AudioPickerFragment2 fragment = this.fragment;
        if (fragment.hostActivity == null || !fragment.isAdded()) {
            return;
        }
        if (error instanceof VolleyRequestError) {
            VolleyRequestError requestError = (VolleyRequestError) error;
            int code = MiscUtils.codeOf(requestError);
            if (code == 401) {
                String token = requestError.getErrCause();
                if (token != null && !token.isEmpty()) {
                    AppPreferences.getInstance().setSessionToken(token);
                    fragment.loadSubCategories();
                }
            } else if (code == 400) {
                fragment.hostActivity.setResult(66666);
                fragment.hostActivity.finish();
            } else {
                fragment.showSnackbar(error.getMessage());
            }
        } else {
            fragment.showSnackbar(NetworkUtils.getErrorMessage(error));
        }
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        if (fragment.catalogIds.isEmpty() && fragment.errorView != null) {
            fragment.errorView.setVisibility(View.VISIBLE);
        }
    }
}
