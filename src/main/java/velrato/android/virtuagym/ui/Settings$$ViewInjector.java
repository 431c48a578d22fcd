/*
 * Binds the views of the settings layout to the fields of a Settings fragment and connects taps
 * and checkbox changes to its handler methods. inject looks up each id under source through the
 * Finder, casts the view to the field's type and stores it on target. For ids that have a handler,
 * it then attaches a listener that forwards the event to target. reset sets to null each field
 * that inject assigned, so the fragment stops holding the view tree. Listeners stay attached to
 * the views themselves. inject must run on an inflated layout, and Settings calls it in
 * onCreateView and calls reset in onDestroyView.
 */
package velrato.android.virtuagym.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import velrato.android.common.structure.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.virtuagym.pro.informa.R;

/**
 * The bound T extends Settings lets the same injector serve Settings and any subclass, reaching
 * its package-private fields and handler methods directly.
 */
public class Settings$$ViewInjector<T extends Settings> implements ButterKnife.Injector<T> {
  /**
   * Lookups run in a fixed sequence, and each findRequiredView fails immediately when its id is
   * absent from source. A layout missing any one of these ids therefore fails during inject, with
   * the description string in the message, rather than leaving a null field to crash later.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. The listener calls below must run before the next
    // lookup reassigns it.
    View view;
    view = finder.findRequiredView(source, R.id.settings_header_personal, "field 'mPersonalHeader'");
    // castView checks that the found view has the field's type and names the field in the error
    // otherwise. For example, if settings_header_personal were not a TextView, inject would stop
    // here.
    target.mPersonalHeader = finder.castView(view, R.id.settings_header_personal, "field 'mPersonalHeader'");
    view = finder.findRequiredView(source, R.id.username_value, "field 'mUsernameValue'");
    target.mUsernameValue = finder.castView(view, R.id.username_value, "field 'mUsernameValue'");
    view = finder.findRequiredView(source, R.id.name_value, "field 'mNameValue'");
    target.mNameValue = finder.castView(view, R.id.name_value, "field 'mNameValue'");
    view = finder.findRequiredView(source, R.id.birthday_value, "field 'mBirthdayValue'");
    target.mBirthdayValue = finder.castView(view, R.id.birthday_value, "field 'mBirthdayValue'");
    view = finder.findRequiredView(source, R.id.gender_value, "field 'mGenderValue'");
    target.mGenderValue = finder.castView(view, R.id.gender_value, "field 'mGenderValue'");
    view = finder.findRequiredView(source, R.id.height_value, "field 'mHeightValue'");
    target.mHeightValue = finder.castView(view, R.id.height_value, "field 'mHeightValue'");
    view = finder.findRequiredView(source, R.id.settings_header_units, "field 'mUnitsHeader'");
    target.mUnitsHeader = finder.castView(view, R.id.settings_header_units, "field 'mUnitsHeader'");
    view = finder.findRequiredView(source, R.id.weight_unit_value, "field 'mWeightUnitValue'");
    target.mWeightUnitValue = finder.castView(view, R.id.weight_unit_value, "field 'mWeightUnitValue'");
    // The description names both the field and the handler because this one view serves both, so a
    // missing id reports every use that depends on it.
    view = finder.findRequiredView(source, R.id.distance_unit_holder, "field 'mDistanceUnitHolder' and method 'onDistanceUnitHolderClicked'");
    target.mDistanceUnitHolder = finder.castView(view, R.id.distance_unit_holder, "field 'mDistanceUnitHolder'");
    // The listener goes on the raw found view after the field is stored. DebouncingOnClickListener
    // calls doClick and drops a tap that arrives before clicks are re-enabled, so a fast double
    // tap opens one unit picker.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onDistanceUnitHolderClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.weight_unit_holder, "field 'mWeightUnitHolder' and method 'onWeightUnitHolderClicked'");
    target.mWeightUnitHolder = finder.castView(view, R.id.weight_unit_holder, "field 'mWeightUnitHolder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onWeightUnitHolderClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.distance_unit_value, "field 'mDistanceUnitValue'");
    target.mDistanceUnitValue = finder.castView(view, R.id.distance_unit_value, "field 'mDistanceUnitValue'");
    view = finder.findRequiredView(source, R.id.settings_header_audio, "field 'mAudioHeader'");
    target.mAudioHeader = finder.castView(view, R.id.settings_header_audio, "field 'mAudioHeader'");
    // This checkbox is bound as a field and also wired as a click target. The click handler reads
    // its state after the tap has toggled it.
    view = finder.findRequiredView(source, R.id.settings_checkbox_audio_timer, "field 'mAudioTimerCheckBox' and method 'onClickedSoundTimer'");
    target.mAudioTimerCheckBox = finder.castView(view, R.id.settings_checkbox_audio_timer, "field 'mAudioTimerCheckBox'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // castParam turns the clicked View into the CheckBox that the handler expects as its
          // first parameter. The failure message names doClick argument 0 and handler parameter 0
          // if the cast fails.
          target.onClickedSoundTimer(
            finder.<CheckBox>castParam(v, "doClick", 0, "onClickedSoundTimer", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.settings_checkbox_audio_countdown, "field 'mAudioCountdownCheckBox' and method 'onClickedCountdown'");
    target.mAudioCountdownCheckBox = finder.castView(view, R.id.settings_checkbox_audio_countdown, "field 'mAudioCountdownCheckBox'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickedCountdown(
            finder.<CheckBox>castParam(v, "doClick", 0, "onClickedCountdown", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.settings_checkbox_audio_motivation, "field 'mAudioMotivationCheckbox' and method 'onClickedSoundMotivation'");
    target.mAudioMotivationCheckbox = finder.castView(view, R.id.settings_checkbox_audio_motivation, "field 'mAudioMotivationCheckbox'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickedSoundMotivation(
            finder.<CheckBox>castParam(v, "doClick", 0, "onClickedSoundMotivation", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.settings_header_reminders, "field 'mRemindersHeader'");
    target.mRemindersHeader = finder.castView(view, R.id.settings_header_reminders, "field 'mRemindersHeader'");
    view = finder.findRequiredView(source, R.id.settings_reminder_workout_value, "field 'mReminderWorkout'");
    target.mReminderWorkout = finder.castView(view, R.id.settings_reminder_workout_value, "field 'mReminderWorkout'");
    // Unlike the other checkboxes, this one is wired for check changes rather than clicks.
    view = finder.findRequiredView(source, R.id.settings_checkbox_reminder_workout, "field 'mRemindersWorkoutCheckbox' and method 'onCheckedChangedReminderWorkout'");
    target.mRemindersWorkoutCheckbox = finder.castView(view, R.id.settings_checkbox_reminder_workout, "field 'mRemindersWorkoutCheckbox'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton button,
          boolean checked
        ) {
          // Only the new checked state is forwarded; the button argument is dropped.
          target.onCheckedChangedReminderWorkout(
            checked
          );
        }
      });
    view = finder.findRequiredView(source, R.id.settings_header_rest_period, "field 'mRestPeriodHeader'");
    target.mRestPeriodHeader = finder.castView(view, R.id.settings_header_rest_period, "field 'mRestPeriodHeader'");
    view = finder.findRequiredView(source, R.id.at_start_value, "field 'mCountdownAtStart'");
    target.mCountdownAtStart = finder.castView(view, R.id.at_start_value, "field 'mCountdownAtStart'");
    view = finder.findRequiredView(source, R.id.between_sets_value, "field 'mRestBetweenSets'");
    target.mRestBetweenSets = finder.castView(view, R.id.between_sets_value, "field 'mRestBetweenSets'");
    view = finder.findRequiredView(source, R.id.between_exercises_value, "field 'mRestBetweenExercises'");
    target.mRestBetweenExercises = finder.castView(view, R.id.between_exercises_value, "field 'mRestBetweenExercises'");
    view = finder.findRequiredView(source, R.id.tooltip_header, "field 'mTooltipHeader'");
    target.mTooltipHeader = finder.castView(view, R.id.tooltip_header, "field 'mTooltipHeader'");
    view = finder.findRequiredView(source, R.id.settings_tooltip_checkbox, "field 'mTooltipCheckbox' and method 'onClickedTooltipCheckbox'");
    target.mTooltipCheckbox = finder.castView(view, R.id.settings_tooltip_checkbox, "field 'mTooltipCheckbox'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickedTooltipCheckbox(
            finder.<CheckBox>castParam(v, "doClick", 0, "onClickedTooltipCheckbox", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.send_feedback_holder, "field 'mFeedbackHolder' and method 'onClickedFeedback'");
    target.mFeedbackHolder = finder.castView(view, R.id.send_feedback_holder, "field 'mFeedbackHolder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // The handler takes no arguments, so the clicked view v is discarded.
          target.onClickedFeedback();
        }
      });
    view = finder.findRequiredView(source, R.id.settings_header_about, "field 'mAboutHeader'");
    target.mAboutHeader = finder.castView(view, R.id.settings_header_about, "field 'mAboutHeader'");
    view = finder.findRequiredView(source, R.id.settings_version_value, "field 'mVersion'");
    target.mVersion = finder.castView(view, R.id.settings_version_value, "field 'mVersion'");
    view = finder.findRequiredView(source, R.id.settings_header_account, "field 'mAccountHeader'");
    target.mAccountHeader = finder.castView(view, R.id.settings_header_account, "field 'mAccountHeader'");
    view = finder.findRequiredView(source, R.id.settings_login_status_value, "field 'mLoginStatus'");
    target.mLoginStatus = finder.castView(view, R.id.settings_login_status_value, "field 'mLoginStatus'");
    view = finder.findRequiredView(source, R.id.settings_login_email_value, "field 'mLoginEmail'");
    target.mLoginEmail = finder.castView(view, R.id.settings_login_email_value, "field 'mLoginEmail'");
    view = finder.findRequiredView(source, R.id.sync_holder, "field 'mSyncHolder' and method 'onSyncClicked'");
    target.mSyncHolder = finder.castView(view, R.id.sync_holder, "field 'mSyncHolder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // The handler takes no arguments, and whether a sync actually starts is decided inside
          // it.
          target.onSyncClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.settings_label_sync, "field 'mSyncLabel'");
    target.mSyncLabel = finder.castView(view, R.id.settings_label_sync, "field 'mSyncLabel'");
    view = finder.findRequiredView(source, R.id.settings_sync_value, "field 'mSyncValue'");
    target.mSyncValue = finder.castView(view, R.id.settings_sync_value, "field 'mSyncValue'");
    // Rows from here on have a handler but no field, so each lookup only serves to attach a
    // listener. The description mentions the method alone.
    view = finder.findRequiredView(source, R.id.birthday_holder, "method 'onClickedBirthday'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickedBirthday();
        }
      });
    view = finder.findRequiredView(source, R.id.name_holder, "method 'onClickedName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickedName();
        }
      });
    view = finder.findRequiredView(source, R.id.username_holder, "method 'onClickedUsername'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickedUsername();
        }
      });
    view = finder.findRequiredView(source, R.id.gender_holder, "method 'onClickedGender'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickedGender();
        }
      });
    view = finder.findRequiredView(source, R.id.height_holder, "method 'onClickedHeight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickedHeight();
        }
      });
    view = finder.findRequiredView(source, R.id.logout_holder, "method 'onClickedLogout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickedLogout();
        }
      });
    // The countdown row and the two rest rows all go to showEditDialog with the clicked view, and
    // the handler branches on v.getId() to choose which setting to edit.
    view = finder.findRequiredView(source, R.id.countdown_holder, "method 'showEditDialog'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.showEditDialog(
            v
          );
        }
      });
    // Same handler as the countdown row; the between-sets id selects the rest table and its
    // preference key.
    view = finder.findRequiredView(source, R.id.between_sets_holder, "method 'showEditDialog'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.showEditDialog(
            v
          );
        }
      });
    // Same handler again; the between-exercise id selects the after-exercise preference key.
    view = finder.findRequiredView(source, R.id.between_exercise_holder, "method 'showEditDialog'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.showEditDialog(
            v
          );
        }
      });
    // Opens the reminder time picker; the reminder checkbox itself was wired separately above.
    view = finder.findRequiredView(source, R.id.reminders_workout_holder, "method 'onClickedReminder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickedReminder();
        }
      });
  }

  /**
   * Sets to null exactly the 33 fields that inject assigns, in the same order. Handler-only rows
   * have no field, so nothing is cleared for them. After this runs, any Settings code that touches
   * a bound view sees null, which is why the sync timer callback checks mSyncValue before writing.
   */
  @Override public void reset(T target) {
    target.mPersonalHeader = null;
    target.mUsernameValue = null;
    target.mNameValue = null;
    target.mBirthdayValue = null;
    target.mGenderValue = null;
    target.mHeightValue = null;
    target.mUnitsHeader = null;
    target.mWeightUnitValue = null;
    target.mDistanceUnitHolder = null;
    target.mWeightUnitHolder = null;
    target.mDistanceUnitValue = null;
    target.mAudioHeader = null;
    target.mAudioTimerCheckBox = null;
    target.mAudioCountdownCheckBox = null;
    target.mAudioMotivationCheckbox = null;
    target.mRemindersHeader = null;
    target.mReminderWorkout = null;
    target.mRemindersWorkoutCheckbox = null;
    target.mRestPeriodHeader = null;
    target.mCountdownAtStart = null;
    target.mRestBetweenSets = null;
    target.mRestBetweenExercises = null;
    target.mTooltipHeader = null;
    target.mTooltipCheckbox = null;
    target.mFeedbackHolder = null;
    target.mAboutHeader = null;
    target.mVersion = null;
    target.mAccountHeader = null;
    target.mLoginStatus = null;
    target.mLoginEmail = null;
    target.mSyncHolder = null;
    target.mSyncLabel = null;
    target.mSyncValue = null;
  }
}
