/*
 * Turns a failed Volley request on the audio picker screen into a readable message and shows it in
 * an alert titled with the error string, but only while the activity is still alive.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;
import com.ui.audiovideoeditor.activity.AudioPickerMainActivity;

public final class AudioPickerErrorListener implements Response.ErrorListener {
    public final AudioPickerMainActivity activity;

    public AudioPickerErrorListener(AudioPickerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        AudioPickerMainActivity activity = this.activity;
        activity.getClass();
        if (ActivityUtils.isActivityAlive(activity)) {
            activity.showAlert(NetworkUtils.getErrorMessage(volleyError), activity.getString(R.string.error));
        }
    }
}
