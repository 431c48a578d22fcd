/*
 * Shows and edits the user's settings: profile values, weight and distance units, workout audio
 * cues, the workout reminder time, countdown and rest durations, tooltips, login status and manual
 * sync. onCreate injects the dependencies. onCreateView inflates and binds the views and builds
 * the duration option tables. onResume redraws everything and subscribes to sync results and API
 * errors, and onPause cancels those subscriptions. Most edits open a dialog whose callback writes
 * a preference or ProfilePreferences and then calls refreshSettings, which redraws every row from
 * stored values. The isSyncing flag, the subscriptions list and syncTimer are the mutable state
 * shared by tap handlers, sync callbacks and lifecycle methods.
 */
package velrato.android.virtuagym.ui;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.Gender;
import velrato.android.common.structure.data.auth.AccountRepository;
import velrato.android.common.structure.data.api.error.ApiException;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.LengthValue;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncListener;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.common.structure.presentation.widget.feedback.FeedbackPresenter;
import velrato.android.common.structure.presentation.widget.unitpicker.DistanceUnitPicker;
import velrato.android.common.structure.presentation.widget.unitpicker.WeightUnitPicker;
import velrato.android.common.ui.BaseFragment;
import velrato.android.common.ui.dialog.ConfirmDeleteDialog;
import velrato.android.common.ui.dialog.DurationPickerDialog;
import velrato.android.common.ui.dialog.GenderPickerDialog;
import velrato.android.common.ui.dialog.base.OkCancelDialog;
import velrato.android.common.ui.dialog.alert.DateSelectionDialog;
import velrato.android.common.ui.dialog.height.HeightPickerDialog;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.reminder.WorkoutReminder;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessActivity;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio.AudioSettings;
import velrato.android.virtuagym.structure.presentation.widget.dialog.userProfile.EditNameDialog;
import velrato.android.virtuagym.structure.presentation.widget.dialog.userProfile.EditUsernameDialog;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.view.TooltipView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements OnTimeSetListener because TimePickerFragment casts its target fragment to that type
 * and hands the chosen reminder time back through onTimeSet.
 */
public class Settings extends BaseFragment implements TimePickerDialog.OnTimeSetListener {

    /**
     * Bound views are package-private so the injector can assign them. They are null before
     * ButterKnife.inject in onCreateView and again after onDestroyView resets them.
     */
    @InjectView(R.id.settings_header_personal) TextView mPersonalHeader;
    @InjectView(R.id.username_value) TextView mUsernameValue;
    @InjectView(R.id.name_value) TextView mNameValue;
    @InjectView(R.id.birthday_value) TextView mBirthdayValue;
    @InjectView(R.id.gender_value) TextView mGenderValue;
    @InjectView(R.id.height_value) TextView mHeightValue;

    @InjectView(R.id.settings_header_units) TextView mUnitsHeader;
    @InjectView(R.id.weight_unit_value) TextView mWeightUnitValue;
    @InjectView(R.id.distance_unit_holder) LinearLayout mDistanceUnitHolder;
    @InjectView(R.id.weight_unit_holder) LinearLayout mWeightUnitHolder;
    @InjectView(R.id.distance_unit_value) TextView mDistanceUnitValue;

    @InjectView(R.id.settings_header_audio) TextView mAudioHeader;
    @InjectView(R.id.settings_checkbox_audio_timer) BrandAwareCheckBox mAudioTimerCheckBox;
    @InjectView(R.id.settings_checkbox_audio_countdown) BrandAwareCheckBox mAudioCountdownCheckBox;
    @InjectView(R.id.settings_checkbox_audio_motivation) BrandAwareCheckBox mAudioMotivationCheckbox;

    @InjectView(R.id.settings_header_reminders) TextView mRemindersHeader;
    @InjectView(R.id.settings_reminder_workout_value) TextView mReminderWorkout;
    @InjectView(R.id.settings_checkbox_reminder_workout) BrandAwareCheckBox mRemindersWorkoutCheckbox;

    @InjectView(R.id.settings_header_rest_period) TextView mRestPeriodHeader;
    @InjectView(R.id.at_start_value) TextView mCountdownAtStart;
    @InjectView(R.id.between_sets_value) TextView mRestBetweenSets;
    @InjectView(R.id.between_exercises_value) TextView mRestBetweenExercises;

    @InjectView(R.id.tooltip_header) TextView mTooltipHeader;
    @InjectView(R.id.settings_tooltip_checkbox) BrandAwareCheckBox mTooltipCheckbox;
    @InjectView(R.id.send_feedback_holder) LinearLayout mFeedbackHolder;

    @InjectView(R.id.settings_header_about) TextView mAboutHeader;
    @InjectView(R.id.settings_version_value) TextView mVersion;

    @InjectView(R.id.settings_header_account) TextView mAccountHeader;
    @InjectView(R.id.settings_login_status_value) TextView mLoginStatus;
    @InjectView(R.id.settings_login_email_value) TextView mLoginEmail;
    @InjectView(R.id.sync_holder) LinearLayout mSyncHolder;
    @InjectView(R.id.settings_label_sync) TextView mSyncLabel;
    @InjectView(R.id.settings_sync_value) TextView mSyncValue;

