/*
 * Volley error callback for CategoryManager requests. It does nothing once the manager's activity
 * is gone. Otherwise it passes the error to NetworkUtils.handleError and tells the holder's
 * fragment the request failed, if a holder is set.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RequestErrorListener implements Response.ErrorListener {
    public final CategoryManager manager;

    public RequestErrorListener(CategoryManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.getMessage();
        CategoryManager manager = this.manager;
        if (ActivityUtils.isActivityAlive(manager.activity)) {
            NetworkUtils.handleError(error);
            CategoryHolder categoryHolder = manager.categoryHolder;
            if (categoryHolder != null) {
                categoryHolder.fragment.onRequestError();
            }
        }
    }
}
