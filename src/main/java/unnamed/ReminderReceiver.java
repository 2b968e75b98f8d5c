/*
 * Runs when the reminder alarm fires. It returns early if the stored app_use_date equals today's
 * date or if notifications are disabled. Otherwise it ensures the channel exists and posts an
 * auto-cancelling notification whose tap relaunches SplashActivity.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.SplashActivity;

/**
 * Fires the reminder that ReminderScheduler set: when the app was not used today
 * ("app_use_date", stored by the splash) and notifications are allowed, it posts a notification
 * that opens the app.
 */
public final class ReminderReceiver extends BroadcastReceiver {
    /**
     * Carries the alarm's request code, which is reused as the PendingIntent request code and the
     * notification id.
     */
    public static final String EXTRA_REQUEST_CODE = "reminder_request_code";
    public static final String CHANNEL_ID = "reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        int requestCode = intent.getIntExtra(EXTRA_REQUEST_CODE, 0);
        AppPreferences preferences = AppPreferences.getInstance();
        // With no preferences store, the date check is skipped and the reminder is posted.
        if (preferences.preferences != null
                && ActivityUtils.getCurrentDate().equals(preferences.preferences.getString("app_use_date", ""))) {
            return;
        }
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) {
            return;
        }
        // Channels exist only from API 26; creating one again with the same id does not duplicate
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reminder_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Intent open = new Intent(context, SplashActivity.class);
        // CLEAR_TASK together with NEW_TASK drops any existing task of the app, so the tap starts
        // fresh from the splash.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // UPDATE_CURRENT refreshes an intent already pending with the same request code;
        // FLAG_IMMUTABLE stops other apps from altering it.
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_message))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // If posting throws SecurityException, the trace is printed and no notification appears.
        try {
            manager.notify(requestCode, builder.build());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
