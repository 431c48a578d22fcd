// Stand-in for Google Play services location (com.google.android.gms.location.FusedLocationProviderApi).
// There is no device behind it, so no location fix is ever known.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {

    /**
     * Returns null: no location is known.
     */
    public Location getLastLocation(GoogleApiClient client) {
        return null;
    }
}