    /**
     * Filled by the Dagger component built in onCreate. Field names differ from their types
     * (syncController is a SyncEventBus, clubRepository a ClubQuery, userSettings a
     * ProfilePreferences), so follow the type when tracing a call.
     */
    @Inject SyncEventBus syncController;
    @Inject AccountRepository accountManager;
    @Inject FragmentNavigator fragmentNavigator;
    @Inject PrimaryColor primaryColor;
    @Inject AccentColor accentColors;
    @Inject SyncStarter syncService;
    @Inject EventLogger analyticsTracker;
    @Inject AudioSettings audioSettings;
    @Inject ProfilePreferences userSettings;
    @Inject FeedbackPresenter feedbackSender;
    @Inject ClubQuery clubRepository;

    /**
     * Built in onCreateView. showEditDialog and updateRestPeriodValues dereference them, so they
     * must exist before the first refreshSettings in onResume.
     */
    private DurationOptions countdownOptions;
    private RestPeriodOptions restPeriodOptions;
    /**
     * Subscription to the once-a-second redraw of the relative sync time. updateSyncTime replaces
     * it, and stopSyncTimer cancels it.
     */
    private Subscription syncTimer;
    /**
     * Holds the subscriptions that unsubscribeAll cancels in onPause. syncTimer is kept apart from
     * this list and is stopped in onPause through stopSyncTimer.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Set by onSyncClicked and cleared by the sync-finished and sync-error callbacks and in onPause. While it is
     * true, further sync taps are ignored and the ticking time label stays untouched.
     */
    private boolean isSyncing = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the logEvent call below, because analyticsTracker is one of
        // the injected fields and would still be null.
        DaggerFragmentComponent.builder()
                .appComponent(AppComponentProvider.get())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .injectSettings(this);

