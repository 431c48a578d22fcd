package velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.event.device;

/**
 * Event signalling that the device's packet queue is empty.
 */
public class PacketQueueEmptyEvent {}
