package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth;

import velrato.android.common.structure.data.measure.Moment;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.NeoHealthConnection;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model.ConnectionOverviewItem;

/**
 * Adapts a NeoHealthConnection for the overview list. Mode, version, timestamp and configured
 * state come straight from the connection.
 */
public class NeohealthConnectionItem implements ConnectionOverviewItem {

    private NeoHealthConnection connection;
    private boolean allowFreeAccess;

    public NeohealthConnectionItem(NeoHealthConnection connection, boolean allowFreeAccess) {
        this.connection = connection;
        this.allowFreeAccess = allowFreeAccess;
    }

    @Override
    public int getMode() {
        return connection.getMode();
    }

    @Override
    public int getVersion() {
        return connection.getVersion();
    }

    @Override
    public Moment getTimestamp() {
        return connection.getTimestamp();
    }

    @Override
    public boolean isConfigured() {
        return connection.isConfigured();
    }

    @Override
    public boolean isPrimaryButtonVisible() {
        // The buy button shows only while unconfigured. Non-club-members always see it then, but
        // club members see it only when allowFreeAccess is true. For example, an unconfigured item
        // for a club member with allowFreeAccess false hides it.
        return !isConfigured() && (!Virtuagym.prefs.hasPrimaryClub() || allowFreeAccess);
    }

    @Override
    public int getPrimaryButtonText() {
        return R.string.buy;
    }

    @Override
    public int getSecondaryButtonText() {
        return R.string.settings_title;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public boolean isSecondaryButtonVisible() {
        // Visible exactly when configured, so it never shows together with the primary button.
        return isConfigured();
    }

    public NeoHealthConnection getConnection() {
        return connection;
    }
}