        // Logged once per fragment creation, so returning to the screen through onResume does not
        // log again.
        analyticsTracker.logEvent(new ScreenEvent(ScreenName.SETTINGS_ACCOUNT));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings, container, false);
        // Binding must come first: applyHeaderColors, updateTooltipCheckbox and showVersion all
        // dereference bound views.
        ButterKnife.inject(this, view);

        applyHeaderColors();
        updateTooltipCheckbox();
        // Countdown and rest periods read separate integer-array resources. Between-sets and
        // after-exercise both share restPeriodOptions.
        countdownOptions = new DurationOptions(getActivity(), R.array.initial_countdown_values);
        restPeriodOptions = new RestPeriodOptions(getActivity(), R.array.rest_period_values);

        showVersion();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is redrawn from storage before the listeners are added again. Because onPause
        // empties the list, each resume starts with exactly one sync listener and one error
        // listener.
        refreshSettings();
        subscribeSyncEvents();
        subscribeApiErrors();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Besides the two sync listeners, this also cancels any logout or feedback lookup still
        // pending. isSyncing is cleared so the sync row accepts a tap after returning, even if a
        // sync started earlier never reported back here.
        unsubscribeAll();
        stopSyncTimer();
        isSyncing = false;
    }

    /**
     * Unregister the {@code view} from being injected by ButterKnife.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the reset, bound views are null, so callbacks that can still run afterwards must
        // check them first.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.birthday_holder)
    void onClickedBirthday() {
        // Saving happens in the dialog's OK callback; this call returns as soon as the dialog is
        // shown.
        showBirthdayDialog();

        // Each tap on the birthday row builds a Tooltip keyed "user_profile_username" and calls
        // markActionDone(false) on it.
        new Tooltip(
                "user_profile_username",
                "",
                null,
                TooltipView.TooltipPosition.BOTTOM,
                false).markActionDone(false);
    }

    @OnClick(R.id.name_holder)
    void onClickedName() {
        EditNameDialog dialog = new EditNameDialog();
        // Uses the platform fragment manager from the activity, unlike showEditDialog, which uses
        // the support manager.
        dialog.show(getActivity().getFragmentManager(), "editName");
        // The listener is set after show. On save, refreshSettings redraws the name row from the
        // stored profile.fullname.
        dialog.setListener(new EditNameDialog.OnNameSavedListener() {
            @Override
            public void onNameSaved() {
                refreshSettings();
            }
        });
    }

    @OnClick(R.id.username_holder)
    void onClickedUsername() {
        EditUsernameDialog dialog = new EditUsernameDialog();
        dialog.show(getActivity().getFragmentManager(), "editUsername");
        // On save, refreshSettings redraws the username row, and also the email row for Facebook
        // logins, from the stored profile.username.
        dialog.setListener(new EditUsernameDialog.OnUsernameSavedListener() {
            @Override
            public void onUsernameSaved() {
                refreshSettings();
            }
        });
    }

    @OnClick(R.id.gender_holder)
    void onClickedGender() {
        // The dialog opens with the stored gender preselected. The callback stores the pick and
        // then redraws the screen.
        GenderPickerDialog genderDialog = new GenderPickerDialog(
                getContext(),
                userSettings.getGender(),
                new GenderPickerDialog.GenderPickerCallback() {
                    @Override
                    public void onGenderSelected(Gender gender) {
                        userSettings.setGender(gender);
                        refreshSettings();
                    }
                }
        );
        genderDialog.setTextColor(accentColors.getColor());
        genderDialog.show();
    }

    private void showBirthdayDialog() {
        DateSelectionDialog datePicker = new DateSelectionDialog(getContext(), new OkCancelDialog.OkCancelListener() {
            @Override
            public void onOkClicked(Dialog dialog) {
                // The selected calendar is turned into a Date through its millisecond value so
                // SimpleDateFormat can format it.
                Calendar calendar = ((DateSelectionDialog) dialog).getSelectedDate();
                Date date = new Date();
                date.setTime(calendar.getTimeInMillis());

                // The fixed dd-MM-yyyy pattern with an English locale always yields ASCII digits.
                // For example, 5 March 1990 becomes 05-03-1990, the same string refreshProfile
                // later reads back from profile.birthdate.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                String birthDate = sdf.format(date);
                mBirthdayValue.setText(birthDate);
                // Clears any error indicator previously set on the birthday field.
                mBirthdayValue.setError(null);
                BaseApplication.prefs.setString("profile.birthdate", birthDate);
                // Alongside the date, the current time in milliseconds is stored under
                // profile.lastmodified.
                BaseApplication.prefs.setLong("profile.lastmodified", System.currentTimeMillis());

                refreshSettings();
                dialog.dismiss();
            }

            @Override
            public void onCancelClicked(Dialog dialog) {
                dialog.cancel();
            }
        });
        datePicker.setTextColor(Virtuagym.getAccentColor(getContext()));
        datePicker.setDateLimits(Moment.now());
        datePicker.setTextColor(accentColors.getColor());
        datePicker.show();
    }

    @OnClick(R.id.height_holder)
    void onClickedHeight() {
        OkCancelDialog.OkCancelListener listener = new OkCancelDialog.OkCancelListener() {
            @Override
            public void onOkClicked(final Dialog dialog) {
                HeightPickerDialog heightPicker = (HeightPickerDialog) dialog;
                // The picker stores the height and closes only when validate() returns true.
                // Otherwise the dialog stays open.
                if (heightPicker.validate()) {
                    LengthValue length = heightPicker.getLengthValue();
                    // The picked length goes into ProfilePreferences. refreshProfile then renders
                    // it through getLengthText.
                    userSettings.setLength(length);
                    refreshSettings();
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancelClicked(final Dialog dialog) {
                dialog.cancel();
            }
        };

        HeightPickerDialog heightPicker = new HeightPickerDialog(getContext());
        heightPicker.setListener(listener);
        heightPicker.setTextColor(accentColors.getColor());
        heightPicker.show();
    }

    /**
     * Runs when the user confirms TimePickerDialog, reached through TimePickerFragment's target
     * fragment. Both parts are stored first, so scheduleWorkoutReminder and later refreshes see
     * the new time. For example, 18:05 on a 12-hour device shows as 6:05pm.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Virtuagym.prefs.setInt("usersettings.reminder.workout.hourofday", hourOfDay);
        Virtuagym.prefs.setInt("usersettings.reminder.workout.minute", minute);

        // Requires the fragment to still be attached, since getActivity() is dereferenced.
        Context applicationContext = getActivity().getApplicationContext();
        String time = formatTime(hourOfDay, minute, DateFormat.is24HourFormat(applicationContext));
        mReminderWorkout.setText(time);
        WorkoutReminder.scheduleWorkoutReminder(applicationContext);
    }

    /**
     * CheckBox toggles before its click listener runs, so isChecked() here is already the new
     * state and is stored as is.
     */
    @OnClick(R.id.settings_checkbox_audio_motivation)
    void onClickedSoundMotivation(CheckBox motivationCheckbox) {
        audioSettings.setMotivationEnabled(motivationCheckbox.isChecked());
    }

    @OnClick(R.id.settings_checkbox_audio_countdown)
    void onClickedCountdown(CheckBox countdownCheckbox) {
        audioSettings.setCountdownEnabled(countdownCheckbox.isChecked());
    }

    /**
     * The timer checkbox maps to the progress flag of AudioSettings, which updateAudioCheckboxes
     * reads back with isProgressEnabled.
     */
    @OnClick(R.id.settings_checkbox_audio_timer)
    void onClickedSoundTimer(CheckBox checkBox) {
        audioSettings.setProgressEnabled(checkBox.isChecked());
    }

    /**
     * Logout runs only after the user confirms in the dialog. Cancel leaves the session untouched.
     */
    @OnClick(R.id.logout_holder)
    void onClickedLogout() {
        OkCancelDialog.OkCancelListener listener = new OkCancelDialog.OkCancelListener() {
            @Override
            public void onOkClicked(final Dialog dialog) {
                logout();
                dialog.dismiss();
            }

            @Override
            public void onCancelClicked(final Dialog dialog) {
                dialog.cancel();
            }

            private void logout() {
                // The subscription is kept in the list, so leaving the screen before clearSession
                // emits cancels the navigation. Each emission of clearSession calls
                // navigateToAccess.
                subscriptions.add(accountManager.clearSession().subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        navigateToAccess();
                    }

                    private void navigateToAccess() {
                        Intent intent = AccessActivity.createIntent(getContext());
                        // NEW_TASK together with CLEAR_TASK starts AccessActivity in a fresh task
                        // and discards the existing back stack. finish then also closes the host
                        // activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }));
            }
        };

        ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getContext(),
                R.string.dialog_title_logout,
                R.string.logout_confirmation);
        confirmDialog.setListener(listener);
        confirmDialog.setTextColor(accentColors.getColor());
        confirmDialog.show();
    }

    @OnClick(R.id.send_feedback_holder)
    void onClickedFeedback() {
        // Kept in the list so that onPause cancels a club lookup that is still pending.
        subscriptions.add(clubRepository.getCurrentClub().subscribe(new Action1<Club>() {
            @Override
            public void call(Club club) {
                // When no current club is emitted as null, a fixed support address is used instead
                // of the club's.
                String supportEmail = club != null ? club.getSupportEmail() : "support@fitness-app.example";
                feedbackSender.show(getFragmentManager(), supportEmail);
            }
        }));
    }

    @OnClick(R.id.sync_holder)
    void onSyncClicked() {
        // The isSyncing guard makes repeated taps start at most one sync, including the calls that
        // the unit pickers make after a unit change.
        if (!isSyncing) {
            disableSyncHolder();
            disableUnitHolders();
            // The ticking timer is stopped so it cannot overwrite the syncing label. Its callback
            // also checks isSyncing as a second guard.
            stopSyncTimer();

            mSyncLabel.setText(R.string.sync_status_syncing);
            mSyncValue.setText("");
            syncService.syncSettings();
            // The flag is cleared again by the finished-sync or API-error listener added in
            // onResume, or by onPause. Those paths re-enable the rows through refreshSettings or
            // refreshSync.
            isSyncing = true;
        }
    }

    private void stopSyncTimer() {
        // Does nothing if no timer was ever started or if it already ended after its 60 ticks, so
        // it can be called at any time.
        if (syncTimer != null && !syncTimer.isUnsubscribed()) {
            syncTimer.unsubscribe();
        }
    }

    @OnClick(R.id.settings_tooltip_checkbox)
    void onClickedTooltipCheckbox(CheckBox tooltipCheckbox) {
        // Writes under profile.tooltip_enalbled, the same key that updateTooltipCheckbox reads.
        BaseApplication.prefs.setBoolean("profile.tooltip_enalbled", tooltipCheckbox.isChecked());

        // Reset all tooltips when they are enabled
        if (tooltipCheckbox.isChecked()) {
            Virtuagym.prefs.clearTooltips();
        }
    }

    @OnClick(R.id.weight_unit_holder)
    void onWeightUnitHolderClicked(View weightHolder) {
        // The clicked view is not used; the handler only opens the picker.
        showWeightUnitDialog();
    }

    private void showWeightUnitDialog() {
        WeightUnitPicker.WeightUnitPickerListener listener = new WeightUnitPicker.WeightUnitPickerListener() {
            @Override
            public void onUnitSelected(WeightUnit unit) {
                // Picking the current unit does nothing. A new unit is stored, shown, and pushed
                // through onSyncClicked, which does nothing if a sync is already running.
                if (!unit.equals(userSettings.getWeightUnit())) {
                    userSettings.setWeightUnit(unit);
                    refreshSettings();
                    onSyncClicked();
                }
            }
        };

        // The picker opens on the stored unit and uses the accent color from Virtuagym rather than
        // the injected accentColors.
        WeightUnitPicker weightPicker = new WeightUnitPicker(getContext(), userSettings.getWeightUnit(), listener);
        weightPicker.setTextColor(Virtuagym.getAccentColor(getContext()));
        weightPicker.show();
    }

    @OnClick(R.id.distance_unit_holder)
    void onDistanceUnitHolderClicked(View distanceHolder) {
        showDistanceUnitDialog();
    }

    private void showDistanceUnitDialog() {
        DistanceUnitPicker.DistanceUnitPickerListener listener = new DistanceUnitPicker.DistanceUnitPickerListener() {
            @Override
            public void onUnitSelected(DistanceUnit unit) {
                // Same flow as the weight picker: nothing happens on an unchanged unit, and a
                // change is stored, redrawn and synced.
                if (!unit.equals(userSettings.getDistanceUnit())) {
                    userSettings.setDistanceUnit(unit);
                    refreshSettings();
                    onSyncClicked();
                }
            }
        };

        DistanceUnitPicker distancePicker = new DistanceUnitPicker(getContext(), userSettings.getDistanceUnit(), listener);
        distancePicker.setTextColor(Virtuagym.getAccentColor(getContext()));
        distancePicker.show();
    }

    @OnClick({R.id.countdown_holder, R.id.between_sets_holder, R.id.between_exercise_holder})
    void showEditDialog(final View view) {
        // The id of the tapped row selects both the preference key and the option table. It is
        // final so the OK listener can branch on the same id later.
        final int viewId = view.getId();
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        final DurationPickerDialog picker = new DurationPickerDialog();
        picker.setTitle(R.string.pick_duration);
        // Assigned only in the three listed branches and used only to preselect the picker.
        final int savedValue;
        if (viewId == R.id.countdown_holder) {
            savedValue = Virtuagym.prefs.getInt("countdown.beforestart", 0);
            picker.setOptions(countdownOptions);
            // The picker works in indices from 0 to length minus 1, not in seconds. indexOfValue
            // maps the stored seconds to a position, and a value missing from the table preselects
            // index 0.
            picker.setRange(0, countdownOptions.values.length - 1);
            picker.setValue(countdownOptions.indexOfValue(savedValue));
        } else if (viewId == R.id.between_sets_holder) {
            // The between-sets row uses the rest table, so its index 0 and 1 carry the special
            // labels of RestPeriodOptions.
            savedValue = Virtuagym.prefs.getInt("restperiod.betweensets", 0);
            picker.setOptions(restPeriodOptions);
            picker.setRange(0, restPeriodOptions.values.length - 1);
            picker.setValue(restPeriodOptions.indexOfValue(savedValue));
        } else if (viewId == R.id.between_exercise_holder) {
            savedValue = Virtuagym.prefs.getInt("restperiod.afterexercise", 0);
            picker.setOptions(restPeriodOptions);
            picker.setRange(0, restPeriodOptions.values.length - 1);
            picker.setValue(restPeriodOptions.indexOfValue(savedValue));
        }

        DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // getValue returns an index, which valueAt turns back into seconds before storing.
                // For example, if the table were {0, 5, 10}, picking index 2 would store 10.
                int pickedValue = picker.getValue();
                if (viewId == R.id.countdown_holder) {
                    int seconds = countdownOptions.valueAt(pickedValue);
                    Virtuagym.prefs.setInt("countdown.beforestart", seconds);
                } else if (viewId == R.id.between_sets_holder) {
                    int seconds = restPeriodOptions.valueAt(pickedValue);
                    Virtuagym.prefs.setInt("restperiod.betweensets", seconds);
                } else if (viewId == R.id.between_exercise_holder) {
                    int seconds = restPeriodOptions.valueAt(pickedValue);
                    Virtuagym.prefs.setInt("restperiod.afterexercise", seconds);
                }
                // Only the three duration rows are redrawn, not the whole screen.
                updateRestPeriodValues();
                picker.dismiss();
            }
        };

        // Cancel stores nothing, so the saved value stays as it was.
        DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        picker.setPositiveButton(R.string.dialog_button_ok, ok);
        picker.setNegativeButton(R.string.dialog_button_cancel, cancel);

        // All three rows share one tag, so the fragment manager sees them as the same dialog.
        picker.show(supportFragmentManager, "restperiod_picker");
    }

    @OnClick(R.id.reminders_workout_holder)
    protected void onClickedReminder() {
        // Reminder defaults are 9 for the hour and 0 for the minute, the same defaults
        // onCheckedChangedReminderWorkout uses.
        DialogFragment timePicker = new TimePickerFragment();
        ((TimePickerFragment) timePicker).hourOfDay = Virtuagym.prefs.getInt("usersettings.reminder.workout.hourofday", 9);
        ((TimePickerFragment) timePicker).minute = Virtuagym.prefs.getInt("usersettings.reminder.workout.minute", 0);
        // Setting this fragment as the target is what lets TimePickerFragment cast it to
        // OnTimeSetListener, so onTimeSet is called with the pick.
        timePicker.setTargetFragment(this, 0);
        timePicker.show(getFragmentManager(), "timePicker");
    }

    /**
     * Also runs when updateReminderCheckbox flips the box during refreshSettings. For example, on
     * the first resume the bound checkbox starts unchecked; if the stored flag is true,
     * setChecked(true) lands here and schedules the reminder.
     */
    @OnCheckedChanged(R.id.settings_checkbox_reminder_workout)
    void onCheckedChangedReminderWorkout(boolean checked) {
        Virtuagym.prefs.setBoolean("usersettings.reminder.workout.enabled", checked);

        Context applicationContext = getActivity().getApplicationContext();
        // The shown time comes from storage with defaults 9 and 0, so an unset reminder appears as
        // 9:00 or 9:00am.
        String time = formatTime(Virtuagym.prefs.getInt("usersettings.reminder.workout.hourofday", 9),
                Virtuagym.prefs.getInt("usersettings.reminder.workout.minute", 0),
                DateFormat.is24HourFormat(applicationContext));
        mReminderWorkout.setText(time);

        // Checking schedules the reminder from the stored time; unchecking cancels it.
        if (checked) {
            WorkoutReminder.scheduleWorkoutReminder(applicationContext);
        } else {
            WorkoutReminder.cancelWorkoutReminder(applicationContext);
        }
    }

    /**
     * Headers take the primary color and checkboxes the accent color. The finished-sync listener
     * runs this again so the screen picks up the colors the providers return at that point.
     */
    private void applyHeaderColors() {
        int themeColor = primaryColor.getColor();
        int accentColor = accentColors.getColor();

        mPersonalHeader.setTextColor(themeColor);
        mUnitsHeader.setTextColor(themeColor);
        mAccountHeader.setTextColor(themeColor);
        mAudioHeader.setTextColor(themeColor);
        mTooltipHeader.setTextColor(themeColor);
        mRemindersHeader.setTextColor(themeColor);
        mRestPeriodHeader.setTextColor(themeColor);
        mAboutHeader.setTextColor(themeColor);

        mTooltipCheckbox.setColor(accentColor);
        mAudioCountdownCheckBox.setColor(accentColor);
        mAudioMotivationCheckbox.setColor(accentColor);
        mAudioTimerCheckBox.setColor(accentColor);
        mRemindersWorkoutCheckbox.setColor(accentColor);
    }

    /**
     * A public static fragment with the default constructor, so the framework can create it.
     * hourOfDay and minute are set by onClickedReminder before show.
     */
    public static class TimePickerFragment extends DialogFragment {
        int hourOfDay;
        int minute;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The target fragment must implement OnTimeSetListener, otherwise this cast fails when
            // the dialog is built.
            return new TimePickerDialog(getActivity(), (TimePickerDialog.OnTimeSetListener) getTargetFragment(), hourOfDay, minute,
                    DateFormat.is24HourFormat(getActivity()));
        }
    }

    private boolean isNetworkConnected() {
        // Any network type other than -1 counts as connected.
        return BaseApplication.getActiveNetworkType() != -1;
    }

    private void enableSyncHolder() {
        // Also restores the sync label that onSyncClicked replaced with the syncing text.
        mSyncLabel.setText(R.string.settings_label_sync);
        mSyncHolder.setAlpha(1);
        mSyncHolder.setClickable(true);
    }

    private void disableSyncHolder() {
        // An alpha of 0.25 together with setClickable(false) marks the row as unavailable; the
        // label is left unchanged.
        mSyncHolder.setAlpha(0.25f);
        mSyncHolder.setClickable(false);
    }

    private void updateSyncTime() {
        long lastSyncTime = SyncTimestamps.readTimestamp(SyncTimestamps.SyncType.SYNC).getMillis();
        // Both values are epoch milliseconds, so the difference is the age of the last sync.
        long timePastSinceLastSync = System.currentTimeMillis() - lastSyncTime;
        if (timePastSinceLastSync < 60 * 1000) {
            // Refresh the relative sync time every second during the first minute
            stopSyncTimer();
            // Emits once a second for 60 ticks on the io scheduler and delivers on the main
            // thread, where views may be changed. For example, with a last sync 20 seconds ago,
            // the label updates until about 80 seconds after the sync and then keeps its last text
            // until the next refresh.
            syncTimer = Observable.interval(1L, TimeUnit.SECONDS, Schedulers.io()).take(60).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long second) {
                    // The null check guards against views already reset by onDestroyView. The
                    // label is left alone while a sync is in progress.
                    if (mSyncValue != null && !isSyncing) {
                        mSyncValue.setText(getSyncTimeText());
                    }
                }
            });
        } else {
            // For syncs a minute old or older, the label is drawn once without a timer.
            mSyncValue.setText(getSyncTimeText());
        }
    }

    private CharSequence getSyncTimeText() {
        long lastSyncTime = SyncTimestamps.readTimestamp(SyncTimestamps.SyncType.SYNC).getMillis();
        // A timestamp of 0 or less means never synced and shows a dash. Otherwise the span from
        // that time to now is shown with abbreviated units.
        return (lastSyncTime > 0)
                ? DateUtils.getRelativeTimeSpanString(lastSyncTime, System.currentTimeMillis(), 0, DateUtils.FORMAT_ABBREV_ALL)
                : "-";
    }

    private void updateAudioCheckboxes() {
        // setChecked does not call the audio click handlers, which are click listeners, so
        // redrawing these boxes never writes back to AudioSettings.
        mAudioTimerCheckBox.setChecked(audioSettings.isProgressEnabled());
        mAudioMotivationCheckbox.setChecked(audioSettings.isMotivationEnabled());
        mAudioCountdownCheckBox.setChecked(audioSettings.isCountdownEnabled());
    }

    private void updateReminderCheckbox() {
        // With no stored flag, the value comes from the setting_reminder_enabled boolean resource.
        // Because the reminder box uses a check-change listener, this setChecked can run
        // onCheckedChangedReminderWorkout.
        boolean workoutReminderEnabled = Virtuagym.prefs.getBooleanOrSetDefault("usersettings.reminder.workout.enabled", getResources().getBoolean(R.bool.setting_reminder_enabled));
        mRemindersWorkoutCheckbox.setChecked(workoutReminderEnabled);
    }

    private void updateRestPeriodValues() {
        int countdownSeconds = Virtuagym.prefs.getInt("countdown.beforestart", 0);
        // Rest keys default to -1 and the countdown key to 0. Any value not found in its table
        // falls back to index 0, which RestPeriodOptions labels as taking the value from the
        // activity and DurationOptions labels as off.
        int restAfterExerciseSeconds = Virtuagym.prefs.getInt("restperiod.afterexercise", -1);
        int restBetweenSetsSeconds = Virtuagym.prefs.getInt("restperiod.betweensets", -1);
        mCountdownAtStart.setText(countdownOptions.getLabel(countdownSeconds));
        mRestBetweenExercises.setText(restPeriodOptions.getLabel(restAfterExerciseSeconds));
        mRestBetweenSets.setText(restPeriodOptions.getLabel(restBetweenSetsSeconds));
    }

    private void updateSyncHolderState() {
        // The sync row is usable only while a network is active; the check is repeated on every
        // refresh.
        if (!isNetworkConnected()) {
            disableSyncHolder();
        } else {
            enableSyncHolder();
        }
    }

    private void updateTooltipCheckbox() {
        // Tooltips count as enabled when nothing is stored yet.
        boolean tooltipsEnabled = BaseApplication.prefs.getBooleanOrSetDefault("profile.tooltip_enalbled", true);
        mTooltipCheckbox.setChecked(tooltipsEnabled);
    }

    /**
     * Return the hour and minute formatted respecting the 12/24h preference.
     * hourOfDay is [0-23]
     * minutes is [0-59]
     * use24Hours, when true return hourOfDay and minutes in a 24h format, otherwise in a 12h format.
     */
    private String formatTime(int hourOfDay, int minutes, boolean use24Hours) {
        if (use24Hours) {
            return String.format(Locale.ENGLISH, "%d:%02d", hourOfDay, minutes);
        } else {
            // Examples: hour 0 and minute 5 in 12-hour mode gives 12:05am, 12:00 gives 12:00pm,
            // 13:07 gives 1:07pm, and 7:03 in 24-hour mode gives 7:03 with no leading zero on the
            // hour.
            int twelveHourFormat = hourOfDay % 12;
            if (twelveHourFormat == 0) {
                twelveHourFormat = 12;
            }
            String amPm = (hourOfDay >= 12) ? "pm" : "am";
            return String.format(Locale.ENGLISH, "%d:%02d%s", twelveHourFormat, minutes, amPm);
        }
    }

    private void showVersion() {
        // The version text is a fixed literal, not read from the package.
        String versionName = String.format("v%s", "5.1.0");
        mVersion.setText(versionName);
    }

    /**
     * Order matters: the unit and sync refreshes both re-check isNetworkConnected. They re-enable the
     * rows that onSyncClicked disabled.
     */
    private void refreshSettings() {
        // Redraws every section from storage. Units come before sync so that both row groups end
        // up enabled or disabled according to the current network check.
        setActionBarTitle();
        refreshProfile();
        refreshUnits();
        updateLoginStatus();
        updateAudioCheckboxes();
        updateReminderCheckbox();
        updateRestPeriodValues();
        refreshSync();
    }

    private void refreshProfile() {
        // getStringOrNull can return null, and TextView shows null as empty text, so unset profile
        // fields leave the row blank.
        mUsernameValue.setText(Virtuagym.prefs.getStringOrNull("profile.username"));
        mNameValue.setText(Virtuagym.prefs.getStringOrNull("profile.fullname"));
        mBirthdayValue.setText(Virtuagym.prefs.getStringOrNull("profile.birthdate"));
        mGenderValue.setText(userSettings.getGender().getLabelRes());
        mHeightValue.setText(userSettings.getLengthText(getContext()));
    }

    private void refreshUnits() {
        // Values are drawn first, then clickability is set from the network state.
        updateUnitValues();
        updateUnitHolders();
    }

    private void updateUnitHolders() {
        if (!isNetworkConnected()) {
            disableUnitHolders();
        } else {
            enableUnitHolders();
        }
    }

    private void enableUnitHolders() {
        mDistanceUnitHolder.setAlpha(1);
        mWeightUnitHolder.setAlpha(1);
        mDistanceUnitHolder.setClickable(true);
        mWeightUnitHolder.setClickable(true);
    }

    private void disableUnitHolders() {
        mDistanceUnitHolder.setAlpha(0.25f);
        mWeightUnitHolder.setAlpha(0.25f);
        mDistanceUnitHolder.setClickable(false);
        mWeightUnitHolder.setClickable(false);
    }

    private void updateUnitValues() {
        mWeightUnitValue.setText(userSettings.getWeightUnit().getUnitRes());
        mDistanceUnitValue.setText(userSettings.getDistanceUnit().getUnitRes());
    }

    private void refreshSync() {
        updateSyncStatus();
        updateSyncHolderState();
    }

    private void updateSyncStatus() {
        // A non-empty stored latest_api_error takes priority over the sync time and is shown in
        // the error color. Otherwise the sync time is shown, possibly with the ticking timer, in
        // the normal secondary color.
        String latestApiError = BaseApplication.prefs.getStringOrNull("latest_api_error");

        boolean hasApiError = !TextUtils.isEmpty(latestApiError);
        if (hasApiError) {
            mSyncValue.setText(latestApiError);
            mSyncValue.setTextColor(getResources().getColor(R.color.fg_text_secondary_error));
        } else {
            updateSyncTime();
            mSyncValue.setTextColor(getResources().getColor(R.color.fg_text_secondary));
        }
    }

    /**
     * Maps between picker indices and second values read from an integer-array resource. Index 0
     * is always rendered as the off label, whatever number is stored there. It is an inner class
     * because format calls the enclosing fragment's getString, so formatting needs the fragment
     * attached.
     */
    class DurationOptions implements DurationPickerDialog.Options {
        Context context;
        int[] values;
        String offLabel;

        public DurationOptions(Context context, int valuesResId) {
            this.context = context;
            this.values = context.getResources().getIntArray(valuesResId);
            this.offLabel = context.getString(R.string.toggle_off);
        }

        @Override
        public String format(int index) {
            if (index == 0) {
                return offLabel;
            } else {
                // The seconds string is built from the resource's number at that index, not from
                // the index itself.
                return getString(R.string.settings_value_duration_seconds, values[index]);
            }
        }

        @Override
        public int toIndex(float value) {
            // The float is truncated before lookup, so 4.9 is searched as 4.
            return indexOfValue((int) value);
        }

        @Override
        public float toValue(int index) {
            return valueAt(index);
        }

        public int valueAt(int index) {
            // No bounds check is done; callers rely on the picker range set in showEditDialog to
            // keep index within 0 to length minus 1.
            return values[index];
        }

        /**
         * Linear search in which the first match wins. A value that is absent returns 0, so it is
         * displayed with the index-0 label.
         */
        public int indexOfValue(int value) {
            for (int i = 0; i < values.length; i++) {
                if (value == values[i]) {
                    return i;
                }
            }
            return 0;
        }

        public CharSequence getLabel(int value) {
            // Goes from seconds to index to text. For example, a stored value missing from the
            // table is labelled as index 0.
            return format(indexOfValue(value));
        }
    }

    /**
     * Two special positions: index 0 shows the use-the-activity's-value label and index 1 the off
     * label. From index 2 on, values are shown as seconds.
     */
    class RestPeriodOptions extends DurationOptions {
        String useActivityLabel;
        String veryShortLabel;

        public RestPeriodOptions(Context context, int valuesResId) {
            super(context, valuesResId);
            this.useActivityLabel = context.getString(R.string.settings_restperiod_use_value_from_activity);
            this.veryShortLabel = context.getString(R.string.duration_seconds_veryshort);
        }

        @Override
        public String format(int index) {
            if (index == 0) {
                return useActivityLabel;
            } else if (index == 1) {
                return offLabel;
            } else {
                return getString(R.string.settings_value_duration_seconds, values[index]);
            }
        }
    }

    private void setActionBarTitle() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.settings_title);
    }

    private void updateLoginStatus() {
        String authType = BaseApplication.prefs.getAuthType();
        // Only these two auth types change the rows; for any other value both rows keep their
        // earlier text. Facebook logins show the username in the email row.
        if ("authtype.basicauth".equals(authType)) {
            mLoginStatus.setText(R.string.settings_logged_in_basicauth);
            mLoginEmail.setText(BaseApplication.prefs.getEmail());
        } else if ("authtype.facebook".equals(authType)) {
            mLoginStatus.setText(R.string.settings_logged_in_facebook);
            mLoginEmail.setText(BaseApplication.prefs.getStringOrNull("profile.username"));
        }
    }

    private void subscribeSyncEvents() {
        // On a finished sync, the action bar style and header colors are applied again and the
        // whole screen is redrawn, which re-enables the rows disabled by onSyncClicked when
        // online. isSyncing is cleared last; any timer started inside refreshSettings first ticks
        // a second later, after the flag is already false.
        subscriptions.add(syncController.subscribeResults(new SyncListener() {
            @Override
            public void onSyncFinished() {
                refreshAfterSync();
                refreshSettings();
                isSyncing = false;
            }

            private void refreshAfterSync() {
                applyHeaderStyle();
                applyHeaderColors();
            }

            private void applyHeaderStyle() {
                // Casts the host to MainActivity, so this screen must be hosted there when a sync
                // finishes.
                Virtuagym.applyActionBarStyle(((MainActivity) getActivity()).getSupportActionBar(), getContext());
            }
        }));
    }

    private void subscribeApiErrors() {
        // This subscribeResults call takes an Action1 of ApiException. On an error, only the sync
        // status and sync row are redrawn, showing any stored latest_api_error, and the sync guard
        // is released.
        subscriptions.add(syncController.subscribeResults(new Action1<ApiException>() {
            @Override
            public void call(ApiException error) {
                refreshSync();
                isSyncing = false;
            }
        }));
    }

    private void unsubscribeAll() {
        // Unsubscribes each subscription that is still live; ones that already completed are
        // simply dropped.
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        // Emptying the list keeps it from growing across pause and resume cycles, since onResume
        // adds new entries each time.
        subscriptions.clear();
    }
}
