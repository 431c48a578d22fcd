/*
 * Converts the parsed list of club service JSON models into ClubServiceItem objects, one per entry
 * and in the same order. It wraps them in a ClubServiceListResult, which ClubServicesFetcher posts
 * on the bus.
 */
package velrato.android.virtuagym.club.callback;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubServiceJsonModel;
import velrato.android.virtuagym.club.ui.clubFinder.searchDialog.ClubServiceItem;

import java.util.ArrayList;
import java.util.List;

public class ClubServiceListFetcher extends ClubServicesFetcher {

    public class ClubServiceListResult extends ClubServicesResult<ClubServiceItem> {

        private ArrayList<ClubServiceItem> services;

        public ClubServiceListResult(ArrayList<ClubServiceItem> services) {
            this.services = services;
        }

        /**
         * Returns the stored list itself, so every holder of this result sees the same list.
         */
        public List<ClubServiceItem> getServices() {
            return this.services;
        }
    }

    @Override
    public ClubServiceListResult toResult(List<ClubServiceJsonModel> services) {
        ArrayList<ClubServiceItem> items = new ArrayList<>();
        // An empty input gives a result with an empty list; a null input would throw here.
        for(int i = 0; i < services.size(); i++) {
            ClubServiceJsonModel service = services.get(i);
            items.add(new ClubServiceItem(service));
        }
        return new ClubServiceListResult(items);
    }
}
