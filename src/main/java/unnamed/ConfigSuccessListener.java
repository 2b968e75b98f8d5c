package unnamed;

import com.android.volley.Response;
import com.ui.audiovideoeditor.activity.AudioPickerMainActivity;

/**
 * Answer of the guest login the audio picker sends when it opens: keeps the new session token,
 * which the picker's lists then send as their Bearer token.
 */
public final class ConfigSuccessListener implements Response.Listener<ApiResponse> {
    public final AudioPickerMainActivity activity;

    public ConfigSuccessListener(AudioPickerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (response != null && response.getResponse() != null) {
            String token = response.getResponse().getSessionToken();
            if (token != null && !token.isEmpty()) {
                AppPreferences.getInstance().setSessionToken(token);
            }
        }
    }
}
