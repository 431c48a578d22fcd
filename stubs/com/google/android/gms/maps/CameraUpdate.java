// Stand-in for Google Play services maps (com.google.android.gms.maps.CameraUpdate): a camera move, made
// by CameraUpdateFactory and applied by GoogleMap.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {

    CameraUpdate() {
    }

    /**
     * Returns the camera position this update leads to on the given map.
     */
    abstract CameraPosition apply(GoogleMap map);
}
