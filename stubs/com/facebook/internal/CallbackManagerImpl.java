// Stand-in for the Facebook SDK (com.facebook.internal.CallbackManagerImpl), a sign-in service: the
// CallbackManager behind CallbackManager.Factory, holding one callback per request code.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

import java.util.HashMap;
import java.util.Map;

public final class CallbackManagerImpl implements CallbackManager {

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    /**
     * Replaces any callback registered before for the same request code.
     */
    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }

    public interface Callback {

        boolean onActivityResult(int resultCode, Intent data);
    }
}
