/*
 * Hides the progress indicator for a failed guest-session request, then, only while the fragment
 * is attached, shows the error's own message or a generic retry text.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;

/**
 * Tools tab, "Trim audio": the guest-session request failed; the progress dialog closes and the
 * error is shown.
 */
public final class AudioDataErrorListener implements Response.ErrorListener {
    public final AudioVideoToolsFragment fragment;

    public AudioDataErrorListener(AudioVideoToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AudioVideoToolsFragment owner = this.fragment;
        owner.hideDefaultProgressBar();
        // The progress is hidden before this check so it never stays up after detachment;
        // getString below needs an attached fragment.
        if (!owner.isAdded()) {
            return;
        }
        // A null error, or a null or empty message, falls back to the please_try_again text.
        String message = error != null && error.getMessage() != null && !error.getMessage().isEmpty()
                ? error.getMessage() : owner.getString(R.string.please_try_again);
        owner.showErrorMessage(message, owner.getString(R.string.error));
    }
}
