/*
 * Extends the progress-tracker model with three checks: whether the selected metric's type is
 * among the injected OnyxDevice's sensor ids, whether that device is configured, and whether the
 * user has a primary club. The connection field is set by the members injector, and both device
 * checks dereference it, so it must be injected before either is called.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.presentation.progresstracker.model.ProgressTrackerModel;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxDevice;

import java.util.Arrays;
import java.util.List;

public class NeohealthProgressTracker extends ProgressTrackerModel {
    OnyxDevice connection;

    public boolean isConnectedToNeohealth(){
        return isSupportedBy(getSelectedMetric().getType());
    }

    public boolean isAvailableInNeohealth(){
        return connection.isConfigured();
    }

    public OnyxDevice getConnection() {
        return connection;
    }

    /**
     * True when the user belongs to a club, whose account the pro sign-up goes through.
     */
    public boolean hasAccount() {
        return BaseApplication.prefs.hasPrimaryClub();
    }

    /**
     * Uses an exact string match: with sensor ids {"fat", "weight"}, type "fat" gives true and
     * "Fat" gives false.
     */
    private boolean isSupportedBy(String metric) {
        List<String> supportedSensors = Arrays.asList(connection.getSensorIds());
        return supportedSensors.contains(metric);
    }
}
