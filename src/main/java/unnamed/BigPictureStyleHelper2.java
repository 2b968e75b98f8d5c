/*
 * Static helpers that forward to Notification.BigPictureStyle setters: the big picture from an
 * Icon, its content description, and whether the picture shows while collapsed. The returned style
 * objects are discarded.
 */
package unnamed;

import android.graphics.drawable.Icon;

public abstract class BigPictureStyleHelper2 {
  public static void setBigPicture(android.app.Notification.BigPictureStyle bigPictureStyle, Icon icon) {
    bigPictureStyle.bigPicture(icon);
  }

  public static void setDescription(android.app.Notification.BigPictureStyle bigPictureStyle, CharSequence value) {
    bigPictureStyle.setContentDescription(value);
  }

  public static void setShowWhenCollapsed(android.app.Notification.BigPictureStyle bigPictureStyle, boolean z) {
    bigPictureStyle.showBigPictureWhenCollapsed(z);
  }
}
