/*
 * Lets a video in the tutorial fragment's WebView go fullscreen by hiding the WebView and showing
 * the page's custom view in the fragment's container, then reversing this on hide. The fragment's
 * customView field is the shared state: non-null means a custom view is showing, and both
 * callbacks check it so only one is shown at a time.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;

import com.ui.fragment.TutorialVideoFragment;

public final class FullscreenChromeClient extends WebChromeClient {
    public final TutorialVideoFragment fragment;

    public FullscreenChromeClient(TutorialVideoFragment tutorialVideoFragment) {
        this.fragment = tutorialVideoFragment;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        TutorialVideoFragment tutorialVideoFragment = this.fragment;
        if (tutorialVideoFragment.customView != null) {
            tutorialVideoFragment.webView.setVisibility(View.VISIBLE);
            tutorialVideoFragment.customViewContainer.setVisibility(View.GONE);
            tutorialVideoFragment.customView.setVisibility(View.GONE);
            tutorialVideoFragment.customViewContainer.removeView(tutorialVideoFragment.customView);
            // WebView is told the view is hidden only after it is detached; clearing customView
            // then lets the next show go through.
            tutorialVideoFragment.customViewCallback.onCustomViewHidden();
            tutorialVideoFragment.customView = null;
        }
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        TutorialVideoFragment tutorialVideoFragment = this.fragment;
        // A second request while one is showing is refused at once by reporting it hidden.
        if (tutorialVideoFragment.customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        tutorialVideoFragment.customView = view;
        tutorialVideoFragment.webView.setVisibility(View.GONE);
        tutorialVideoFragment.customViewContainer.setVisibility(View.VISIBLE);
        tutorialVideoFragment.customViewContainer.addView(view);
        tutorialVideoFragment.customViewCallback = customViewCallback;
    }

    @Override
    public final void onShowCustomView(View view, int i, WebChromeClient.CustomViewCallback customViewCallback) {
        // The requested orientation is ignored; the same path as the two-argument variant runs.
        onShowCustomView(view, customViewCallback);
    }
}
