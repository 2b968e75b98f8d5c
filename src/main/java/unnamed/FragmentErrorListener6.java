/*
 * Handles a failed request for a FontCatalogFragment. After logging, it calls hideProgress and
 * shows NetworkUtils' message for the error, but only while the activity is valid and the fragment
 * is added.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FragmentErrorListener6 implements Response.ErrorListener {
    public final FontCatalogFragment fragment;

    public FragmentErrorListener6(final FontCatalogFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        error.getMessage();
        ScreenUtils2.log();
        if (ActivityUtils3.isActivityValid(fragment.activity) && fragment.isAdded()) {
            FontCatalogFragment.hideProgress(fragment);
            fragment.showErrorMessage(NetworkUtils.getErrorMessage(error));
        }
    }

}
