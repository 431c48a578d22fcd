/*
 * Drives the device settings screen: it fills the view's rows from SettingsModel, opens a picker
 * dialog for each row, and applies the picked value when it comes back as an event on the Otto
 * bus. attachView must run first, since it sets the view and context that every update and dialog
 * uses. A picker's OK callback posts a result event, and the matching @Subscribe handler, reached
 * only while registerBus is in effect, saves the value into the model. The handler then redraws
 * that one row and rechecks completeness to enable or disable the measure button.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.presenter;

import android.app.Dialog;
import android.content.Context;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import velrato.android.common.structure.data.Gender;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.branding.TertiaryDomainService;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.presentation.progresstracker.presenter.DateFormatter;
import velrato.android.common.ui.dialog.GenderPickerDialog;
import velrato.android.common.ui.dialog.alert.DateSelectionDialog;
import velrato.android.common.ui.dialog.base.OkCancelDialog;
import velrato.android.common.ui.dialog.height.HeightPickerDialog;
import velrato.android.common.structure.data.measure.LengthValue;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxDevice;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.event.dialog.DateResult;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.event.dialog.GenderResult;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.event.dialog.HeightMetricResult;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.event.dialog.ActivityLevelEvent;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.model.ActivityLevel;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.model.SettingsModel;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.view.ActivityLevelPicker;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.view.SettingsFragmentOnyx;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class SettingsPresenter {

    /**
     * Injected holder of the profile and device values; every row except height, and the
     * completeness check, read from it.
     */
    SettingsModel settingsModel;
    Bus bus;

    TertiaryDomainService tertiaryDomainService;
    AccentColor accentColor;
    /**
     * Injected, but attachView replaces it with the view's activity, so dialogs and string lookups
     * after attachView use that activity.
     */
    Context context;
    DateFormatter dateFormatter;
    OnyxDevice neoHealthConnection;

    /**
     * Set only by attachView; the update and show methods dereference it, so they need attachView
     * to have run.
     */
    private SettingsFragmentOnyx view;

    /**
     * Sets the title, header colour and device image once, then fills every row so the screen
     * reflects the model before any dialog is opened.
     */
    public void attachView(SettingsFragmentOnyx view) {
        this.view = view;
        this.context = view.getActivity();
        this.view.setActionBarTitle(view.getString(R.string.device_settings));
        this.view.setHeaderColor(tertiaryDomainService.getColor());
        this.view.setImage(neoHealthConnection.getDetailIconResId());

        updateAllValues();
    }

    public void registerBus() {
        bus.register(this);
    }

    public void unregisterBus() {
        bus.unregister(this);
    }
    
    /**
     * Each handler keeps the same order: save to the model first, then redraw the row from the
     * model, then recheck completeness, so the row and the button show the saved value.
     */
    @Subscribe
    public void onEditGenderOkClicked(GenderResult genderResult) {
        saveGender(genderResult.getGender());
        updateGender();
        updateCompletionState();
    }

    @Subscribe
    public void onDateDialogOkClicked(DateResult dateResult) {
        saveBirthday(dateResult.getDate());
        updateBirthday();
        updateCompletionState();
    }

    @Subscribe
    public void onEditHeightMetricDialogOkClicked(HeightMetricResult heightResult) {
        saveHeight(heightResult.getHeight());
        updateHeight();
        updateCompletionState();
    }

    @Subscribe
    public void onEditActivityLevelDialogOkClicked(ActivityLevelEvent activityLevelEvent) {
        saveActivityLevel(activityLevelEvent.getActivityLevel());

        updateActivityLevel();
        updateCompletionState();
    }

    /**
     * Redraws all four rows before the completion state, which depends on age, activity level and
     * length.
     */
    private void updateAllValues() {
        updateBirthday();
        updateGender();
        updateHeight();
        updateActivityLevel();
        updateCompletionState();
    }

    /**
     * Example: age 30, LEVEL_TWO chosen and a length of 0 cm make isComplete false, so the measure
     * button stays disabled until a height is saved.
     */
    private void updateCompletionState() {
        if (settingsModel.isComplete()) {
            showCompleteState();
        } else {
            showIncompleteState();
        }
    }


    private void showCompleteState() {
        view.enableMeasureButton(accentColor.getColor());
    }

    private void showIncompleteState() {
        view.disableMeasureButton();
    }

    /**
     * A null level, which SettingsModel returns before one is stored, shows a dash instead of a
     * label.
     */
    private void updateActivityLevel() {
        ActivityLevel activityLevel = settingsModel.getActivityLevel();

        String activityLevelText;
        if (activityLevel != null) {
            activityLevelText = context.getString(activityLevel.getLabelResId());
        } else {
            activityLevelText = "-";
        }

        view.setActivityLevel(activityLevelText);
    }

    /**
     * The height text comes from Virtuagym.getLengthText, not from settingsModel.
     */
    private void updateHeight() {
        view.setHeight(Virtuagym.getLengthText());
    }

    // Shows the birthdate followed by the age in brackets.
    private void updateBirthday() {
        Calendar birthdayCalendar = settingsModel.getBirthday();

        // The date is formatted with the hyphenated pattern in the locale of the context's
        // configuration, and the model's age is appended; for age 30 the text ends in " (30)".
        String birthdayText = String.format("%s (%s)", dateFormatter.format(
                DateFormatter.DatePattern._1_01_1970_HYPHENATED,
                new Moment(birthdayCalendar.getTimeInMillis(), TimeUnit.MILLISECONDS),
                context.getResources().getConfiguration().locale), settingsModel.getAge());

        view.setBirthday(birthdayText);
    }

    /**
     * The gender's label resource is resolved through the view, not through context.
     */
    private void updateGender() {
        String genderText = view.getString(settingsModel.getGender().getLabelRes());
        view.setGender(genderText);
    }

    public void onHeightClicked() {
        showHeightDialog();
    }

    public void onBirthdayClicked() {
        showBirthdayDialog();
    }

    public void onGenderClicked() {
        showGenderDialog();
    }

    public void onActivityLevelClicked() {
        showActivityLevelDialog();
    }

    /**
     * The picker opens on the current gender; picking one posts a GenderResult, which reaches
     * onEditGenderOkClicked while the bus is registered.
     */
    private void showGenderDialog() {
        GenderPickerDialog.GenderPickerCallback callback = new GenderPickerDialog.GenderPickerCallback() {
            @Override
            public void onGenderSelected(Gender gender) {
                bus.post(new GenderResult(gender));
            }
        };

        GenderPickerDialog genderPickerDialog = new GenderPickerDialog(context, settingsModel.getGender(), callback);
        genderPickerDialog.setTextColor(accentColor.getColor());
        view.showListDialog(genderPickerDialog);
    }

    private void showBirthdayDialog() {

        // The dialog starts from the birthdate in Virtuagym.prefs, not from
        // settingsModel.getBirthday.
        Calendar calendar = Virtuagym.prefs.getBirthdate();

        OkCancelDialog.OkCancelListener listener = new OkCancelDialog.OkCancelListener() {

            @Override
            public void onOkClicked(Dialog dialog) {
                // The cast holds because this listener is passed only to the DateSelectionDialog
                // built below.
                Calendar date = ((DateSelectionDialog) dialog).getSelectedDate();
                bus.post(new DateResult(date));
                dialog.dismiss();
            }

            @Override
            public void onCancelClicked(Dialog dialog) {
                // No event is posted on cancel, so the model and the row keep their values.
                dialog.cancel();
            }
        };

        DateSelectionDialog datePickerDialog = new DateSelectionDialog(context, listener);
        datePickerDialog.setDate(calendar);
        datePickerDialog.setTextColor(accentColor.getColor());

        view.showDatePicker(datePickerDialog);
    }

    private void showHeightDialog() {

        // The listener is attached through setListener after construction, whereas the date dialog
        // takes its listener in the constructor.
        HeightPickerDialog heightPickerDialog = new HeightPickerDialog(context);
        OkCancelDialog.OkCancelListener listener = new OkCancelDialog.OkCancelListener() {

            @Override
            public void onOkClicked(Dialog dialog) {
                // The value returned by getLengthValue is the length posted as the result.
                LengthValue length = ((HeightPickerDialog) dialog).getLengthValue();
                bus.post(new HeightMetricResult(length));

                dialog.dismiss();
            }

            @Override
            public void onCancelClicked(Dialog dialog) {
                dialog.cancel();
            }
        };

        heightPickerDialog.setListener(listener);
        heightPickerDialog.setTextColor(accentColor.getColor());
        view.showHeightPicker(heightPickerDialog);
    }

    private void showActivityLevelDialog() {
        ActivityLevelPicker.ActivityLevelListener listener = new ActivityLevelPicker.ActivityLevelListener() {
            @Override
            public void onActivityLevelSelected(ActivityLevel activityLevel) {
                // Posts an ActivityLevelEvent, which onEditActivityLevelDialogOkClicked handles
                // while the bus is registered.
                bus.post(new ActivityLevelEvent(activityLevel));
            }
        };

        ActivityLevelPicker dialog = new ActivityLevelPicker(context, listener);
        dialog.setTextColor(accentColor.getColor());
        // Preselects the current level, which may be null when none is stored yet.
        dialog.setSelectedLevel(settingsModel.getActivityLevel());
        view.showActivityLevelPicker(dialog);
    }

    /**
     * The save methods write through SettingsModel to the profile or the device and redraw
     * nothing, so each handler follows them with the matching update method.
     */
    private void saveBirthday(Calendar bday) {
        settingsModel.setBirthday(bday);
    }

    private void saveGender(Gender gender) {
        settingsModel.setGender(gender);
    }

    private void saveHeight(LengthValue length) {
        settingsModel.setHeight(length);
    }

    private void saveActivityLevel(ActivityLevel activityLevel) {
        settingsModel.setActivityLevel(activityLevel);
    }

    /**
     * Navigation to the measure screen is left to the view.
     */
    public void onMeasureClicked() {
        view.openMeasureScreen();
    }
    
}
