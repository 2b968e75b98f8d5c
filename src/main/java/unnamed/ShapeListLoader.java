/*
 * Fetches the shape-crop screens' shapes one page at a time through Volley and hands each page, or
 * a failure, to a Callback. loadPage needs a stored auth token; without one, loginThen gets a
 * guest session token, stores it and asks for the page again. A page that fails with 401 and a
 * cause text stores that text as the token and is asked for again; a 400 goes through the guest
 * login. Any other error goes to onShapePageFailed.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads the shapes of the shape-crop screens: pages of the server's shape sub-category
 * (AppConfig.shapeSubCatId) from AppConfig.contentUrl (catalog items). Without a session token it
 * logs in as a guest first (AppConfig.tokenUrl); a 401 answer's fresh token is stored and the
 * page asked again, once.
 */
public final class ShapeListLoader {
    /** What the screen gets: one page of shapes, or a failure message. */
    public interface Callback {
        /**
         * On success the list is never null: it is empty when the server sent no list, and
         * hasNextPage is false unless the server said true.
         */
        void onShapePage(int page, ArrayList<ImageItem> shapes, boolean hasNextPage);

        void onShapePageFailed(int page, String message);
    }

    public static final int PAGE_SIZE = 30;

    public final Context context;
    public final Callback callback;

    public ShapeListLoader(Context context, Callback callback) {
        // Only the application context is kept, so a pending request does not hold on to the
        // screen; the callback is still held until the answer comes.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    public void loadPage(final int page) {
        // The public call allows one repeat after a 401 or 400; every repeat passes false, so a
        // second 401 or 400 is reported instead of repeated.
        loadPage(page, true);
    }

    private void loadPage(final int page, final boolean mayRetry) {
        String token = AppPreferences.getInstance().getAuthToken();
        // A missing or empty token goes through the guest login, which calls back here with
        // repeats turned off.
        if (token == null || token.isEmpty()) {
            loginThen(page);
            return;
        }
        AppConfig config = AppConfig.getInstance();
        CatalogQuery query = new CatalogQuery();
        query.setSubCategoryId(config.shapeSubCatId);
        query.setPage(page);
        query.setItemCount(PAGE_SIZE);
        String body = new Gson().toJson(query, CatalogQuery.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        ApiRequest<CatalogResponse4> request = new ApiRequest<>(config.contentUrl, body, CatalogResponse4.class, headers,
                new Response.Listener<CatalogResponse4>() {
                    @Override
                    public void onResponse(CatalogResponse4 answer) {
                        ArrayList<ImageItem> shapes = new ArrayList<>();
                        boolean more = false;
                        if (answer != null && answer.getResponse() != null) {
                            if (answer.getResponse().getImageList() != null) {
                                shapes.addAll(answer.getResponse().getImageList());
                            }
                            // Boolean.TRUE.equals counts a null flag as no next page; a null
                            // answer or body is still reported as a page, with an empty list.
                            more = Boolean.TRUE.equals(answer.getResponse().getIsNextPage());
                        }
                        callback.onShapePage(page, shapes, more);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error instanceof VolleyRequestError) {
                            VolleyRequestError requestError = (VolleyRequestError) error;
                            Integer code = requestError.getCode();
                            // On a 401 the error's cause text is treated as the fresh token: it is
                            // stored and the page asked again with mayRetry false.
                            if (mayRetry && code != null && code == 401 && requestError.getErrCause() != null
                                    && !requestError.getErrCause().isEmpty()) {
                                AppPreferences.getInstance().setSessionToken(requestError.getErrCause());
                                loadPage(page, false);
                                return;
                            }
                            // A 400 gets a new guest login instead of reusing the stored token.
                            if (mayRetry && code != null && code == 400) {
                                loginThen(page);
                                return;
                            }
                        }
                        // A null error gives an empty message; an error without a message gives
                        // the text "null" through String.valueOf.
                        callback.onShapePageFailed(page, error == null ? "" : String.valueOf(error.getMessage()));
                    }
                });
        request.setShouldCache(false);
        // Volley's arguments are the initial timeout in milliseconds, one retry on timeout, and a
        // backoff of 1.0, so the timeout stays the same on the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.retryCount.intValue(), 1, 1.0F));
        TaggedHolder.getInstance(context).addRequest(request);
    }

    /** Guest login, then the page (a failed login reports the page as failed). */
    private void loginThen(final int page) {
        ApiRequest<ApiResponse> login = new ApiRequest<>(AppConfig.getInstance().tokenUrl, "{}", ApiResponse.class, null,
                new Response.Listener<ApiResponse>() {
                    @Override
                    public void onResponse(ApiResponse answer) {
                        // A missing answer, body or token counts as a failed login, and the page
                        // is reported with a fixed message.
                        String token = answer == null || answer.getResponse() == null ? null : answer.getResponse().getSessionToken();
                        if (token == null || token.isEmpty()) {
                            callback.onShapePageFailed(page, "no session token");
                            return;
                        }
                        AppPreferences.getInstance().setSessionToken(token);
                        loadPage(page, false);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onShapePageFailed(page, error == null ? "" : String.valueOf(error.getMessage()));
                    }
                });
        login.setShouldCache(false);
        TaggedHolder.getInstance(context).addRequest(login);
    }
}
