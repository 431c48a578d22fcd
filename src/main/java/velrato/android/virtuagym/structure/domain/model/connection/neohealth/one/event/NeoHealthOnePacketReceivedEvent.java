/*
 * Event holding a single int count, set in the constructor and only readable afterward.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.event;

public class NeoHealthOnePacketReceivedEvent {
    private int count;

    public NeoHealthOnePacketReceivedEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
