package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * Network helpers of the app: the text shown for a failed server call, and whether the device is
 * online. Written from its callers (the Volley error listeners and the screens that check the
 * connection before a request).
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * The server's own message for an app error (VolleyRequestError); a fixed text for a missing
     * connection or a timeout; otherwise Volley's message, or a generic text when it has none.
     */
    public static String getErrorMessage(VolleyError error) {
        if (error instanceof VolleyRequestError) {
            String message = error.getMessage();
            if (message != null && !message.isEmpty()) {
                return message;
            }
        }
        if (error instanceof NoConnectionError || error instanceof NetworkError) {
            return "No internet connection. Please check your network and try again.";
        }
        if (error instanceof TimeoutError) {
            return "The server took too long to answer. Please try again.";
        }
        if (error != null && error.getMessage() != null && !error.getMessage().isEmpty()) {
            return error.getMessage();
        }
        return "Something went wrong. Please try again.";
    }

    /** Logs a failed call (the screen shows its own error view). */
    public static void handleError(VolleyError error) {
        Logger3.log("NetworkUtils", getErrorMessage(error));
    }

    public static String errorMessageOf(VolleyError error) {
        return getErrorMessage(error);
    }

    /** True when the default network is up and has internet (no context: the app's context). */
    public static boolean isNetworkAvailable() {
        return isConnected(BaseUtils.appContext);
    }

    public static boolean isOnline() {
        return isNetworkAvailable();
    }

    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        android.net.NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    /** The active network's info, or null (no context, no service or no network). */
    public static android.net.NetworkInfo getNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    // ---- AudioPreviewDialog's no-argument check ----
    public static boolean isConnected() {
        return isNetworkAvailable();
    }
}
