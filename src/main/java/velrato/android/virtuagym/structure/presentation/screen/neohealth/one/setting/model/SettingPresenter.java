/*
 * Connects the settings screen to four injected collaborators: the device connection record, the
 * device controller, the Bluetooth helper and the user profile. Name and daily target are read
 * from and written to the connection record. Gender, birthday, age and height come from the
 * profile. isSetupComplete combines both sources. startPolling turns Bluetooth on and re-checks
 * every 500 ms until it is enabled, then queues commands on the controller and connects. The
 * nameChanged flag is set by setDeviceLabel and read by the poll. Only restartPolling clears it,
 * so after a rename the first sync sends just the name and a later restart sends the full
 * settings.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.model;

import android.os.Handler;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.Gender;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.LengthValue;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelper;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneConnection;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneUserData;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet.ClockFormat;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneController;

import java.util.Calendar;

public class SettingPresenter {

    /**
     * These package-private fields are assigned by SettingPresenterMembersInjector after
     * construction, so every method here needs injection to have run first.
     */
    NeoHealthOneConnection settings;
    NeoHealthOneController device;
    BluetoothHelper bluetoothHelper;
    ProfilePreferences userProfile;

    private Handler handler;
    private Runnable pollRunnable;
    /**
     * Stays true once a different label is stored and is cleared only by restartPolling; it picks
     * which branch the next poll takes.
     */
    private boolean nameChanged = false;

    public int getDetailImageResource() {
        return settings.getDetailImageResource();
    }

    public String getDeviceName() {
        return settings.getName();
    }

    public String getDeviceLabel() {
        return settings.getDisplayName();
    }

    public int getNameMaxLength() {
        return settings.getNameMaxLength();
    }

    public void setDeviceLabel(String name) {
        // The local flag shadows the field and compares against the display name. Resubmitting the
        // current label leaves an earlier pending change in place, and a null name throws
        // NullPointerException.
        boolean nameChanged = !name.equals(settings.getDisplayName());
        if (nameChanged) {
            settings.setName(name);
            this.nameChanged = true;
        }
    }

    public int getDailyTarget() {
        return settings.getDailyTarget();
    }

    public void setDailyTarget(int target) {
        settings.setDailyTarget(target);
    }

    public Gender getGender() {
        return userProfile.getGender();
    }

    public void setGender(Gender gender) {
        userProfile.setGender(gender);
    }

    public void setBirthday(Calendar calendar) {
        userProfile.setBirthdate(calendar);
    }

    public Calendar getBirthday() {
        return userProfile.getBirthdate();
    }

    public int getAge() {
        return userProfile.getAge();
    }

    public void setHeight(LengthValue height) {
        userProfile.setLength(height);
    }

    /**
     * All four checks must hold. For example, a custom name, a target and a positive age with
     * getLengthCm returning 0 give false, which keeps the sync button disabled.
     */
    public boolean isSetupComplete() {
        boolean hasName = settings.hasCustomName();
        boolean hasTarget = settings.hasDailyTarget();
        boolean hasAge = getAge() > 0;
        boolean hasLength = userProfile.getLengthCm() > 0;
        return hasName && hasTarget && hasAge && hasLength;
    }

    public void startPolling() {
        bluetoothHelper.enableBluetooth();

        // Each call creates a new Handler on the calling thread's looper and overwrites the
        // handler and pollRunnable fields. stopPolling therefore cancels only the runnable from
        // the latest call.
        handler = new Handler();
        // Waits until bluetooth is enabled, then sends either the new device name or all settings.
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                if (bluetoothHelper.isBluetoothEnabled()) {
                    if (nameChanged) {
                        // Sends the stored name, which setDeviceLabel updated through
                        // settings.setName.
                        device.sendDeviceName(getDeviceName());
                    } else {
                        // With no pending name change, the settings are queued in this order.
                        // Weight is sent in whole kilograms, so 72.6 kg becomes 73.
                        device.sendClockFormat(ClockFormat.ClockFormatOption._24_HOUR);
                        device.sendReset();
                        device.sendIndex(getDailyTarget());
                        device.sendUnitSetting(DistanceUnit.KM);
                        device.sendSessionData(new NeoHealthOneUserData(getGender(), getAge(), userProfile.getLengthCm(), Math.round(userProfile.getWeightInKg())));
                        device.syncFullHistory();
                    }
                    device.connect();
                } else {
                    // The check retries with no limit. If Bluetooth comes on after 1.2 s, the
                    // checks run at 0, 500, 1000 and 1500 ms, and the 1500 ms check sends.
                    handler.postDelayed(this, 500);
                }
            }
        };

        // post schedules the first check for the next looper pass rather than running it inside
        // this call.
        handler.post(pollRunnable);
    }

    public void stopPolling() {
        // This needs startPolling to have run first, because handler and pollRunnable are null
        // until then. The order is: cancel the pending retry, turn Bluetooth off, then drop the
        // queued device commands.
        handler.removeCallbacks(pollRunnable);
        bluetoothHelper.disableBluetooth();
        device.clearQueue();
    }

    public void saveSelectedMetric() {
        // After connecting to the device, save that I selected steps as the default metric.
        BaseApplication.prefs.setString("usersettings.selected_metric_1", "steps");
    }

    /**
     * Clearing the flag first makes the new poll take the full-settings branch. The fragment
     * presenter calls this 3 s after the device reports that the name was set.
     */
    public void restartPolling() {
        nameChanged = false;
        startPolling();
    }
}
