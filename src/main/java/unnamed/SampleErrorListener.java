package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failed page request of SampleImageListFragment. A 401 carries a fresh session token in its
 * cause: it is stored and the same page asked for again; a 400 (no session) asks for a new guest
 * session through loadTemplates. Otherwise the page ends and an empty list shows the error view.
 */
public final class SampleErrorListener implements Response.ErrorListener {
    public final SampleImageListFragment fragment;
    public final Integer page;
    public final Boolean force;

    public SampleErrorListener(SampleImageListFragment fragment, Integer page, Boolean force) {
        this.fragment = fragment;
        this.page = page;
        this.force = force;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SampleImageListFragment owner = this.fragment;
        if (!ActivityUtils.isActivityValid(owner.activity) || !owner.isAdded() || owner.items == null) {
            return;
        }
        if (error instanceof VolleyRequestError) {
            VolleyRequestError requestError = (VolleyRequestError) error;
            int code = MiscUtils.codeOf(requestError);
            if (code == 401) {
                String token = requestError.getErrCause();
                if (token != null && !token.isEmpty()) {
                    AppPreferences.getInstance().setSessionToken(token);
                    owner.loadImages(this.page, this.force);
                    return;
                }
            } else if (code == 400) {
                owner.loadTemplates(this.page, this.force);
                return;
            }
        }
        SampleImageListFragment.updateListState(owner, 1, true);
    }
}
