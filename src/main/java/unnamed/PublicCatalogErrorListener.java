package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Guest login of a background page failed: the page shows its error view. */
public final class PublicCatalogErrorListener implements Response.ErrorListener {
    public final BackgroundListFragment2 fragment;

    public PublicCatalogErrorListener(BackgroundListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (ActivityUtils.isActivityValid(fragment.hostActivity3) && fragment.isAdded()) {
            BackgroundListFragment2.showErrorState(fragment);
        }
    }
}
