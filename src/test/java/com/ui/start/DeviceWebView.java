package com.ui.start;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;

/**
 * The device's WebView for the start host: Robolectric's WebView never loads a page, so a program
 * waiting for its WebViewClient's page callbacks waits for ever. This one loads what the program asks for as a
 * device does: it fetches an http(s) page (nothing is drawn), then tells the client onPageStarted and
 * onPageFinished on the main thread; when the page cannot be reached (no such host, refused, timed out) the
 * client gets onReceivedError between the two, as on a device without that server. Other URLs (about:, file:,
 * data:) finish at once.
 */
@Implements(WebView.class)
public class DeviceWebView extends ShadowWebView {
    @RealObject
    private WebView webView;

    /** loadUrl(String) comes here too (ShadowWebView passes no headers). */
    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        load(url);
    }

    private void load(final String url) {
        final Handler main = new Handler(Looper.getMainLooper());
        Thread fetch = new Thread(() -> {
            int errorCode = 0;
            String description = null;
            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(10000);
                    InputStream body = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
                    if (body != null) {
                        body.readAllBytes();
                        body.close();
                    }
                    connection.disconnect();
                } catch (UnknownHostException e) {
                    errorCode = WebViewClient.ERROR_HOST_LOOKUP;
                    description = "net::ERR_NAME_NOT_RESOLVED";
                } catch (ConnectException e) {
                    errorCode = WebViewClient.ERROR_CONNECT;
                    description = "net::ERR_CONNECTION_REFUSED";
                } catch (SocketTimeoutException e) {
                    errorCode = WebViewClient.ERROR_TIMEOUT;
                    description = "net::ERR_TIMED_OUT";
                } catch (IOException e) {
                    errorCode = WebViewClient.ERROR_UNKNOWN;
                    description = "net::ERR_FAILED";
                }
            }
            final int code = errorCode;
            final String why = description;
            main.post(() -> {
                WebViewClient client = getWebViewClient();
                if (client == null) {
                    return;
                }
                System.out.println("the device's WebView loaded " + url + (code == 0 ? "" : " — error " + code + " " + why));
                client.onPageStarted(webView, url, null);
                if (code != 0) {
                    client.onReceivedError(webView, code, why, url);
                }
                client.onPageFinished(webView, url);
            });
        }, "device-webview");
        fetch.setDaemon(true);
        fetch.start();
    }
}
