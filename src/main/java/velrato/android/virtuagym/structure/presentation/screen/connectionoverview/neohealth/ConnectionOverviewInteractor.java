/*
 * Serves the NeoHealth part of the connection overview. It lists the available connections as
 * overview items, saves or clears the chosen Bluetooth device for a connection, and marks the body
 * metrics a connection measures as selected. Two connection kinds are handled:
 * NeoHealthOneConnection paired with NeoHealthOneController, and OnyxDevice paired with
 * OnyxGattConnector. connect and disconnect pick the pair from the runtime type of their argument.
 * All dependencies are package-private fields set by the member injector, so the methods must be
 * called only after injection.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth;

import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.presentation.progresstracker.model.MetricSelection;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.NeoHealthConnection;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneController;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneConnection;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.OnyxGattConnector;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxDevice;
import velrato.android.virtuagym.structure.presentation.widget.dialog.bleScanner.BLEDeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class ConnectionOverviewInteractor {

    ProfilePreferences userSettings;

    NeoHealthOneConnection neohealthOneConnection;

    NeoHealthOneController neohealthOneConnector;

    OnyxDevice neohealthBConnection;

    OnyxGattConnector neohealthBConnector;

    BodyMetricDefinitionQuery bodyMetricDefinitions;

    ClubFeatures clubFeatures;

    /**
     * Filtering happens before wrapping, so unavailable connections never reach the list.
     */
    public List<NeohealthConnectionItem> getItems() {
        return toItems(getAvailableConnections());
    }

    /**
     * Keeps the order of getAllConnections, One before Onyx; when neither connection is available,
     * the result is an empty list.
     */
    public List<NeoHealthConnection> getAvailableConnections() {
        List<NeoHealthConnection> availableConnections = new ArrayList<>();

        for (NeoHealthConnection connection : getAllConnections()) {
            if (connection.isAvailable()) {
                availableConnections.add(connection);
            }
        }

        return availableConnections;
    }

    /**
     * Builds a new list on every call, holding exactly the two injected connections.
     */
    private List<NeoHealthConnection> getAllConnections() {
        List<NeoHealthConnection> allConnections = new ArrayList<>();
        allConnections.add(neohealthOneConnection);
        allConnections.add(neohealthBConnection);
        return allConnections;
    }

    private List<NeohealthConnectionItem> toItems(List<NeoHealthConnection> connections) {
        List<NeohealthConnectionItem> items = new ArrayList<>();
        // Read once per call and shared by every item. An unconfigured item offers its buy button
        // when the user has no primary club or when this flag is true.
        boolean allowFreeAccess = clubFeatures.hasAffiliateShopLink();
        for (NeoHealthConnection connection : connections) {
            items.add(new NeohealthConnectionItem(connection, allowFreeAccess));
        }
        return items;
    }

    /**
     * Selects every definition whose type matches one of the connection's sensor ids, then saves
     * once after the loop; with no matches, saveChanges runs with nothing selected.
     */
    public void selectBodyMetricDefinitions(NeoHealthConnection connection) {
        List<BodyMetricDefinition> bodyMetricDefinitions = getBodyMetricDefinitions(connection);
        MetricSelection selection = new MetricSelection();

        for (BodyMetricDefinition bodyMetricDefinition : bodyMetricDefinitions) {
            selection.selectMetric(bodyMetricDefinition);
        }

        selection.saveChanges();
    }

    private List<BodyMetricDefinition> getBodyMetricDefinitions(NeoHealthConnection connection) {
        return bodyMetricDefinitions.getByTypes(connection.getSensorIds());
    }

    /**
     * The One connection is disconnected and then forgotten; a connection of neither type,
     * including null, is ignored because both instanceof checks fail.
     */
    public void disconnect(NeoHealthConnection connection) {
        if (connection instanceof NeoHealthOneConnection) {
            neohealthOneConnector.disconnect();
            neohealthOneConnector.forgetDevice();
        } else if (connection instanceof OnyxDevice) {
            neohealthBConnector.clearDevice();
        }
    }

    /**
     * Dispatches on runtime type; for a connection of neither type, or null, nothing happens and
     * selectedDevice is never read.
     */
    public void connect(NeoHealthConnection connection, BLEDeviceInfo selectedDevice) {
        if (connection instanceof NeoHealthOneConnection) {
            connectOneDevice(selectedDevice);
        } else if (connection instanceof OnyxDevice) {
            connectBDevice(selectedDevice);
        }
    }

    /**
     * Stores the device's name and address with the One controller, so selectedDevice must not be
     * null here.
     */
    private void connectOneDevice(BLEDeviceInfo selectedDevice) {
        String name = selectedDevice.getName();
        String address = selectedDevice.getAddress();
        neohealthOneConnector.saveDevice(name, address);
    }

    /**
     * Same steps as connectOneDevice, but the Onyx GATT connector keeps the device.
     */
    private void connectBDevice(BLEDeviceInfo selectedDevice) {
        String name = selectedDevice.getName();
        String address = selectedDevice.getAddress();
        neohealthBConnector.saveDevice(name, address);
    }
}
