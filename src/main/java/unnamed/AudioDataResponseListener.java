package unnamed;

import com.android.volley.Response;

/**
 * Tools tab, "Trim audio" without a stored music list: the guest-session answer. A received
 * session token is stored, then the audio picker opens (it loads the music list itself).
 */
public final class AudioDataResponseListener implements Response.Listener<ApiResponse> {
    public final AudioVideoToolsFragment fragment;

    public AudioDataResponseListener(AudioVideoToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(ApiResponse response) {
        AudioVideoToolsFragment owner = this.fragment;
        owner.hideDefaultProgressBar();
        if (response != null && response.getResponse() != null) {
            String token = response.getResponse().getSessionToken();
            if (token != null && !token.isEmpty()) {
                AppPreferences.getInstance().setSessionToken(token);
            }
        }
        String stored = AppPreferences.getInstance().getAudioListJson();
        owner.openChangeMusicScreen(stored == null ? "" : stored);
    }
}
