/*
 * Decides whether algorithmic darkening can be used, layering a WebView version check on the base
 * flag's result. It requires API level 33 for SDK support. When the base flag is on below API
 * level 29, it reads the current WebView package info and passes only if the version name's
 * leading integer is at least 105.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends FeatureFlag2 {
    /**
     * \A anchors the match at the start of the string, so "v105" gives no match while "105.0"
     * gives "105".
     */
    public final Pattern leadingDigitsPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isSdkSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isFeatureEnabled() {
        // A false result from the base class ends the check before any package lookup.
        boolean isEnabled = super.isFeatureEnabled();
        if (isEnabled) {
            if (Build.VERSION.SDK_INT < 29) {
                PackageInfo mWebViewPackageInfo;
                if (Build.VERSION.SDK_INT >= 26) {
                    // Below API level 26 a reflective lookup is used instead, and any of the four
                    // reflection failures leaves the package info null.
                    mWebViewPackageInfo = Api26Helper.getCurrentWebViewPackage();
                } else {
                    mWebViewPackageInfo = null;
                    try {
                        mWebViewPackageInfo = PackageInfoReader.loadWebViewPackageInfo();
                    } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                        // package info stays unknown when the reflective lookup fails
                    }
                }
                // Unknown package info counts as not enabled.
                if (mWebViewPackageInfo == null) {
                    return false;
                } else {
                    // the leading number of the version name is the major version
                    Matcher m = this.leadingDigitsPattern.matcher(mWebViewPackageInfo.versionName);
                    // For "104.0.5112" the match is "104", which is below 105, so false; a name
                    // starting with a letter has no match and also gives false.
                    return m.find() && Integer.parseInt(mWebViewPackageInfo.versionName.substring(m.start(), m.end())) >= 105;
                }
            } else {
                // From API level 29 up, the base result stands without a version check.
                return true;
            }
        } else {
            return false;
        }
    }
}
