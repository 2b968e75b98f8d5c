package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Null and lifetime checks: isValid for contexts and activities, and the parameter checks the
 * Kotlin-compiled helpers make.
 */
public final class NullChecks {

    /**
     * A context is valid when it is not null; an activity must also not be finishing or
     * destroyed.
     */
    public static boolean isValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
