package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet.event;

/**
 * Indicates that the requested device was not found.
 */
public class DeviceNotFoundEvent {
}
