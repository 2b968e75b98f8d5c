/*
 * Handles a Volley request failure for AudioCategoryFragment by showing an error dialog, but only
 * while the host activity is still valid.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;

public final class ErrorResponseListener3 implements Response.ErrorListener {
    public final AudioCategoryFragment fragment;

    public ErrorResponseListener3(AudioCategoryFragment audioCategoryFragment) {
        this.fragment = audioCategoryFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        AudioCategoryFragment audioCategoryFragment = this.fragment;
        if (ActivityUtils.isActivityValid(audioCategoryFragment.hostActivity)) {
            // The dialog is shown only when both the message derived from the error and the
            // localized error string are non-empty; otherwise the failure passes without any
            // message.
            String v = NetworkUtils.getErrorMessage(volleyError);
            String string = audioCategoryFragment.hostActivity.getString(R.string.error);
            if (ActivityUtils.isActivityValid(audioCategoryFragment.hostActivity)) {
                boolean z = false;
                if (v != null && !v.isEmpty()) {
                    if (string != null && !string.isEmpty()) {
                        z = true;
                    }
                }
                if (z) {
                    ActivityUtils.showErrorDialog(audioCategoryFragment.hostActivity, v, string);
                }
            }
        }
    }
}
