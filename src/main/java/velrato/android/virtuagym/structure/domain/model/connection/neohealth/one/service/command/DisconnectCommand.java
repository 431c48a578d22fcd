package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.command;

import android.content.Context;

/**
 * Asks the service to disconnect from the device ("action_disconnect").
 */
public class DisconnectCommand extends NeoHealthOneCommand {
    public DisconnectCommand(Context context) {
        super(context);
        this.setAction("action_disconnect");
    }
}
