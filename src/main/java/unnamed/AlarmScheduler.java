/*
 * Arms and cancels exact alarms that start a service for a work spec, keeping one integer alarm id
 * per work spec in the AlarmInfo table. That id is the PendingIntent request code, so a cancel or
 * re-arm only matches when it uses the same id and the intent from AlarmIntentFactory.create.
 * scheduleAlarm reuses a stored id; otherwise it draws one from a saved counter and records it
 * before arming.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

public abstract class AlarmScheduler
{
    public static final int ALARM_ID;
    
    static {
        ALARM_ID = 0;
        BillingLogger.createTag("Alarms");
    }
    
    public static void cancelAlarm(final Context context, final String workSpecId, final int alarmId) {
        final AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
        // FLAG_NO_CREATE | FLAG_IMMUTABLE
        final PendingIntent service = PendingIntent.getService(context, alarmId, AlarmIntentFactory.create(context, workSpecId), 603979776);
        // With the no-create flag, getService returns null when no matching pending intent exists,
        // so a work spec that was never armed is skipped.
        if (service != null && alarmManager != null) {
            BillingLogger.getInstance().debug();
            alarmManager.cancel(service);
        }
    }
    
    public static void scheduleAlarm(final Context context, final WorkManagerContext workManager, final String workSpecId, final long triggerAtMillis) {
        final WorkDatabase database = workManager.workDatabase;
        final AlarmInfoDao alarmInfoDao = database.k();
        final AlarmInfo alarmInfo = alarmInfoDao.getAlarmInfo(workSpecId);
        if (alarmInfo != null) {
            // The old alarm is cancelled before the same request code is armed with the new
            // trigger time.
            cancelAlarm(context, workSpecId, alarmInfo.alarmId);
            final int alarmId = alarmInfo.alarmId;
            final AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            final PendingIntent service = PendingIntent.getService(context, alarmId, AlarmIntentFactory.create(context, workSpecId), 201326592);
            if (alarmManager != null) {
                alarmManager.setExact(0, triggerAtMillis, service);
            }
        }
        else {
            final int nextId;
            // Locking on DebugLog.class keeps two callers in this process from reading the same
            // counter value; f() sits in finally so it runs even when the read or insert throws.
            synchronized (DebugLog.class) {
                database.c();
                try {
                    final Long storedId = database.j().getLongValue("next_alarm_manager_id");
                    int n2;
                    if (storedId != null) {
                        n2 = storedId.intValue();
                    }
                    else {
                        n2 = 0;
                    }
                    // The stored counter is handed out and its successor saved: null gives id 0
                    // and saves 1, 41 gives 41 and saves 42, and Integer.MAX_VALUE gives MAX_VALUE
                    // and wraps the saved value to 0.
                    final int n3 = n2 == Integer.MAX_VALUE ? 0 : n2 + 1;
                    database.j().insertPreference(new PreferenceEntry("next_alarm_manager_id", n3));
                    database.h();
                    nextId = n2;
                }
                finally {
                    database.f();
                }
            }
            alarmInfoDao.insertAlarmInfo(new AlarmInfo(workSpecId, nextId));
            final AlarmManager alarmManager2 = (AlarmManager)context.getSystemService("alarm");
            final PendingIntent service2 = PendingIntent.getService(context, nextId, AlarmIntentFactory.create(context, workSpecId), 201326592);
            if (alarmManager2 != null) {
                alarmManager2.setExact(0, triggerAtMillis, service2);
            }
        }
    }
}
