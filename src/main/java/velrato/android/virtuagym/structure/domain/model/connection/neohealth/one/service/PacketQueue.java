/*
 * Typed task queue of command packets; enqueue simply forwards to the inherited add.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

import velrato.android.common.structure.data.TaskQueue;

class PacketQueue extends TaskQueue<CommandPacket> {

    public PacketQueue() {
    }

    public void enqueue(CommandPacket packet) {
        add(packet);
    }
}
