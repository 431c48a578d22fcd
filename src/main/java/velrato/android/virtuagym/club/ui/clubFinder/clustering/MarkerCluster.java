package velrato.android.virtuagym.club.ui.clubFinder.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Items that lie so close together on screen that the map shows them as one marker.
 */
public class MarkerCluster<T> {

    private final LatLng position;
    private final List<T> items;

    public MarkerCluster(LatLng position, List<T> items) {
        this.position = position;
        this.items = items;
    }

    /**
     * @return the mean position of the items
     */
    public LatLng getPosition() {
        return position;
    }

    public int getSize() {
        return items.size();
    }
}
