package unnamed;

import com.android.volley.Response;

import java.util.Map;

/**
 * The JSON request of the template search screen; the screen turns Volley's cache on itself.
 */
public class CachedGsonRequest<T> extends ApiRequest<T> {
    public CachedGsonRequest(int method, String url, String body, Class<T> responseClass, Map<String, String> headers,
                             Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, body, responseClass, headers, listener, errorListener);
    }
}
