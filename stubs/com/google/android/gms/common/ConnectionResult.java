// Stand-in for Google Play services (com.google.android.gms.common.ConnectionResult): the outcome of a
// failed GoogleApiClient connection. The stand-in client never fails, so nothing here has a resolution.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Starts the intent that resolves the error. No result of this stand-in carries such an intent,
     * so nothing is started.
     */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + errorCode + ", resolution=null}";
    }
}
