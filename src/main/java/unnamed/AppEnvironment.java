/*
 * Gives app-wide access to this app's version data, a cache directory and a country code, all read
 * through a stored Context. getInstance lazily builds one shared object on BaseUtils.appContext
 * with mode 0, while the two-argument constructor makes separate objects whose mode picks the
 * cache root. getCountryCode stores its answer in cacheName, the same field getCacheDirectory
 * appends as a subfolder name, so the two methods share that state.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.io.File;

public final class AppEnvironment {
  /**
   * Null until the first getInstance call, then returned by every later call.
   */
  public static AppEnvironment instance;
  /**
   * 1 selects the platform cache directory; any other value selects a cache folder under the files
   * directory.
   */
  public final int cacheMode;
  public Context context;
  public String cacheName;

  /**
   * Reads versionCode from the PackageInfo of this app's own package; a NameNotFoundException is
   * rethrown unchecked, so callers get a RuntimeException rather than a default value.
   */
  public final Integer getVersionCode() {
    int versionCode;
    try {
      versionCode = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      throw new RuntimeException("Could not get package name: " + e);
    }

    return versionCode;
  }

  /**
   * Joins versionName and versionCode with a dot, e.g. versionName 2.4 and versionCode 31 give
   * 2.4.31; the package manager is queried twice, once here and once inside getVersionCode.
   */
  public final String getFullVersionName() {
    StringBuilder builder = (new StringBuilder());
    String versionName;
    try {
      versionName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      throw new RuntimeException("Could not get package name: " + e);
    }

    return builder.append(versionName).append(".").append(this.getVersionCode().toString()).toString();
  }

  public static AppEnvironment getInstance() {
    AppEnvironment environment;
    // Built only on the first call, so the context and cacheName set here persist for every later
    // caller.
    if ((environment = instance) == null) {
      environment = new AppEnvironment();
      environment.cacheName = "";
      // The shared instance works on the application context the app set at start.
      environment.context = BaseUtils.appContext;
      instance = environment;
    }

    return environment;
  }

  public final File getCacheDirectory() {
    File cacheDir;
    switch(this.cacheMode) {
      case 1:
        cacheDir = this.context.getCacheDir();
        // getCacheDir may return null; the method then returns null rather than a subfolder.
        if (cacheDir != null) {
          String name;
          if ((name = this.cacheName) != null) {
            cacheDir = new File(cacheDir, name);
          }
        } else {
          cacheDir = null;
        }
        break;
      default:
        // Modes other than 1 build the path by string concatenation as <filesDir>/cache, then add
        // cacheName as a subfolder when it is non-null.
        cacheDir = new File(this.context.getFilesDir().getAbsolutePath() + "/cache");
        String subDirName;
        if ((subDirName = this.cacheName) != null) {
          cacheDir = new File(cacheDir, subDirName);
        }
    }

    return cacheDir;
  }

  public final String getCountryCode() {
    String current;
    // Looks up a code only when none is stored yet; any non-empty value already in cacheName is
    // returned unchanged.
    if ((current = this.cacheName) == null || current.isEmpty()) {
      if (ActivityUtils.isContextValid(this.context)) {
        // Tries the network country first, then the locale's country, then falls back to the empty
        // string; answers that are blank or whitespace-only count as missing.
        this.cacheName = ((TelephonyManager)this.context.getSystemService("phone")).getNetworkCountryIso();
        if (this.cacheName == null || this.cacheName.trim().length() == 0) {
          this.cacheName = this.context.getResources().getConfiguration().locale.getCountry();
          if (this.cacheName == null || this.cacheName.trim().length() == 0) {
            this.cacheName = "";
          }
        }
      } else {
        this.cacheName = "";
      }
    }

    return this.cacheName;
  }

  /**
   * Sets cacheName to the disk cache folder name that getCacheDirectory appends.
   */
  public AppEnvironment(Context context, int mode) {
    this.cacheMode = mode;
    this.context = context;
    this.cacheName = "image_manager_disk_cache";
  }

  /**
   * Leaves context and cacheName null; getInstance fills both in after construction.
   */
  public AppEnvironment() {
    this.cacheMode = 0;
  }
}
