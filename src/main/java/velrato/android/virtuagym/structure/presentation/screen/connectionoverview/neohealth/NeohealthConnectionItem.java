/*
 * Decides which of the two overview buttons appear. An unconfigured connection may show a buy
 * button, while a configured one shows a settings button that is always enabled.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth;

import velrato.android.common.structure.data.measure.Moment;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.NeoHealthConnection;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model.ConnectionOverviewItem;

/**
 * Adapts a NeoHealthConnection for the overview list. Image, name, timestamp and configured
 * state come straight from the connection.
 */
public class NeohealthConnectionItem implements ConnectionOverviewItem {

    private NeoHealthConnection connection;
    /**
     * The interactor passes this as true when the club has an affiliate shop link; it lets the buy
     * button appear even for users who have a primary club.
     */
    private boolean allowFreeAccess;

    public NeohealthConnectionItem(NeoHealthConnection connection, boolean allowFreeAccess) {
        this.connection = connection;
        this.allowFreeAccess = allowFreeAccess;
    }

    @Override
    public int getImageResId() {
        return connection.getImageResId();
    }

    @Override
    public int getNameResId() {
        return connection.getNameResId();
    }

    @Override
    public Moment getLastSyncDate() {
        return connection.getLastSync();
    }

    @Override
    public boolean isEnabled() {
        return connection.isConfigured();
    }

    @Override
    public boolean hasLeftButton() {
        // Reads the global Virtuagym.prefs. Example: unconfigured, with a primary club and
        // allowFreeAccess false, gives false; set allowFreeAccess to true and the result becomes
        // true. A configured connection never shows the button.
        return !isEnabled() && (!Virtuagym.prefs.hasPrimaryClub() || allowFreeAccess);
    }

    @Override
    public int getLeftButtonText() {
        return R.string.buy;
    }

    @Override
    public int getRightButtonText() {
        return R.string.settings_title;
    }

    @Override
    public boolean isRightButtonEnabled() {
        return true;
    }

    @Override
    public boolean hasRightButton() {
        // The settings button appears only for configured connections, so it never shows together
        // with the buy button.
        return isEnabled();
    }

    public NeoHealthConnection getConnection() {
        return connection;
    }
}
