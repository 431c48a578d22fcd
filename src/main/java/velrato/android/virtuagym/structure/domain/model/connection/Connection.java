package velrato.android.virtuagym.structure.domain.model.connection;

import velrato.android.common.structure.data.measure.Moment;

/**
 * A source of measurements outside the app, such as Google Fit or a NEO-Health device.
 */
public abstract class Connection {

    /**
     * @return the moment of the last sync with this connection
     */
    public abstract Moment getLastSync();

    /**
     * @return whether this connection can be offered to the user on this device
     */
    public abstract boolean isAvailable();
}
