// Stand-in for Google Play services maps (com.google.android.gms.maps.model.Marker): a marker placed on
// a GoogleMap. Nothing is drawn; the marker keeps its place and icon.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final String id;
    private final List<Marker> mapMarkers;
    private LatLng position;
    private BitmapDescriptor icon;

    /**
     * mapMarkers is the owning map's list of markers, which this marker leaves on remove().
     */
    public Marker(String id, MarkerOptions options, List<Marker> mapMarkers) {
        this.id = id;
        this.mapMarkers = mapMarkers;
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void remove() {
        mapMarkers.remove(this);
    }
}
