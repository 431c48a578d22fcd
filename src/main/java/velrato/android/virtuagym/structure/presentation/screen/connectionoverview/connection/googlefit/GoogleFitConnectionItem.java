/*
 * Adapts a GoogleFitConnection to the connection overview's list item, with a fixed name and icon,
 * a left info button and no right button. The enabled state and last sync date are asked of the
 * connection on each call, so the item shows later changes to the connection without being
 * rebuilt.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit;

import velrato.android.common.structure.data.measure.Moment;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.model.connection.googlefit.GoogleFitConnection;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model.ConnectionListItem;

public class GoogleFitConnectionItem implements ConnectionListItem {

    private GoogleFitConnection connection;

    public GoogleFitConnectionItem(GoogleFitConnection connection) {
        this.connection = connection;
    }

    @Override
    public int getNameResId() {
        return R.string.google_fit_name;
    }

    @Override
    public int getImageResId() {
        return R.drawable.google_fit_icon;
    }

    @Override
    public boolean isRightButtonEnabled() {
        // The right button is both absent and disabled, and getRightButtonText() returns 0 to
        // match.
        return false;
    }

    @Override
    public boolean isEnabled() {
        return connection.isConnectionEnabled();
    }

    @Override
    public boolean hasRightButton() {
        return false;
    }

    @Override
    public boolean hasLeftButton() {
        return true;
    }

    @Override
    public int getLeftButtonText() {
        return R.string.info_button;
    }

    @Override
    public Moment getLastSyncDate() {
        return connection.getLastSync();
    }

    @Override
    public int getRightButtonText() {
        // Always 0; Google Fit has no right button, so it has no text.
        return 0;
    }
}
