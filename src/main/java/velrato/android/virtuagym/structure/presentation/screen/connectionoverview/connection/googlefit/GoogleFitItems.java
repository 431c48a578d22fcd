/*
 * Gives the connection overview zero or one Google Fit item, depending on whether the connection
 * reports itself available, and passes enable and disable on to the presenter. Both fields must be
 * injected before use.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit;

import velrato.android.virtuagym.structure.domain.model.connection.googlefit.GoogleFitConnection;

import java.util.ArrayList;
import java.util.List;

public class GoogleFitItems {

    GoogleFitConnection connection;
    GoogleFitConnectionPresenter presenter;

    public List<GoogleFitConnectionItem> createItems() {
        List<GoogleFitConnectionItem> items = new ArrayList<>();
        if (connection.isAvailable()) {
            items.add(new GoogleFitConnectionItem(connection));
        }
        return items;
    }

    public void enable() {
        presenter.enable();
    }

    public void disable() {
        presenter.disable();
    }

}
