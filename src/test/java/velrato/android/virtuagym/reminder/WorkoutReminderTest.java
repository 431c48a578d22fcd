package velrato.android.virtuagym.reminder;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.Settings;
import velrato.android.virtuagym.ui.SettingsTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.ApiTestSupport.idleFor;

/**
 * The workout reminder set in the settings, the alarm it schedules and what the alarm
 * receiver does with it; the nutrition promo alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutReminderTest extends ApiServerTest {

    /** The reminder alarm that is set, or null. */
    private static ShadowAlarmManager.ScheduledAlarm reminderAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getIntExtra("mobidapt.android.commmon.alarmutils.alarm_type", 0) == 192671) {
                return alarm;
            }
        }
        return null;
    }

    /** The reminder alarm that is set, as the alarm manager would deliver it, or null. */
    private static Intent scheduledReminder() {
        ShadowAlarmManager.ScheduledAlarm alarm = reminderAlarm();
        return alarm == null ? null : shadowOf(alarm.operation).getSavedIntent();
    }

    @Test
    public void reminderNotifiesOnDaysWithPlannedActivitiesAndComesBackDaily() throws Exception {
        Settings settings = SettingsTest.openSettings();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Switched off in the settings, no alarm is left; switched on, it is set again.
        settings.getView().findViewById(R.id.settings_checkbox_reminder_workout).performClick();
        idleFor(100);
        assertNull(scheduledReminder());
        settings.getView().findViewById(R.id.settings_checkbox_reminder_workout).performClick();
        idleFor(100);
        Intent alarm = scheduledReminder();
        assertNotNull(alarm);

        // A time chosen in the reminder row's picker is stored, and the alarm is set for it.
        settings.getView().findViewById(R.id.reminders_workout_holder).performClick();
        idleFor(100);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idleFor(100);
        assertEquals(7, Virtuagym.prefs.getInt("usersettings.reminder.workout.hourofday", 9));
        assertEquals(30, Virtuagym.prefs.getInt("usersettings.reminder.workout.minute", 0));
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(reminderAlarm().getTriggerAtMs());
        assertEquals(7 * 60 + 30, next.get(Calendar.HOUR_OF_DAY) * 60 + next.get(Calendar.MINUTE));

        // Nothing planned today: no notification and no next alarm.
        WorkoutReminder.cancelWorkoutReminder(app);
        new AlarmReceiver().onReceive(app, alarm);
        assertNull(shadowOf(notifications).getNotification(192671));
        assertNull(scheduledReminder());

        // An activity planned for today: the reminder shows and the next one is set.
        Virtuagym.dbHelper.instantiateActivity(1, System.currentTimeMillis(), false, 70f);
        new AlarmReceiver().onReceive(app, alarm);
        Notification notification = shadowOf(notifications).getNotification(192671);
        assertEquals(app.getString(R.string.notification_reminder_workout_text_club, "Riverside Fitness"),
                shadowOf(notification).getContentText());
        assertNotNull(scheduledReminder());
    }

    @Test
    public void nutritionPromoOpensTheNutritionApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent alarm = new Intent(app, AlarmReceiver.class).putExtra("mobidapt.android.commmon.alarmutils.alarm_type", 192672);
        new AlarmReceiver().onReceive(app, alarm);

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(192672);
        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals("market://details?id=velrato.virtuagym.foodtracker", opened[opened.length - 1].getDataString());
    }
}
