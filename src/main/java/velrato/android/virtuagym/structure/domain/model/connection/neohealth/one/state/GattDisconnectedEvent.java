package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.state;

import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.event.NeoHealthOneEvent;

/**
 * Posted once the GATT connection to the NEO-Health One has been released.
 */
public class GattDisconnectedEvent extends NeoHealthOneEvent {
}
