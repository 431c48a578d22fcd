/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.event;

public class NeoHealthOneDeviceNameSetEvent {
}
