/*
 * Static wrappers around newer Android APIs: StrictMode unbuffered-I/O detection, notification
 * channel creation and lookup, and BitmapFactory.Options colour-space and config fields. Each
 * method is a single call or assignment with no version check of its own, so callers must use them
 * only on API levels that provide these members.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.StrictMode;

public abstract class PlatformApiHelper {
    public static void noOp() {
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    /**
     * The parameter order differs from the NotificationChannel constructor: importance comes
     * first, then id and name.
     */
    public static NotificationChannel createNotificationChannel(int i, String str, String str2) {
        return new NotificationChannel(str, str2, i);
    }

    public static NotificationChannel getGmsNotificationChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * Creates a channel with the same fixed id that getGmsNotificationChannel looks up, at high
     * importance.
     */
    public static NotificationChannel createGmsNotificationChannel(String str) {
        return new NotificationChannel("com.google.android.gms.availability", str, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void resetOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void resetPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void resetOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }
}
