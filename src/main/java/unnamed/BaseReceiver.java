/*
 * Abstract broadcast receiver base that only defines a shared default code.
 */
package unnamed;

import android.content.BroadcastReceiver;

public abstract class BaseReceiver extends BroadcastReceiver {

    public static final int DEFAULT_CODE = 0;

}
