/*
 * Builds a GoogleFitPresenter with the no-argument constructor and then lets the member injector
 * fill its fields, so each get call returns a new, fully injected instance.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.googlefit;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GoogleFitPresenterFactory implements Factory<GoogleFitPresenter> {
    private final MembersInjector<GoogleFitPresenter> membersInjector;

    public GoogleFitPresenterFactory(MembersInjector<GoogleFitPresenter> membersInjector) {
        // The assert runs only when the JVM has assertions enabled; otherwise a null injector
        // fails later inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public GoogleFitPresenter get() {
        GoogleFitPresenter instance =
                new GoogleFitPresenter();
        // Injection must follow construction because the presenter's dependencies are fields, not
        // constructor arguments.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<GoogleFitPresenter> create(MembersInjector<GoogleFitPresenter> membersInjector) {
        return new GoogleFitPresenterFactory(membersInjector);
    }
}
