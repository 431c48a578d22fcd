/*
 * Sets and cancels the daily workout reminder alarm that AlarmReceiver handles, using the same
 * alarm type in both calls so the cancel matches the alarm that was set.
 */
package velrato.android.virtuagym.reminder;

import android.content.Context;
import android.util.Log;

import velrato.android.virtuagym.Virtuagym;

import java.util.Calendar;
import java.util.Date;

import mobidapt.android.common.util.AlarmUtils;

public class WorkoutReminder {

    public static void cancelWorkoutReminder(Context context) {
        AlarmUtils.cancelAlarm(context, AlarmReceiver.class, 192671);
        Log.d("AlarmUtils", "cancelWorkoutReminder: reminder for workouts cancelled");
    }

    /**
     * The hour and minute come from preferences, defaulting to 09:00.
     */
    public static void scheduleWorkoutReminder(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Virtuagym.prefs.getInt("usersettings.reminder.workout.hourofday", 9));
        calendar.set(Calendar.MINUTE, Virtuagym.prefs.getInt("usersettings.reminder.workout.minute", 0));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // At 10:30 with a 09:00 setting, today's 09:00 is already past, so the alarm moves to
        // 09:00 tomorrow; a time exactly equal to now is not before it and stays today.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DATE, 1);
        }

        long timestamp = calendar.getTimeInMillis();
        AlarmUtils.setAlarm(context, AlarmReceiver.class, timestamp, 192671);
        Log.d("AlarmUtils", "scheduleWorkoutReminder: Workout reminder set @" + new Date(timestamp));
    }

}
