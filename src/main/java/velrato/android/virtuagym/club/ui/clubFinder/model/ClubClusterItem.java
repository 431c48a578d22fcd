package velrato.android.virtuagym.club.ui.clubFinder.model;

import com.google.android.gms.maps.model.LatLng;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV1JsonModel;
import velrato.android.virtuagym.club.ui.clubFinder.clustering.MarkerClusterManager;

/**
 * A club on the club finder map, placed at the club's coordinates.
 */
public class ClubClusterItem implements MarkerClusterManager.ClusterItem {

    private final ClubV1JsonModel club;
    private final LatLng position;

    public ClubClusterItem(ClubV1JsonModel club) {
        this.club = club;
        // Non-numeric coordinates throw NumberFormatException, as in ClubListItemModel.
        this.position = new LatLng(Double.valueOf(club.coordinates.latitude), Double.valueOf(club.coordinates.longitude));
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    public long getClubId() {
        return club.id;
    }

    public ClubV1JsonModel getClub() {
        return club;
    }
}
