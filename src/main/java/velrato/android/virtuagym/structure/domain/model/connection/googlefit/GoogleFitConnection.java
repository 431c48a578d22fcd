/*
 * Keeps Google Fit connection state in app preferences: the last sync time as epoch milliseconds
 * under google_fit.last_sync, and an enabled flag under google_fit.connection_enabled that
 * defaults to false; the connection always reports itself available.
 */
package velrato.android.virtuagym.structure.domain.model.connection.googlefit;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.structure.domain.model.connection.Connection;

public class GoogleFitConnection extends Connection {

    @Override
    public Moment getLastSync() {
        // With no stored value, the default of 0 gives the moment at epoch millisecond 0.
        return Moment.fromMillis(BaseApplication.prefs.getLong("google_fit.last_sync", 0L));
    }

    public void setLastSync(Moment moment) {
        BaseApplication.prefs.setLong("google_fit.last_sync", moment.getMillis());
    }

    public boolean isConnectionEnabled() {
        return Virtuagym.prefs.getBooleanOrSetDefault("google_fit.connection_enabled", false);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

}
