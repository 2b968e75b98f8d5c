package unnamed;

import com.android.volley.Response;
import com.ui.MarketingVideoMakerApplication;

/**
 * Answer of the music-library request of the editors' music tab (ApiUrls.musicLibraryUrl, a
 * session request): the session token is kept, the app's audio download folder becomes the
 * music library folder (stored, so later taps skip the request) and the audio picker opens on it.
 */
public final class MusicPathResponseListener implements Response.Listener<ApiResponse> {
    public final MusicFragment fragment;

    public MusicPathResponseListener(MusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiResponse response) {
        MusicFragment fragment = this.fragment;
        if (!ActivityUtils.isActivityValid(fragment.hostActivity) || !fragment.isAdded()) {
            return;
        }
        fragment.hideDefaultProgressBar();
        if (response != null && response.getResponse() != null && response.getResponse().getSessionToken() != null
                && !response.getResponse().getSessionToken().isEmpty()) {
            AppPreferences.getInstance().setSessionToken(response.getResponse().getSessionToken());
        }
        String folder = FileUtils2.getFolderPath(MarketingVideoMakerApplication.audioDownloadFolder, fragment.hostActivity);
        AppPreferences.getInstance().setLibMusicFolderPath(folder);
        fragment.openEditor(folder);
    }
}
