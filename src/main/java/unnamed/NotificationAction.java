package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

/** A notification action as TaskHolder kind 9 reads it (NotificationCompat.Action's fields). */
public class NotificationAction {
    public IconCompat icon;
    public int iconResId;
    public CharSequence title;
    public PendingIntent actionIntent;
    public Bundle extras;
    public boolean allowGeneratedReplies = true;
    public boolean showsUserInterface = true;
}
