/*
 * Volley error handler for a BlogFragment. When a request fails while the fragment's activity is
 * alive and the fragment is attached, it runs two of the fragment's access hooks and shows an
 * error dialog.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;

public final class BlogFragmentErrorListener implements Response.ErrorListener {

    public final BlogFragment fragment;

    public BlogFragmentErrorListener(final BlogFragment f) {
        fragment = f;
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        final BlogFragment fragment = this.fragment;
        final String string = fragment.TAG;
        volleyError.getMessage();
        // The attached check must come before the getString calls, because Fragment.getString
        // needs a context and throws when the fragment is detached.
        if (ActivityUtils.isActivityAlive(fragment.activity) && fragment.isAdded()) {
            final Activity activity = fragment.activity;
            NetworkUtils.describeError(volleyError);
            BlogFragment._access$200(fragment);
            final String message = fragment.getString(R.string.err_no_internet_show_blog);
            final String title = fragment.getString(R.string.error);
            BlogFragment._access$1000(fragment, message, title);
        }
    }
}
