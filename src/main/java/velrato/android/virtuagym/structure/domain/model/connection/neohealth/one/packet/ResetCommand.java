/*
 * Builds command `0x01` carrying the current local time as six BCD bytes: the year minus 2000, the
 * month made 1-based from Calendar's 0-based value, the day, the 24-hour hour, the minute and the
 * second. The time is captured once, at construction.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet;

import java.util.Calendar;


public class ResetCommand extends NeoHealthOneCommand {

    private byte[] payload;

    /**
     * Sends the current date and time, each part in BCD format.
     */
    public ResetCommand() {
        Calendar calendar = Calendar.getInstance();
        payload = buildCommandWithArgs((byte) 0x01,
                toBcd(calendar.get(Calendar.YEAR) - 2000),
                toBcd(calendar.get(Calendar.MONTH) + 1),
                toBcd(calendar.get(Calendar.DAY_OF_MONTH)),
                toBcd(calendar.get(Calendar.HOUR_OF_DAY)),
                toBcd(calendar.get(Calendar.MINUTE)),
                toBcd(calendar.get(Calendar.SECOND)));
    }

    public byte[] getPayload() {
        return payload;
    }
}
