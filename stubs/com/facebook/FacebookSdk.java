// Stand-in for the Facebook SDK (com.facebook.FacebookSdk), a sign-in service. No Facebook host is reachable
// from here; the SDK only remembers that it was set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
