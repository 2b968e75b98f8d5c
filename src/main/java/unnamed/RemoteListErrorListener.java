package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The sticker page's list request failed: 401 gives a fresh token (stored, then the list is asked
 * again), 400 means log in again (guest login, then the list); otherwise the error view shows.
 */
public final class RemoteListErrorListener implements Response.ErrorListener {
    public final StickerListFragment fragment;

    public RemoteListErrorListener(StickerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        StickerListFragment page = this.fragment;
        if (page.progressIndicator != null) {
            page.progressIndicator.setVisibility(View.GONE);
        }
        if (!ActivityUtils.isActivityValid(page.activity) || !page.isAdded()) {
            return;
        }
        if (error instanceof VolleyRequestError) {
            VolleyRequestError requestError = (VolleyRequestError) error;
            Integer code = requestError.getCode();
            if (code != null && code == 401 && requestError.getErrCause() != null && !requestError.getErrCause().isEmpty()) {
                AppPreferences.getInstance().setSessionToken(requestError.getErrCause());
                page.loadRemoteList();
                return;
            }
            if (code != null && code == 400) {
                page.loadStaticList();
                return;
            }
        }
        StickerListFragment.updateErrorState(page);
    }
}
