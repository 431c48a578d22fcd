// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * One-shot alarms that send a broadcast to a receiver. The alarm id travels in the int extra
 * {@link #EXTRA_ALARM_TYPE} and tells alarms to the same receiver apart.
 */
public class AlarmUtils {

    public static final String EXTRA_ALARM_TYPE = "mobidapt.android.commmon.alarmutils.alarm_type";

    public static void setAlarm(Context context, Class<? extends BroadcastReceiver> receiver, long triggerAtMillis, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, createIntent(context, receiver, alarmId));
    }

    public static void cancelAlarm(Context context, Class<? extends BroadcastReceiver> receiver, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = createIntent(context, receiver, alarmId);
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }

    private static PendingIntent createIntent(Context context, Class<? extends BroadcastReceiver> receiver, int alarmId) {
        Intent intent = new Intent(context, receiver);
        intent.putExtra(EXTRA_ALARM_TYPE, alarmId);
        return PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
