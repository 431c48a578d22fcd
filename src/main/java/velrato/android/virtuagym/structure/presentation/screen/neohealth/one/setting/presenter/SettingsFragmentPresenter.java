/*
 * Drives the device settings screen. attachView fills the fragment's title, header colour, image
 * and five field rows, and builds the sync progress dialog. Each editable row opens a dialog whose
 * OK handler posts a result object on the Otto bus. The matching @Subscribe method stores the
 * value through SettingPresenter, refreshes that row and re-evaluates the sync button. Sync starts
 * polling and shows the progress dialog. Device events then update progress, restart polling after
 * a rename, open the progress tracker when the queue empties, or cancel everything when the device
 * is missing. Results arrive only between registerEventBus and unregisterEventBus, and attachView
 * must run before any of them.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.InputType;
import android.widget.Toast;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import velrato.android.common.structure.data.Gender;
import velrato.android.common.structure.data.measure.LengthValue;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.branding.TertiaryDomainService;
import velrato.android.common.structure.presentation.progresstracker.presenter.DateFormatter;
import velrato.android.common.ui.dialog.GenderPickerDialog;
import velrato.android.common.ui.dialog.base.OkCancelDialog;
import velrato.android.common.ui.dialog.alert.DateSelectionDialog;
import velrato.android.common.ui.dialog.height.HeightPickerDialog;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.event.NeoHealthOneDeviceNameSetEvent;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.event.NeoHealthOnePacketReceivedEvent;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet.event.DeviceNotFoundEvent;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.event.device.PacketQueueEmptyEvent;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.event.dialog.DailyTargetResult;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.event.dialog.DateResult;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.event.dialog.DeviceNameResult;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.event.dialog.GenderResult;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.event.dialog.HeightMetricResult;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.model.SettingPresenter;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.view.SettingsFragmentOne;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.view.SyncProgressDialog;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.ProgressTrackerFragment;
import velrato.android.virtuagym.structure.presentation.widget.dialog.EditTextDialog;
import velrato.android.virtuagym.ui.MainActivity;

import java.util.Calendar;

public class SettingsFragmentPresenter {

    /**
     * These package-private fields are assigned by SettingsFragmentPresenterMembersInjector.
     */
    SettingPresenter settingPresenter;
    AccentColor accentColor;
    TertiaryDomainService tertiaryDomainService;
    Bus eventBus;
    Context context;

    /**
     * Injected, but attachView replaces it with a dialog built on context, so the injected
     * instance is never shown.
     */
    SyncProgressDialog connectingDialog;
    DateFormatter dateFormatter;

    /**
     * Set only by attachView; every refresh, dialog and event method uses it.
     */
    private SettingsFragmentOne fragment;

    public void attachView(SettingsFragmentOne fragment) {
        this.fragment = fragment;
        this.fragment.setActionBarTitle(this.fragment.getString(R.string.device_settings));
        this.fragment.setHeaderColor(tertiaryDomainService.getColor());
        this.fragment.setImage(settingPresenter.getDetailImageResource());

        // The cancel listener sends a user dismissal through onConnectionCancelled, which stops
        // polling, Bluetooth and the device queue.
        connectingDialog = new SyncProgressDialog(context);
        connectingDialog.setColor(accentColor.getColor());
        connectingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onConnectionCancelled();
            }
        });

        // refreshViews also calls updateActionButton, so the sync button state matches the stored
        // data on attach.
        refreshViews();
    }

    public void registerEventBus() {
        // Otto delivers to the @Subscribe methods only while registered. Dialog results posted to
        // the same bus are not handled here outside that window.
        eventBus.register(this);
    }

    public void unregisterEventBus() {
        eventBus.unregister(this);
    }

    @Subscribe
    public void onEditDeviceNameOkClicked(DeviceNameResult result) {
        // The label is stored only if it differs from the display name; the row then shows
        // getDeviceName, which reads the stored name.
        setDeviceLabel(result.getName());
        refreshDeviceName();
        updateActionButton();
    }

    @Subscribe
    public void onEditDailyTargetDialogOkClicked(DailyTargetResult result) {
        // The target is 0 when the dialog input did not parse; refreshSteps then shows "-".
        setDailyTarget(result.getTarget());
        refreshSteps();
        updateActionButton();
    }

    @Subscribe
    public void onEditGenderOkClicked(GenderResult result) {
        setGender(result.getGender());
        refreshGender();
        updateActionButton();
    }

    @Subscribe
    public void onEditHeightMetricDialogOkClicked(HeightMetricResult result) {
        setHeight(result.getHeight());
        refreshHeight();
        updateActionButton();
    }

    @Subscribe
    public void onDateDialogOkClicked(DateResult result) {
        setBirthday(result.getDate());
        refreshBirthday();
        updateActionButton();
    }

    @Subscribe
    public void onNeoHealthOnePacketQueueEmpty(PacketQueueEmptyEvent event) {
        // The order is: dismiss the progress dialog, record steps as the selected metric, then
        // switch screens. The cast requires the host activity to be a MainActivity, or a
        // ClassCastException is thrown.
        hideConnectingDialog();
        settingPresenter.saveSelectedMetric();

        ((MainActivity) fragment.getActivity()).showFragment(ProgressTrackerFragment.class, null, false, true);
    }

    @Subscribe
    public void onNeoHealthOnePacketReceived(NeoHealthOnePacketReceivedEvent event) {
        // The dialog progress follows the packet count carried by each event.
        connectingDialog.updateProgress(event.getCount());
    }

    @Subscribe
    public void onNeoHealthOneDeviceNameSet(NeoHealthOneDeviceNameSetEvent event) {
        // Nothing keeps a reference to this Handler, so a later cancellation does not remove the
        // delayed restart. After 3000 ms restartPolling clears the name flag and polls again to
        // send the full settings.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                settingPresenter.restartPolling();
            }
        }, 3000);
    }

    @Subscribe
    public void onNeoHealthOneDeviceNotFound(DeviceNotFoundEvent event) {
        // Cancels the sync the same way a dialog dismissal does, then tells the user the device
        // was not in range.
        onConnectionCancelled();
        showToast(context.getString(R.string.bluetooth_device_not_in_range));
    }

    private void refreshViews() {
        refreshDeviceName();
        refreshSteps();
        refreshGender();
        refreshHeight();
        refreshBirthday();
        updateActionButton();
    }

    public void refreshDeviceName() {
        fragment.setName(settingPresenter.getDeviceName());
    }

    private void refreshSteps() {
        int target = settingPresenter.getDailyTarget();
        // For example, a target of 8000 is formatted into R.string.steps, while 0 or a negative
        // value shows "-".
        String targetString = target > 0 ? fragment.getString(R.string.steps, target) : "-";
        fragment.setTargetSteps(targetString);
    }
    private void refreshGender() {
        // getGender must return non-null, because its label resource is read directly.
        String genderLabel = fragment.getString(settingPresenter.getGender().getLabelRes());
        fragment.setGender(genderLabel);
    }

    private void refreshHeight() {
        // The height text comes from the static Virtuagym.getLengthText, not from
        // SettingPresenter.
        fragment.setHeight(Virtuagym.getLengthText());
    }

    private void refreshBirthday() {
        Calendar calendar = settingPresenter.getBirthday();
        // The label is built as "%s (%s)": a formatted date D and an age of 34 give "D (34)". A
        // null birthday throws NullPointerException here.
        String dateLabel = String.format(
                "%s (%s)",
                dateFormatter.format(DateFormatter.DatePattern._1_01_1970_HYPHENATED, Moment.fromMillis(calendar.getTimeInMillis()), context.getResources().getConfiguration().locale),
                settingPresenter.getAge()
        );
        fragment.setBirthday(dateLabel);
    }

    private void updateActionButton() {
        // A complete setup enables the sync button in the accent colour; otherwise it is disabled.
        if (settingPresenter.isSetupComplete()) {
            showSetupComplete();
        } else {
            showSetupIncomplete();
        }
    }

    public void onSyncClicked() {
        // Disables the sync button while a sync runs. onConnectionCancelled or the next field edit
        // enables it again.
        showSetupIncomplete();

        settingPresenter.startPolling();
        showConnectingDialog();
    }

    private void showSetupComplete() {
        fragment.enableSyncButton(accentColor.getColor());
    }

    private void showSetupIncomplete() {
        fragment.disableSyncButton();
    }

    private void showConnectingDialog() {
        fragment.showSyncProgressDialog(connectingDialog);
    }

    private void hideConnectingDialog() {
        fragment.dismissSyncProgressDialog(connectingDialog);
    }

    private void showDeviceNameDialog() {
        OkCancelDialog.OkCancelListener listener = new OkCancelDialog.OkCancelListener() {
            @Override
            public void onOkClicked(Dialog dialog) {
                // The cast holds because this listener is passed only to the EditTextDialog built
                // below.
                String name = ((EditTextDialog) dialog).getInputText();
                // The name goes through the bus to onEditDeviceNameOkClicked instead of being
                // stored here directly.
                eventBus.post(new DeviceNameResult(name));
                dialog.dismiss();
            }

            @Override
            public void onCancelClicked(Dialog dialog) {
                dialog.cancel();
            }
        };
        EditTextDialog dialog = new EditTextDialog(context, listener);
        dialog.setTitle(fragment.getString(R.string.device_setting_name_label));
        dialog.setInputText(settingPresenter.getDeviceLabel());
        // The limit comes from getNameMaxLength, which is the connection's name max length.
        dialog.setMaxLength(settingPresenter.getNameMaxLength());
        dialog.setTextColor(accentColor.getColor());
        fragment.showEditTextDialog(dialog);
    }

    private void setDeviceLabel(String name) {
        settingPresenter.setDeviceLabel(name);
    }

    private void showDailyTargetDialog() {
        final String title = fragment.getString(R.string.device_setting_target_steps_label);
        OkCancelDialog.OkCancelListener listener = new OkCancelDialog.OkCancelListener() {
            @Override
            public void onOkClicked(Dialog dialog) {
                // "12000" parses to 12000. Empty text, or the "-" prefilled when no target exists,
                // throws NumberFormatException and leaves 0.
                String content = ((EditTextDialog) dialog).getInputText();
                int value = 0;
                try {
                    value = Integer.parseInt(content);
                } catch (NumberFormatException e) {
                    // Fail silently.
                }
                eventBus.post(new DailyTargetResult(value));

                dialog.dismiss();
            }

            @Override
            public void onCancelClicked(Dialog dialog) {
                dialog.cancel();
            }
        };
        EditTextDialog dialog = new EditTextDialog(context, listener);
        // Five characters cap the value at 99999, so Integer.parseInt cannot overflow on
        // digit-only input.
        dialog.setMaxLength(5);
        dialog.setTitle(title);
        dialog.setHint(title);
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        dialog.setTextColor(accentColor.getColor());
        int target = settingPresenter.getDailyTarget();
        // The field is prefilled with "-" when the stored target is 0 or less; pressing OK
        // unchanged therefore posts 0.
        dialog.setInputText(target > 0 ? String.valueOf(target) : "-");
        fragment.showTextEditDialog(dialog);
    }

    private void setDailyTarget(int target) {
        settingPresenter.setDailyTarget(target);
    }

    private void showHeightDialog() {
        OkCancelDialog.OkCancelListener listener = new OkCancelDialog.OkCancelListener() {
            @Override
            public void onOkClicked(Dialog dialog) {
                // Posts what getLengthValue returns as the chosen height.
                eventBus.post(new HeightMetricResult(((HeightPickerDialog) dialog).getLengthValue()));

                dialog.dismiss();
            }

            @Override
            public void onCancelClicked(Dialog dialog) {
                dialog.cancel();
            }
        };
        // Unlike the name and birthday dialogs, no current value is passed in before showing.
        HeightPickerDialog heightDialog = new HeightPickerDialog(context);
        heightDialog.setListener(listener);
        heightDialog.setTextColor(accentColor.getColor());
        fragment.showHeightDialog(heightDialog);
    }

    private void setHeight(LengthValue lengthValue) {
        settingPresenter.setHeight(lengthValue);
    }

    private void showBirthdayDialog() {
        OkCancelDialog.OkCancelListener listener = new OkCancelDialog.OkCancelListener() {
            @Override
            public void onOkClicked(Dialog dialog) {
                Calendar date = ((DateSelectionDialog) dialog).getSelectedDate();
                eventBus.post(new DateResult(date));

                dialog.dismiss();
            }

            @Override
            public void onCancelClicked(Dialog dialog) {
                dialog.cancel();
            }
        };
        DateSelectionDialog dialog = new DateSelectionDialog(context, listener);
        // Prefills the picker with the stored birthday.
        dialog.setDate(settingPresenter.getBirthday());
        dialog.setTextColor(accentColor.getColor());
        fragment.showDatePicker(dialog);
    }

    private void setBirthday(Calendar date) {
        settingPresenter.setBirthday(date);
    }

    private void showGenderDialog() {
        GenderPickerDialog.GenderPickerCallback callback = new GenderPickerDialog.GenderPickerCallback() {
            @Override
            public void onGenderSelected(Gender gender) {
                // Posts as soon as a gender is picked; this dialog has no OK or cancel step.
                eventBus.post(new GenderResult(gender));
            }
        };
        // The stored gender is passed as the initial selection.
        GenderPickerDialog dialog = new GenderPickerDialog(context, settingPresenter.getGender(), callback);
        dialog.setTextColor(accentColor.getColor());
        fragment.showListDialog(dialog);
    }

    private void setGender(Gender gender) {
        settingPresenter.setGender(gender);
    }

    public void onDeviceNameClicked() {
        showDeviceNameDialog();
    }

    public void onGenderClicked() {
        showGenderDialog();
    }

    public void onBirthdayClicked() {
        showBirthdayDialog();
    }

    public void onHeightClicked() {
        showHeightDialog();
    }

    public void onDailyTargetClicked() {
        showDailyTargetDialog();
    }

    private void onConnectionCancelled() {
        // Reached from a progress dialog cancel and from DeviceNotFoundEvent. It enables the sync
        // button, hides the progress dialog, then stops polling and clears the device queue.
        showSetupComplete();
        hideConnectingDialog();
        settingPresenter.stopPolling();
    }

    private void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
