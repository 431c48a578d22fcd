package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.event;


/**
 * Posted when the connection to a NEO-Health device has been lost.
 */
public class NeoHealthDisconnected extends NeoHealthOneEvent {
}
