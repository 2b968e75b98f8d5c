/*
 * Passes every argument unchanged to ApiRequest's matching constructor, so request behaviour is
 * entirely ApiRequest's.
 */
package unnamed;

import com.android.volley.Response;

import java.util.Map;

/**
 * The same JSON request as ApiRequest, under the name some callers use.
 */
public class GsonRequest<T> extends ApiRequest<T> {
    /**
     * Leaves the HTTP method to ApiRequest's constructor without one.
     */
    public GsonRequest(String url, String body, Class<T> responseClass, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(url, body, responseClass, headers, listener, errorListener);
    }

    /**
     * Passes the caller's HTTP method through.
     */
    public GsonRequest(int method, String url, String body, Class<T> responseClass, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, body, responseClass, headers, listener, errorListener);
    }
}
