/*
 * Volley error listener for AudioCategoryFragment that acts only while the fragment is attached.
 * It turns a failed request into a snackbar, a session-token refresh followed by a reload, or
 * closing the host activity. Afterwards it hides the progress text and shows the error view when
 * no catalog ids are loaded.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseHandler implements Response.ErrorListener {
  public final AudioCategoryFragment fragment;

  public ErrorResponseHandler(AudioCategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    String message;
    message = error.getMessage();
    AudioCategoryFragment fragment = this.fragment;
    // Everything is skipped once the fragment has no host or is detached, because the views and
    // activity it touches would be gone.
    if (fragment.hostActivity != null && fragment.isAdded()) {
      if (!(error instanceof VolleyRequestError)) {
        String errorMessage = NetworkUtils.errorMessageOf(error);
        if (errorMessage != null && !errorMessage.isEmpty()) {
          fragment.showErrorSnackbar(errorMessage);
        }
      } else {
        VolleyRequestError volleyError = (VolleyRequestError) error;
        int statusCode = MiscUtils.codeOf(volleyError);
        switch (statusCode) {
          case 401:
            String token = volleyError.getErrCause();
            // A 401 carries a replacement token in its cause. Only a non-empty token is stored and
            // the category load retried; an empty one shows nothing.
            if (token != null && !token.isEmpty()) {
              AppPreferences.getInstance().setSessionToken(token);
              fragment.loadCategories();
            }
            break;
          case 400:
            // A 400 finishes the host with result code 66666 and then falls through, so its
            // message is still shown.
            fragment.hostActivity.setResult(66666);
            fragment.hostActivity.finish();
            // fallthrough
          default:
            message = error.getMessage();
            if (message != null && !message.isEmpty()) {
              fragment.showErrorSnackbar(error.getMessage());
            }
            break;
        }
      }
      if (fragment.progressText != null) {
        fragment.progressText.setVisibility(View.GONE);
      }
      if (fragment.catalogIds == null || fragment.catalogIds.size() == 0) {
        fragment.errorView.setVisibility(View.VISIBLE);
      }
    }
  }
}
