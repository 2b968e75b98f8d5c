package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

/**
 * What the flattened notification builder (TaskHolder kind 9, androidx.core's NotificationCompatBuilder
 * inlined) reads from its NotificationCompat.Builder: texts, intents, progress, icons, actions, flags
 * and extras. The real builder keeps these private; nothing in the program builds kind 9 (notifications
 * go through the served NotificationCompat).
 */
public class NotificationParams {
    public Context context;
    public String channelId;
    public Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence subText;
    public PendingIntent contentIntent;
    public int number;
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;
    public IconCompat largeIcon;
    public boolean usesChronometer;
    public int priority;
    public ArrayList<NotificationAction> actions = new ArrayList<>();
    public ArrayList<NotificationAction> wearActions = new ArrayList<>();
    public Bundle extras;
    public boolean showWhen = true;
    public boolean localOnly;
    public boolean groupSummary;
    public boolean colorized;
    public int badgeIconType;
    public ArrayList<String> peopleKeys = new ArrayList<>();
    public ArrayList people = new ArrayList();
    public long timeoutAfter;
    public boolean hasSortKey;
    public String sortKey;
    public String category;
}
