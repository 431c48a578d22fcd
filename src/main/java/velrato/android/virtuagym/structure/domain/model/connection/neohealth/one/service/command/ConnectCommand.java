package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.command;

import android.content.Context;

/**
 * Asks the service to connect to the device with the given MAC address, under the
 * "extra_mac_address" key for the "action_connect" action.
 */
public class ConnectCommand extends NeoHealthOneCommand {
    public ConnectCommand(Context context, String macAddress) {
        super(context);
        this.putExtra("extra_mac_address", macAddress);
        this.setAction("action_connect");
    }
}
