/*
 * Stateless static helpers used across the app. They build strings from two to five parts, put
 * pairs into maps and do short float formulas. They also add protobuf varint sizes, set up a Paint
 * or an inflated view, and read from the font list. Two of them return one-element iterators over
 * the coroutine library's Android handlers. Each method works only on its arguments and keeps no
 * state.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MiscUtils {
    /**
     * Throws if the response, its data or its family list is null.
     */
    public static int fontFamilyCount(FontListResponse2 fontListResponse2) {
        return fontListResponse2.getData().getFontFamily().size();
    }

    /**
     * Returns an iterator over one new pre-handler. Any failure while creating it is rethrown as
     * ServiceConfigurationError.
     */
    public static Iterator iterateAlternateServices() {
        try {
            return Arrays.asList(new kotlinx.coroutines.android.AndroidExceptionPreHandler[]{new kotlinx.coroutines.android.AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static String concatWithFragment(String str, androidx.fragment.app.Fragment lVar, String str2) {
        return new StringBuilder(str).append(lVar).append(str2).toString();
    }

    /**
     * Both ints are autoboxed. If str2 equals str, the second value replaces the first.
     */
    public static void putTwoEntries(int i, HashMap hashMap, String str, int i2, String str2) {
        hashMap.put(str, i);
        hashMap.put(str2, i2);
    }

    /**
     * Gives the size in bytes of i as an unsigned varint plus three added lengths. For example,
     * 300 takes 2 bytes, so (300, 1, 4, 0) gives 7.
     */
    public static int varintSizeWithOffsets(int i, int i2, int i3, int i4) {
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3 + i4;
    }

    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Throws IndexOutOfBoundsException for any i outside 0 to fontFamilyCount minus 1.
     */
    public static Object fontFamilyAt(FontListResponse2 fontListResponse2, int i) {
        return fontListResponse2.getData().getFontFamily().get(i);
    }

    public static StringBuilder newStringBuilderOf5(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * Computes (f - f2) * f3 + f4; for example, (5, 1, 2, 3) gives 11.
     */
    public static float scaleDiffAndOffset(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    public static int codeOf(VolleyRequestError volleyRequestError) {
        volleyRequestError.getCode();
        return volleyRequestError.getCode();
    }

    /**
     * Same pattern as iterateAlternateServices, but the single element is the Android dispatcher
     * factory.
     */
    public static Iterator iterateDefaultServices() {
        try {
            return Arrays.asList(new kotlinx.coroutines.android.AndroidDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Paint createPaint(int i, boolean z) {
        Paint paint = new Paint();
        paint.setColor(i);
        paint.setAntiAlias(z);
        return paint;
    }

    /**
     * Computes (f + f2) / f3 - f4; for example, (2, 4, 3, 1) gives 1. With f3 equal to 0, float
     * division yields infinity or NaN rather than throwing.
     */
    public static float normalizeAndSubtract(float f, float f2, float f3, float f4) {
        return ((f + f2) / f3) - f4;
    }

    /**
     * The int is turned into text, not used as a resource id: (3, "s") shows "3s".
     */
    public static void setIntText(int i, String str, TextView textView) {
        textView.setText(i + str);
    }

    /**
     * Computes (f + f2) / f3 + f4; for example, (2, 4, 3, 1) gives 3.
     */
    public static float normalizeAndOffset(float f, float f2, float f3, float f4) {
        return ((f + f2) / f3) + f4;
    }

    /**
     * The inflater comes from the first group's context. The layout is created for the second
     * group and is attached to it only if z is true.
     */
    public static View inflateView(ViewGroup viewGroup, int i, ViewGroup viewGroup2, boolean z) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup2, z);
    }

    /**
     * Always throws, and the argument is ignored.
     */
    public static void throwClassCast(Object obj) {
        throw new ClassCastException();
    }

    public static void appendFourStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    /**
     * The first value is stored as given, even if it is null; the second is boxed.
     */
    public static void putEntries(HashMap hashMap, String str, Integer num, int i, String str2) {
        hashMap.put(str, num);
        hashMap.put(str2, Integer.valueOf(i));
    }

    /**
     * The string comes first and the number second: (7, "n") gives "n7".
     */
    public static String concatIntString(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    public static String concatStringLong(String str, long j) {
        return new StringBuilder(str).append(j).toString();
    }

    public static String concatStrings(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String concatThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    public static String concatFour(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Begins the transaction on the second manager. The first is only touched by getClass, which
     * throws NullPointerException if it is null.
     */
    public static androidx.fragment.app.FragmentTransaction createFragmentTransaction(androidx.fragment.app.FragmentManager tVar, androidx.fragment.app.FragmentManager tVar2) {
        tVar.getClass();
        return tVar2.beginTransaction();
    }

    /**
     * Fills the caller's DisplayMetrics with the default display's metrics.
     */
    public static void getDisplayMetrics(Activity activity, DisplayMetrics displayMetrics) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    public static String appendLongAndString(StringBuilder sb, long j, String str) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Changes the calendar itself by i2 units of field i, then reports whether the new time falls
     * before date.
     */
    public static boolean addAndCheckBefore(Calendar calendar, int i, int i2, SimpleDateFormat simpleDateFormat, Date date) {
        calendar.add(i, i2);
        Date time = calendar.getTime();
        simpleDateFormat.format(time);
        return time.before(date);
    }

    /**
     * Gives the same sum as varintSizeWithOffsets. A negative i counts as a large unsigned value
     * and takes 5 bytes.
     */
    public static int uint32SizeWithOffsets(int i, int i2, int i3, int i4) {
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3 + i4;
    }

    /** Appends both texts to builder and returns its whole text. */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
