package unnamed;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley request with a JSON body whose answer Gson parses into the given class.
 *
 * Server errors (an HTTP error status with a JSON body) reach the error listener as a
 * VolleyRequestError carrying the body's code, message and cause; on a 401 the cause is the new
 * session token. Other failures are Volley's own errors.
 *
 * Caching: callers switch Volley's cache off, then, when the user's cache setting allows, switch
 * it on again with one of the cache calls (enableCache, loadFromCache, ... or
 * setCacheDuration(ms)). Such a request stores its answer for that duration even though the
 * server sends no cache headers. The cache key includes the body, so pages of one endpoint are
 * cached apart.
 */
public class ApiRequest<T> extends Request<T> {
    /** Cache lifetime used by the cache switches without an argument: one day. */
    public static final int DEFAULT_CACHE_DURATION = 24 * 60 * 60 * 1000;

    private static final String CONTENT_TYPE = "application/json; charset=utf-8";

    private final Gson gson = new Gson();
    private final Class<T> responseClass;
    private final String body;
    private final Response.Listener<T> listener;

    /** HTTP headers sent with the request; callers may add to it before queueing. */
    public HashMap<String, String> headers;

    /** Extra name/value pairs (api_name, request_json) kept with the request. */
    private final HashMap<String, String> params = new HashMap<>();

    /** Forced cache lifetime in ms; 0 leaves caching to the response headers. */
    private long cacheDuration = 0;

    public ApiRequest(String url, String body, Class<T> responseClass, Map<String, String> headers,
                      Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Method.POST, url, body, responseClass, headers, listener, errorListener);
    }

    public ApiRequest(int method, String url, String body, Class<T> responseClass, Map<String, String> headers,
                      Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.body = body;
        this.responseClass = responseClass;
        this.listener = listener;
        this.headers = headers != null ? new HashMap<>(headers) : new HashMap<>();
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    /** Method, URL and body, so the same endpoint with another body is another entry. */
    @Override
    public String getCacheKey() {
        return super.getCacheKey() + (body == null ? "" : "#" + body);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T result = gson.fromJson(json, responseClass);
            return Response.success(result, cacheEntry(response));
        } catch (JsonSyntaxException | java.io.UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        NetworkResponse response = volleyError.networkResponse;
        if (response == null || response.data == null || response.data.length == 0) {
            return volleyError;
        }
        try {
            String json = new String(response.data, StandardCharsets.UTF_8);
            BaseResponse error = gson.fromJson(json, BaseResponse.class);
            if (error != null && error.getCode() != null) {
                return new VolleyRequestError(error.getCode(), error.getMessage(), error.getCause());
            }
        } catch (JsonSyntaxException e) {
            // Not the server's error envelope; the Volley error goes through unchanged.
        }
        return volleyError;
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    private Cache.Entry cacheEntry(NetworkResponse response) {
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        if (cacheDuration <= 0) {
            return entry;
        }
        if (entry == null) {
            entry = new Cache.Entry();
            entry.data = response.data;
            entry.responseHeaders = response.headers;
            entry.allResponseHeaders = response.allHeaders;
        }
        long now = System.currentTimeMillis();
        entry.serverDate = now;
        entry.softTtl = now + cacheDuration;
        entry.ttl = now + cacheDuration;
        return entry;
    }

    /** Caches the answer for the given number of milliseconds. */
    public void setCacheDuration(int durationMs) {
        this.cacheDuration = durationMs;
        setShouldCache(durationMs > 0);
    }

    public void enableCache() {
        setCacheDuration(DEFAULT_CACHE_DURATION);
    }

    public void enableCaching() {
        setCacheDuration(DEFAULT_CACHE_DURATION);
    }

    public void useCache() {
        setCacheDuration(DEFAULT_CACHE_DURATION);
    }

    public void useCachedResponse() {
        setCacheDuration(DEFAULT_CACHE_DURATION);
    }

    public void deliverFromCache() {
        setCacheDuration(DEFAULT_CACHE_DURATION);
    }

    public void loadFromCache() {
        setCacheDuration(DEFAULT_CACHE_DURATION);
    }

    /** Starts a fresh one-day cache lifetime for this request's answer. */
    public void resetCache() {
        setCacheDuration(DEFAULT_CACHE_DURATION);
    }

    /** Same as enableCache; the request still has to be queued. */
    public void execute() {
        setCacheDuration(DEFAULT_CACHE_DURATION);
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    public void addExtra(String name, String value) {
        params.put(name, value);
    }

    public void putParam(String name, String value) {
        params.put(name, value);
    }

    public void putExtra(String name, String value) {
        params.put(name, value);
    }

    public void addParameter(String name, String value) {
        params.put(name, value);
    }

    public void putTag(String name, String value) {
        params.put(name, value);
    }
}
