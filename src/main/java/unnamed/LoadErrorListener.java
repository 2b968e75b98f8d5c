/*
 * Volley error listener for a frame list fragment. It turns a failed request into an error message
 * and shows the fragment's error view.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;

/**
 * 错误监听器
 */
public final class LoadErrorListener implements Response.ErrorListener {

    public final FrameListFragment fragment;

    public LoadErrorListener(FrameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        FrameListFragment fragment = LoadErrorListener.this.fragment;
        
        // The response can arrive after the fragment has left its activity. The views are touched
        // only while both are still alive and attached.
        if (ActivityUtils.isAlive(fragment.activity) && fragment.isAdded()) {
            String networkError = NetworkUtils.getErrorMessage(volleyError); 
            View errorProgressBar = fragment.errorProgressBar;
            // The progress bar may not exist yet, so it is hidden only when present.
            if (errorProgressBar != null)
                errorProgressBar.setVisibility(View.GONE);
            
            // Stores the network error text together with the generic error string before the
            // error view is shown.
            FrameListFragment.savePreference(fragment, networkError, fragment.getString(R.string.error));
            FrameListFragment.showErrorView(fragment);
        }
    }

}
