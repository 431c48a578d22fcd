/*
 * Reacts to each packet the device answers with: it logs which command the packet confirms, joins
 * the two-part day activity answer, then advances the command queue. When an answer is complete it
 * drops the queue's head and resumes the queue. It then either disconnects and announces the empty
 * queue, or reports how many commands remain; these bus posts go through the main looper. Parsed
 * day activity, by contrast, is posted directly on the calling thread.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet.event.ActivityForDayEvent;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet.parser.DayPacketParser;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.event.NeoHealthOneDeviceNameSetEvent;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.event.NeoHealthOnePacketReceivedEvent;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.DailyActivityData;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.event.device.PacketQueueEmptyEvent;

import java.util.ArrayList;
import java.util.List;

class PacketResponseHandler {

    PacketQueue packetQueue;
    GattConnection deviceConnection;
    Bus eventBus;

    /**
     * Holds the parts of a day answer collected so far; it is cleared every time an answer
     * completes.
     */
    private List<CommandPacket> pendingPackets = new ArrayList<>();
    /**
     * While true, handlePacket leaves the queue untouched, so any packet that arrives before the
     * second day part, whatever its command, is only logged.
     */
    private boolean awaitingSecondPacket;

    public PacketResponseHandler() {
    }

    public void handlePacket(final CommandPacket packet) {
        // The first byte of a response tells which command it answers.
        switch (packet.getCommand()) {
            case 2:
                AppLogger.logDebug("OK : SET_USER_SETTINGS");
                break;
            case 55:
                AppLogger.logDebug("OK : SET_TIME_FORMAT");
                break;
            case 1:
                AppLogger.logDebug("OK : SET_TIME");
                break;
            case 11:
                AppLogger.logDebug("OK : SET_TARGET_STEPS");
                break;
            case 15:
                AppLogger.logDebug("OK : SET_DISTANCE_UNIT");
                break;
            case 61:
                AppLogger.logDebug("OK : SET_NAME");
                break;
            case 4:
                AppLogger.logDebug("OK : DELETE_ACTIVITY_FOR_DAY");
                break;
            case 7:
                // The activity of a day arrives in two packets.
                pendingPackets.add(packet);
                AppLogger.logDebug("OK : GET_ACTIVITY_FOR_DAY : " + pendingPackets.size());
                // Example: the first part gives size 1 and sets the flag, so the head stays
                // queued; the second part gives size 2, is parsed, and the flag clears.
                if (pendingPackets.size() == 2) {
                    saveActivityData();
                    awaitingSecondPacket = false;
                } else {
                    awaitingSecondPacket = true;
                }
                break;
            // Unknown codes still count as an answer: unless a day answer is pending, the head is
            // removed and the queue advances.
            default:
                AppLogger.logDebug("ERROR");
                break;
        }

        if (!awaitingSecondPacket) {
            pendingPackets.clear();
            // Removing the head and resuming is what lets the sender move on to the next command.
            packetQueue.removeHead();
            packetQueue.resume();

            if (packetQueue.isEmpty()) {
                deviceConnection.disconnect();

                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        eventBus.post(new PacketQueueEmptyEvent());
                    }
                };

                // Separate runnable for setting the new device name.
                if (packet.getCommand() == 61) {
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            eventBus.post(new NeoHealthOneDeviceNameSetEvent());
                        }
                    };
                }

                postToMainThread(runnable);
            } else {
                postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The size is read when the runnable runs on the main thread, so it
                        // reflects the queue at that moment; for example, with 3 queued and the
                        // head removed it posts 2, unless the queue changed in between.
                        eventBus.post(new NeoHealthOnePacketReceivedEvent(packetQueue.size()));
                    }
                });
            }

            AppLogger.logDebug("------------------------------------------------");
        }
    }

    private void postToMainThread(Runnable runnable) {
        // Creates a new main-looper Handler on each call; the runnable runs asynchronously on the
        // main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void saveActivityData() {
        // Index 0 and 1 are the parts in arrival order; a null result means the parser found no
        // activity, and nothing is posted.
        DailyActivityData dailyActivityData = new DayPacketParser().parse(pendingPackets.get(0).getData(), pendingPackets.get(1).getData());
        if (dailyActivityData == null) {
            AppLogger.logDebug("NO ACTIVITY DATA FOR DAY");
        } else {
            AppLogger.logDebug(String.format("ACTIVITY DATA SAVED FOR DAY : %s", dailyActivityData.getDate().toDate().toString()));
            eventBus.post(new ActivityForDayEvent(dailyActivityData));
        }
    }
}
