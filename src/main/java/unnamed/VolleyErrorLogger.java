package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener that ends with ActivityUtils.touch() on every error.
 */
public final class VolleyErrorLogger implements Response.ErrorListener {
    public VolleyErrorLogger() {
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        ScreenUtils2.touch();
    }
}
