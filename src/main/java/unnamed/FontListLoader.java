/*
 * Requests the font families of the font sub-category as a JSON POST through TaggedHolder's
 * request queue, using the stored session token as a Bearer header. When no token is stored,
 * loginThen fetches one, saves it, and the list is then requested again. The mayRetry flag limits
 * the recovery from a 401 or 400 answer to a single pass. Every path ends in exactly one call to
 * callback.onFontFamilies or callback.onFontFamiliesFailed.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads the font picker's catalogs: the font families (each with its fonts) of the font
 * sub-category (ResourceManager.subCategoryId) from ResourceManager.contentUrl. Without a session
 * token it logs in as a guest first (ResourceManager.tokenUrl); a 401 answer's fresh token is
 * stored and the list asked again, once.
 */
public final class FontListLoader {
    public interface Callback {
        void onFontFamilies(ArrayList<FontFamily2> families);

        void onFontFamiliesFailed(String message);
    }

    public final Context context;
    public final Callback callback;

    public FontListLoader(Context context, Callback callback) {
        // Keeps only the application context, which outlives any activity that created the loader.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    public void load() {
        load(true);
    }

    /**
     * mayRetry is true only for the first list request, and every reload passes false. For
     * example, load(true) gets a 400, loginThen runs, then load(false) gets another 400, which is
     * reported as a failure.
     */
    private void load(final boolean mayRetry) {
        String token = AppPreferences.getInstance().getAuthToken();
        // With no stored token, a guest login runs first; the list is requested after it succeeds.
        if (token == null || token.isEmpty()) {
            loginThen();
            return;
        }
        ResourceManager config = ResourceManager.getInstance();
        CatalogQuery query = new CatalogQuery();
        query.setSubCategoryId(config.subCategoryId);
        query.setPage(1);
        // Only the first page, with up to 100 families, is requested.
        query.setItemCount(100);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        ApiRequest<FontListResponse2> request = new ApiRequest<>(config.contentUrl, new Gson().toJson(query, CatalogQuery.class),
                FontListResponse2.class, headers,
                answer -> {
                    ArrayList<FontFamily2> families = new ArrayList<>();
                    // A missing data or family list is reported as an empty list, not as a
                    // failure.
                    if (answer != null && answer.getData() != null && answer.getData().getFontFamily() != null) {
                        families.addAll(answer.getData().getFontFamily());
                    }
                    callback.onFontFamilies(families);
                },
                (VolleyError error) -> {
                    if (mayRetry && error instanceof VolleyRequestError) {
                        VolleyRequestError requestError = (VolleyRequestError) error;
                        Integer code = requestError.getCode();
                        // A 401 that carries a token in errCause has that token stored, and the
                        // list is requested once more.
                        if (code != null && code == 401 && requestError.getErrCause() != null && !requestError.getErrCause().isEmpty()) {
                            AppPreferences.getInstance().setSessionToken(requestError.getErrCause());
                            load(false);
                            return;
                        }
                        if (code != null && code == 400) {
                            loginThen();
                            return;
                        }
                    }
                    callback.onFontFamiliesFailed(NetworkUtils.getErrorMessage(error));
                });
        request.setShouldCache(false);
        // Following Volley's constructor order, ApiUrls.retryCount is the initial timeout in
        // milliseconds, with 1 retry and a backoff multiplier of 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.retryCount.intValue(), 1, 1.0F));
        TaggedHolder.getInstance(context).addRequest(request);
    }

    private void loginThen() {
        ApiRequest<ApiResponse> login = new ApiRequest<>(ResourceManager.getInstance().tokenUrl, "{}", ApiResponse.class, null,
                answer -> {
                    // A null answer or response counts the same as an empty token and fails the
                    // load.
                    String token = answer == null || answer.getResponse() == null ? null : answer.getResponse().getSessionToken();
                    if (token == null || token.isEmpty()) {
                        callback.onFontFamiliesFailed("no session token");
                        return;
                    }
                    AppPreferences.getInstance().setSessionToken(token);
                    load(false);
                },
                (VolleyError error) -> callback.onFontFamiliesFailed(NetworkUtils.getErrorMessage(error)));
        login.setShouldCache(false);
        TaggedHolder.getInstance(context).addRequest(login);
    }
}
