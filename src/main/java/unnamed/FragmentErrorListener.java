/*
 * Volley error callback for one CategoryMusicFragment page request; it keeps the page number and
 * cached-data flag so the same request can be repeated. For a VolleyRequestError, a 400 finishes
 * the host activity with result code 66666. A 401 stores the error cause as the new session token
 * and reloads the page. Other errors hide the loading rows and show a message. Unless the fragment
 * is gone, the fragment's error-view check runs at the end.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;

public final class FragmentErrorListener implements Response.ErrorListener {
    public final CategoryMusicFragment fragment;
    public final Integer pageNo;
    public final Boolean isCachedDataShown;

    public FragmentErrorListener(CategoryMusicFragment fragment, Integer num, Boolean bool) {
        this.fragment = fragment;
        this.pageNo = num;
        this.isCachedDataShown = bool;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        CategoryMusicFragment musicFragment = this.fragment;
        Activity activity = musicFragment.baseActivity;
        if (!ActivityUtils.isContextAlive(activity) || !musicFragment.isAdded()) {
            return;
        }
        if (volleyError instanceof VolleyRequestError) {
            VolleyRequestError requestError = (VolleyRequestError) volleyError;
            int code = MiscUtils.codeOf(requestError);
            // After finish the activity reports finishing, so the later alive check fails and no
            // message is shown. A 400 still reaches the else branch below, because it is not 401.
            if (code == 400) {
                activity.setResult(66666);
                activity.finish();
            }
            if (code == 401) {
                // renew the access token and retry the request
                String aCause = requestError.getErrCause();
                // Without a cause, nothing is retried and only the error-view check at the end
                // runs.
                if (aCause != null && !aCause.isEmpty()) {
                    AppPreferences.getInstance().setSessionToken(aCause);
                    musicFragment.loadMusicList(pageNo, isCachedDataShown);
                }
            } else {
                CategoryMusicFragment.hideLoadMoreItem(musicFragment);
                requestError.getMessage();
                if (ActivityUtils.isContextAlive(musicFragment.baseActivity) && musicFragment.isAdded()) {
                    musicFragment.showErrorMessage(volleyError.getMessage(), musicFragment.getString(R.string.error));
                }
            }
        } else {
            // Plain Volley errors also remove the progress row and take their text from
            // NetworkUtils.getErrorMessage.
            musicFragment.removeProgressItem();
            CategoryMusicFragment.hideLoadMoreItem(musicFragment);
            String errorMessage = NetworkUtils.getErrorMessage(volleyError);
            if (ActivityUtils.isContextAlive(musicFragment.baseActivity) && musicFragment.isAdded()) {
                musicFragment.showErrorMessage(errorMessage, musicFragment.getString(R.string.error));
            }
        }
        musicFragment.responseArrayList.size();
        CategoryMusicFragment.showErrorViewIfNeeded(musicFragment);
    }
}
