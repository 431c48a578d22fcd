// Stand-in for the Facebook SDK (com.facebook.login.LoginManager), a sign-in service. No Facebook host is
// reachable, so the login screen can never open: every login ends as if the user closed it, in the
// callback's onCancel. A login never succeeds.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {

    /**
     * The SDK's request code for the login screen (its default offset, 0xface).
     */
    private static final int LOGIN_REQUEST_CODE = 0xface;

    private static LoginManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CallbackManager loginCallbackManager;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * The login screen's result reaches the callback through this callback manager.
     */
    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, new CallbackManagerImpl.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                // No login screen ever ran, so there is no login result to read: the login was
                // cancelled.
                callback.onCancel();
                return true;
            }
        });
        loginCallbackManager = callbackManager;
    }

    /**
     * The login screen cannot be shown, so the registered callback manager gets a cancelled result on
     * the main thread, as when the user closes the screen.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final CallbackManager callbackManager = loginCallbackManager;
        if (callbackManager == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callbackManager.onActivityResult(LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, null);
            }
        });
    }

    /**
     * Nobody is ever logged in, so there is nothing to clear.
     */
    public void logOut() {
    }
}
