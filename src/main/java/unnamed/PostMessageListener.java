/*
 * Receives a WebView message with its Uri, an object flag and a reply proxy.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

public interface PostMessageListener {
    void onPostMessage(WebView webView, DataValue dataValue, Uri uri, boolean isObject, androidx.webkit.JavaScriptReplyProxy replyProxy);
}
