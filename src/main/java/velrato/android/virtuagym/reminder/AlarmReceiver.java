/*
 * Turns alarm broadcasts into user notifications, choosing what to show from an integer alarm type
 * carried in the intent. The workout-reminder type posts only when the database reports undone
 * activities for today, picks a club-specific title when a primary club is stored, and then
 * schedules the next reminder through WorkoutReminder. The nutrition type posts a promotional
 * notification that opens the intent built for the food-tracker package. Both paths go through
 * showNotification, which uses the alarm type as the notification id.
 */
package velrato.android.virtuagym.reminder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.MainActivity;

import mobidapt.android.common.util.IntentUtils;
import mobidapt.android.common.util.Log2;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields 0, which matches no case, so the broadcast is logged and then
        // ignored.
        int alarmType = intent.getIntExtra("mobidapt.android.commmon.alarmutils.alarm_type", 0);

        Log2.log("ReminderAlarmReceiver", "onReceive: alarmType=" + alarmType);

        // Types other than the two handled here fall through the switch with no notification and
        // no rescheduling.
        switch (alarmType) {
            case 192671:
                // Returning here also skips the call to scheduleWorkoutReminder further down, so
                // no new reminder is set from this path.
                if (!Virtuagym.dbHelper.hasUndoneActivitiesToday()) {
                    // There are no workouts planned, ignore this alarm
                    Log2.log("ReminderAlarmReceiver", "handleActionForReminderNextWorkout: no activities planned!");
                    return;
                }

                String message = context.getString(R.string.notification_reminder_workout, context.getString(R.string.app_name));
                String title = context.getString(R.string.notification_reminder_workout_text);

                if (BaseApplication.prefs.hasPrimaryClub()) {
                    // The generic title is only a fallback; with a primary club, the title is
                    // formatted from the club name stored in preferences.
                    title = context.getString(R.string.notification_reminder_workout_text_club, BaseApplication.prefs.getStringOrNull("primary_club.name"));
                }

                // The same id is given to scheduleWorkoutReminder's alarm, so each workout
                // reminder replaces any earlier one still shown.
                showNotification(context, new Intent(context, MainActivity.class), message, title, 192671);
                // scheduleWorkoutReminder is called after posting and computes the next run from
                // the current time.
                WorkoutReminder.scheduleWorkoutReminder(context); // re-schedule
                break;

            case 192672:
                String nutritionTitle = context.getString(R.string.nutrition_promo_notification_title);
                String nutritionText = context.getString(R.string.nutrition_promo_notification_message);

                showNotification(context,
                        IntentUtils.getAppIntent(context, "velrato.virtuagym.foodtracker"), // nutrition tracker
                        nutritionTitle,
                        nutritionText,
                        192672);
                break;
        }
    }

    /**
     * Builds a notification that opens the given intent on tap, then posts it under alarmId,
     * replacing any notification already posted with that id.
     */
    private static void showNotification(Context context, Intent intent, String title, String text, int alarmId) {

        /* Create the intent to send when the notification is clicked */
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Putting MainActivity's parent stack under the target intent means Back from the opened
        // screen walks up that stack rather than leaving the app.
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(intent);
        // Both alarm types use request code 0; FLAG_UPDATE_CURRENT makes a matching existing
        // PendingIntent take the new extras rather than keep stale ones.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        /* Create and send notification */
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);

        notificationBuilder.setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(resultPendingIntent);

        // BigTextStyle repeats the text so it can expand beyond the single collapsed line.
        Notification notification = new NotificationCompat.BigTextStyle(notificationBuilder)
                .bigText(text)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(alarmId, notification);
    }
}
