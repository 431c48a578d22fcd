/*
 * Builds a NeoHealthOneCommand that carries the packet's data under the "extra_packet" extra and
 * the "action_schedule_packet" action, so a receiver can pick out and unpack it.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.command;

import android.content.Context;

import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.CommandPacket;

public class SchedulePacketCommand extends NeoHealthOneCommand {
    public SchedulePacketCommand(Context context, CommandPacket commandPacket) {
        super(context);
        this.putExtra("extra_packet", commandPacket.getData());
        this.setAction("action_schedule_packet");
    }
}
