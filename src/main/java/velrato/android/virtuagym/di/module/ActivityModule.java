/*
 * Holds one FragmentActivity and hands it out both as a Context and as the activity itself. Both
 * providers return the same instance given to the constructor.
 */
package velrato.android.virtuagym.di.module;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

public class ActivityModule {

    private FragmentActivity activity;

    public ActivityModule(FragmentActivity activity) {
        this.activity = activity;
    }

    public Context provideContext() {
        return activity;
    }

    public FragmentActivity provideActivity() {
        return activity;
    }

}
