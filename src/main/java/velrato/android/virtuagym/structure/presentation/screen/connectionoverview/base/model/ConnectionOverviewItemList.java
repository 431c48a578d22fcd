/*
 * Joins the items of two injected sources into one new list for the connection overview screen; a
 * members injector has to fill both fields before getItems is called.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model;

import java.util.ArrayList;
import java.util.List;

import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit.GoogleFitItems;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.ConnectionOverviewInteractor;

public class ConnectionOverviewItemList {
    ConnectionOverviewInteractor connectionItems;
    GoogleFitItems deviceItems;
    public List<ConnectionListItem> getItems() {
        List<ConnectionListItem> items = new ArrayList<>();
        // Connection items go first and device items after them.
        items.addAll(connectionItems.getItems());
        items.addAll(deviceItems.createItems());
        return items;
    }
}
