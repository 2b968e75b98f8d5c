/*
 * Volley error callback for the audio list fragment's request. It first stops the pull-to-refresh
 * spinner, then branches on the error type. A 400 VolleyRequestError goes to handleBadRequest. A
 * 401 with a non-empty cause stores that cause as the auth token in AppConfig and retries the
 * request. Other codes and other error types mark the request failed and show any non-empty
 * message.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ApiErrorListener3 implements Response.ErrorListener {
    public final AudioListFragment fragment;

    public ApiErrorListener3(AudioListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
        ScreenUtils2.logState();

        AudioListFragment fragment = this.fragment;

        // This check comes first so that no view of a destroyed activity or detached fragment is
        // touched.
        if (!ActivityUtils3.isAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }

        SwipeRefreshLayout refreshLayout = fragment.swipeRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        if (error instanceof VolleyRequestError) {
            VolleyRequestError requestError = (VolleyRequestError) error;

            requestError.getCode();
            ScreenUtils2.logState();
            int code = requestError.getCode();
            switch (code) {
                // The break leads into the generic failure handling below, so a 400 also marks the
                // request failed and may show its message.
                case 400: {
                    fragment.handleBadRequest(1,0);
                    break;
                }
                case 401: {
                    String cause = requestError.getErrCause();
                    if (cause != null && !cause.isEmpty()) {
                        AppConfig config = AppConfig.getInstance();
                        config.authToken = cause;
                        fragment.retryRequest();
                    }
                    // A 401 always returns here. With an empty cause that means no retry and no
                    // failure message.
                    return;
                }
            }

            requestError.getMessage();
            ScreenUtils2.logState();

            // handle API error
            AudioListFragment.onRequestFailed(fragment);
            String message = requestError.getMessage();
            if (message != null && !message.isEmpty()) {
                fragment.showErrorMessage(message);
            }
        } else {
            // handle other errors
            String message = NetworkUtils.getErrorMessage(error);
            ScreenUtils2.logState();

            AudioListFragment.onRequestFailed(fragment);
            if (message != null && !message.isEmpty()) {
                fragment.showErrorMessage(message);
            }
        }
    }
}
