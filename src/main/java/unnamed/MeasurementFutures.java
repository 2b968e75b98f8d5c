/*
 * Abstract API whose measurement status, source and trigger operations return ListenableFuture;
 * create supplies the MeasurementManagerImpl, or null when the device does not qualify.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.InputEvent;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Defines {@link ListenableFuture}-based asynchronous operations.
 */
public abstract class MeasurementFutures {

  public static final MeasurementManagerImpl create(Context context) {
    int sdkVersion;
    sdkVersion = Build.VERSION.SDK_INT;
    DeviceInfo2 deviceInfo = DeviceInfo2.instance;
    if (sdkVersion >= 30) {
      deviceInfo.getApiLevel();
    }

    MeasurementApiClient client = null;
    // Qualifies only on SDK 30 or later with a DeviceInfo2 api level of 5 or more; below 30 the
    // level counts as 0, e.g. SDK 29 returns null.
    if (((((sdkVersion < 30) ? 0 : deviceInfo.getApiLevel()) >= 5) ? 1 : 0) != 0) {
      client = new MeasurementApiClient(context);
    }

    if (client != null) {
      return new MeasurementManagerImpl(client);
    } else {
      return null;
    }
  }

  public abstract ListenableFuture getStatusAsync();

  public abstract ListenableFuture registerSourceAsync(Uri uri, InputEvent inputEvent);

  public abstract ListenableFuture registerTriggerAsync(Uri uri);
}
