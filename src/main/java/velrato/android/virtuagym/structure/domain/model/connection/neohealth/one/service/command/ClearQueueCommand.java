package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.command;

import android.content.Context;

/**
 * Asks the service to drop the packets still waiting to be sent ("action_clear_queue").
 */
public class ClearQueueCommand extends NeoHealthOneCommand {
    public ClearQueueCommand(Context context) {
        super(context);
        this.setAction("action_clear_queue");
    }
}
