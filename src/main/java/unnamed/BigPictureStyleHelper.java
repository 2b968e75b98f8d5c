/*
 * Static wrapper that sets the large icon used when a big-picture notification is expanded.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class BigPictureStyleHelper {
    public static void setLargeIcon(Notification.BigPictureStyle picStyle, Icon largeIcon) {
        picStyle.bigLargeIcon(largeIcon);
    }
}
