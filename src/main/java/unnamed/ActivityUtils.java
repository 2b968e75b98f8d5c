/*
 * Static helpers shared by the app's screens: colour string and int conversions, URL prefixing and
 * encoding, opening links through custom tabs or a plain view intent, sharing a file through the
 * system chooser, a feedback email with device details, and crash or analytics reporting to
 * Firebase. Most methods that touch UI first pass the context through isContextAlive, which
 * rejects null and any destroyed or finishing Activity. The alert dialog is tracked in three
 * static fields. showAlertDialog fills them and refuses a second dialog while they are set.
 * dismissDialog, reached from the dialog's button or the release aliases, closes the dialog and
 * clears all three. Many methods near the end are plain aliases that forward to one of these.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Declared abstract and holding only static members, so callers use it without an instance.
 */
public abstract class ActivityUtils {

    /**
     * The fragment behind the open alert. While it is non-null, showAlertDialog returns without
     * showing another alert until dismissDialog resets it.
     */
    public static AlertDialogFragment currentDialog;
    /**
     * Context passed to the last showAlertDialog, kept until dismissDialog so that method can
     * check whether that screen is still alive before dismissing the fragment; the screen stays
     * referenced until then.
     */
    public static Context context;
    /**
     * The Dialog built by currentDialog.createDialog and shown directly; dismissDialog closes this
     * one first when it is still showing.
     */
    private static Dialog shownDialog;
    /**
     * Date-only pattern, year, month and day joined by dashes, used by getCurrentDate and shared
     * by all callers.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Date plus time with an underscore between them and dots between hours, minutes and seconds,
     * so the text has no colons or spaces.
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss", Locale.getDefault());


    /**
     * Adds a leading '#' only when it is absent: "ff0000" becomes "#ff0000", and "#ff0000" is
     * returned as is; a null color throws.
     */
    public static String addHashPrefix(String color) {
        return color.startsWith("#") ? color : "#" + color;
    }

    public static String ensureHttpPrefix(String link) {
        return (link.startsWith("https://") || link.startsWith("http://")) ? link : "http://" + link;
    }

    /**
     * Builds the block appended to feedback emails: app name, package name, a version line, device
     * model and OS release. The version line carries the ratio in brackets only when it is above
     * zero, the network country code in upper case when a TelephonyManager is available, and P or
     * F for the pro flag. For example, ratio 2.0, country "us" and a pro user give "[2.0] [ US ][
     * P ]" after the version name.
     */
    public static String buildDebugInfo(Context context, float f_deviceRatio) {
        String paidVersion;
        String b_versionCode = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null){
            // The country part stays empty when the telephony service is missing, so the version
            // line simply omits it.
            b_versionCode = "[ " + telephonyManager.getNetworkCountryIso().toUpperCase() + " ]";
        }
        String paidVersionInfo = (AppPreferences.getInstance().isPro() ? "P" : "F");
        paidVersion = "[ " + paidVersionInfo + " ]";
        // A ratio of zero or below is dropped entirely, leaving an empty piece between the spaces.
        String deviceMultiplayer = (f_deviceRatio > 0 ?  "[" + String.valueOf(f_deviceRatio) + "]" : "");
        
