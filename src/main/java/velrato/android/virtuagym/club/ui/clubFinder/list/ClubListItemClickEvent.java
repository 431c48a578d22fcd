/*
 * Carries a clicked row's model on the bus, and gives subscribers the underlying ClubV1JsonModel
 * rather than the list-item wrapper.
 */
package velrato.android.virtuagym.club.ui.clubFinder.list;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV1JsonModel;

public class ClubListItemClickEvent {

    private ClubListItemModel item;

    public ClubListItemClickEvent(ClubListItemModel item) {
        this.item = item;
    }

    public ClubV1JsonModel getClubModel() {
        return item.getModel();
    }
}
