/*
 * Wraps one FragmentActivity and exposes it as Activity, FragmentActivity and Context, plus its
 * support FragmentManager and a new CallbackManager, for the activity-scoped factories in this
 * package to read.
 */
package velrato.android.common.structure.injection;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.facebook.CallbackManager;

/**
 * A module that provides dependencies in the scope of an Activity.
 */
public class ActivityModule {

    private FragmentActivity activity;

    public ActivityModule(FragmentActivity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public FragmentActivity getFragmentActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    /**
     * Creates a fresh CallbackManager on each call; nothing here caches it, so two injections get
     * two instances.
     */
    public CallbackManager createCallbackManager() {
        return CallbackManager.Factory.create();
    }

    public FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }
}
