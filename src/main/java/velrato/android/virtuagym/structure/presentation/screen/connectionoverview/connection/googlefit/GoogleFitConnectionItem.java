package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit;

import velrato.android.common.structure.data.measure.Moment;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.model.connection.googlefit.GoogleFitConnection;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model.ConnectionListItem;

/**
 * List entry for the Google Fit connection. Connected state and last sync come from the wrapped
 * connection; every other value is fixed.
 */
public class GoogleFitConnectionItem implements ConnectionListItem {

    private GoogleFitConnection connection;

    public GoogleFitConnectionItem(GoogleFitConnection connection) {
        this.connection = connection;
    }

    @Override
    public int getTitleRes() {
        return R.string.google_fit_name;
    }

    @Override
    public int getIconRes() {
        return R.drawable.google_fit_icon;
    }

    @Override
    public boolean isNew() {
        return false;
    }

    @Override
    public boolean isConnected() {
        // Reads the connection on each call, so the item reflects changes made after it was
        // created.
        return connection.isConnectionEnabled();
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public int getInfoButtonRes() {
        return R.string.info_button;
    }

    @Override
    public Moment getLastSyncDate() {
        return connection.getLastSync();
    }

    @Override
    public int getProgress() {
        // Always 0; this item reports no progress value.
        return 0;
    }
}
