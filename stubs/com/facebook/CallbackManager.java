// Stand-in for the Facebook SDK (com.facebook.CallbackManager), a sign-in service: routes activity results
// to the Facebook callbacks registered with it.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {

    /**
     * Returns true when the result belonged to a registered Facebook callback.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        /**
         * A new manager on every call.
         */
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
