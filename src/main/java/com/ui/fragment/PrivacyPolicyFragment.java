/*
 * Shows a web page in a LollipopFixedWebView, with an error panel that covers the page when
 * loading fails and retries the load when tapped. onCreateView finds the views. onViewCreated
 * enables JavaScript, shows the progress indicator, installs a WebViewClient and starts the first
 * load. The client's callbacks then hide the progress and keep or hide the error panel, using the
 * isShowErrorWiew flag that they share with the retry listener.
 */
package com.ui.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.how_to_use.LollipopFixedWebView;

import unnamed.ActivityUtils;
import unnamed.BaseFragment2;
import androidx.lifecycle.viewmodel.CreationExtras;

public class PrivacyPolicyFragment extends BaseFragment2 {
    private final String TAG = "PrivacyPolicyFragment";
    private RelativeLayout errorView;
    private LollipopFixedWebView lollipopFixedWebView;
    private ProgressDialog progress;
    /**
     * Set by onReceivedError and cleared on retry, so that onPageFinished does not hide the error
     * panel for a load that has already failed.
     */
    private boolean isShowErrorWiew = false;

    /**
     * Returns an empty CreationExtras, so a ViewModel factory that reads extras gets none from
     * this fragment.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getString needs the fragment to be attached, so the title is set only while the activity
        // is alive and the fragment is added.
        if (ActivityUtils.isContextAlive(baseActivity) && isAdded())
            setToolbarTitle(getString(R.string.privacy_policy_title));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tutorial_video, container, false);
        lollipopFixedWebView = (LollipopFixedWebView) v.findViewById(R.id.webview);
        errorView = (RelativeLayout) v.findViewById(R.id.errorView);
        TextView labelError = (TextView) v.findViewById(R.id.labelError);
        if (ActivityUtils.isContextAlive(baseActivity) && isAdded())
            labelError.setText(getString(R.string.err_process_webView));
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's own processing along with the fragment, and onResume undoes it;
        // both rely on onCreateView having set the field first.
        lollipopFixedWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        lollipopFixedWebView.onResume();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lollipopFixedWebView.getSettings().setJavaScriptEnabled(true);
        lollipopFixedWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        showProgressBarWithoutHide();
        // Tapping the error view retries loading the page
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag before reloading lets the next successful onPageFinished hide
                // the error panel again.
                isShowErrorWiew = false;
                showProgressBarWithoutHide();
                lollipopFixedWebView.loadUrl("https://appstudio.example/privacy-policy/");
            }
        });
        try {
            lollipopFixedWebView.setWebViewClient(new WebViewClient() {
                // Keep navigation inside this WebView
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the URL here and returning true keeps followed links inside this
                    // WebView instead of handing them elsewhere.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // For example, a failed load runs onReceivedError, which sets the flag and
                    // shows the panel; if onPageFinished follows, the panel stays and only the
                    // progress is hidden. After a tapped retry succeeds, the flag is false and the
                    // panel goes.
                    if (!isShowErrorWiew)
                        errorView.setVisibility(View.GONE);
                    hideProgressBar();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    isShowErrorWiew = true;
                    errorView.setVisibility(View.VISIBLE);
                }
            });
            lollipopFixedWebView.loadUrl("https://appstudio.example/privacy-policy/");
        } catch (Exception e) {
            // An exception while installing the client or starting the load is printed and passed
            // to ActivityUtils.logException instead of escaping onViewCreated.
            e.printStackTrace();
            ActivityUtils.logException(e);
        }
    }
}
