/*
 * Drives the sending of queued device commands on a Handler-based polling loop. sendPacket only
 * queues a packet, while start stops any running loop and posts it again. Each tick sends the
 * queue's head while the queue is active and pauses the queue after a successful send. The loop
 * stops once the queue is empty or too many ticks fail, and it disconnects in the latter case.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

import android.os.Handler;

import velrato.android.common.structure.data.logging.AppLogger;

class PacketSender {

    PacketQueue packetQueue;
    GattConnection deviceConnection;
    private boolean running;
    /**
     * Created lazily in startLoop with the no-argument constructor, so it binds to the looper of
     * the thread that first calls start and keeps that looper afterwards.
     */
    private Handler handler;
    private Runnable sendLoop;

    public PacketSender() {
    }

    public void sendPacket(final CommandPacket packet) {
        packetQueue.enqueue(packet);
    }

    public void start() {
        stop();
        startLoop();
    }

    /**
     * Clearing plus resuming leaves the loop running; its next tick finds the queue empty and
     * stops it.
     */
    public void reset() {
        packetQueue.clear();
        packetQueue.resume();
    }

    private void startLoop() {
        if (handler == null && sendLoop == null) {
            handler = new Handler();
            sendLoop = new Runnable() {
                public int retryCount = 0;

                private void sendNextPacket() {
                    final CommandPacket packet = packetQueue.peek();
                    if (packet != null) {

                        if (deviceConnection.send(packet)) {
                            packetQueue.pause();
                            AppLogger.logDebug("Next packet in line send");
                            retryCount = 0;
                        } else {
                            AppLogger.logDebug("Package unsuccessfully send");
                            retryCount++;
                            AppLogger.logDebug("------------------------------------------------");
                        }

                    }
                }

                @Override
                public void run() {
                    if (packetQueue.isActive()) {
                        sendNextPacket();
                    } else {
                        AppLogger.logDebug("Queue closed");
                        // Ticks where the queue is not active count as failures too, so if the
                        // queue stays inactive for 81 straight ticks, roughly 8 s, the loop ends
                        // and disconnects.
                        retryCount++;
                    }

                    // Polls every 100 ms and gives up after more than 80 failed tries.
                    if (packetQueue.isEmpty()) {
                        stop();
                        AppLogger.logDebug("Nothing in queue");
                    } else if (retryCount > 80) {
                        AppLogger.logDebug("Retry count reached");
                        retryCount = 0;
                        stop();
                        deviceConnection.disconnect();
                    } else {
                        handler.postDelayed(sendLoop, 100);
                    }
                }
            };
        }

        // The running flag keeps repeated calls from posting the loop twice.
        if (!running) {
            handler.post(sendLoop);
            running = true;
            AppLogger.logDebug("Started");
        }
    }

    private void stop() {
        if (handler != null && sendLoop != null) {
            handler.removeCallbacks(sendLoop);
            running = false;
            // Stopping also resumes the queue, so a later start can send even if an answer never
            // came.
            packetQueue.resume();
            AppLogger.logDebug("Stopped");
        }
    }
}
