package velrato.android.common.structure.domain.sync;

/**
 * Something that can be posted on the SyncEventBus when a sync of it has finished.
 */
public interface SyncEvent {
}
