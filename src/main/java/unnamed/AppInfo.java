package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The installed app's version, for the splash's version label.
 */
public final class AppInfo {
    public final Context context;

    public AppInfo(Context context) {
        this.context = context;
    }

    /** "v<versionName>", or "" when the package cannot be read. */
    public String getAppVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? "v" + info.versionName : "";
        } catch (Throwable e) {
            return "";
        }
    }
}
