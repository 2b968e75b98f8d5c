/*
 * Static helpers that forward to WebView framework APIs for errors, settings, message ports and
 * visual-state callbacks. They also convert between the framework WebMessage and the DataValue
 * form, which holds the message text and an array of ObjectHolder entries wrapping ports.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebResourceError;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public abstract class WebMessageCompat {

    public static int getErrorCode(WebResourceError error) {
        return error.getErrorCode();
    }

    public static CharSequence getErrorDescription(WebResourceError error) {
        return error.getDescription();
    }

    public static boolean isOffscreenPreRaster(WebSettings settings) {
        return settings.getOffscreenPreRaster();
    }

    public static void setOffscreenPreRaster(WebSettings settings, boolean enabled) {
        settings.setOffscreenPreRaster(enabled);
    }

    public static void closePort(WebMessagePort port) {
        port.close();
    }

    public static WebMessagePort[] createMessageChannel(WebView view) {
        return view.createWebMessageChannel();
    }

    /**
     * Builds a framework WebMessage from a DataValue. A null holder array yields null ports, not
     * an empty array. The converted port is stored back in its holder, so later calls reuse it.
     */
    public static WebMessage fromWebMessage(DataValue message) {
        String data = message.getString();
        ObjectHolder[] holders = message.dataAccessors;
        WebMessagePort[] ports;
        if (holders == null) {
            ports = null;
        } else {
            int length = holders.length;
            ports = new WebMessagePort[length];
            for (int i = 0; i < length; i++) {
                ObjectHolder holder = holders[i];
                // convert the boundary port to a framework port the first time it is needed
                if ((WebMessagePort) holder.port == null) {
                    CompatConverter converter = ConverterFactory.converter;
                    // getInvocationHandler requires the boundary port to be a proxy instance and
                    // throws IllegalArgumentException otherwise.
                    InvocationHandler invocationHandler = Proxy.getInvocationHandler((WebMessagePortBoundaryInterface) holder.boundaryPort);
                    holder.port = (WebMessagePort) ((WebkitToCompatConverterBoundaryInterface) converter.impl)
                            .convertWebMessagePort(invocationHandler);
                }
                ports[i] = (WebMessagePort) holder.port;
            }
        }
        return new WebMessage(data, ports);
    }

    /**
     * The reverse of fromWebMessage: each framework port is wrapped in a new ObjectHolder, and
     * null ports give a null holder array.
     */
    public static DataValue toDataValue(WebMessage message) {
        String data = message.getData();
        WebMessagePort[] ports = message.getPorts();
        ObjectHolder[] holders;
        if (ports == null) {
            holders = null;
        } else {
            holders = new ObjectHolder[ports.length];
            for (int i = 0; i < ports.length; i++) {
                holders[i] = new ObjectHolder(ports[i]);
            }
        }
        return new DataValue(data, holders);
    }

    public static void postMessage(WebMessagePort port, WebMessage message) {
        port.postMessage(message);
    }

    public static void postVisualStateCallback(WebView view, long requestId, VisualStateCallbackHolder callback) {
        // The holder is wrapped in a listener object before it is passed to the framework.
        view.postVisualStateCallback(requestId, new VisualStateCallbackListener(callback));
    }

    public static void postWebMessage(WebView view, WebMessage message, Uri targetOrigin) {
        view.postWebMessage(message, targetOrigin);
    }

    public static void setMessageCallback(WebMessagePort port, MessageCallbackHolder callback) {
        // Both setters wrap the holder the same way; this one passes 0 and no handler, while the
        // one below passes 1 and the given handler.
        port.setWebMessageCallback(new WebMessageCallbackListener(0, callback));
    }

    public static void setMessageCallbackWithHandler(WebMessagePort port, MessageCallbackHolder callback, Handler handler) {
        port.setWebMessageCallback(new WebMessageCallbackListener(1, callback), handler);
    }
}
