package unnamed;

import android.content.Context;

import com.android.volley.Cache;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Small helpers the screens share: mutable lists built from a few values (used for permission
 * lists handed to Dexter) and the Volley cache of the app's request queue.
 */
public final class CacheManager {

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    @SafeVarargs
    public static <T> ArrayList<T> newList(T... values) {
        return arrayListOf(values);
    }

    @SafeVarargs
    public static <T> ArrayList<T> newArrayList(T... values) {
        return arrayListOf(values);
    }

    public static ArrayList<String> getPermissionList(String... permissions) {
        return arrayListOf(permissions);
    }

    public static ArrayList<String> newPermissionList(String... permissions) {
        return arrayListOf(permissions);
    }

    /**
     * Cache of the shared request queue, used to drop a stored response before a fresh request.
     */
    public static Cache getCache(Context context) {
        return TaggedHolder.getInstance(context).getRequestQueue().getCache();
    }

    public static Cache getInstance(Context context) {
        return getCache(context);
    }

    /** A null check on a pending task (Kotlin's checkNotNull); throws NullPointerException for null. */
    public static Object requireTask(Object task) {
        if (task == null) {
            throw new NullPointerException("task");
        }
        return task;
    }

    /** "tag: message" of a caught error, for the crash log. */
    public static String formatError(String tag, Throwable error) {
        return tag + ": " + error;
    }

    // ---- TaskHolder ----

    /** A builder holding prefix then text (kotlin's string-template outline R8 shared). */
    public static StringBuilder buildMessage(String prefix, String text) {
        return new StringBuilder().append(prefix).append(text);
    }

    /**
     * R8's outlined element check before an unreachable "throw null" in the flattened queue code
     * (TaskHolder): the element is only inspected, nothing is returned.
     */
    public static void handle(Object element) {
        java.util.Objects.requireNonNull(element);
    }

    /** A builder already holding a then b (R8-shared string concatenation); callers append more. */
    public static StringBuilder concat(String a, String b) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        return sb;
    }
}
