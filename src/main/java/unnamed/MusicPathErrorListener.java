/*
 * Volley delivers this callback on the main thread, so views and toasts are touched directly.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;

/** The music-library request of the music tab failed: the spinner goes and the user is told. */
public final class MusicPathErrorListener implements Response.ErrorListener {
    public final MusicFragment fragment;

    public MusicPathErrorListener(MusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MusicFragment fragment = this.fragment;
        // The fragment may be detached or its activity gone by the time the request fails; without
        // this return, getString on a detached fragment would throw.
        if (!ActivityUtils.isActivityValid(fragment.hostActivity) || !fragment.isAdded()) {
            return;
        }
        fragment.hideDefaultProgressBar();
        Toast.makeText(fragment.hostActivity, fragment.getString(R.string.obaudiopicker_err_no_internet), Toast.LENGTH_SHORT).show();
    }
}
