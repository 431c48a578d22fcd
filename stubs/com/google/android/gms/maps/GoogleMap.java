// Stand-in for Google Play services maps (com.google.android.gms.maps.GoogleMap): an inert map that
// draws no tiles but keeps its camera, markers and listeners. The visible region follows from the
// camera and the size of the map view (Web Mercator, 256 dp tiles), so callers that ask what is in
// view get real bounds.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final View mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private int markerCount;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(View mapView) {
        this.mapView = mapView;
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Moves the camera at once. The zoom is kept within the map's limits. The camera change listener
     * hears of the move on the main thread.
     */
    public final void moveCamera(CameraUpdate update) {
        CameraPosition position = update.apply(this);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        cameraPosition = new CameraPosition(position.target, zoom);

        final CameraPosition moved = cameraPosition;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(moved);
                }
            }
        });
    }

    /**
     * Nothing is drawn, so the animation ends where it starts: the camera moves at once.
     */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + markerCount++, options, markers);
        markers.add(marker);
        return marker;
    }

    /**
     * Removes every marker.
     */
    public final void clear() {
        markers.clear();
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final Projection getProjection() {
        return new Projection(new VisibleRegion(visibleBounds()));
    }

    public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /**
     * Kept only: the stand-in map shows nothing that could be tapped.
     */
    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /**
     * The camera position after moving the view by the given pixels, right and down.
     */
    CameraPosition scrolledBy(float xPixel, float yPixel) {
        double worldSize = worldSize(cameraPosition.zoom);
        float density = metrics().density;
        double x = lngToX(cameraPosition.target.longitude, worldSize) + xPixel / density;
        double y = latToY(cameraPosition.target.latitude, worldSize) + yPixel / density;
        y = Math.max(0, Math.min(worldSize, y));
        return new CameraPosition(new LatLng(yToLat(y, worldSize), xToLng(x, worldSize)), cameraPosition.zoom);
    }

    private LatLngBounds visibleBounds() {
        DisplayMetrics metrics = metrics();
        int widthPx = mapView.getWidth() > 0 ? mapView.getWidth() : metrics.widthPixels;
        int heightPx = mapView.getHeight() > 0 ? mapView.getHeight() : metrics.heightPixels;
        double halfWidth = widthPx / metrics.density / 2.0;
        double halfHeight = heightPx / metrics.density / 2.0;

        double worldSize = worldSize(cameraPosition.zoom);
        double x = lngToX(cameraPosition.target.longitude, worldSize);
        double y = latToY(cameraPosition.target.latitude, worldSize);

        double north = yToLat(Math.max(0, y - halfHeight), worldSize);
        double south = yToLat(Math.min(worldSize, y + halfHeight), worldSize);
        double west;
        double east;
        if (halfWidth * 2 >= worldSize) {
            west = -180.0;
            east = Math.nextDown(180.0);
        } else {
            west = xToLng(x - halfWidth, worldSize);
            east = xToLng(x + halfWidth, worldSize);
        }
        return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }

    private DisplayMetrics metrics() {
        return mapView.getResources().getDisplayMetrics();
    }

    private static double worldSize(float zoom) {
        return 256.0 * Math.pow(2.0, zoom);
    }

    private static double lngToX(double longitude, double worldSize) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private static double xToLng(double x, double worldSize) {
        return x / worldSize * 360.0 - 180.0;
    }

    private static double latToY(double latitude, double worldSize) {
        double sin = Math.sin(Math.toRadians(latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return worldSize * (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI));
    }

    private static double yToLat(double y, double worldSize) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
    }

    public interface OnCameraChangeListener {

        void onCameraChange(CameraPosition position);
    }

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }
}
