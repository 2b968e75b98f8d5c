/*
 * Handles a Volley request error for an audio picker fragment by showing an error dialog on the
 * fragment's host activity. Nothing is shown when that activity is not alive.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;

public final class VolleyErrorListener implements Response.ErrorListener {
    public final AudioPickerFragment2 fragment;

    public VolleyErrorListener(AudioPickerFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.getMessage();
        AudioPickerFragment2 localFragment = fragment;
        // The activity is checked again after building the message. The dialog is skipped if the
        // message or title is empty.
        if (ActivityUtils.isActivityAlive(localFragment.hostActivity)) {
            String errorMessage = NetworkUtils.getErrorMessage(error);
            String errorTitle = localFragment.getString(R.string.error);
            if (ActivityUtils.isActivityAlive(localFragment.hostActivity) && !TextUtils.isEmpty(errorMessage) && !TextUtils.isEmpty(errorTitle)) {
                ActivityUtils.showErrorDialog(localFragment.hostActivity, errorMessage, errorTitle);
            }
        }
    }
}
