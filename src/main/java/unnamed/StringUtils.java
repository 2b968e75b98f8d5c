/*
 * Stateless static helpers, mostly building strings through StringBuilder or concatenation. A few
 * do small tasks: fill Bundles and Intents, report non-fatal exceptions to Crashlytics, register
 * with TaskRegistry, tag Protobuf field descriptors, and do simple float math. None keeps state
 * between calls. Null String or Object operands appear as "null" under the usual StringBuilder and
 * concatenation rules.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.util.Log;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class StringUtils {

    /** Appends number, text, number, text (the compress command's size and rate parts). */
    public static void appendAll(StringBuilder builder, int first, String second, int third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    /**
     * Appends into the caller's builder in place. The caller keeps the reference, so nothing is
     * returned.
     */
    public static void appendAll(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    /**
     * The returned text includes anything already in the builder, not just the three parts.
     */
    public static String appendAllAndToString(StringBuilder builder,
        String first,
        String second,
        String third) {

        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        // The label comes from RecyclerViewAccess. The result includes whatever the builder
        // already held.
        builder.append(androidx.recyclerview.widget.RecyclerViewAccess.exceptionLabel(recyclerView));
        return builder.toString();
    }

    /**
     * suffix is appended as a character, not its code. On an empty builder, 45 and '%' give "45%".
     */
    public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static void logWarning(int value, String message, String tag) {
        // The message comes first and the value second, so "count=" and 3 give "count=3". It is
        // logged at warning level under tag.
        Log.w(tag, new StringBuilder(message).append(value).toString());
    }

    public static String concat2(String first, String second) {
        return first + second;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * capacity only presizes the builder. Longer content still makes it grow.
     */
    public static String concatWithCapacity(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    public static String concatWithCapacity4(int capacity,
        String first,
        String second,
        String third,
        String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth)
            .toString();
    }

    public static String concatWithInt(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * The output order differs from the parameter order: prefix, first, separator, second. For
     * example, (2, 5, "[", ",") gives "[2,5".
     */
    public static String concatWithIndexes(int first, int second, String prefix, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String prependToBuilder(String prefix, StringBuilder builder) {
        // Copies the builder's current text into a new builder. The builder passed in is not
        // changed.
        return new StringBuilder(prefix).append((Object) builder).toString();
    }

    public static Bundle newBundleWith(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static StringBuilder newBuilderWithCapacity(int capacity,
        String first,
        String second,
        String third,
        String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder newBuilderWith3(String first,
        String second,
        String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder newBuilderWithInts(String prefix,
        int first,
        String separator,
        int second,
        String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static StringBuilder newBuilderWithLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** A builder starting with text (PhotoPickerActivity, DesignJson). */
    public static StringBuilder newBuilder(String text) {
        // Unlike newStringBuilder, a null text is appended as "null" instead of throwing.
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderWith(String text) {
        return new StringBuilder().append(text);
    }

    public static FieldDescriptor withTag(int tag, FieldDescriptor.Builder builder) {
        // Attaches the tag as an AtProtobuf property, then finishes the descriptor.
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    public static List newSynchronizedList() {
        // Each call returns a new synchronized wrapper. Iterating over it still requires
        // synchronizing on the list.
        return Collections.synchronizedList(new ArrayList());
    }

    public static Object getFromEnd(int count, ArrayList list) {
        // count is measured from the end: 1 gives the last element, and size 5 with count 2 gives
        // index 3. A count of 0, or one above size, throws IndexOutOfBoundsException.
        return list.get(list.size() - count);
    }


    public static StringBuilder registerAndNewBuilder(TaskHolder holder, String text) {

        // Registration happens first, so it takes effect even if the caller discards the builder.
        TaskRegistry.getInstance().register(holder);
        return new StringBuilder(text);
    }

    public static void putIntPair(int restWidth, HashMap targetRects, String key1, int left,
        String key) {
        // Both values are boxed to Integer. If key equals key1, the second put overwrites the
        // first.
        targetRects.put(key1, restWidth);
        targetRects.put(key, left);

    }

    public static void putStringAndByte(String str, ByteBuffer buffer, byte varathin) {
        // Writes the UTF-8 bytes and then the single byte, advancing the buffer's position. Throws
        // BufferOverflowException if there is not enough room.
        buffer.put(com.google.android.exoplayer2.util.Util.getUtf8Bytes(str));
        buffer.put(varathin);
    }

    public static void registerEvent(TaskHolder holder) {
        TaskRegistry.getInstance().register(holder);
    }

    public static void recordException(String str, FirebaseCrashlytics cal) {
        // The stack trace of the recorded exception points at this helper, not at its caller.
        Exception exception = new Exception(str);
        cal.recordException(exception);
    }

    /**
     * Home billing: whether a subscription bought at the calendar's time has run out, i.e. the
     * time plus amount units of field lies before today. The calendar is moved by amount.
     */
    public static boolean hasExpired(java.util.Calendar calendar, int field, int amount,
        java.text.SimpleDateFormat format, java.util.Date today) {
        // With DAY_OF_MONTH and 30, the result is true only when the start time plus 30 days is
        // strictly before today. An equal instant gives false.
        calendar.add(field, amount);
        return calendar.getTime().before(today);
    }

    /**
     * Same as recordException: the message is recorded as a non-fatal exception.
     */
    public static void logToCrashlytics(String str, FirebaseCrashlytics crashlytics) {
        recordException(str, crashlytics);
    }

    public static void logException(String str, FirebaseCrashlytics crashlytics) {
        recordException(str, crashlytics);
    }

    public static java.util.ArrayList<String> listOf(String... values) {
        // Copies into a resizable ArrayList, so callers can add or remove, unlike the fixed-size
        // Arrays.asList view.
        return new java.util.ArrayList<>(java.util.Arrays.asList(values));
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    public static boolean shouldCacheRequest(ApiRequest request, boolean shouldCache) {
        // The result is the preferences' readiness, not the shouldCache flag.
        return setShouldCacheAndCheck(request, shouldCache);
    }

    public static boolean setShouldCacheAndCheck(ApiRequest request,
        boolean shouldCache) {
        request.setShouldCache(shouldCache);
        // The return value does not depend on the request.
        return AppPreferences.getInstance().isReady();
    }

    public static float solveForX(float constant1, float coeff1, float constant2,
        float coeff2) {

        // For example, (2, 3, 10, 4) gives (10 - 6) / 4 = 1. A zero coeff2 yields Infinity or NaN
        // under float rules.
        return (constant2 - coeff1 * constant1) / coeff2;
    }

    public static View inflateView(ViewGroup parent,
        int layoutResId, ViewGroup root) {
        // When root is non-null, the inflated view is attached and root itself is returned.
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, root);
    }
    // ---- the string-builder outlines the slideshow editors call ----

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static StringBuilder builderWithInt(String first, int value, String second) {
        return new StringBuilder().append(first).append(value).append(second);
    }

    public static StringBuilder builderWithTwoInts(String first, int value1, String second, int value2, String third) {
        return new StringBuilder().append(first).append(value1).append(second).append(value2).append(third);
    }

    /**
     * R8 outline of a discarded log line (logText + index) followed by a new builder
     * expression + text + value; only the second builder is returned.
     */
    public static StringBuilder builderWithIntAndFloat(String logText, int index, String expression, String text, float value) {
        new StringBuilder().append(logText).append(index).toString();
        return new StringBuilder().append(expression).append(text).append(value);
    }

    public static void appendFloatPair(StringBuilder builder, float value1, String text1, float value2, String text2) {
        builder.append(value1).append(text1).append(value2).append(text2);
    }

    public static void appendIntPair(StringBuilder builder, int value1, String text1, int value2, String text2) {
        builder.append(value1).append(text1).append(value2).append(text2);
    }

    /** Appends a + b + c (one float) and then text. */
    public static void appendSum(float a, float b, float c, StringBuilder builder, String text) {
        // The sum is computed as a float before appending, so 1.5, 2 and 0.5 append "4.0" and then
        // the text.
        builder.append(a + b + c).append(text);
    }

    public static String appendIntAndBuild(StringBuilder builder, int value, String text) {
        return builder.append(value).append(text).toString();
    }

    public static String appendFloatAndBuild(StringBuilder builder, float value, String text) {
        return builder.append(value).append(text).toString();
    }

    public static String appendTwoAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendThreeAndBuild(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatWithThrowable(String text, Throwable throwable) {
        // Appends the throwable's toString(), or "null".
        return text + throwable;
    }

    /** Puts a one-entry bundle (key = value) into intent under bundleKey. */
    public static void putBundleExtra(String key, String value, android.content.Intent intent, String bundleKey) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        // The bundle is nested. Readers fetch it with getBundleExtra(bundleKey) and then read key
        // from it.
        intent.putExtra(bundleKey, bundle);
    }

    /** Shows value followed by suffix (e.g. "45%"). */
    public static void setTextWithSuffix(int value, String suffix, android.widget.TextView textView) {
        // The int becomes text through string concatenation before setText.
        textView.setText(value + suffix);
    }

    // ---- audio tools ----

    /**
     * Size of one grid cell: the screen width less the margins (marginDp in dp, times density),
     * shared by the columns. E.g. 48 dp at density 2 on a 1080 px screen in 2 columns: 492 px.
     */
    public static float calculateItemSize(float marginDp, float density, float screenWidth, float columns) {
        return (screenWidth - (marginDp * density)) / columns;
    }
}