        // The package name is read from AppEnvironment's stored context rather than from the
        // context argument, while the display name comes from the argument.
        return "\n\nApp Name: " + context.getString(R.string.display_name) + "\nApp Package Name: " + AppEnvironment.getInstance().context.getApplicationContext().getPackageName() + "\nApp Version: " + AppEnvironment.getInstance().getFullVersionName() + " " + deviceMultiplayer + " " + b_versionCode + paidVersion +"\nDevice Platform: Android(" + Build.MODEL + ")\nDevice OS: " + Build.VERSION.RELEASE;
    }


    /**
     * Returns null when the activity is gone. Otherwise returns the whole string with its last
     * seven characters shrunk to 80% size and drawn on a red rounded background with white text;
     * both spans cover the same range.
     */
    public static SpannableStringBuilder createHighlightedText(Activity activity, String str) {
        if (!isContextAlive(activity)) return null;
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append(str);

        if (builder.length() > 0) {
            try {
                // Both spans start at length minus seven, so a string of one to six characters
                // makes setSpan throw; the catch below prints it and the text comes back unstyled.
                // An empty string skips this block and yields an empty builder.
                builder.setSpan(new RelativeSizeSpan(.8f), builder.length() - 7, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                RoundedBackgroundSpan backgroundSpan = new RoundedBackgroundSpan();
                backgroundSpan.backgroundColor = Color.RED;
                backgroundSpan.textColor = Color.WHITE;
                builder.setSpan(backgroundSpan, builder.length() - 7, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        return builder;
    }

    /**
     * Blocks repeated taps: the view is disabled at once and re-enabled one second later on the
     * main thread, whichever thread called this. The posted runnable keeps the view referenced
     * until it runs.
     */
    public static void disableTemporarily(final View view) {
        view.setEnabled(false);

        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 1000);
    }

    /**
     * Closes whichever form of the alert is showing. The directly shown Dialog is tried first;
     * otherwise the fragment is dismissed, but only while the stored context is alive and the
     * fragment is visible. Any exception is printed, and the finally block clears all three static
     * fields in every case so showAlertDialog can show the next alert.
     */
    public static void dismissDialog() {
        try {
            if (shownDialog != null && shownDialog.isShowing()) {
                shownDialog.dismiss();
            } else if(isContextAlive(context) && currentDialog != null && currentDialog.isVisible()) {
                currentDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared even when nothing was showing or dismiss threw; a currentDialog left set
            // would make every later showAlertDialog return early.
            currentDialog = null;
            shownDialog = null;
            context = null;
        }
    }

    /**
     * Asks the media scanner to index one file so it shows up in media listings. The scan is
     * skipped when the context is gone, the path is null or empty, or FileUtils2.isValidFile
     * rejects the path.
     */
    public static void scanMediaFile(Context context, String tmpPath) {
        if(isContextAlive(context)) {
            if(tmpPath != null && !tmpPath.isEmpty() && FileUtils2.isValidFile(tmpPath)) {
                // The completion callback does nothing; the scan runs asynchronously and its
                // result is not used.
                MediaScannerConnection.scanFile(context, new String[]{tmpPath}, null, new MediaScannerConnection.OnScanCompletedListener() {

                    @Override

                    public void onScanCompleted(String path, Uri uri) {
                    }

                });
            }
        }
    }


    /**
     * Formats all 32 bits, alpha first, as lower-case unsigned hex: 0xFFFF0000 gives "#ffff0000",
     * and 255 gives "#000000ff".
     */
    public static String formatColorHex(int color) {
        return String.format("#%08x", color);
    }


    /**
     * Today's date in the dateFormat pattern, taken from the device clock in the default time
     * zone.
     */
    public static String getCurrentDate() {
        Date nowDate = new Date();
        return ActivityUtils.dateFormat.format(nowDate);
    }

    /** Stores a string in the app's default preferences (BackgroundListFragment.storeKeyValue). */
    public static void putString(Context context, String key, String value) {
        // The file name is the package name plus "_preferences", the same file Android's default
        // shared preferences use, so values written here are visible there. apply writes
        // asynchronously.
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** A copy of a gradient's colours (null stays null; for GradientColorFragment). */
    public static int[] copyColors(int[] colors) {
        return colors == null ? null : colors.clone();
    }

    /**
     * Turns a stored colour string into '#'-prefixed hex. Null or empty gives "". A string longer
     * than five characters only gets a '#' added. Five characters or fewer are not read as hex
     * digits; they are replaced by the hash code of the text with '#' removed, formatted by
     * formatColorHex.
     */
    public static String normalizeColor(String colorStr) {
        if (colorStr == null || colorStr.isEmpty()) {
            return "";
        }

        if (colorStr.length() > 5) {
            return addHashPrefix(colorStr);
        } else {
            // Worked example: "fff" hashes to 102*31*31 + 102*31 + 102 = 101286, which
            // formatColorHex writes as "#00018ba6". A leading '#' counts toward the five-character
            // limit but not toward the hash.
            int colorInt = colorStr.replace("#", "").hashCode();
            return formatColorHex(colorInt);
        }
    }


    /**
     * True only when there is an active network that reports itself connected. A dead context, no
     * active network or any exception from the connectivity service gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if(!isContextAlive(context)) return false;
        boolean i_isConnected = false;
        try {
            ConnectivityManager i_connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo i_networkInfo = i_connectivityManager.getActiveNetworkInfo();
            if (i_networkInfo != null && i_networkInfo.isConnected()) {
                i_isConnected = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i_isConnected;
    }

    /**
     * Simple check to determine if an app is installed and enabled on the device.
     *
     * @param s_pm package manager instance
     * @param s_pkg name of the package to load
     * @return true if the app is installed and enabled on the device
     */
    public static boolean isPackageEnabled(PackageManager s_pm, String s_pkg) {
        try {
            // Flag 0 asks for no extra info. An unknown package throws NameNotFoundException,
            // which is swallowed, so the method returns false.
            ApplicationInfo ai = s_pm.getApplicationInfo(s_pkg, 0);
            return ai.enabled;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    /**
     * Same rule as isContextAlive applies to an Activity: null, destroyed or finishing means
     * false.
     */
    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }

        return !activity.isDestroyed() && !activity.isFinishing();
    }

    /**
     * Any non-null context that is not an Activity, such as the application context, counts as
     * alive; only an Activity is checked for being destroyed or finishing.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        } else if (!(context instanceof Activity)) {
            return true;
        } else {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
    }

    /**
     * Opens url in a custom tab with no title, using the app's start colour for the toolbar. Store
     * links, recognised by an http or https prefix on the store host, go to package
     * com.android.vending when it is installed and enabled. Other links go to com.android.chrome
     * when that is enabled, and otherwise to the default handler. Nothing happens when the
     * activity is gone.
     */
    public static void openCustomTab(Activity activity, String url) {
        if(isContextAlive(activity)) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

            // hide title
            builder.setShowTitle(false);
            // set toolbar colour

            int color = ContextCompat.getColor(activity, R.color.colorStart) | 0xff000000;
            // The colour was or'ed with 0xff000000 above, which forces full alpha so the toolbar
            // is opaque even if the resource has transparency.
            builder.setToolbarColor(color);
            CustomTabsIntent customTabsLauncher = builder.build();
            Uri i_uri = Uri.parse(url);
            String i_uriString = i_uri.toString();
            // Only the exact lower-case prefixes match. The store check is tested before the
            // Chrome fallback, so store links prefer the store app.
            boolean b_isPlayStoreUrl = url.startsWith("http://play.google.com/") || url.startsWith("https://play.google.com/");
            if (b_isPlayStoreUrl && isPackageEnabled(activity.getPackageManager(), "com.android.vending")) {
                // Setting the package on the tab's intent makes launchUrl target that app instead
                // of showing a picker.
                customTabsLauncher.intent.setPackage("com.android.vending");
                customTabsLauncher.launchUrl(activity, Uri.parse(url));
            } else if (isPackageEnabled(activity.getPackageManager(), "com.android.chrome")) {
                customTabsLauncher.intent.setPackage("com.android.chrome");
                customTabsLauncher.launchUrl(activity, Uri.parse(url));
            } else {
                customTabsLauncher.launchUrl(activity, Uri.parse(url));
            }
        }
    }

    /**
     * Opens url in whatever app handles it (a new task when ctx is not an activity). Throws
     * ActivityNotFoundException when nothing can open it; callers catch that.
     */
    public static void openUrl(Context ctx, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    /**
     * Sends feedback by email with the recipient, the subject, and the message followed by
     * buildDebugInfo's block. The intent is pinned to package com.google.android.gm. When no
     * activity resolves for it, a toast with err_no_app_found is shown instead, and no other mail
     * app is offered.
     */
    public static void sendFeedbackEmail(Activity activity, String subject, String message, float deviceRatio) {
        if(isContextAlive(activity)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type limits matches to email handlers.
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.setPackage("com.google.android.gm");
            message = message + buildDebugInfo(activity, deviceRatio);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Converts colours to upper-case "#RRGGBB" strings. Masking with 0xFFFFFF drops alpha, so
     * 0xFF3366CC and 0x003366CC both give "#3366CC". The output has the input's length, and a null
     * array throws.
     */
    public static String[] colorsToHexStrings(int[] colors) {
        String[] stringColors = new String[colors.length];
        int counter = 0;
        for (int color : colors) {
            try {
                stringColors[counter] = String.format("#%06X", 0xFFFFFF & color);
                counter++;
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Not a number: " + color + " at index " + counter, e);
            }
        }

        return stringColors;
    }

    /**
     * Parses colour strings back to ints, one output per input in the same order. Each entry goes
     * through normalizeColor and must then be '#' plus six or eight hex digits. Anything else,
     * including null or empty entries, becomes white, and a non-fatal report is sent through
     * StringUtils.recordException.
     */
    public static int[] hexStringsToColors(String[] stringArray) {
        int[] colors = new int[stringArray.length];
        int counter = 0;
        for (String color : stringArray) {
            String normalizedColor = normalizeColor(color);
            // normalizeColor turns strings of five or fewer characters into eight hash-derived hex
            // digits, so those always pass this pattern. Besides null or empty input, only longer
            // strings that are not six or eight hex digits after the '#' are rejected, e.g.
            // "#12345" or "zzzzzz".
            if (normalizedColor != null && !normalizedColor.isEmpty() && normalizedColor.matches("^#([a-fA-F0-9]{6}|[a-fA-F0-9]{8})$")) {
                try {
                    // normalizeColor is applied again here. On a string that already starts with
                    // '#' and is longer than five characters it returns the string unchanged, so
                    // the value parsed is normalizedColor. Color.parseColor reads six digits as
                    // opaque RGB and eight as ARGB.
                    colors[counter] = Color.parseColor(normalizeColor(normalizedColor));
                    counter++;
                } catch (NumberFormatException e) {
                    // On a parse failure the slot still gets white and counter still advances,
                    // keeping output indexes aligned with the input.
                    colors[counter] = Color.parseColor("#ffffff");
                    counter++;
                    String errorOnCallBack = "Color is not valid : color code = " + color;
                    String errorReport = buildErrorReport("ActivityUtils", "parseStringColorArrayToIntArray()", "InValid Color", errorOnCallBack, -1, "Marketing Video Maker", "This error will come when Acknowledge Purchase is fail.");
                    if (FirebaseCrashlytics.getInstance() != null) {
                        StringUtils.recordException(errorReport, FirebaseCrashlytics.getInstance());
                    }
                }
            } else {
                colors[counter] = Color.parseColor("#ffffff");
                counter++;
                String errorOnCallBack = "Color is not valid : color code = " + color;
                String errorReport = buildErrorReport("ActivityUtils", "parseStringColorArrayToIntArray()", "InValid Color", errorOnCallBack, -1, "Marketing Video Maker", "This error will come when Acknowledge Purchase is fail.");
                if (FirebaseCrashlytics.getInstance() != null) {
                    StringUtils.recordException(errorReport, FirebaseCrashlytics.getInstance());
                }
            }
        }

        return colors;
    }

    public static void shareImage(Activity activity, String imgFilePath, String packageName) {
        Uri imgContentUri;

        if (imgFilePath != null && imgFilePath.startsWith("content://")) {
            imgContentUri = Uri.parse(imgFilePath);
            if (!FileUtils2.hasUriAccess(activity, imgContentUri)) {
                Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
                return;
            }
            try {
                {
                    String scheme = imgContentUri.toString();
                    String fileMimeCategory = FileUtils2.getMimeCategory(String.valueOf(imgContentUri)) + "/*";

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imgContentUri);
                    shareIntent.setType(fileMimeCategory);
                    // With a package set, only that app can receive the share, although the
                    // chooser is still shown.
                    if (packageName.length() > 0) {
                        shareIntent.setPackage(packageName);
                    }

                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                            String.format(activity.getString(R.string.share_email_body), activity.getString(R.string.app_name))
                                    + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() );

                    // Checks that some app resolves the intent and that its activity is exported,
                    // because starting a non-exported activity of another app fails; otherwise a
                    // toast is shown.
                    ActivityInfo activityInfo = shareIntent.resolveActivityInfo(activity.getPackageManager(), shareIntent.getFlags());
                    if (activityInfo == null || !activityInfo.exported) {
                        Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                        return;
                    }
                    activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Unlike the content branch, a file path is normalised first, and a null result counts
            // as a missing image.
            imgFilePath = FileUtils2.normalizePath(imgFilePath);
            if (imgFilePath == null || !FileUtils2.isValidFile(imgFilePath)) {
                Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
                return;
            }

            try {
                String fileMimeCategory = FileUtils2.getMimeCategory(imgFilePath) + "/*";
                imgContentUri = FileProvider.getUriForFile(activity, "com.digitalmarketing.slideshowmaker.provider", new File(imgFilePath.replace("file://", "").trim()));
                String scheme = imgContentUri.toString();
                // create the share intent
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imgContentUri);
                shareIntent.setType(fileMimeCategory);
                if (packageName.length() > 0) {
                    shareIntent.setPackage(packageName);
                }
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        String.format(activity.getString(R.string.share_email_body), activity.getString((R.string.app_name))) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName());


                ActivityInfo activityInfo = shareIntent.resolveActivityInfo(activity.getPackageManager(), shareIntent.getFlags());
                if (activityInfo == null || !activityInfo.exported) {
                    Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    return;
                }
                activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a non-cancelable alert with one OK button. Only one alert exists at a time: while
     * currentDialog is set, the call is ignored. The dialog is created from the fragment and shown
     * as a plain Dialog rather than through a fragment transaction. Its button calls
     * dismissDialog, which closes it and clears the static state.
     */
    public static void showAlertDialog(Context ctx, String message, String title) {
        if(currentDialog != null) return;

        // Stored before the dialog is created, so dismissDialog can later check this context.
        context = ctx;
        currentDialog = AlertDialogFragment.newInstance(title, message, ctx.getString(R.string.label_ok));

        currentDialog.setCancelable(false);
        currentDialog.listener = (dialogInterface, which, item) -> dismissDialog();
        Dialog dialog = currentDialog.createDialog(ctx);
        shownDialog = dialog;
        // When createDialog returns null nothing appears, yet currentDialog stays set, so later
        // alerts are ignored until dismissDialog runs.
        if (dialog != null) dialog.show();
    }


    /**
     * Shows a long snackbar with the app's snackbar colours. A gone activity, a null layout, or a
     * null or empty message does nothing. Any Throwable, such as one from a missing text view, is
     * printed rather than thrown.
     */
    public static void showSnackbar(Activity activity, ViewGroup parentLayout, String message) {

        try {
            if (isContextAlive(activity)) {
                if (parentLayout == null || message == null || message.isEmpty())
                    return;
                Snackbar snackbar =
                        Snackbar.make(parentLayout, message, Snackbar.LENGTH_LONG);
                View view = snackbar.getView();
                view.setBackgroundColor(ContextCompat.getColor(activity, R.color.obaudiopicker_snackbar_bg_color));
                TextView txtv = view.findViewById(R.id.snackbar_text);
                txtv.setTextColor(ContextCompat.getColor(activity, R.color.obaudiopicker_snackbar_text_color));
                snackbar.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void logException(Throwable throwable) {
        if (FirebaseCrashlytics.getInstance() != null){
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }

    /**
     * The image at path (file path or file:// URI) decoded at full size, or null when it cannot be
     * read (DesignJson sizes a photo slide from it).
     */
    public static android.graphics.Bitmap decodeBitmap(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        return android.graphics.BitmapFactory.decodeFile(FileUtils2.normalizePath(path));
    }

    /**
     * Logs an analytics event named eventName whose "label" parameter is label (SampleImageListFragment).
     */
    public static void logEvent(Context context, String eventName, String label) {
        Analytics analytics = Analytics.getInstance();
        if (analytics != null && analytics.firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("label", label);
            analytics.firebaseAnalytics.logEvent(eventName, bundle);
        }
    }

    /**
     * Builds the multi-line crash text, one labelled line per argument in the order Title,
     * Function, Callback, Error, Error_code, App_name, Message. httpError is written as a number;
     * this class passes -1 when there is none. The first five pieces go through
     * MiscUtils.newStringBuilderOf5, and the rest are appended here.
     */
    public static String buildErrorReport(
            String title,
            String function,
            String callback,
            String error,
            int httpError,
            String appName,
            String message
    ) {
        StringBuilder sb = MiscUtils.newStringBuilderOf5("Title : ", title,
                "\nFunction : ", function,
                "\nCallback : ");
        sb.append(callback)
                .append("\nError : ");
        sb.append(error)
                .append("\nError_code : ");
        sb.append(httpError)
                .append("\nApp_name : ");
        sb.append(appName)
                .append("\nMessage : ");
        sb.append(message);

        return sb.toString();
    }

    /**
     * Same layout for a missing prefix URL: fixed title and error lines around the API name,
     * request URL, tag flag, empty-URL flag and raw response.
     */
    public static String buildPrefixErrorReport(
            String title,
            String url,
            String prefixFoundTag,
            String prefixFoundUrl,
            String response
    ) {
        StringBuilder sb = MiscUtils.newStringBuilderOf5("TITLE : Prefix url not found\nAPI_NAME : ", title,
                "\nAPI_REQUEST : ", url,
                "\nIS_PREFIX_TAG_FOUND : ");
        sb.append(prefixFoundTag)
                .append("\nIS_PREFIX_URL_EMPTY : ");
        sb.append(prefixFoundUrl)
                .append("\nERROR : Prefix url not found\nAPI_RESPONSE : ");
        sb.append(response);

        return sb.toString();
    }

    /**
     * Sends a snapshot of billing state to Crashlytics as a non-fatal Throwable. The snapshot
     * holds the screen name, the utilsName line, BillingManager's connection, processing flag,
     * connection state and price list, the pro flag and network status. It runs only for a live
     * activity and a non-empty utilsName. screenName must not be null, because isEmpty is called
     * on it.
     */
    public static void reportScreenBillingState(Activity activity, String screenName, String utilsName) {
        if(isActivityAlive(activity) && utilsName != null && !utilsName.isEmpty() && !screenName.isEmpty()) {
            String errorReportMessage = "\nVersion: 4\nScreen_Name: " + screenName + "\n" + utilsName
                                        + "\nis Billing Client Connected?: " + BillingManager.getInstance().isConnected()
                                        + "\nis Billing Client Process status: " + BillingManager.getInstance().processing
                                        + "\nBillingClient Connection State: " + BillingManager.getInstance().getConnectionState()
                                        + "\nProduct Price List: " + BillingManager.getInstance().getProductPriceList()
                                        + "\nIs User PRO: " + AppPreferences.getInstance().isPro()
                                        + "\nIs User Online: " + ActivityUtils.isNetworkConnected(activity);
            // The Throwable is created only to carry the text, so its stack trace points here
            // rather than at the caller's failure.
            Throwable throwable = new Throwable(errorReportMessage);
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }

    /**
     * Same snapshot, with a fixed purchase screen name and utils name line in place of a
     * screen-name argument.
     */
    public static void reportPurchaseScreenState(Activity activity, String utilsName) {
        if(isActivityAlive(activity) && utilsName != null && !utilsName.isEmpty()) {
            String errorReportMessage = "\nVersion: 4\nScreen_Name: PURCHASE_SCREEN_V1\n" + "Utils Name: BillingUtils"
                                        + "\n" + utilsName
                                        + "\nis Billing Client Connected?: " + BillingManager.getInstance().isConnected()
                                        + "\nis Billing Client Process status: " + BillingManager.getInstance().processing
                                        + "\nBillingClient Connection State: " + BillingManager.getInstance().getConnectionState()
                                        + "\nProduct Price List: " + BillingManager.getInstance().getProductPriceList()
                                        + "\nIs User PRO: " + AppPreferences.getInstance().isPro()
                                        + "\nIs User Online: " + ActivityUtils.isNetworkConnected(activity);
            Throwable throwable = new Throwable(errorReportMessage);
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }

    public static void reportPurchaseStatus(Activity activity, String utilsName) {
        if(isActivityAlive(activity) && utilsName != null && !utilsName.isEmpty()) {
            // Reports only when the state looks incomplete. A connected client with a non-empty
            // price list while processing returns without a report; any other combination is sent.
            if (BillingManager.getInstance().isConnected() && !BillingManager.getInstance().getProductPriceList().isEmpty() && BillingManager.getInstance().processing) return;

            String errorReportMessage = "\nVersion: 4\nScreen_Name: PURCHASE_SCREEN_V1\n" + "Utils Name: BillingUtils"
                    + "\n" + utilsName
                    + "\nis Billing Client Connected?: " + BillingManager.getInstance().isConnected()
                    + "\nis Billing Client Process status: " + BillingManager.getInstance().processing
                    + "\nBillingClient Connection State: " + BillingManager.getInstance().getConnectionState()
                    + "\nProduct Price List: " + BillingManager.getInstance().getProductPriceList()
                    + "\nIs User PRO: " + AppPreferences.getInstance().isPro()
                    + "\nIs User Online: " + ActivityUtils.isNetworkConnected(activity);
            Throwable throwable = new Throwable(errorReportMessage);
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }

    /**
     * The recorded text is identical to reportPurchaseScreenState's, so only the utilsName value
     * tells the two reports apart.
     */
    public static void reportPurchaseError(Activity activity, String utilsName) {
        if(isActivityAlive(activity) && utilsName != null && !utilsName.isEmpty()) {
            String errorReportMessage = "\nVersion: 4\nScreen_Name: PURCHASE_SCREEN_V1\n" + "Utils Name: BillingUtils"
                    + "\n" + utilsName
                    + "\nis Billing Client Connected?: " + BillingManager.getInstance().isConnected()
                    + "\nis Billing Client Process status: " + BillingManager.getInstance().processing
                    + "\nBillingClient Connection State: " + BillingManager.getInstance().getConnectionState()
                    + "\nProduct Price List: " + BillingManager.getInstance().getProductPriceList()
                    + "\nIs User PRO: " + AppPreferences.getInstance().isPro()
                    + "\nIs User Online: " + ActivityUtils.isNetworkConnected(activity);
            Throwable throwable = new Throwable(errorReportMessage);
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }

    // The screens check "can this context still show UI" under many names; all of them are the
    // isContextAlive check (the tree also calls this class ActivityUtils, ActivityUtils, ActivityUtils).

    public static boolean isActivityValid(Context context) {
        return isContextAlive(context);
    }

    public static boolean isActivityAvailable(Context context) {
        return isContextAlive(context);
    }

    public static boolean isAlive(Context context) {
        return isContextAlive(context);
    }

    public static boolean isContextValid(Context context) {
        return isContextAlive(context);
    }

    public static boolean isActive(Context context) {
        return isContextAlive(context);
    }

    public static boolean isValid(Context context) {
        return isContextAlive(context);
    }

    public static boolean isValidActivity(Context context) {
        return isContextAlive(context);
    }

    public static boolean isValidContext(Context context) {
        return isContextAlive(context);
    }

    public static boolean isActivityUsable(Context context) {
        return isContextAlive(context);
    }

    public static boolean isContextAvailable(Context context) {
        return isContextAlive(context);
    }

    /**
     * Network alias; it forwards to isNetworkConnected with the same dead-context and exception
     * handling.
     */
    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    // ---- audio tools: caller aliases ----

    /** Alias of showAlertDialog (audio screens). */
    public static void showErrorDialog(Context ctx, String message, String title) {
        showAlertDialog(ctx, message, title);
    }

    /**
     * Like showErrorDialog, this and the next three methods forward to showAlertDialog and are
     * ignored while another alert is up.
     */
    public static void showMessageDialog(Context ctx, String message, String title) {
        showAlertDialog(ctx, message, title);
    }

    public static void showAlert(Context ctx, String message, String title) {
        showAlertDialog(ctx, message, title);
    }

    public static void showDialog(Context ctx, String message, String title) {
        showAlertDialog(ctx, message, title);
    }

    public static void showMessage(Context ctx, String message, String title) {
        showAlertDialog(ctx, message, title);
    }

    /** Alias of showSnackbar: the message under the given view. */
    public static void showMessage(Activity activity, ViewGroup parentLayout, String message) {
        showSnackbar(activity, parentLayout, message);
    }

    /** Aliases of dismissDialog, called from the screens' onDestroy. */
    public static void releaseResources() {
        // With no alert showing, this only clears the static dialog fields and the stored context.
        dismissDialog();
    }

    public static void release() {
        dismissDialog();
    }

    public static void cleanUp() {
        dismissDialog();
    }

    public static void clear() {
        dismissDialog();
    }

    /** Aliases of logException. */
    public static void logThrowable(Throwable throwable) {
        logException(throwable);
    }

    public static void reportException(Throwable throwable) {
        logException(throwable);
    }

    public static void logError(Throwable throwable) {
        logException(throwable);
    }

    /** The parts one per line (crash-report text). */
    public static String formatMessage(String first, String... rest) {
        // A newline goes before every extra part, even an empty one, and a null first becomes
        // "null". So formatMessage("", "x") gives "\nx", while joinStrings("", "x") gives "x".
        StringBuilder builder = new StringBuilder(String.valueOf(first));
        for (String part : rest) {
            builder.append('\n').append(part);
        }
        return builder.toString();
    }

    // ---- home and its tabs ----

    public static String buildErrorMessage(String title, String function, String callback, String error, int httpError, String appName, String message) {
        return buildErrorReport(title, function, callback, error, httpError, appName, message);
    }

    public static String buildErrorLog(String title, String function, String callback, String error, int httpError, String appName, String message) {
        return buildErrorReport(title, function, callback, error, httpError, appName, message);
    }

    /** TaskRunnable3 kind 14's name for the same crash report. */
    public static String buildMessage(String title, String function, String callback, String error, int httpError, String appName, String message) {
        return buildErrorReport(title, function, callback, error, httpError, appName, message);
    }

    public static void cleanup() {
        cleanUp();
    }

    public static void scanFile(Activity activity, String path) {
        scanMediaFile(activity, path);
    }

    /** Crash-report text from its parts, one per line. */
    public static String joinStrings(String... parts) {
        // A newline is added only once the builder holds text, so leading empty parts vanish: ("",
        // "x") gives "x". But ("a", "", "b") gives "a\n\nb", because "a\n" is already non-empty. A
        // null part is appended as "null".
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(part);
        }
        return sb.toString();
    }

    // ---- settings, premium sheet ----

    /** Debug log line of a screen (tag = the screen's log name); goes to the app's debug logger. */
    public static void logMessage(Context context, String tag, String message) {
        Logger3.log(tag, message);
    }

    /** url with its unsafe characters percent-encoded (reserved URL characters kept), for Uri.parse. */
    public static String encodeUrl(String url) {
        // Characters in the allow list stay as they are, including '%', so an already encoded
        // sequence such as "%20" is not encoded again. A space becomes "%20", and non-ASCII
        // letters are percent-encoded as UTF-8.
        return Uri.encode(url, "@#&=*+-_.,:!?()/~'%;$[]");
    }

    /** Debug log of the billing screens: info, warning, and a failure also sent as a non-fatal report. */
    public static void logInfo(Context context, String message) {
        Logger3.info("ActivityUtils", message);
    }

    public static void logWarning(Context context, String message) {
        Logger3.warning("ActivityUtils", message);
    }

    /**
     * Writes the message as a warning log line and also records it with Crashlytics through
     * logException(Throwable).
     */
    public static void logException(Context context, String message) {
        Logger3.warning("ActivityUtils", message);
        logException(new Throwable(message));
    }

    public static boolean isLoggingEnabled(Context context) {
        // Returns Logger3's enabled flag; the context is not consulted.
        return Logger3.enabled;
    }

    /** Crash-report text of a billing failure (same layout as buildErrorReport). */
    public static String buildBillingLog(String title, String function, String callback, String error, int responseCode, String appName, String message) {
        return buildErrorReport(title, function, callback, error, responseCode, appName, message);
    }

    // ---- design editor ----

    // encodeUrl(String): the one above (percent-encodes spaces and other unsafe characters).

    // ---- dispatchers ----

    /** Shares a saved file (image, video or audio) through the chooser; see shareImage. */
    public static void shareFile(Activity activity, String filePath, String packageName) {
        shareImage(activity, filePath, packageName);
    }

    // ---- AudioPreviewDialog passes its attached Context ----
    public static boolean isActivityAlive(Context context) {
        // This overload is chosen when the argument's static type is Context. For an Activity it
        // gives the same answer as isActivityAlive(Activity), and any other non-null context
        // counts as alive.
        return isContextAlive(context);
    }

    // ---- ItemClickListener2 (deleting a converted video) ----
    /** Removes the MediaStore entry of a deleted file (video, image or audio row whose DATA is the path). */
    public static void deleteFromMediaStore(Context context, String path) {
        // Deletes rows from the external Files collection whose DATA column equals path exactly,
        // which covers images, videos and audio indexed under that path. A null context or a null
        // or empty path does nothing, and any failure is printed.
        if (context == null || path == null || path.isEmpty()) {
            return;
        }
        try {
            context.getContentResolver().delete(android.provider.MediaStore.Files.getContentUri("external"),
                    android.provider.MediaStore.MediaColumns.DATA + "=?", new String[]{path});
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // ---- AudioBank.loadVideosByType drops a row whose file is gone; the media store is told ----
    public static void notifyFileDeleted(Context context, String path) {
        // Rescanning a path whose file is gone lets the media scanner drop its entry. No callback
        // is given, and a null context throws here because it is not checked.
        android.media.MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
