/*
 * Shows the page at AppConstants2.imageBase in a LollipopFixedWebView and lets that page take over
 * the fragment with a full-screen custom view, such as a playing video. onViewCreated configures
 * the WebView, attaches CustomViewChromeClient for full-screen requests and a WebViewClient for
 * page and error callbacks, then starts the load. An error shows the error panel, and a tap on the
 * panel clears isShowErrorView and reloads. customView and customViewCallback are shared by the
 * two full-screen callbacks and record whether a custom view is on screen.
 */
package com.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.how_to_use.LollipopFixedWebView;

import unnamed.AppConstants2;
import unnamed.ActivityUtils;
import unnamed.BaseFragment4;

public class   TutorialVideoFragment extends BaseFragment4 {
    public FrameLayout customViewContainer;
    /**
     * Non-null only while a full-screen view is shown: onShowCustomView sets it and
     * onHideCustomView clears it.
     */
    public View customView;
    public LollipopFixedWebView webView;
    public myWebViewClient webViewClient;
    public RelativeLayout errorView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public CustomViewChromeClient chromeClient;
    /**
     * Stays true after an error, so onPageFinished leaves the error panel visible until a retry
     * clears it.
     */
    public boolean isShowErrorView = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toolbarTitle may be null, so the title is set only when it exists.
        if (baseActivity.toolbarTitle != null) {
            baseActivity.toolbarTitle.setText(R.string.drawer_tutorial_video);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tutorial_video, container, false);
        webView = (LollipopFixedWebView) v.findViewById(R.id.webview);
        customViewContainer = (FrameLayout) v.findViewById(R.id.customViewContainer);
        errorView = (RelativeLayout) v.findViewById(R.id.errorView);
        TextView labelError = (TextView) v.findViewById(R.id.labelError);
        if (ActivityUtils.isContextAlive(baseActivity) && isAdded())
            labelError.setText(getString(R.string.err_process_webView));

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView along with the fragment, and onResume resumes it; both rely on
        // onCreateView having set webView.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        webView.onResume();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webViewClient = new myWebViewClient();
        webView.setWebViewClient(webViewClient);
        chromeClient = new CustomViewChromeClient();
        webView.setWebChromeClient(chromeClient);
        webView.getSettings().setJavaScriptEnabled(true);
        // LOAD_DEFAULT uses cached resources when they are valid and the network otherwise,
        // instead of forcing either one.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSaveFormData(true);
        showProgressBarWithoutHide();
        // Tapping the error view retries loading the page
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowErrorView = false;
                showProgressBarWithoutHide();
                // Reloads the same address as the first load, with the progress shown again until
                // onPageFinished.
                webView.loadUrl(AppConstants2.imageBase);
            }
        });
        try {
            webView.setWebViewClient(new WebViewClient() {
                // Keep navigation inside this WebView
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the URL here and returning true keeps every followed link inside
                    // this WebView.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // A page that finishes after onReceivedError leaves the panel visible; either
                    // way, the inherited progressDialog is dismissed when it exists.
                    if (!isShowErrorView)
                        errorView.setVisibility(View.GONE);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    isShowErrorView = true;
                    errorView.setVisibility(View.VISIBLE);
                }
            });
            webView.loadUrl(AppConstants2.imageBase);
        } catch (Throwable e) {
            // Catching Throwable means errors as well as exceptions during setup or the first load
            // are printed and logged instead of escaping onViewCreated.
            e.printStackTrace();
            ActivityUtils.logException(e);
        }
    }

    // Shows full-screen web content (e.g. video) in the custom view container
    public class CustomViewChromeClient extends WebChromeClient {

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // A hide request with no view shown returns here, before the null customView and
            // callback are touched.
            if (customView == null)
                return;
            webView.setVisibility(View.VISIBLE);
            customViewContainer.setVisibility(View.GONE);
            customView.setVisibility(View.GONE);
            customViewContainer.removeView(customView);
            // The callback is told that the view is hidden only after the view is removed from the
            // container. customView is then cleared so that the next show request is accepted.
            customViewCallback.onCustomViewHidden();
            customView = null;
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // Forwards to the two-argument version, so the requested orientation is ignored.
            onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Only one full-screen view is allowed at a time: a second request is refused at once
            // by reporting it hidden through its own callback.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            webView.setVisibility(View.GONE);
            customViewContainer.setVisibility(View.VISIBLE);
            customViewContainer.addView(view);
            customViewCallback = callback;
        }
    }

    public class myWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
