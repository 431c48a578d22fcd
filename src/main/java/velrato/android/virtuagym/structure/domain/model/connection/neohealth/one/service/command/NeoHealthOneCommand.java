package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.command;

import android.content.Context;
import android.content.Intent;

import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.NeoHealthOneService;

/**
 * An intent that starts the {@link NeoHealthOneService}. Subclasses set the action the service
 * acts on and its extras.
 */
public class NeoHealthOneCommand extends Intent {
    public NeoHealthOneCommand(Context context) {
        super(context, NeoHealthOneService.class);
    }
}
