package velrato.android.virtuagym.club.ui.clubFinder.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import velrato.android.virtuagym.club.ui.clubFinder.clustering.ui.ClusterIconGenerator;
import velrato.android.virtuagym.pro.informa.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts items on a map. Items that lie within one grid cell of GRID_SIZE dp at the current zoom
 * share one cluster marker showing their count; an item alone in its cell gets its own marker.
 * The markers change only when {@link #cluster()} is called, which the default camera listener
 * does when the zoom changes.
 */
public class MarkerClusterManager<T extends MarkerClusterManager.ClusterItem> implements GoogleMap.OnCameraChangeListener, GoogleMap.OnMarkerClickListener {

    /**
     * The side of a grid cell in dp. 256 dp is the width of the world at zoom 0.
     */
    private static final int GRID_SIZE = 100;

    private final GoogleMap map;
    private final ClusterIconGenerator iconGenerator;

    /**
     * In the order they were added; {@link #removeItem(int)} takes an index into this list.
     */
    private final List<T> items = new ArrayList<>();
    private Map<T, Marker> itemMarkers = new LinkedHashMap<>();
    private final Map<Marker, T> markerItems = new HashMap<>();
    private final Map<Marker, MarkerCluster<T>> clusterMarkers = new LinkedHashMap<>();

    private Marker selectedMarker;
    private float clusteredZoom = -1;

    private OnClusterItemClickListener<T> clusterItemClickListener;
    private OnClusterClickListener<T> clusterClickListener;
    private OnRefreshFinishedListener refreshFinishedListener;

    public MarkerClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.iconGenerator = new ClusterIconGenerator(context);
    }

    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
    }

    /**
     * Removes the item at the given index; its marker goes with the next {@link #cluster()}.
     */
    public void removeItem(int index) {
        items.remove(index);
    }

    /**
     * Removes every item and every marker of this manager.
     */
    public void clearItems() {
        items.clear();
        for (Marker marker : itemMarkers.values()) {
            marker.remove();
        }
        for (Marker marker : clusterMarkers.keySet()) {
            marker.remove();
        }
        itemMarkers.clear();
        markerItems.clear();
        clusterMarkers.clear();
        selectedMarker = null;
    }

    /**
     * The item of the selected marker is never put in a cluster, so its marker stays on the map
     * as long as the item is held.
     */
    public void setSelectedMarker(Marker marker) {
        selectedMarker = marker;
    }

    /**
     * Groups the items at the current zoom and updates the markers. An item that keeps a marker of
     * its own keeps the same Marker object, and with it its icon.
     */
    public void cluster() {
        float zoom = map.getCameraPosition().zoom;
        clusteredZoom = zoom;
        double worldSize = 256.0 * Math.pow(2.0, zoom);

        T selectedItem = selectedMarker != null ? markerItems.get(selectedMarker) : null;

        Map<String, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            String cell;
            if (item == selectedItem) {
                cell = "selected";
            } else {
                LatLng position = item.getPosition();
                long column = (long) Math.floor(lngToX(position.longitude, worldSize) / GRID_SIZE);
                long row = (long) Math.floor(latToY(position.latitude, worldSize) / GRID_SIZE);
                cell = column + ":" + row;
            }
            List<T> cellItems = cells.get(cell);
            if (cellItems == null) {
                cellItems = new ArrayList<>();
                cells.put(cell, cellItems);
            }
            cellItems.add(item);
        }

        for (Marker marker : clusterMarkers.keySet()) {
            marker.remove();
        }
        clusterMarkers.clear();

        Map<T, Marker> newItemMarkers = new LinkedHashMap<>();
        for (List<T> cellItems : cells.values()) {
            if (cellItems.size() == 1) {
                T item = cellItems.get(0);
                Marker marker = itemMarkers.remove(item);
                if (marker == null) {
                    marker = map.addMarker(new MarkerOptions()
                            .position(item.getPosition())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.club_marker_default)));
                }
                newItemMarkers.put(item, marker);
            } else {
                MarkerCluster<T> cluster = new MarkerCluster<>(meanPosition(cellItems), cellItems);
                Marker marker = map.addMarker(new MarkerOptions()
                        .position(cluster.getPosition())
                        .icon(clusterIcon(cluster.getSize())));
                clusterMarkers.put(marker, cluster);
            }
        }

        // Markers of items that were removed or went into a cluster
        for (Marker marker : itemMarkers.values()) {
            marker.remove();
        }
        itemMarkers = newItemMarkers;
        markerItems.clear();
        for (Map.Entry<T, Marker> entry : itemMarkers.entrySet()) {
            markerItems.put(entry.getValue(), entry.getKey());
        }

        if (refreshFinishedListener != null) {
            refreshFinishedListener.onRefreshFinished();
        }
    }

    /**
     * Reclusters when the zoom has changed since the last {@link #cluster()}.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (cameraPosition.zoom != clusteredZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = markerItems.get(marker);
        if (item != null) {
            return clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(item, marker);
        }
        MarkerCluster<T> cluster = clusterMarkers.get(marker);
        if (cluster != null) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        return false;
    }

    /**
     * @return the markers of the items shown on their own
     */
    public MarkerCollection getMarkerCollection() {
        return new MarkerCollection(itemMarkers.values());
    }

    /**
     * @return the markers of the clusters
     */
    public MarkerCollection getClusterMarkerCollection() {
        return new MarkerCollection(clusterMarkers.keySet());
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        clusterItemClickListener = listener;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    /**
     * @param listener Told at the end of every {@link #cluster()}; null removes it
     */
    public void setOnRefreshFinishedListener(OnRefreshFinishedListener listener) {
        refreshFinishedListener = listener;
    }

    private BitmapDescriptor clusterIcon(int size) {
        return BitmapDescriptorFactory.fromBitmap(iconGenerator.renderWithText(String.valueOf(size)));
    }

    private static LatLng meanPosition(List<? extends ClusterItem> cellItems) {
        double latitude = 0;
        double longitude = 0;
        for (ClusterItem item : cellItems) {
            latitude += item.getPosition().latitude;
            longitude += item.getPosition().longitude;
        }
        return new LatLng(latitude / cellItems.size(), longitude / cellItems.size());
    }

    /**
     * Web Mercator: the x of a longitude in a world of worldSize dp.
     */
    private static double lngToX(double longitude, double worldSize) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private static double latToY(double latitude, double worldSize) {
        double sin = Math.sin(Math.toRadians(latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return worldSize * (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI));
    }

    /**
     * Something that has a place on the map.
     */
    public interface ClusterItem {
        LatLng getPosition();
    }

    /**
     * A snapshot of a set of markers.
     */
    public static class MarkerCollection {
        private final Collection<Marker> markers;

        MarkerCollection(Collection<Marker> markers) {
            this.markers = new ArrayList<>(markers);
        }

        public Collection<Marker> getMarkers() {
            return markers;
        }
    }

    public interface OnClusterItemClickListener<T> {
        /**
         * @return whether the click was handled
         */
        boolean onClusterItemClick(T item, Marker marker);
    }

    public interface OnClusterClickListener<T> {
        /**
         * @return whether the click was handled
         */
        boolean onClusterClick(MarkerCluster<T> cluster);
    }

    public interface OnRefreshFinishedListener {
        void onRefreshFinished();
    }
}
