// Stand-in for Google Play services maps (com.google.android.gms.maps.UiSettings): the map's on-screen
// controls. The stand-in map draws none; it keeps the settings.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }
}
