package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.a;

/**
 * Carries no data; receivers react to the event type alone.
 */
public class NeoHealthOneDeviceNameSetEvent {
}
