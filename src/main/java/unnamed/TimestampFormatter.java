/*
 * Holds a shared timestamp pattern in the device's default locale; the constructor only calls the
 * activity's getContentResolver.
 */
package unnamed;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimestampFormatter {
    public static final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public TimestampFormatter(Activity activity) {
        activity.getContentResolver();
    }
}
