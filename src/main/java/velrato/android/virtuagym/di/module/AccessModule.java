/*
 * Holds the access screen's activity, container view and form, and passes the activity to the
 * ActivityModule superclass. From the container and form it builds the AccessTransition that
 * AccessViewFactory hands out.
 */
package velrato.android.virtuagym.di.module;

import android.view.ViewGroup;

import velrato.android.common.structure.injection.ActivityModule;
import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessActivity;
import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessForm;
import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessTransition;

public class AccessModule extends ActivityModule {

    private AccessActivity activity;
    private final ViewGroup container;
    private final AccessForm form;

    public AccessModule(AccessActivity activity, ViewGroup container, AccessForm form) {
        super(activity);
        this.activity = activity;
        this.container  = container;
        this.form  = form;
    }

    /**
     * Each call builds a new AccessTransition from the stored container and form;
     * AccessViewFactory reaches it through provideView.
     */
    public AccessTransition createView() {
        return new AccessTransition(container, form);
    }
}
