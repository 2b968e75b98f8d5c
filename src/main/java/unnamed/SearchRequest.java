package unnamed;

import com.android.volley.Response;

import java.util.Map;

/**
 * POST of a template search; the answer is parsed as a SearchTemplateResponse.
 */
public class SearchRequest extends ApiRequest<SearchTemplateResponse> {
    public SearchRequest(String url, String body, Map<String, String> headers,
                         Response.Listener<SearchTemplateResponse> listener, Response.ErrorListener errorListener) {
        super(url, body, SearchTemplateResponse.class, headers, listener, errorListener);
    }
}
