package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.DisplayMetrics;
import android.util.Log;

import com.ui.MarketingVideoMakerApplication;

import java.util.List;

/**
 * Logging and small lookups shared by the home, template and layout code: debug logs, the
 * recurring price of a subscription, display size and network state.
 */
public final class ErrorHandler {

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logMessage(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    /**
     * The recurring price phase of a subscription: the last pricing phase of its first offer
     * (free-trial and intro phases come first). Null for one-time products or no phases.
     */
    public static ProductDetails.PricingPhase getPricingPhase(ProductDetails productDetails) {
        if (productDetails == null) {
            return null;
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty() || offers.get(0) == null) {
            return null;
        }
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        if (phases == null || phases.isEmpty()) {
            return null;
        }
        return phases.get(phases.size() - 1);
    }

    /**
     * The price part of stored details; null when nothing is stored.
     */
    public static SkuPriceInfo getPriceInfo(CoreProductDetails details) {
        if (details == null) {
            return null;
        }
        return new SkuPriceInfo(details.getPriceAmountMicros(), details.getFormattedPrice(), details.getPriceCurrencyCode());
    }

    /**
     * Width of the display in pixels.
     */
    public static int getDisplayWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            return metrics.widthPixels;
        }
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Converts a dp value to pixels with the display density, rounded.
     */
    public static int dimensionToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Whether the device has a connected network, using the application context.
     */
    public static boolean isNetworkAvailable() {
        Context context = MarketingVideoMakerApplication.appContext;
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
