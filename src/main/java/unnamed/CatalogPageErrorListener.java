package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * A catalog page's list request failed: the page's progress view goes; a 401 answer carries a new
 * session token (stored, the list asked again), a 400 one means log in again (guest token first,
 * then the list); anything else shows the page's error view. Each page's listener names its parts.
 */
public class CatalogPageErrorListener implements Response.ErrorListener {
    private final Fragment page;
    private final Supplier<View> progress;
    private final Supplier<Activity> host;
    private final Runnable askAgain;
    private final Runnable logInAgain;
    private final Consumer<VolleyError> showError;

    CatalogPageErrorListener(Fragment page, Supplier<View> progress, Supplier<Activity> host, Runnable askAgain,
            Runnable logInAgain, Consumer<VolleyError> showError) {
        this.page = page;
        this.progress = progress;
        this.host = host;
        this.askAgain = askAgain;
        this.logInAgain = logInAgain;
        this.showError = showError;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        View progressView = progress.get();
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (!ActivityUtils.isActivityValid(host.get()) || !page.isAdded()) {
            return;
        }
        if (error instanceof VolleyRequestError) {
            VolleyRequestError requestError = (VolleyRequestError) error;
            Integer code = requestError.getCode();
            if (code != null && code == 401 && requestError.getErrCause() != null && !requestError.getErrCause().isEmpty()) {
                AppPreferences.getInstance().setSessionToken(requestError.getErrCause());
                askAgain.run();
                return;
            }
            if (code != null && code == 400) {
                logInAgain.run();
                return;
            }
        }
        showError.accept(error);
    }
}
